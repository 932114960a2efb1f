/*
 * Shows a list of wage items, each SalaryManagementInformationBean.DataBean as a row with its name
 * and value. The caller's list is used directly, so getItemCount reflects later changes to it
 * after a notify call.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SalaryManagementInformationBean;

import java.util.List;

public class SalaryInquiriesAdapter extends RecyclerView.Adapter {

    private List<SalaryManagementInformationBean.DataBean> dataList;
    //上下文
    private Context context;

    public SalaryInquiriesAdapter(Context context, List<SalaryManagementInformationBean.DataBean> dataList) {

        this.dataList = dataList;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null root the row's layout_ attributes have no parent to resolve against.
        // RecyclerView then gives the row its default layout parameters.
        View view = View.inflate(context, R.layout.item_salary_inquiries, null);
        ViewHolders viewHolder = new ViewHolders(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolders holders = (ViewHolders) viewHolder;
         // Entries are not checked for null, so a null entry throws here.
         SalaryManagementInformationBean.DataBean dataBean   = dataList.get(i);

        // Both values go straight to setText. A null name or value shows an empty text.
        holders.tvSalaryName.setText(dataBean.getWagesName());
        holders.tvSalaryValue.setText(dataBean.getWagesValue());
    }

    static class ViewHolders extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_salary_name)
        TextView tvSalaryName;
        @BindView(R.id.tv_salary_value)
        TextView tvSalaryValue;
        ViewHolders(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
