/*
 * Shows department income as two combined charts, each with stacked bars of the raw series and a
 * percentage line on the right axis: the bottom one (mHuan) is filled by setHuanData and the top
 * one (mTong) by setTongData. Each setter sums every inner list into one OfficeIncomeInfoBean per
 * x name. The matching update method then orders the points oldest-first, computes each point's
 * percentage change from the previous point, builds bar and line data, and styles the axes. Rates
 * travel through shared fields: tongRates/huanRates feed createLineData, and
 * tongRateList/huanRateList size the right axis. Views must be bound in onCreateView before any
 * setter runs.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.OfficeIncomeInfoBean;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 科室收入统计柱状图
 */
public class DeptIncomeBarFragment extends BaseFragment {

    //年月日统计
    @BindView(R.id.top_line_chart)
    CombinedChart mTopChart;
    /**
     * Title above the top chart. updateTopChart sets its text for dateType 2 and 3, and it is
     * hidden for dateType 1.
     */
    @BindView(R.id.btn_tong)
    TextView mTong;
    /**
     * Bottom chart, drawn by updateBottomChart and shown or hidden by setHuanData.
     */
    @BindView(R.id.bottom_line_chart)
    CombinedChart mBottomChart;
    /**
     * Horizontal legend for the top chart. Row k gets the same colour as stack segment k of the
     * bars.
     */
    @BindView(R.id.rl_tong_label)
    RecyclerView mTongLabel;
    /**
     * Horizontal legend for the bottom chart, coloured the same way as the top legend.
     */
    @BindView(R.id.rl_label)
    RecyclerView mHuanLabel;
    @BindView(R.id.btn_huan)
    TextView mHuan;

    /**
     * Placeholder shown instead of the top chart when setTongData gets dateType 1 or no series,
     * and also by showNoData.
     */
    @BindView(R.id.rl_bottom_nodata)
    RelativeLayout mTongNodata;
    /**
     * Placeholder swapped with the bottom chart by setHuanData.
     */
    @BindView(R.id.ll_top_nodata)
    RelativeLayout mHuanNoData;

    /**
     * Both update methods hide this for dateType 1 and show it for any other dateType.
     */
    @BindView(R.id.rl_bottom_nodata1)
    TextView mTongNodata1;

    /**
     * Container shown and hidden together with the bottom chart in setHuanData.
     */
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    /**
     * Container shown and hidden together with the top chart in setTongData.
     */
    @BindView(R.id.ll_tong)
    LinearLayout mTongLin;

    /**
     * Palette shared by the bar segments and both legend adapters. It is filled once in initView
     * and always indexed modulo its size, so any number of segments wraps round instead of running
     * past the end.
     */
    private List<Integer> colorList = new ArrayList<>();
    /**
     * Two decimals with thousands grouping, so 1234.5 becomes 1,234.50. Used for the line point
     * labels and the selection toasts.
     */
    final DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Overwritten for each point in updateTopChart, so after a call it holds the rate of the last
     * point plotted.
     */
    float tongLastRate = 0;
    float huanLastRate = 0;
    /**
     * Rates of the current top chart, one per bean in plotted order. updateTopChart rebuilds it
     * and createLineData reads it by x index.
     */
    List<Float> tongRates;
    /**
     * Rates of the current bottom chart, rebuilt by updateBottomChart and read by createLineData.
     */
    List<Float> huanRates;
    /**
     * Holds the same rates as huanRates but is cleared only by setHuanData. styleBottomChart reads
     * it to size the right axis, so it must be non-empty when that method runs.
     */
    private List<Float> huanRateList;
    /**
     * Holds the same rates as tongRates, cleared by setTongData and read by styleTopChart for the
     * right-axis range.
     */
    private List<Float> tongRateList;

    /**
     * 创建柱状图数据
     */
    private BarData createBarData(List<List<Float>> rates, List<OfficeIncomeInfoBean> object, int type) {

        // Each inner list becomes one stacked BarEntry at x equal to its index, so a list of three
        // values draws three segments at that position.
        ArrayList<BarEntry> entries = new ArrayList<>();
        float entryCount = rates.size();
        for (int index = 0; index < entryCount; index++) {
            float[] vals = new float[rates.get(index).size()];
            for (int j = 0; j < rates.get(index).size(); j++) {
                vals[j] = rates.get(index).get(j);
            }
            entries.add(new BarEntry(index, vals));
        }

        BarDataSet set = new BarDataSet(entries, type == 1 ? "同比" : "环比");
        // The number of segment colours comes from the length of the first inner list. The size
        // guard avoids calling get(0) on an empty list; in that case the data set keeps its own
        // colours.
        if (rates.size() > 0) {
            List<Integer> colorList = new ArrayList<>();
            for (int i = 0; i < rates.get(0).size(); i++) {
                // Segment i takes colorList[i mod size], which is also the colour of legend row i.
                colorList.add(this.colorList.get(i % this.colorList.size()));
            }
            set.setColors(colorList);
        }

        set.setDrawIcons(false);
        // Bar values are not drawn on the chart; a bar's value appears only in the toast when it
        // is selected.
        set.setDrawValues(false);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Each bar is half an x unit wide, leaving a gap between neighbouring bars.
        data.setBarWidth(0.5f);

        // The x axis is stretched half a unit past the last bar to match the -0.5 minimum set in
        // the style methods. For six bars the axis runs from -0.5 to 5.5, so the edge bars are not
        // cut in half.
        if (type == 1) {
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        }
        return data;
    }

    /**
     * 增长率折线数据
     */
    private LineData createLineData(List<OfficeIncomeInfoBean> object, int type) {
        //各数据对象组成的数据集合
        LineData lineData = new LineData();

        //设置数据
        ArrayList<Entry> entries = new ArrayList<Entry>();

        // The line gets one point per bean, at the same x as its bar. The rates list needs at
        // least object.size() entries; the update methods add exactly one rate per bean before
        // calling here.
        if (type == 1) {
            for (int i = 0; i < object.size(); i++) {
                entries.add(new Entry(i, tongRates.get(i)));
            }
        }

        // Type 2 reads huanRates. Any type other than 1 or 2 gives a line with no points.
        if (type == 2) {
            for (int i = 0; i < object.size(); i++) {
                entries.add(new Entry(i, huanRates.get(i)));
            }
        }


        //设置数据集
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setColor(0xFF68AEAA);//折线颜色

        lineDataSet.setLineWidth(1f);//线宽.

        lineDataSet.setCircleColor(0xFF68AEAA);//点的颜色.
        lineDataSet.setCircleRadius(3f);//点的大小.

        lineDataSet.setDrawFilled(false);//填充范围
        lineDataSet.setFillColor(0xFF68AEAA);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawValues(true);//是否绘制数值到点上
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(0xff000000);
        // Point labels show the rate with two decimals and a percent sign, so 25 becomes 25.00%.
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return decimalFormat.format(value) + "%";
            }
        });

        //本组数据对应右侧y轴
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // Line points are left out of highlighting, so selection, and with it the toast, comes
        // from the bars.
        lineDataSet.setHighlightEnabled(false);
        lineData.addDataSet(lineDataSet);
        return lineData;

    }

    /**
     * Joins several ColorTemplate palettes and holo blue into one list. initView appends this list
     * five times to colorList.
     */
    private List<Integer> createColorList() {
        List<Integer> colorList = new ArrayList<>();

        int[] pieColors = ColorTemplate.pieColors;
        for (int pieColor : pieColors) {
            colorList.add(pieColor);
        }
        int[] PASTEL_COLORS = ColorTemplate.PASTEL_COLORS;
        for (int pASTELCOLOR : PASTEL_COLORS) {
            colorList.add(pASTELCOLOR);
        }
        int[] COLORFUL_COLORS = ColorTemplate.COLORFUL_COLORS;
        for (int cOLORFULCOLOR : COLORFUL_COLORS) {
            colorList.add(cOLORFULCOLOR);
        }
        int[] VORDIPLOM_COLORS = ColorTemplate.VORDIPLOM_COLORS;
        for (int vORDIPLOMCOLOR : VORDIPLOM_COLORS) {
            colorList.add(vORDIPLOMCOLOR);
        }
        int[] LIBERTY_COLORS = ColorTemplate.LIBERTY_COLORS;
        for (int lIBERTYCOLOR : LIBERTY_COLORS) {
            colorList.add(lIBERTYCOLOR);
        }
        int[] JOYFUL_COLORS = ColorTemplate.JOYFUL_COLORS;
        for (int jOYFULCOLOR : JOYFUL_COLORS) {
            colorList.add(jOYFULCOLOR);
        }
        colorList.add(ColorTemplate.getHoloBlue());

        return colorList;
    }

    /**
     * 画环比的数据
     */
    private void updateBottomChart(List<List<Float>> rates, List<OfficeIncomeInfoBean> beans, int dateType) {
        //根据dateType进行类型设置
        if (dateType == 1) {
            // mTongNodata1 is hidden only in the year view (dateType 1).
            mTongNodata1.setVisibility(View.GONE);
        } else {
            mTongNodata1.setVisibility(View.VISIBLE);
        }

        huanLastRate = 0;//默认环比数据为0
        // A fresh list, so createLineData sees only the rates from this call.
        huanRates = new ArrayList<>();

        float maxvalue = 0.00f;
        for (OfficeIncomeInfoBean bean : beans) {
            if (maxvalue < Math.abs(bean.getValue())) {
                maxvalue = Math.abs(bean.getValue());
            }
        }

        //更新chart 图表
        CombinedData data = new CombinedData();//多条线和bar一起显示
        // X-axis names in plotted order, passed to DateForrmate so that index i names bar i.
        List<String> dateList = new ArrayList<>();
        //判断日期进行初始化
        if (!DateUtils.isDescending(beans.get(0).getName(), beans.get(beans.size() - 1).getName(), dateType)) {
            // Names that are not in descending order are plotted as given. The order check reads
            // beans.get(0) and the last bean, so beans needs at least one item; an empty legend in
            // setHuanData would throw at that check.
            for (OfficeIncomeInfoBean bean : beans) {
                dateList.add(bean.getName());
            }

            for (int i = 0; i < beans.size(); i++) {
                // The first point has no predecessor, so it is compared with itself. (v - v) / v *
                // 100 is 0 for a non-zero v and NaN for v = 0 (float 0/0); styleBottomChart treats
                // NaN as 0.
                if (i == 0) {
                    float maxvalue1 = beans.get(i).getValue();
                    float lastvalue = beans.get(i).getValue();
                    //当日环比=(今日收入-昨日收入)/昨日收入
                    if (lastvalue == 0) {//当前没有数据时
                        huanLastRate = (maxvalue1 - beans.get(i).getValue()) / (beans.get(i).getValue()) * 100;
                    } else {
                        huanLastRate = (maxvalue1 - beans.get(i).getValue()) / (beans.get(i).getValue()) * 100;
                    }
                    huanRates.add(huanLastRate);
                    huanRateList.add(huanLastRate);
                } else {
                    float maxvalue1 = beans.get(i).getValue();
                    float lastvalue = beans.get(i - 1).getValue();//上一周或者月或者年值
                    // A previous value of 0 gives a rate of 0 instead of a division by zero.
                    // Otherwise, a previous value of 200 and a current one of 250 give (250 - 200)
                    // / 200 * 100 = 25.
                    if (lastvalue == 0) {//当前没有数据时
                        huanLastRate = 0;
                    } else {
                        huanLastRate = (maxvalue1 - beans.get(i - 1).getValue()) / (beans.get(i - 1).getValue()) * 100;
                    }
                    huanRates.add(huanLastRate);
                    huanRateList.add(huanLastRate);
                }
            }
        } else {
            // Descending input is plotted oldest-first. The bar lists are copied before being
            // reversed, so the caller's list keeps its order, and the beans are walked from the
            // end so that names, bars and rates share x positions.
            rates = new ArrayList<>(rates);
            Collections.reverse(rates);
            for (int i = beans.size() - 1; i >= 0; i--) {
                dateList.add(beans.get(i).getName());

                // Here the last bean is the oldest point, and it is compared with itself as in the
                // ascending branch.
                if (i == beans.size() - 1) {
                    float maxvalue1 = beans.get(i).getValue();
                    float lastvalue = beans.get(i).getValue();
                    if (lastvalue == 0) {//当前没有数据时
                        huanLastRate = (maxvalue1 - beans.get(i).getValue()) / (beans.get(i).getValue()) * 100;
                    } else {
                        huanLastRate = (maxvalue1 - beans.get(i).getValue()) / (beans.get(i).getValue()) * 100;
                    }
                    huanRates.add(huanLastRate);
                    huanRateList.add(huanLastRate);
                } else {
                    float maxvalue1 = beans.get(i).getValue();
                    // Because the order is reversed, the earlier point sits at i + 1. For beans
                    // [Mar, Feb, Jan], the plot shows Jan, Feb, Mar and Feb is compared with Jan.
                    float lastvalue = beans.get(i + 1).getValue();//上一周或者月或者年值
                    if (lastvalue == 0) {
                        huanLastRate = 0;
                    } else {
                        huanLastRate = (maxvalue1 - beans.get(i + 1).getValue()) / (beans.get(i + 1).getValue()) * 100;
                    }
                    huanRates.add(huanLastRate);
                    huanRateList.add(huanLastRate);
                }
            }
        }

        // Bars are built first, then the line. createLineData reads huanRates, which the loops
        // above must already have filled, and createBarData also sets the x maximum of the bottom
        // chart.
        data.setData(createBarData(rates, beans, 2));
        data.setData(createLineData(beans, 2));

        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        // The date formatter gets the names in the same order as the bars, including in the
        // reversed case.
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(dateType, dateList, 2));

        //设置完成开始装载
        mBottomChart.setData(data);

        mBottomChart.invalidate();
        // The chart is redrawn with the new data, and then the bars are animated growing along y
        // over 2500 ms.
        mBottomChart.animateY(2500);

        // Tapping a bar toasts its value in units of 10,000 (万), so 123456 shows as 12.35万.
        mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(decimalFormat.format(e.getY() / 10000) + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // The year view (1) also hides the top chart and its title, since setTongData draws
        // nothing for that type. Months (2) and days (3) only retitle the bottom chart; any other
        // value keeps the previous title.
        switch (dateType) {
            case 1: {
                mTopChart.setVisibility(View.GONE);
                mTong.setVisibility(View.GONE);
                mHuan.setText("科室收入6年环比(单位:万)");
                break;
            }
            case 2: {
                mHuan.setText("科室收入6月环比(单位:万)");
                break;
            }
            case 3: {
                mHuan.setText("科室收入6日环比(单位:万)");
                break;
            }
        }

        // Styling runs last because it reads huanRateList, filled above, to set the bounds of the
        // right axis.
        styleBottomChart(mBottomChart);

    }

    /**
     * Applies the shared chart options and fits the right axis to huanRateList. Its get(0) calls
     * need at least one rate in that list.
     */
    private void styleBottomChart(CombinedChart combinedChart) {
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.setDrawBarShadow(false);
        // draw bars behind lines
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        // Zooming is turned off, so the x range set from -0.5 to n - 0.5 stays in place.
        combinedChart.setScaleEnabled(false);
        Legend l = combinedChart.getLegend();
        l.setEnabled(false);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        Float maxValue;
        Float minValue;

        // NaN rates, which come from a zero first value, count as 0. Any comparison with NaN is
        // false, so leaving them in would corrupt the min and max.
        minValue = huanRateList.get(0);
        if (Float.isNaN(minValue)) {
            minValue = 0f;
        }
        maxValue = huanRateList.get(0);
        if (Float.isNaN(maxValue)) {
            maxValue = 0f;
        }

        // NaN 按 0 参与最值比较
        for (int i = 0; i < huanRateList.size(); i++) {
            if (Float.isNaN(huanRateList.get(i))) {
                minValue = minValue > 0 ? 0 : minValue;
                maxValue = maxValue < 0 ? 0 : maxValue;
            } else {
                minValue = minValue > huanRateList.get(i) ? huanRateList.get(i) : minValue;
                maxValue = maxValue < huanRateList.get(i) ? huanRateList.get(i) : maxValue;
            }
        }


        // A flat series, such as all zeros, would give an empty range, so it gets a fixed range of
        // -100 to 100. Otherwise each side gets 20 points of padding: rates of -8, 0 and 12.5 give
        // -28 to 32.5.
        if (Objects.equals(minValue, maxValue)) {
            minValue = -100f;
            maxValue = 100f;
        } else {
            maxValue += 20;
            minValue -= 20;
        }
        rightAxis.setAxisMinimum(minValue);
        rightAxis.setAxisMaximum(maxValue);
        // Tick labels add % to the float's default text, so 20 shows as 20.0%.
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (value) + "%";
            }
        });

        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The left axis, which carries the summed income bars, starts at 0.
        leftAxis.setAxisMinimum(0);


        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35f);//字体倾斜
        // A granularity of 1 keeps the x labels on whole values, one per bar position.
        xAxis.setGranularity(1f);  //不能小于1
        xAxis.setAxisMinimum(-0.50f);//初始的时候就将X坐标轴向后移动0.5个刻度

    }

    /**
     * Same styling as styleBottomChart, but the right-axis range comes from tongRateList, so
     * updateTopChart must have filled that list first.
     */
    private void styleTopChart(CombinedChart combinedChart) {
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.setDrawBarShadow(false);
        // draw bars behind lines
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        combinedChart.setScaleEnabled(false);
        Legend l = combinedChart.getLegend();
        l.setEnabled(false);


        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        Float maxValue;
        Float minValue;

        minValue = tongRateList.get(0);
        if (Float.isNaN(minValue)) {
            minValue = 0f;
        }
        maxValue = tongRateList.get(0);
        if (Float.isNaN(maxValue)) {
            maxValue = 0f;
        }

        // NaN 按 0 参与最值比较
        for (int i = 0; i < tongRateList.size(); i++) {
            if (Float.isNaN(tongRateList.get(i))) {
                minValue = minValue > 0 ? 0 : minValue;
                maxValue = maxValue < 0 ? 0 : maxValue;
            } else {
                minValue = minValue > tongRateList.get(i) ? tongRateList.get(i) : minValue;
                maxValue = maxValue < tongRateList.get(i) ? tongRateList.get(i) : maxValue;
            }
        }

        // The same bounds rule applies: equal bounds become -100 to 100, and otherwise each side
        // widens by 20.
        if (Objects.equals(minValue, maxValue)) {
            minValue = -100f;
            maxValue = 100f;
        } else {
            maxValue += 20;
            minValue -= 20;
        }

        rightAxis.setAxisMinimum(minValue);
        rightAxis.setAxisMaximum(maxValue);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return (value) + "%";
            }
        });

        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0);


        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(35f);//字体倾斜
        xAxis.setGranularity(1f);  //不能小于1
        xAxis.setAxisMinimum(-0.50f);//初始的时候就将X坐标轴向后移动0.5个刻度

    }

    /**
     * 环比信息
     */
    private void setupHuanLabels(List<String> list) {

        // A null or empty list hides the legend instead of building an adapter.
        if (list != null && list.size() > 0) {
            mHuanLabel.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHuanLabel.setLayoutManager(layoutManager);

            // A new adapter is built on each call, replacing the previous legend rows. Each row
            // shows a colour swatch and the label text.
            BaseRecyclerAdapter<String> mhuanAdapter = new BaseRecyclerAdapter<String>(getActivity(), list) {

                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_dept_income_category_desc;
                }

                @Override
                protected void convert(RecyclerViewHolder holder, int position, String string) {

                    // The position indexes colorList directly, wrapping past its end like the bar
                    // segments do.
                    holder.getView(R.id.cor).setBackgroundColor(colorList.get(position % colorList.size()));
                    ((TextView) (holder.getView(R.id.zhuanye))).setText(string);
                }
            };

            mHuanLabel.setAdapter(mhuanAdapter);
        } else {
            mHuanLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 同比标签
     */
    private void setupTongLabels(List<String> list) {

        // A null or empty list hides the top legend.
        if (list != null && list.size() > 0) {
            mTongLabel.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mTongLabel.setLayoutManager(layoutManager);

            BaseRecyclerAdapter<String> mtongAdapter = new BaseRecyclerAdapter<String>(getActivity(), list) {

                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_dept_income_category_desc;
                }

                @Override
                protected void convert(RecyclerViewHolder holder, int position, String string) {
                    // Row k takes the same colour as stack segment k of the top chart's bars.
                    holder.getView(R.id.cor).setBackgroundColor(colorList.get(position % colorList.size()));
                    ((TextView) (holder.getView(R.id.zhuanye))).setText(string);
                }
            };

            mTongLabel.setAdapter(mtongAdapter);
        } else {
            mTongLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 同比使用
     */
    private void updateTopChart(List<List<Float>> rates, List<OfficeIncomeInfoBean> beans, int dateType) {
        // Mirrors updateBottomChart step for step, but writes tongRates and tongRateList and draws
        // into mTopChart.
        if (dateType == 1) {
            mTongNodata1.setVisibility(View.GONE);
        } else {
            mTongNodata1.setVisibility(View.VISIBLE);
        }

        // A fresh list, so createLineData(…, 1) reads only the rates from this call.
        tongRates = new ArrayList<>();
        tongLastRate = 0;//默认同比数据为0

        float maxvalue = 0.00f;
        for (OfficeIncomeInfoBean bean : beans) {
            if (maxvalue < Math.abs(bean.getValue())) {
                maxvalue = Math.abs(bean.getValue());
            }
        }

        //更新chart 图表
        CombinedData data = new CombinedData();//多条线和bar一起显示
        List<String> x_date = new ArrayList<>();
        //判断日期进行初始化
        if (!DateUtils.isDescending(beans.get(0).getName(), beans.get(beans.size() - 1).getName(), dateType)) {

            for (OfficeIncomeInfoBean bean : beans) {
                x_date.add(bean.getName());

            }

            for (int i = 0; i < beans.size(); i++) {
                // The first point is compared with itself, giving 0, or NaN when its value is 0.
                if (i == 0) {
                    float maxvalue1 = beans.get(i).getValue();
                    float lastvalue = beans.get(i).getValue();
                    //当日环比=(今日收入-昨日收入)/昨日收入
                    if (lastvalue == 0) {//当前没有数据时
                        tongLastRate = (maxvalue1 - beans.get(i).getValue()) / (beans.get(i).getValue()) * 100;
                    } else {
                        tongLastRate = (maxvalue1 - beans.get(i).getValue()) / (beans.get(i).getValue()) * 100;
                    }
                    tongRates.add(tongLastRate);
                    tongRateList.add(tongLastRate);
                } else {
                    float maxvalue1 = beans.get(i).getValue();
                    float lastvalue = beans.get(i - 1).getValue();//上一周或者月或者年值
                    // A previous value of 0 gives a rate of 0; otherwise the rate is (current -
                    // previous) / previous * 100.
                    if (lastvalue == 0) {//当前没有数据时
                        tongLastRate = 0;
                    } else {
                        tongLastRate = (maxvalue1 - beans.get(i - 1).getValue()) / (beans.get(i - 1).getValue()) * 100;
                    }
                    tongRates.add(tongLastRate);
                    tongRateList.add(tongLastRate);
                }
            }

        } else {

            // The reversed copy leaves the caller's series untouched while lining the bars up with
            // the oldest-first beans.
            rates = new ArrayList<>(rates);
            Collections.reverse(rates);
            for (int i = beans.size() - 1; i >= 0; i--) {
                x_date.add(beans.get(i).getName());
                if (i == beans.size() - 1) {
                    float maxvalue1 = beans.get(i).getValue();
                    float lastvalue = beans.get(i).getValue();
                    if (lastvalue == 0) {//当前没有数据时
                        tongLastRate = (maxvalue1 - beans.get(i).getValue()) / (beans.get(i).getValue()) * 100;
                    } else {
                        tongLastRate = (maxvalue1 - beans.get(i).getValue()) / (beans.get(i).getValue()) * 100;
                    }
                    tongRates.add(tongLastRate);
                    tongRateList.add(tongLastRate);
                } else {
                    float maxvalue1 = beans.get(i).getValue();
                    // The earlier point sits at i + 1 because the walk runs backwards over
                    // descending beans.
                    float lastvalue = beans.get(i + 1).getValue();//上一周或者月或者年值
                    if (lastvalue == 0) {
                        tongLastRate = 0;
                    } else {
                        tongLastRate = (maxvalue1 - beans.get(i + 1).getValue()) / (beans.get(i + 1).getValue()) * 100;
                    }
                    tongRates.add(tongLastRate);
                    tongRateList.add(tongLastRate);
                }
            }
        }

        // createBarData(…, 1) also sets the x maximum of mTopChart, and createLineData reads the
        // tongRates filled above.
        data.setData(createBarData(rates, beans, 1));
        data.setData(createLineData(beans, 1));

        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(1));
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(dateType, x_date, 1));
        // Logs the string form of the bar data.
        Logger2.log(data.getBarData() + "");
        //设置完成开始装载
        mTopChart.setData(data);

        mTopChart.invalidate();
        mTopChart.animateY(2500);

        // Tapping a bar toasts its value divided by 10,000, in the same format as the bottom
        // chart.
        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ToastUtils.show(decimalFormat.format(e.getY() / 10000) + "万");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The year view changes nothing here. Months and days show the top chart with a matching
        // title.
        switch (dateType) {
            case 1:
                break;
            case 2: {
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
                mTong.setText("科室收入6年内月同比(单位:万)");
                break;
            }
            case 3: {
                mTopChart.setVisibility(View.VISIBLE);
                mTong.setVisibility(View.VISIBLE);
                mTong.setText("科室收入6年内日同比(单位:万)");
                break;
            }

        }

        // Styling comes after the rates are computed because the bounds of the right axis come
        // from tongRateList.
        styleTopChart(mTopChart);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dept_income_category_bar;
    }

    /**
     * The rate lists must exist before any setter clears them. colorList gets five copies of the
     * palette; since it is indexed modulo its size, the copies only repeat colours.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        huanRateList = new ArrayList<>();
        huanRateList.clear();
        tongRateList = new ArrayList<>();
        tongRateList.clear();

        colorList.addAll(createColorList());
        colorList.addAll(createColorList());
        colorList.addAll(createColorList());
        colorList.addAll(createColorList());
        colorList.addAll(createColorList());
        // Starts with every chart hidden and both placeholders shown until data arrives.
        showNoData();
    }

    /**
     * Hides both charts, their titles and legends, and shows both placeholders. It leaves the rate
     * lists and the chart data as they are.
     */
    public void showNoData() {
        //隐藏数据
        mTong.setVisibility(View.GONE);
        mTopChart.setVisibility(View.GONE);
        mHuan.setVisibility(View.GONE);
        mBottomChart.setVisibility(View.GONE);
        mTongLabel.setVisibility(View.GONE);
        mHuanLabel.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        mTongLin.setVisibility(View.GONE);
        //显示暂无数据
        mTongNodata.setVisibility(View.VISIBLE);
        mHuanNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView, which reaches them through showNoData.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    /**
     * 设置环比数据
     */
    public void setHuanData(List<List<Float>> datas, List<String> legend, List<String> x_date, int dateType) {
        // Clearing here rather than in updateBottomChart limits huanRateList to the rates of this
        // call.
        huanRateList.clear();

        // With no series, the bottom chart is hidden and its placeholder shown. Any earlier chart
        // data stays in place but is not visible.
        if (datas.size() < 1) {
            mHuan.setVisibility(View.GONE);
            mBottomChart.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            mHuanNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            mHuan.setVisibility(View.VISIBLE);
            mBottomChart.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            mHuanNoData.setVisibility(View.GONE);
        }

        // The legend rows come from x_date, while the x-axis names come from legend below.
        setupHuanLabels(x_date);//图例展示

        //x轴的数据处理
        List<OfficeIncomeInfoBean> entrys = new ArrayList<>();

        // The loop runs over legend, so datas needs at least legend.size() lists. legend must not
        // be empty, or updateBottomChart fails on get(0).
        for (int i = 0; i < legend.size(); i++) {

            List<Float> data = datas.get(i);//按天/月/年区分

            float maxValue = 0;
            // The bar height is the sum of the list: [1200, 800, 500] gives 2500 for that name.
            for (int j = 0; j < data.size(); j++) {
                maxValue += data.get(j);//求和作为当前的值
            }
            String name = legend.get(i);//获取x轴
            OfficeIncomeInfoBean bean = new OfficeIncomeInfoBean();
            bean.setValue(maxValue);
            bean.setName(name);
            entrys.add(bean);
        }
        //环比
        updateBottomChart(datas, entrys, dateType);
    }

    /**
     * 设置同比数据
     */
    public void setTongData(List<List<Float>> datas, List<String> legend, List<String> labels, int dateType) {

        tongRateList.clear();
        // The year view has no top chart: the chart is hidden along with its legend, and the
        // placeholder is shown whatever datas holds.
        if (dateType == 1) {
            mTong.setVisibility(View.GONE);
            mTopChart.setVisibility(View.GONE);
            mTongNodata.setVisibility(View.VISIBLE);
            mTongLabel.setVisibility(View.GONE);
            mTongLin.setVisibility(View.GONE);
            return;
        } else {
            // For other views with no series, the top section is hidden the same way.
            if (datas.size() < 1) {
                mTong.setVisibility(View.GONE);
                mTopChart.setVisibility(View.GONE);
                mTongLin.setVisibility(View.GONE);
                mTongNodata.setVisibility(View.VISIBLE);
                mTongLabel.setVisibility(View.GONE);
                return;
            } else {
                mTong.setVisibility(View.VISIBLE);
                mTopChart.setVisibility(View.VISIBLE);
                mTongLin.setVisibility(View.VISIBLE);
                mTongNodata.setVisibility(View.GONE);
                mTongLabel.setVisibility(View.VISIBLE);

            }
        }

        // The legend rows come from labels, and the x names come from legend.
        setupTongLabels(labels);//图例展示
        //x轴的数据处理

        List<OfficeIncomeInfoBean> entrys = new ArrayList<>();

        // Same summing as setHuanData: each inner list becomes one total, so [300, 700] gives
        // 1000. legend must not be empty, or updateTopChart fails on get(0).
        for (int i = 0; i < legend.size(); i++) {
            List<Float> data = datas.get(i);//按天/月/年区分
            float maxValue = 0;
            for (int j = 0; j < data.size(); j++) {
                maxValue += data.get(j);//求和作为当前的值
            }

            String name = legend.get(i);//获取x轴
            OfficeIncomeInfoBean bean = new OfficeIncomeInfoBean();
            bean.setValue(maxValue);
            bean.setName(name);
            entrys.add(bean);
        }
        //应用同比
        updateTopChart(datas, entrys, dateType);
    }

}
