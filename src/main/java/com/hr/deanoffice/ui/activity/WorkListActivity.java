/*
 * Shows a fixed list of seven workload statistics categories and opens a detail screen for the
 * tapped one. init copies the titles into the adapter's list, shows today's date and builds the
 * list; each row shows its title, the matching icon from a parallel array and a count of "0".
 * Tapping a row maps its position to a target activity and a numeric type extra, which differs
 * from the position for several rows.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkListActivity extends BaseActivity {

  @BindView(R.id.iconItemLv) ListView mInconItemLv;

  @BindView(R.id.tv_date) TextView mDateText;

  @BindView(R.id.tv_title) TextView tv_title;

  // 声明资源ID数组
  private int[] icons = {
      R.mipmap.ic_menzhenyuanwork, R.mipmap.ic_menzhenworkshouye, R.mipmap.ic_menzhenmark,
      R.mipmap.ic_diagworkuu, R.mipmap.ic_hzstatisticsshoushu, R.mipmap.ic_diagworkleft,
      R.mipmap.ic_diagworkright
  };

  // 定义字符串数组
  private String titles[] = {
      "门诊医生工作量", "门诊科室工作量", "门诊挂号量", "住院医生工作量", "手术科室工作量", "住院科室工作量",
      "手术医生工作量"
  };
  /**
   * Built from titles in init and read by the adapter; convert indexes icons with the same row
   * position, so titles and icons must keep the same length (seven each) and order.
   */
  private List<String> items;

  @Override protected void init() {
    tv_title.setText("工作量统计");
    items = new ArrayList<String>();
    for (String title : titles) {
      items.add(title);
    }
    mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
    initList();
  }

  @OnClick({
      R.id.left_time, R.id.next, R.id.iv_message
  }) public void onClick(View v) {
    // Only the back icon has an effect; clicks on left_time and next reach this method but match
    // no branch.
    if (v.getId() == R.id.iv_message) {
      finish();
    }
  }

  private void initList() {
    BaseListAdapter<String> adapter =
        new BaseListAdapter<String>(this, items, R.layout.item_workcount) {
          @Override public void convert(ViewHolder viewHolder, String item, int position) {
            viewHolder.setText(R.id.title, item);
            viewHolder.setText(R.id.count, "0");
            viewHolder.setImageResource(R.id.iv_icon, icons[position]);
          }
        };

    mInconItemLv.setAdapter(adapter);
    mInconItemLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The intent starts out targeting WorkDetailActivity; rows 3 and 4 retarget it with
        // setClass.
        Intent intent = new Intent(context, WorkDetailActivity.class);
        // The type extra is not the position: rows 0, 1 and 2 send 0, 1 and 2, row 5 sends 3 and
        // row 6 sends 4, each with its title, while rows 3 and 4 open ZhuyuanDocActivity with type
        // 1 and 2 and no title. For example, tapping row 6 opens WorkDetailActivity with type 4.
        switch (i) {
          case 0: // 门诊医生工作量
            intent.putExtra("type", 0);// 门诊医生工作量 0
            intent.putExtra("title", titles[i]);
            startActivity(intent);
            break;
          case 1: // 门诊科室工作量
            intent.putExtra("type", 1);// 门诊科室工作量 1
            intent.putExtra("title", titles[i]);
            startActivity(intent);
            break;
          case 2: // 门诊挂号量
            intent.putExtra("type", 2);// 门诊挂号量 2
            intent.putExtra("title", titles[i]);
            startActivity(intent);
            break;
          case 3: // 住院医生工作量
            intent.setClass(context, ZhuyuanDocActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
            break;
          case 4: // 手术科室工作量
            intent.setClass(context, ZhuyuanDocActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
            break;
          case 5: // 住院科室工作量
            intent.putExtra("type", 3);// 住院科室工作量 3
            intent.putExtra("title", titles[i]);
            startActivity(intent);
            break;
          case 6: // 手术医生工作量
            intent.putExtra("type", 4);// 手术医生工作量 4
            intent.putExtra("title", titles[i]);
            startActivity(intent);
            break;
          default:
            break;
        }
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_work_list;
  }
}
