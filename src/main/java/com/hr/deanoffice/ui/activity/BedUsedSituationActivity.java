/*
 * Displays two pie charts, each with a matching legend list, filled from two server statistics
 * requests. init configures both charts, then requests code 40015 for section 0 (top) and code
 * 40016 for section 1 (bottom). Each reply is parsed into a total and a BedUsed list.
 * showStatistics then switches between the data and no-data views, sets the centre text, builds
 * the pie data and fills the legend list. buildPieData refills the shared chartColors palette,
 * which the legend rows also read, so slice colours and row colours line up by index.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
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
import com.hr.deanoffice.bean.BedUsed;
import com.hr.deanoffice.bean.PercentFormatter;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BedUsedSituationActivity extends BaseActivity {

  @BindView(R.id.top_PieChart) PieChart top_PieChart;
  @BindView(R.id.bottom_PieChart) PieChart bottom_PieChart;
  @BindView(R.id.top_recy) RecyclerView top_recy;
  @BindView(R.id.bottom_recy) RecyclerView bottom_recy;
  @BindView(R.id.titleBarView) TitleBarView titleBarView;//标题
  @BindView(R.id.top_liner) LinearLayout top_liner;
  @BindView(R.id.bottom_liner) LinearLayout bottom_liner;
  @BindView(R.id.top_pie_nodata_title) TextView top_pie_nodata_title;
  @BindView(R.id.bottom_pie_nodata_title) TextView bottom_pie_nodata_title;
  //饼图颜色
  private List<Integer> chartColors = new ArrayList<>();

  /**
   * The charts are configured before the requests start, so their options are already in place
   * when data arrives. The two requests run independently, and either reply may come first.
   */
  @Override
  protected void init() {
    titleBarView.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    setupChart(top_PieChart, true, 0);
    setupChart(bottom_PieChart, true, 1);
    loadStatistics(40015, 0);
    loadStatistics(40016, 1);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bed_used_situation;
  }

  /**
   * 给饼装填数据
   *
   * @param tmList 饼图数据
   * @param total 总数
   */
  private PieData buildPieData(List<BedUsed> tmList,float total){
    DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
    ArrayList<PieEntry> pieEntries = new ArrayList<>();
    pieEntries.clear();
    // Creates one slice per list item, in list order, which is also the order of the legend rows.
    for (int m=0;m<tmList.size();m++){
      // The third argument is stored as the entry's data object: true when the slice is more than
      // 6% of the total. For example, 7 of 100 gives 0.07, which is true, and 5 of 100 is false.
      pieEntries.add(new PieEntry((float) (tmList.get(m).getValue()),tmList.get(m).getName(),tmList.get(m).getValue()/total>0.06));
    }
    // 饼图数据
    PieDataSet pieDataSet = new PieDataSet(pieEntries,"");
    pieDataSet.setSliceSpace(0f);//设置个饼状图之间的距离
    // A tapped slice is drawn shifted outward by 5 dp.
    pieDataSet.setSelectionShift(5f);
    // Both charts share this one list. It is rebuilt to the same palette on each call, so building
    // the second chart leaves the first chart's colours unchanged.
    chartColors.clear();
    chartColors.addAll(getChartColors());
    pieDataSet.setColors(chartColors);
    pieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
    //将 DataSet 转换为 PieData
    PieData pieData = new PieData(pieDataSet);
    //格式化数据显示格式为百分比
    pieData.setValueFormatter(new PercentFormatter());
    // Slice values are drawn in white at size 11, inside the slices.
    pieData.setValueTextSize(11f);
    pieData.setValueTextColor(Color.WHITE);
    return pieData;
  }

  /**
   * 饼图图例列表
   */
  private void setupRecyclerView(final List<BedUsed> bedList, int titleType, RecyclerView rv, PieChart top_pieChart1) {
    // A new adapter is set on each call, so a second reply for the same section replaces the rows
    // instead of adding to them.
    rv.setLayoutManager(new LinearLayoutManager(context));
    rv.setAdapter(new BaseRecyclerAdapter<BedUsed>(context, bedList) {

      @Override
      protected void convert(RecyclerViewHolder holder, int position, BedUsed bean) {
        // The row colour indexes chartColors directly; rows past the palette wrap around like the
        // slices do.
        holder.getView(R.id.legend_color).setBackgroundColor(chartColors.get(position % chartColors.size()));
        TextView rv_item_title = (TextView) holder.getView(R.id.rv_item_title);
        if (bedList.size()!=0){
          rv_item_title.setText(bedList.get(position).getName());
        }
      }

      @Override
      protected int getItemLayoutId() {
        return R.layout.item_bed_used_situation;
      }
    });
  }

  //饼图配色
  private List<Integer> getChartColors() {
    // Concatenates five ColorTemplate palettes and then holo blue. This gives the fixed order that
    // both the slices and the legend rows cycle through.
    List<Integer> color = new ArrayList<>();
    for (int c : ColorTemplate.COLORFUL_COLORS)
      color.add(c);

    for (int c : ColorTemplate.PASTEL_COLORS)
      color.add(c);

    for (int c : ColorTemplate.VORDIPLOM_COLORS)
      color.add(c);

    for (int c : ColorTemplate.JOYFUL_COLORS)
      color.add(c);

    for (int c : ColorTemplate.LIBERTY_COLORS)
      color.add(c);

    color.add(ColorTemplate.getHoloBlue());
    return color;
  }


  private void loadStatistics(final int requestCode, final int type) {
    new ApiRequest<String>(context) {

      @Override
      protected RequestConfig createRequest() {
        return new RequestConfig(requestCode);
      }

      @Override
      public void onSuccess(String result, String msg) {
        // A reply after the screen is closed finds the views unbound and leaves them alone.
        if (isDestroyed()) return;
        switch (type) {
          case 0:
            try {
              JSONObject object = new JSONObject(result);
              String topTotle = object.optString("total");
              // If total is missing or not numeric, Float.parseFloat throws NumberFormatException.
              // The catch below swallows it, so this section shows nothing new.
              float topTotal = Float.parseFloat(topTotle);
              // Without a war array the reply is ignored even when total is valid, and the chart
              // keeps its empty state.
              if (object.has("war")) {
                JSONArray war = object.getJSONArray("war");
                Type typeToken = new TypeToken<List<BedUsed>>() {}.getType();
                // The array is serialised back to a string, then JsonUtils parses it into BedUsed
                // items using the TypeToken's generic list type.
                List<BedUsed> top = (List<BedUsed>) JsonUtils.fromJson(war.toString(), typeToken);
                showStatistics(top,topTotal,0);
              }
            } catch (JSONException | NumberFormatException e) {
              e.printStackTrace();
            }
            break;
          case 1:
            try {
              JSONObject jsonObject = new JSONObject(result);
              String bottomTotle = jsonObject.optString("total");
              float bottomTotal = Float.parseFloat(bottomTotle);
              // The bottom section reads its list from the level array. The same missing-key and
              // bad-total rules apply as for the top section.
              if (jsonObject.has("level")) {
                JSONArray level = jsonObject.getJSONArray("level");
                Type typeToken = new TypeToken<List<BedUsed>>() {}.getType();
                List<BedUsed> bottom = (List<BedUsed>) JsonUtils.fromJson(level.toString(), typeToken);
                showStatistics(bottom,bottomTotal,1);
              }
            } catch (JSONException | NumberFormatException e) {
              e.printStackTrace();
            }
            break;
        }
      }

      // A failed request leaves the section as setupChart left it, and no message is shown.
      @Override
      public void onError(RequestError error) {
      }
    }.execute();

  }

  /**
   * bool turns on both the centre hole and the centre text. section only picks the unit shown in
   * the toast when a slice is tapped.
   */
  private void setupChart(PieChart chart, boolean bool,int section) {
    //饼图占比的数据显示为 %
    chart.setUsePercentValues(true);
    //不显示描述
    Description description = chart.getDescription();
    description.setEnabled(false);
    //可旋转
    chart.setRotationEnabled(true);
    // Adds extra padding of 5 on the top and right edges and none on the left and bottom.
    chart.setExtraOffsets(0f, 5f, 5f, 0f);
    //将中间的洞显示出来
    chart.setDrawHoleEnabled(bool);
    chart.setHoleColor(Color.WHITE);
    chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
      @Override
      public void onValueSelected(Entry e, Highlight h) {
        //显示所选数值
        if (section == 0){
          // getY is the slice's raw value, not its percentage. The int cast truncates, so 12.7
          // shows as 12张.
          ToastUtils.show((int)e.getY()+"张");
        } else {
          ToastUtils.show((int)e.getY()+"人");
        }

      }

      @Override
      public void onNothingSelected() {
      }
    });
    //显示中心文字
    chart.setDrawCenterText(bool);
    //饼块不绘制在中间洞下方
    chart.setDrawSlicesUnderHole(false);
    chart.setTransparentCircleColor(DensityUtils.getColor(R.color.white));
    //不显示透明圆
    chart.setTransparentCircleAlpha(0);
    chart.setTransparentCircleRadius(0);
    Legend l = chart.getLegend();
    l.setEnabled(false);//图例不显示
    //设置动画
    chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    //显示扇区标签
    chart.setDrawEntryLabels(true);
  }

  /**
   * section 0 fills the top chart and section 1 the bottom chart. When total is 0, the list area is
   * hidden and the no-data text is shown, but the data is still set on the chart.
   */
  public void showStatistics(List<BedUsed> top,float total,int section){
    // This format groups thousands and drops decimals. For example, a total of 1234 gives 总床位, a
    // line break, then 1,234张.
    DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");
    if (section == 0){
      if (total!=0){
        top_liner.setVisibility(View.VISIBLE);
        top_pie_nodata_title.setVisibility(View.GONE);
        top_PieChart.setCenterText("总床位" + "\n" + decimalFormat.format(total) + "张");
      } else {
        top_liner.setVisibility(View.GONE);
        top_pie_nodata_title.setVisibility(View.VISIBLE);
        top_PieChart.setCenterText("无统计数据");
      }

      // buildPieData divides each value by total. With a total of 0, a positive value gives
      // infinity and is flagged true, while a value of 0 gives NaN and is flagged false.
      top_PieChart.setData(buildPieData(top,total));
      top_PieChart.invalidate();
    }
    if (section == 1){
      if (total!=0){
        bottom_liner.setVisibility(View.VISIBLE);
        bottom_pie_nodata_title.setVisibility(View.GONE);
        bottom_PieChart.setCenterText("总护理" + "\n" + decimalFormat.format(total) + "人");
      } else {
        bottom_liner.setVisibility(View.GONE);
        bottom_pie_nodata_title.setVisibility(View.VISIBLE);
        bottom_PieChart.setCenterText("无统计数据");
      }
      bottom_PieChart.setData(buildPieData(top,total));
      bottom_PieChart.invalidate();
    }
    //饼图动画
    if (section == 0){
      // Runs after the new data is set and replays the reveal over 2000 ms, instead of the 1400 ms
      // used in setupChart.
      top_PieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    } else {
      bottom_PieChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
    }
    // An empty list skips the legend, so any rows set by an earlier reply remain.
    if (top.size()!=0){
      if (section == 0){
        // The same list feeds both the legend rows and the slices, which keeps each row index
        // matched to its slice index.
        setupRecyclerView(top, 1 , top_recy, top_PieChart);
      } else {
        setupRecyclerView(top, 1 , bottom_recy, bottom_PieChart);
      }
    }
  }
}
