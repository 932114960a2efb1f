/*
 * Feeds groups of DurInfo lists to a single PieChartAdapter, one list per group, and toggles a
 * no-data label. initView creates the shared list and reads incomeType. Each update method clears
 * and refills that list in its own order. It builds the adapter and layout manager only on the
 * first update, and on later updates it passes the new total and type and notifies the adapter.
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

/**
 * Lists several series of DurInfo through PieChartAdapter, with a no-data label shown when all
 * checked series are empty.
 */
public class DrugsPieFragment extends BaseFragment {

    /**
     * Read once in initView. Only updateThreeSeries uses it, and there the value 102 leaves the
     * hosItems group out.
     */
    private int incomeType;
    @BindView(R.id.table_list)
    RecyclerView mChartLv;
    @BindView(R.id.nodata)
    TextView mNodata;
    private PieChartAdapter adapter;

    /**
     * One list object kept for the fragment's life: it is created in initView and afterwards only
     * cleared and refilled, so an update made before initView fails on null.
     */
    private List<List<DurInfo>> dataLists;

    public static DrugsPieFragment newInstance(int incomeType) {
        DrugsPieFragment fragment = new DrugsPieFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("incomeType", incomeType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_drugs_pie_collect;
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        dataLists = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            incomeType = arguments.getInt("incomeType");
        }
    }

    /**
     * Adds outItems, then hosItems. The no-data label appears only when both are empty; one
     * non-empty group is enough to hide it.
     */
    public void updateTwoSeries(int type, List<DurInfo> outItems, List<DurInfo> hosItems, float totalIncome) {
        dataLists.clear();
        dataLists.add(outItems);
        dataLists.add(hosItems);
        // The adapter is built once with dataLists. Later calls keep the same adapter and only
        // refresh it.
        if (adapter == null) {
            adapter = new PieChartAdapter(dataLists, activity);
            adapter.setTotalCount(totalIncome);
            adapter.setType(type);
            mChartLv.setLayoutManager(new LinearLayoutManager(activity));
            mChartLv.setAdapter(adapter);
            if (outItems.size() == 0 && hosItems.size() == 0) {
                mNodata.setVisibility(View.VISIBLE);
            } else {
                mNodata.setVisibility(View.GONE);
            }
        } else {
            adapter.setTotalCount(totalIncome);
            adapter.setType(type);
            adapter.notifyDataSetChanged();
            if (outItems.size() == 0 && hosItems.size() == 0) {
                mNodata.setVisibility(View.VISIBLE);
            } else {
                mNodata.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The groups go in the order out, check, then hos, which differs from the parameter order. The
     * no-data test includes hosItems even when incomeType 102 keeps it out of the list.
     */
    public void updateThreeSeries(int type, List<DurInfo> outItems, List<DurInfo> hosItems, List<DurInfo> checkItems, float totalIncome) {
        dataLists.clear();
        dataLists.add(outItems);
        dataLists.add(checkItems);
        if(incomeType != 102) {
            dataLists.add(hosItems);
        }
        if (adapter == null) {
            adapter = new PieChartAdapter(dataLists, activity);
            adapter.setTotalCount(totalIncome);
            adapter.setType(type);
            mChartLv.setLayoutManager(new LinearLayoutManager(activity));
            mChartLv.setAdapter(adapter);
            if (outItems.size() == 0 && checkItems.size() == 0 && hosItems.size() == 0) {
                mNodata.setVisibility(View.VISIBLE);
            } else {
                mNodata.setVisibility(View.GONE);
            }
        } else {
            adapter.setTotalCount(totalIncome);
            adapter.setType(type);
            adapter.notifyDataSetChanged();
            if (outItems.size() == 0 && checkItems.size() == 0 && hosItems.size() == 0) {
                mNodata.setVisibility(View.VISIBLE);
            } else {
                mNodata.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The groups go in the order out, check, hos, signal. accratedItems is added as a fifth group
     * only when type is 3 and isIemedical is true. The no-data test checks only the first four
     * groups.
     */
    public void updateFourSeries(int type, List<DurInfo> outItems, List<DurInfo> hosItems, List<DurInfo> checkItems, float totalIncome,
                                 List<DurInfo> signalItems, List<DurInfo> accratedItems, boolean isIemedical) {
        dataLists.clear();
        dataLists.add(outItems);
        dataLists.add(checkItems);
        dataLists.add(hosItems);
        dataLists.add(signalItems);
        if (type == 3 && isIemedical) {
            dataLists.add(accratedItems);
        }
        if (adapter == null) {
            adapter = new PieChartAdapter(dataLists, activity);
            adapter.setTotalCount(totalIncome);
            adapter.setType(type);
            mChartLv.setLayoutManager(new LinearLayoutManager(activity));
            mChartLv.setAdapter(adapter);
            if (outItems.size() == 0 && checkItems.size() == 0 && hosItems.size() == 0 && signalItems.size() == 0) {
                mNodata.setVisibility(View.VISIBLE);
            } else {
                mNodata.setVisibility(View.GONE);
            }
        } else {
            adapter.setTotalCount(totalIncome);
            adapter.setType(type);
            adapter.notifyDataSetChanged();
            if (outItems.size() == 0 && checkItems.size() == 0 && hosItems.size() == 0 && signalItems.size() == 0) {
                mNodata.setVisibility(View.VISIBLE);
            } else {
                mNodata.setVisibility(View.GONE);
            }
        }
    }
}
