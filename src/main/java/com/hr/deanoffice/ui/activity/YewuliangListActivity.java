/*
 * Shows a fixed menu of six business-volume statistics and opens the screen for the chosen one.
 * init copies itemTitles into titles and builds a list adapter whose rows take their text from
 * titles and their icon from iconIds at the same position. A row click maps the position to a
 * target activity and the extras it expects. The title bar's return view closes the screen.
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
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class YewuliangListActivity extends BaseActivity {

    @BindView(R.id.mTitleText)
    TextView tv_title;
    @BindView(R.id.incon_item_lv)
    ListView mInconItemLv;

    private List<String> titles;

    /**
     * Indexed by list position, so it must keep the same length and order as itemTitles; a shorter
     * array would throw in convert.
     */
    private int[] iconIds = {
            R.mipmap.menji,
            R.mipmap.news_time,
            R.mipmap.ruyuan,
            R.mipmap.chuyuan,
            R.mipmap.xiaoshouwan,
            R.mipmap.chuangwei};

    /**
     * Row order here decides which case in the click handler each row reaches.
     */
    private String[] itemTitles = {"门急诊人次统计",
            "入院人次统计",
            "出院人次统计",
            "在院人次统计",
            "手术例数统计",
            "床位数量统计"};


    @Override
    protected int getLayoutId() {
        return R.layout.act_change_identity;
    }

    @Override
    protected void init() {

        tv_title.setText("业务量统计");
        titles = new ArrayList<>();
        // titles is a separate list so the adapter gets a List, while itemTitles keeps serving the
        // click handler by index.
        for (String itemTitle : itemTitles) {
            titles.add(itemTitle);
        }
        setupList();
    }



    private void setupList() {

        BaseListAdapter itemAdapter = new BaseListAdapter<String>(this, titles, R.layout.list_item_icon_text_change) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.item_title, item);

                // Every row's badge is set to the text "0".
                helper.setText(R.id.item_reddot, "0");

                helper.setImageResource(R.id.item_icon, iconIds[position]);
            }
        };
        mInconItemLv.setAdapter(itemAdapter);
        mInconItemLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
                Intent intent=new Intent();
                // Positions 1 and 2 open the same admission and discharge screen, told apart by
                // the int type 1 or 2. Positions 0 and 3 also pass their row text as title, and
                // position 5 passes no extras.
                switch (position) {
                    case 0://门急诊人次统计
                        intent.setClass(context, MenJiZhenTotalActivity.class);
                        intent.putExtra("type",21);
                        intent.putExtra("title",itemTitles[position]);
                        startActivity(intent);
                        break;
                    case 1://入院人数统计
                        intent.setClass(context,RuyuanChuyuanActivity.class);
                        intent.putExtra("type",1);
                        startActivity(intent);
                        break;
                    case 2://出院人次统计
                        intent.setClass(context, RuyuanChuyuanActivity.class);
                        intent.putExtra("type",2);
                        startActivity(intent);
                        break;
                    case 3://在院人次统计
                        intent.setClass(context, ZaiyuanTotalActivity.class);
                        intent.putExtra("title",itemTitles[position]);
                        startActivity(intent);
                        break;
                    case 4://手术例数统计
                        intent.setClass(context, DrugsIncomeActivity.class);
                        intent.putExtra("drugType",4);
                        startActivity(intent);
                        break;
                    case 5://床位数量统计
                        intent.setClass(context, BedUsedSituationActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.top_img,R.id.est_tv,R.id.mReturn})
    public void onClick(View view){
        // Only mReturn has a case, so clicks on top_img or est_tv reach this method and change
        // nothing.
        switch (view.getId()){
            case R.id.mReturn:
                finish();
                break;
        }
    }

}
