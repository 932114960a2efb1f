/*
 * Shows each template's name as one row and reports taps on a row to a single listener, with the
 * bound position. The adapter keeps the list it is given rather than copying it, so the owner's
 * changes appear after a notify call.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryCFTemplateListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XONewCFTemplateAdapter extends RecyclerView.Adapter {
    /**
     * The same instance the caller passed. getItemCount and onBindViewHolder read it on each call.
     */
    private List<XOQueryCFTemplateListBean> items;
    private Context context;

    public XONewCFTemplateAdapter(BaseActivity act, List<XOQueryCFTemplateListBean> items) {
        this.context = act;
        this.items = items;
    }

    /**
     * 填充数据
     */
    private void bindItem(RecyclerView.ViewHolder holder, XOQueryCFTemplateListBean item, int position) {
        // The cast holds because onCreateViewHolder only creates ViewHolderList. A null name is
        // shown as empty text.
        ViewHolderList viewHolderList = (ViewHolderList) holder;
        String name;
        if (item.getName() == null) {
            name = "";
        } else {
            name = item.getName();
        }
        viewHolderList.tvName.setText(name);
        // The listener is set again on each bind and captures that bind's position. If no listener
        // is set, taps do nothing.
        viewHolderList.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });


    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        XOQueryCFTemplateListBean templatesBean = items.get(position);
        // Null entries are skipped, and the holder is left as it was.
        if (templatesBean == null) {
            return;
        }
        bindItem(holder, templatesBean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with parent for its layout params but does not attach, since the RecyclerView
        // adds the row itself.
        LayoutInflater mInflater = LayoutInflater.from(context);
        View inflate1 = mInflater.inflate(R.layout.activity_xo_query_cf_template_item, parent, false);

        return new ViewHolderList(inflate1);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View rootView;

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_name)
        TextView tvName;


        ViewHolderList(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // ButterKnife.bind fills rlItem and tvName through
            // XONewCFTemplateAdapter$ViewHolderList_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


}
