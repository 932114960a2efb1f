/*
 * Shows drug income breakdowns as a list of pie charts. showPieData places three DurInfo lists in
 * dataLists, creates a PieChartAdapter with the total and date type on the first call, and on
 * later calls only updates those two values and asks the adapter to redraw.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DurInfo;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.PieChartAdapter;

import java.util.ArrayList;
import java.util.List;

public class DrugIncomePieFragment extends BaseFragment {


    @BindView(R.id.chart_lv)
    RecyclerView mChartLv;
    @BindView(R.id.nodata)
    TextView mNodata;
    private List<List<DurInfo>> dataLists;
    private PieChartAdapter pieAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.drug_income_pie;
    }

    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        dataLists = new ArrayList<>();
    }

    public void showPieData(int dateType, List<DurInfo> full1, List<DurInfo> full2, List<DurInfo> full3, double allIncome) {
        dataLists.clear();
        // The lists are added in the order full1, full3, full2, so full3 is second.
        dataLists.add(full1);
        dataLists.add(full3);
        dataLists.add(full2);
        // Adapter and layout manager are set up once; later calls only refresh the RecyclerView.
        if (pieAdapter == null) {
            pieAdapter = new PieChartAdapter(dataLists, activity);
            pieAdapter.setTotalCount(allIncome);
            pieAdapter.setType(dateType);
            mChartLv.setLayoutManager(new LinearLayoutManager(activity));
            mChartLv.setAdapter(pieAdapter);
        } else {
            pieAdapter.setTotalCount(allIncome);
            pieAdapter.setType(dateType);
            pieAdapter.notifyDataSetChanged();
        }

    }
}
