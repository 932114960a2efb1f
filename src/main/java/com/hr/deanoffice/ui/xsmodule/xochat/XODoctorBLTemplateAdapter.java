/*
 * Shows a list of template beans as rows, each with a name and a state label, styles the label by
 * the bean's numeric state, and forwards row taps to an optional listener. onCreateViewHolder
 * inflates R.layout.item_dnbl into a ViewHolderList, whose views ButterKnife fills.
 * onBindViewHolder looks up the bean at the position and passes it to bindItem. The listener field
 * is read only when a row is tapped, so it can be set before or after rows are bound.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XODoctorBLTemplateAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so getItemCount and onBindViewHolder always read the list's current
     * contents.
     */
    private List<XOQueryBLTemplateListBean> templates;

    private Context context;

    private OnItemClickListener itemClickListener;

    public XODoctorBLTemplateAdapter(BaseActivity context, List<XOQueryBLTemplateListBean> templates) {
        this.context = context;
        this.templates = templates;

    }

    /**
     * A null name or stateName becomes empty text and a null state becomes -1, so missing data
     * still renders. For example, a bean with a null state maps to -1 and takes the grey branch
     * below.
     */
    private void bindItem(RecyclerView.ViewHolder holder, XOQueryBLTemplateListBean xoQueryBLTemplateListBean, final int position) {
        ViewHolderList viewHolder = (ViewHolderList) holder;
        String name = xoQueryBLTemplateListBean.getName() == null ? "" : xoQueryBLTemplateListBean.getName();
        String stateName = xoQueryBLTemplateListBean.getStateName() == null ? "" : xoQueryBLTemplateListBean.getStateName();
        Integer state = xoQueryBLTemplateListBean.getState() == null ? -1 : xoQueryBLTemplateListBean.getState();
        viewHolder.tvName.setText(name);
        viewHolder.tvOne.setText(stateName);
        // Only state 0 gets the first color and drawable, and every other value, such as 1 or -1,
        // gets the second. Both branches set both properties, so a reused row never keeps the
        // previous row's style.
        if (state == 0) {
            viewHolder.tvOne.setTextColor(Color.parseColor("#017572"));
            viewHolder.tvOne.setBackgroundResource(R.drawable.shape_dnbl_xcrwwc_bg);
        } else {
            viewHolder.tvOne.setTextColor(Color.parseColor("#b6b6b6"));
            viewHolder.tvOne.setBackgroundResource(R.drawable.shape_dnbl_bg);
        }

        // The listener captures the position at bind time, and a rebind replaces it with one
        // holding the new position.
        viewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }

            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        XOQueryBLTemplateListBean templateListBean = templates.get(position);
        // A null entry is skipped, and nothing in the holder is set for that position.
        if (templateListBean == null) {
            return;
        }
        bindItem(viewHolder, templateListBean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Passing the parent with attachToRoot false applies the item layout's layout params but
        // leaves attaching the row to RecyclerView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_dnbl, viewGroup, false);
        return new ViewHolderList(rootView);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_name)
        TextView tvName;
        private View rootView;

        ViewHolderList(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // ButterKnife.bind fills rlItem, tvOne and tvName from rootView through the matching
            // ViewHolderList binding class.
            ButterKnife.bind(this, rootView);
        }
    }


}
