/*
 * Lets the user pick a start and an end bound in two text views, keeps the bounds in order, and
 * passes the range to the hosting activity. The constructor and initView set the first range from
 * the current date and the host's date type. A tap on either view opens a picker that matches
 * dateType. The picker callback overwrites the shared year/month/day fields, formats the new
 * bound, and pulls the other bound level with it if the range is inverted. It then calls
 * notifyParentActivity. Every picker and both formatting helpers share year, month and day, so
 * each picker reloads them from its own bound before it opens.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.followup.FUPatientManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFDiagnoseExpertConfirmActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFDiagnoseRecordActivity;
import com.hr.deanoffice.utils.DatePickerHelper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class XDStartEndDateFragment extends BaseFragment implements Serializable {
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    /**
     * Read only in the constructor, to seed year, month and day from the current time.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Scratch date parts with a one-based month. A picker loads them from the bound it edits, and
     * its callback overwrites them before getDateString or getMonthString formats them.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Computed once when the fragment is built. The constructor and initView use these values as
     * the default bounds.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private String currentMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
    /**
     * Selects both the picker and the string format: "day" and "today" use yyyy-MM-dd, and "month"
     * uses yyyy-MM. With any other value, taps open nothing. initView replaces it with the host's
     * value for the four activity types it checks.
     */
    public String dateType = "day";
    /**
     * startDate and endDate are the formatted bounds sent to the host. They always share the
     * format that dateType selects.
     */
    public String startDate;
    public String endDate;
    /**
     * Set by addDaysToDate to the parsed input date before that date is shifted.
     */
    private Date baseDate;
    /**
     * Passed unchanged to every DatePickerHelper this fragment builds.
     */
    private int datePickerMode = 2;
    private Context context;
    /**
     * Keyword copied from the host in initView and handed back with every load call. It stays
     * empty for hosts that supply none.
     */
    private String filterParam = "";

    public XDStartEndDateFragment() {
        // Required empty public constructor
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to keep month one-based like the formatted
        // strings.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The default start is seven days before today. If today is the 3rd, the day becomes 3 - 7
        // = -4, and Calendar rolls it back into the previous month.
        startDate = addDaysToDate(today, -7, "");
        endDate = today;
    }

    /**
     * Sends the current bounds to the attached activity according to its runtime type. The three
     * follow-visit hosts and XFDiagnoseRecordActivity also receive a true flag, and the first
     * three also get filterParam. An unmatched host receives nothing.
     */
    private void notifyParentActivity() {
        if (context instanceof XDFollowVisitPlanActivity) {
            ((XDFollowVisitPlanActivity) context).loadPlans(startDate, endDate, filterParam, true);
        } else if (context instanceof XDFollowVisitRecordActivity) {
            ((XDFollowVisitRecordActivity) context).loadRecords(startDate, endDate, filterParam, true);
        } else if (context instanceof XDFollowVisitResultActivity) {
            ((XDFollowVisitResultActivity) context).loadVisitResults(startDate, endDate, filterParam, true);
        } else if (context instanceof FUPatientManagerActivity) {
            ((FUPatientManagerActivity) context).setDateRange(startDate, endDate);
        } else if (context instanceof XFDiagnoseExpertConfirmActivity) {
            ((XFDiagnoseExpertConfirmActivity) context).reloadData(startDate, endDate);
        } else if (context instanceof XFDiagnoseRecordActivity) {
            ((XFDiagnoseRecordActivity) context).loadRecords(startDate, endDate, true);
        }
    }

    /**
     * Compares two bound strings by parsing both with the pattern chosen by type: 2 for yyyy-MM, 3
     * for yyyy-MM-dd, 4 for yyyy-MM-dd HH:mm. A parse failure counts as invalid.
     */
    private boolean isRangeValid(String startDate, String endDate, int type) {
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (type == 2) {
            String temp1 = startDate;
            long start = 0;
            long end = 0;
            try {
                start = monthFormat.parse(temp1).getTime();
                String temp2 = endDate;
                end = monthFormat.parse(temp2).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // The same month on both sides counts as invalid. The caller then copies one bound
            // onto the other, so the result is still that month.
            if (start >= end) {
                return false;
            } else {
                return true;
            }
        } else if (type == 3) {
            String temp1 = startDate;
            long start = 0;
            long end = 0;
            try {
                start = dayFormat.parse(temp1).getTime();
                String temp2 = endDate;
                end = dayFormat.parse(temp2).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // For days, equal bounds are valid. Only a start after the end fails.
            if (start > end) {
                return false;
            } else {
                return true;
            }
        } else if (type == 4) {
            String temp1 = startDate;
            long start = 0;
            long end = 0;
            try {
                start = hourFormat.parse(temp1).getTime();
                String temp2 = endDate;
                end = hourFormat.parse(temp2).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            if (start >= end) {
                return false;
            } else {
                return true;
            }
        }
        // An unknown type always returns false, so the caller collapses the range onto one bound.
        return false;
    }

    /**
     * 获取日期字符串
     */
    private String getDateString() {
        // Formats year/month/day as yyyy-MM-dd and clamps day to the length of the month. Example:
        // month 4 with day 31 gives 30 days, so day becomes 30 and the string ends in "-04-30".
        String monStr = "" + month;
        String dayStr = "";
        // 根据月份获取指定年月的天数
        int daysOfMonth = getDaysInMonth(year, month);
        if (day <= daysOfMonth) {
            dayStr = "" + day;
        } else {
            // 月份更换后，设置日期为此月最大天数
            day = daysOfMonth;
            dayStr = "" + daysOfMonth;
        }
        // 小于10补0
        monStr = month < 10 ? 0 + monStr : monStr;
        // 0 + dayStr is string concatenation, so day 5 becomes "05". day is checked after
        // clamping.
        dayStr = day < 10 ? 0 + dayStr : dayStr;
        // 日期格式化
        String ymdStr = String.valueOf(year + "-" + monStr + "-" + dayStr);
        return ymdStr;
    }

    /**
     * 根据年月获取天数
     */
    private int getDaysInMonth(int year, int month) {
        // Sets day 1 of the given month, then rolls DATE back by one. Roll wraps inside the month
        // without changing it, which lands on the last day. For month 2 that is 28 or 29.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // 回滚到本月最后一天
        calendar.roll(Calendar.DATE, -1);
        // 获取月份中的最大天数
        int days = calendar.get(Calendar.DAY_OF_MONTH);
        return days;
    }

    /**
     * 获取年月字符串
     */
    private String getMonthString() {
        // 小于10补0
        String monStr = month < 10 ? "0" + month : "" + month;
        // 日期格式化
        String ymdStr = String.valueOf(year + "-" + monStr);
        // Gives yyyy-MM from the shared fields, e.g. year Y with month 3 gives "Y-03". day is
        // ignored.
        return ymdStr;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tv_start_date and tv_end_date, which the generated binding
        // looks up as required views.
        return R.layout.fragment_start_end_date;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so that initView and notifyParentActivity can read and call the host. Both depend
        // on this having run first.
        this.context = context;
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    public void onClick(View view) {
        // "today" opens the same kind of day picker as "day". The two differ only in their initial
        // range in initView.
        switch (view.getId()) {
            case R.id.tv_start_date:
                if (dateType.equals("day")) {
                    showStartDayPicker();
                } else if (dateType.equals("today")) {
                    showStartTodayPicker();
                } else if (dateType.equals("month")) {
                    showStartMonthPicker();
                }
                break;
            case R.id.tv_end_date:
                if (dateType.equals("day")) {
                    showEndDayPicker();
                } else if (dateType.equals("today")) {
                    showEndTodayPicker();
                } else if (dateType.equals("month")) {
                    showEndMonthPicker();
                }
                break;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Takes the date type and search keyword from the known hosts.
        // XFDiagnoseExpertConfirmActivity supplies only a date type, so filterParam stays empty
        // for it.
        if (context instanceof XDFollowVisitPlanActivity) {
            dateType = ((XDFollowVisitPlanActivity) context).dateType;
            filterParam = ((XDFollowVisitPlanActivity) context).keyword;
        } else if (context instanceof XDFollowVisitRecordActivity) {
            dateType = ((XDFollowVisitRecordActivity) context).timeUnit;
            filterParam = ((XDFollowVisitRecordActivity) context).searchKeyword;
        } else if (context instanceof XDFollowVisitResultActivity) {
            dateType = ((XDFollowVisitResultActivity) context).timeType;
            filterParam = ((XDFollowVisitResultActivity) context).keyword;
        } else if (context instanceof XFDiagnoseExpertConfirmActivity) {
            dateType = ((XFDiagnoseExpertConfirmActivity) context).dateType;
        }
        // Sets the first range to match dateType: the last seven days, today only, or the current
        // month.
        if (dateType.equals("day")) {
            tvStartDate.setText(addDaysToDate(today, -7, ""));
            startDate = addDaysToDate(today, -7, "");

            tvEndDate.setText(today);
            endDate = today;
        } else if (dateType.equals("today")) {
            tvStartDate.setText(today);
            startDate = today;
            // startDate already equals today here, so the end text also shows today.
            tvEndDate.setText(startDate);
            endDate = today;
        } else if (dateType.equals("month")) {
            tvStartDate.setText(currentMonth);
            startDate = currentMonth;
            tvEndDate.setText(startDate);
            endDate = currentMonth;
        }
        // Only this host is told the first range at once. The other hosts hear of the range only
        // after a pick.
        if (context instanceof FUPatientManagerActivity) {
            ((FUPatientManagerActivity) context).setDateRange(startDate,endDate);
        }
    }

    /**
     * The input is always parsed as yyyy-MM-dd. pattern, which defaults to that same form when
     * null or empty, shapes only the output.
     */
    private String addDaysToDate(String date, int days, String pattern) {
        if (pattern == null || pattern.isEmpty()) pattern = "yyyy-MM-dd";
        try {
            baseDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(baseDate);
        // The calendar is lenient, so a day outside the month moves into the neighbouring month or
        // year.
        calendar.set(Calendar.DATE,
                calendar.get(Calendar.DATE) + days);
        Date resultdate = null;
        try {
            // Formatting and re-parsing with pattern drops any precision the pattern lacks before
            // the final format.
            resultdate = df.parse(df.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return df.format(resultdate);
    }

    private void showEndDayPicker() {
        try {
            // Reloads the shared fields from endDate so the picker opens on the current end. If
            // parsing fails, the earlier values stay.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper dialog = new DatePickerHelper(BaseFragment.activity, 0,
                new DatePickerHelper.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The DatePicker callback gives a zero-based month, hence the + 1. The
                        // string is unpadded, e.g. "Y-3-5".
                        String str = String.format("%d-%d-%d", year, month + 1,
                                dayOfMonth);
                        try {
                            // The parse accepts the single digits. Reformatting the parsed date
                            // then splits it into the shared one-based fields.
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
                            SimpleDateFormat sdfDay = new SimpleDateFormat(
                                    "dd");
                            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                            XDStartEndDateFragment.this.year = Integer.valueOf(sdfYear.format(date));
                            XDStartEndDateFragment.this.month = Integer.valueOf(sdfMonth.format(date));
                            XDStartEndDateFragment.this.day = Integer.valueOf(sdfDay.format(date));
                            // getDateString clamps day and rebuilds the padded yyyy-MM-dd string
                            // that becomes the new end.
                            endDate = getDateString();
                            tvEndDate.setText(getDateString());
                            // If the new end falls before the start, the start is set equal to the
                            // end. Either way the host is notified.
                            validateStartDate(3);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month - 1, day, true, datePickerMode);
        dialog.show();
    }

    private void showEndMonthPicker() {
        try {
            // Parses endDate as yyyy-MM. day keeps its last value and serves only as the picker's
            // initial day.
            Date date = new SimpleDateFormat("yyyy-MM").parse(endDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper dialog = new DatePickerHelper(BaseFragment.activity, 0,
                new DatePickerHelper.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String str = String.format("%d-%d-%d", year, month + 1,
                                dayOfMonth);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
                            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                            XDStartEndDateFragment.this.year = Integer.valueOf(sdfYear.format(date));
                            XDStartEndDateFragment.this.month = Integer.valueOf(sdfMonth.format(date));
                            // Only year and month are updated, so the new end is yyyy-MM.
                            endDate = getMonthString();
                            tvEndDate.setText(getMonthString());
                            // With type 2, an end in the same month as the start or earlier moves
                            // the start onto the end.
                            validateStartDate(2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month - 1, day, false, datePickerMode);
        dialog.show();
    }

    /**
     * This matches showEndDayPicker but uses DatePickerHelper.
     */
    private void showEndTodayPicker() {
        // Follows the same steps with the same arguments as showEndDayPicker. Only dateType
        // "today" leads here.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper dialog = new DatePickerHelper(BaseFragment.activity, 0,
                new DatePickerHelper.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String str = String.format("%d-%d-%d", year, month + 1,
                                dayOfMonth);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
                            SimpleDateFormat sdfDay = new SimpleDateFormat(
                                    "dd");
                            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                            XDStartEndDateFragment.this.year = Integer.valueOf(sdfYear.format(date));
                            XDStartEndDateFragment.this.month = Integer.valueOf(sdfMonth.format(date));
                            XDStartEndDateFragment.this.day = Integer.valueOf(sdfDay.format(date));
                            endDate = getDateString();
                            tvEndDate.setText(getDateString());
                            validateStartDate(3);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month - 1, day, true, datePickerMode);
        dialog.show();
    }

    /**
     * The start-side twin of showEndDayPicker. It rewrites startDate and then checks the end
     * against it.
     */
    private void showStartDayPicker() {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper dialog = new DatePickerHelper(BaseFragment.activity, 0,
                new DatePickerHelper.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String str = String.format("%d-%d-%d", year, month + 1,
                                dayOfMonth);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
                            SimpleDateFormat sdfDay = new SimpleDateFormat(
                                    "dd");
                            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                            XDStartEndDateFragment.this.year = Integer.valueOf(sdfYear.format(date));
                            XDStartEndDateFragment.this.month = Integer.valueOf(sdfMonth.format(date));
                            XDStartEndDateFragment.this.day = Integer.valueOf(sdfDay.format(date));
                            startDate = getDateString();
                            tvStartDate.setText(getDateString());
                            // If the new start is after the end, the end is moved forward to equal
                            // it.
                            validateEndDate(3);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month - 1, day, true, datePickerMode);
        dialog.show();
    }

    private void showStartMonthPicker() {
        try {
            // Parses startDate as yyyy-MM. day keeps its previous value for the picker's initial
            // position.
            Date date = new SimpleDateFormat("yyyy-MM").parse(startDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper dialog = new DatePickerHelper(BaseFragment.activity, 0,
                new DatePickerHelper.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String str = String.format("%d-%d-%d", year, month + 1,
                                dayOfMonth);
                        try {
                            // SimpleDateFormat.parse reads from the start of the string and stops
                            // after the month, so the "-d" part is ignored.
                            Date date = new SimpleDateFormat("yyyy-MM").parse(str);
                            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                            XDStartEndDateFragment.this.year = Integer.valueOf(sdfYear.format(date));
                            XDStartEndDateFragment.this.month = Integer.valueOf(sdfMonth.format(date));
                            startDate = getMonthString();
                            tvStartDate.setText(getMonthString());
                            // With type 2, an end in the same month as the new start or earlier is
                            // set to the start month.
                            validateEndDate(2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month - 1, day, false, datePickerMode);
        dialog.show();
    }

    /**
     * The start-side copy of showEndTodayPicker. Only dateType "today" leads here.
     */
    private void showStartTodayPicker() {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(date));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(date));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DatePickerHelper dialog = new DatePickerHelper(BaseFragment.activity, 0,
                new DatePickerHelper.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String str = String.format("%d-%d-%d", year, month + 1,
                                dayOfMonth);
                        try {
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
                            SimpleDateFormat sdfDay = new SimpleDateFormat(
                                    "dd");
                            SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                            XDStartEndDateFragment.this.year = Integer.valueOf(sdfYear.format(date));
                            XDStartEndDateFragment.this.month = Integer.valueOf(sdfMonth.format(date));
                            XDStartEndDateFragment.this.day = Integer.valueOf(sdfDay.format(date));
                            startDate = getDateString();
                            tvStartDate.setText(getDateString());
                            validateEndDate(3);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month - 1, day, true, datePickerMode);
        dialog.show();
    }

    /**
     * Used after the end changes. Example: start "Y-05-10" with a new end "Y-05-08" fails type 3,
     * so the start becomes "Y-05-08" before the host is notified.
     */
    private void validateStartDate(int type) {
        if (isRangeValid(startDate, endDate, type) == false) {
            startDate = endDate;
            tvStartDate.setText(startDate);
            notifyParentActivity();
        } else {
            notifyParentActivity();
        }
    }

    /**
     * Used after the start changes. An invalid range copies startDate onto endDate, and the host
     * is notified in both branches.
     */
    private void validateEndDate(int type) {
        if (isRangeValid(startDate, endDate, type) == false) {
            endDate = startDate;
            tvEndDate.setText(endDate);
            notifyParentActivity();
        } else {
            notifyParentActivity();
        }
    }

}
