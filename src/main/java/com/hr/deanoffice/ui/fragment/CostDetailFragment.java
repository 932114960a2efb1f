/*
 * Shows a list of hospital cost detail rows that a caller supplies. initView does nothing, so the
 * list stays empty until showCostDetails is called after the views are bound. Each call builds a
 * fresh adapter over the given data.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.HospitalCostFormCaseBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.CostDetailAdapter;

import java.util.List;

public class CostDetailFragment extends BaseFragment {

    @BindView(R.id.mChartLv)
    RecyclerView mChartLv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chart_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Each call replaces the layout manager and the adapter, so earlier data is dropped rather
     * than merged. mChartLv must already be bound before this is called.
     */
    public void showCostDetails(List<HospitalCostFormCaseBean> data, BaseActivity activity) {
        CostDetailAdapter adapter = new CostDetailAdapter(data, activity);
        mChartLv.setLayoutManager(new LinearLayoutManager(activity));
        mChartLv.setAdapter(adapter);
    }
}
