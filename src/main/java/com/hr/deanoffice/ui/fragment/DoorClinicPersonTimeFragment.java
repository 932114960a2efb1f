/*
 * Shows outpatient person-time for within the province, outside it and "其他" as header figures,
 * with a two-page pager of child fragments for the city and province breakdowns. showData stores
 * the date and type, fills the header from the matching rows, and passes the lists to the two
 * child fragments. Those fragments are created in initView through initPager, so showData must be
 * called after initView. Tapping the within or outside card opens PatientRVItemBarActivity with
 * the stored values and a place level of "1" or "3". Swiping pages recolours the two cards to mark
 * the current one.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DoorClinicPersonTimeBean;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.PatientRVItemBarActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页——第二部分——门诊、住院——门诊——病例分布
 */
public class DoorClinicPersonTimeFragment extends BaseFragment {
    @BindView(R.id.tv_within)
    TextView mTvWithin;
    @BindView(R.id.tv_outer)
    TextView mTvOuter;
    @BindView(R.id.progress_within)
    TextView mProgressWithin;
    @BindView(R.id.progress_outer)
    TextView mProgressOuter;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tab_1)
    TextView mTab_1;
    @BindView(R.id.tab_2)
    TextView mTab_2;
    private DoorClinicProvinceWithinFragment withinFragment;
    private DoorClinicProvinceOuterFragment outerFragment;
    private List<Fragment> fragments;
    @BindView(R.id.tv_proInner)
    TextView tvProInner;
    @BindView(R.id.tv_proOuter)
    TextView tvProOuter;
    @BindView(R.id.ll_within)
    LinearLayout llWithin;
    @BindView(R.id.ll_outer)
    LinearLayout llOuter;
    @BindView(R.id.tv_person)
    TextView tvPerson;//门诊就诊人次
    @BindView(R.id.tv_number)
    TextView tvNumber;//占比
    /**
     * type and date hold 0 and null until showData runs, and the click handlers send whatever is
     * stored at tap time.
     */
    private int type;
    private String category = "door";
    private String tag = "门诊";
    private String outerPlaceName;
    private String date;
    private String withinPlaceName;

    DecimalFormat numberFormat = new DecimalFormat("###,###,###");
    @Override
    protected int getLayoutId() {
        return R.layout.door_fragment_list1;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        initPager();
        llWithin.setClickable(true);
        // Both cards send the same date, type, category and tag; they differ only in placeLevel
        // and placeName.
        llWithin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PatientRVItemBarActivity.class);
                intent.putExtra("date",date);
                intent.putExtra("type",type);
                intent.putExtra("fenlei",category);
                intent.putExtra("biaoji",tag);
                intent.putExtra("placeLevel","1");//level == 1  说明是省内
                intent.putExtra("placeName",withinPlaceName);//省内
                startActivity(intent);
            }
        });

        llOuter.setClickable(true);
        llOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PatientRVItemBarActivity.class);
                intent.putExtra("date",date);
                intent.putExtra("type",type);
                intent.putExtra("fenlei",category);
                intent.putExtra("biaoji",tag);
                intent.putExtra("placeLevel","3");//level == 3  说明是省外
                intent.putExtra("placeName",outerPlaceName);//省外
                startActivity(intent);
            }
        });
    }
    private void initPager(){
        withinFragment = new DoorClinicProvinceWithinFragment();
        outerFragment = new DoorClinicProvinceOuterFragment();
        fragments = new ArrayList<>();
        fragments.add(withinFragment);
        fragments.add(outerFragment);
        DoorPagerAdapter adapter = new DoorPagerAdapter(getChildFragmentManager());
        mPager.setAdapter(adapter);
        // No page-selected call happens here for page 0, so both cards keep their layout styling
        // until the first page change.
        mPager.setOnPageChangeListener(pageChangeListener);
    }
    /**
    * @Description 设置监听——为了让省内省外selected
    */
   ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener(){
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Only two pages exist, so any other index leaves the styling as it is.
            switch (i){
                case 0://省内
                    tvProInner.setTextColor(Color.parseColor("#017571"));
                    tvProOuter.setTextColor(Color.parseColor("#333333"));
                    llWithin.setBackground(getResources().getDrawable(R.mipmap.province_selected));
                    llOuter.setBackground(getResources().getDrawable(R.mipmap.province));
                    break;
                case 1://省外
                    tvProInner.setTextColor(Color.parseColor("#333333"));
                    tvProOuter.setTextColor(Color.parseColor("#017571"));
                    llWithin.setBackground(getResources().getDrawable(R.mipmap.province));
                    llOuter.setBackground(getResources().getDrawable(R.mipmap.province_selected));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
    * @Description 适配器
    */

    private class DoorPagerAdapter extends FragmentPagerAdapter {
        /**
         * The title count sets getCount, so it must match the number of fragments added in
         * initPager.
         */
        private String[] titles = { "门诊省内", "门诊省外" };

        DoorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initPager rather than new ones, so the fragments
            // that showData feeds are the ones shown.
            return  fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Because super is not called, page fragments are never detached, so both keep their views
         * while the user swipes.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 页面不销毁
        }
    }
    /**
    * @Description 外界调用的接口
    */
    public void showData(String date, int type, List<DoorClinicPersonTimeBean.InOrNotHenanBean> inorNot, List<DoorClinicPersonTimeBean.CitiesInHenanBean> cities, List<DoorClinicPersonTimeBean.ProvincesInChinaBean> provinces){
        //1.头部人次及占比
        this.type = type;
        this.date = date;
        // The place names are reset on each call and read by the card click handlers.
        withinPlaceName = "省内";
        outerPlaceName = "省外";
        // A null or empty list leaves the header texts as they were.
        if (inorNot!=null && inorNot.size()>0){
            for (int i = 0; i < inorNot.size(); i++) {
                if (inorNot.get(i).getPlaceName().equals("省内")){
                    mTvWithin.setText(numberFormat.format(inorNot.get(i).getPersonTimes()));
                    // The percent string must be numeric once "%" is removed. "12.50%" parses to
                    // 12.5 and is shown as "12.5%".
                    float withinperson = Float.parseFloat(inorNot.get(i).getPersonTimesPercent().replace("%", ""));
                    mProgressWithin.setText(withinperson+"%");
                }
                if (inorNot.get(i).getPlaceName().equals("省外")){
                    mTvOuter.setText(numberFormat.format(inorNot.get(i).getPersonTimes()));
                    float outerperson = Float.parseFloat(inorNot.get(i).getPersonTimesPercent().replace("%", ""));
                    mProgressOuter.setText(outerperson+"%");
                }
                // The "其他" row fills the separate person-time and share fields.
                if (inorNot.get(i).getPlaceName().equals("其他")){
                    tvPerson.setText(numberFormat.format(inorNot.get(i).getPersonTimes()));
                    float per = Float.parseFloat(inorNot.get(i).getPersonTimesPercent().replace("%", ""));
                    tvNumber.setText(per+"%");
                }
            }
        }
        //2.省内、省外
        withinFragment.bindCities(date,type,cities);
        outerFragment.bindProvinces(date,type,provinces);
    }


}
