/*
 * Shows a vertical list of pie-chart rows through PieChartAdapter, one row per DurInfo group.
 * showData rebuilds the shared groups list in a fixed order, first sorting the totals list by
 * value from largest to smallest. It creates the adapter on the first call and refreshes it on
 * later calls, so initView must run first so that groups exists.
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

public class OperationTimeStatisticsPieFragment extends BaseFragment {


    @BindView(R.id.chart_lv)
    RecyclerView mChartLv;
    @BindView(R.id.nodata)
    TextView mNodata;
    /**
     * A single list instance handed to the adapter; showData clears and refills it in place, so
     * the adapter sees new contents after notifyDataSetChanged without being replaced.
     */
    private List<List<DurInfo>> groups;
    private PieChartAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operation_time_statistics_pie;

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        groups = new ArrayList<>();
    }

    // 冒泡排序（从大到小）
    private List<DurInfo> sortDescending(List<DurInfo> temp) {
        if (temp.size() > 1) {  // 判断数组里的元素个数
            for (int i = 0; i < temp.size() - 1; i++) {

                for (int j = 0; j < temp.size() - i - 1; j++) { //循环变量的最大值为temp.length-i-1;
                    if (temp.get(j).getValue() < temp.get(j + 1).getValue()) {
                        // Swaps positions j and j+1 by inserting copies and removing the old
                        // entries: for [1, 3] at j = 0 the list goes [3, 1, 3], then [3, 3, 1, 3],
                        // then [3, 1, 3], then [3, 1]. Only a strict less-than swaps, so equal
                        // values keep their order.
                        temp.add(j, temp.get(j + 1));
                        temp.add((j + 1), temp.get(j));
                        temp.remove(j + 1);
                        temp.remove((j + 1) + 1);

                    }
                }

            }
        }
        // The caller's list is reordered itself, not a copy, so mTotalListInfo passed to showData
        // ends up sorted for its owner too.
        return temp;
    }

    /**
     * Adapter groups go in this order: yingList, tuikeList, tuibanList, the sorted totals, and
     * groupsSum only when type is 3 and istuibanSum is true.
     */
    public void showData(int type, List<DurInfo> yingList, List<DurInfo> tuibanList, List<DurInfo> tuikeList, float main_float, List<DurInfo> mTotalListInfo, List<DurInfo> groupsSum, boolean istuibanSum) {

        groups.clear();
        groups.add(yingList);
        groups.add(tuikeList);
        groups.add(tuibanList);
        List<DurInfo> tabList = sortDescending(mTotalListInfo);
        groups.add(tabList);
        if (type == 3 && istuibanSum) {
            groups.add(groupsSum);
        }


        // The adapter is built and bound once; later calls only update total and type and refresh,
        // which works because groups stays the same list object.
        if (adapter == null) {
            adapter = new PieChartAdapter(groups, activity);
            adapter.setTotalCount(main_float);
            adapter.setType(type);
            mChartLv.setLayoutManager(new LinearLayoutManager(activity));
            mChartLv.setAdapter(adapter);
        } else {
            adapter.setTotalCount(main_float);
            adapter.setType(type);
            adapter.notifyDataSetChanged();
        }


    }
}
