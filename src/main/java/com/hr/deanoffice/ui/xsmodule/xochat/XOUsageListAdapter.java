/*
 * Shows drug usages as rows of names in a RecyclerView. The list comes in through the constructor
 * and can be swapped with setUsageList, and getItemCount and the divider check both read that same
 * list, so it must not be null. onBindViewHolder passes each non-null entry to bindItem, which
 * sets the text, the divider and the tap handler. A tap reports the row's position together with
 * the whole list, so the listener picks the entry out of it.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryUsageListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

/**
 * Adapter for the usage (how a drug is taken) list. It hides the divider under the last row and passes the whole
 * current list to the listener on a tap.
 */
public class XOUsageListAdapter extends RecyclerView.Adapter {
    private List<XOQueryUsageListBean> beans;
    private Context context;
    private UsageItemClickListener listener;

    public XOUsageListAdapter(BaseActivity context, List<XOQueryUsageListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(
                this.context).inflate(R.layout.item_home_xo_frequency_list, parent,
                false);
        return new ViewHolderList(v);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        TextView tvOne;
        View view;

        private View rowView;

        ViewHolderList(View view) {
            super(view);
            rowView = view;
            tvOne = view.findViewById(R.id.tv_one);
            this.view = view.findViewById(R.id.view);
        }
    }

    private void bindItem(RecyclerView.ViewHolder holder, final XOQueryUsageListBean bean, final int position) {
        XOUsageListAdapter.ViewHolderList holder2 = (XOUsageListAdapter.ViewHolderList) holder;
        holder2.tvOne.setText(bean.getName() == null ? "" : bean.getName());
        // Only the row at beans.size() - 1 hides its divider: with 3 usages, position 2 hides it
        // while 0 and 1 show it. The else branch is needed because a recycled holder may have been
        // the last row before.
        if (position == beans.size() - 1) {
            holder2.view.setVisibility(View.GONE);
        } else {
            holder2.view.setVisibility(View.VISIBLE);
        }

        // The handler keeps the position from this bind, and a row bound again gets a new handler
        // with its new position.
        holder2.rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (listener != null) {
                    // The listener gets the adapter's current list, which is the one from the
                    // latest setUsageList call.
                    listener.onItemClick(view, position, beans);
                }
            }
        });
    }

    public interface UsageItemClickListener {
        //        int position：点击的item在recyclerView中的位置
        void onItemClick(View view, int position, List<XOQueryUsageListBean> beans);
    }

    public void setOnItemClickListener(UsageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Replaces the whole list and redraws every row, since any row may have changed.
     */
    public void setUsageList(List<XOQueryUsageListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final XOQueryUsageListBean bean = beans.get(position);
        // A null entry is skipped, so bindItem is never called for it.
        if (bean == null) {
            return;
        }
        bindItem(holder, bean, position);
    }


}
