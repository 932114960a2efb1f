/*
 * Lists Child entries using one layout, each row showing the username on the left and the group
 * name in the center. The adapter holds the caller's list directly, so the item count and contents
 * follow that list.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

/**
 *  手术中的列表适配器
 */
public class ResidentHistoricalSurgeryDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by adapter position. Null elements are skipped during binding.
     */
    private ArrayList<Child> children;
    private BaseActivity context;

    public ResidentHistoricalSurgeryDetailsAdapter(BaseActivity context, ArrayList<Child> children) {
        this.context = context;
        this.children = children;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_resident_historical_surgery_details, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Child data = children.get(position);
        // A null entry returns early, leaving a recycled holder with the text of its previous row.
        if (data == null)
            return;
        ViewHolderList holder = (ViewHolderList) viewHolder;
        String username = data.getUsername();
        String groupName = data.getGroupName();
        // A missing name shows a single space instead of empty text.
        holder.tvLeft.setText(username == null ? " " : username);
        holder.tvCenter.setText(groupName == null ? " " : groupName);
    }

    @Override
    public int getItemCount() {
        return children.size();
    }

    /**
     * Description: 列表项
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_left)
        TextView tvLeft;//左边
        @BindView(R.id.tv_center)
        TextView tvCenter;//中间

        ViewHolderList(View itemView) {
            super(itemView);
            // Fills tvLeft and tvCenter from the row view, and throws if the layout lacks tv_left
            // or tv_center.
            ButterKnife.bind(this, itemView);
        }
    }

}
