/*
 * Shows inpatient income as two pie charts (top and bottom), each with a RecyclerView legend, plus
 * "no data" labels that stand in when a list is empty. initView draws both charts with a
 * placeholder slice; updateData then chooses which panels are visible, copies the lists, rebuilds
 * the pie data and colours through buildPieData and rebuilds both legends. Each pie and its legend
 * share one colour list, filled while its data is built, so updateData must build the data before
 * the legend reads the colours. Tapping a slice or a legend row writes that item's name and
 * formatted amount into the hole's centre text, and clearing the selection restores the total.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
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

/**
 * description: 住院收入饼图fragment
 */

public class InpatiePieFragment extends BaseFragment{

    @BindView(R.id.top_pie)
    PieChart mTopPie;
    @BindView(R.id.bottom_pie)
    PieChart mBottomPie;
    @BindView(R.id.top_recy)
    RecyclerView mTopRecy;
    @BindView(R.id.bottom_recy)
    RecyclerView mBottomRecy;
    /**
     * Outer panel for each chart and legend; updateData shows or hides these against the matching
     * "no data" labels.
     */
    @BindView(R.id.top)
    LinearLayout mTop;
    @BindView(R.id.bottom)
    LinearLayout mBottom;
    @BindView(R.id.top_nodata)
    TextView mTopNodata;
    @BindView(R.id.bottom_nodata)
    TextView mBottomNodata;

    /**
     * Copies of the lists last passed to updateData; the legend adapters read item names from here
     * by row position.
     */
    private List<InComeInfo> topIncomes = new ArrayList<>();
    private List<InComeInfo> bottomIncomes = new ArrayList<>();

    /**
     * Saved by updateData so the listeners can restore the total in the centre text when a
     * selection is cleared.
     */
    private float totalIncome;
    private int dataType;

    /**
     * Each pie shares one colour list with its legend, so each legend row gets the colour of its slice.
     */
    private List<Integer> topColors = new ArrayList<>();
    private List<Integer> bottomColors = new ArrayList<>();

    /**
     * Picks a unit by magnitude: 25,000 is between 10,000 and 1,000,000, so it becomes 2.50万, and
     * 3,500,000 becomes 3.50百万; amounts of 10,000 or less keep 元.
     */
    private String formatMoney(float money){
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
        return money > 10000*1000 ? (decimalFormat.format(money / (10000*1000))+"千万") : (money < 10000*1000 && money > 10000*100) ? (decimalFormat.format(money / (10000*100))+"百万")
                : (money < 10000*100 && money > 10000) ? (decimalFormat.format(money / (10000))+"万") : (decimalFormat.format(money)+"元");
    }


    /**
     * 构建饼图数据
     * @param datas
     * @param total
     * @param type
     */
    private PieData buildPieData(List<InComeInfo> datas,float total,int type){
        List<PieEntry> entries = new ArrayList<>();
        // With no items, one slice of weight 1 fills the ring so the chart still draws a full
        // circle.
        if(datas.size() < 1){
            entries.add(new PieEntry(1,"住院总收入",true));
        }else if(datas.size() == 1 && datas.get(0).getValue() == 0){
            entries.add(new PieEntry(1,datas.get(0).getName(),true));
        }else{
            for (InComeInfo p : datas){
                // Items named "其他" get no slice, so slice indices fall behind list positions;
                // sliceIndex makes up the difference.
                if(!"其他".equals(p.getName())){
                    // Negative amounts are drawn by magnitude; the flag is true only above 5% of
                    // total, e.g. 300 of 10,000 gives 0.03 and false.
                    entries.add(new PieEntry(Math.abs(p.getValue()), p.getName(),Math.abs(p.getValue())/total > 0.05));
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        // Type 1 and 2 refill the colour list that the top or bottom legend reads; any other type,
        // as from initPieChart, uses a list nobody else shares.
        if(type == 1){
            topColors.clear();
            topColors.addAll(getChartColors());
            dataSet.setColors(topColors);
        }else if(type == 2){
            bottomColors.clear();
            bottomColors.addAll(getChartColors());
            dataSet.setColors(bottomColors);
        }else{
            dataSet.setColors(getChartColors());
        }
        //在扇形内部显示数值
        dataSet.setDrawValues(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // With setUsePercentValues on, the values drawn inside each slice are shares of the pie,
        // not amounts.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * 初始化图例列表
     */
    private void setupLegendList(List<InComeInfo> incomes, int type, RecyclerView recyclerView, PieChart pieChart) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<InComeInfo> adapter = new BaseRecyclerAdapter<InComeInfo>(activity, incomes) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_chart_legend;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, InComeInfo bean) {
                // Colour is taken by slice index rather than row position, so the swatch matches
                // its slice once "其他" rows are skipped.
                holder.getView(R.id.label_color).setBackgroundColor(type == 1 ? topColors.get(sliceIndex(incomes, position)) : bottomColors.get(sliceIndex(incomes, position)));
                TextView labelName = (TextView) holder.getView(R.id.label_name);
                labelName.setText((type == 1 ? topIncomes.get(position) : bottomIncomes.get(position)).getName());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<InComeInfo>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, InComeInfo incomeInfo, int position) {
                // Zero-value rows do nothing on tap, so the centre text keeps what it showed.
                if(incomeInfo.getValue() != 0){
                    pieChart.setSelect(sliceIndex(incomes, position),incomeInfo.getValue());
                    pieChart.setCenterText(incomeInfo.getName()+ "\n" + formatMoney(incomeInfo.getValue()));
                }
            }
        });
    }



    /**
     * Maps a list position to its slice index, since items named "其他" get no slice.
     */
    private int sliceIndex(List<InComeInfo> incomes, int position){
        // Counts the "其他" items before position: for names [A, 其他, B], position 2 maps to slice 1.
        int index = position;
        for (int i = 0; i < position; i++){
            if("其他".equals(incomes.get(i).getName())){
                index--;
            }
        }
        return index;
    }

    /**
     * Slices take colours from this combined palette in order; the top and bottom lists are
     * rebuilt from it on each build.
     */
    private List<Integer> getChartColors(){
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.pieColors) {
            colors.add(c);
        }
        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }
        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }

    /**
     * Sets up a chart's look once: percent values, no rotation, no built-in legend (the
     * RecyclerView takes its place), and the hole with centre text when withCenterText is true.
     */
    private void initPieChart(PieChart mPieChart,boolean withCenterText){
        //使用百分比显示
        mPieChart.setUsePercentValues(true);
        //隐藏右下角描述
        mPieChart.getDescription().setEnabled(false);
        //饼状图是否可以旋转
        mPieChart.setRotationEnabled(false);
        //环状图偏移
        mPieChart.setExtraOffsets(0f, 5f, 5f, 0f);
        //圆环
        mPieChart.setDrawHoleEnabled(withCenterText);
        mPieChart.setHoleColor(Color.WHITE);
        //圆环中间文字
        mPieChart.setDrawCenterText(withCenterText);
        //扇形不绘制在圆环下方
        mPieChart.setDrawSlicesUnderHole(false);
        //半透明圈
        mPieChart.setTransparentCircleColor(DensityUtils.getColor(R.color.colorBase));
        mPieChart.setTransparentCircleAlpha(0);
        mPieChart.setTransparentCircleRadius(0);
        //不使用图例,自定义
        Legend legend = mPieChart.getLegend();
        legend.setEnabled(false);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPieChart.setDrawEntryLabels(true);//饼状图上显示每个type的name

        // Gives the chart placeholder data before any real data arrive, so it draws a ring at
        // once.
        mPieChart.setData(buildPieData(new ArrayList<>(),0,-1));
        mPieChart.invalidate();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Before any data arrive, only the top "no data" label is visible and both chart panels
        // are hidden.
        initPieChart(mTopPie,true);
        initPieChart(mBottomPie,true);
        mTop.setVisibility(View.GONE);
        mBottom.setVisibility(View.GONE);
        mTopNodata.setVisibility(View.VISIBLE);
        mBottomNodata.setVisibility(View.GONE);
    }



    public void updateData(List<InComeInfo> tops,List<InComeInfo> bottoms,float totalMoney,int type){
        // Chooses one of four layouts; a total of 0 counts as no data even when the lists have
        // items.
        if((tops.size() < 1 && bottoms.size() < 1) || totalMoney == 0){
            mTop.setVisibility(View.GONE);
            mBottom.setVisibility(View.GONE);
            mTopNodata.setVisibility(View.VISIBLE);
            mBottomNodata.setVisibility(View.GONE);
            // Returns before the lists, charts and legends are touched, so they keep the previous
            // data.
            return;
        }else if(tops.size() < 1 && bottoms.size() > 0){
            mTop.setVisibility(View.GONE);
            mBottom.setVisibility(View.VISIBLE);
            mTopNodata.setVisibility(View.VISIBLE);
            mBottomNodata.setVisibility(View.GONE);
        }else if(tops.size() > 0 && bottoms.size() < 1){
            mTop.setVisibility(View.VISIBLE);
            mBottom.setVisibility(View.GONE);
            mTopNodata.setVisibility(View.GONE);
            mBottomNodata.setVisibility(View.VISIBLE);
        }else{
            mTop.setVisibility(View.VISIBLE);
            mBottom.setVisibility(View.VISIBLE);
            mTopNodata.setVisibility(View.GONE);
            mBottomNodata.setVisibility(View.GONE);
        }
        // The lists are copied, so the caller can change its own lists afterwards without
        // affecting the legend names.
        topIncomes.clear();
        topIncomes.addAll(tops);
        bottomIncomes.clear();
        bottomIncomes.addAll(bottoms);
        dataType = type;
        // Building the data refills topColors and bottomColors, which the legends built below
        // depend on.
        mTopPie.setData(buildPieData(tops,totalMoney,1));
        mBottomPie.setData(buildPieData(bottoms,totalMoney,2));
        mTopPie.invalidate();
        mBottomPie.invalidate();
        mTopPie.animateY(2500);
        mBottomPie.animateY(2500);
        totalIncome = totalMoney;
        // The listeners read totalIncome, which is already set on the line above by the time a
        // selection is made.
        mTopPie.setOnChartValueSelectedListener(topSelectListener);
        mBottomPie.setOnChartValueSelectedListener(bottomSelectListener);
        // Both centres start by showing the total; selections replace it and clearing a selection
        // puts it back.
        mTopPie.setCenterText("住院总收入\n" + formatMoney(totalMoney));
        mBottomPie.setCenterText("住院总收入\n" + formatMoney(totalMoney));
        //初始化图例列表
        setupLegendList(tops,1, mTopRecy,mTopPie);
        setupLegendList(bottoms,2, mBottomRecy,mBottomPie);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inpatiepie;
    }

    /**
     * Shows the tapped slice's label and raw amount in the top hole.
     */
    private OnChartValueSelectedListener topSelectListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // For a pie chart the entry is a PieEntry whose label is the item name.
            mTopPie.setCenterText(((PieEntry) e).getLabel() + "\n" + formatMoney(e.getY()));
        }

        @Override
        public void onNothingSelected() {
            // Clearing the selection restores the total saved by updateData.
            mTopPie.setCenterText("住院总收入\n" + formatMoney(totalIncome));
        }
    };

    private OnChartValueSelectedListener bottomSelectListener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            // Works like the top listener.
            mBottomPie.setCenterText(((PieEntry) e).getLabel() + "\n" + formatMoney(e.getY()));
        }

        @Override
        public void onNothingSelected() {
            // Same restore as the top chart, using the one shared total.
            mBottomPie.setCenterText("住院总收入\n" + formatMoney(totalIncome));
        }
    };

    public void clear() {

    }
}
