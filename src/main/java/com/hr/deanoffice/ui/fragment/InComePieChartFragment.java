/*
 * Shows an income breakdown as a pie chart with a horizontal legend list and a separate two-column
 * table of amounts. showPieData refreshes the shared infos list and builds slice data, which also
 * refills the colors field. It then wires slice selection so the chart centre shows the chosen
 * item and its amount. setupLegendList reads those same colors and infos so legend rows line up
 * with slices. showTableData fills the table independently, and chart styling is applied once in
 * initView before any data arrives.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InComePieChartFragment extends BaseFragment {
    @BindView(R.id.mTopPieChart)
    PieChart mTopPieChart;
    @BindView(R.id.header_top_line)
    View headerTopLine;
    @BindView(R.id.header_bottom_line)
    View headerBottomLine;
    @BindView(R.id.mGridRecy)
    RecyclerView mGridRecy;
    @BindView(R.id.mNodataText)
    TextView mNodataText;
    @BindView(R.id.mTableTitle)
    LinearLayout mTableTitle;
    @BindView(R.id.mTopRecy)
    RecyclerView mTopRecy;
    @BindView(R.id.mTopLin)
    LinearLayout mTopLin;

    /**
     * Palette shared between buildPieData, which refills it, and the legend adapter, which reads
     * it by position; it stays empty until the first buildPieData call.
     */
    private List<Integer> colors = new ArrayList<Integer>();

    /**
     * Scales the amount to the largest unit it reaches and keeps two decimals with comma grouping:
     * 25,000,000 gives 2.50千万, 1,500,000 gives 1.50百万, 15,000 gives 1.50万 and 820 gives 820.00元.
     * Amounts below 10,000, negatives included, take the last branch unscaled.
     */
    private String formatMoney(float money) {
        String value;
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        if (money >= 1.0E7f) {
            value = df.format(money / 1.0E7f) + "千万";
        } else if (money < 1.0E7f && money >= 1.0E6f) {
            value = df.format(money / 1.0E6f) + "百万";
        } else if (money < 1.0E6f && money >= 1.0E4f) {
            value = df.format(money / 1.0E4f) + "万";
        } else {
            value = df.format(money) + "元";
        }
        return value;
    }

    /**
     * Makes one slice per item in list order, sized by the absolute amount, so a negative amount
     * still draws as a positive slice. The total divides the share test, so callers must pass a
     * non-zero total. Example: value -300 with total 5000 gives slice size 300, and 300 / 5000 =
     * 0.06 is above 0.05.
     */
    private PieData buildPieData(List<InComeInfo> inComeInfos, float inComeTotal) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Declared outside the loop because the for update clause, which adds the entry, runs
        // after the body has fetched the next item into this variable, so each item is added once,
        // right after it is read.
        InComeInfo inComeInfo;
        // The flag marks slices larger than 5% of the total
        for (Iterator iterator = inComeInfos.iterator(); iterator.hasNext(); entries.add(new PieEntry(Math.abs(inComeInfo.getValue()), inComeInfo.getClassType(), Math.abs(inComeInfo.getValue()) / inComeTotal > 0.05d)))
            inComeInfo = (InComeInfo) iterator.next();
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0.0f);
        dataSet.setSelectionShift(5.0f);
        // Cleared and refilled on every build so the legend, which indexes this same list, sees
        // exactly the palette given to the data set.
        this.colors.clear();
        this.colors.addAll(getPieColors());
        // The data set picks each slice color by index, wrapping around the list when slices
        // outnumber colors.
        dataSet.setColors(this.colors);
        dataSet.setDrawValues(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // Because configureChart enables percent values, the numbers drawn inside slices are
        // shares of the chart total, passed through PercentFormatter.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Builds one horizontal legend row per item, colored by position modulo the palette size. This
     * matches how the data set assigns slice colors, and clicking a row selects the matching
     * slice.
     */
    private void setupLegendList(final List<InComeInfo> inComeLegendInfos, int type, RecyclerView recyclerView, final PieChart mchart) {
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        BaseRecyclerAdapter<InComeInfo> adapter = new BaseRecyclerAdapter<InComeInfo>(activity, inComeLegendInfos) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, InComeInfo inComeInfo) {
                holder.getView(R.id.legend_img).setBackgroundColor(InComePieChartFragment.this.colors.get(position % InComePieChartFragment.this.colors.size()));
                ((TextView) holder.getView(R.id.txt)).setText(InComePieChartFragment.this.infos.get(position).getName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.final_report_layout_legend_item;
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<InComeInfo>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, InComeInfo inComeInfo, int position) {
                // Zero-amount rows are ignored on click, so the current selection and centre text
                // stay unchanged.
                if (inComeInfo.getValue() != 0.0f) {
                    mchart.setSelect(position, inComeInfo.getValue());
                    mchart.setCenterText(inComeInfo.getName() + "\n" + InComePieChartFragment.this.formatMoney(inComeInfo.getValue()));
                }
            }
        });
    }

    /**
     * Concatenates six library palettes and then holo blue into one list. The order fixes which
     * color each slice index receives, so reordering these blocks recolors the chart.
     */
    private List<Integer> getPieColors() {
        ArrayList<Integer> colors3 = new ArrayList<>();
        int[] palette = ColorTemplate.pieColors;
        int paletteLength = palette.length;
        int index = 0;
        while (index < paletteLength) {
            colors3.add(Integer.valueOf(palette[index]));
            index++;
        }
        int index2 = 0;
        int[] palette2 = ColorTemplate.COLORFUL_COLORS;
        int paletteLength2 = palette2.length;
        while (index2 < paletteLength2) {
            colors3.add(Integer.valueOf(palette2[index2]));
            index2++;
        }
        int index3 = 0;
        int[] palette3 = ColorTemplate.VORDIPLOM_COLORS;
        int paletteLength3 = palette3.length;
        while (index3 < paletteLength3) {
            colors3.add(Integer.valueOf(palette3[index3]));
            index3++;
        }
        int index4 = 0;
        int[] palette4 = ColorTemplate.LIBERTY_COLORS;
        int paletteLength4 = palette4.length;
        while (index4 < paletteLength4) {
            colors3.add(Integer.valueOf(palette4[index4]));
            index4++;
        }
        int index5 = 0;
        int[] palette5 = ColorTemplate.PASTEL_COLORS;
        int paletteLength5 = palette5.length;
        while (index5 < paletteLength5) {
            colors3.add(Integer.valueOf(palette5[index5]));
            index5++;
        }
        int index6 = 0;
        int[] palette6 = ColorTemplate.JOYFUL_COLORS;
        int paletteLength6 = palette6.length;
        while (index6 < paletteLength6) {
            colors3.add(Integer.valueOf(palette6[index6]));
            index6++;
        }
        colors3.add(Integer.valueOf(ColorTemplate.getHoloBlue()));
        return colors3;
    }

    /**
     * isShow switches the centre hole and its text together; initView passes true, which the
     * centre captions set in showPieData depend on. The built-in legend is off because
     * setupLegendList draws its own, and the transparent ring is hidden by zero alpha and zero
     * radius.
     */
    private void configureChart(PieChart pieChart, boolean isShow) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(true);
        pieChart.setExtraOffsets(0f, 5f, 5f, 0f);
        pieChart.setDrawHoleEnabled(isShow);
        pieChart.setNoDataText(DensityUtils.getString(R.string.no_data));
        pieChart.setNoDataTextColor(DensityUtils.getColor(R.color.chart_title));
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawCenterText(isShow);
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.setTransparentCircleColor(DensityUtils.getColor(R.color.pie_chart_greywhite));
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setTransparentCircleRadius(0f);
        Legend mlegend = pieChart.getLegend();
        mlegend.setEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.setDrawEntryLabels(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inhcome_pie;
    }

    /**
     * Copy of the last list accepted by showPieData; the legend adapter takes row names from it by
     * position.
     */
    private List<InComeInfo> infos = new ArrayList<>();

    public InComePieChartFragment() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        configureChart(mTopPieChart, true);
    }

    /**
     * An empty list hides the table header and both divider lines but still installs an adapter,
     * so the grid shows no rows rather than stale ones. Each call creates a fresh two-column
     * layout manager and adapter.
     */
    public void showTableData(List<InComeInfo> tableList, String category) {
        if (tableList.size() < 1) {
            mTableTitle.setVisibility(View.GONE);
            headerBottomLine.setVisibility(View.GONE);
            headerTopLine.setVisibility(View.GONE);
        } else {
            mTableTitle.setVisibility(View.VISIBLE);
            headerBottomLine.setVisibility(View.VISIBLE);
            headerTopLine.setVisibility(View.VISIBLE);
        }
        this.mGridRecy.setLayoutManager(new GridLayoutManager(activity, 2));
        BaseRecyclerAdapter<InComeInfo> InComeAdapterzhu
                = new BaseRecyclerAdapter<InComeInfo>(activity, tableList) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, InComeInfo inComeInfo) {
                holder.setText(R.id.typeName, inComeInfo.getName());
                holder.setText(R.id.totalPrice, formatMoney(inComeInfo.getValue()));
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_mgr_incomepie;
            }
        };
        mGridRecy.setAdapter(InComeAdapterzhu);
    }

    /**
     * An empty list or a zero total shows the no-data text and hides the chart and legend; the
     * zero check also guards the division in buildPieData. Otherwise infos is refreshed before the
     * legend is built, so the legend reads the new names.
     */
    public void showPieData(final List<InComeInfo> list, String category, float totalPie) {
        if (list.size() < 1 || totalPie == 0) {
            mTopPieChart.setVisibility(View.GONE);
            mNodataText.setVisibility(View.VISIBLE);
            mTopLin.setVisibility(View.GONE);
        } else {
            mTopPieChart.setVisibility(View.VISIBLE);
            mNodataText.setVisibility(View.GONE);
            mTopLin.setVisibility(View.VISIBLE);
            infos.clear();
            infos.addAll(list);
            PieData data = buildPieData(list, totalPie);
            this.mTopPieChart.setData(data);
            mTopPieChart.invalidate();
            this.mTopPieChart.setCenterText("总收入\n" + formatMoney(totalPie));
            this.mTopPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
            final float finalTotal = totalPie;
            this.mTopPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // For a pie chart the highlight's x is the slice index, which equals the list
                    // index because buildPieData keeps list order; e.getY() is the absolute slice
                    // value.
                    InComePieChartFragment.this.mTopPieChart.setCenterText(list.get((int) h.getX()).getClassType() + "\n" + InComePieChartFragment.this.formatMoney(e.getY()));
                }

                @Override
                public void onNothingSelected() {
                    // Restores a total caption using the total captured when this listener was
                    // created.
                    InComePieChartFragment.this.mTopPieChart.setCenterText("医院总收入\n" + InComePieChartFragment.this.formatMoney(finalTotal));
                }
            });
            // Runs after setData, so the colors field already holds this data set's palette.
            setupLegendList(list, 1, this.mTopRecy, this.mTopPieChart);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
