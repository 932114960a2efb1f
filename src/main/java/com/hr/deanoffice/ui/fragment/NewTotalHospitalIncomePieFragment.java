/*
 * Shows hospital income entries as a vertical list under a formatted total, or a no-data panel
 * when there are none. initView sets the unit and title labels and creates one list that is handed
 * to the adapter. showIncomeData later clears and refills that same list, then notifies the
 * adapter. It must therefore be called only after initView has run.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.TotalHospitalInComeInfo;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.NewTotalHospitalIncomeAdapter;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.ArrayList;

public class NewTotalHospitalIncomePieFragment extends BaseFragment {
    @BindView(R.id.tv_fragment_total_hospital_income_info)
    TextView tvIncomeTotal;

    @BindView(R.id.tv_fragment_total_hospital_income_list)
    RecyclerView ryList1;
    @BindView(R.id.tv_fragment_total_hospital_income_unit)
    TextView tvUnit;
    @BindView(R.id.tv_fragment_total_hospital_income_total)
    TextView tvTotal;
    @BindView(R.id.tv_fragment_total_hospital_income_nodata)
    RelativeLayout rlNoData1;

    private NewTotalHospitalIncomeAdapter adapter;
    private ArrayList<TotalHospitalInComeInfo> incomeList;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one stays
     * empty.
     */
    public NewTotalHospitalIncomePieFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_total_hospital_income_pic;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvUnit.setText("(万)");
        tvTotal.setText("总收入");
        // The list is created once here and afterwards only cleared and refilled, never
        // reassigned. The object passed to the adapter below therefore stays the one that
        // showIncomeData fills.
        incomeList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
        ryList1.setLayoutManager(linearLayoutManager1);
        adapter = new NewTotalHospitalIncomeAdapter(activity, incomeList);
        ryList1.setAdapter(adapter);
    }

    /**
     * 初始化数据集
     */
    public void showIncomeData(final ArrayList<TotalHospitalInComeInfo> results, double totalIncome) {

        // A null list and an empty list both take the no-data branch.
        if (results != null && results.size() > 0) {
            ryList1.setVisibility(View.VISIBLE);
            rlNoData1.setVisibility(View.GONE);
            tvIncomeTotal.setText(MoneyUtils.format(totalIncome));
            // The total reaches the adapter before its rows are replaced and redrawn.
            adapter.setMaxValue(totalIncome);
            incomeList.clear();
            incomeList.addAll(results);
        } else {
            ryList1.setVisibility(View.GONE);
            rlNoData1.setVisibility(View.VISIBLE);
            tvIncomeTotal.setText("0.00");
            incomeList.clear();
        }
        // Runs in both branches, so the list redraws whether it was refilled or emptied.
        adapter.notifyDataSetChanged();
    }

}
