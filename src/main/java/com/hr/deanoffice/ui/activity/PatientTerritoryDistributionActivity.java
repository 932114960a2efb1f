/*
 * Shows patient regional distribution counts for outpatient and inpatient visits on two tabbed
 * pages, for a chosen day, month or year. The selected date lives in DateUtils' static year, month
 * and day fields. The previous and next buttons and the picker dialogs change those fields, after
 * which the date label is rewritten and reloadData sends two requests with the same date text, one
 * per request code. Each response is parsed into a DoorClinicPersonTimeBean and handed to the
 * matching fragment. dateType picks both the format of the date text and which updateNextFor*
 * method decides whether the next button is shown, and selected tab titles are bolded through
 * reflection.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DoorClinicPersonTimeBean;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.DoorClinicPersonTimeFragment;
import com.hr.deanoffice.ui.fragment.InHospitalPersonTimeFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 患者地域分布 主页
 *
 */

public class PatientTerritoryDistributionActivity extends BaseActivity {

    /**
     * Loading overlay, made visible each time a request starts and hidden on an error or a parsed
     * success; with two requests in flight, whichever finishes first hides it.
     */
    @BindView(R.id.ll_loading)
    LinearLayout ll;

    @BindView(R.id.img_return)
    ImageView mReturn;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.tv_date)
    TextView mDateText;
    @BindView(R.id.tv_right_menu)
    TextView mRightMenu;
    @BindView(R.id.ll_select_date)
    LinearLayout selectDate;
    @BindView(R.id.img_next)
    ImageView mNext;
    @BindView(R.id.tab_table)
    TabLayout mTab;
    @BindView(R.id.pager_table)
    ViewPager mPager;
    /**
     * Looked up by id in init rather than bound, after the first reloadData call; it switches to a
     * network-error state on failure and, when tapped, reloads both requests.
     */
    private EmptyLayout emptyLayout;

    private DoorClinicPersonTimeFragment doorClinicFragment;
    private InHospitalPersonTimeFragment inHospitalFragment;

    /**
     * Backs the pager: index 0 is the outpatient fragment and index 1 the inpatient fragment, in
     * the same order as the adapter's titles.
     */
    private List<Fragment> fragments;
    /**
     * Query granularity: 3 by day, 2 by month, 1 by year. It starts at 2, matching the "按月" menu
     * text set in init, and it is passed both to DateUtils.getDateText and to the fragments with
     * each result.
     */
    private int dateType=2;

    @Override
    protected void init() {
        mTitleText.setText("患者地域分布");
        mNext.setVisibility(View.VISIBLE);
        new LoadingDialog(context);
        // The label is set from the current DateUtils state; the same text is later sent as the
        // request's date parameter.
        mDateText.setText(DateUtils.getDateText(dateType));
        // Must run before reloadData so the fragment fields are set when responses arrive.
        initTabs();
        mRightMenu.setText("按月");
        reloadData();
        emptyLayout = findViewById(R.id.mLayout);
        // Tapping the empty or error view repeats both requests and hides the view.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * 显示日期类型选择菜单
     */
    private void showDateTypeMenu() {
        DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();
        // Each item's menu code is the dateType value itself, so a selection maps straight back
        // into dateType; the boolean marks the item matching the current type.
        menu.addItem(3, "按日", null,dateType==3);
        menu.addItem(2, "按月", null,dateType==2);
        menu.addItem(1, "按年",null, dateType==1);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo item) {
                // Choosing the type that is already active does nothing, so no reload happens.
                if (dateType != item.getMenuCode()) {
                    dateType = item.getMenuCode();
                    // Each branch relabels the menu, reformats the date at the new granularity,
                    // recomputes next-button visibility and reloads; the code here leaves
                    // DateUtils' year, month and day untouched.
                    if (dateType == 3) {
                        mRightMenu.setText("按日");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextForDay();
                        refreshPending = true;
                        reloadData();
                    } else if(dateType == 2){
                        mRightMenu.setText("按月");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextForMonth();
                        refreshPending = true;
                        reloadData();
                    }else {
                        mRightMenu.setText("按年");
                        mDateText.setText(DateUtils.getDateText(dateType));
                        updateNextForYear();
                        refreshPending = true;
                        reloadData();
                    }
                }
            }
        });
        menu.showAsDropDown(mRightMenu);
    }


    /**
     * 按日期加载门诊或住院的地域分布数据
     *
     * @param date 日期时间
     * @param requestCode 50028 门诊，50029 住院
     */
    private void loadStatistics(final String date, final int requestCode) {
        // If parsing throws below, only the stack trace is printed, so the overlay and the
        // fragments stay as they were.
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(context) {

            @Override
            public void onError(RequestError error) {
                // A failure on either request puts the empty layout into its error state; tapping
                // it reloads both requests.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response, String msg) {
                // Both branches parse the body with Gson into the same bean type and pass its
                // three lists, the requested date and dateType to the fragment for this request
                // code. dateType is read when the response arrives, not when the request was sent.
                try {
                    if (requestCode == 50028) {
                        JSONObject jsonObject = new JSONObject(response);
                        DoorClinicPersonTimeBean doorClinicPersonTimeBean = JsonUtils.fromJson(response, new TypeToken<DoorClinicPersonTimeBean>() {}.getType());
                        List<DoorClinicPersonTimeBean.InOrNotHenanBean> inOrNotHenanBeans = doorClinicPersonTimeBean.getInOrNotHenan();
                        List<DoorClinicPersonTimeBean.CitiesInHenanBean> citiesInHenanBeans = doorClinicPersonTimeBean.getCitiesInHenan();
                        List<DoorClinicPersonTimeBean.ProvincesInChinaBean> provincesInChinaBeans = doorClinicPersonTimeBean.getProvincesInChina();
                        doorClinicFragment.showData(date, dateType, inOrNotHenanBeans, citiesInHenanBeans, provincesInChinaBeans);
                        ll.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                    }else if(requestCode ==50029){
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray inOrNotHenan = jsonObject.optJSONArray("inOrNotHenan");
                        DoorClinicPersonTimeBean doorClinicPersonTimeBean = JsonUtils.fromJson(response, new TypeToken<DoorClinicPersonTimeBean>() {}.getType());
                        List<DoorClinicPersonTimeBean.InOrNotHenanBean> inOrNotHenanBeans = doorClinicPersonTimeBean.getInOrNotHenan();
                        List<DoorClinicPersonTimeBean.CitiesInHenanBean> citiesInHenanBeans = doorClinicPersonTimeBean.getCitiesInHenan();
                        List<DoorClinicPersonTimeBean.ProvincesInChinaBean> provincesInChinaBeans = doorClinicPersonTimeBean.getProvincesInChina();
                        inHospitalFragment.showData(date, dateType, inOrNotHenanBeans, citiesInHenanBeans, provincesInChinaBeans);
                        ll.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            protected RequestConfig createRequest() {
                // The request code passed in is the only thing that distinguishes the two
                // requests' configuration.
                return new RequestConfig(requestCode).withContext(context);
            }
        };
        // The date parameter is the text from DateUtils.getDateText, so its shape follows
        // dateType.
        request.addParam("date", date);
        request.execute();
    }

    /**
     * 初始化门诊、住院页卡
     *
     */
    private void initTabs() {
        // New fragment instances are created on each call; init calls this once.
        doorClinicFragment = new DoorClinicPersonTimeFragment();
        inHospitalFragment = new InHospitalPersonTimeFragment();
        fragments = new ArrayList<>();
        fragments.add(doorClinicFragment);
        fragments.add(inHospitalFragment);
        // The adapter reads the fragments field, so the list must be filled before setAdapter.
        TitlePagerAdapter pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mPager);
        // The tab that is selected after setupWithViewPager is bolded here because the listener
        // added below only reacts to later selection changes.
        styleTab(mTab.getTabAt(mTab.getSelectedTabPosition()), true);
        // onTabSelected bolds the tab it is given, onTabUnselected restores normal weight, and
        // onTabReselected does nothing.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private boolean refreshPending = true;

    /**
     * 重新加载数据
     */
    private void reloadData() {
        // Both calls format the date separately from the same DateUtils state, so they send the
        // same text; the two responses come back independently and can arrive in either order.
        loadStatistics(DateUtils.getDateText(dateType), 50028);
        loadStatistics(DateUtils.getDateText(dateType), 50029);
    }

    /**
     * 按日查询时下一天是否可以点击
     *
     */
    private void updateNextForDay() {
        // Compares the selected date with the calendar's. When the calendar month is at most the
        // selected month, the button hides once the selected day reaches the calendar day; for
        // example, with calendar day 10, selected day 10 hides it and selected day 9 shows it.
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {
            int month=DateUtils.calendar.get(Calendar.MONTH) + 1;
            if (month <= DateUtils.month) {
                int day=DateUtils.calendar.get(Calendar.DAY_OF_MONTH);
                if (day <= DateUtils.day){
                    mNext.setVisibility(View.GONE);
                }else{
                    mNext.setVisibility(View.VISIBLE);
                }
            }else {
                // Otherwise visibility rests on whether formatDate of the current time equals the
                // day-format date text.
                String today = DateUtils.formatDate(System.currentTimeMillis());
                String timeForYMD = DateUtils.getDateText(dateType);
                if (today.equals(timeForYMD)) {//当前时间是今日
                    mNext.setVisibility(View.GONE);
                }else{
                    mNext.setVisibility(View.VISIBLE);
                }
            }
        }else {//当前选择年份小于现在的年份
            String today = DateUtils.formatDate(System.currentTimeMillis());
            String timeForYMD = DateUtils.getDateText(dateType);
            if (today.equals(timeForYMD)) {//当前时间是今日
                mNext.setVisibility(View.GONE);
            }else{
                mNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 按月查询时下一月是否可以点击
     *
     */
    private void updateNextForMonth() {
        // The button is hidden when the selected year is after the calendar year, or is the same
        // year with a selected month at or past the calendar month. For example, with calendar
        // month 6, selected month 6 or 7 hides it and 5 shows it; any earlier year shows it.
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {//当前选择年份大于或则等于现在的年份
            if (DateUtils.year == DateUtils.calendar.get(Calendar.YEAR)) {//当前选择年份等于现在的年份
                if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
                    mNext.setVisibility(View.GONE);
                } else {
                    mNext.setVisibility(View.VISIBLE);
                }
            } else {
                mNext.setVisibility(View.GONE);
            }
        }else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按年查询时下一年是否可以点击
     *
     */
    private void updateNextForYear() {
        // Hidden once the selected year reaches or passes the calendar year.
        if (DateUtils.year >= DateUtils.calendar.get(Calendar.YEAR)) {//当前选择年份大于或则等于现在的年份
            mNext.setVisibility(View.GONE);
        }else {
            mNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置Tab样式
     *
     * @param tab  tab
     * @param hilt 是否加粗
     */
    private void styleTab(TabLayout.Tab tab, boolean hilt) {
        // The two branches differ only in the typeface style; the tab's own text is set again
        // after the typeface changes.
        if (hilt) {
            try {
                // Reads the fields "view" of the tab and "textView" of that view by
                // name. If either is absent or of another type, the exception is printed and the
                // tab keeps its current weight.
                Field field = tab.getClass().getDeclaredField("view");
                field.setAccessible(true);
                View view = (View) field.get(tab);
                Field fieldTextView = view.getClass().getDeclaredField("textView");
                fieldTextView.setAccessible(true);
                TextView textView = (TextView) fieldTextView.get(view);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Field field = tab.getClass().getDeclaredField("view");
                field.setAccessible(true);
                View view = (View) field.get(tab);
                Field fieldTextView = view.getClass().getDeclaredField("textView");
                fieldTextView.setAccessible(true);
                TextView textView = (TextView) fieldTextView.get(view);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setText(tab.getText());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ViewPager适配器
     */
    private class TitlePagerAdapter extends FragmentPagerAdapter {

        //页卡标题
        private String[] titles = new String[]{"门诊人次", "住院人次"};

        TitlePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        //获取页卡标题的个数
        @Override
        public int getCount() {
            // The page count comes from the titles array, so titles and the fragments list must
            // stay the same length.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * An empty body skips the base class's detaching of the page's fragment when the pager
         * destroys a page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @OnClick({R.id.img_return, R.id.img_next, R.id.img_previous, R.id.tv_right_menu, R.id.ll_select_date})
    public void onClick(View v) {
        // All five bound clickable views route here and are told apart by id.
        switch (v.getId()) {
            case R.id.img_return://返回键
                finish();
                break;
            case R.id.img_previous://上一天
                // Steps the shared date back by one unit of the current dateType, then recomputes
                // next-button visibility.
                switch (dateType) {
                    case 3:
                        DateUtils.addDays(-1);
                        updateNextForDay();
                        break;
                    case 2:
                        // Month wraps into the previous year: month 1 decremented to 0 becomes 12,
                        // and the year drops by one.
                        DateUtils.month--;
                        if (DateUtils.month == 0) {
                            DateUtils.month = 12;
                            DateUtils.year--;
                        }
                        updateNextForMonth();
                        break;
                    // Covers dateType 1 (by year).
                    default:
                        DateUtils.year--;
                        updateNextForYear();
                        break;
                }
                refreshPending = true;
                reloadData();
                // Rewritten after reloadData from the same DateUtils state the requests used.
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            case R.id.img_next://下一天
                // Mirror of the previous step. Because visibility is recomputed after each step,
                // the button hides again once the date reaches the calendar's period.
                switch (dateType) {
                    case 3:
                        DateUtils.addDays(1);
                        updateNextForDay();
                        break;
                    case 2:
                        // Month 12 incremented to 13 wraps to 1, and the year rises by one.
                        DateUtils.month++;
                        if (DateUtils.month == 13) {
                            DateUtils.month = 1;
                            DateUtils.year++;
                        }
                        updateNextForMonth();
                        break;
                    default:
                        DateUtils.year++;
                        updateNextForYear();
                        break;
                }
                refreshPending = true;
                reloadData();
                mDateText.setText(DateUtils.getDateText(dateType));
                break;
            case R.id.tv_right_menu:
                showDateTypeMenu();
                break;
            case R.id.ll_select_date:
                switch (dateType) {
                    case 1: //按年查询
                        YearPickerDialog yearpickerdialog = new YearPickerDialog(PatientTerritoryDistributionActivity.this, 0, new YearPickerDialog.OnYearSetListener() {
                            @Override
                            public void onYearSet(DatePicker view, int year, int month, int day) {
                                // The year is formatted and parsed back, giving the same number.
                                // This callback only ever shows the next button, when the picked
                                // year is earlier than the stored one, and never hides it.
                                String dateStr = String.format("%d", year);
                                if (DateUtils.year > Integer.valueOf(dateStr)) {
                                    mNext.setVisibility(View.VISIBLE);
                                }
                                DateUtils.year = Integer.valueOf(dateStr);
                                mDateText.setText(DateUtils.getDateText(dateType));
                                reloadData();
                                refreshPending = true;
                            }
                        }, DateUtils.year, DateUtils.calendar.get(Calendar.MONTH), DateUtils.calendar.get(Calendar.DAY_OF_MONTH), false);
                        yearpickerdialog.show();
                        break;
                    case 2: //按月查询
                        // The dialog opens on the stored year and on DateUtils.month - 1, because
                        // the picker counts months from 0 while DateUtils.month counts from 1.
                        DatePickerDialog monthpickerdialog = new DatePickerDialog(PatientTerritoryDistributionActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // The picker's 0-based month becomes 1-based: month index 2 gives
                                // text ending in "-3", which is parsed and read back as month 3.
                                String dateStr = String.format("%d-%d", year, month + 1);
                                Date date1 = null;
                                try {
                                    date1 = new SimpleDateFormat("yyyy-MM").parse(dateStr);
                                    SimpleDateFormat dateMonthNum = new SimpleDateFormat("MM");
                                    SimpleDateFormat dateYearNum = new SimpleDateFormat("yyyy");
                                    // The stored month and year are each compared with the picked
                                    // ones on their own; either being greater shows the next
                                    // button.
                                    if (DateUtils.month > Integer.valueOf(dateMonthNum.format(date1)) || DateUtils.year > Integer.valueOf(dateYearNum.format(date1))) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    DateUtils.year = Integer.valueOf(dateYearNum.format(date1));
                                    DateUtils.month = Integer.valueOf(dateMonthNum.format(date1));
                                    mDateText.setText(DateUtils.getDateText(dateType));
                                    reloadData();
                                    refreshPending = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.calendar.get(Calendar.DAY_OF_MONTH),false);
                        monthpickerdialog.show();
                        break;
                    case 3: //按日查询
                        // Follows the month picker's pattern with the day added, opening on the
                        // stored year, month and day.
                        DatePickerDialog datepickerdialog = new DatePickerDialog(PatientTerritoryDistributionActivity.this, 0, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                String dateStr = String.format("%d-%d-%d", year, month + 1, day);
                                Logger2.log("日------------>" + dateStr);
                                Date date1 = null;
                                try {
                                    date1 = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
                                    SimpleDateFormat dateMonthDayNum = new SimpleDateFormat("dd");
                                    SimpleDateFormat dateMonthNum = new SimpleDateFormat("MM");
                                    SimpleDateFormat dateYearNum = new SimpleDateFormat("yyyy");
                                    // The day, month and year comparisons are separate; any stored
                                    // field greater than the picked one shows the next button, and
                                    // then all three shared fields are overwritten.
                                    if (DateUtils.day > Integer.valueOf(dateMonthDayNum.format(date1)) || DateUtils.month > Integer.valueOf(dateMonthNum.format(date1)) || DateUtils.year > Integer.valueOf(dateYearNum.format(date1))) {
                                        mNext.setVisibility(View.VISIBLE);
                                    }
                                    DateUtils.year = Integer.valueOf(dateYearNum.format(date1));
                                    DateUtils.month = Integer.valueOf(dateMonthNum.format(date1));
                                    DateUtils.day = Integer.valueOf(dateMonthDayNum.format(date1));
                                    mDateText.setText(DateUtils.getDateText(dateType));
                                    reloadData();
                                    refreshPending = true;
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DateUtils.year, DateUtils.month - 1, DateUtils.day,true);
                        datepickerdialog.show();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, a MessageEvent "Notice_Refresh" with notice type "My_Meeting_Refresh" is
        // posted on the default EventBus.
        MessageEvent messageEvent = new MessageEvent("Notice_Refresh");
        messageEvent.setNoticeType("My_Meeting_Refresh");//我的会议提醒
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    protected int getLayoutId() {
        // Layout supplying the ids bound in the companion binding class, as well as R.id.mLayout,
        // which is looked up in init.
        return R.layout.activity_patient_distribution;
    }
}
