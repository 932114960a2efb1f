/*
 * Renders one card per salary record, showing the formatted due and actual totals and a nested
 * two-column grid of the record's detail entries. Each bind builds a fresh GridLayoutManager and a
 * SalaryInquiriesAdapter over the record's data list. The nested list is therefore rebuilt every
 * time a card is bound. The beans list passed in is read directly for both the count and each row.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SalaryManagementInformationBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.MoneyFormatter;

import java.util.ArrayList;

public class SalaryManagementInformationAdapter extends RecyclerView.Adapter {
    private ArrayList<SalaryManagementInformationBean> beans;
    private Context context;

    public SalaryManagementInformationAdapter(BaseActivity context, ArrayList<SalaryManagementInformationBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolders viewHolder = (ViewHolders) holder;
        SalaryManagementInformationBean data = beans.get(position);
        // A null or empty total leaves the TextView untouched, so it keeps whatever text it
        // already had.
        if (data.getTotalShould() != null && data.getTotalShould().length() > 0) {
            viewHolder.tvTotalMonery.setText(MoneyFormatter.format(data.getTotalShould()));
        }
        if (data.getTotalActual() != null && data.getTotalActual().length() > 0) {
            viewHolder.tvCurrentMonery.setText(MoneyFormatter.format(data.getTotalActual()));
        }

        // A new manager is built on every bind because a LayoutManager can be attached to only one
        // RecyclerView at a time. The grid has two spans and scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        viewHolder.ry.setLayoutManager(gridLayoutManager);
        // Each card's inner grid shows this record's getData() entries.
        SalaryInquiriesAdapter salaryInuiriesAdapter = new SalaryInquiriesAdapter(context, data.getData());
        viewHolder.ry.setAdapter(salaryInuiriesAdapter);
        viewHolder.ry.setFocusableInTouchMode(false);
        viewHolder.ry.requestFocus();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout_width and layout_height attributes are not
        // resolved against the RecyclerView.
        View view = View.inflate(context, R.layout.item_salary_management_information, null);
        return new ViewHolders(view);
    }

    /**
     * ButterKnife.bind fills the annotated fields by finding each id in the inflated item view.
     */
    static class ViewHolders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_total_monery)
        TextView tvTotalMonery;
        @BindView(R.id.tv_current_monery)
        TextView tvCurrentMonery;
        @BindView(R.id.ry)
        RecyclerView ry;

        ViewHolders(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }
}
