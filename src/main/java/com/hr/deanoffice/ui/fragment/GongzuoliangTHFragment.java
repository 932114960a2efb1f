/*
 * Draws two combined bar-and-line charts of workload totals, one per WorkInfo entry. The top chart
 * is filled by updateYoyChart and the bottom chart by updateRingChart. Both charts are configured
 * once in initView. After that, each update method checks for data, sets the title by flag (1 two
 * years, 2 two months, 3 two days), and builds bar and line data over the same x indexes. It then
 * fits the axes, attaches a ValueMarker, and installs a tap listener. The listener shows the
 * percentage change between the tapped entry and the entry after it.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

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
import com.hr.deanoffice.bean.WorkInfo;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.view.ValueMarker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GongzuoliangTHFragment extends BaseFragment {
	@BindView(R.id.top_chart)
	CombinedChart mTopChart;
	@BindView(R.id.bottom_chart)
	CombinedChart mBottomChart;
	@BindView(R.id.huan)
	TextView mHuan;
	@BindView(R.id.tong)
	TextView mTong;
	@BindView(R.id.nodata_top)
	TextView mNodataTop;
	@BindView(R.id.nodata_bottom)
	TextView mNodataBottom;
	/**
	 * Each marker is replaced on every update call. The tap listener writes its percentage title
	 * into the current marker.
	 */
	private ValueMarker bottomMarker;
	private ValueMarker topMarker;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chart;
	}

	/**
	 * Puts entry i at x = i with its workTotal as height. type 1 labels the set "同比" and widens
	 * the top chart's x axis; any other type labels it "环比" and widens the bottom chart's.
	 */
	private BarData createBarData(List<WorkInfo> list, int type) {
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		for (int index = 0; index < list.size(); index++) {
			entries.add(new BarEntry(index, list.get(index).getWorkTotal()));
		}
		BarDataSet set = new BarDataSet(entries, type == 1 ? "同比" : "环比");
		set.setColors(getChartColors());
		set.setDrawIcons(false);
		set.setColors(ColorTemplate.MATERIAL_COLORS);
		ArrayList<IBarDataSet> dataSets = new ArrayList<>();
		dataSets.add(set);
		BarData data = new BarData(dataSets);
		data.setDrawValues(false);
		data.setValueTextSize(10);
		data.setBarWidth(0.5f);

		if (type == 1) {
			// Together with the -0.5 minimum from initChart, this leaves half a unit around the
			// bars. For 3 entries the axis runs from -0.5 to 2.5, so the bars at 0, 1 and 2 are
			// centered.
			mTopChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
		} else {
			mBottomChart.getXAxis().setAxisMaximum(entries.size() - 1 + 0.5f);
		}
		return data;
	}

	/**
	 * Uses the same x = index and y = workTotal points as the bars, so the line passes through the
	 * top of each bar.
	 */
	private LineData createLineData(List<WorkInfo> list) {
		LineData d = new LineData();
		ArrayList<Entry> entries = new ArrayList<Entry>();
		for (int index = 0; index < list.size(); index++) {
			entries.add(new Entry(index, list.get(index).getWorkTotal()));
		}
		String label = "";
		LineDataSet set = new LineDataSet(entries, label);
		set.setColor(0xff68aeaa);
		set.setLineWidth(1f);
		set.setCircleColor(0xff68aeaa);
		set.setCircleRadius(3f);
		set.setDrawFilled(false);
		set.setFillColor(0xff68aeaa);
		set.setMode(LineDataSet.Mode.LINEAR);
		set.setDrawValues(true);
		set.setValueTextSize(10f);
		set.setValueTextColor(Color.BLACK);
		set.setAxisDependency(YAxis.AxisDependency.LEFT);
		// Value labels are truncated to whole numbers with the "人次" suffix, so 12.7 shows as
		// "12人次".
		set.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
				return ((int) value) + "人次";
			}
		});
		d.addDataSet(set);
		return d;
	}

	/**
	 * Concatenates several ColorTemplate palettes and then holo blue into one list; a data set
	 * cycles through the colors by entry index.
	 */
	private List<Integer> getChartColors() {
		ArrayList<Integer> colors = new ArrayList<Integer>();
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
	 * Shared setup for both charts. Bars are drawn before lines so the line stays on top, zooming
	 * is off, and the legend, description, right axis and grid lines are hidden.
	 */
	private void initChart(CombinedChart chart) {
		chart.getDescription().setEnabled(false);
		chart.setBackgroundColor(Color.WHITE);
		chart.setDrawGridBackground(false);
		chart.setHighlightFullBarEnabled(false);
		chart.setDrawBarShadow(false);
		chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
		chart.setScaleEnabled(false);
		Legend l = chart.getLegend();
		l.setEnabled(false);
		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setDrawGridLines(false);
		leftAxis.setAxisMinimum(0f);
		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setEnabled(false);
		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		// Granularity 1 keeps x labels on whole indexes, which is the form the date formatter
		// receives.
		xAxis.setGranularity(1f);
		xAxis.setAxisMinimum(-0.5f);

		// dont forget to refresh the drawing
		chart.setData(new CombinedData());
		// An empty CombinedData is set so the chart has data to render before the first update
		// call.
		chart.invalidate();
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		initChart(mTopChart);
		initChart(mBottomChart);
	}

	/**
	 * 两日/两月/两年加载同比图
	 */
	public void updateYoyChart(final int flag, final List<WorkInfo> workList) {
		// Absolute values are summed so that a list holding only zeros counts as having no data,
		// while negative totals still count as data.
		float sum = 0;
		for (WorkInfo w : workList) {
			sum += Math.abs(w.getWorkTotal());
		}
		if (workList.size() < 1 || sum == 0) {
			mTong.setVisibility(View.GONE);
			mTopChart.setVisibility(View.GONE);
			mNodataTop.setVisibility(View.VISIBLE);
			return;
		}
		mTong.setVisibility(View.VISIBLE);
		mTopChart.setVisibility(View.VISIBLE);
		mNodataTop.setVisibility(View.GONE);
		// flag 1 keeps the chart visible but leaves the title text unchanged; updateRingChart
		// hides this chart for flag 1.
		switch (flag) {
			case 1://两年
				break;
			case 2://两月
				mTopChart.setVisibility(View.VISIBLE);
				mTong.setVisibility(View.VISIBLE);
				mTong.setText("住院医生工作量两月同比");
				break;
			case 3://两日
				mTopChart.setVisibility(View.VISIBLE);
				mTong.setVisibility(View.VISIBLE);
				mTong.setText("住院医生工作量两日同比");
				break;
		}
		// Line and bar data are both set on one CombinedData; the draw order from initChart
		// decides which layer is on top.
		CombinedData data = new CombinedData();
		data.setData(createLineData(workList));
		data.setData(createBarData(workList, 1));
		List<String> dates = new ArrayList<>();
		// Starts at 0 and only moves down, so the left axis starts at 0 unless some total is
		// negative, in which case it starts at the lowest total.
		float min = 0;
		for (WorkInfo w : workList) {
			dates.add(w.getWorkDate());
			min = w.getWorkTotal() < min ? w.getWorkTotal() : min;
		}
		mTopChart.getAxisLeft().setAxisMinimum(min);
		mTopChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				return ((int) value + "人次");
			}
		});
		// The dates list is in the same order as the entries, so the formatter can map an x index
		// back to that entry's workDate.
		mTopChart.getXAxis().setValueFormatter(new DateForrmate(flag, dates, 1));
		mTopChart.setData(data);
		topMarker = new ValueMarker(activity, R.layout.custom_marker_view);
		topMarker.setChartView(mTopChart);
		mTopChart.setMarker(topMarker);
		// Markers stay hidden until a tap on a comparable entry turns them on.
		mTopChart.setDrawMarkers(false);
		mTopChart.invalidate();
		mTopChart.animateY(2500);
		mTopChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {
				int x = (int) e.getX();
				// The last entry has no following entry to compare against, so tapping it hides
				// the marker.
				if (x < workList.size() - 1) {
					// This avoids a division by zero. Tapping a zero value also returns early,
					// leaving the marker's previous visibility and title as they were.
					if (e.getY() == 0 || workList.get(x + 1).getWorkTotal() == 0.0) {
						return;
					}
					mTopChart.setDrawMarkers(true);
					// Change relative to the next entry. For example, a tapped value of 120 with a
					// next total of 100 gives (120-100)/100*100 = 20, shown as "20.00%" with the
					// increase wording.
					float val = (e.getY() - workList.get(x + 1).getWorkTotal())
										/ workList.get(x + 1).getWorkTotal() * 100;
					DecimalFormat df = new DecimalFormat("0.00");
					if (val >= 0) {
						topMarker.setTitle("环比增长" + df.format(Math.abs(val)) + "%");
					} else {
						topMarker.setTitle("环比下降" + df.format(Math.abs(val)) + "%");
					}
				} else {
					mTopChart.setDrawMarkers(false);
				}
			}

			@Override
			public void onNothingSelected() {
			}
		});
	}

	/**
	 * 两日/两月/两年加载环比图
	 */
	public void updateRingChart(final int flag, final List<WorkInfo> workList) {
		// Same checks and layout as updateYoyChart, but it drives the bottom chart, the mHuan
		// title and the bottom no-data text.
		float sum = 0;
		for (WorkInfo w : workList) {
			sum += Math.abs(w.getWorkTotal());
		}
		if (workList.size() < 1 || sum == 0) {
			mHuan.setVisibility(View.GONE);
			mBottomChart.setVisibility(View.GONE);
			mNodataBottom.setVisibility(View.VISIBLE);
			return;
		}
		mHuan.setVisibility(View.VISIBLE);
		mBottomChart.setVisibility(View.VISIBLE);
		mNodataBottom.setVisibility(View.GONE);
		switch (flag) {
			case 1://两年
				// For flag 1 the top chart and its title are hidden, so the two-year view shows
				// only this chart.
				mTong.setVisibility(View.GONE);
				mTopChart.setVisibility(View.GONE);
				mHuan.setText("住院医生工作量两年环比");
				break;
			case 2://两月
				mHuan.setText("住院医生工作量两月环比");
				break;
			case 3://两日
				mHuan.setText("住院医生工作量两日环比");
				break;
		}
		CombinedData data = new CombinedData();
		// Passing type 2 makes createBarData widen the bottom chart's x axis instead of the top
		// chart's.
		data.setData(createBarData(workList, 2));
		data.setData(createLineData(workList));
		List<String> dates = new ArrayList<>();
		float min = 0;
		for (WorkInfo w : workList) {
			dates.add(w.getWorkDate());
			min = w.getWorkTotal() < min ? w.getWorkTotal() : min;
		}
		mBottomChart.getAxisLeft().setAxisMinimum(min);
		mBottomChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				return ((int) value + "人次");
			}
		});
		mBottomChart.getXAxis().setValueFormatter(new DateForrmate(flag, dates, 2));
		mBottomChart.setData(data);
		bottomMarker = new ValueMarker(activity, R.layout.custom_marker_view);
		bottomMarker.setChartView(mBottomChart);
		mBottomChart.setMarker(bottomMarker);
		mBottomChart.setDrawMarkers(false);
		mBottomChart.invalidate();
		mBottomChart.animateY(2500);
		// Same next-entry percentage rule as the top chart's listener: the last entry hides the
		// marker, and a zero value on either side leaves it unchanged.
		mBottomChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {
				int x = (int) e.getX();
				if (x < workList.size() - 1) {
					if (e.getY() == 0 || workList.get(x + 1).getWorkTotal() == 0.0) {
						return;
					}
					mBottomChart.setDrawMarkers(true);
					float val = (e.getY() - workList.get(x + 1).getWorkTotal())
										/ workList.get(x + 1).getWorkTotal() * 100;
					DecimalFormat df = new DecimalFormat("0.00");
					if (val >= 0) {
						bottomMarker.setTitle("同比增长" + df.format(Math.abs(val)) + "%");
					} else {
						bottomMarker.setTitle("同比下降" + df.format(Math.abs(val)) + "%");
					}
				} else {
					mBottomChart.setDrawMarkers(false);
				}
			}

			@Override
			public void onNothingSelected() {
			}
		});
	}
}
