/*
 * Shows registration statistics for a selected day, month or year on two pager tabs: a set of pie
 * charts and a compare tab. The fields year, month, day and queryMode hold the selection. The
 * arrows, picker dialogs and mode menu change them, then getDateString trims and formats them,
 * refreshData reloads the visible tab and the date label is reset. On the pie tab, loadStatistics
 * sends four requests whose replies each fill one pie of the first page. refreshPending records
 * that the tab not yet reloaded needs a load when the pager next selects a page.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.OutpatientGHtypeBean;
import com.hr.deanoffice.bean.OutpatientWorkBean;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.adapter.FragmentTabAdapter;
import com.hr.deanoffice.ui.fragment.DoorRegistrationQuantityBarFragment;
import com.hr.deanoffice.ui.fragment.RegisterCountFragment;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.YearPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the tab radio group and for clicks on the title icon, mode label,
 * date area and both arrows.
 */
public class DoorRegistrationQuantityActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Made visible when a statistics request starts and hidden on a successful reply or a network
     * error; it is also handed to the bar fragment, which manages it for the compare tab.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Holds the list decoded from the latest list-type reply; the three list requests share this
     * field, so each reply overwrites the one before it.
     */
    private List<OutpatientWorkBean> workList;
    /**
     * Holds the list decoded from the latest type-10010 reply.
     */
    private List<OutpatientGHtypeBean> registerTypeList;
    private LoadingDialog progressDialog;
    private EmptyLayout emptyLayout;
    private TextView modeText;
    /**
     * Selected granularity: 3 by day, 2 by month, 1 by year. The same codes serve as the menu item
     * codes and, as strings, as the dateSign request parameter.
     */
    private int queryMode = 3;
    private LinearLayout dateLayout;
    private TextView dateText;

    private FragmentTabAdapter pagerAdapter;
    private RegisterCountFragment registerFragment;
    private DoorRegistrationQuantityBarFragment barFragment;
    /**
     * True when the period or mode changed since the last page switch; onPageSelected reloads the
     * newly shown tab once and clears it, since refreshData only reloads the tab visible at the
     * time.
     */
    private boolean refreshPending = true;
    private ImageView prevButton;
    private ImageView nextButton;

    /**
     * Snapshot taken when the activity is created; every "today" limit used for trimming the
     * selection and hiding the next arrow is read from it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * The selected period, with month 1-based (1 to 12); fields the current mode does not show are
     * kept, though getDateString may still trim them.
     */
    private int year, month, day;
    private RadioGroup tabGroup;
    private RadioButton registerRadio;
    private ViewPager viewPager;
    private RadioButton compareRadio;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_registration_quantity;
    }

    /**
     * Hides the next arrow once the selected year reaches the current year, so the arrow cannot
     * step to later years.
     */
    private void updateYearNavVisibility() {
        if (year >= calendar.get(Calendar.YEAR)) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists the three modes with item codes equal to the queryMode values and the current one
     * checked. Picking the mode already active does nothing. Picking another mode updates the
     * label and date text, resets the next arrow for the new unit, marks the other tab stale and
     * reloads.
     */
    private void showModeMenu() {
        DropDownMenu menu = new DropDownMenu(context, -1);
        menu.clearItems();
        menu.addItem(3, "按日", null, queryMode == 3);
        menu.addItem(2, "按月", null, queryMode == 2);
        menu.addItem(1, "按年", null, queryMode == 1);
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onMenuItemSelected(MenuInfo info) {
                if (queryMode != info.getMenuCode()) {
                    queryMode = info.getMenuCode();
                    if (queryMode == 3) {
                        modeText.setText("按日");
                        // The date text is set before the arrow check because getDateString may
                        // pull month or day back to today, and the check must see those trimmed
                        // fields.
                        dateText.setText(getDateString());
                        updateDayNavVisibility();
                        refreshPending = true;
                        refreshData(getDateString());
                    } else if (queryMode == 2) {
                        modeText.setText("按月");
                        dateText.setText(getDateString());
                        updateMonthNavVisibility();
                        refreshPending = true;
                        refreshData(getDateString());
                    } else {
                        modeText.setText("按年");
                        dateText.setText(getDateString());
                        updateYearNavVisibility();
                        refreshPending = true;
                        refreshData(getDateString());
                    }
                }
            }
        });
        menu.showAsDropDown(modeText);
    }

    /**
     * Sends one request of the given type for the period and draws the reply into a pie on the
     * first pager page. refreshData calls it four times at once with different types. Each success
     * dismisses the dialog and hides ll, so those are cleared by whichever reply returns first.
     */
    private void loadStatistics(String searchText, String mode, final int type) {
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String result, String msg) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                Logger2.log("json---->" + result);
                // Page 0 is the RegisterCountFragment that initViewPager adds first.
                RegisterCountFragment fragment = (RegisterCountFragment) (pagerAdapter.getItem(0));
                if (type == 10010) {
                    try {
                        // An empty object means no data, so the pie is drawn empty with a total
                        // of 0.
                        if (result.equals("{}")) {
                            fragment.showRegisterTypePie(new ArrayList<OutpatientGHtypeBean>(), 0);
                        } else {
                            JSONObject obj = new JSONObject(result);
                            // The reply holds a numeric total and an each array, which is decoded
                            // into register type beans.
                            String total = obj.optString("total");
                            String each = obj.optString("each");
                            registerTypeList = (List<OutpatientGHtypeBean>) JsonUtils.fromJson(each,
                                    new TypeToken<List<OutpatientGHtypeBean>>() {
                                    }.getType());
                            Logger2.log("门诊挂号类型----------->" + registerTypeList.size());
                            // Each reply draws its pie with its own total. This type uses the
                            // server total, while the list types sum their own counts.
                            int typeTotal = Integer.parseInt(total);
                            if (registerTypeList != null) {
                                fragment.showRegisterTypePie(registerTypeList, typeTotal);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every other type replies with a bare JSON array of work beans. The pie total
                    // is the sum of each bean's count parsed as an int; for example, counts "3",
                    // "5" and "2" give 10.
                    workList = (List<OutpatientWorkBean>) JsonUtils.fromJson(result,
                            new TypeToken<List<OutpatientWorkBean>>() {
                            }.getType());
                    if (workList != null) {
                        int listTotal = 0;
                        for (OutpatientWorkBean bean : workList) {
                            listTotal += Integer.parseInt(bean.getDoctorGzlNum());
                        }
                        // Pies are drawn only while the register tab is checked; if the user has
                        // switched tabs, the list is decoded but not shown.
                        if (registerRadio.isChecked()) {
                            // The type picks the pie: 10011 doctor, 10012 doctor class, 10016
                            // ticket type; any other list type draws nothing.
                            switch (type) {
                                case 10011:
                                    fragment.showDoctorPie(workList, listTotal);
                                    break;
                                case 10012:
                                    fragment.showDoctorClassPie(workList, listTotal);
                                    break;
                                case 10016:
                                    fragment.showTicketTypePie(workList, listTotal);
                                    break;
                            }
                        }
                    }
                }
                progressDialog.dismiss();
                ll.setVisibility(View.GONE);
                emptyLayout.dismiss();
            }

            @Override
            public void onError(RequestError error) {
                if (isDestroyed()) return;
                // Only code 2 changes the screen, showing the network error state and hiding ll;
                // the other codes lead only to the dialog dismissal below.
                if (error.getCode() == 1) {

                } else if (error.getCode() == 2) {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    ll.setVisibility(View.GONE);
                } else if (error.getCode() == 3) {

                } else if (error.getCode() == 4) {

                } else if (error.getCode() == 5) {

                }
                progressDialog.dismiss();
            }

            @Override
            protected RequestConfig createRequest() {
                // Both branches build the same config keyed by the request type, with the
                // request's own loading display turned off, since refreshData already shows
                // progressDialog.
                RequestConfig request = null;
                if (type == 10018) {
                    request = new RequestConfig(type)
                            .withContext(context);
                    request.setShowLoading(false);
                } else {
                    request = new RequestConfig(type)
                            .withContext(context);
                    request.setShowLoading(false);
                }
                return request;
            }
        };
        // searchTime is the getDateString text for the mode (year, year-month or full date),
        // dateSign is the mode code, and topNumber is a fixed "5".
        request.addParam("searchTime", searchText);
        request.addParam("dateSign", mode);
        request.addParam("topNumber", "5");
        request.execute();
    }


    /**
     * Reloads the visible tab for searchText. On the register tab it blanks all four pies
     * so stale charts are not shown while loading, then fires four independent requests.
     * The compare tab hands off to the bar fragment, which builds its own date string.
     */
    private void refreshData(String searchText) {
        progressDialog.show();
        // Not cancelable, so the user cannot dismiss it while the requests are in flight; a reply
        // or an error closes it.
        progressDialog.setCancelable(false);
        if (registerRadio.isChecked()) {
            try {
                // Blanking goes through the adapter's page 0, and the null checks and catch keep a
                // missing page from stopping the requests below.
                if (pagerAdapter != null) {
                    RegisterCountFragment fragment = (RegisterCountFragment) pagerAdapter.getItem(0);
                    ArrayList<OutpatientGHtypeBean> registerTypeList = new ArrayList<>();
                    ArrayList<OutpatientWorkBean> workList = new ArrayList<>();
                    if (fragment != null) {
                        fragment.showRegisterTypePie(registerTypeList, 0);
                        fragment.showDoctorPie(workList, 0);
                        fragment.showDoctorClassPie(workList, 0);
                        fragment.showTicketTypePie(workList, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The four requests run concurrently and their replies may arrive in any order; each
            // fills only its own pie, so the order does not change the result.
            loadStatistics(searchText, String.valueOf(queryMode), 10010);
            loadStatistics(searchText, String.valueOf(queryMode), 10011);
            loadStatistics(searchText, String.valueOf(queryMode), 10012);
            loadStatistics(searchText, String.valueOf(queryMode), 10016);
        } else {
            // The compare tab receives the shared dialog, empty layout and ll and runs its own
            // request, using getDateString again rather than searchText.
            barFragment.loadByDateType(progressDialog, emptyLayout, ll, getDateString(), queryMode);
        }
    }

    /**
     * Moves day by deltaDays, which callers pass as 1 or -1, carrying into month and year by hand;
     * only the values 0, 29, 30, 31 and 32 can start a rollover, and February's length uses year %
     * 4. Example: from day 1 of month 3 in a year divisible by 4, a step of -1 gives day 0, then
     * month 2, then day 29.
     */
    private void shiftDay(int deltaDays) {
        day += deltaDays;
        // Stepping back past the 1st: the month is decremented first so the new month's length
        // sets the day, and month 0 wraps to day 31 of month 12 of the year before.
        if (day == 0) {
            month -= 1;
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                day = 31;
            } else if (month == 2) {
                if (year % 4 == 0) {
                    day = 29;
                } else {
                    day = 28;
                }
            } else if (month == 0) {
                month = 12;
                year -= 1;
                day = 31;
            } else {
                day = 30;
            }
        } else if (day == 32) {
            if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                month += 1;
                day = 1;
                if (month == 13) {
                    month = 1;
                    year += 1;
                }
            }
        } else if (day == 31) {
            if (month == 4 || month == 6 || month == 9 || month == 11) {
                month += 1;
                day = 1;
            }
        } else if (day == 29) {
            if (year % 4 != 0) {
                if (month == 2) {
                    month += 1;
                    day = 1;
                }
            }
        } else if (day == 30) {
            if (year % 4 == 0) {
                if (month == 2) {
                    month += 1;
                    day = 1;
                }
            }
        }
    }

    /**
     * Month is 1-based and is converted to Calendar's 0-based MONTH. Rolling DATE back from day 1
     * wraps to the month's last day without changing the month, so month 2 of a year not divisible
     * by 4 returns 28.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, 1);
        c.roll(Calendar.DATE, -1);
        return c.get(Calendar.DATE);
    }

    /**
     * Formats the selected period for queryMode, padding month and day to two digits, and writes
     * trimmed values back into month and day. In the current year, a month after today's becomes
     * today's. When year is current or later and month is today's or later, a day on or after
     * today's becomes today's; otherwise a day past the month's end becomes its last day. Example:
     * month 4, day 31 of an earlier year becomes day 30 and ends in "-04-30".
     */
    private String getDateString() {
        String dateString;
        String selectMonth;
        String selectDay;
        if (this.year == calendar.get(Calendar.YEAR)) {
            if (this.month <= calendar.get(Calendar.MONTH) + 1) {
                if (this.month < 10) {
                    selectMonth = "0" + this.month;
                } else {
                    selectMonth = "" + this.month;
                }
            } else {
                this.month = calendar.get(Calendar.MONTH) + 1;
                if (calendar.get(Calendar.MONTH) + 1 < 10) {
                    selectMonth = "0" + (calendar.get(Calendar.MONTH) + 1);
                } else {
                    selectMonth = "" + (calendar.get(Calendar.MONTH) + 1);
                }
            }
        } else {
            if (this.month < 10) {
                selectMonth = "0" + this.month;
            } else {
                selectMonth = "" + this.month;
            }
        }
        if (this.year >= calendar.get(Calendar.YEAR)) {
            if (this.month >= calendar.get(Calendar.MONTH) + 1) {
                if (this.day < 10) {
                    if (this.day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        selectDay = "0" + this.day;
                    } else {
                        this.day = calendar.get(Calendar.DAY_OF_MONTH);
                        selectDay = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                    }
                } else {
                    if (this.day < calendar.get(Calendar.DAY_OF_MONTH)) {
                        selectDay = "" + this.day;
                    } else {
                        this.day = calendar.get(Calendar.DAY_OF_MONTH);

                        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                            selectDay = "0" + calendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            selectDay = "" + calendar.get(Calendar.DAY_OF_MONTH);
                        }
                    }
                }
            } else {
                int monthDay = getDaysInMonth(this.year, this.month);
                if (this.day > monthDay) {
                    this.day = monthDay;
                    selectDay = "" + monthDay;
                } else if (this.day < 10) {
                    selectDay = "0" + this.day;
                } else {
                    selectDay = "" + this.day;
                }
            }
        } else {
            int monthDay = getDaysInMonth(this.year, this.month);
            if (this.day > monthDay) {
                this.day = monthDay;
                selectDay = "" + monthDay;
            } else if (this.day < 10) {
                selectDay = "0" + this.day;
            } else {
                selectDay = "" + this.day;
            }
        }
        // Mode 3 gives year-MM-dd, mode 2 gives year-MM, and any other value gives the unpadded
        // year alone.
        if (queryMode == 3) {
            dateString = String.valueOf(this.year + "-" + selectMonth + "-" + selectDay);
        } else if (queryMode == 2) {
            dateString = String.valueOf(this.year + "-" + selectMonth);
        } else {
            dateString = String.valueOf(this.year);
        }

        return dateString;
    }

    /**
     * Wires the title, mode label, date area and arrows, builds the pager and checks the register
     * tab. It then sets the selection to the current date, creates the dialog and loads that
     * period. The next arrow starts hidden because the starting period is today.
     */
    @Override
    protected void init() {
        // 标题
        ImageView rightImage = (ImageView) findViewById(R.id.img_right);
        rightImage.setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("挂号量统计");

        modeText = (TextView) findViewById(R.id.txbtn_mode);
        modeText.setText("按日");
        modeText.setOnClickListener(this);

        dateText = (TextView) findViewById(R.id.tv_date);
        // The first date text comes from DateUtils for the current time; later updates use
        // getDateString.
        dateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        dateLayout = (LinearLayout) findViewById(R.id.ll_date);
        dateLayout.setOnClickListener(this);

        prevButton = (ImageView) findViewById(R.id.iv_prev);
        prevButton.setOnClickListener(this);
        nextButton = (ImageView) findViewById(R.id.iv_next);
        nextButton.setOnClickListener(this);
        nextButton.setVisibility(View.GONE);
        tabGroup = (RadioGroup) findViewById(R.id.radio_group);
        registerRadio = (RadioButton) findViewById(R.id.rbtn_register);
        registerRadio.setText("门诊挂号量");
        compareRadio = (RadioButton) findViewById(R.id.rbtn_compare_ring);
        compareRadio.setText("同环比");
        viewPager = (ViewPager) findViewById(R.id.vp);
        initViewPager();
        tabGroup.setOnCheckedChangeListener(this);
        // Checking the register radio fires onCheckedChanged, which moves the pager to page 0.
        tabGroup.check(R.id.rbtn_register);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);

        progressDialog = new LoadingDialog(this);
        // The first load is in day mode for today.
        refreshData(getDateString());
        // Tapping the empty or error layout retries the current period and hides the layout.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refreshData(getDateString());
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * Builds the two pages: page 0 is the pie fragment and page 1 is the bar fragment, which is
     * given this activity. When a page is selected, the radio group is synced to it and a pending
     * period change reloads the new tab once.
     */
    private void initViewPager() {
        // Looked up here because the bar fragment receives it in the call below.
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        registerFragment = new RegisterCountFragment();
        barFragment = new DoorRegistrationQuantityBarFragment();
        barFragment.setActivity(this);
        barFragment.loadByDateType(progressDialog, emptyLayout, ll, getDateString(), queryMode);
        fragmentList.add(registerFragment);
        fragmentList.add(barFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                tabGroup.check(arg0 == 0 ? R.id.rbtn_register : R.id.rbtn_compare_ring);
                if (refreshPending) {
                    refreshData(getDateString());
                    refreshPending = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Hides the next arrow when the selected day is today or later. If year is current or later
     * and month is today's or later, the day field is compared with today's day directly.
     * Otherwise, today's DateUtils string is compared with getDateString, which may also trim the
     * fields.
     */
    private void updateDayNavVisibility() {
        if (this.year >= calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= this.month) {
                if (calendar.get(Calendar.DAY_OF_MONTH) <= this.day) {
                    nextButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }
            } else if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateString())) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (DateUtils.formatDate(System.currentTimeMillis()).equals(getDateString())) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the arrow for an earlier year and hides it for a later one; in the current year it
     * hides the arrow once month reaches today's month.
     */
    private void updateMonthNavVisibility() {
        if (this.year < calendar.get(Calendar.YEAR)) {
            nextButton.setVisibility(View.VISIBLE);
        } else if (this.year == calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= this.month) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the pager to the checked tab; the page listener then handles any pending reload.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbtn_register) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * The title icon closes the screen, the mode label opens the mode menu, the date area opens a
     * picker for the current mode, and the arrows step the period one unit back or forward.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                finish();
                break;
            case R.id.txbtn_mode:
                showModeMenu();
                break;
            case R.id.ll_date:
                if (queryMode == 3) {
                    // The dialog takes and returns a 0-based month, so month - 1 is passed in and
                    // the callback's month + 1 is stored.
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            // The picked values are joined as unpadded text, parsed back through
                            // yyyy-MM-dd, then read out with separate formats. For example, a
                            // month argument of 2 and a day of 5 give the text year-3-5, so month
                            // 3 and day 5 are stored.
                            String date = String.format("%d-%d-%d", year, (month + 1), day);
                            Logger2.log("日------------>" + date);
                            try {
                                Date date2 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                                SimpleDateFormat df = new SimpleDateFormat("dd");
                                SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");

                                DoorRegistrationQuantityActivity.this.year = Integer.valueOf(sdf2.format(date2));
                                DoorRegistrationQuantityActivity.this.month = Integer.valueOf(sdf1.format(date2));
                                DoorRegistrationQuantityActivity.this.day = Integer.valueOf(df.format(date2));
                                dateText.setText(getDateString());

                                refreshData(getDateString());
                                // Marks the other tab for reload when it is next selected.
                                refreshPending = true;
                                updateDayNavVisibility();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, year, month - 1, day, true).show();
                } else if (queryMode == 2) {
                    // Month mode takes only the year and month from the picker; the kept day is
                    // later trimmed by getDateString to the month's length or to today.
                    new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            String date = String.format("%d-%d", year, (month + 1));
                            try {
                                Date date2 = new SimpleDateFormat("yyyy-MM").parse(date);
                                SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");

                                DoorRegistrationQuantityActivity.this.year = Integer.valueOf(sdf2.format(date2));
                                DoorRegistrationQuantityActivity.this.month = Integer.valueOf(sdf1.format(date2));
                                dateText.setText(getDateString());

                                refreshData(getDateString());
                                refreshPending = true;
                                updateMonthNavVisibility();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }
                    }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH), false).show();
                } else if (queryMode == 1) {
                    // Year mode changes only the year; month and day are kept and trimmed by
                    // getDateString.
                    new YearPickerDialog(this, 0, new YearPickerDialog.OnYearSetListener() {
                        @Override
                        public void onYearSet(DatePicker view, int year, int month, int day) {
                            String date = String.format("%d", year);
                            DoorRegistrationQuantityActivity.this.year = Integer.parseInt(date);
                            dateText.setText(getDateString());
                            refreshData(getDateString());
                            refreshPending = true;
                            updateYearNavVisibility();

                        }
                    }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), false).show();
                }
                break;
            case R.id.iv_prev:
                // Day mode steps through shiftDay, month mode wraps month 0 to 12 of the previous
                // year, and year mode steps the year.
                if (queryMode == 3) {
                    shiftDay(-1);
                    updateDayNavVisibility();
                } else if (queryMode == 2) {
                    month -= 1;
                    if (month == 0) {
                        month = 12;
                        year -= 1;
                    }
                    updateMonthNavVisibility();
                } else {
                    year -= 1;
                    updateYearNavVisibility();
                }
                // getDateString is called again for the label after the reload. By then its first
                // call has already trimmed the fields, so the label and the request show the same
                // period.
                refreshData(getDateString());
                refreshPending = true;
                dateText.setText(getDateString());
                break;
            // Steps forward by one unit, with month 13 wrapping to 1 of the next year;
            // getDateString may then pull the result back toward today.
            case R.id.iv_next:
                if (queryMode == 3) {
                    shiftDay(1);
                    updateDayNavVisibility();
                } else if (queryMode == 2) {
                    month += 1;
                    if (month == 13) {
                        month = 1;
                        year += 1;
                    }
                    updateMonthNavVisibility();
                } else {
                    year += 1;
                    updateYearNavVisibility();
                }
                refreshData(getDateString());
                refreshPending = true;
                dateText.setText(getDateString());
                break;
        }
    }
}
