/*
 * Renders an outpatient registration dashboard from lists pushed in by callers: two pie charts,
 * each with a matching colour-swatch list, and two bar charts with name labels on the x axis.
 * initView styles all four charts once. Afterwards setDeptTypeData, setLevelData, setDeptWorkData
 * and setDocWorkData each rebuild one chart's data from bean lists whose counts are numeric
 * strings. When a list signals no data, that chart's container is hidden and a title view is shown
 * instead. Both pie legend lists take swatch colours by row index from one shared colour list, so
 * slice order and row order must match.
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
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OutpatientGHtypeBean;
import com.hr.deanoffice.bean.OutpatientWorkBean;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MenZhenGHWorkFragment extends BaseFragment {
    @BindView(R.id.DeptTypePieChart)
    PieChart DeptTypePieChart;
    @BindView(R.id.LevelPieChart)
    PieChart LevelPieChart;
    @BindView(R.id.deptChart)
    CombinedChart deptChart;
    @BindView(R.id.docChart)
    CombinedChart docChart;
    @BindView(R.id.topPieLayout)
    LinearLayout topPieLayout;
    @BindView(R.id.deptTypePieLayout)
    LinearLayout deptTypePieLayout;
    @BindView(R.id.typeTitle)
    TextView typeTitle;
    @BindView(R.id.levelTitle)
    TextView levelTitle;
    @BindView(R.id.deptGHTitle)
    TextView deptGHTitle;
    @BindView(R.id.docGHTitle)
    TextView docGHTitle;
    @BindView(R.id.mGHType)
    TextView mGHType;
    @BindView(R.id.mDocLevel)
    TextView mDocLevel;
    @BindView(R.id.mDeptGH)
    TextView mDeptGH;
    @BindView(R.id.mDocGH)
    TextView mDocGH;
    @BindView(R.id.mTopRecy)
    RecyclerView mTopRecy;
    @BindView(R.id.mBottomRecy)
    RecyclerView mBottomRecy;
    @BindView(R.id.tv_work_total)
    TextView tv_work_total;

    /**
     * Both legend lists colour row i with entry i of this list, wrapping past its end like the
     * slices do. Only buildDeptTypePieData fills it, so setDeptTypeData must run before either
     * list binds, or the colour lookup throws.
     */
    private List<Integer> sliceColors = new ArrayList<>();
    private List<Integer> levelColors = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menzhengh;
    }

    /**
     * This only styles the charts; none has data until one of the public setters runs.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        stylePieChart(DeptTypePieChart, true);
        stylePieChart(LevelPieChart, true);
        //科室接待
        styleCombinedChart(deptChart);
        //医生接待
        styleCombinedChart(docChart);

    }

    /**
     * Each call replaces rv's layout manager and adapter, so a repeated load rebuilds the list
     * rather than updating it. Rows follow list order, the same order buildDeptTypePieData uses
     * for slices, so row i names slice i.
     */
    private void bindDeptTypeList(List<OutpatientGHtypeBean> list, RecyclerView rv, PieChart pieChart) {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<OutpatientGHtypeBean> adapter = new BaseRecyclerAdapter<OutpatientGHtypeBean>(activity, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, OutpatientGHtypeBean item) {
                // Wraps by the colour list's length, the same way the slices cycle through their
                // colours; with 26 colours, row 26 gets colour 0 again.
                holder.getView(R.id.iv_color).setBackgroundColor(sliceColors.get(position % sliceColors.size()));
                ((TextView) holder.getView(R.id.tv_name)).setText(list.get(position).getDoctorName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.recycler_item_menzhengh;
            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<OutpatientGHtypeBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHolder, OutpatientGHtypeBean item, int position) {
                // A tap passes the row position and its parsed count to the chart's setSelect,
                // then puts the name and raw count on two lines in the centre. A count string that
                // is not a number makes Float.parseFloat throw NumberFormatException.
                pieChart.setSelect(position, Float.parseFloat(item.getDoctorGzlNum()));
                pieChart.setCenterText(item.getDoctorName() + "\n" + item.getDoctorGzlNum());
            }
        });
    }

    /**
     * Each call builds a new list by joining five library palettes and the holo blue colour in a
     * fixed order. That fixed order is what lets slice colours and list swatches agree by index.
     */
    private List<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        return colors;
    }

    /**
     * Fills the dept-type pie and chooses whether its chart layout or its empty-state title is
     * visible. The zero check truncates totalNum to an int, so any total below 1, such as 0.5,
     * also counts as empty.
     */
    private PieData buildDeptTypePieData(List<OutpatientGHtypeBean> beans, float totalNum) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if ((int) totalNum == 0) {
            deptTypePieLayout.setVisibility(View.GONE);
            mGHType.setVisibility(View.GONE);
            typeTitle.setVisibility(View.VISIBLE);
            // The placeholder entry of value 1 keeps the data set non-empty while its layout is
            // hidden.
            entries.add(new PieEntry(1, "挂号量", true));
        } else {
            mGHType.setVisibility(View.VISIBLE);
            deptTypePieLayout.setVisibility(View.VISIBLE);
            typeTitle.setVisibility(View.GONE);
            for (OutpatientGHtypeBean bean : beans) {
                boolean inLarge = false;
                float value = Float.parseFloat(bean.getDoctorGzlNum());
                // The share of the total sets the flag stored as the entry's data. A count of "30"
                // out of 200 gives 0.15, above 0.1, so true; "20" gives exactly 0.1, so false.
                // Integer.parseInt throws on a count with a fraction, such as "3.5", even though
                // Float.parseFloat above accepts it.
                float large = Integer.parseInt(bean.getDoctorGzlNum()) / totalNum;
                if (large > 0.1)
                    inLarge = true;
                entries.add(new PieEntry(value, bean.getDoctorName(), inLarge));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        sliceColors.clear();
        // Refilled right after the clear, so repeated loads leave exactly one copy of the palette
        // and index i keeps the same colour for slices and legend rows.
        sliceColors.addAll(getColors());
        dataSet.setColors(sliceColors);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // stylePieChart turns on percent values, so this formatter receives each slice's
        // percentage rather than its raw count.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Same list setup as bindDeptTypeList, but for level beans. Its swatches also read
     * sliceColors, and they match these slices because getColors returns the same sequence that
     * list was filled from.
     */
    private void bindLevelList(List<OutpatientWorkBean> list, RecyclerView rv, PieChart pieChart) {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<OutpatientWorkBean> adapter = new BaseRecyclerAdapter<OutpatientWorkBean>(activity, list) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, OutpatientWorkBean item) {
                holder.getView(R.id.iv_color).setBackgroundColor(sliceColors.get(position % sliceColors.size()));
                ((TextView) holder.getView(R.id.tv_name)).setText(list.get(position).getDoctorName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.recycler_item_menzhengh;
            }
        };
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<OutpatientWorkBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHolder, OutpatientWorkBean item, int position) {
                pieChart.setSelect(position, Float.parseFloat(item.getDoctorGzlNum()));
                pieChart.setCenterText(item.getDoctorName() + "\n" + item.getDoctorGzlNum());
            }
        });
    }

    /**
     * Emptiness is detected differently from the dept-type builder: the sign here is a one-element
     * list whose count string is exactly "0". So "0.0", or a longer list of zeros, still draws
     * slices. This builder also shows the formatted total whenever totalNum is positive.
     */
    private PieData buildLevelPieData(List<OutpatientWorkBean> beans, float totalNum) {
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
        if (totalNum > 0) {
            tv_work_total.setVisibility(View.VISIBLE);
            // With grouping, a totalNum of 1234567 is written as 1,234,567; fractions are rounded
            // to whole numbers.
            tv_work_total.setText("总挂号量：" + decimalFormat.format(totalNum));
        } else {
            tv_work_total.setVisibility(View.GONE);
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (beans.size() == 1 && beans.get(0).getDoctorGzlNum().equals("0")) {
            topPieLayout.setVisibility(View.GONE);
            mDocLevel.setVisibility(View.GONE);
            levelTitle.setVisibility(View.VISIBLE);
            entries.add(new PieEntry(1, "挂号量", true));
        } else {
            topPieLayout.setVisibility(View.VISIBLE);
            mDocLevel.setVisibility(View.VISIBLE);
            levelTitle.setVisibility(View.GONE);
            for (OutpatientWorkBean bean : beans) {
                boolean inLarge = false;
                float value = Float.parseFloat(bean.getDoctorGzlNum());
                // Same 0.1 share rule as the dept-type pie. If totalNum is 0 while slices are
                // drawn, a non-zero count divides to Infinity and gives true, and "0" divides to
                // NaN and gives false.
                float large = Integer.parseInt(bean.getDoctorGzlNum()) / totalNum;
                if (large > 0.1)
                    inLarge = true;
                entries.add(new PieEntry(value, bean.getDoctorName(), inLarge));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        // A fresh palette in the same order as sliceColors, so the level list, which reads
        // sliceColors, shows the same colour per row as these slices.
        dataSet.setColors(getColors());

        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Bean i goes at x = i, the same index setXAxisLabels uses to pick bean i's name. Bars and
     * labels stay paired only while both lists are built from the same beans in the same order.
     */
    private BarData buildBarData(List<OutpatientWorkBean> beans) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            BarEntry barEntry = new BarEntry(i, Float.parseFloat(beans.get(i).getDoctorGzlNum()));
            barEntries.add(barEntry);
        }

        BaseDataSet<BarEntry> barDataSet = new BarDataSet(barEntries, "The year 2017");
        barDataSet.setColors(getColors());
        barDataSet.setDrawIcons(false);
        // The bars are drawn with this palette, each bar taking the colour at its index and
        // cycling when there are more bars than colours.
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        ArrayList dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        // Bars are half a unit wide and centred on whole x values. With the x axis starting at
        // -0.5, the first bar's left edge at -0.25 stays inside the chart.
        barData.setBarWidth(0.5f);
        return barData;
    }

    /**
     * Applied once per chart in initView. It sets only appearance and axes; data and x labels come
     * later from setDeptWorkData and setDocWorkData.
     */
    private void styleCombinedChart(CombinedChart chart) {
        chart.getDescription().setEnabled(true);
        chart.getDescription().setText("top10");
        chart.getDescription().setPosition(0, 0);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBarShadow(false); //启用/禁用此图表所有数据集的阴影绘制。


        CombinedChart.DrawOrder[] DrawOrder_ARRAY = new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        };
        // Bars are drawn before lines; both setters only ever supply bar data.
        chart.setDrawOrder(DrawOrder_ARRAY);  //设定默认行,条形图是第一个画
        chart.setScaleEnabled(false); //设定默认不进行缩放

        Legend legend = chart.getLegend(); //图例
        legend.setEnabled(false);

        AxisBase leftAxis = chart.getAxisLeft(); //绘图工作区左侧的值轴。
        leftAxis.setDrawGridLines(true);
        // Fixing the minimum at 0 makes bars rise from zero rather than from the lowest count.
        leftAxis.setAxisMinimum(0f); //修改此轴的最小值。

        AxisBase rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(20);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setSpaceMax(1f);
        // Granularity 1 limits labels to whole x values, one per bar index.
        xAxis.setGranularity(1f);

    }

    /**
     * The formatter reads the passed list on every draw, so later edits to that list show up
     * without installing a new formatter.
     */
    private void setXAxisLabels(CombinedChart chart, final ArrayList<String> labels) {
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values at or past the end get an empty label; with three names, a value of 3 or
                // more prints nothing.
                return value < labels.size() ? labels.get((int) value) : "";
            }
        });
    }

    /**
     * Kept as a field and cleared in place, so the formatter installed on deptChart always reads
     * the latest names.
     */
    final ArrayList<String> deptNames = new ArrayList<>();

    /**
     * The list must hold at least one bean, because its first element is read before anything
     * else. A first bean named "--" with count "0" means no data: the chart is hidden and its
     * title is shown. Any other first bean charts the whole list.
     */
    public void setDeptWorkData(List<OutpatientWorkBean> beans) {
        if (beans.get(0).getDoctorName().equals("--") && beans.get(0).getDoctorGzlNum().equals("0")) {
            deptChart.setVisibility(View.GONE);
            mDeptGH.setVisibility(View.GONE);
            deptGHTitle.setVisibility(View.VISIBLE);
        } else {
            deptChart.setVisibility(View.VISIBLE);
            mDeptGH.setVisibility(View.VISIBLE);
            deptGHTitle.setVisibility(View.GONE);
            //科室接待
            CombinedData data = new CombinedData();

            data.setData(buildBarData(beans));

            // Refilled in the same order as buildBarData's x indexes, so label i names bar i.
            deptNames.clear();
            for (OutpatientWorkBean bean : beans) {
                deptNames.add(bean.getDoctorName());
            }
            setXAxisLabels(deptChart, deptNames);
            deptChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
            // invalidate forces a redraw with the new data and labels.
            deptChart.setData(data);
            deptChart.invalidate();
        }
    }

    /**
     * Plays the same role for docChart's label formatter as deptNames does for deptChart.
     */
    final ArrayList<String> docNames = new ArrayList<>();

    /**
     * Mirrors setDeptWorkData for docChart, with the same "--"/"0" first-bean rule and the same
     * non-empty precondition.
     */
    public void setDocWorkData(List<OutpatientWorkBean> beans) {
        if (beans.get(0).getDoctorName().equals("--") && beans.get(0).getDoctorGzlNum().equals("0")) {
            docChart.setVisibility(View.GONE);
            mDocGH.setVisibility(View.GONE);
            docGHTitle.setVisibility(View.VISIBLE);
        } else {
            docChart.setVisibility(View.VISIBLE);
            mDocGH.setVisibility(View.VISIBLE);
            docGHTitle.setVisibility(View.GONE);

            //医生接待
            CombinedData data = new CombinedData();

            data.setData(buildBarData(beans));

            docNames.clear();
            for (OutpatientWorkBean bean : beans) {
                docNames.add(bean.getDoctorName());
            }
            setXAxisLabels(docChart, docNames);
            docChart.getAxisLeft().setValueFormatter(new TongForrmate(2));

            docChart.setData(data);
            docChart.invalidate();
        }
    }

    /**
     * Both callers pass true, which turns on the hole and the centre text together; false would
     * drop both.
     */
    private void stylePieChart(PieChart mChart, boolean hasDrawHole) {
        mChart.setUsePercentValues(true); //将 y 轴数据转入百分比
        mChart.getDescription().setEnabled(false); // 设置描述
        mChart.setRotationEnabled(false); //启用或禁用通过触摸旋转图表。
        mChart.setExtraOffsets(0, 5, 5, 0); //DP

        mChart.setDrawHoleEnabled(hasDrawHole);
        mChart.setHoleColor(Color.WHITE);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The toast shows the tapped slice's raw entry value plus a suffix, not the
                // percentage drawn on the slice.
                ToastUtils.show(e.getY() + "例");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mChart.setDrawCenterText(hasDrawHole); //绘制一行或多行中心文本。

        mChart.setDrawSlicesUnderHole(false); //所有形成的图表，切片在孔下绘制。

        mChart.setTransparentCircleColor(DensityUtils.getColor(R.color.colorWhite)); //在饼图和孔之间设置一个透明圈的颜色。
        // With alpha 0 and radius 0, no ring is drawn between the slices and the hole, so the
        // colour set above has no visible effect.
        mChart.setTransparentCircleAlpha(0); //设置孔后面透明圆的alpha，0 = 透明
        mChart.setTransparentCircleRadius(0); //设置孔后面的透明圆半径

        mChart.getLegend().setEnabled(false); //侧边图例不显示

        // This first animation runs at styling time; each data load starts its own animation
        // again.
        mChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        mChart.setDrawEntryLabels(true);
    }

    /**
     * 饼状图显示科室接待量
     */
    public void setDeptTypeData(List<OutpatientGHtypeBean> list, String businessType, float totalNum) {
        DeptTypePieChart.setData(buildDeptTypePieData(list, totalNum));
        DeptTypePieChart.invalidate();
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
        // Each load resets the centre text to the total, replacing any name left there by a row
        // tap; 12345.0 appears as "12,345" under the label line.
        DeptTypePieChart.setCenterText("总挂号量\n" + decimalFormat.format(totalNum));
        DeptTypePieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        // The list is bound from the same beans, in the same order as the slices, so a row tap
        // selects the matching slice index.
        bindDeptTypeList(list, mTopRecy, DeptTypePieChart);
    }

    /**
     * Same flow as setDeptTypeData, applied to the level pie and the bottom list. The total line
     * above the chart is also set inside buildLevelPieData.
     */
    public void setLevelData(List<OutpatientWorkBean> list, String businessType, float totalNum) {
        LevelPieChart.setData(buildLevelPieData(list, totalNum));
        LevelPieChart.invalidate();
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
        // Replaces any name left in the centre by a row tap with the freshly formatted total.
        LevelPieChart.setCenterText("总挂号量\n" + decimalFormat.format(totalNum));
        LevelPieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        bindLevelList(list, mBottomRecy, LevelPieChart);
    }

}
