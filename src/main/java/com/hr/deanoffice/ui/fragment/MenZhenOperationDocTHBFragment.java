/*
 * Shows workload comparison charts. The JSON rows passed to setData are parsed into
 * MenZhenDocWorkBean objects, and each row becomes a pair of bars and line points: the earlier
 * period's value, then the current one. The top CombinedChart uses the getYoy fields (同比) and the
 * bottom one uses the getMom fields (环比), and chartType decides which charts renderJson refreshes.
 * initView must run before any setData call, because it creates the shared workBeans list and
 * styles both charts once. Later loads only replace data, the x-axis maximum, the formatters,
 * visibility and the header text views, which repeat the figures of the first row.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.MenZhenDocWorkBean;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MenZhenOperationDocTHBFragment extends BaseFragment {
    @BindView(R.id.TopLayout)
    LinearLayout          mTopLayout;
    @BindView(R.id.TopChart)
    CombinedChart         mTopChart;
    @BindView(R.id.BottomChart)
    CombinedChart         mBottomChart;
    @BindView(R.id.BottomLayout)
    LinearLayout          mBottomLayout;
    @BindView(R.id.TopNoData)
    TextView              mTopNoData;
    @BindView(R.id.BottomNoData)
    TextView              mBottomNoData;
    @BindView(R.id.top_doc_mom)
    TextView              top_doc_mom;//上上时间点同比
    @BindView(R.id.top_doc_mom_date)
    TextView              top_doc_mom_date;//上上时间点时间
    @BindView(R.id.top_doc_mom_work_total)
    TextView              top_doc_mom_work_total;//上上时间点工作量
    @BindView(R.id.top_doc_now_Date)
    TextView              top_doc_now_Date;//上时间点时间

    @BindView(R.id.top_doc_now_work_total)
    TextView              top_doc_now_work_total;//上时间点工作量
    @BindView(R.id.bottom_doc_mom)
    TextView              bottom_doc_mom;//上上时间点环比
    @BindView(R.id.bottom_doc_mom_date)
    TextView              bottom_doc_mom_date;//上上时间点时间
    @BindView(R.id.bottom_doc_mom_work_total)
    TextView              bottom_doc_mom_work_total;//上上时间点工作量

    @BindView(R.id.bottom_doc_now_Date)
    TextView              bottom_doc_now_Date;//上时间点时间
    @BindView(R.id.bottom_doc_now_work_total)
    TextView              bottom_doc_now_work_total;//上时间点工作量

    @BindView(R.id.top_nodata_relat)
    RelativeLayout top_nodata_relat;
    @BindView(R.id.top_nodata_relattwo)
    RelativeLayout top_nodata_relattwo;

    /**
     * Holds the rows of the last parsed response. renderJson clears and refills this same list
     * instead of replacing it.
     */
    private List<MenZhenDocWorkBean> workBeans;
    private String                jsonData;
    private int                   chartType = 1; // 为1时只显示环比图表

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menzhenworkloaddocbar;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Created before any setData call because renderJson calls clear and addAll on it and
        // would throw on null.
        workBeans = new ArrayList<>();


        // Styling is applied once here. The x-axis maximum is not set here; createBarData sets it
        // on each data load.
        styleChart(mTopChart);
        styleChart(mBottomChart);
    }

    /**
     * Builds two bars per row: the earlier value at x = 2 * index and the current value at x =
     * 2 * index + 1. Type 1 reads getYoyNum and any other type reads getMomNum. Values go through
     * Float.parseFloat, so a null or non-numeric string throws.
     */
    private BarData createBarData(List<MenZhenDocWorkBean> list, int type) {

        ArrayList<BarEntry> entries = new ArrayList<>();

        // Example: three rows give six entries at x = 0..5. Each even x holds an earlier value and
        // each odd x holds the current value.
        for (int index = 0; index < list.size(); index++) {
            if (type == 1 ){
                entries.add(new BarEntry( 2 * index, Float.parseFloat(list.get(index).getYoyNum())));
            }else {
                entries.add(new BarEntry( 2 * index, Float.parseFloat(list.get(index).getMomNum())));
            }
            entries.add(new BarEntry(2 * index + 1, Float.parseFloat(list.get(index).getNowNum())));
        }

        BarDataSet set1 = new BarDataSet(entries, type == 1 ? "同比" : "环比");
        set1.setColors(buildColors());
        set1.setDrawIcons(false);
        set1.setColors(ColorTemplate.MATERIAL_COLORS);

        List<IBarDataSet> list1 = new ArrayList<>();
        list1.add(set1);

        BarData d = new BarData(list1);
        d.setValueTextSize(10f);
        // A width of 0.5 on x steps of 1 leaves a half-unit gap between neighbouring bars.
        d.setBarWidth(0.5f);

        // This is a side effect on the chart chosen by type. With three rows, entries.size() is 6
        // and the maximum becomes 5.5. Together with the -0.5 minimum from styleChart, this leaves
        // half a unit of margin at each end.
        if (type == 1){
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);

        }else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);

        }
        return d;
    }

    /**
     * Places a line point at the same x positions and values that createBarData uses, so the line
     * passes through the top of every bar, alternating earlier and current values. The type switch
     * and the Float.parseFloat rules are the same.
     */
    private LineData createLineData(List<MenZhenDocWorkBean> list, int type) {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            if (type == 1){
                entries.add(new BarEntry(2 * index, Float.parseFloat(list.get(index).getYoyNum())));

            }else {
                entries.add(new BarEntry(2 * index, Float.parseFloat(list.get(index).getMomNum())));

            }
            entries.add(new Entry(2 * index + 1, Float.parseFloat(list.get(index).getNowNum())));
        }

        // The empty label is never shown, because styleChart disables the legend.
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(0xff68aeaa);
        set.setLineWidth(1f);
        set.setCircleColor(0xff68aeaa);

        set.setCircleRadius(3f);
        set.setDrawFilled(false);
        set.setFillColor(0xff68aeaa);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(240, 238, 70));

        // Bound to the left axis because styleChart disables the right one, so bars and line share
        // one scale.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        d.addDataSet(set);
        return d;
    }

    /**
     * Concatenates five ColorTemplate palettes in a fixed order and appends holo blue at the end.
     */
    private List<Integer> buildColors() {
        List<Integer> colors = new ArrayList<>();
        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }


        colors.add(ColorTemplate.getHoloBlue());
        return colors;
    }

    /**
     * 解析json并刷新图表
     *
     * @param json json数据
     */
    private void renderJson(String json) {
        // Only the exact text "[]" counts as an empty response. In that case a toast is shown and
        // the charts stay as they were; any other string, including "[ ]", goes to the parser.
        String work = "[]";
        if (!work.equals(json)) {

            Type type = new TypeToken<List<MenZhenDocWorkBean>>() {
            }.getType();
            // A null result skips everything below, leaving the previous rows and charts in place.
            List<MenZhenDocWorkBean> workBeans = (List<MenZhenDocWorkBean>) JsonUtils.fromJson(json, type);
            if (workBeans != null) {
                this.workBeans.clear();
                this.workBeans.addAll(workBeans);

                // The parsed list must hold at least one row, because row 0 decides visibility in
                // every branch below.
                if (chartType == 1) {
                    top_nodata_relat.setVisibility(View.GONE);

                    // The chart is hidden and its placeholder shown only when row 0 has current
                    // value "0", earlier value "0" and ratio "--" all at once. If any one differs,
                    // the chart is shown. These are string comparisons, so "0.0" does not count as
                    // zero.
                    if (this.workBeans.get(0).getNowNum().equals("0") && this.workBeans.get(0).getMomNum().equals("0") && this.workBeans.get(0).getMom().equals("--")) {
                        mBottomChart.setVisibility(View.GONE);
                        mBottomLayout.setVisibility(View.GONE);
                        top_nodata_relattwo.setVisibility(View.VISIBLE);
                    } else {
                        mBottomChart.setVisibility(View.VISIBLE);
                        mBottomLayout.setVisibility(View.VISIBLE);
                        top_nodata_relattwo.setVisibility(View.GONE);
                        showBottomChart(this.workBeans);
                    }
                } else {
                    // Applies the same test to the year fields. The result controls mTopChart,
                    // mTopLayout and top_nodata_relat, and then the bottom chart is checked as in
                    // the other branch.
                    if (this.workBeans.get(0).getNowNum().equals("0") && this.workBeans.get(0).getYoyNum().equals("0") && this.workBeans.get(0).getYoy().equals("--")) {
                        mTopChart.setVisibility(View.GONE);
                        mTopLayout.setVisibility(View.GONE);
                        top_nodata_relat.setVisibility(View.VISIBLE);
                    } else {
                        mTopChart.setVisibility(View.VISIBLE);
                        mTopLayout.setVisibility(View.VISIBLE);
                        top_nodata_relat.setVisibility(View.GONE);
                        showTopChart(this.workBeans);
                    }
                    if (this.workBeans.get(0).getNowNum().equals("0") && this.workBeans.get(0).getMomNum().equals("0") && this.workBeans.get(0).getMom().equals("--")) {
                        mBottomChart.setVisibility(View.GONE);
                        mBottomLayout.setVisibility(View.GONE);
                        top_nodata_relattwo.setVisibility(View.VISIBLE);
                    } else {
                        mBottomChart.setVisibility(View.VISIBLE);
                        mBottomLayout.setVisibility(View.VISIBLE);
                        top_nodata_relattwo.setVisibility(View.GONE);
                        showBottomChart(this.workBeans);
                    }
                }
            }
        } else {
            ToastUtils.show("数据为空");
        }
    }


    /**
     * 图表基本样式
     *
     * @param mChart 图表实体
     */
    private void styleChart(CombinedChart mChart) {
        //禁用描述
        Description description = mChart.getDescription();
        description.setEnabled(false);

        //设置背景
        mChart.setBackgroundColor(Color.WHITE);
        //设置网格背景
        mChart.setDrawGridBackground(false);
        //不高亮整个堆叠柱
        mChart.setHighlightFullBarEnabled(false);
        //不绘制柱状阴影
        mChart.setDrawBarShadow(false);
        //先绘制柱状图，再绘制折线
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        //禁用双指缩放
        mChart.setScaleEnabled(false);
        //获取图例
        Legend mLegend = mChart.getLegend();
        //禁用图例
        mLegend.setEnabled(false);

        //左边Y轴样式设置
        final YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Fixes the baseline at zero. Only the top of the range follows the data.
        leftAxis.setAxisMinimum(0f);

        //禁用右边Y轴
        final YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        //X轴样式设置
        final XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 puts at most one label on each integer x. Each of these x values
        // lines up with one entry of the date list built by the show methods.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * 展示环比图像
     *
     * @param list 请求到的原始数据
     */
    public void showBottomChart(final List<MenZhenDocWorkBean> list) {
        // The header fields always come from row 0, whatever the length of the list.
        bottom_doc_now_Date.setText(list.get(0).getNowDate());
        bottom_doc_now_work_total.setText(list.get(0).getNowNum());
        bottom_doc_mom.setText(list.get(0).getMom());
        bottom_doc_mom_date.setText(list.get(0).getMomDate());
        bottom_doc_mom_work_total.setText(list.get(0).getMomNum());

        //展示环比
        CombinedData data = new CombinedData();
        // createBarData also sets mBottomChart's x-axis maximum for this list, so it has to run
        // before the chart is drawn below.
        data.setData(createBarData(list, 2));
        data.setData(createLineData(list, 2));
        //X轴数据类型的转换
        List<String> timeList = new ArrayList<>();
        // Dates are added in the same order as the entries. Index 2 * i holds row i's earlier date
        // and 2 * i + 1 its current date, matching the x values.
        for (MenZhenDocWorkBean i: list) {
            timeList.add(i.getMomDate());
            timeList.add(i.getNowDate());
        }
        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
        mBottomChart.getXAxis().setValueFormatter(new DateForrmate(chartType, timeList, 2));
        // The chart is redrawn with the new data and then animated along y over 2000 ms.
        mBottomChart.setData(data);
        mBottomChart.invalidate();
        mBottomChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * 展示同比图像
     *
     * @param list 请求到的原始数据
     */
    public void showTopChart(final List<MenZhenDocWorkBean> list) {
        // Fills the top header from row 0 using the year fields.
        top_doc_now_Date.setText(list.get(0).getNowDate());
        top_doc_now_work_total.setText(list.get(0).getNowNum());
        top_doc_mom.setText(list.get(0).getYoy());
        top_doc_mom_date.setText(list.get(0).getYoyDate());
        top_doc_mom_work_total.setText(list.get(0).getYoyNum());

        //展示同比
        CombinedData data = new CombinedData();
        // This call sets mTopChart's x-axis maximum for the current list.
        data.setData(createBarData(list, 1));
        data.setData(createLineData(list, 1));
        //X轴数据类型的转换
        List<String> timeList = new ArrayList<>();
        // The dates pair with x positions in the same way as in showBottomChart, using getYoyDate
        // for the even slots.
        for (MenZhenDocWorkBean i: list) {
            timeList.add(i.getYoyDate());
            timeList.add(i.getNowDate());
        }
        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
        // Only reached when chartType is not 1, so the formatter gets that value as both its first
        // and third arguments.
        mTopChart.getXAxis().setValueFormatter(new DateForrmate(chartType, timeList, chartType));
        mTopChart.setData(data);
        mTopChart.invalidate();
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }


    /**
     * 对外提供接口，修改数据并刷新fragment
     *
     * @param values 请求获取到的json数据
     */
    public void setData(String name, int posion, String values) {
        // chartType must be set before renderJson, because renderJson reads it to choose which
        // charts to refresh.
        this.chartType = posion;
        this.jsonData = values;
        renderJson(values);
    }

    /**
     * Stores the host activity in the inherited activity field.
     */
    public void setCallback(BaseActivity callback) {
        this.activity = callback;
    }

}
