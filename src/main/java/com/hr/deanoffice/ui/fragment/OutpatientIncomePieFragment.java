/*
 * Shows two DurInfo lists through a PieChartAdapter in a vertical RecyclerView. initView creates
 * the outer list. Each updateChart call refills it with the two given lists, then either builds
 * the adapter once or pushes the new total and type to the existing one. updateChart needs
 * initView to have run first, because dataList is only created there.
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

public class OutpatientIncomePieFragment extends BaseFragment {
    @BindView(R.id.chart_lv)
    RecyclerView mChartLv;
    @BindView(R.id.nodata)
    TextView mNodata;

    /**
     * After any updateChart call it holds exactly two entries: the first list, then the second.
     */
    private List<List<DurInfo>> dataList;

    private PieChartAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outpatient_income_pie;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        dataList = new ArrayList<>();
    }

    public void updateChart(int type, List<DurInfo> durInfoList1, List<DurInfo> durInfoList2, double totalCount) {
        dataList.clear();
        dataList.add(durInfoList1);
        dataList.add(durInfoList2);
        // The adapter is built with this same outer list. Later calls therefore only refill the
        // list, set total and type again, and notify, instead of building a new adapter.
        if(adapter == null) {
            adapter = new PieChartAdapter(dataList,activity);
            adapter.setTotalCount(totalCount);
            adapter.setType(type);
            mChartLv.setLayoutManager(new LinearLayoutManager(activity));
            mChartLv.setAdapter(adapter);
        }else {
            adapter.setTotalCount(totalCount);
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        }
    }


}
