/*
 * Lists hospital indicator rows for a date range the user picks, and both ends start at the day
 * before today. init wires the RecyclerView to the chartData list and then calls loadData, which
 * empties that list and sends startTime and endTime to HospitalStatisticsLoader. A result status
 * of "0" refills the list, "1" shows the empty view, and any other status shows the network-error
 * view. The two date pickers share the year, month and day fields with formatDate, and after each
 * pick the other end is moved if needed so the range never runs backwards. Pull-to-refresh and the
 * error view's retry also call loadData.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XCHospitalOverallStatisticsChartRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.utils.DatePickerHelper;
import com.hr.deanoffice.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 *院数据分析: 院指标总览统计图列表
 */
public class XCHospitalOverallStatisticsChartActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView mReturn;
    @BindView(R.id.tv_title_text)
    TextView titleText;

    @BindView(R.id.rv_hospital)
    RecyclerView ry;
    private ArrayList<XCHospitalOverallStatisticsChartRequestBean> chartData;
    private XCHospitalOverallStatisticsChartAdapter adapter;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.fl_loading)
    XCLoadingFrameLayout flLoading;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * Holds the date that is loaded into or read back from a picker. month is 1-based, so it is
     * passed to the picker as month - 1.
     */
    private int year, month, day;
    private String startDate = "";
    private String endDate = "";
    /**
     * Field initializers run before the constructor body, so this Calendar already holds the
     * current time when the constructor reads it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Set once when the activity is built, so an activity left open past midnight keeps defaulting
     * to the earlier day.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date()); //当前日期

    @BindView(R.id.tv_data_one)
    TextView tvDataOne;
    @BindView(R.id.tv_data_two)
    TextView tvDataTwo;

    public XCHospitalOverallStatisticsChartActivity() {
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so January's 0 is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xc_fragment_hospitaloverallstatisticschart;
    }

    @Override
    protected void init() {
        // previousDay goes through a lenient Calendar, so a today on the 1st gives the last day of
        // the previous month.
        tvDataOne.setText(previousDay(today));
        startDate = previousDay(today);
        tvDataTwo.setText(previousDay(today));
        endDate = previousDay(today);

        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type2");
            titleText.setText(StringUtils.nullToEmpty(type));
        }

        // The adapter gets this same list, so later clear and addAll calls followed by
        // notifyDataSetChanged are what refresh the rows.
        chartData = new ArrayList<>();
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new XCHospitalOverallStatisticsChartAdapter(context, chartData);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = context.getResources().getDrawable(R.drawable.item_dark_color_line);
        dividerItemDecoration.setDrawable(drawable);
        ry.addItemDecoration(dividerItemDecoration);
        ry.setAdapter(adapter);

        loadData();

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
                // The swipe spinner is stopped right away; the reload itself runs through
                // loadData.
                swip.setRefreshing(false);
                //加载数据
                loadData();
            }
        });
        ry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The top of the first visible child, or 0 when the list has no children.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is only enabled when the list cannot scroll further up, so a
                // downward drag inside a scrolled list scrolls the list instead of reloading.
                swip.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });
    }


    /**
     * The type picks the format: 2 compares HH:mm strictly, 3 compares yyyy-MM-dd inclusively, and
     * 4 compares yyyy-MM-dd HH:mm strictly. Any other type, or a string that fails to parse, gives
     * false. Only type 3 is used here, so equal days count as in order.
     */
    private boolean compareDates(String start, String end, int type) {
        SimpleDateFormat sdfChNoSec = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdfEnday = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfChWithSec = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (type == 2) {
            try {
                long start_time = sdfChNoSec.parse(start).getTime();
                long end_time = sdfChNoSec.parse(end).getTime();
                return start_time < end_time;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (type == 3) {
            try {
                long start_time = sdfEnday.parse(start).getTime();
                long end_time = sdfEnday.parse(end).getTime();
                return start_time <= end_time;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (type == 4) {
            try {
                long start_time = sdfChWithSec.parse(start).getTime();
                long end_time = sdfChWithSec.parse(end).getTime();
                return start_time < end_time;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    /**
     * Zero-pads month and day from the shared fields, so month 3 and day 7 become "-03-07" after
     * the year, which matches the yyyy-MM-dd strings that compareDates and the loader use.
     */
    private String formatDate() {
        String m, d;
        if (month < 10) {
            m = "0" + month;
        } else {
            m = "" + month;
        }
        if (day < 10) {
            d = "0" + day;
        } else {
            d = "" + day;
        }
        return (String.valueOf(year + "-" + m + "-" + d));
    }

    /**
     * Expects yyyy-MM-dd. If parsing fails, date1 stays null and calendar.setTime throws, so
     * callers pass only formatted dates such as today.
     */
    private String previousDay(String date) {
        Calendar calendar = Calendar.getInstance();
        Date date1 = null;
        try {
            // 格式化的日期
            date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date1);
        int day = calendar.get(Calendar.DATE);// 获取日
        // Setting DATE to day - 1 relies on lenient rollover: day 1 becomes 0, which resolves to
        // the last day of the previous month.
        calendar.set(Calendar.DATE, day - 1);// 减一天
        String dateString = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        return dateString;
    }

    /**
     * Hides the loading layout and the content root and empties the list before each request, so
     * old rows and a stale error or empty state are not left on screen while the request runs.
     * llRoot is hidden only when flLoading is non-null.
     */
    private void resetLoadingState() {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(false);
            flLoading.setVisibility(View.GONE);
            llRoot.setVisibility(View.GONE);
        }
        clearList();
    }

    /**
     * The listeners are attached by the ViewBinding class, which routes these three ids here.
     */
    @OnClick({R.id.iv_return, R.id.tv_data_one, R.id.tv_data_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return: //返回
                finish();
                break;
            case R.id.tv_data_one: //开始时间
                showStartDatePicker();
                break;
            case R.id.tv_data_two: //结束时间
                showEndDatePicker();
                break;
        }
    }

    //结束时间
    private void showEndDatePicker() {
        // Seeds the shared fields from endDate so the picker opens on the current end day. If
        // parsing fails, the previous values are kept.
        try {
            Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date1));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date1));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date1));

        } catch (Exception e) {
            e.printStackTrace();
        }
        //日期选择
        DatePickerHelper datePickerHelper = new DatePickerHelper(context, 0, new DatePickerHelper.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The string is built unpadded, for example "-3-7" after the year.
                // SimpleDateFormat still parses it, and the date is then re-read into integers and
                // re-padded by formatDate.
                String days = String.format("%d-%d-%d", year, (month + 1), dayOfMonth);
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(days);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");
                    XCHospitalOverallStatisticsChartActivity.this.year = Integer.valueOf(sdf3.format(date));
                    XCHospitalOverallStatisticsChartActivity.this.month = Integer.valueOf(sdf2.format(date));
                    XCHospitalOverallStatisticsChartActivity.this.day = Integer.valueOf(sdf1.format(date));
                    // endDate and the label are both set before onEndDateChanged, which compares
                    // endDate against startDate.
                    endDate = formatDate();
                    tvDataTwo.setText(formatDate());
                    onEndDateChanged();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month - 1, day, true, 1);

        datePickerHelper.show();
    }
    //开始时间
    private void showStartDatePicker() {
        try {
            // Same seeding as the end picker, but from startDate.
            Date date1 = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date1));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date1));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date1));

        } catch (Exception e) {
            e.printStackTrace();
        }
        //日期选择
        DatePickerHelper datePickerHelper = new DatePickerHelper(context, 0, new DatePickerHelper.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String days = String.format("%d-%d-%d", year, (month + 1), dayOfMonth);
                try {
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(days);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
                    SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy");
                    XCHospitalOverallStatisticsChartActivity.this.year = Integer.valueOf(sdf3.format(date));
                    XCHospitalOverallStatisticsChartActivity.this.month = Integer.valueOf(sdf2.format(date));
                    XCHospitalOverallStatisticsChartActivity.this.day = Integer.valueOf(sdf1.format(date));
                    // The shared fields now hold the picked day, so formatDate yields the new
                    // start.
                    startDate = formatDate();
                    tvDataOne.setText(formatDate());
                    onStartDateChanged();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, year, month - 1, day, true, 1);

        datePickerHelper.show();
    }

    // 更改开始日期后
    private void onStartDateChanged() {
        // If the new start is after the end, the end is moved to the start, so the range becomes
        // that single day and is loaded either way.
        if (compareDates(startDate, endDate, 3)) {//开始日期不晚于结束日期
            loadData();
        } else {//开始日期大于结束日期
            endDate = startDate;
            tvDataTwo.setText(endDate);
            loadData();
        }
    }

    // 结束日期更改后
    private void onEndDateChanged() {
        // This mirrors onStartDateChanged: an end before the start pulls the start back to the
        // end.
        if (compareDates(startDate, endDate, 3)) {//开始日期不晚于结束日期
            loadData();
        } else {//开始日期大于结束日期
            startDate = endDate;
            tvDataOne.setText(startDate);
            loadData();
        }
    }

    // 清空 list
    private void clearList() {
        chartData.clear();
        // Without the notify, RecyclerView would still hold positions for rows that are now gone.
        adapter.notifyDataSetChanged();
    }

    /**
     * Every reload, whether from a date pick, a swipe or a retry, comes through here and resets
     * the view state first.
     */
    public void loadData() {
        resetLoadingState();
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTime", startDate);
        params.put("endTime", endDate);

        new HospitalStatisticsLoader(context, params)
                .execute(new Action2<List<XCHospitalOverallStatisticsChartRequestBean>, String>() {
                    @Override
                    public void call(List<XCHospitalOverallStatisticsChartRequestBean> hospitalBeans, String s) {
                        // The callback can arrive after the user has left, and then it skips
                        // touching views that are going away.
                        if (context.isFinishing()) {
                            return;
                        }
                        if (TextUtils.equals(s, "0")) {
                            // With status "0", a null list shows the empty view. A non-null but
                            // empty list shows the content root with no rows.
                            if (hospitalBeans == null) {
                                setEmptyVisible(true);
                            } else {
                                chartData.clear();
                                chartData.addAll(hospitalBeans);
                                adapter.notifyDataSetChanged();
                                setEmptyVisible(false);
                            }
                        } else if (TextUtils.equals(s, "1")) {
                            setEmptyVisible(true);
                        }  else {
                            setNetErrorVisible(true);
                        }
                    }
                });
    }

    // 设置空数据是否可见
    private void setEmptyVisible(boolean b) {
        // Shows either the loading layout or the content root, never both. The null check skips
        // this once the views have been unbound.
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(b);
            flLoading.setVisibility(b ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(b ? View.GONE : View.VISIBLE);
        }
    }

    // 设置网络错误是否可见
    private void setNetErrorVisible(boolean b) {
        // Same pairing as setEmptyVisible, but toggling the network-error state whose retry calls
        // loadData.
        if (flLoading != null) {
            flLoading.setNetErrorVisible(b);
            flLoading.setVisibility(b ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(b ? View.GONE : View.VISIBLE);
        }
    }
}
