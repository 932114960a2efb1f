/*
 * Shows hospitalization income as two lists: a full income list under a formatted total, and a
 * ranked top-income list with its own no-data layout. initView sets up both lists, and the two
 * update methods later refill the adapters' backing lists in place and notify them, so they must
 * run after initView. A null or empty list hides its RecyclerView, shows the matching no-data
 * layout and clears the items.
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
import com.hr.deanoffice.bean.HospitalizationIncomBean;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.NewHospitalizationIncomeAdapter;
import com.hr.deanoffice.ui.adapter.NewHospitalizationIncomeTopAdapter;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.ArrayList;

/**
 * 住院总收入饼显示页
 */
public class NewHospitalizationIncomePieFragment extends BaseFragment {

    @BindView(R.id.tv_income_total)
    TextView tvIncomeTotal;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ry_list_new1)
    RecyclerView ryList1;
    @BindView(R.id.rl_noData_new1)
    RelativeLayout rlNoData1;
    @BindView(R.id.ry_list_new2)
    RecyclerView ryList2;
    @BindView(R.id.rl_noData_new2)
    RelativeLayout rlNoData2;
    @BindView(R.id.tv_no_rcy_data)
    TextView tvNoRcyData;

    /**
     * Backing lists shared with the adapters; they are cleared and refilled, never replaced, so
     * each adapter keeps reading the same instance.
     */
    private ArrayList<HospitalizationIncomBean> incomeItems;
    private ArrayList<HospitalizationIncomBean> topIncomeItems;
    private NewHospitalizationIncomeTopAdapter topIncomeAdapter;
    private NewHospitalizationIncomeAdapter incomeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hospitalization_income_pie;
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager because one layout manager can be
     * attached to only one RecyclerView.
     */
    private void initRecyclerViews() {
        tvUnit.setText("(万)");
        tvTotal.setText("总收入");

        incomeItems = new ArrayList<>();
        topIncomeItems = new ArrayList<>();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        ryList1.setLayoutManager(layoutManager1);
        ryList2.setLayoutManager(layoutManager2);

        incomeAdapter = new NewHospitalizationIncomeAdapter(activity, incomeItems);
        topIncomeAdapter = new NewHospitalizationIncomeTopAdapter(activity, topIncomeItems);

        ryList1.setAdapter(incomeAdapter);
        ryList2.setAdapter(topIncomeAdapter);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With nested scrolling off, these lists leave nested scroll handling to their parent.
        ryList1.setNestedScrollingEnabled(false);
        ryList2.setNestedScrollingEnabled(false);

        initRecyclerViews();
    }

    /**
     * The hint is hidden first and shown again only for a non-empty list of fewer than ten
     * entries: 7 entries show it, 10 or 12 hide it, and a null or empty list hides it while
     * rlNoData2 appears. rankType reaches the adapter in both branches.
     */
    public void updateTopIncome(ArrayList<HospitalizationIncomBean> list, double maxValue,
                                int rankType) {
        tvNoRcyData.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            ryList2.setVisibility(View.VISIBLE);
            rlNoData2.setVisibility(View.GONE);
            // The adapter gets maxValue before the rows are swapped, so the refresh uses it for
            // every new row.
            topIncomeAdapter.setMaxValue(maxValue);
            topIncomeItems.clear();
            topIncomeItems.addAll(list);
            if (list.size() < 10) {
                tvNoRcyData.setVisibility(View.VISIBLE);
            }
        } else {
            ryList2.setVisibility(View.GONE);
            rlNoData2.setVisibility(View.VISIBLE);
            topIncomeItems.clear();
        }
        topIncomeAdapter.setRankType(rankType);
        topIncomeAdapter.notifyDataSetChanged();
    }

    /**
     * maxValue is both the headline total, formatted by MoneyUtils, and the adapter's max value;
     * an empty or null list shows the literal "0.00" and keeps the adapter's old max value.
     */
    public void updateIncomeList(ArrayList<HospitalizationIncomBean> list, double maxValue) {
        if (list != null && list.size() > 0) {
            ryList1.setVisibility(View.VISIBLE);
            rlNoData1.setVisibility(View.GONE);
            tvIncomeTotal.setText(MoneyUtils.format(maxValue));
            incomeAdapter.setMaxValue(maxValue);
            incomeItems.clear();
            incomeItems.addAll(list);
        } else {
            ryList1.setVisibility(View.GONE);
            rlNoData1.setVisibility(View.VISIBLE);
            tvIncomeTotal.setText("0.00");
            incomeItems.clear();
        }
        incomeAdapter.notifyDataSetChanged();
    }
}
