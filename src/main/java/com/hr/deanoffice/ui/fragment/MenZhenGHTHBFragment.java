/*
 * Shows one reply's figures as two combined bar-and-line charts: the top one pairs each item's
 * YoyNum with its NowNum, the bottom one pairs MomNum with NowNum. setCallback sets the activity
 * the requests are built with, and loadByDateType stores dateType and posts searchTime and
 * dateSign under request code 10015. On success the reply is parsed into docWorkList. dateType and
 * the first item's fields then decide whether each half shows its chart or its no-data panel.
 * updateTopChart and updateBottomChart fill the header text from the first item and rebuild their
 * chart from createBarData and createLineData, which both place item i at x = 2i and 2i + 1.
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DateForrmate;
import com.hr.deanoffice.bean.MenZhenDocWorkBean;
import com.hr.deanoffice.bean.TongForrmate;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are filled in by MenZhenGHTHBFragment_ViewBinding and set back to null when it unbinds,
 * which onSuccess checks before touching them.
 */
public class MenZhenGHTHBFragment extends BaseFragment {

    @BindView(R.id.mtop_layout)
    LinearLayout mTopLayout;
    @BindView(R.id.mtop_chart)
    CombinedChart mTopChart;
    @BindView(R.id.mbottom_chart)
    CombinedChart mBottomChart;
    @BindView(R.id.mbottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.mtop_no_data)
    TextView mTopNoData;
    @BindView(R.id.mbottom_no_data)
    TextView mBottomNoData;
    @BindView(R.id.top_doc_mom)
    TextView top_doc_mom;
    @BindView(R.id.top_doc_mom_date)
    TextView top_doc_mom_date;
    @BindView(R.id.top_doc_mom_work_total)
    TextView top_doc_mom_work_total;
    @BindView(R.id.top_doc_now_Date)
    TextView top_doc_now_Date;
    @BindView(R.id.top_doc_now_work_total)
    TextView top_doc_now_work_total;

    @BindView(R.id.bottom_doc_mom)
    TextView bottom_doc_mom;
    @BindView(R.id.bottom_doc_mom_date)
    TextView bottom_doc_mom_date;
    @BindView(R.id.bottom_doc_mom_work_total)
    TextView bottom_doc_mom_work_total;
    @BindView(R.id.bottom_doc_now_Date)
    TextView bottom_doc_now_Date;
    @BindView(R.id.bottom_doc_now_work_total)
    TextView bottom_doc_now_work_total;

    /**
     * Holds the latest parsed reply: each successful 10015 reply clears and refills it, and
     * onSuccess then passes it to the update methods.
     */
    private List<MenZhenDocWorkBean> docWorkList;

    /**
     * Starts at 1 and is overwritten by loadByDateType. 1 keeps the top chart hidden whatever the
     * data, while other values let both charts show; the value is also handed to each
     * DateForrmate.
     */
    private int dateType = 1;
    @BindView(R.id.top_nodata_relat)
    RelativeLayout top_nodata_relat;
    @BindView(R.id.top_nodata_relattwo)
    RelativeLayout top_nodata_relattwo;


    @Override
    protected int getLayoutId() {
        return R.layout.item_mz_tong_plus;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // onSuccess clears and refills this same list rather than replacing it.
        docWorkList = new ArrayList<>();

        // Both charts get the same fixed styling once, before any data arrives; later updates only
        // swap data and formatters.
        setupChart(mTopChart);
        setupChart(mBottomChart);
    }

    private void setupChart(CombinedChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawBarShadow(false);
        // Bars are drawn first so the line and its points sit on top of them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        // With scaling off the user cannot zoom, so the x range set in createBarData stays the
        // visible range.
        mChart.setScaleEnabled(false);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        // Despite the local names, the left axis is the one kept: it shows values from zero with
        // grid lines, and the right axis is switched off.
        YAxis rightAxis = mChart.getAxisLeft();
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        YAxis leftAxis = mChart.getAxisRight();
        leftAxis.setEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With granularity 1, axis labels fall on whole x values, matching the
        // one-entry-per-integer layout used by the data.
        xAxis.setGranularity(1f);
        // Bars sit at whole x values and are 0.5 wide, so the first bar spans -0.25 to 0.25;
        // starting the axis at -0.5 leaves half a slot of room before it.
        xAxis.setAxisMinimum(-0.5f);
    }

    /**
     * Adds two entries per item: the compared value at x = 2 * index and NowNum at x = 2 * index + 1. Tag
     * 1 reads YoyNum and sizes the top chart's x axis; any other tag reads MomNum and sizes the
     * bottom chart's. Every number string must parse as a float, or parseFloat throws.
     */
    private BarData createBarData(List<MenZhenDocWorkBean> docWorkList, int tag) {

        ArrayList<BarEntry> entries = new ArrayList<>();
        Logger2.log("!!!!!!!!!!!!!!!!!!!");
        for (int index = 0; index < docWorkList.size(); index++) {

            if (tag == 1) {
                entries.add(new BarEntry(index * 2, Float.parseFloat(docWorkList.get(index).getYoyNum())));
            } else {
                entries.add(new BarEntry(index * 2, Float.parseFloat(docWorkList.get(index).getMomNum())));
            }
            entries.add(new BarEntry(index * 2 + 1, Float.parseFloat(docWorkList.get(index).getNowNum())));
        }

        BarDataSet dataSet = new BarDataSet(entries, tag == 1 ? "同比" : "环比");
        dataSet.setColors(getColorList());
        dataSet.setDrawIcons(false);
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        BarData d = new BarData(sets);
        d.setValueTextSize(10f);
        d.setBarWidth(.5f);
        if (tag == 1) {
            // The maximum mirrors the -0.5 minimum: for 3 items there are 6 entries at x = 0..5,
            // so the axis runs to 5.5.
            mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        } else {
            mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
        }
        return d;
    }


    /**
     * Builds one line through the same points as the bars, the compared value at x = 2i and NowNum
     * at 2i + 1, so the line joins the bar tops in order. tag picks the field as in createBarData
     * but leaves the axes alone.
     */
    private LineData createLineData(List<MenZhenDocWorkBean> docWorkList, int tag) {

        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<Entry>();

        for (int index = 0; index < docWorkList.size(); index++) {

            if (tag == 1) {
                entries.add(new BarEntry(index * 2, Float.parseFloat(docWorkList.get(index).getYoyNum())));
            } else {
                entries.add(new BarEntry(index * 2, Float.parseFloat(docWorkList.get(index).getMomNum())));
            }
            entries.add(new Entry(index * 2 + 1, Float.parseFloat(docWorkList.get(index).getNowNum())));
        }
        Logger2.log("111111",entries.size()+"");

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
        set.setValueTextColor(Color.rgb(240, 238, 70));

        // Ties the line to the left axis, the only y axis setupChart leaves enabled, so bars and
        // line share one scale.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.addDataSet(set);

        return d;
    }

    /**
     * Joins several ColorTemplate palettes and then the holo blue into one list, in that order.
     */
    private List<Integer> getColorList() {
        List<Integer> list = new ArrayList<Integer>();
        for (int c : ColorTemplate.COLORFUL_COLORS)
            list.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            list.add(c);
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            list.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            list.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            list.add(c);
        list.add(ColorTemplate.getHoloBlue());

        return list;
    }


    /**
     * Expects a non-empty list: the header views read the first item's NowDate, NowNum, Mom,
     * MomDate and MomNum, and get(0) throws on an empty list.
     */
    public void updateBottomChart(List<MenZhenDocWorkBean> docWorkList) {
        bottom_doc_now_Date.setText(docWorkList.get(0).getNowDate());
        bottom_doc_now_work_total.setText(docWorkList.get(0).getNowNum());


        bottom_doc_mom.setText(docWorkList.get(0).getMom());
        bottom_doc_mom_date.setText(docWorkList.get(0).getMomDate());
        bottom_doc_mom_work_total.setText(docWorkList.get(0).getMomNum());

        CombinedData data = new CombinedData();
        data.setData(createBarData(docWorkList, 2));
        data.setData(createLineData(docWorkList, 2));

        // Labels follow the entry order, MomDate then NowDate for each item, so label index 2i
        // names the compared bar and 2i + 1 the current one.
        List<String> showDate = new ArrayList<>();
        for (MenZhenDocWorkBean data2 : docWorkList) {
            showDate.add(data2.getMomDate());
            showDate.add(data2.getNowDate());

        }

        mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(2));

        IAxisValueFormatter formatter = new DateForrmate(dateType, showDate, 2);
        mBottomChart.getXAxis().setValueFormatter(formatter);

        // The new data is set and the chart redrawn, then the 2000 ms animateY replays the values
        // rising along y with ease-in-out.
        mBottomChart.setData(data);
        mBottomChart.invalidate();
        mBottomChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }


    /**
     * Works like updateBottomChart but with the Yoy fields: the header views take Yoy, YoyDate and
     * YoyNum from the first item, and the chart pairs YoyNum with NowNum. The list must not be
     * empty.
     */
    public void updateTopChart(List<MenZhenDocWorkBean> docWorkList) {
        top_doc_now_Date.setText(docWorkList.get(0).getNowDate());
        top_doc_now_work_total.setText(docWorkList.get(0).getNowNum());

        top_doc_mom.setText(docWorkList.get(0).getYoy());
        top_doc_mom_date.setText(docWorkList.get(0).getYoyDate());
        top_doc_mom_work_total.setText(docWorkList.get(0).getYoyNum());

        CombinedData data = new CombinedData();
        data.setData(createBarData(docWorkList, 1));
        data.setData(createLineData(docWorkList, 1));
        List<String> showDate = new ArrayList<>();
        for (MenZhenDocWorkBean data2 : docWorkList) {
            showDate.add(data2.getYoyDate());
            showDate.add(data2.getNowDate());

        }

        mTopChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
        IAxisValueFormatter formatter = new DateForrmate(dateType, showDate, dateType);
        mTopChart.getXAxis().setValueFormatter(formatter);
        mTopChart.setData(data);
        mTopChart.invalidate();
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * dateType is stored before the request goes out, since onSuccess reads the field, not this
     * argument, to decide which charts to show.
     */
    public void loadByDateType(String searchTime, int dateType) {
        Logger2.log("dateType---------------》" + dateType);
        this.dateType = dateType;
        // 10015 is both the request config code and the only code onSuccess acts on.
        requestData(searchTime, String.valueOf(dateType), 10015);
    }

    private void requestData(String searchTime, String dateSign, final int requestCode) {
        ApiRequest<String> request = new ApiRequest<String>(activity) {
            @Override
            public void onSuccess(String enc, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (mTopChart == null) return;
                List<MenZhenDocWorkBean> list = (List<MenZhenDocWorkBean>) JsonUtils.fromJson(enc, new TypeToken<List<MenZhenDocWorkBean>>() {
                }.getType());
                // A null parse result leaves the list and the views unchanged.
                if (list != null) {
                    if (requestCode == 10015) {
                        Logger2.log("同环比------------->"+enc);
                        docWorkList.clear();
                        docWorkList.addAll(list);
                        // With dateType 1 the top half always shows its no-data panel and only the
                        // bottom chart can appear.
                        if(dateType == 1) {
                            mTopChart.setVisibility(View.GONE);
                            mTopLayout.setVisibility(View.GONE);
                            top_nodata_relat.setVisibility(View.VISIBLE);
                            // Only the first item is checked: NowNum "0", MomNum "0" and Mom "--"
                            // together count as no data for the bottom half, and any other mix
                            // draws the chart. An empty reply list makes get(0) throw here.
                            if(docWorkList.get(0).getNowNum().equals("0") && docWorkList.get(0).getMomNum().equals("0") && docWorkList.get(0).getMom().equals("--")){
                                mBottomChart.setVisibility(View.GONE);
                                mBottomLayout.setVisibility(View.GONE);
                                top_nodata_relattwo.setVisibility(View.VISIBLE);
                            }else {
                                mBottomChart.setVisibility(View.VISIBLE);
                                mBottomLayout.setVisibility(View.VISIBLE);
                                top_nodata_relattwo.setVisibility(View.GONE);
                                updateBottomChart(docWorkList);
                            }
                        }else {
                            // Same test for the top half using YoyNum and Yoy; the bottom half is
                            // then tested on its own, so each half shows its data or its panel
                            // independently.
                            if(docWorkList.get(0).getNowNum().equals("0") && docWorkList.get(0).getYoyNum().equals("0") && docWorkList.get(0).getYoy().equals("--")){
                                mTopChart.setVisibility(View.GONE);
                                mTopLayout.setVisibility(View.GONE);
                                top_nodata_relat.setVisibility(View.VISIBLE);
                            }else {
                                mTopChart.setVisibility(View.VISIBLE);
                                mTopLayout.setVisibility(View.VISIBLE);
                                top_nodata_relat.setVisibility(View.GONE);
                                updateTopChart(docWorkList);
                            }
                            if(docWorkList.get(0).getNowNum().equals("0") && docWorkList.get(0).getMomNum().equals("0") && docWorkList.get(0).getMom().equals("--")){
                                mBottomChart.setVisibility(View.GONE);
                                mBottomLayout.setVisibility(View.GONE);
                                top_nodata_relattwo.setVisibility(View.VISIBLE);
                            }else {
                                mBottomChart.setVisibility(View.VISIBLE);
                                mBottomLayout.setVisibility(View.VISIBLE);
                                top_nodata_relattwo.setVisibility(View.GONE);
                                updateBottomChart(docWorkList);
                            }
                        }



                    }
                }
            }

            @Override
            protected RequestConfig createRequest() {
                // The same requestCode that selects the handling in onSuccess also configures the
                // request.
                return new RequestConfig(requestCode).withContext(activity);
            }

            @Override
            public void onError(RequestError error) {

            }
        };
        // dateSign carries dateType as a decimal string, e.g. "1".
        request.addParam("searchTime", searchTime);
        request.addParam("dateSign", dateSign);
        request.execute();
    }

    /**
     * requestData passes this activity to ApiRequest and RequestConfig.
     */
    public void setCallback(BaseActivity activity) {
        this.activity = activity;
    }
}
