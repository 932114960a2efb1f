/*
 * Shows a department's income as two pie charts, each with a colour legend list and a no-data
 * panel that replaces it when it has nothing to show. The charts start with a one-slice
 * placeholder; updateData then copies the two income lists, builds each chart's data and binds
 * each legend list. Building the data also fills a per-chart colour list that the legend rows
 * read, and sliceIndex maps legend rows to slices because rows named "其他" get no slice. Tapping a
 * slice or a legend row puts that item's name and formatted amount in the chart centre; clearing
 * the selection shows the stored total.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DeptIncomePieFragment extends BaseFragment {
    @BindView(R.id.top_pie_chart)
    PieChart mTopPie;
    @BindView(R.id.bottom_pie)
    PieChart mBottomPie;
    @BindView(R.id.top_name)
    RecyclerView mTopRecy;
    @BindView(R.id.bottom_name)
    RecyclerView mBottomRecy;
    @BindView(R.id.ll_top)
    LinearLayout mTop;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottom;
    @BindView(R.id.ll_top_nodata)
    RelativeLayout mTopNodata;
    @BindView(R.id.rl_bottom_nodata)
    RelativeLayout mBottomNodata;
    private int incomeType;


    /**
     * Copies of the lists last passed to updateData; the legend rows take their names from these
     * by position.
     */
    private List<InComeInfo> topIncomeList = new ArrayList<>();
    private List<InComeInfo> bottomIncomeList = new ArrayList<>();
    /**
     * Filled by buildPieData for model 1 (top) and 2 (bottom) and read by the legend rows, so a
     * slice and its row use the same colour list.
     */
    private List<Integer> topSliceColors = new ArrayList<>();
    private List<Integer> bottomSliceColors = new ArrayList<>();

    /**
     * Set by updateData and shown in the chart centre whenever a selection is cleared.
     */
    private float totalIncome;

    /**
     * The centre text follows the selected slice; the entry's Y value is the absolute amount of
     * that item.
     */
    private OnChartValueSelectedListener topChartListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry entry, Highlight highlight) {

            // The entry label gives the name of the selected slice.
            mTopPie.setCenterText(((PieEntry) entry).getLabel() + "\n" + formatMoney(entry.getY()));
        }

        @Override
        public void onNothingSelected() {
            mTopPie.setCenterText("科室总收入\n" + formatMoney(totalIncome));
        }
    };

    private OnChartValueSelectedListener bottomChartListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry entry, Highlight highlight) {
            mBottomPie.setCenterText(((PieEntry) entry).getLabel() + "\n" + formatMoney(entry.getY()));
        }

        @Override
        public void onNothingSelected() {
            mBottomPie.setCenterText("科室总收入\n" + formatMoney(totalIncome));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_barchart;
    }

    /**
     * Scales by the largest matching step and appends its unit: above 10,000,000 it divides by
     * 10,000,000, between 1,000,000 and 10,000,000 by 1,000,000, between 10,000 and 1,000,000 by
     * 10,000, and otherwise it keeps the amount in 元. For example 2,500,000 becomes "2.50" with
     * 百万, while 8,000 gives "8,000.00元". An amount exactly on a step, such as 10,000, fails every
     * strict comparison and stays in 元.
     */
    private String formatMoney(float money) {
        String[] itemTypes = {"千万", "百万", "", "万", "元"};
        String type = "元";

        DecimalFormat df = new DecimalFormat("###,###,##0.00");

        if (money > 10000000) {
            money = money / 10000000;
            type = itemTypes[0];
        } else if (money < 10000000 && money > 1000000) {
            money = money / 1000000;
            type = itemTypes[1];
        } else if (money < 1000000 && money > 10000) {
            money = money / 10000;
            type = itemTypes[3];
        } else {
            type = itemTypes[4];
        }
        String value = df.format(money);
        return value + type;
    }

    /**
     * Builds one slice per item, except for an empty list or a single zero-valued item, where one
     * slice of weight 1 stands for the whole. Models 1 and 2 also store the colours used, so the
     * matching legend can read them.
     */
    private PieData buildPieData(List<InComeInfo> list, float sumIncome, int model) {

        List<PieEntry> entryList = new ArrayList<>();
        if (list.size() < 1) {
            // The empty-list placeholder is what initPieChart shows before any data arrives.
            entryList.add(new PieEntry(1, "科室总收入", true));
        } else if (list.size() == 1 && list.get(0).getValue() == 0) {
            entryList.add(new PieEntry(1, list.get(0).getName(), true));
        } else {
            // Rows named "其他" get no slice, and negative values are drawn by their magnitude. The
            // third argument is true when the item's share of sumIncome exceeds 6%: 700 of 10,000
            // gives 0.07, so true, while 500 gives 0.05, so false.
            for (InComeInfo item : list) {
                if (!"其他".equals(item.getName()))
                    entryList.add(new PieEntry(Math.abs(item.getValue()), item.getName(), Math.abs(item.getValue()) / sumIncome > 0.06));
            }
        }

        PieDataSet pieDataSet = new PieDataSet(entryList, "");

        pieDataSet.setSliceSpace(0);
        pieDataSet.setSelectionShift(5f);
        if (model == 1) {
            topSliceColors.clear();
            topSliceColors.addAll(getPieColors());
            pieDataSet.setColors(topSliceColors);
        } else if (model == 2) {
            bottomSliceColors.clear();
            bottomSliceColors.addAll(getPieColors());
            pieDataSet.setColors(bottomSliceColors);
        } else {
            pieDataSet.setColors(getPieColors());
        }
        pieDataSet.setDrawValues(true);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        final PieData pieData = new PieData(pieDataSet);
        // Because the chart uses percent values, the numbers drawn inside the slices are shares of
        // the total, formatted by PercentFormatter.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        return pieData;
    }

    /**
     * Fills a legend list with one row per item of legend. pos 1 selects the top chart's stored
     * colours and names; any other value selects the bottom chart's. A row's colour index comes
     * from sliceIndex, so it matches its slice even after earlier "其他" rows were skipped, while
     * its name is read from the stored copy at the same position.
     */
    private void bindLegendRecycler(List<InComeInfo> legend, int pos, RecyclerView recyclerView, PieChart pieChart) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseRecyclerAdapter<InComeInfo> topAdapter = new BaseRecyclerAdapter<InComeInfo>(getActivity(), legend) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, InComeInfo item) {
                holder.getView(R.id.view).setBackgroundColor((pos == 1 ? topSliceColors : bottomSliceColors).get(sliceIndex(legend, position)));
                ((TextView) holder.getView(R.id.tv_bottom_name)).setText((pos == 1 ? topIncomeList : bottomIncomeList).get(position).getName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_piechart_bottom;
            }
        };
        recyclerView.setAdapter(topAdapter);

        topAdapter.setOnItemClickListener(new OnItemClickListener<InComeInfo>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, InComeInfo item, int position) {
                // Rows with a zero amount ignore taps. A "其他" row has no slice to select, so a tap
                // on it only changes the centre text.
                if (item.getValue() != 0) {
                    if (!"其他".equals(item.getName()))
                        pieChart.setSelect(sliceIndex(legend, position), item.getValue());
                    pieChart.setCenterText(item.getName() + "\n" + formatMoney(item.getValue()));
                }
            }
        });
    }


    /**
     * Returns the slice index for a legend row, counting only earlier rows not named "其他".
     */
    private int sliceIndex(List<InComeInfo> list, int position) {
        // For rows [A, 其他, B], B at position 2 counts only A and gets index 1, which is the second
        // slice built by buildPieData.
        int index = 0;
        for (int i = 0; i < position; i++) {
            if (!"其他".equals(list.get(i).getName()))
                index++;
        }
        return index;
    }

    /**
     * Concatenates the ColorTemplate palettes in a fixed order and then adds holo blue. Slice i
     * takes color i, and each legend row takes the color of its slice.
     */
    private List<Integer> getPieColors() {
        List<Integer> pieColors = new ArrayList<>();
        for (int theColor : ColorTemplate.pieColors) {
            pieColors.add(theColor);
        }
        for (int theColor : ColorTemplate.PASTEL_COLORS) {
            pieColors.add(theColor);
        }
        for (int theColor : ColorTemplate.COLORFUL_COLORS) {
            pieColors.add(theColor);
        }
        for (int theColor : ColorTemplate.VORDIPLOM_COLORS) {
            pieColors.add(theColor);
        }
        for (int theColor : ColorTemplate.LIBERTY_COLORS) {
            pieColors.add(theColor);
        }
        for (int theColor : ColorTemplate.JOYFUL_COLORS) {
            pieColors.add(theColor);
        }
        pieColors.add(ColorTemplate.getHoloBlue());
        return pieColors;
    }

    /**
     * Applies the shared look to a chart and gives it placeholder data; isDrawHole turns on both
     * the centre hole and the centre text that the selection listeners write to.
     */
    private void initPieChart(final PieChart chart, boolean isDrawHole) {
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setRotationEnabled(true);
        chart.setExtraOffsets(0f, 5f, 5f, 0f); //设置视图内饼形图四周的偏移量
        chart.setDrawHoleEnabled(isDrawHole); //是否绘制圆洞
        chart.setHoleColor(Color.WHITE);
        chart.setDrawCenterText(isDrawHole); //是否绘制圆心文字
        chart.setDrawSlicesUnderHole(false); //设置饼块是否绘制到圆洞下
        chart.setTransparentCircleColor(DensityUtils.getColor(R.color.color_33a3dc));
        chart.setTransparentCircleAlpha(0); //透明环透明度
        // Together with alpha 0, a zero radius hides the translucent ring around the hole.
        chart.setTransparentCircleRadius(0f);
        chart.getLegend().setEnabled(false);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad); //y轴向上立起
        chart.setDrawEntryLabels(true); //是否绘制entry
        // Model -1 keeps this placeholder from overwriting the colour lists that the legends read.
        chart.setData(buildPieData(new ArrayList<>(), 0.0f, -1));
        chart.invalidate();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Until updateData runs, both chart panels stay hidden and the no-data panels show.
        initPieChart(mTopPie, true);
        initPieChart(mBottomPie, true);
        mTop.setVisibility(View.GONE);
        mBottom.setVisibility(View.GONE);
        mTopNodata.setVisibility(View.VISIBLE);
        mBottomNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to come before initView, which reads the bound chart and layout fields.
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    /**
     * Both lists must be non-null even when empty, because they are copied with addAll below. A
     * panel shows only when its list has items and sumIncome is positive. buildPieData fills the
     * colour lists before bindLegendRecycler attaches the adapters that read them.
     */
    public void updateData(List<InComeInfo> topIncome, List<InComeInfo> bottomIncome, float sumIncome, int type) {
        if (topIncome != null && topIncome.size() > 0 && sumIncome > 0) {
            mTop.setVisibility(View.VISIBLE);
            mTopPie.setVisibility(View.VISIBLE);
            mTopNodata.setVisibility(View.GONE);
        } else {
            mTop.setVisibility(View.GONE);
            mTopPie.setVisibility(View.GONE);
            mTopNodata.setVisibility(View.VISIBLE);
        }

        if (bottomIncome != null && bottomIncome.size() > 0 && sumIncome > 0) {
            mBottom.setVisibility(View.VISIBLE);
            mBottomPie.setVisibility(View.VISIBLE);
            mBottomNodata.setVisibility(View.GONE);
        } else {
            mBottom.setVisibility(View.GONE);
            mBottomPie.setVisibility(View.GONE);
            mBottomNodata.setVisibility(View.VISIBLE);
        }

        topIncomeList.clear();
        topIncomeList.addAll(topIncome);

        bottomIncomeList.clear();
        bottomIncomeList.addAll(bottomIncome);

        incomeType = type;
        mTopPie.setData(buildPieData(topIncome, sumIncome, 1));
        mBottomPie.setData(buildPieData(bottomIncome, sumIncome, 2));
        mTopPie.invalidate();
        mBottomPie.invalidate();
        mTopPie.animateY(2500);
        mBottomPie.animateY(2500);

        // Stored before the listeners are attached, so that clearing a selection shows this total.
        totalIncome = sumIncome;
        mTopPie.setOnChartValueSelectedListener(topChartListener);
        mBottomPie.setOnChartValueSelectedListener(bottomChartListener);
        mTopPie.setCenterText("科室总收入\n" + formatMoney(sumIncome));
        mBottomPie.setCenterText("科室总收入\n" + formatMoney(sumIncome));

        //给Top Recylerview绑定数据集
        bindLegendRecycler(topIncome, 1, mTopRecy, mTopPie);
        //给Bottom Recylerview绑定数据集
        bindLegendRecycler(bottomIncome, 2, mBottomRecy, mBottomPie);
    }
}
