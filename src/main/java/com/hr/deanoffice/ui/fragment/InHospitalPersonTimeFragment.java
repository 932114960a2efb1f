/*
 * Shows inpatient person-time counts and shares for within-province, outside-province and other
 * origins, plus a two-page pager holding one child list per region. initView builds the pager and
 * its child fragments, and makes the two summary blocks open PatientRVItemBarActivity for their
 * region. A page listener highlights the block that matches the visible page. showData stores date
 * and type for those clicks, fills the summary texts and forwards the city and province lists to
 * the child fragments. It therefore needs initView to have created those fragments first.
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

public class InHospitalPersonTimeFragment extends BaseFragment {

    @BindView(R.id.tv_pro_inner)
    TextView tvProInner;
    @BindView(R.id.tv_pro_outer)
    TextView tvProOuter;
    @BindView(R.id.mTab_1)
    TextView mTab_1;
    @BindView(R.id.mTab_2)
    TextView mTab_2;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.mTvWithin)
    TextView mTvWithin;
    @BindView(R.id.mProgressWithin)
    TextView mProgressWithin;
    @BindView(R.id.mTvOuter)
    TextView mTvOuter;
    @BindView(R.id.mProgressOuter)
    TextView mProgressOuter;
    @BindView(R.id.ll_within)
    LinearLayout llWithin;
    @BindView(R.id.ll_outer)
    LinearLayout llOuter;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private InHospitalProvinceWithinFragment withinFragment;
    private InHospitalProvinceOuterFragment outerFragment;
    private List<Fragment> fragments;

    /**
     * date and type are set by showData and read when a summary block is clicked; before the first
     * showData they are null and 0.
     */
    private int type;
    private String date;
    private String withinPlaceName;
    private String outerPlaceName;

    /**
     * Fixed category and mark values sent as extras with every drill-down intent.
     */
    private String category = "in";
    private String mark = "住院";

    /**
     * Whole numbers with comma grouping and no decimals, e.g. 1234567 becomes 1,234,567.
     */
    DecimalFormat numberFormat = new DecimalFormat("###,###,###");


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setupViewPager();
        llWithin.setClickable(true);
        llWithin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PatientRVItemBarActivity.class);
                intent.putExtra("date", date);
                intent.putExtra("type", type);
                intent.putExtra("fenlei", category);
                intent.putExtra("biaoji", mark);
                // The two click handlers differ only here and in placeName: placeLevel is 1 for
                // the within block and 3 for the outside block.
                intent.putExtra("placeLevel", "1");
                intent.putExtra("placeName", withinPlaceName);
                startActivity(intent);
            }
        });
        llOuter.setClickable(true);
        llOuter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PatientRVItemBarActivity.class);
                intent.putExtra("date", date);
                intent.putExtra("type", type);
                intent.putExtra("fenlei", category);
                intent.putExtra("biaoji", mark);
                intent.putExtra("placeLevel", "3");
                intent.putExtra("placeName", outerPlaceName);
                startActivity(intent);
            }
        });
    }

    /**
     * List order sets page order: index 0 is the within page and index 1 the outside page,
     * matching the adapter titles and the page listener's cases.
     */
    private void setupViewPager() {
        withinFragment = new InHospitalProvinceWithinFragment();
        outerFragment = new InHospitalProvinceOuterFragment();
        fragments = new ArrayList<>();
        fragments.add(withinFragment);
        fragments.add(outerFragment);
        PersonTimePagerAdapter adapter = new PersonTimePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(adapter);
        mPager.setOnPageChangeListener(pageListener);

    }

    private class PersonTimePagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"住院省内", "住院省外"};

        PersonTimePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept instead of being destroyed
        }

    }

    /**
     * Field initialisers run at construction, so this listener already exists when setupViewPager
     * attaches it.
     */
    ViewPager.OnPageChangeListener pageListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Swaps the teal text color and the colored bottom shape between the two blocks so the
            // block for the visible page stands out; any other position changes nothing.
            switch (position) {
                case 0:
                    tvProInner.setTextColor(Color.parseColor("#017571"));
                    tvProOuter.setTextColor(Color.parseColor("#333333"));
                    llWithin.setBackground(getResources().getDrawable(R.drawable.shape_revoke_3dp_bottom));
                    llOuter.setBackground(getResources().getDrawable(R.drawable.shape_revoke_3dp_bottom_white));
                    break;


                case 1:
                    tvProInner.setTextColor(Color.parseColor("#333333"));
                    tvProOuter.setTextColor(Color.parseColor("#017571"));
                    llWithin.setBackground(getResources().getDrawable(R.drawable.shape_revoke_3dp_bottom_white));
                    llOuter.setBackground(getResources().getDrawable(R.drawable.shape_revoke_3dp_bottom));
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hospital_informaction_rvitem_inhospital_persontime;
    }

    /**
     * A null or empty origin list leaves the summary texts untouched but still forwards the city
     * and province lists. Rows are matched by exact placeName. Each percent string loses its sign
     * and is parsed as a float, so "12.50%" shows as 12.5% and a non-numeric value throws
     * NumberFormatException.
     */
    public void showData(String date, int type, List<DoorClinicPersonTimeBean.InOrNotHenanBean> inOrNotHenanBeans, List<DoorClinicPersonTimeBean.CitiesInHenanBean> citiesInHenanBeans, List<DoorClinicPersonTimeBean.ProvincesInChinaBean> provincesInChinaBeans) {
        this.type = type;
        this.date = date;
        this.withinPlaceName="省内";
        this.outerPlaceName="省外";
        if (inOrNotHenanBeans != null && inOrNotHenanBeans.size() > 0) {
            for (int i = 0; i < inOrNotHenanBeans.size(); i++) {
                if (inOrNotHenanBeans.get(i).getPlaceName().equals("省内")) {
                    mTvWithin.setText(numberFormat.format(inOrNotHenanBeans.get(i).getPersonTimes()));
                    float way = Float.parseFloat(inOrNotHenanBeans.get(i).getPersonTimesPercent().replace("%", ""));
                    mProgressWithin.setText(way + "%");
                }
                if (inOrNotHenanBeans.get(i).getPlaceName().equals("省外")) {
                    mTvOuter.setText(numberFormat.format(inOrNotHenanBeans.get(i).getPersonTimes()));
                    float way = Float.parseFloat(inOrNotHenanBeans.get(i).getPersonTimesPercent().replace("%", ""));
                    mProgressOuter.setText(way + "%");
                }
                if (inOrNotHenanBeans.get(i).getPlaceName().equals("其他")) {
                    tvPerson.setText(numberFormat.format(inOrNotHenanBeans.get(i).getPersonTimes()));
                    float way = Float.parseFloat(inOrNotHenanBeans.get(i).getPersonTimesPercent().replace("%", ""));
                    tvNumber.setText(way + "%");
                }

            }
        }
        // withinFragment and outerFragment are created in setupViewPager, so calling showData
        // before initView would hit null here.
        withinFragment.showList(date, this.type, citiesInHenanBeans);
        outerFragment.showList(date, this.type, provincesInChinaBeans);
    }
}
