/*
 * Shows outpatient and hospitalization totals and a list for a user-chosen date range, and
 * requests them again whenever the range changes. initView sets both ends of the range to today,
 * wires the list, pull-to-refresh and retry button, then loads. Each date label opens a picker.
 * Its callback writes the shared year, month and day fields, formats them into startDate or
 * endDate, and calls applyStartDate or applyEndDate, which keep the start no later than the end
 * and reload. loadData blanks the screen, sends both dates, and picks the data, empty or
 * network-error view from the callback's status string.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.XCGardenOutpatientHospitalAmountRequestBean;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.utils.DatePickerHelper;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * 描述：门诊
 */

public class XCGardenOutpatientFragment extends BaseFragment {

    @BindView(R.id.tv_outpatient_volume)
    TextView tvOutpatientVolume;
    @BindView(R.id.tv_hospitalization)
    TextView tvHospitalization;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    @BindView(R.id.tv_data_one)
    TextView tvDataOne;
    @BindView(R.id.tv_data_two)
    TextView tvDataTwo;
    @BindView(R.id.tv_days)
    TextView tvDays;
    private String filterType = "ALL";
    /**
     * Kept as zero-padded yyyy-MM-dd text because the same string is sent as startTime, shown in
     * the label, and parsed back by the picker, comparison and day-count methods.
     */
    private String startDate = "";//开始时间
    private String endDate = "";//结束时间

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * reassigned, so the adapter's reference stays valid.
     */
    private ArrayList<XCGardenOutpatientHospitalAmountRequestBean.DataBean> dataList;
    private XCGardenOutpatientHospitalAmountAdapter adapter;

    Calendar calendar = Calendar.getInstance();
    private int year = calendar.get(Calendar.YEAR);
    /**
     * Picker working state, filled when the fragment is created and rewritten on every pick. Month
     * is 1-based here (calendar month plus one), while the pickers are opened with month - 1 and
     * report a 0-based month.
     */
    private int month = calendar.get(Calendar.MONTH) + 1;
    private int day = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Formatted once when the fragment is created, so it is the creation day and is not updated
     * later.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private Date minDate;
    /**
     * Written by countDays as well as returned from it.
     */
    private long dayCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xc_garden_outpatient;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        tvDataOne.setText(today);
        startDate = today;
        tvDataTwo.setText(today);
        endDate = today;
        //最小起始日期为5年前
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.setTime(new Date());
        calendarMin.add(Calendar.YEAR, -5);
        minDate = calendarMin.getTime();

        dataList = new ArrayList<>();
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter receives dataList itself, which is why loadData mutates this list instead of
        // building a new one.
        adapter = new XCGardenOutpatientHospitalAmountAdapter(activity, dataList);
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(activity.getResources().getDrawable(R.drawable.divider));
        ry.addItemDecoration(divider);
        ry.setAdapter(adapter);

        // Retry from the error view re-runs the request with the range currently selected.
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is cleared at once rather than when the request ends. loadData
                // then hides the content until its callback chooses a view.
                swip.setRefreshing(false);
                loadData();
            }
        });

        //判断RecyclerView的状态 是否禁用SwipeRefreshLayout下拉刷新控件
        ry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top edge of the first visible child, or 0 for an empty list. A negative value
                // means the first row is partly scrolled off.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only when the list sits at its very top, so a
                // downward drag in mid-list scrolls the list instead of reloading.
                swip.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });
        // First load uses today for both ends of the range.
        loadData();
    }

    @OnClick({R.id.tv_data_one, R.id.tv_data_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_data_one:
                //选择起始时间
                showStartDatePicker();
                break;
            case R.id.tv_data_two:
                //选择结束时间
                showEndDatePicker();
                break;
            default:
                break;
        }
    }

    //选择起始日期
    private void showStartDatePicker() {
        try {
            // Seeds the picker with the current start date. If parsing fails, the fields keep
            // their previous values and the picker opens there.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new DatePickerHelper(activity, 0, new DatePickerHelper.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picker month is 0-based, so month 1 and day 7 give text ending in "-2-7".
                // The yyyy-MM-dd parse accepts the unpadded numbers.
                String selectDate = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                Date date;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(selectDate);
                    SimpleDateFormat formatter1 = new SimpleDateFormat("dd");
                    SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                    SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy");
                    // Assigns the outer fields rather than the callback parameters of the same
                    // name, because formatSelectedDate reads the fields.
                    XCGardenOutpatientFragment.this.year = Integer.valueOf(formatter3.format(date));
                    XCGardenOutpatientFragment.this.month = Integer.valueOf(formatter2.format(date));
                    XCGardenOutpatientFragment.this.day = Integer.valueOf(formatter1.format(date));
                    // startDate must be updated before applyStartDate, which reads it for the
                    // comparison and the day count.
                    startDate = formatSelectedDate();
                    tvDataOne.setText(formatSelectedDate());
                    applyStartDate();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month - 1, day, true, 1, minDate).show();
    }

    //选择起始日期
    private void applyStartDate() {
        //校验是否满足 截止日期>=起始日期，不满足将截止日期设置为起始日期
        boolean apFlag = isDateOrderValid(startDate, endDate, 3);
        long tmpCount = countDays(startDate, endDate);
        tvDays.setText("共" + tmpCount + "天");
        if (apFlag == true) {
            loadData();
        } else {
            // When the start has been picked after the end, the end is moved to the start in both
            // the field and the label before reloading.
            endDate = startDate;
            tvDataTwo.setText(endDate);
            loadData();
        }
    }

    //选择结束日期
    private void showEndDatePicker() {
        try {
            // Same seeding as the start picker, but taken from endDate.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new DatePickerHelper(activity, 0, new DatePickerHelper.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                String selectDate = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                Date date;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(selectDate);
                    SimpleDateFormat formatter1 = new SimpleDateFormat("dd");
                    SimpleDateFormat formatter2 = new SimpleDateFormat("MM");
                    SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy");
                    XCGardenOutpatientFragment.this.year = Integer.valueOf(formatter3.format(date));
                    XCGardenOutpatientFragment.this.month = Integer.valueOf(formatter2.format(date));
                    XCGardenOutpatientFragment.this.day = Integer.valueOf(formatter1.format(date));
                    // endDate must be updated before applyEndDate reads it.
                    endDate = formatSelectedDate();
                    tvDataTwo.setText(formatSelectedDate());
                    applyEndDate();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month - 1, day, true, 1, minDate).show();
    }

    //选择结束日期
    private void applyEndDate() {
        //校验是否满足 截止日期>=起始日期，不满足将起始日期设置为截止日期
        boolean apFlag = isDateOrderValid(startDate, endDate, 3);
        long tmpCount = countDays(startDate, endDate);
        tvDays.setText("共" + tmpCount + "天");
        if (apFlag == true) {
            loadData();
        } else {
            startDate = endDate;
            tvDataOne.setText(startDate);
            loadData();
        }
    }

    /**
     * Called by the hosting activity when this page is selected again.
     */
    public void refresh() {
        loadData();
    }

    public void loadData() {
        // Clears the totals and the list first, so old numbers are not left on screen while the
        // request is pending or after it fails.
        resetLoadingState();
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        new XCGardenOutpatientRequest(activity, params)
                .execute(new Action2<XCGardenOutpatientHospitalAmountRequestBean, String>() {
            @Override
            public void call(XCGardenOutpatientHospitalAmountRequestBean xcGardenOutpatientHospitalAmountRequestBean, String hasMore) {
                // Results that arrive while the host activity is finishing are dropped without
                // touching any view.
                if (activity.isFinishing()) {
                    return;
                }
                // Status "0" carries data, and a null bean still shows the empty view. Status "1"
                // means no data. Any other value, including null, is shown as a network error.
                if (TextUtils.equals(hasMore, "0")) {
                    if (xcGardenOutpatientHospitalAmountRequestBean == null) {
                        showDataEmpty(true);
                    } else {
                        List<XCGardenOutpatientHospitalAmountRequestBean.DataBean> tmpList = xcGardenOutpatientHospitalAmountRequestBean.getData();
                        // Refilled in place so the adapter, which holds this same list, shows the
                        // new rows after notifyDataSetChanged.
                        dataList.clear();
                        dataList.addAll(tmpList);
                        adapter.notifyDataSetChanged();
                        tvOutpatientVolume.setText(StringUtils.nullToEmpty(xcGardenOutpatientHospitalAmountRequestBean.getMZL()));
                        tvHospitalization.setText(StringUtils.nullToEmpty(xcGardenOutpatientHospitalAmountRequestBean.getZYL()));
                        showDataEmpty(false);
                    }
                } else if (TextUtils.equals(hasMore, "1")) {
                    showDataEmpty(true);
                } else {
                    showNetError(true);
                }
            }
        });
    }

    /**
     * Hides both the loading frame and the content root, so neither is visible until the callback
     * picks one. The visibility changes are skipped when flLoading is null.
     */
    private void resetLoadingState() {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(false);
            flLoading.setVisibility(View.GONE);
            llRoot.setVisibility(View.GONE);
        }
        clearData();
    }

    private void clearData() {
        tvOutpatientVolume.setText("");
        tvHospitalization.setText("");
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * The loading frame and the content root are shown exclusively: turning the error view on
     * hides the content, and false shows the content again.
     */
    private void showNetError(boolean show) {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(show);
            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same exclusive switch as showNetError, but for the empty-data state.
     */
    private void showDataEmpty(boolean show) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(show);
            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 校验起始时间和截止时间的时间大小关系（timeType:2校验时和分、3校验年月日、4校验年月日时分）
     */
    private boolean isDateOrderValid(String start, String end, int timeType) {
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        if (timeType == 2) {
            long startTime;
            long endTime;

            try {
                startTime = formatter2.parse(start).getTime();
                endTime = formatter2.parse(end).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // Strict comparison: equal times count as out of order.
            return startTime < endTime ? true : false;
        } else if (timeType == 3) {
            long startTime;
            long endTime;

            try {
                startTime = formatter3.parse(start).getTime();
                endTime = formatter3.parse(end).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                // Unparseable text is reported as out of order, so the caller copies one date over
                // the other.
                return false;
            }
            // Unlike types 2 and 4, equal days pass here, which allows a range that starts and
            // ends on the same day.
            return startTime <= endTime ? true : false;
        } else if (timeType == 4) {
            long startTime;
            long endTime;

            try {
                startTime = formatter4.parse(start).getTime();
                endTime = formatter4.parse(end).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return startTime < endTime ? true : false;
        }
        // Any other timeType is rejected.
        return false;
    }

    /**
     * 计算起止日期相隔天数
     */
    private long countDays(String start, String end) {
        try {
            Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse(start);
            Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(end);
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(startDate);
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(endDate);
            // Whole days between the dates plus one, so both ends are counted: equal dates give 0
            // + 1 = 1 and dates three days apart give 3 + 1 = 4. The divisor 1000*60*60*24 is
            // 86,400,000 ms, which fits in an int.
            dayCount = (endTime.getTimeInMillis() - startTime.getTimeInMillis()) / (1000 * 60 * 60 * 24) + 1;
        } catch (Exception e) {
            // Unparseable input falls back to a single day.
            dayCount = 1;
        }
        return dayCount;
    }

    /**
     * 格式化日期
     */
    private String formatSelectedDate() {
        String string;
        String tmpMonth, tmpDay;

        //格式化月
        if (month < 10) {
            tmpMonth = "0" + month;
        } else {
            tmpMonth = "" + month;
        }
        //格式化日
        if (day < 10) {
            tmpDay = "0" + day;
        } else {
            tmpDay = "" + day;
        }
        string = year + "-" + tmpMonth + "-" + tmpDay;
        return String.valueOf(string);
    }
}
