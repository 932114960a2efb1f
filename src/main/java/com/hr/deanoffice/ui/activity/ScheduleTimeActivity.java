/*
 * Lets the user pick a start and an end date on a paged calendar and, if the pickers are shown, an
 * hour and minute for each. The results go back to the caller as extras. The values arrive in the
 * launching intent and live in twelve int fields. endSign (0 for start, 1 for end) decides which
 * side the calendar taps and the two NumberPickers write to; tapping text_kaishi or text_jieshu
 * switches it. On text_finish, an end date or hour that falls before the start is pushed past it,
 * and all values go into a RESULT_OK intent before the activity finishes. init reads the intent
 * and sets up the pickers, then calls refreshCalendar to configure the calendar.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.ui.calendar.CaledarAdapter;
import com.hr.deanoffice.ui.calendar.CalendarBean;
import com.hr.deanoffice.ui.calendar.CalendarDateView;
import com.hr.deanoffice.ui.calendar.CalendarUtil;
import com.hr.deanoffice.ui.calendar.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleTimeActivity extends BaseActivity implements NumberPicker.OnScrollListener, NumberPicker.Formatter {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.calendarDateView)
    CalendarDateView calendarDateView;

    @BindView(R.id.btn_left)
    ImageView btn_left;
    @BindView(R.id.btn_right)
    ImageView btn_right;
    @BindView(R.id.date_tilte)
    TextView date_tilte;

    List<CalendarBean> calendarBeans = new ArrayList<>();

    @BindView(R.id.text_kaishi)
    TextView text_kaishi;

    @BindView(R.id.text_jieshu)
    TextView text_jieshu;
    @BindView(R.id.text_finish)
    Button text_finish;

    @BindView(R.id.hourPicker)
    NumberPicker hourPicker;
    @BindView(R.id.minutePicker)
    NumberPicker minutePicker;
    @BindView(R.id.picker_lin)
    LinearLayout picker_lin;

    /**
     * The month values go straight into Calendar.set and come back from Calendar.get(MONTH), so on
     * the finish path they follow Calendar's month numbering. Calendar taps overwrite whichever
     * side endSign selects.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    /*当前标志0:开始 1:结束*/
    private int endSign = 0;
    /**
     * switchSign only toggles the time pickers: 0 shows them, 1 hides them, and any other value
     * keeps the layout's own visibility.
     */
    private int switchSign = 0;

    /**
     * Each side keeps its own hour and minute, so switching sides restores the time chosen earlier
     * for that side.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    @Override
    protected void init() {

        // The back action finishes without setResult, so the caller receives RESULT_CANCELED and
        // no extras.
        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /*数据初始化*/
        Intent intent = getIntent();
        // Keys must match the caller's exactly, including the "mouth" spelling. A missing key
        // yields 0.
        endSign = intent.getIntExtra("end_sign", 0);
        switchSign = intent.getIntExtra("switch_sign", 0);
        startYear = intent.getIntExtra("start_year", 0);
        startMonth = intent.getIntExtra("start_mouth", 0);
        startDay = intent.getIntExtra("start_day", 0);
        endYear = intent.getIntExtra("end_year", 0);
        endMonth = intent.getIntExtra("end_mouth", 0);
        endDay = intent.getIntExtra("end_day", 0);
        startHour = intent.getIntExtra("start_hour", 0);
        startMinute = intent.getIntExtra("start_minute", 0);
        endHour = intent.getIntExtra("end_hour", 0);
        endMinute = intent.getIntExtra("end_minute", 0);

        if (switchSign == 0) {
            picker_lin.setVisibility(View.VISIBLE);
        } else if (switchSign == 1) {
            picker_lin.setVisibility(View.GONE);
        }

        // The formatter pads single digits, so hours display as 00 to 23.
        hourPicker.setFormatter(this);
        // The listener reads endSign at each change. The same picker therefore edits startHour or
        // endHour depending on the side selected at that moment.
        hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (endSign == 0) {
                    startHour = newVal;
                } else if (endSign == 1) {
                    endHour = newVal;
                }
            }
        });
        hourPicker.setOnScrollListener(this);
        // Hours range from 0 to 23; the minute picker below uses 0 to 59.
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);

        minutePicker.setFormatter(this);
        minutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (endSign == 0) {
                startMinute = newVal;
            } else if (endSign == 1) {
                endMinute = newVal;
            }
        });
        minutePicker.setOnScrollListener(this);
        minutePicker.setMaxValue(59);
        minutePicker.setMinValue(0);

        // Highlights the active side's label and loads that side's time into the pickers. Any
        // endSign other than 0 or 1 leaves the labels and pickers as laid out.
        if (endSign == 0) {
            text_kaishi.setTextColor(Color.parseColor("#017572"));
            text_jieshu.setTextColor(Color.parseColor("#C1C1C1"));
            hourPicker.setValue(startHour);
            minutePicker.setValue(startMinute);
            Logger2.log("start_intent_minute", "start_intent_minute" + startMinute);
        } else if (endSign == 1) {
            text_kaishi.setTextColor(Color.parseColor("#C1C1C1"));
            text_jieshu.setTextColor(Color.parseColor("#017572"));
            hourPicker.setValue(endHour);
            minutePicker.setValue(endMinute);
        }

        // Called last because it relies on endSign and the dates read above to choose the month
        // and cell to show.
        refreshCalendar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_time;
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.text_jieshu, R.id.text_finish, R.id.text_kaishi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Moves the calendar one page back; btn_right below moves one page forward.
                calendarDateView.setCurrentItem(calendarDateView.getCurrentItem() - 1);
                break;

            case R.id.btn_right:
                calendarDateView.setCurrentItem(calendarDateView.getCurrentItem() + 1);
                break;

            case R.id.text_jieshu:
                //结束日期
                text_kaishi.setTextColor(Color.parseColor("#C1C1C1"));
                text_jieshu.setTextColor(Color.parseColor("#017572"));
                // The cell index is the value CalendarUtil.getDayOfWeek gives for the 1st of the
                // month, plus the day, minus 2. For example, a 1st giving 3 and day 5 gives index
                // 3 + 5 - 2 = 6.
                int startday2 = CalendarUtil.getDayOfWeek(endYear, endMonth, 1);
                calendarDateView.update(startday2 + endDay - 2, endYear, endMonth, 0);
                hourPicker.setValue(endHour);
                minutePicker.setValue(endMinute);
                // endSign changes only after the pickers are loaded, so scrolling after this tap
                // writes to the end time.
                endSign = 1;
                break;

            case R.id.text_kaishi:
                //开始日期
                text_kaishi.setTextColor(Color.parseColor("#1C86EE"));
                text_jieshu.setTextColor(Color.parseColor("#017572"));
                // Uses the same index rule as the end date, with the start month and day.
                int startday = CalendarUtil.getDayOfWeek(startYear, startMonth, 1);
                calendarDateView.update(startday + startDay - 2, startYear, startMonth, 0);
                hourPicker.setValue(startHour);
                minutePicker.setValue(startMinute);
                endSign = 0;
                break;

            case R.id.text_finish:
                Intent intent = new Intent();

                Calendar intent_start = Calendar.getInstance();
                intent_start.set(startYear, startMonth, startDay);
                Calendar intent_end = Calendar.getInstance();
                intent_end.set(endYear, endMonth, endDay);

                // 开始日期是否大于结束日期 结束日期是否小于开始日期
                if (endSign == 0) {
                    if (intent_start.after(intent_end)) {
                        // Calendar.add carries over into the month and year. For example, start
                        // day 31 of month index 0 gives end day 1 of month index 1.
                        intent_start.add(Calendar.DATE, 1);
                        endYear = intent_start.get(Calendar.YEAR);
                        endMonth = intent_start.get(Calendar.MONTH);
                        endDay = intent_start.get(Calendar.DATE);
                    }
                } else if (endSign == 1) {
                    if (intent_end.before(intent_start)) {
                        intent_end.add(Calendar.DATE, -1);
                        startYear = intent_end.get(Calendar.YEAR);
                        startMonth = intent_end.get(Calendar.MONTH);
                        startDay = intent_end.get(Calendar.DATE);
                    }
                }

                // Hours are compared only when both dates fall on the same day, and minutes are
                // never adjusted. For example, editing the start with startHour 15 and endHour 9
                // sets endHour to 16, while equal hours are left alone.
                if ((startYear == endYear) && (startMonth == endMonth) && (startDay == endDay)) {
                    if (endSign == 0) {
                        if (startHour > endHour) {
                            endHour = startHour + 1;
                        }
                    } else if (endSign == 1) {
                        if (endHour < startHour) {
                            startHour = endHour - 1;
                        }
                    }
                }

                Calendar startCalendar = Calendar.getInstance();
                startCalendar.set(startYear, startMonth, startDay);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(endYear, endMonth, endDay);

                startCalendar.setFirstDayOfWeek(Calendar.MONDAY);

                // Result keys mirror the input keys, including the "mouth" spelling, so the caller
                // can read them back and pass them in again on the next launch.
                intent.putExtra("start_year", startYear);
                intent.putExtra("start_mouth", startMonth);
                intent.putExtra("start_day", startDay);
                intent.putExtra("end_year", endYear);
                intent.putExtra("end_mouth", endMonth);
                intent.putExtra("end_day", endDay);

                // The weekday values of both chosen dates are returned as start_monday and
                // end_monday, in whatever numbering CalendarUtil.getDayOfWeek uses.
                int startWeek = CalendarUtil.getDayOfWeek(startYear, startMonth, startDay);
                int edWeek = CalendarUtil.getDayOfWeek(endYear, endMonth, endDay);

                intent.putExtra("start_monday", startWeek);
                intent.putExtra("end_monday", edWeek);

                intent.putExtra("start_hour", startHour);
                intent.putExtra("start_minute", startMinute);
                intent.putExtra("end_hour", endHour);
                intent.putExtra("end_minute", endMinute);

                // The result is set before finish so the caller's result callback receives
                // RESULT_OK with these extras.
                setResult(RESULT_OK, intent);

                finish();
        }
    }

    /**
     * Converts dp to pixels with the system display density, adding 0.5 before truncating. At
     * density 2.0, 36 dp gives 72.5, which truncates to 72.
     */
    private static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }


    private void refreshCalendar() {

        // The header always starts on the start date, even when endSign is 1. Later calendar taps
        // update it.
        date_tilte.setText(startMonth + "月" + startDay + "日");
        calendarDateView.setSign(10);

        // Sets the calendar's year, month and selected cell for the active side before the adapter
        // is attached.
        if (endSign == 0) {
            int startday = CalendarUtil.getDayOfWeek(startYear, startMonth, 1);

            calendarDateView.setSort(startday + startDay - 2);
            calendarDateView.setYear(startYear);
            calendarDateView.setMouth(startMonth);
        } else if (endSign == 1) {
            int endday = CalendarUtil.getDayOfWeek(endYear, endMonth, 1);
            calendarDateView.setYear(endYear);
            calendarDateView.setMouth(endMonth);
            calendarDateView.setSort(endday + endDay - 2);
        }

        calendarDateView.setAdapter(new CaledarAdapter() {
            TextView dayText;
            View dayView;

            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                // Reuses convertView when one is given. Otherwise it inflates item_calendar as a
                // 36 by 36 dp cell.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar, null);
                    convertView.setLayoutParams(new ViewGroup.LayoutParams(dpToPx(36), dpToPx(36)));
                }
                dayText = (TextView) convertView.findViewById(R.id.text);
                dayView = convertView.findViewById(R.id.flag);
                // The flag view is hidden on every cell, whether reused or new.
                dayView.setVisibility(View.GONE);

                dayText.setText(bean.day + "");
                convertView.setBackgroundColor(Color.parseColor("#7fffffff"));
                // Cells with a nonzero mothFlag get white text. Cells with 0 use the
                // calendar_text_selector color list, whose color depends on the view's state.
                if (bean.mothFlag != 0) {
                    dayText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    dayText.setTextColor(getResources().getColorStateList(R.color.calendar_text_selector));
                }
                return convertView;
            }
        });

        calendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion, CalendarBean bean) {

                // A tap updates the header and stores the tapped date in the start or end fields,
                // according to endSign. The pickers and the other side are left unchanged.
                date_tilte.setText(bean.moth + "月" + bean.day + "日");
                if (endSign == 0) {
                    startYear = bean.year;
                    startMonth = bean.moth;
                    startDay = bean.day;
                } else if (endSign == 1) {
                    endYear = bean.year;
                    endMonth = bean.moth;
                    endDay = bean.day;
                }
            }
        });
    }

    @Override
    public void onScrollStateChange(NumberPicker view, int scrollState) {
    }

    @Override
    public String format(int value) {
        String tmpStr = String.valueOf(value);
        if (value < 10) {
            tmpStr = "0" + tmpStr;
        }
        return tmpStr;
    }
}
