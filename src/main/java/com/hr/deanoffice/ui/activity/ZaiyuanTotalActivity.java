/*
 * Shows a screen with two pie charts, each paired with a colour-keyed list: the top pair covers
 * in-hospital patients per department and the bottom pair covers nursing-level counts. init styles
 * both charts and then sends two independent requests. Each reply is parsed from JSON and switches
 * its half between the chart block and a no-data label, then passes the list to a show method that
 * formats the total, builds the pie data and sets up the list. Both pie builders refill the shared
 * sliceColors list from the same palette, and list rows read colours by position from it, so each
 * row's colour matches its slice. The formatted totals are kept in fields so the chart's selection
 * listener can put them back in the centre text.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InHospitalPatientBean;
import com.hr.deanoffice.bean.NursingLevelBean;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.InHospitalCountRequest;
import com.hr.deanoffice.net.request.NursingLevelRequest;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ZaiyuanTotalActivity extends BaseActivity {

    @BindView(R.id.return_text)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.date_text)
    TextView mDateText;

    //在院
    @BindView(R.id.title_total)
    TextView mTitleTotal;
    @BindView(R.id.top_nodata)
    TextView mTopNoData;
    @BindView(R.id.lin_top_chart)
    LinearLayout mLinTopChart;
    @BindView(R.id.top_pieChart)
    PieChart mTopPieChart;
    @BindView(R.id.top_recy)
    RecyclerView mTopRecy;

    //护理
    @BindView(R.id.bottom_nodata)
    TextView mBottomNoData;
    @BindView(R.id.lin_bottom_chart)
    LinearLayout mLinBottomChart;
    @BindView(R.id.bottom_pieChart)
    PieChart mBottomPieChart;
    @BindView(R.id.bottom_recy)
    RecyclerView mBottomRecy;

    /**
     * Read from the intent extra "title" and shown in the header.
     */
    private String title;
    private List<NursingLevelBean> nursingLevels;//护理等级
    private List<InHospitalPatientBean> inPatients;//在院各科病人
    /**
     * Formatted in-hospital total, e.g. "1,234"; the top chart's selection listener reads it to
     * restore the centre text.
     */
    private String inPatientTotalText;
    /**
     * Formatted nursing total; it stays null until a nursing reply has been shown.
     */
    private String nursingTotalText;

    /**
     * One palette shared by both charts and both list adapters; it is cleared and refilled in
     * place, and rows index it modulo its size.
     */
    private List<Integer> sliceColors = new ArrayList<>();//每个模型的颜色tab

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zaiyuan_total;
    }

    @Override
    protected void init() {
        // Both lists start empty so they are never null before a reply arrives; each reply
        // replaces its list.
        nursingLevels = new ArrayList<>();
        inPatients = new ArrayList<>();
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));//日期
        title = getIntent().getStringExtra("title");
        mTitleText.setText(title);

        // Tag "1" marks the top chart as in-hospital and "2" marks the bottom chart as nursing,
        // and the selection listener picks the centre title and total by this tag; both charts are
        // styled before either request goes out.
        setupPieChart(mTopPieChart, true, "1");
        setupPieChart(mBottomPieChart, true, "2");

        // The two requests run independently; their replies may arrive in either order, and each
        // updates only its own half of the screen.
        loadNursingData();//护理等级
        loadInPatientData();//在院各科病人


    }

    /**
     * 护理等级饼状图数据
     *
     * @param nursingLevels 数据
     * @param count         数据总数
     */
    private PieData buildNursingPieData(List<NursingLevelBean> nursingLevels, float count) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // A zero count gives a single entry of value 1 that fills the whole circle, labelled with
        // the first item's value; this needs at least one item, which the caller checks before
        // calling.
        if (count == 0) {
            entries.add(new PieEntry(1, nursingLevels.get(0).getValue(), true));
        } else {
            for (NursingLevelBean b : nursingLevels) {
                // Each level's value string is parsed as a float; the third argument is true when
                // the slice is over 5% of count, e.g. 3 of 50 gives 0.06 and true, while 2 of 50
                // gives 0.04 and false.
                entries.add(new PieEntry(Float.parseFloat(b.getValue()), b.getName(), Float.parseFloat(b.getValue()) / count > 0.05));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        // Clearing and refilling keeps the same list instance that the adapters read, so their
        // rows follow the current palette.
        sliceColors.clear();
        sliceColors.addAll(buildColorList());
        dataSet.setColors(sliceColors);
        dataSet.setValueLinePart1OffsetPercentage(100f);//连接线的位置
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        // Slice values go through PercentFormatter, and setupPieChart turns on percent values for
        // the chart.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        return pieData;
    }

    /**
     * 设置护理等级饼状图对应的列表
     */
    private void setupNursingList(List<NursingLevelBean> nursingLevels, RecyclerView recyclerView, PieChart pieChart) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter<NursingLevelBean> adapter = new BaseRecyclerAdapter<NursingLevelBean>(context, nursingLevels) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, NursingLevelBean item) {
                View view = holder.getView(R.id.view_color);
                // Row i gets the same colour as slice i; the modulo wraps around when there are
                // more rows than palette colours.
                view.setBackgroundColor(sliceColors.get(position % sliceColors.size()));
                TextView textView = (TextView) holder.getView(R.id.text_item_name);
                textView.setText(nursingLevels.get(position).getName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.chart_pie_layout_item;
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<NursingLevelBean>() {

            @Override
            public void onItemClick(RecyclerViewHolder holder, NursingLevelBean item, int position) {
                // The value string is parsed as an int and passed with the row position to the
                // chart's setSelect; the centre text then shows the level name above its raw
                // value.
                pieChart.setSelect(position, Integer.parseInt(item.getValue()));
                pieChart.setCenterText(item.getName() + "\n" + item.getValue());
            }

        });
    }

    /**
     * 在院各科病人饼状图数据
     *
     * @param inPatients 数据
     * @param count      数据总数
     */
    private PieData buildInPatientPieData(List<InHospitalPatientBean> inPatients, float count) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (count == 0) {
            // Same zero-count fallback as for nursing levels, but the single slice is labelled
            // with the first department's name.
            entries.add(new PieEntry(1, inPatients.get(0).getName(), true));
        } else {
            for (InHospitalPatientBean b : inPatients) {
                // Each department's total is divided by the float count, e.g. 10 of 120 gives
                // 0.083, so the flag is true.
                entries.add(new PieEntry(b.getTotal(), b.getName(), b.getTotal() / count > 0.05));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        sliceColors.clear();
        sliceColors.addAll(buildColorList());
        dataSet.setColors(sliceColors);
        dataSet.setValueLinePart1OffsetPercentage(100f);//连接线的位置
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        return pieData;
    }

    /**
     * 设置在院各科病人饼状图对应的列表
     */
    private void setupInPatientList(List<InHospitalPatientBean> inPatients, RecyclerView recyclerView, PieChart pieChart) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter<InHospitalPatientBean> adapter = new BaseRecyclerAdapter<InHospitalPatientBean>(context, inPatients) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, InHospitalPatientBean item) {
                View view = holder.getView(R.id.view_color);
                // Colour lookup matches the slice order, as in the nursing list.
                view.setBackgroundColor(sliceColors.get(position % sliceColors.size()));
                TextView textView = (TextView) holder.getView(R.id.text_item_name);
                textView.setText(inPatients.get(position).getName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.chart_pie_layout_item;
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<InHospitalPatientBean>() {

            @Override
            public void onItemClick(RecyclerViewHolder holder, InHospitalPatientBean item, int position) {
                // Passes the row position and the department total to setSelect, then shows the
                // name and total in the centre.
                pieChart.setSelect(position, item.getTotal());
                pieChart.setCenterText(item.getName() + "\n" + item.getTotal());
            }

        });
    }

    /**
     * Builds a new list each call by joining five MPAndroidChart palettes in a fixed order and
     * then appending Holo blue.
     */
    private List<Integer> buildColorList() {
        ArrayList<Integer> colors = new ArrayList<Integer>();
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
     * 在院 饼状图
     */
    private void loadInPatientData() {
        // The reply is a JSON object with a "total" string and a "rows" string that holds the
        // department array.
        new InHospitalCountRequest(context).execute(new Action1<String>() {
            @Override
            public void call(String result) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    JSONObject object = new JSONObject(result);
                    String total = object.optString("total");
                    String rows = object.optString("rows");
                    // The views change only when the total is positive; a zero total leaves the
                    // top half as the layout first set it.
                    if (Integer.parseInt(total) > 0) {//在院总人数
                        inPatients = JsonUtils.fromJson(rows, new TypeToken<List<InHospitalPatientBean>>() {
                        }.getType());
                        if (inPatients != null && inPatients.size() > 0) {
                            mLinTopChart.setVisibility(View.VISIBLE);
                            mTitleTotal.setVisibility(View.VISIBLE);
                            mTopNoData.setVisibility(View.GONE);
                            // Holds the raw total for now; showInPatientChart overwrites it with
                            // the formatted count.
                            inPatientTotalText = total;
                            showInPatientChart(mTopPieChart, inPatients, inPatientTotalText, Float.parseFloat(total), mTopRecy);
                        } else {
                            // A positive total with an empty or unparsable row list hides the
                            // chart and its title line and shows the no-data label.
                            mLinTopChart.setVisibility(View.GONE);
                            mTitleTotal.setVisibility(View.GONE);
                            mTopNoData.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 护理 饼状图
     */
    private void loadNursingData() {
        new NursingLevelRequest(context).execute(new Action1<String>() {
            @Override
            public void call(String result) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                try {
                    JSONObject object = new JSONObject(result);
                    String total = object.optString("total");
                    // "level" holds the nursing-level array; unlike the top half, this half is
                    // updated whatever the total is.
                    String level = object.optString("level");
                    nursingLevels = JsonUtils.fromJson(level, new TypeToken<List<NursingLevelBean>>() {
                    }.getType());
                    if (nursingLevels != null && nursingLevels.size() > 0) {
                        mLinBottomChart.setVisibility(View.VISIBLE);
                        mBottomNoData.setVisibility(View.GONE);
                        Logger2.log("护理------------------" + total);
                        // The total is parsed as a float so it can serve for slice ratios and for
                        // the formatted centre text.
                        showNursingChart(mBottomPieChart, nursingLevels, total, Float.parseFloat(total), mBottomRecy);
                    }else {
                        mLinBottomChart.setVisibility(View.GONE);
                        mBottomNoData.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies the shared styling; isShowTooltips turns both the hole and the centre text on or
     * off, and type chooses which total the listener shows after a slice is tapped.
     */
    private void setupPieChart(final PieChart pieChart, boolean isShowTooltips, final String type) {
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setExtraOffsets(0, 5, 5, 0);
        pieChart.setDrawHoleEnabled(isShowTooltips);//启用PieChart孔
        pieChart.setHoleColor(Color.WHITE);//设置PieChart内部圆的颜色
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The toast shows the tapped slice's y value cut to an int, and the centre text is
                // then reset to the chart's total, replacing any name that a list tap put there.
                ToastUtils.show(((int) e.getY()) + "例");
                String title = "";
                if (type.equals("1"))
                    title = "在院总人次";
                else
                    title = "护理总人次";
                pieChart.setCenterText(title + "\n" + (type.equals("1") ? inPatientTotalText : nursingTotalText));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        pieChart.setDrawCenterText(isShowTooltips);
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.setTransparentCircleColor(DensityUtils.getColor(R.color.white));//设置透明圆的颜色
        // Alpha 0 and radius 0 together remove the transparent ring around the hole.
        pieChart.setTransparentCircleAlpha(0);//设置透明度范围

        //透明的大小
        pieChart.setTransparentCircleRadius(0f);//设置透明圆的半径0-100

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);//隐藏图例

        // This first animation runs before any data is set; each show method animates again once
        // its data arrives.
        pieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        pieChart.setDrawEntryLabels(true);
    }

    public void showNursingChart(PieChart pieChart, List<NursingLevelBean> nursingLevels, String total, float count, RecyclerView recyclerView) {
        // The pattern groups digits in threes with no decimals, e.g. 12345.0 becomes "12,345" and
        // 0 becomes "0".
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
        nursingTotalText = decimalFormat.format(count);
        // invalidate follows setData so the chart redraws with the new entries.
        pieChart.setData(buildNursingPieData(nursingLevels, count));
        pieChart.invalidate();
        pieChart.setCenterText("护理总人次\n" + nursingTotalText);
        pieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);

        // The list is set up after the pie data is built, so sliceColors is already filled when
        // the rows bind.
        setupNursingList(nursingLevels, recyclerView, pieChart);
    }

    public void showInPatientChart(PieChart pieChart, List<InHospitalPatientBean> inPatients, String total, float count, RecyclerView recyclerView) {
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
        inPatientTotalText = decimalFormat.format(count);
        // Only the in-hospital half has a separate title line showing the total.
        mTitleTotal.setText("在院总人次：" + inPatientTotalText);
        pieChart.setData(buildInPatientPieData(inPatients, count));
        pieChart.invalidate();
        pieChart.setCenterText("在院总人次\n" + inPatientTotalText);
        pieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);

        setupInPatientList(inPatients, recyclerView, pieChart);
    }

    /**
     * Only the back control is bound, and tapping it closes the screen.
     */
    @OnClick({R.id.return_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_text:
                finish();
                break;
        }
    }
}
