/*
 * Shows outpatient operation income as two pie charts, one by operation and one by category, each
 * with a color-keyed legend list, plus two separate ranked lists with formatted amounts. initView
 * finds most views by hand and configures both charts; showOperationPie and showCategoryPie then
 * build pie data from string values, toggle the empty states, set center text and fill the legend
 * lists. The pie builders refill the shared sliceColors list, and legend rows read it by position,
 * so a row's swatch matches its slice's color. totalIncomeText is shared by both pies, so the call
 * order decides its final text.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.hr.deanoffice.bean.OperationTotalCountInfo;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 门诊手术饼显示页
 */
public class NewMenZhenOperationPieFragment extends BaseFragment {


    @BindView(R.id.newmenzhenoperationpie_tv1)
    TextView newmenzhenoperationpieTv1;
    @BindView(R.id.newmenzhenoperationpie_tv2)
    TextView newmenzhenoperationpieTv2;
    private PieChart pieChart1, pieChart2;
    private RecyclerView operationRankList, categoryRankList;

    /**
     * Shared with the legend adapters, which read it when binding rows; it is refilled in place so
     * they always see the latest palette.
     */
    private List<Integer> sliceColors = new ArrayList<>();
    private TextView totalIncomeText, titleText1, noDataText;
    private LinearLayout chartLayout1, chartLayout2;
    private TextView emptyText1, emptyText2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_men_zhen_operation_pie;
    }

    /**
     * Shows the chart or the empty text depending on count, then writes the total with grouping
     * and two decimals, e.g. 12345.6 becomes "12,345.60". With count 0 the share test gives
     * Infinity for a positive value (true) and NaN for a zero value (false). A value that is not a
     * number throws NumberFormatException out of showCategoryPie, since nothing here catches it.
     */
    private PieData getCategoryPieData(List<OperationTotalCountInfo> listEntity, float count) {

        if (count == 0) {
            totalIncomeText.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
            emptyText2.setVisibility(View.VISIBLE);
            chartLayout2.setVisibility(View.GONE);
        } else {
            totalIncomeText.setVisibility(View.VISIBLE);
            chartLayout2.setVisibility(View.VISIBLE);
            emptyText2.setVisibility(View.GONE);
        }

        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        totalIncomeText.setText("总收入：" + df.format(count) + "（万）");

        ArrayList<PieEntry> entries = new ArrayList<>();

        // entry data flags whether the slice share is above 6%
        for (int i = 0; i < listEntity.size(); i++) {
            entries.add(new PieEntry(Float.parseFloat(listEntity.get(i).getValue()),
                    listEntity.get(i).getName(), Float.parseFloat(listEntity.get(i).getValue()) / count > 0.06));
        }

        // The label is empty because initPieChart disables the legend.
        PieDataSet set = new PieDataSet(entries, "");
        // Slices touch with no gap; a selected slice is pushed outward by 5dp.
        set.setSliceSpace(0f);
        set.setSelectionShift(5f);

        // add a lot of colors
        sliceColors.clear();
        sliceColors.addAll(getSliceColors());

        set.setColors(sliceColors);
        set.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(set);
        // Because the chart uses percent values, the formatter receives each slice's percentage,
        // not its raw value.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Same build as getCategoryPieData, except that a zero count writes a no-data message into the
     * shared totalIncomeText, and a non-zero count hides the two bound text views and leaves that
     * text alone; if showCategoryPie runs afterwards, its total text replaces the message.
     */
    private PieData getOperationPieData(List<OperationTotalCountInfo> listEntity, float count) {
        DecimalFormat df = new DecimalFormat("###,###,##0.00");

        if (count == 0) {
            totalIncomeText.setText("无统计数据");
            titleText1.setVisibility(View.GONE);
            emptyText1.setVisibility(View.VISIBLE);
            chartLayout1.setVisibility(View.GONE);
        } else {
            newmenzhenoperationpieTv1.setVisibility(View.GONE);
            newmenzhenoperationpieTv2.setVisibility(View.GONE);
            chartLayout1.setVisibility(View.VISIBLE);
            emptyText1.setVisibility(View.GONE);
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (OperationTotalCountInfo listBean : listEntity) {
            entries.add(new PieEntry(Float.parseFloat(listBean.getValue()),
                    listBean.getName(), Float.parseFloat(listBean.getValue()) / count > 0.06));
        }

        PieDataSet set = new PieDataSet(entries, "");
        set.setSliceSpace(0f);
        set.setSelectionShift(5f);

        // add a lot of colors
        sliceColors.clear();
        sliceColors.addAll(getSliceColors());

        set.setColors(sliceColors);
        set.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData data = new PieData(set);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }


    /**
     * Row colors come from sliceColors by position, wrapping around like the chart does when
     * there are more items than colors.
     */
    private void setupRankList(List<OperationTotalCountInfo> items, int type, RecyclerView rankList,
                               final PieChart pieChart) {
        rankList.setLayoutManager(new LinearLayoutManager(activity));
        rankList.setAdapter(new BaseRecyclerAdapter<OperationTotalCountInfo>(activity, items) {

            @Override
            protected void convert(RecyclerViewHolder holder, int position, OperationTotalCountInfo bean) {
                holder.getView(R.id.view).setBackgroundColor(sliceColors.get(position % sliceColors.size()));
                TextView textView = (TextView) holder.getView(R.id.tv_pie_item);
                if (items.size() != 0) {
                    textView.setText(items.get(position).getName());
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_pie_rank_top3;
            }
        });
    }

    /**
     * Concatenates five library palettes and holo blue in a fixed order, so slice i always gets
     * the same color; callers copy the result into the field.
     */
    private List<Integer> getSliceColors() {
        List<Integer> sliceColors = new ArrayList<>();
        for (int c : ColorTemplate.COLORFUL_COLORS)
            sliceColors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            sliceColors.add(c);
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            sliceColors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            sliceColors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            sliceColors.add(c);
        sliceColors.add(ColorTemplate.getHoloBlue());
        return sliceColors;
    }

    /**
     * Both calls pass true, so each chart draws a white hole with center text. The transparent
     * ring is hidden by zero alpha and radius, and the legend is off because the legend lists
     * replace it. Selecting a slice toasts its raw entry value, not the percentage, followed by
     * the 万 unit.
     */
    private void initPieChart(final PieChart pieChart, boolean isShowCenter) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        /**元素是否可以旋转*/
        pieChart.setRotationEnabled(false);
        pieChart.setExtraOffsets(0.f, 5.f, 5.f, 0.f);
        pieChart.setDrawHoleEnabled(isShowCenter);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(e.getY() + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        pieChart.setDrawCenterText(isShowCenter);
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.setTransparentCircleColor(DensityUtils.getColor(R.color.transparent));
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setTransparentCircleRadius(0f);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        // Initial 1400 ms reveal; the show methods animate again over 2000 ms when data arrives.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        /**设置区域实体标签是否可以绘制*/
        pieChart.setDrawEntryLabels(true);
    }

    /**
     * Only the two annotated views are bound; every other view is found here. Both charts are
     * configured before any data is set.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        totalIncomeText = view.findViewById(R.id.tv_total_income);
        chartLayout1 = view.findViewById(R.id.chart_layout1);
        pieChart1 = view.findViewById(R.id.pie_chart1);
        operationRankList = view.findViewById(R.id.ry_list);
        emptyText1 = view.findViewById(R.id.empty_text1);
        titleText1 = view.findViewById(R.id.title_text1);
        chartLayout2 = view.findViewById(R.id.chart_layout2);
        pieChart2 = view.findViewById(R.id.pie_chart2);
        categoryRankList = view.findViewById(R.id.ry_list_new);
        emptyText2 = view.findViewById(R.id.tv_empty_text2);
        noDataText = view.findViewById(R.id.no_data_text);
        initPieChart(pieChart1, true);
        initPieChart(pieChart2, true);

        operationRankView = view.findViewById(R.id.new_rank_list1);
        categoryRankView = view.findViewById(R.id.new_rank_list2);
        // Adds 2 pixels above every rank row except the first.
        operationRankView.addItemDecoration(new SpaceItemDecoration(2));
        categoryRankView.addItemDecoration(new SpaceItemDecoration(2));


    }

    /**
     * 手术分类排名
     */
    private RecyclerView categoryRankView;

    /**
     * 显示手术分类排名
     */
    public void showCategoryRank(List<OperationTotalCountInfo> data) {
        categoryRankView.setVisibility(View.VISIBLE);
        categoryRankView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,
                false));
        categoryRankView.setAdapter(new RankAdapter(data));
    }

    private Context context;

    /**
     * 手术排名列表
     */
    private RecyclerView operationRankView;

    /**
     * 显示手术名称排名
     */
    public void showOperationRank(List<OperationTotalCountInfo> data) {
        operationRankView.setVisibility(View.VISIBLE);
        operationRankView.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        operationRankView.setAdapter(new RankAdapter(data));

    }

    /**
     * Only rows after the first get a top offset, so gaps appear between rows and the first row
     * sits flush with the list's top.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) != 0)
                outRect.top = spacing;

        }

    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up only after a rebind.
     */
    private class RankAdapter extends RecyclerView.Adapter {

        private List<OperationTotalCountInfo> items;

        public RankAdapter(List<OperationTotalCountInfo> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast always succeeds because onCreateViewHolder creates only RankItemViewHolder.
            RankItemViewHolder itemViewHolder = (RankItemViewHolder) holder;
            itemViewHolder.bindData(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rank_list_new3, parent, false);
            return new RankItemViewHolder(itemView);
        }
    }

    private class RankItemViewHolder extends RecyclerView.ViewHolder {


        private TextView rankNumberText;
        private TextView rankNameText;
        private TextView rankValueText;

        public RankItemViewHolder(View itemView) {
            super(itemView);
            rankNumberText = this.itemView.findViewById(R.id.tv_rank_num);
            rankNameText = this.itemView.findViewById(R.id.tv_name);
            rankValueText = this.itemView.findViewById(R.id.tv_value);
        }

        /**
         * Ranks are 1-based. Amounts of 10000 or more are divided by 10000 and end in 万, e.g.
         * 25000 becomes "2.50万"; smaller ones end in 元, and because "###.00" has no required
         * integer digit, 0.5 becomes ".50元". A non-numeric value logs the exception and leaves the
         * value text unchanged.
         */
        public void bindData(List<OperationTotalCountInfo> value, int position) {
            DecimalFormat df = new DecimalFormat("###.00");
            rankNumberText.setText((position + 1) + "");
            rankNameText.setText(value.get(position).getName());
            try {
                float numberValue = Float.parseFloat(value.get(position).getValue());
                if (numberValue >= 10000) {
                    rankValueText.setText(df.format(numberValue / 10000f) + "万");
                } else {
                    rankValueText.setText(df.format(numberValue) + "元");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The center text uses no decimals, e.g. 1234.56 shows as "1,235". The legend list is built
     * only for non-empty data, so an empty result leaves the earlier list in place.
     */
    public void showOperationPie(List<OperationTotalCountInfo> data, float totalCount) {
        pieChart1.setData(getOperationPieData(data, totalCount));
        pieChart1.invalidate();
        DecimalFormat df = new DecimalFormat("###,###,##0");
        if (totalCount != 0) {
            pieChart1.setCenterText("手术总收入" + "\n" + df.format(totalCount) + "万");
        } else {
            pieChart1.setCenterText("无数据统计");
        }

        pieChart1.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        if (data.size() != 0) {
            setupRankList(data, 1, operationRankList, pieChart1);
        }
    }

    /**
     * Unlike the operation pie, the center text keeps two decimals, e.g. 1234.5 shows as
     * "1,234.50".
     */
    public void showCategoryPie(List<OperationTotalCountInfo> data, float totalCount) {
        pieChart2.setData(getCategoryPieData(data, totalCount));
        pieChart2.invalidate();

        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        if (totalCount != 0) {
            pieChart2.setCenterText("手术类别收入" + '\n' + df.format(totalCount) + "万");
        } else {
            pieChart2.setCenterText("无统计数据");
        }

        pieChart2.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        if (data.size() != 0) {
            setupRankList(data, 1, categoryRankList, pieChart1);
        }
    }
}
