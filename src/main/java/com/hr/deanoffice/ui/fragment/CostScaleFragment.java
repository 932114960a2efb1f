/*
 * Turns a list of named hospital cost totals into a cost-structure display of nine ratio labels
 * and an eight-slice donut chart with the overall total in its centre. setFeeData is the entry
 * point. It matches each item's fee name to a cost field and derives ratios against the 合计 total.
 * It then writes the formatted percentages into the bound TextViews and calls setupChart, which
 * sets the centre text and calls loadPieData to build the slices. The cost and ratio fields are
 * shared state between these steps, so the ratios and totalText must exist before the chart
 * methods run, and the views must be bound before setFeeData is called.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.HospitalCostFormCaseBean;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.view.MyPieChart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 成本结构
 */

public class CostScaleFragment extends BaseFragment implements OnChartValueSelectedListener {
    @BindView(R.id.mPieChart)
    MyPieChart mPieChart;

    @BindView(R.id.mTvYpfbl)
    TextView mTvYpfbl;//药品费比例

    @BindView(R.id.mTvHcfbl)
    TextView mTvHcfbl;//耗材费比例

    @BindView(R.id.mTvHyfbl)
    TextView mTvHyfbl;//化验费比例

    @BindView(R.id.mTvJcfbl)
    TextView mTvJcfbl;//检查费比例

    @BindView(R.id.mTvSsfbl)
    TextView mTvSsfbl;//手术费比例

    @BindView(R.id.mTvZlfbl)
    TextView mTvZlfbl;//治疗费比例

    @BindView(R.id.mTvQtfybl)
    TextView mTvQtfybl;//其他费用比例

    @BindView(R.id.mTvHlcwzcghfbl)
    TextView mTvHlcwzcghfbl;//护理、床位、诊察、挂号费比例

    @BindView(R.id.mTvHczyfypbl)
    TextView mTvHczyfypbl;//耗材占非药品费用比例

    /**
     * Each cost is filled by an exact Chinese fee name in setFeeData. The fields are never reset,
     * so a name absent from the list leaves its field at 0 on first use, or at the value from an
     * earlier call.
     */
    private double westernDrugCost;//西药费
    private double chineseDrugCost;//中成药费
    private double herbCost;//中草药费
    private double bedCost;//床位费
    private double treatmentCost;//治疗费
    private double examCost;//检查费
    private double radiationCost;//放射费
    private double labCost;//化验费
    private double surgeryCost;//手术费
    private double transfusionCost;//输血费
    private double oxygenCost;//输氧费
    private double materialCost;//材料费
    private double nursingCost;//护理费
    private double diagnosisCost;//诊察费
    private double otherCost;//其他
    private double registrationCost;//挂号费
    private double totalCost;//合计
    private double nonDrugCost;//非药品费用
    /**
     * Ratios are fractions of totalCost, so 0.3 means 30%. The text labels multiply by 100, while
     * the chart receives the raw fractions.
     */
    private double drugRatio;//药费比例
    private double materialRatio;//材料比例
    private double labRatio;//化验比例
    private double examRatio;//检查比例
    private double surgeryRatio;//手术比例
    private double nursingRatio;//护理比例
    private double treatmentRatio;//治疗费比例
    private double otherRatio;//其他费用比例
    private double materialRatioExDrug;//耗材占非药品费用比例
    /**
     * Float copies of each cost, assigned alongside the matching double field in setFeeData.
     */
    private float westernDrugFee;
    private float chineseDrugFee;
    private float herbFee;
    private float bedFee;
    private float treatmentFee;
    private float examFee;
    private float radiationFee;
    private float labFee;
    private float surgeryFee;
    private float transfusionFee;
    private float oxygenFee;
    private float materialFee;
    private float nursingFee;

    private float diagnosisFee;
    private float otherFee;
    private float registrationFee;
    private float totalFee;
    private float nonDrugFee;

    /**
     * Two-decimal pattern shared by all percentage labels, recreated on every setFeeData call.
     */
    private DecimalFormat formatter;
    /**
     * Scaled total from formatMoney, used as the chart's centre text.
     */
    private String totalText;

    @Override
    protected int getLayoutId() {
        return R.layout.chartfragment_costscale;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }


    /**
     * Needs bound views and a non-null list. An empty list leaves every cost at its previous
     * value, so the ratios are computed from zeros or earlier data. A null fee name throws
     * NullPointerException at equals.
     */
    public void setFeeData(List<HospitalCostFormCaseBean> dataList, BaseActivity context) {
        formatter = new DecimalFormat("0.00");
        // Each item sets at most one field, matched by exact string. If a name appears twice the
        // later item wins, and unknown names are skipped.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getFeeName().equals("西药费")) {
                westernDrugCost = dataList.get(i).getTotCost();
                westernDrugFee = (float) westernDrugCost;
            } else if (dataList.get(i).getFeeName().equals("中成药费")) {
                chineseDrugCost = dataList.get(i).getTotCost();
                chineseDrugFee = (float) chineseDrugCost;
            } else if (dataList.get(i).getFeeName().equals("中草药费")) {
                herbCost = dataList.get(i).getTotCost();
                herbFee = (float) herbCost;
            } else if (dataList.get(i).getFeeName().equals("床位费")) {
                bedCost = dataList.get(i).getTotCost();
                bedFee = (float) bedCost;
            } else if (dataList.get(i).getFeeName().equals("治疗费")) {
                treatmentCost = dataList.get(i).getTotCost();
                treatmentFee = (float) treatmentCost;
            } else if (dataList.get(i).getFeeName().equals("检查费")) {
                examCost = dataList.get(i).getTotCost();
                examFee = (float) examCost;

            } else if (dataList.get(i).getFeeName().equals("放射费")) {
                radiationCost = dataList.get(i).getTotCost();
                radiationFee = (float) radiationCost;
            } else if (dataList.get(i).getFeeName().equals("化验费")) {
                labCost = dataList.get(i).getTotCost();
                labFee = (float) labCost;
            } else if (dataList.get(i).getFeeName().equals("手术费")) {
                surgeryCost = dataList.get(i).getTotCost();
                surgeryFee = (float) surgeryCost;
            } else if (dataList.get(i).getFeeName().equals("输血费")) {
                transfusionCost = dataList.get(i).getTotCost();
                transfusionFee = (float) transfusionCost;
            } else if (dataList.get(i).getFeeName().equals("输氧费")) {
                oxygenCost = dataList.get(i).getTotCost();
                oxygenFee = (float) oxygenCost;
            } else if (dataList.get(i).getFeeName().equals("材料费")) {
                materialCost = dataList.get(i).getTotCost();
                materialFee = (float) materialCost;
            } else if (dataList.get(i).getFeeName().equals("护理费")) {
                nursingCost = dataList.get(i).getTotCost();
                nursingFee = (float) nursingCost;
            } else if (dataList.get(i).getFeeName().equals("诊察费")) {
                diagnosisCost = dataList.get(i).getTotCost();
                diagnosisFee = (float) diagnosisCost;
            } else if (dataList.get(i).getFeeName().equals("其他")) {
                otherCost = dataList.get(i).getTotCost();
                otherFee = (float) otherCost;
            } else if (dataList.get(i).getFeeName().equals("挂号费")) {
                registrationCost = dataList.get(i).getTotCost();
                registrationFee = (float) registrationCost;
            } else if (dataList.get(i).getFeeName().equals("合计")) {
                totalCost = dataList.get(i).getTotCost();
                totalFee = (float) totalCost;
            } else if (dataList.get(i).getFeeName().equals("非药品费用")) {
                nonDrugCost = dataList.get(i).getTotCost();
                nonDrugFee = (float) nonDrugCost;
            }
        }
        // totalCost is the value reported under 合计, not a sum of the parts, so the ratios need not
        // add up to exactly 1. If it is zero, the double divisions below give NaN or Infinity
        // instead of throwing.
        totalText = formatMoney(totalCost);
        // The drug share counts western and patent Chinese medicine only; herbal cost goes into
        // otherRatio. For example, 200 + 100 over a total of 1000 gives 0.3, shown as "30.00%".
        drugRatio = (westernDrugCost + chineseDrugCost) / totalCost;
        String drugRatioString = formatter.format(drugRatio * 100) + "%";
        materialRatio = materialCost / totalCost;
        String materialRatioString = formatter.format(materialRatio * 100) + "%";
        labRatio = labCost / totalCost;
        String labRatioString = formatter.format(labRatio * 100) + "%";
        // Radiation is grouped with examination fees in one ratio.
        examRatio = (examCost + radiationCost) / totalCost;
        String examRatioString = formatter.format(examRatio * 100) + "%";
        surgeryRatio = surgeryCost / totalCost;
        String surgeryRatioString = formatter.format(surgeryRatio * 100) + "%";
        // Nursing, bed, diagnosis and registration fees share one ratio and one label.
        nursingRatio = (nursingCost + bedCost + diagnosisCost + registrationCost) / totalCost;
        String nursingRatioString = formatter.format(nursingRatio * 100) + "%";
        treatmentRatio = treatmentCost / totalCost;
        String treatmentRatioString = formatter.format(treatmentRatio * 100) + "%";
        otherRatio = (transfusionCost + oxygenCost + herbCost + otherCost) / totalCost;
        String otherRatioString = formatter.format(otherRatio * 100) + "%";
        // The denominator removes all three drug costs from the total, herbal included. With a
        // total of 1000, drugs of 200 + 100 + 50 and material of 130, this is 130 / 650 = 0.2,
        // shown as "20.00%".
        materialRatioExDrug = materialCost / (totalCost - westernDrugCost - chineseDrugCost - herbCost);
        String materialRatioExDrugString = formatter.format(materialRatioExDrug * 100) + "%";
        mTvYpfbl.setText(drugRatioString);
        mTvHcfbl.setText(materialRatioString);
        mTvHyfbl.setText(labRatioString);
        mTvJcfbl.setText(examRatioString);
        mTvSsfbl.setText(surgeryRatioString);
        mTvZlfbl.setText(treatmentRatioString);
        mTvQtfybl.setText(otherRatioString);
        mTvHlcwzcghfbl.setText(nursingRatioString);
        mTvHczyfypbl.setText(materialRatioExDrugString);
        // Must follow the ratio and totalText assignments, which the chart methods read.
        setupChart();
    }

    //convert the money
    private String formatMoney(double money) {
        // Picks the largest unit the amount reaches: 亿 (1e8), 千万 (1e7), 百万 (1e6) or 万 (1e4). It
        // divides by that unit and keeps two grouped decimals; anything below 10,000, negatives
        // included, stays in 元. For example, 123,456,789 becomes "1.23亿", 3,456,789 becomes
        // "3.46百万", 12,500 becomes "1.25万" and 9,876.5 becomes "9,876.50元".
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        String resultMoney = "";
        if (money >= 100000000) {
            money = money / 100000000;
            resultMoney = df.format(money) + "亿";
        } else if (money < 100000000 && money >= 10000000) {
            money = money / 10000000;
            resultMoney = df.format(money) + "千万";
        } else if (money < 10000000 && money >= 1000000) {
            money = money / 1000000;
            resultMoney = df.format(money) + "百万";
        } else if (money < 1000000 && money >= 10000) {
            money = money / 10000;
            resultMoney = df.format(money) + "万";
        } else {
            resultMoney = df.format(money) + "元";
        }
        return resultMoney;
    }

    /**
     * Builds eight slices from the stored ratios in a fixed order. Slice i takes colour i from the
     * list below, so adding or reordering a slice means changing both lists together.
     */
    private void loadPieData() {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        float ypfbl = (float) drugRatio;
        float hcfbl = (float) materialRatio;
        float hyfbl = (float) labRatio;
        float jcfbl = (float) examRatio;
        float ssfbl = (float) surgeryRatio;
        float zlfbl = (float) treatmentRatio;
        float qtfbl = (float) otherRatio;
        float hlcwzcghfbl = (float) nursingRatio;
        entries.add(new PieEntry(ypfbl, "药品费比例"));
        entries.add(new PieEntry(hcfbl, "耗材费比例"));
        entries.add(new PieEntry(hyfbl, "化验费比例"));
        entries.add(new PieEntry(jcfbl, "检查费比例"));
        entries.add(new PieEntry(ssfbl, "手术费比例"));
        entries.add(new PieEntry(zlfbl, "治疗费比例"));
        entries.add(new PieEntry(qtfbl, "其它费用比例"));
        entries.add(new PieEntry(hlcwzcghfbl, "护理费床位费诊查费挂号费比例"));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        // Eight colours, one per entry in the same order. The same list colours the value text, so
        // each percentage matches its slice.
        List<Integer> colors = new ArrayList();
        colors.add(Color.parseColor("#00a192"));
        colors.add(Color.parseColor("#ecb327"));
        colors.add(Color.parseColor("#f69754"));
        colors.add(Color.parseColor("#1fb6aa"));
        colors.add(Color.parseColor("#f07340"));
        colors.add(Color.parseColor("#e95e45"));
        colors.add(Color.parseColor("#68b8f0"));
        colors.add(Color.parseColor("#91a4d5"));
        dataSet.setColors(colors);
        // Values are drawn outside the ring and joined to their slice by black lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(Color.BLACK);
        PieData data = new PieData(dataSet);

        data.setDrawValues(true);
        data.setValueTextColors(colors);
        data.setValueTextSize(10f);
        data.setValueTypeface(Typeface.DEFAULT);
        data.setValueFormatter(new PercentFormatter());

        // highlightValues(null) clears any selection left from earlier data before invalidate
        // redraws the chart.
        mPieChart.setData(data);
        mPieChart.highlightValues(null);
        mPieChart.invalidate();

    }


    private void setupChart() {
        // With percent values on, the library shows each slice as its share of the eight values'
        // sum. Slice labels can therefore differ from the TextView percentages when those ratios
        // do not add up to 1.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        // Slices animate in over 1400 ms.
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        mPieChart.setDrawEntryLabels(true);
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(12f);
        // The hole takes 58% of the radius, with a translucent white ring out to 61%, leaving a
        // donut whose centre holds the total text.
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleRadius(58);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setDrawSlicesUnderHole(false);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setNoDataText(DensityUtils.getString(R.string.no_data));
        mPieChart.setNoDataTextColor(DensityUtils.getColor(R.color.chart_title));
        mPieChart.setDrawCenterText(true);
        // Reads totalText, so setFeeData must set it first; loadPieData then supplies the data.
        mPieChart.setCenterText(totalText + "\n合计");
        loadPieData();
        Legend l = mPieChart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.DEFAULT);
        l.setFormSize(10f);
        l.setFormToTextSpace(10f);
        l.setDrawInside(false);
        l.setWordWrapEnabled(true);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(8f);
        l.setYOffset(0f);
        l.setTextSize(14f);
        l.setTextColor(Color.parseColor("#ff9933"));
        // Taps go to the empty onValueSelected and onNothingSelected below, so selecting a slice
        // only highlights it, shifted outward by the amount set with setSelectionShift.
        mPieChart.setOnChartValueSelectedListener(this);
        mPieChart.setDrawSliceText(false);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
