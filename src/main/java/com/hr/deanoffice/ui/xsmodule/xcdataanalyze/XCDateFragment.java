/*
 * A date bar that shows one selected day as yyyy-MM-dd, starting from today; the user can step a
 * day back or forward or pick a day from a dialog. Each path updates selectedDate and the label,
 * then shows the next-day arrow only when the selection is before today. The year, month and day
 * fields track selectedDate only inside the picker flow, where they seed the dialog and build the
 * padded result.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.utils.DatePickerHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class XCDateFragment extends BaseFragment {

    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.iv_last_day)
    ImageView ivLastDay;
    @BindView(R.id.iv_next_day)
    ImageView ivNextDay;
    /**
     * Read once when the fragment is created, so year, month, day and today describe that moment
     * and do not advance if the screen stays open past midnight.
     */
    Calendar calendar = Calendar.getInstance();
    //获取当前年月日
    private int year = calendar.get(Calendar.YEAR);
    private int month = calendar.get(Calendar.MONTH) + 1;//注意，月份是从0开始的，实际月份还要+1
    private int day = calendar.get(Calendar.DAY_OF_MONTH);
    private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * The current selection in yyyy-MM-dd form; every navigation step reads this value and then
     * replaces it.
     */
    public String selectedDate = today;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xs_date;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The view starts on today, with no later day to step to, so the forward arrow begins
        // hidden.
        ivNextDay.setVisibility(View.GONE);
        tvSelectDate.setText(today);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.tv_select_date, R.id.iv_last_day, R.id.iv_next_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_date:
                showDatePicker();
                break;
            case R.id.iv_last_day:
                // The label and field are updated before the arrow check, which compares the new
                // date with today.
                String previousDate = previousDay(selectedDate);
                tvSelectDate.setText(previousDate);
                selectedDate = previousDate;
                checkPageType();
                updateNextDayVisibility(previousDate, today);
                break;
            case R.id.iv_next_day:
                String nextDate = nextDay(selectedDate);
                tvSelectDate.setText(nextDate);
                selectedDate = nextDate;
                checkPageType();
                updateNextDayVisibility(nextDate, today);
                break;
        }
    }

    // None of the hosting pages reloads anything on a date change
    private void checkPageType() {
        if (context instanceof XCSingleDiseasePatientAmountActivity) {
        } else if (context instanceof XCSingleDoctorDiagnoseTimeActivity) {
        } else if (context instanceof XCGardenOutpatientHospitalAmountActivity) {
        } else if (context instanceof XCPersonGoPostConditionActivity) {
        }
    }

    /**
     * Both strings lack a time part, so the comparison is by day. Equal or later dates hide the
     * arrow, which stops forward steps at today.
     */
    private void updateNextDayVisibility(String selectedDate, String today) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        Date date1 = null;
        try {
            date = formatter.parse(selectedDate);
            date1 = formatter.parse(today);
            if (date.getTime() > date1.getTime()) {
                ivNextDay.setVisibility(View.GONE);
            } else if (date.getTime() < date1.getTime()) {
                ivNextDay.setVisibility(View.VISIBLE);
            } else {
                ivNextDay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads a one-digit month or day, so month 3 and day 7 become "03" and "07"; month is one-based
     * here.
     */
    private String formatSelectedDate() {
        String stringMonth = month < 10 ? "0" + month : "" + month;
        String stringDay = day < 10 ? "0" + day : "" + day;
        return String.valueOf(year + "-" + stringMonth + "-" + stringDay);
    }

    private String nextDay(String selectedDate) {
        Calendar calendar = Calendar.getInstance();
        //SimpleDateFormat函数语句：把字符串转化成日期类型
        SimpleDateFormat format_date = new SimpleDateFormat("yyyy-MM-dd");
        //Date函数语句：定义一个时间
        Date date_get = null;
        try {
            date_get = format_date.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //把日期往后增加一天
        calendar.setTime(date_get);
        // Calendar is lenient by default, so day 31 plus one rolls into the first of the next
        // month, and the last day of a year rolls into the next year.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        //这个时间就是日期往后推一天的结果
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private String previousDay(String selectedDate) {

        Calendar calendar = Calendar.getInstance();

        //SimpleDateFormat函数语句：把字符串转化成日期类型
        SimpleDateFormat format_date = new SimpleDateFormat("yyyy-MM-dd");
        //Date函数语句：定义一个时间
        Date date_get = null;
        try {
            date_get = format_date.parse(selectedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //把日期往前移动一天
        calendar.setTime(date_get);
        // In the same way, day 1 minus one becomes the last day of the previous month.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
        //这个时间就是日期往前推一天的结果
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    private void showDatePicker() {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            //Date函数语句：把字符串转化成日期类型
            Date dateTime = simpleDateFormat.parse(selectedDate);
            // Seeding the fields from selectedDate makes the dialog open on the shown day rather
            // than on the creation day; on a parse failure the previous values stay. The dialog
            // then receives month - 1 because its months are zero-based.
            year = Integer.valueOf(new SimpleDateFormat("yyyy").format(dateTime));
            month = Integer.valueOf(new SimpleDateFormat("MM").format(dateTime));
            day = Integer.valueOf(new SimpleDateFormat("dd").format(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //弹出DataPicker对话框
        new DatePickerHelper(activity, 0, new DatePickerHelper.OnDateSetListener() {

            //view选择的dataPicker；year，month，dayOfMonth分别是年，月(0-11)，天数
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //字符串拼接
                String timeText = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                //Java时间格式化
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                //Date函数语句：把字符串转化成日期类型
                Date dateTime = null;
                try {
                    // The string is unpadded: monthOfYear 2 and dayOfMonth 5 give "...-3-5".
                    // Numeric parsing accepts the single digits, and formatSelectedDate then pads
                    // the result back to "-03-05".
                    dateTime = sdf.parse(timeText);
                    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                    SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

                    XCDateFragment.this.year = Integer.valueOf(yearFormat.format(dateTime));
                    XCDateFragment.this.month = Integer.valueOf(monthFormat.format(dateTime));
                    XCDateFragment.this.day = Integer.valueOf(dayFormat.format(dateTime));
                    selectedDate = formatSelectedDate();
                    tvSelectDate.setText(formatSelectedDate());

                    // A picked date later than today also hides the forward arrow, the same as
                    // picking today.
                    updateNextDayVisibility(selectedDate, today);

                    checkPageType();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, year, month - 1, day, true, 2).show();
    }

}
