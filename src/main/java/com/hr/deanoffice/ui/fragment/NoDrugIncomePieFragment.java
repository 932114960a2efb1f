/*
 * Shows a list of pie charts through PieChartAdapter in a RecyclerView, one group of DurInfo per
 * row. updateChart refills the groups list. On the first call it then creates and attaches the
 * adapter; on later calls it refreshes the existing adapter with the new total and dateType.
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

public class NoDrugIncomePieFragment extends BaseFragment {
    @BindView(R.id.chart_lv)
    RecyclerView mChartLv;
    @BindView(R.id.nodata)
    TextView mNodata;
    private PieChartAdapter adapter;
    /**
     * Created in initView, so updateChart must not run before it; this same list object is handed
     * to the adapter.
     */
    private List<List<DurInfo>> groups;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_no_drug_income_pie;
    }

    @Override
    protected void initView(View convertView, Bundle savedInstanceState) {

        groups = new ArrayList<>();//数据

    }

    public void updateChart(int dateType,List<DurInfo> dataList, List<DurInfo> dataList2, List<DurInfo> dataList3,double totalCount) {

        // Groups go in the order dataList, dataList3, dataList2, which is not the parameter order;
        // each call replaces all three.
        groups.clear();
        groups.add(dataList);
        groups.add(dataList3);
        groups.add(dataList2);

        // The adapter and layout manager are set up only on the first call; later calls set
        // totalCount and type before notifying, so the rows redraw with them.
        if (adapter == null) {
            adapter = new PieChartAdapter(groups, activity);
            adapter.setTotalCount(totalCount);
            adapter.setType(dateType);
            mChartLv.setLayoutManager(new LinearLayoutManager(activity));
            mChartLv.setAdapter(adapter);
        } else {
            adapter.setTotalCount(totalCount);
            adapter.setType(dateType);
            adapter.notifyDataSetChanged();
        }

    }
}
