/*
 * Shows outpatient doctor workload in two parts: a pie chart with one slice per doctor plus a
 * colour-keyed name list, and a combined chart with a pair of bars per doctor (count and cost).
 * initView sets up both charts once, and callers then push data through setTopData and
 * setBottomData. The colors field is shared state: createPieData refills it and the list rows read
 * it, so the pie has to be built before the list is bound. Each data setter treats a single
 * placeholder record as "no data" and swaps the chart for a text view.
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
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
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
import com.hr.deanoffice.bean.OutpatientDocWorkBean;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MenZhenDocWorkFragment extends BaseFragment {
    @BindView(R.id.pieChart)
    PieChart mTopChart;
    @BindView(R.id.lineBarChart)
    CombinedChart mBottomChart;
    @BindView(R.id.mTopRecy)
    RecyclerView mTopRecy;
    @BindView(R.id.tv_work_type)
    TextView workType;
    @BindView(R.id.lay_pie)
    LinearLayout LayoutPie;
    @BindView(R.id.tv_nodata)
    TextView mNodataText;
    @BindView(R.id.tv_bottom_nodata)
    TextView mBottomNodataText;
    @BindView(R.id.lay_doc_sign)
    LinearLayout mDocSignLayout;
    /**
     * Palette of the current pie slices, rebuilt on each createPieData call. The list rows read it
     * by position, so row i gets the colour of slice i.
     */
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> defaultColors = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.olt_fragment_menzhen_doc_work_sum;
    }

    /**
     * resultTotal is the divisor for each slice's share. A single record whose count is "0" is
     * treated as empty: the pie and legend are hidden, but one slice of weight 1 is still built so
     * the chart has data. Counts must be integer strings, because Integer.parseInt throws on a
     * value like "3.5". Example: with a count of 30 and a total of 400 the share is 0.075, so
     * drawPercent is true. With a count of 15 the share is 0.0375, so it is false.
     */
    private PieData createPieData(List<OutpatientDocWorkBean> arr,float resultTotal) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (arr.size() == 1 && arr.get(0).getDoctorGzlNum().equals("0")){
            LayoutPie.setVisibility(View.GONE);
            mDocSignLayout.setVisibility(View.GONE);
            mNodataText.setVisibility(View.VISIBLE);
            entries.add(new PieEntry(1f,arr.get(0).getDoctorName() ,true));
        }else {
            mDocSignLayout.setVisibility(View.VISIBLE);
            LayoutPie.setVisibility(View.VISIBLE);
            mNodataText.setVisibility(View.GONE);
            for (OutpatientDocWorkBean info : arr) {
                float floatNum = Float.parseFloat(info.getDoctorGzlNum());
                int num = Integer.parseInt(info.getDoctorGzlNum());
                float percent = (float)num / resultTotal;
                // only slices above 5% show their percentage
                boolean drawPercent = percent > 0.05;

                // The drawPercent flag is passed as the entry's third argument and travels with
                // the slice.
                entries.add(new PieEntry(floatNum, info.getDoctorName(), drawPercent));
            }
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setSliceSpace(0);
        pieDataSet.setSelectionShift(5f);

        // The shared list is cleared first so it never holds the previous call's palette. When
        // there are more slices than colours, the chart reuses colours by index modulo the palette
        // size.
        colors.clear();
        colors.addAll(getColorList());
        pieDataSet.setColors(colors);
        // 部分标记线的长度
        pieDataSet.setValueLinePart1OffsetPercentage(100);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData pieData = new PieData(pieDataSet);
        // setupPieChart enables percent values, so this formatter receives each slice's share of
        // the whole rather than its raw count.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        return pieData;
    }

    /**
     * Builds the legend list beside the pie; row position i matches pie entry i, including the
     * single placeholder row. A new layout manager and adapter are created on every call,
     * replacing the old ones.
     */
    private void bindDoctorList(List<OutpatientDocWorkBean> arr, RecyclerView recyclerView,PieChart pieChart) {


        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter<OutpatientDocWorkBean> mDocRecy = new BaseRecyclerAdapter<OutpatientDocWorkBean>(activity, arr) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, OutpatientDocWorkBean item) {
                // Reads the shared colors list that createPieData fills, so setTopData must build
                // the pie before binding this list. Rows past the palette wrap like the slices.
                holder.getView(R.id.tv_doc_flag).setBackgroundColor(colors.get(position % colors.size()));
                TextView tv = (TextView) holder.getView(R.id.tv_docname);
                tv.setText(arr.get(position).getDoctorName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.olt_item_doc_work_sign;
            }
        };
        recyclerView.setAdapter(mDocRecy);
        mDocRecy.setOnItemClickListener(new OnItemClickListener<OutpatientDocWorkBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, OutpatientDocWorkBean bean, int position) {

                // Tapping a row passes its position and parsed count to the pie. The centre text
                // then replaces the total set by setTopData with the name and count, e.g. "30"
                // shows as "30.0".
                pieChart.setSelect(position,Float.parseFloat(bean.getDoctorGzlNum()));
                pieChart.setCenterText(bean.getDoctorName()+"\n"+Float.parseFloat(bean.getDoctorGzlNum()));

            }
        });


    }

    /**
     * For each doctor at x index i, builds two bars: the count (set1), and the absolute value of
     * the cost divided by 100 (set2). For example, a cost of "-12345" becomes 123.45. Both strings
     * must parse as floats.
     */
    private BarData createBarData(List<OutpatientDocWorkBean> arr){
        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<BarEntry> values1 = new ArrayList<>();
        final DecimalFormat format1 = new DecimalFormat("###,###,##0");
        final DecimalFormat format = new DecimalFormat("###,###,##0.00");
        for (int i = 0; i < arr.size(); i++) {
            Float v = Float.parseFloat(arr.get(i).getDoctorGzlCost()) / 100;
            float val = Math.abs(v);
            values.add(new BarEntry(i, Float.parseFloat(arr.get(i).getDoctorGzlNum())));
            values1.add(new BarEntry(i,val));
        }
        BarDataSet set1 = new BarDataSet(values, "BarDataSet1");
        set1.setColors(getColorList());
        set1.setDrawIcons(true);
        set1.setColor(Color.rgb(121, 194, 245));
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return format1.format(value);
            }
        });

        BarDataSet set2 = new BarDataSet(values1, "BarDataSet2");
        set2.setColors(getColorList());
        set2.setDrawIcons(true);
        set2.setColors(new int[]{Color.rgb(255, 184, 60)});
        set2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return format.format(value);
            }
        });
        // The axis ends half a unit past the last index, e.g. 4.5 for five doctors, matching the
        // right edge of the last bar group. Both lists have the same length, so the second call
        // sets the same value.
        mBottomChart.getXAxis().setAxisMaximum(values.size() - 1 + 0.5f);
        mBottomChart.getXAxis().setAxisMaximum(values1.size() - 1 + 0.5f);

        BarData d = new BarData(set1, set2);
        d.setValueTextSize(10f);
        d.setBarWidth(0.3f);

        // With a bar width of 0.3, no bar space and a group space of 0.4, each group is 2 × 0.3 +
        // 0.4 = 1.0 wide. Starting at -0.5, group i covers i-0.5 to i+0.5, so it sits centred on
        // the integer x where setXAxisLabels puts the doctor's name.
        d.groupBars(-0.5f, 0.4f, 0f);
        return d;
    }

    /**
     * Returns a fresh list each call: five library palettes joined in order, then holo blue. This
     * order decides which colour each slice and each list row gets.
     */
    private List<Integer> getColorList(){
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
     * Configures the bottom chart once in initView. Scaling, the legend and the description are
     * turned off, and both Y axes start at zero.
     */
    private void setupBottomChart(CombinedChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawBarShadow(false);
        // draw bars behind lines
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });

        mChart.setScaleEnabled(false);
        Legend l = mChart.getLegend();
        l.setEnabled(false);

        // The left axis draws gridlines; the right axis is shown without gridlines. setBottomData
        // later gives the left axis whole-number labels and the right axis two-decimal labels.
        YAxis rightAxis = mChart.getAxisLeft();
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = mChart.getAxisRight();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A minimum of -0.5 matches the fromX passed to groupBars, so the first group starts at
        // the left edge of the chart.
        xAxis.setAxisMinimum(-0.5f);
        // A granularity of 1 keeps axis labels on whole x values, which are the only values
        // setXAxisLabels maps to names.
        xAxis.setGranularity(1f);

    }

    /**
     * isShowTotalData turns both the hole and the centre text on or off together. The centre text
     * is where setTopData writes the total and where row taps write a doctor's figures.
     */
    private void setupPieChart(PieChart chart,boolean isShowTotalData) {
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setRotationEnabled(false);

        chart.setExtraOffsets(0f, 5f, 5f, 0);

        chart.setDrawHoleEnabled(isShowTotalData);
        chart.setHoleColor(Color.WHITE);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A selected slice toasts its y value cut to an int. That is the raw entry value,
                // not the percentage the slice label shows.
                ToastUtils.show((int)e.getY()+"例");
            }

            @Override
            public void onNothingSelected() {

            }
        });

        chart.setDrawCenterText(isShowTotalData);

        chart.setDrawSlicesUnderHole(false);
        // 透明圆
        chart.setTransparentCircleColor(DensityUtils.getColor(R.color.white));
        // Zero alpha and zero radius together hide the translucent ring around the hole.
        chart.setTransparentCircleAlpha(0);
        chart.setTransparentCircleRadius(0f);

        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        chart.setDrawEntryLabels(true);
    }


    /**
     * Maps an x value to a label by truncating it to an index: for example, 2.0 gives the third
     * name. Any value at or beyond the list size gives an empty label.
     */
    private void setXAxisLabels(CombinedChart mChart, ArrayList<String> labels) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axisBase) {
                if (value < labels.size()){
                    String label = labels.get((int) value);
                    return label;
                }
                return "";
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workType.setText("门诊医生工作量TOP5");
        setupPieChart(mTopChart,true);
        setupBottomChart(mBottomChart);
    }

    /**
     * A single record named "--" is the empty case: the chart and its title are hidden and the
     * no-data text is shown. Otherwise the bars are built, new axis formatters and labels are
     * installed, and the chart is drawn and animated. Labels come from the same list order as the
     * bars, so index i names group i.
     */
    public void setBottomData(List<OutpatientDocWorkBean> arr){
        final  CombinedData data = new CombinedData();
        if (arr.size() == 1 && arr.get(0).getDoctorName().equals("--")){
            mBottomChart.setVisibility(View.GONE);
            workType.setVisibility(View.GONE);
            mBottomNodataText.setVisibility(View.VISIBLE);
        }else {
            mBottomChart.setVisibility(View.VISIBLE);
            workType.setVisibility(View.VISIBLE);
            mBottomNodataText.setVisibility(View.GONE);
            data.setData(createBarData(arr));
            mBottomChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return new DecimalFormat("###,###,##0").format(value);
                }
            });
            mBottomChart.getAxisRight().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return new DecimalFormat("###,###,##0.00").format(value);
                }
            });

            ArrayList<String> labelsNames = new ArrayList<>();
            for (OutpatientDocWorkBean bean : arr){
                labelsNames.add(bean.getDoctorName());
            }
            setXAxisLabels(mBottomChart,labelsNames);
            mBottomChart.setData(data);

            mBottomChart.invalidate();
            mBottomChart.animateY(2000, Easing.EasingOption.EaseInSine);
        }
        
    }

    /**
     * createPieData must run before bindDoctorList, because it refills the colors list that the
     * rows read. resultTotal is used both for the slice shares and for the centre text.
     */
    public void setTopData(List<OutpatientDocWorkBean> arr,String string,float resultTotal){
        mTopChart.setData(createPieData(arr,resultTotal));
        mTopChart.invalidate();
        // Formats the total with grouping and no decimals, e.g. 12345 becomes "12,345". Tapping a
        // list row later replaces this text.
        mTopChart.setCenterText("总人次：\n" + new DecimalFormat("###,###,##0").format(resultTotal));
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        bindDoctorList(arr,mTopRecy,mTopChart);
    }
}
