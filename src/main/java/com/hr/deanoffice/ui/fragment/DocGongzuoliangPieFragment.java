/*
 * Shows per-doctor workload as a pie chart with a matching coloured name list, plus a grouped bar
 * chart with two bars per doctor. initView puts both sections into their no-data state and creates
 * the shared colors list, so it must run before showPieChart or showBarChart. showPieChart builds
 * the pie through setupPieChart and createPieData, then setupPieList, which colours each row from
 * the palette that createPieData has just refilled. showBarChart builds the bars through
 * setupBarChart and createBarData, leaving out entries whose doctor code is "其他", and sets an
 * x-axis formatter that skips those entries the same way.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GongzuoLiangInfo;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DocGongzuoliangPieFragment extends BaseFragment {

    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.top_no_data)
    TextView mTopNoData;
    @BindView(R.id.top_recy)
    RecyclerView topRecy;
    @BindView(R.id.bottom_NoData)
    TextView mBottomNoData;
    @BindView(R.id.pie_Layout)
    LinearLayout mPieLayout;
    @BindView(R.id.bottom_text)
    LinearLayout mBottomText ;
    /**
     * Palette shared by pie slices and list rows. createPieData refills this same list object, so
     * rows and slices keep matching colours across repeated calls.
     */
    private List<Integer> colors;
    /**
     * Groups thousands and drops decimals, so 12345.6 formats as "12,346".
     */
    final DecimalFormat numberFormat = new DecimalFormat("###,###,##0");
    List<GongzuoLiangInfo> items = new ArrayList<>();

    /**
     * Builds two bar series from the same filtered entries: getValue in the first and getNum
     * scaled by 100 in the second. Both lists grow together, so they always have the same length.
     */
    private BarData createBarData(List<GongzuoLiangInfo> infos) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<BarEntry> barEntries2 = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            // The x value is the list index i here, but groupBars renumbers the groups
            // consecutively, so the x-axis formatter counts only the entries that get bars.
            if (!"其他".equals(infos.get(i).getDoctorCode())){
                barEntries.add(new BarEntry(i, infos.get(i).getValue()));
                // Scaling by 100 lets the count series share the left axis with the value series.
                // A num of 3 becomes a bar of height 300, and the label formatter below turns it
                // back into "3".
                barEntries2.add(new BarEntry(i, infos.get(i).getNum()*100));
            }
        }
        //设置样式
        BarDataSet barDataSet = new BarDataSet(barEntries, "BarDataSet1");
        barDataSet.setColors(buildColorList());
        barDataSet.setDrawIcons(true);
        barDataSet.setColor(Color.rgb(121, 194, 245));
        barDataSet.setValueFormatter(new TongForrmate(1));
        BarDataSet barDataSet2 = new BarDataSet(barEntries2, "BarDataSet2");
        barDataSet2.setColors(buildColorList());
        barDataSet2.setDrawIcons(true);
        barDataSet2.setColors(new int[]{Color.rgb(255, 184, 60)});
        barDataSet2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The int cast truncates, so a scaled value of 350 is labelled "3".
                return  (int)(value / 100)+"";
            }
        });
        // The axis ends half a unit past the last group; with 4 bar groups the maximum is 3.5.
        // Both lists have the same size, so this line and the next give the same value.
        mBarChart.getXAxis().setAxisMaximum(barEntries.size() - 1 + 0.5f);
        mBarChart.getXAxis().setAxisMaximum(barEntries2.size() - 1 + 0.5f);
        mBarChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        mBarChart.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Right-axis labels undo the ×100 scaling; a tick at 1500 reads "15人次".
                return numberFormat.format((int) (value / 100))+"人次";
            }
        });

        //最终形成数据
        BarData barData = new BarData(barDataSet,barDataSet2);
        barData.setValueTextSize(10);
        // With two sets, each group is 2 × (0.3 + 0) + 0.4 = 1.0 wide. Groups starting at -0.5
        // therefore centre group k on x = k, which is the integer the x-axis formatter maps back
        // to a name.
        barData.setBarWidth(0.3f);
        barData.groupBars(-0.5f, 0.4f, 0);
        return barData;
    }

    /**
     * Row i takes colour i from colors, which createPieData fills. That call must come first. Rows
     * past the palette wrap around like the slices do.
     */
    private void setupPieList(List<GongzuoLiangInfo> list, int type, RecyclerView recyclerView, final PieChart chart) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<GongzuoLiangInfo> adapter = new BaseRecyclerAdapter<GongzuoLiangInfo>(activity,list) {

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_top_work;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, GongzuoLiangInfo data) {
                holder.getView(R.id.canvasView).setBackgroundColor(colors.get(position % colors.size()));
                ((TextView) holder.getView(R.id.name)).setText(list.get(position).getDoctorCode());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<GongzuoLiangInfo>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, GongzuoLiangInfo item, int position) {
                if (item.getValue()!=0){
                    chart.setSelect(position,item.getValue());
                    chart.setCenterText((item.getDoctorCode() != null ? item.getDoctorCode() : "") + "\n" + numberFormat.format(item.getNum()) + "人次");

                }
            }
        });
    }

    /**
     * Each slice's value is the absolute num. Its data object is a Boolean that is true when the
     * slice's share of totals exceeds 6%, so 7 of 100 gives true and 5 of 100 gives false. With
     * totals of 0, a nonzero num gives Infinity (true) and a zero num gives NaN (false).
     */
    private PieData createPieData(List<GongzuoLiangInfo> pieInfos, float totals) {
        ArrayList<PieEntry> entries1 = new ArrayList<PieEntry>();
        for (GongzuoLiangInfo dishes : pieInfos) {
            entries1.add(new PieEntry(((float) Math.abs(dishes.getNum())), dishes.getDoctorCode(),
                    (Math.abs(dishes.getNum()) / totals > 0.06)));
        }
        PieDataSet dataSet = new PieDataSet(entries1, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        // Clearing before refilling stops the palette growing on each call. The adapter in
        // setupPieList indexes into this same object.
        colors.clear();
        colors.addAll(buildColorList());
        dataSet.setColors(colors);
        dataSet.setDrawValues(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    /**
     * Returns a fresh list each call, concatenating the template palettes in a fixed order and
     * ending with holo blue. Slice i and row i both take entry i, wrapping when there are more
     * entries than colours.
     */
    private List<Integer> buildColorList() {
        List<Integer> colorList = new ArrayList<>();
        for (int c : ColorTemplate.pieColors) {
            colorList.add(c);
        }
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colorList.add(c);
        }
        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colorList.add(c);
        }
        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colorList.add(c);
        }
        for (int c : ColorTemplate.PASTEL_COLORS) {
            colorList.add(c);
        }
        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colorList.add(c);
        }
        colorList.add(ColorTemplate.getHoloBlue());
        return colorList;
    }



    /**
     * Sets up axes and interaction only; the data and the axis formatters are applied afterwards
     * by createBarData and showBarChart.
     */
    private void setupBarChart() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);//是否开启描述文字
        mBarChart.setMaxVisibleValueCount(60);//设置一个值的最大数量 b必须打开setDrawValues（布尔值）功能。如果超过此最大数需要将它们全部显示，就禁用该值
        mBarChart.setPinchZoom(false);//设置缩放
        mBarChart.setDrawGridBackground(false);//是否显示表格颜色
        mBarChart.setScaleEnabled(false);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置
        xAxis.setDrawGridLines(false);//绘制网格线
        xAxis.setGranularity(1f);//最小间隔


        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);//最大值好其它线条的间距
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineWidth(1f);//设置一个尺寸在dp的轴线
        // The left axis starts at zero, so the shortest bar is drawn from the baseline.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        Legend l = mBarChart.getLegend();
        l.setEnabled(false);
    }

    private void setupPieChart(PieChart chart, boolean showHoleEnabled) {
        // In percent mode the chart shows slice values as shares of the whole, which the
        // PercentFormatter set in createPieData then renders.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setRotationEnabled(false);
        chart.setExtraOffsets(0f,5f,5f,0f);
        // The hole and the centre text are switched together, because the centre text is drawn
        // inside the hole.
        chart.setDrawHoleEnabled(showHoleEnabled);
        chart.setHoleColor(Color.WHITE);
        chart.setDrawCenterText(showHoleEnabled);
        chart.setDrawSlicesUnderHole(false);
        chart.setTransparentCircleColor(DensityUtils.getColor(R.color.colorWhite));
        // Zero alpha and zero radius together hide the translucent ring around the hole.
        chart.setTransparentCircleAlpha(0);
        chart.setTransparentCircleRadius(0f);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        chart.setDrawEntryLabels(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_tabs_inner;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Created here because createPieData clears and refills it; calling showPieChart before
        // initView would hit a null list.
        colors = new ArrayList<>();
        mPieLayout.setVisibility(View.GONE);
        mTopNoData.setVisibility(View.VISIBLE);
        mBarChart.setVisibility(View.GONE);
        mBottomNoData.setVisibility(View.VISIBLE);
        mBottomText.setVisibility(View.GONE);
    }

    /**
     * pie chart
     */
    public void showPieChart(final List<GongzuoLiangInfo> list, final float totals) {
        // An empty list or a zero total shows the placeholder, but the chart and list below are
        // still rebuilt with the given data.
        if (list.size()<1 || totals == 0){
            mPieLayout.setVisibility(View.GONE);
            mTopNoData.setVisibility(View.VISIBLE);
        }else{
            mPieLayout.setVisibility(View.VISIBLE);
            mTopNoData.setVisibility(View.GONE);
        }
        setupPieChart(mPieChart, true);
        PieData pieData = createPieData(list, totals);
        mPieChart.setData(pieData);
        mPieChart.invalidate();
        setupPieList(list, 1, topRecy, mPieChart);
        // The default centre text shows the overall total, truncated to an int.
        mPieChart.setCenterText("总人次：\n" + (int)totals+ "人次");
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // On a pie chart the highlight's x is the slice index, so it picks the list item
                // at the same position. The centre shows that item's code and the slice value
                // e.getY(), which is the absolute num.
                mPieChart.setCenterText(list.get((int)h.getX()).getDoctorCode() == null?"":list.get((int)h.getX()).getDoctorCode() + "\n" +(int) e.getY() + "人次");
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection restores the total shown before any tap.
                mPieChart.setCenterText("总人次：\n" + (int)totals + "人次");
            }
        });

    }

    /**
     * 展示图表
     *
     * @param infos
     */
    public void showBarChart(final List<GongzuoLiangInfo> infos) {
        // An empty list hides the chart and its legend row, but the chart is still set up with
        // empty data.
        if (infos.size()<1){
            mBarChart.setVisibility(View.GONE);
            mBottomNoData.setVisibility(View.VISIBLE);
            mBottomText.setVisibility(View.GONE);
        }else{
            mBarChart.setVisibility(View.VISIBLE);
            mBottomNoData.setVisibility(View.GONE);
            mBottomText.setVisibility(View.VISIBLE);
        }
        setupBarChart();
        BarData data = createBarData(infos);
        mBarChart.setData(data);
        mBarChart.invalidate();

        // Maps an x value k to the k-th entry that is not "其他". For [A, 其他, B], x = 1 skips A
        // (count 1 → 0), skips 其他 without counting it, and returns B.
        mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values at or beyond the full list size have no entry, so they get a blank label.
                if (value>=infos.size()){
                    return "";
                }
                int index = (int) value;
                for (GongzuoLiangInfo info : infos) {
                    if (!"其他".equals(info.getDoctorCode()) && index-- == 0) {
                        return info.getDoctorCode()==null?"":info.getDoctorCode();
                    }
                }
                return "";
            }
        });

    }

}
