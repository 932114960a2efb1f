/*
 * Shows a list of XOQueryDrugListBean items in a RecyclerView and reports row taps by position.
 * onCreateViewHolder inflates the row layout into a ViewHolderList. onBindViewHolder takes the
 * bean at the position and hands it to bindItem, which fills the name and code text and installs a
 * click handler that calls the listener set through setOnItemClickListener.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryDrugListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XODrugListAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's own list, not a copy, so getItemCount and binding read its current
     * contents.
     */
    private List<XOQueryDrugListBean> beans;
    private Context context;
    private XODrugListAdapter.OnItemClickListener listener;

    public XODrugListAdapter(BaseActivity context, List<XOQueryDrugListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(
                this.context).inflate(R.layout.item_home_xo_drug_list, parent,
                false);
        return new ViewHolderList(v);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_five)
        TextView tvFive;

        private View rowView;

        ViewHolderList(View view) {
            super(view);
            rowView = view;
            // Fills tvOne and tvFive from the row view; both fields stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }

    private void bindItem(RecyclerView.ViewHolder holder, final XOQueryDrugListBean bean, final int position) {
        XODrugListAdapter.ViewHolderList holder2 = (XODrugListAdapter.ViewHolderList) holder;
        holder2.tvOne.setText(bean.getName() == null ? "" : bean.getName());
        // A null code shows only the label prefix; a code of A12 shows the prefix followed by A12.
        holder2.tvFive.setText(bean.getCode() == null ? "药品编码：" : "药品编码：" + bean.getCode());

        // A recycled row gets a fresh handler on each bind, which replaces the one from the item
        // it showed before.
        holder2.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        //        int position：点击的item在recyclerView中的位置
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(XODrugListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final XOQueryDrugListBean bean = beans.get(position);
        // Null entries are skipped here, so bindItem never has to guard against a null bean.
        if (bean == null) {
            return;
        }
        bindItem(holder, bean, position);
    }
}
