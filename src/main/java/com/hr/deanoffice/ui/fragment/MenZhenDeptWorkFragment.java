/*
 * Shows outpatient workload rows (OutpatientDocWorkBean) in two charts. A pie chart shows counts,
 * with a color-keyed list beside it, and a grouped bar chart pairs each row's count with its cost.
 * initView styles both charts once. The host then supplies data through updateTopChart and
 * updateBottomChart, and each one either draws the data or shows a no-data text when given a
 * single placeholder row. Counts and costs arrive as strings and are parsed here. The colors field
 * is refilled by createPieData and then read by the list adapter, so the pie data must be built
 * before the list is set up, which is the order updateTopChart uses.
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

public class MenZhenDeptWorkFragment extends BaseFragment {

    @BindView(R.id.mTopChart)
    PieChart mTopChart;
    @BindView(R.id.mBottomChart)
    CombinedChart mBottomChart;
    @BindView(R.id.layout_pie)
    LinearLayout LayoutPie;
    @BindView(R.id.mNodataText)
    TextView mNodataText;
    @BindView(R.id.mBottomNodataText)
    TextView mBottomNodataText;
    @BindView(R.id.mDeptSignLayout)
    LinearLayout mDeptSignLayout;
    @BindView(R.id.mTopRecy)
    RecyclerView mTopRecy;
    @BindView(R.id.workType)
    TextView workType;

    /**
     * X-axis labels for the bar chart. The formatter installed by setBottomAxisLabels reads this
     * list at draw time, so the list is cleared and refilled in place rather than replaced.
     */
    final ArrayList<String> doctorNames = new ArrayList<String>();

    /**
     * Slice colors of the current pie. The list adapter reads them by position so that each row's
     * swatch matches its slice.
     */
    private List<Integer> colors = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workType.setText("门诊科室工作量TOP5");
        // Styling happens once here; data arrives later through the public update methods.
        stylePieChart(mTopChart, true);
        styleBottomChart(mBottomChart);

    }

    // 饼图数据
    private PieData createPieData(List<OutpatientDocWorkBean> data, float cont) {
        // Builds one pie entry per row, valued by its count, and toggles the pie, list and no-data
        // views to match.
        ArrayList<PieEntry> pieLabels = new ArrayList<PieEntry>();

        // A single row whose count is the string "0" means no data. The pie area and list are
        // hidden and the no-data text is shown, but one entry of value 1 is still added so the
        // data set is not empty. An empty list takes the else branch and yields no entries.
        if (data.size() == 1 && data.get(0).getDoctorGzlNum().equals("0")) {
            LayoutPie.setVisibility(View.GONE);
            mDeptSignLayout.setVisibility(View.GONE);
            mNodataText.setVisibility(View.VISIBLE);
            PieEntry f1 = new PieEntry(1, data.get(0).getDoctorName(), true);
            pieLabels.add(f1);
        } else {
            mDeptSignLayout.setVisibility(View.VISIBLE);
            LayoutPie.setVisibility(View.VISIBLE);
            mNodataText.setVisibility(View.GONE);
            for (OutpatientDocWorkBean f : data) {
                // The third argument is true only when the row's share of cont exceeds 5%. For
                // example, 30 of 1000 gives 0.03 (false) and 80 of 1000 gives 0.08 (true).
                // parseInt throws NumberFormatException on a non-integer string such as "3.5".
                // With cont of 0, the division gives Infinity for a positive count and NaN for
                // zero.
                PieEntry f2 = new PieEntry(Float.parseFloat(f.getDoctorGzlNum()), f.getDoctorName(), Integer.parseInt(f.getDoctorGzlNum()) / cont > 0.05);
                pieLabels.add(f2);
            }
        }

        PieDataSet set = new PieDataSet(pieLabels, "");
        set.setSliceSpace(0);
        set.setSelectionShift(5f);
        //比例扇形的颜色
        colors.clear();
        // Cleared first so repeated updates do not grow the list; the adapter reads these same
        // values afterwards.
        colors.addAll(getColorList());
        set.setColors(colors);
        set.setValueLinePart1OffsetPercentage(100f);
        set.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        PieData d = new PieData(set);
        d.setValueFormatter(new PercentFormatter());
        d.setValueTextSize(11f);
        d.setValueTextColor(Color.BLACK);
        return d;
    }

    /**
     * Row i gets colors.get(i % size), the same cycling the pie uses for slice i, so colors must
     * already hold the current slice colors. Clicking a row selects the matching pie slice and
     * shows the row's name and its count parsed as a float in the pie center; for example, "120"
     * shows as 120.0.
     */
    private void setupTopRecycler(List<OutpatientDocWorkBean> data, RecyclerView mTopRecy, PieChart mTopChart) {
        mTopRecy.setLayoutManager(new LinearLayoutManager(activity));
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<OutpatientDocWorkBean>(activity, data) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.fixed_top_recy_item;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, OutpatientDocWorkBean s) {

                holder.getView(R.id.v_color).setBackgroundColor(colors.get(position % colors.size()));
                TextView textView = (TextView) holder.getView(R.id.name);
                textView.setText(data.get(position).getDoctorName());
            }
        };
        mTopRecy.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new OnItemClickListener<OutpatientDocWorkBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, OutpatientDocWorkBean s, int position) {
                mTopChart.setSelect(position, Float.parseFloat(s.getDoctorGzlNum()));
                mTopChart.setCenterText(s.getDoctorName() + "\n" + Float.parseFloat(s.getDoctorGzlNum()));
            }
        });
    }

    /**
     * Builds two bar sets over the same x positions, counts and costs, and groups them so each row
     * gets a pair of bars.
     */
    private BarData createBarData(List<OutpatientDocWorkBean> data) {

        ArrayList<BarEntry> countEntries = new ArrayList<>();
        ArrayList<BarEntry> costEntries = new ArrayList<>();
        final DecimalFormat psFormatter = new DecimalFormat("###,###,##0.00");
        final DecimalFormat masFormatter = new DecimalFormat("###,###,##0");
        for (int i = 0; i < data.size(); i++) {
            // Costs above 10000 are divided by 100 before plotting: 25000 becomes 250, while 8000
            // stays 8000. The absolute value is taken after the comparison, so -20000 is not
            // scaled and plots as 20000.
            Float y = Float.parseFloat(data.get(i).getDoctorGzlCost()) > 10000 ? Math.abs(Float.parseFloat(data.get(i).getDoctorGzlCost()) / 100) : Math.abs(Float.parseFloat(data.get(i).getDoctorGzlCost()));
            countEntries.add(new BarEntry(i, Float.parseFloat(data.get(i).getDoctorGzlNum())));
            costEntries.add(new BarEntry(i, y));
        }
        BarDataSet set1 = new BarDataSet(countEntries, "BarDataSet1");
        set1.setColors(getColorList());
        set1.setDrawIcons(true);
        //设置颜色
        set1.setColor(Color.rgb(121, 194, 245));
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int valueIndex, ViewPortHandler viewPortHandler) {
                // Counts are shown as whole numbers with grouping, e.g. 1234.0 as "1,234".
                return masFormatter.format(value);
            }
        });

        BarDataSet set2 = new BarDataSet(costEntries, "BarDataSet2");
        set2.setColors(getColorList());
        set2.setDrawIcons(true);

        set2.setColors(new int[]{Color.rgb(255, 184, 60)});
        set2.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int valueIndex,
                                            ViewPortHandler viewPortHandler) {
                // Costs keep two decimals with grouping, e.g. 250 as "250.00".
                return psFormatter.format(value);
            }
        });
        // The x axis runs from -0.5 (set in styleBottomChart) to n - 0.5, e.g. -0.5 to 4.5 for
        // five rows, giving each row one unit centered on its index. Both sets have n entries, so
        // both calls produce the same maximum.
        mBottomChart.getXAxis().setAxisMaximum(countEntries.size() - 1 + 0.5f);
        mBottomChart.getXAxis().setAxisMaximum(costEntries.size() - 1 + 0.5f);
        BarData d = new BarData(set1, set2);
        d.setValueTextSize(10f);
        d.setBarWidth(.3f);
        // groupBars makes each group 2 × 0.3 + 0.4 = 1.0 wide. Starting at -0.5, group i spans i -
        // 0.5 to i + 0.5, which lines up with the axis range. Changing the bar width or the group
        // space breaks this fit.
        d.groupBars(-0.5f, 0.4f, 0);
        return d;
    }

    //图表使用的颜色列表
    private List<Integer> getColorList() {
        // Builds a fresh list from the library color templates in a fixed order. Holo blue is
        // always appended, so the list is never empty and the modulo in the list adapter cannot
        // divide by zero.
        List<Integer> data = new ArrayList<>();
        for (int i : ColorTemplate.COLORFUL_COLORS) {
            data.add(i);
        }
        for (int i : ColorTemplate.PASTEL_COLORS) {
            data.add(i);
        }
        for (int i : ColorTemplate.VORDIPLOM_COLORS) {
            data.add(i);
        }
        for (int i : ColorTemplate.JOYFUL_COLORS) {
            data.add(i);
        }
        for (int i : ColorTemplate.LIBERTY_COLORS) {
            data.add(i);
        }
        data.add(ColorTemplate.getHoloBlue());
        return data;
    }

    //给柱状图设置数据
    public void updateBottomChart(List<OutpatientDocWorkBean> data) {
        // Either shows the bar chart with the new rows or switches to the no-data text.
        CombinedData data1 = new CombinedData();
        // A single row with count "0" and name "--" counts as no data here, a stricter test than
        // the pie's, which checks only the count. In that case the chart and its heading are
        // hidden and the no-data text is shown.
        if (data.size() == 1 && data.get(0).getDoctorGzlNum().equals("0") && data.get(0).getDoctorName().equals("--")) {
            mBottomChart.setVisibility(View.GONE);
            workType.setVisibility(View.GONE);
            mBottomNodataText.setVisibility(View.VISIBLE);
        } else {
            mBottomChart.setVisibility(View.VISIBLE);
            workType.setVisibility(View.VISIBLE);
            mBottomNodataText.setVisibility(View.GONE);
            data1.setData(createBarData(data));
            mBottomChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    DecimalFormat rankFormatter = new DecimalFormat("###,###,##0.00");
                    return rankFormatter.format(value);
                }
            });
            doctorNames.clear();
            for (OutpatientDocWorkBean s : data) {
                doctorNames.add(s.getDoctorName());
            }
            // Labels are refreshed before setData so the first draw already sees the new names.
            setBottomAxisLabels(mBottomChart, doctorNames);
            //左侧Y轴显示的格式化
            mBottomChart.getAxisLeft().setValueFormatter(new TongForrmate(2));
            mBottomChart.setData(data1);
            // 刷新
            mBottomChart.invalidate();
            mBottomChart.animateY(2000, Easing.EasingOption.EaseInSine);
        }
    }

    //给饼图设置数据
    public void updateTopChart(List<OutpatientDocWorkBean> data, String tittle, float cont) {
        // createPieData must run before setupTopRecycler because it refills the colors the list
        // reads. The center text shows cont with grouping separators, e.g. 12345 as "12,345".
        mTopChart.setData(createPieData(data, cont));
        // 刷新
        mTopChart.invalidate();
        final DecimalFormat masFormatter = new DecimalFormat("###,###,##0");
        mTopChart.setCenterText("总人次：" + "\n" + masFormatter.format(cont));
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        setupTopRecycler(data, mTopRecy, mTopChart);
    }


    private void setBottomAxisLabels(final CombinedChart mChart, final ArrayList<String> xLabels) {
        mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates toward zero, so the axis start of -0.5 maps to index 0.
                // Because the axis minimum is -0.5, no negative index is reached. Positions past
                // the last label return an empty string.
                int index = (int) value;
                if (index < xLabels.size()) {
                    return xLabels.get(index);
                } else return "";
            }
        });
    }

    //初始化柱形图
    private void styleBottomChart(CombinedChart mBottomChart) {
        // Fixed styling applied once: no zooming, no legend, the left axis starting at zero, the
        // right axis hidden, and one x label per unit.
        mBottomChart.getDescription().setEnabled(false);
        mBottomChart.setBackgroundColor(Color.WHITE);
        mBottomChart.setDrawGridBackground(false);
        mBottomChart.setHighlightFullBarEnabled(false);
        mBottomChart.setDrawBarShadow(false);
        mBottomChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE,
        });
        //不能缩放
        mBottomChart.setScaleEnabled(false);
        //图例
        Legend legend = mBottomChart.getLegend();
        legend.setEnabled(false);
        YAxis rightAxis = mBottomChart.getAxisLeft();
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        YAxis leftAxis = mBottomChart.getAxisRight();
        leftAxis.setEnabled(false);
        XAxis xAxis = mBottomChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Starts half a unit before group 0, which is centered at 0, so the first group is fully
        // shown; createBarData relies on this.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setLabelRotationAngle(20f);
        // A granularity of 1 keeps labels on whole indices, which the label formatter turns into
        // names.
        xAxis.setGranularity(1f);
    }

    //初始化饼图
    private void stylePieChart(PieChart mTopChart, boolean IsHole) {
        //显示百分比
        mTopChart.setUsePercentValues(true);
        // Percent values are on, so slices show shares, while the selection toast reads the
        // entry's raw y value.
        mTopChart.getDescription().setEnabled(false);
        //禁止旋转
        mTopChart.setRotationEnabled(false);

        mTopChart.setExtraOffsets(0, 5, 5, 0);
        mTopChart.setDrawHoleEnabled(IsHole);
        mTopChart.setHoleColor(Color.WHITE);

        mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the selected slice's value truncated to an int, e.g. 12.7 shows as 12.
                ToastUtils.show((int) e.getY() + "例");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Center text is drawn only when the hole is, since it sits inside the hole.
        mTopChart.setDrawCenterText(IsHole);
        mTopChart.setDrawSlicesUnderHole(false);
        mTopChart.setTransparentCircleColor(DensityUtils.getColor(R.color.material_blue_grey_950));
        mTopChart.setTransparentCircleAlpha(0);
        mTopChart.setTransparentCircleRadius(0f);
        //设置不显示图例
        mTopChart.getLegend().setEnabled(false);
        //设置动画
        mTopChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        //饼上显示成分
        mTopChart.setDrawEntryLabels(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workload;
    }
}
