/*
 * Shows four income lists, each in its own RecyclerView, plus a total figure shown with the first
 * list. When a list has no data, a placeholder layout replaces it. initView builds the backing
 * lists, layout managers and adapters once. Callers then push data through the four update
 * methods, which refill a backing list in place, pass a scale value to its adapter and refresh it.
 * The first two lists use one adapter type and the last two use another, which also takes a
 * display mode.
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
import com.hr.deanoffice.bean.IncomBean;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.NewSurgicalIncomAdapter;
import com.hr.deanoffice.ui.adapter.NewSurgicalIncomeTopAdapter;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.ArrayList;

public class NewSurgicalIncomePieFragment extends BaseFragment {

    /**
     * These backing lists are handed to the adapters at construction. The update methods clear and
     * refill these same objects instead of replacing them, so they must stay the instances passed
     * in initRecycleView.
     */
    private ArrayList<IncomBean> itemList1;
    private ArrayList<IncomBean> itemList2;
    private ArrayList<IncomBean> itemList3;
    private ArrayList<IncomBean> itemList4;

    private NewSurgicalIncomAdapter adapter1;
    private NewSurgicalIncomAdapter adapter2;
    private NewSurgicalIncomeTopAdapter topAdapter1;
    private NewSurgicalIncomeTopAdapter topAdapter2;

    @BindView(R.id.tvIncomeTotal)
    TextView tvIncomeTotal;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.ryList1)
    RecyclerView ryList1;
    @BindView(R.id.tvNoData1)
    RelativeLayout tvNoData1;
    @BindView(R.id.ryList2)
    RecyclerView ryList2;
    @BindView(R.id.tvNoData2)
    RelativeLayout tvNoData2;
    @BindView(R.id.ryList3)
    RecyclerView ryList3;
    @BindView(R.id.tvNoData3)
    RelativeLayout tvNoData3;
    @BindView(R.id.ryList4)
    RecyclerView ryList4;
    @BindView(R.id.tvNoData4)
    RelativeLayout tvNoData4;

    private void initRecycleView() {
        tvUnit.setText("(万)");
        tvTotal.setText("总收入");
        itemList1 = new ArrayList<>();
        itemList2 = new ArrayList<>();
        itemList3 = new ArrayList<>();
        itemList4 = new ArrayList<>();

        // A LinearLayoutManager can be attached to only one RecyclerView at a time, so each list
        // gets its own.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(activity);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(activity);

        ryList1.setLayoutManager(layoutManager1);
        ryList2.setLayoutManager(layoutManager2);
        ryList3.setLayoutManager(layoutManager3);
        ryList4.setLayoutManager(layoutManager4);

        adapter1 = new NewSurgicalIncomAdapter(activity, itemList1);
        adapter2 = new NewSurgicalIncomAdapter(activity, itemList2);
        topAdapter1 = new NewSurgicalIncomeTopAdapter(activity, itemList3);
        topAdapter2 = new NewSurgicalIncomeTopAdapter(activity, itemList4);

        ryList1.setAdapter(adapter1);
        ryList2.setAdapter(adapter2);
        ryList3.setAdapter(topAdapter1);
        ryList4.setAdapter(topAdapter2);


        // Turns off nested scrolling for each list, so it takes no part in nested scroll dispatch
        // with a scrolling parent.
        ryList1.setNestedScrollingEnabled(false);
        ryList2.setNestedScrollingEnabled(false);
        ryList3.setNestedScrollingEnabled(false);
        ryList4.setNestedScrollingEnabled(false);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income_pie;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The update methods dereference the lists and adapters created here, so calling any of
        // them before initView runs ends in a NullPointerException.
        initRecycleView();

    }

    public void updateList4(ArrayList<IncomBean> lists, String maxValue,int flag) {
        // Null and empty input are treated alike: the list is hidden, its placeholder is shown and
        // the old items are dropped. maxValue is not passed to the adapter in this case.
        if (lists == null || lists.size() <= 0) {
            ryList4.setVisibility(View.GONE);
            tvNoData4.setVisibility(View.VISIBLE);
            itemList4.clear();
        } else {
            ryList4.setVisibility(View.VISIBLE);
            tvNoData4.setVisibility(View.GONE);
            topAdapter2.setMaxValue(maxValue);
            itemList4.clear();
            itemList4.addAll(lists);
        }
        // Runs on both branches, so the display mode and refresh are applied even when the list is
        // emptied. This list passes true where updateList3 passes false.
        topAdapter2.setDisplayMode(true,flag);
        topAdapter2.notifyDataSetChanged();
    }

    public void updateList2(ArrayList<IncomBean> lists, String maxValue) {
        if (lists == null || lists.size() <= 0) {
            ryList2.setVisibility(View.GONE);
            tvNoData2.setVisibility(View.VISIBLE);
            itemList2.clear();
        } else {
            ryList2.setVisibility(View.VISIBLE);
            tvNoData2.setVisibility(View.GONE);
            adapter2.setMaxValue(maxValue);
            itemList2.clear();
            itemList2.addAll(lists);
        }
        adapter2.notifyDataSetChanged();
    }

    public void updateList1(ArrayList<IncomBean> lists, String maxValue) {
        if (lists == null || lists.size() <= 0) {
            ryList1.setVisibility(View.GONE);
            tvNoData1.setVisibility(View.VISIBLE);
            // With no data, the total is reset to a fixed 0.00 rather than formatted from
            // maxValue.
            tvIncomeTotal.setText("0.00");
            itemList1.clear();
        } else {
            ryList1.setVisibility(View.VISIBLE);
            tvNoData1.setVisibility(View.GONE);
            // maxValue is parsed only when the list has items. A null value then throws
            // NullPointerException and a non-numeric one throws NumberFormatException, before the
            // list is refilled. The same string also becomes the adapter's scale value.
            tvIncomeTotal.setText(MoneyUtils.format(Double.parseDouble(maxValue)));
            adapter1.setMaxValue(maxValue);
            itemList1.clear();
            itemList1.addAll(lists);
        }
        adapter1.notifyDataSetChanged();
    }

    public void updateList3(ArrayList<IncomBean> lists, String maxValue,int flag) {
        if (lists == null || lists.size() <= 0) {
            ryList3.setVisibility(View.GONE);
            tvNoData3.setVisibility(View.VISIBLE);
            itemList3.clear();
        } else {
            ryList3.setVisibility(View.VISIBLE);
            tvNoData3.setVisibility(View.GONE);
            topAdapter1.setMaxValue(maxValue);
            itemList3.clear();
            itemList3.addAll(lists);
        }
        topAdapter1.setDisplayMode(false,flag);
        topAdapter1.notifyDataSetChanged();
    }

}
