/*
 * Draws two combined bar-and-line charts of inpatient income: the top chart for same-period
 * comparison and the bottom one for period-on-period comparison, each with its own title and
 * no-data placeholder. initView styles both charts through setupChart and then shows the
 * placeholders, so the charts stay hidden until showTongData or showHuanData receives a list. Each
 * of those builds a CombinedData from that list via createBarData and createLineData, sets axis
 * limits and labels, switches visibility and installs a tap listener that toasts the percent
 * change against the previous item. clearChartData empties the charts in place between loads.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.InComeInfo;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InpatieBarFragment extends BaseFragment {

    @BindView(R.id.combineChart_top)
    CombinedChart mTopChart;
    @BindView(R.id.combineChart_bottom)
    CombinedChart mBottomChart;
    @BindView(R.id.text_chart_inpatient_huan)
    TextView mHuan;
    @BindView(R.id.text_chart_inpatient_tong)
    TextView mTong;
    @BindView(R.id.text_chart_huanData)
    TextView mHuanNoData;
    @BindView(R.id.text_chart_tong)
    TextView mTongNodata;
    /**
     * Period type last passed to showHuanData, which also uses it to pick the bottom chart's title
     * and its x-axis label formatter.
     */
    private int periodType;




    @Override
    protected int getLayoutId() {
        return R.layout.layout_bar_chart;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Both charts get identical styling and an empty CombinedData before any real data
        // arrives.
        setupChart(mTopChart);
        setupChart(mBottomChart);

        // Both charts start hidden with both placeholders shown until a show method finds non-zero
        // data.
        showNoData();

    }

    /**
     * 生成一个数据
     */
    private BarData createBarData(List<InComeInfo> incomeList, int type) {

        // One bar per list item, with x equal to the item's index, so x 0 is the first item and
        // the labels built from nameArray line up by index.
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < incomeList.size(); i++) {

            float val = incomeList.get(i).getValue();
            values.add(new BarEntry(i, val));

        }

        BarDataSet set1;

        // type 1 labels the set 同比 and any other value 环比; the legend is disabled in setupChart,
        // so the label is not drawn.
        set1 = new BarDataSet(values, type==1?"同比":"环比");
        set1.setColors(buildColorList());
        set1.setDrawIcons(false);

        set1.setColors(ColorTemplate.MATERIAL_COLORS);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);


        BarData data = new BarData(dataSets);
        data.setDrawValues(false);
        data.setValueTextSize(10);
        // Width 0.5 in a one-unit slot leaves half of each slot as a gap between bars.
        data.setBarWidth(0.5f);

        // Extends the x axis half a unit past the last bar to match the -0.5 minimum set in
        // setupChart; with six items the range is -0.5 to 5.5, so the edge bars are not clipped.
        // type 1 targets the top chart and any other value the bottom one.
        if(type==1){
            mTopChart.getXAxis().setAxisMaximum(values.size() - 1 + 0.5f);
        }else {
            mBottomChart.getXAxis().setAxisMaximum(values.size() - 1 + 0.5f);
        }

        return data;
    }

    /**
     * Builds the line layer from exactly the first six items, so the list must hold at least six
     * or get throws IndexOutOfBoundsException; items past the sixth get bars but no line points.
     */
    private LineData createLineData(List<InComeInfo> incomeList) {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<>();
        for (int index = 0; index < 6; index++) {
            entries.add(new Entry(index, incomeList.get(index).getValue()));
        }
        Logger2.log("111111", "" + entries.size());
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(0xFF68AEAA);
        set.setLineWidth(1f);
        set.setCircleColor(0xFF68AEAA);
        set.setCircleRadius(3f);
        set.setDrawFilled(false);
        set.setFillColor(0xFF68AEAA);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.BLACK);
        // Point labels use the same TongForrmate(1) formatter that the show methods set on the
        // left axis.
        set.setValueFormatter(new TongForrmate(1));

        // Plots against the left axis, the only Y axis that setupChart leaves enabled.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.addDataSet(set);
        return d;
    }

    public void showHuanData(int periodType, List<InComeInfo> incomeList) {

        this.periodType=periodType;

        // minv starts at 0, so the axis minimum stays 0 when all values are non-negative and
        // becomes the lowest value otherwise; for 5, -3, 8 it becomes -3.
        float minv=0;
        float sum=0;
        for(InComeInfo ma:incomeList){
           sum+=Math.abs(ma.getValue());
        }
        // An empty list, or one whose absolute values sum to 0, counts as no data, so an all-zero
        // list shows the placeholder instead of a flat chart.
        if(incomeList.size()<1||sum==0){
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);

            mHuanNoData.setVisibility(View.VISIBLE);

        }else {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);

            mHuanNoData.setVisibility(View.GONE);

            CombinedData data = new CombinedData();

            // Passing 2 makes createBarData set the bottom chart's x-axis maximum.
            data.setData(createBarData(incomeList, 2));
            data.setData(createLineData(incomeList));
            List<String> nameArray = new ArrayList<>();
            for(InComeInfo mbean:incomeList){
                nameArray.add(mbean.getName());
                if(mbean.getValue()< minv){
                    minv = mbean.getValue();
                }
            }

            mBottomChart.getAxisLeft().setAxisMinimum(minv);
            mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
            mBottomChart.getXAxis().setValueFormatter(new DateForrmate(periodType, nameArray, 2));

            // The data is set before invalidate and animateY, so the redraw and the 2.5-second
            // animation use the new values.
            mBottomChart.setData(data);
            mBottomChart.invalidate();

            mBottomChart.animateY(2500);


            // periodType 1 also hides the top chart and its title; a value other than 1, 2 or 3
            // leaves the previous title text in place.
            switch (periodType){
                case 1:
                    mTopChart.setVisibility(View.GONE);
                    mTong.setVisibility(View.GONE);

                    mHuan.setText("住院总收入六年环比(单位:万)");

                    break;
                case 2:

                    mHuan.setText("住院总收入六月环比(单位:万)");

                 break;
                case 3:

                    mHuan.setText("住院总收入六日环比(单位:万)");

                    break;
            }
            //点线条
            mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {

                    // The x value is the item index from createBarData and createLineData, so x -
                    // 1 is the previous item; index 0 has no predecessor, and a tapped value of
                    // zero gives no toast.
                    int x = (int) e.getX();
                    if (x == 0||e.getY()==0) {
                        return;
                    }
                    // A zero previous value would divide by zero, so no toast is shown.
                    if(incomeList.get(x - 1).getValue()==0){
                        return;
                    }
                    // Percent change from the previous item: previous 200 and tapped 250 give (250
                    // - 200) / 200 * 100 = 25, shown as 增长25.00%; a tapped 150 gives -25, shown as
                    // 下降25.00%, because the sign picks the wording and Math.abs drops the minus.
                    float v = (e.getY() - incomeList.get(x-1).getValue()) / incomeList.get(x-1).getValue() * 100;

                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    if (v >= 0) {
                        ToastUtils.show("同比增长" + decimalFormat.format(Math.abs(v)) + "%");
                    } else {
                        ToastUtils.show("同比下降" + decimalFormat.format(Math.abs(v)) + "%");
                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });

        }
    }

    /**
     * Same flow as showHuanData but for the top chart; type is not stored in periodType, and only
     * types 2 and 3 set the title text.
     */
    public void showTongData(int type, List<InComeInfo> incomeList) {
        float minv=0;
        float sum=0;
        for(InComeInfo ma:incomeList){
            sum+=Math.abs(ma.getValue());
        }
        // The same empty or all-zero rule as the bottom chart decides between the placeholder and
        // the chart.
        if(incomeList.size()<1||sum==0){
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);

            mTongNodata.setVisibility(View.VISIBLE);

        }else {
            mTong.setVisibility(View.VISIBLE);
            mTopChart.setVisibility(View.VISIBLE);

            mTongNodata.setVisibility(View.GONE);

            CombinedData data = new CombinedData();

            // CombinedData keeps line and bar layers in separate slots, so the order of these two
            // calls does not change the drawing; the bars-under-lines order comes from setupChart.
            data.setData(createLineData(incomeList));
            data.setData(createBarData(incomeList, 1));

            List<String> nameArray = new ArrayList<>();
            for(InComeInfo mbean:incomeList){
                nameArray.add(mbean.getName());
                if(mbean.getValue()< minv){
                    minv = mbean.getValue();
                }
            }

            mTopChart.getAxisLeft().setAxisMinimum(minv);
            mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
            // The final 1 here and 2 in showHuanData tell DateForrmate which chart it is
            // labelling.
            mTopChart.getXAxis().setValueFormatter(new DateForrmate(type, nameArray, 1));

            mTopChart.setData(data);
            mTopChart.invalidate();

            mTopChart.animateY(2500);


            switch (type){
                case 2:

                    mTopChart.setVisibility(View.VISIBLE);
                    mTong.setVisibility(View.VISIBLE);
                    mTong.setText("住院总收入六年内月同比(单位:万)");

                    break;
                case 3:
                    mTopChart.setVisibility(View.VISIBLE);
                    mTong.setVisibility(View.VISIBLE);
                    mTong.setText("住院总收入六年内日同比(单位:万)");
                    break;
            }
            //点线条
            mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {

                    int x = (int) e.getX();
                    // Same previous-item percent rule and guards as the bottom chart's listener.
                    if (x == 0||e.getY()==0) {
                        return;
                    }
                    if(incomeList.get(x - 1).getValue()==0){
                        return;
                    }
                    float v = (e.getY() - incomeList.get(x-1).getValue()) / incomeList.get(x-1).getValue() * 100;

                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    if (v >= 0) {
                        ToastUtils.show("同比增长" + decimalFormat.format(Math.abs(v)) + "%");
                    } else {
                        ToastUtils.show("同比下降" + decimalFormat.format(Math.abs(v)) + "%");
                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });

        }
    }

    /**
     * Concatenates several ColorTemplate palettes, in the order listed, and then holo blue into a
     * single list.
     */
    private  List<Integer> buildColorList() {
        List<Integer> colors = new ArrayList<>();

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
     * Applies the shared styling: no description, legend, zoom or right axis, bars drawn under
     * lines, and an x axis starting at -0.5 with one label per whole index, rotated 45 degrees.
     */
    private void setupChart(CombinedChart mChart) {

        Description chatDescrip = mChart.getDescription();
        chatDescrip.setEnabled(false);

        mChart.setBackgroundColor(Color.WHITE);                 // 图表背景
        mChart.setDrawGridBackground(false);                    // 是否绘制网格背景
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawBarShadow(false);                         // 是否绘制背景条
        // draw bars behind lines
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        //设置缩放
        mChart.setScaleEnabled(false);


        //设置图例
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        //设置左边Y轴
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // A zero floor for the empty chart; the show methods replace it with their computed
        // minimum.
        leftAxis.setAxisMinimum(0f);


        //设置右边Y轴
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);


        //设置x轴
        XAxis xAxis = mChart.getXAxis();
        xAxis.setLabelRotationAngle(45f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴不绘制网格线
        xAxis.setDrawGridLines(false);
        //设置x轴网格线间隔
        xAxis.setGranularity(1f);
        // Half a unit below the first bar, paired with the maximum set in createBarData, so the
        // bar at x 0 is fully visible.
        xAxis.setAxisMinimum(-0.5f);


        // An empty CombinedData makes getData non-null, so clearChartData takes its removal path
        // rather than creating new data.
        mChart.setData(new CombinedData());
        mChart.invalidate();

    }


    /**
     * 数据清空
     */
    public void clearChartData(int type) {

        //顶
        if (type==1) {
            // type 1 only hides the top chart and its title and leaves its data; any other type
            // removes all of the top chart's data sets.
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
        } else {
            if (mTopChart.getData() != null) {
                int dataSetCount = mTopChart.getData().getDataSetCount();
                // Removing from the last index down keeps the earlier indices valid while the list
                // shrinks.
                for (int i = dataSetCount - 1; i >= 0; i--) {
                    IBarLineScatterCandleBubbleDataSet set = (IBarLineScatterCandleBubbleDataSet)
                            mTopChart.getData().getDataSetByIndex(i);
                    mTopChart.getData().removeDataSet(set);
                }
                //更新数据
                mTopChart.getData().notifyDataChanged();
                // Once the data has recalculated its bounds, the chart recomputes its axes and
                // then redraws empty.
                mTopChart.notifyDataSetChanged();
                mTopChart.invalidate();
            } else {
                CombinedData data = new CombinedData();
                mTopChart.setData(data);
                mTopChart.invalidate();
            }
        }

        //底
        if (mBottomChart.getCombinedData() != null) {
            // The bottom chart is emptied for every type value.
            int dataSetCount = mBottomChart.getData().getDataSetCount();
            for (int i = dataSetCount - 1; i >= 0; i--) {
                IBarLineScatterCandleBubbleDataSet set = (IBarLineScatterCandleBubbleDataSet)
                        mBottomChart.getData().getDataSetByIndex(i);
                mBottomChart.getData().removeDataSet(set);
            }
            //更新数据
            mBottomChart.getData().notifyDataChanged();
            mBottomChart.notifyDataSetChanged();
            mBottomChart.invalidate();
        } else {
            CombinedData data = new CombinedData();
            mBottomChart.setData(data);
            mBottomChart.invalidate();
        }


    }

    /**
     * Puts both charts back in their initial state: titles and charts hidden, both placeholders
     * shown.
     */
    public void showNoData() {

        mTong.setVisibility(View.GONE);
        mTopChart.setVisibility(View.GONE);

        mTongNodata.setVisibility(View.VISIBLE);

        mHuan.setVisibility(View.GONE);
        mBottomChart.setVisibility(View.GONE);

        mHuanNoData.setVisibility(View.VISIBLE);

    }
}
