/*
 * Edits one calendar schedule entry or creates a new one, then sends it to the server or deletes
 * it. init fills the start and end fields, the all-day flag and the reminder state from one of two
 * sources: a ScheduleDateInfo passed as the "info" extra, or date extras for a new entry.
 * onActivityResult later overwrites these fields when ScheduleTimeActivity returns new times. The
 * reminder is kept as one formatted string, reminderTime, computed from the start fields, so any
 * step that changes the start must recompute it afterwards. e_flag tracks preset choices,
 * remindMinus and remindUnit hold custom offsets, and remindMode says which of the two applies.
 * Saving checks the fields, picks one of three request builders by remindMode and allDayFlag, and
 * on a non-empty reply stores the start year and month in CalendarActivity before finishing.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ScheduleDateInfo;
import com.hr.deanoffice.net.api.ScheduleDeleteApi;
import com.hr.deanoffice.net.api.ScheduleSaveApi;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.ui.adapter.UnitSpinnerAdapter;
import com.hr.deanoffice.ui.calendar.CalendarUtil;
import com.hr.deanoffice.ui.view.Number_Picker;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Screen state lives in plain fields shared by init, the click handlers, the two popups and
 * onActivityResult, with no separate model object, so each handler has to leave allDayFlag,
 * remindMode, e_flag and reminderTime consistent with one another.
 */
public class ScheduleActivity extends BaseActivity {
    @BindView(R.id.save_schedule)
    Button save_schedule;
    @BindView(R.id.mTitleBar)
    TitleBarView mTitleBar;
    @BindView(R.id.editText_title)
    EditText editText_title;
    @BindView(R.id.editText_remark)
    EditText editText_remark;
    @BindView(R.id.mSwitch)
    Switch mSwitch;
    @BindView(R.id.textView_begin)
    TextView textView_begin;
    @BindView(R.id.textView_end)
    TextView textView_end;

    @BindView(R.id.alrmt_text)
    TextView alrmt_text;
    @BindView(R.id.almrt_text1)
    TextView almrt_text1;
    @BindView(R.id.almrt_text2)
    TextView almrt_text2;
    @BindView(R.id.almrt_text3)
    TextView almrt_text3;
    @BindView(R.id.almrt_text4)
    TextView almrt_text4;
    @BindView(R.id.almrt_text5)
    TextView almrt_text5;
    @BindView(R.id.add_remind_text)
    TextView add_remind_text;

    /**
     * Months are held 1-based (1 to 12); the Calendar.set calls that build reminder and save times
     * subtract one before use.
     */
    int startYear, startMonth, startDay;
    int endYear, endMonth, endDay;
    int allDayFlag = 0;  //全天标志 0非全天 1全天，默认非全天
    /**
     * Weekday names built by getWeekdayName; they only appear in the begin and end labels.
     */
    String startWeekday, endWeekday;
    /**
     * Clock parts of the start and end; for all-day schedules they are kept but not shown, and
     * formatRemindTime still counts custom offsets back from the start hour and minute.
     */
    int startHour, endHour, startMinute, endMinute;
    /**
     * Hour and minute chosen with the pickers of the day-reminder popup; they are only read when
     * an all-day schedule is saved with a custom reminder.
     */
    private int pickerHour;
    private int pickerMinute;
    ScheduleDateInfo scheduleInfo;
    /**
     * Reminder moment as "yyyy-MM-dd HH:mm"; save parses it to check that it lies between now and
     * the start, and sends it as s_time for preset reminders.
     */
    String reminderTime;
    /**
     * Popups for custom offsets: popup offers minute and hour units for timed schedules,
     * alertPopup1 offers day and week units for all-day ones; each is created on first use and
     * reused afterwards.
     */
    private PopupWindow popup;
    private PopupWindow alertPopup1;
    /**
     * Content views of the two popups, each inflated once; spinner is assigned when one of them is
     * first inflated.
     */
    View view;
    View view2;
    Spinner spinner;
    private UnitSpinnerAdapter spinnerAdapter;
    private String[] stringArray;
    /**
     * Unit label last chosen in a popup spinner; the positive buttons compare it with the unit
     * labels to pick remindUnit.
     */
    private String selectedText;
    /**
     * 0 means a preset reminder chosen by e_flag, 1 a custom offset held in remindMinus and
     * remindUnit; save sends it as is_zdy "0" or "1".
     */
    int remindMode = 0;
    /**
     * Only set when an existing schedule was loaded; when present, every save request carries it
     * as schedule_codes.
     */
    private String scheduleCodes;
    /**
     * Custom offset amount as text, 10 by default; where it is parsed it goes through Float and is
     * truncated, so a loaded "30.0" counts as 30.
     */
    String remindMinus = "10";
    /**
     * Custom offset unit letter, one of m, h, d or w as matched by formatRemindTime.
     */
    String remindUnit = "m";
    /**
     * Read once when the activity object is built, and sent as user_id with each save.
     */
    private String userId = UserUtils.getUserId();
    /**
     * Preset index "0" to "4" sent as schedule_flg; onActivityResult passes it through
     * Integer.parseInt to setRemindTimeByType, so it must stay a whole-number string. The default
     * "1" matches the default reminder 10 minutes before the start.
     */
    private String e_flag="1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_page;
    }

    /**
     * Sets up the title bar, loads either an existing schedule or defaults for a new one, fills
     * the labels and the reminder, and only then attaches the all-day switch listener.
     */
    @Override
    protected void init() {
        // The left title button closes the screen without saving anything.
        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        // A null extra means a new schedule is being created; otherwise the screen edits the given
        // one.
        scheduleInfo = (ScheduleDateInfo) this.getIntent().getSerializableExtra("info");
        if (scheduleInfo != null) {
            // A notification flag of "1" hides both the delete icon and the save button; any other
            // non-empty flag leaves the title bar as it is and wires no delete action.
            if (!TextUtils.isEmpty(scheduleInfo.getNotification_flag())) {
                if (scheduleInfo.getNotification_flag().equals("1")) {
                    mTitleBar.setRightImg_visibility(false);
                    save_schedule.setVisibility(View.GONE);
                }
            } else {
                mTitleBar.setRightImg_visibility(true);
                // Delete sends the schedule codes and the account. A non-empty reply is shown as a
                // toast, and the start year and month go to CalendarActivity before the screen
                // closes; they are read when the reply arrives, after init has filled them.
                mTitleBar.setOnRightClick(new TitleBarView.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ScheduleDeleteApi(context, scheduleInfo.getSchedule_codes(), UserUtils.getAccount()).execute(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    ToastUtils.show(s);
                                    CalendarActivity.selectedYear = startYear;
                                    CalendarActivity.selectedMonth = startMonth;
                                    finish();
                                }
                            }
                        });

                    }
                });
            }
        } else {
            mTitleBar.setRightImg_visibility(false);
        }
        if (scheduleInfo != null) {

            //备注标题
            editText_title.setText("" + scheduleInfo.getSchedule_titile());
            if (scheduleInfo.getSchedule_remark() != null) {  //备注
                editText_remark.setText("" + scheduleInfo.getSchedule_remark());
            } else {
                editText_remark.setText("");
            }

            //日程起始时间 全天或非全天
            try {
                // Read through Float so "1" and "1.0" both give 1; only ParseException is caught
                // here, so a flag that is not a number is not handled by this catch.
                allDayFlag = (int) Float.parseFloat(scheduleInfo.getAll_day_flg());
                //赋值
                startYear = parseDateTimeParts(scheduleInfo.getSchedule_start_time())[0];
                startMonth = parseDateTimeParts(scheduleInfo.getSchedule_start_time())[1];
                startDay = parseDateTimeParts(scheduleInfo.getSchedule_start_time())[2];
                startHour = parseDateTimeParts(scheduleInfo.getSchedule_start_time())[3];
                startMinute = parseDateTimeParts(scheduleInfo.getSchedule_start_time())[4];

                endYear = parseDateTimeParts(scheduleInfo.getSchedule_end_time())[0];
                endMonth = parseDateTimeParts(scheduleInfo.getSchedule_end_time())[1];
                endDay = parseDateTimeParts(scheduleInfo.getSchedule_end_time())[2];
                endHour = parseDateTimeParts(scheduleInfo.getSchedule_end_time())[3];
                endMinute = parseDateTimeParts(scheduleInfo.getSchedule_end_time())[4];

                // Assigned inside the try, so if either time string fails to parse, scheduleCodes
                // stays null and saves go out without schedule_codes.
                scheduleCodes = scheduleInfo.getSchedule_codes();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //日程提醒时间
            if (scheduleInfo.getIs_zdy() != null) {
                // The offset and unit are copied whatever the mode; with is_zdy "0" they only
                // matter if remindMode later becomes 1.
                remindMode = Integer.valueOf(scheduleInfo.getIs_zdy());  // 0固定自身推送 1自定义时间推送
                remindMinus = scheduleInfo.getSchedule_time_minus();//时间推送
                remindUnit = scheduleInfo.getSchedule_time_unit();//时间推送单位
                // Custom offset on a timed schedule: the unit letter picks a label and the amount
                // is truncated, so minus "30.0" with unit "m" shows as 30 minutes before and, for
                // a 14:30 start, sets reminderTime to 14:00 of the same day.
                if (scheduleInfo.getIs_zdy().equals("1")) { //自定义推送时间
                    //非全天
                    if (allDayFlag == 0) {
                        if (!TextUtils.isEmpty(scheduleInfo.getSchedule_time_minus()) && !TextUtils.isEmpty(scheduleInfo.getSchedule_time_unit())) {
                            String rUnit = null;
                            if (scheduleInfo.getSchedule_time_unit().equals("m")) {
                                rUnit = "分钟前";
                            } else if (scheduleInfo.getSchedule_time_unit().equals("h")) {
                                rUnit = "小时前";
                            } else if (scheduleInfo.getSchedule_time_unit().equals("d")) {
                                rUnit = "天前";
                            } else if (scheduleInfo.getSchedule_time_unit().equals("w")) {
                                rUnit = "周前";
                            }
                            alrmt_text.setText((int) Float.parseFloat(scheduleInfo.getSchedule_time_minus()) + rUnit);
                            reminderTime = formatRemindTime((int) Float.parseFloat(scheduleInfo.getSchedule_time_minus()), scheduleInfo.getSchedule_time_unit());
                        }
                        //全天
                    } else if (allDayFlag == 1) {
                        // All-day variant: the label keeps the amount exactly as received and
                        // appends the stored clock text from time_minus_hh_mm, while reminderTime
                        // is counted back from the parsed start alone, without that clock text.
                        if (!TextUtils.isEmpty(scheduleInfo.getSchedule_time_minus()) && !TextUtils.isEmpty(scheduleInfo.getSchedule_time_unit())) {
                            String rUnit = null;
                            if (scheduleInfo.getSchedule_time_unit().equals("m")) {
                                rUnit = "分钟前";
                            } else if (scheduleInfo.getSchedule_time_unit().equals("h")) {
                                rUnit = "小时前";
                            } else if (scheduleInfo.getSchedule_time_unit().equals("d")) {
                                rUnit = "天前";
                            } else if (scheduleInfo.getSchedule_time_unit().equals("w")) {
                                rUnit = "周前";
                            }
                            alrmt_text.setText(scheduleInfo.getSchedule_time_minus() + rUnit +  scheduleInfo.getTime_minus_hh_mm());
                            reminderTime = formatRemindTime((int) Float.parseFloat(scheduleInfo.getSchedule_time_minus()), scheduleInfo.getSchedule_time_unit());
                        }
                    }
                }
                //固定推送时间
                if (scheduleInfo.getIs_zdy().equals("0")) {
                    if (scheduleInfo.getSchedule_flg() != null) {
                        // Keeping the loaded flag lets onActivityResult recompute the same preset
                        // after the dates change.
                        e_flag = scheduleInfo.getSchedule_flg();
                    }
                    // Timed presets, by index: at the start, or 10 minutes, 30 minutes, 1 hour or
                    // 1 day before it.
                    if (allDayFlag == 0 && scheduleInfo.getSchedule_flg() != null) {
                        if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 0) {
                            alrmt_text.setText("准时");
                            setRemindTimeByType(allDayFlag, 0);
                        } else if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 1) {
                            alrmt_text.setText("10分钟之前");
                            setRemindTimeByType(allDayFlag, 1);
                        } else if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 2) {
                            alrmt_text.setText("30分钟之前");
                            setRemindTimeByType(allDayFlag, 2);
                        } else if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 3) {
                            alrmt_text.setText("1小时之前");
                            setRemindTimeByType(allDayFlag, 3);
                        } else if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 4) {
                            alrmt_text.setText("1天之前");
                            setRemindTimeByType(allDayFlag, 4);
                        }
                    }
                    // All-day presets; setRemindTimeByType holds the day and hour that each index
                    // produces.
                    if (allDayFlag == 1 && scheduleInfo.getSchedule_flg() != null) {
                        if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 0) {
                            alrmt_text.setText("当天9:00");
                            setRemindTimeByType(allDayFlag, 0);
                        } else if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 1) {
                            alrmt_text.setText("前一天17:00");
                            setRemindTimeByType(allDayFlag, 1);
                        } else if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 2) {
                            alrmt_text.setText("前一天9:00");
                            setRemindTimeByType(allDayFlag, 2);
                        } else if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 3) {
                            alrmt_text.setText("第二天9:00");
                            setRemindTimeByType(allDayFlag, 3);
                        } else if (Integer.valueOf(scheduleInfo.getSchedule_flg()) == 4) {
                            alrmt_text.setText("前一周9:00");
                            setRemindTimeByType(allDayFlag, 4);
                        }
                    }
                }
            }
            //日程开始时间
            try {
                // Parses both strings again to fill the clock fields and the weekday names;
                // getWeekdayName reads the day-of-week value as 1 for Sunday up to 7 for Saturday.
                int[] parseDateTimeParts1 = parseDateTimeParts(scheduleInfo.getSchedule_start_time());
                Calendar instance1 = Calendar.getInstance();
                instance1.set(parseDateTimeParts1[0], parseDateTimeParts1[1], parseDateTimeParts1[2], parseDateTimeParts1[3], parseDateTimeParts1[4]);
                startHour = parseDateTimeParts1[3];
                startMinute = parseDateTimeParts1[4];
                startWeekday = getWeekdayName(CalendarUtil.getDayOfWeek(parseDateTimeParts1[0], parseDateTimeParts1[1], parseDateTimeParts1[2]));

                int[] parseDateTimeParts2 = parseDateTimeParts(scheduleInfo.getSchedule_end_time());
                Calendar instance2 = Calendar.getInstance();
                instance2.set(parseDateTimeParts2[0], parseDateTimeParts2[1], parseDateTimeParts2[2], parseDateTimeParts2[3], parseDateTimeParts2[4]);
                endHour = parseDateTimeParts2[3];
                endMinute = parseDateTimeParts2[4];
                endWeekday = getWeekdayName(CalendarUtil.getDayOfWeek(parseDateTimeParts2[0], parseDateTimeParts2[1], parseDateTimeParts2[2]));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //是否全天
            if (allDayFlag == 0) {  //非全天
                // Timed labels pad the clock through padTwoDigits, so hour 9 and minute 5 show as
                // "09:05".
                textView_begin.setText(startMonth + "月" + startDay + "号 " + startWeekday + " " + padTwoDigits(startHour) + ":" + padTwoDigits(startMinute));
                textView_end.setText(endMonth + "月" + endDay + "号 " + endWeekday + " " + padTwoDigits(endHour) + ":" + padTwoDigits(endMinute));

                // The switch listener is attached only at the end of init, so this setChecked does
                // not run it and the reminder loaded above survives.
                mSwitch.setChecked(false);
                // The five preset rows are relabelled to match the timed table that onClick
                // applies for almrt_text1 to almrt_text5.
                almrt_text1.setText("准时");
                almrt_text2.setText("10分钟之前");
                almrt_text3.setText("30分钟之前");
                almrt_text4.setText("1小时之前");
                almrt_text5.setText("1天之前");

            } else {  //全天
                // All-day labels show only the date and the weekday, with no clock.
                textView_begin.setText(startMonth + "月" + startDay + "号 " + startWeekday + " ");
                textView_end.setText(endMonth + "月" + endDay + "号 " + endWeekday + " ");

                mSwitch.setChecked(true);
                almrt_text1.setText("当天9:00点");
                almrt_text2.setText("前一天17:00");
                almrt_text3.setText("前一天9:00");
                almrt_text4.setText("前二天9:00");
                almrt_text5.setText("前一周9:00");

            }

        } else {
            // New schedule: start and end both take the date from the currentyear, currentmouth
            // and currentday extras, each 0 when absent.
            Intent intent = getIntent();
            startYear = intent.getIntExtra("currentyear", 0);
            startMonth = intent.getIntExtra("currentmouth", 0);
            startDay = intent.getIntExtra("currentday", 0);
            endYear = intent.getIntExtra("currentyear", 0);
            endMonth = intent.getIntExtra("currentmouth", 0);
            endDay = intent.getIntExtra("currentday", 0);
            // The fourth element of the returned array is used as the current hour.
            int[] ymd = CalendarUtil.getYMD(new Date());
            // At 14:20 the new schedule runs from 15:00 to 16:00 on the chosen date, with both
            // minutes set to 0.
            startHour = ymd[3] + 1;
            endHour = ymd[3] + 2;
            startMinute=0;
            endMinute=0;


            startWeekday = getWeekdayName(CalendarUtil.getDayOfWeek(startYear, startMonth, startDay));
            // The end weekday is computed from the start date, which equals the end date on this
            // path.
            endWeekday = getWeekdayName(CalendarUtil.getDayOfWeek(startYear, startMonth, startDay));
            if (allDayFlag == 0) {

                // A 15:00 start gives a default reminder of 14:50, matching preset "1" held in
                // e_flag.
                reminderTime=formatRemindTime(10,"m");
                alrmt_text.setText("10分钟之前");
                mSwitch.setChecked(false);

            } else {

                alrmt_text.setText("前一天17:00");
                // All-day default is 17:00 on the day before the start; Calendar.add rolls across
                // month ends, so a start on the 1st gives the last day of the previous month.
                Calendar calendar = Calendar.getInstance();
                calendar.set(startYear, startMonth - 1, startDay, 17, 0);
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                reminderTime=s.format(calendar.getTime());
                mSwitch.setChecked(true);

            }
            textView_begin.setText(startMonth + "月" + startDay + "号 " + startWeekday + " " + padTwoDigits(startHour) + ":" + padTwoDigits(startMinute));
            textView_end.setText(endMonth + "月" + endDay + "号 " + endWeekday + " " + padTwoDigits(endHour) + ":" + padTwoDigits(endMinute));

        }


        // Switching modes resets the reminder to preset "1" in both directions and drops any
        // custom offset, so a value picked from the other mode's table is never reused.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                e_flag = "1";
                remindMode = 0;
                if (isChecked) {
                    allDayFlag = 1;  //全天闹钟

                    // A start on the 10th gives a reminder of 17:00 on the 9th.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(startYear, startMonth - 1, startDay, 17, 0);
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    reminderTime=s.format(calendar.getTime());
                    Logger2.log("mSwitchschedule_time", reminderTime);
                    alrmt_text.setText("前一天17:00");

                    // Rows switch to the all-day preset table that onClick uses for almrt_text1 to
                    // almrt_text5.
                    almrt_text1.setText("当天9:00点");
                    almrt_text2.setText("前一天17:00");
                    almrt_text3.setText("前一天9:00");
                    almrt_text4.setText("前二天9:00");
                    almrt_text5.setText("前一周9:00");

                    textView_begin.setText(startMonth + "月" + startDay + "号 " + startWeekday + " ");
                    textView_end.setText(endMonth + "月" + endDay + "号 " + endWeekday + " ");
                } else {
                    // Timed mode: the reminder moves to 10 minutes before the current start, e.g.
                    // 08:50 for a 09:00 start.
                    allDayFlag = 0; //非全天
                    reminderTime=formatRemindTime(10,"m");
                    alrmt_text.setText("10分钟之前");

                    almrt_text1.setText("准时");
                    almrt_text2.setText("10分钟之前");
                    almrt_text3.setText("30分钟之前");
                    almrt_text4.setText("1小时之前");
                    almrt_text5.setText("1天之前");
                    textView_begin.setText(startMonth + "月" + startDay + "号 " + startWeekday + " " + padTwoDigits(startHour) + ":" + padTwoDigits(startMinute));
                    textView_end.setText(endMonth + "月" + endDay + "号 " + endWeekday + " " + padTwoDigits(endHour) + ":" + padTwoDigits(endMinute));
                }


            }
        });
    }

    /**
     * Splits a "yyyy-MM-dd HH:mm:ss" string into year, month (1 to 12), day, hour (0 to 23) and
     * minute through a Calendar in the default time zone; seconds are discarded, and text that
     * does not match the pattern throws ParseException.
     */
    public int[] parseDateTimeParts(String dateTimeString) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(dateTimeString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从 0 开始
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        return new int[]{year, month, day, hour, minute};
    }

    /**
     * Handles replies from screens started for a result; resultCode is not checked, and only a
     * null data Intent is skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 carries a reminder label and, unless it is the on-time label, a custom offset;
        // remindMode and reminderTime are not changed here.
        if (requestCode == 0) {        //日程提醒日期
            if (data != null) {
                alrmt_text.setText(data.getStringExtra("title"));
                if (data.getStringExtra("title") == null || !data.getStringExtra("title").equals("准时")) {
                    remindMinus = data.getIntExtra("schedule_time_minus", 0) + "";
                    remindUnit = data.getStringExtra("schedule_time_unit");
                }
            }
        } else if (requestCode == 1) {  //日程开始和结束的时间
            if (data != null) {
                // Request 1 returns the full start and end from ScheduleTimeActivity; the start
                // fields are written before the reminder is recomputed because both reminder paths
                // below read them.
                startYear = data.getIntExtra("start_year", 0);
                startMonth = data.getIntExtra("start_mouth", 0);
                startDay = data.getIntExtra("start_day", 0);
                endYear = data.getIntExtra("end_year", 0);
                endMonth = data.getIntExtra("end_mouth", 0);
                endDay = data.getIntExtra("end_day", 0);
                // Weekday numbers arrive in the start_monday and end_monday extras; the default 0
                // gives an empty name.
                startWeekday = getWeekdayName(data.getIntExtra("start_monday", 0));
                endWeekday = getWeekdayName(data.getIntExtra("end_monday", 0));
                startHour = data.getIntExtra("start_hour", 0);
                startMinute = data.getIntExtra("start_minute", 0);
                endHour = data.getIntExtra("end_hour", 0);
                endMinute = data.getIntExtra("end_minute", 0);
                // Presets are recomputed from e_flag and custom offsets from the stored amount and
                // unit; preset "2" on a timed schedule moved to 09:00 gives 08:30.
                if (remindMode == 0) {
                    setRemindTimeByType(allDayFlag, Integer.parseInt(e_flag));
                } else if (!TextUtils.isEmpty(remindMinus) && !TextUtils.isEmpty(remindUnit)) {
                    reminderTime = formatRemindTime((int) Float.parseFloat(remindMinus), remindUnit);
                }
                // The label format follows allDayFlag, which this reply does not change.
                if (allDayFlag == 0) {
                    textView_begin.setText(startMonth + "月" + startDay + "号 " + startWeekday + " " + padTwoDigits(startHour) + ":" + padTwoDigits(startMinute));
                    textView_end.setText(endMonth + "月" + endDay + "号 " + endWeekday + " " + padTwoDigits(endHour) + ":" + padTwoDigits(endMinute));
                } else if (allDayFlag == 1) {
                    textView_begin.setText(startMonth + "月" + startDay + "号 " + startWeekday + " ");
                    textView_end.setText(endMonth + "月" + endDay + "号 " + endWeekday + " ");
                }
            }
        }
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07", 12 stays "12".
     */
    private String padTwoDigits(int number) {
        if (number == 0) {
            return "00";
        } else if (number < 10) {
            return "0" + number;
        } else {
            return "" + number;
        }
    }


    /**
     * A single handler for the two time labels, the five preset rows, the custom-reminder link and
     * the save button, dispatched by view id.
     */
    @OnClick({R.id.add_remind_text, R.id.textView_begin, R.id.textView_end, R.id.save_schedule, R.id.almrt_text1, R.id.almrt_text2, R.id.almrt_text3, R.id.almrt_text4, R.id.almrt_text5
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_begin:
                // Both time labels open ScheduleTimeActivity with all ten date and time fields and
                // allDayFlag as switch_sign; end_sign is 0 from the begin label and 1 from the end
                // label, and both use request code 1, so onActivityResult treats the reply the
                // same way.
                Intent intentstart = new Intent(context, ScheduleTimeActivity.class);

                intentstart.putExtra("start_year", startYear);
                intentstart.putExtra("start_mouth", startMonth);
                intentstart.putExtra("start_day", startDay);
                intentstart.putExtra("end_year", endYear);
                intentstart.putExtra("end_mouth", endMonth);
                intentstart.putExtra("end_day", endDay);
                intentstart.putExtra("start_hour", startHour);
                intentstart.putExtra("start_minute", startMinute);
                intentstart.putExtra("end_hour", endHour);
                intentstart.putExtra("end_minute", endMinute);

                intentstart.putExtra("switch_sign", allDayFlag);
                intentstart.putExtra("end_sign", 0);

                startActivityForResult(intentstart, 1);
                break;
            case R.id.textView_end:
                Intent intentend = new Intent(context, ScheduleTimeActivity.class);
                intentend.putExtra("start_year", startYear);
                intentend.putExtra("start_mouth", startMonth);
                intentend.putExtra("start_day", startDay);
                intentend.putExtra("end_year", endYear);
                intentend.putExtra("end_mouth", endMonth);
                intentend.putExtra("end_day", endDay);
                intentend.putExtra("start_hour", startHour);
                intentend.putExtra("start_minute", startMinute);
                intentend.putExtra("end_hour", endHour);
                intentend.putExtra("end_minute", endMinute);

                intentend.putExtra("switch_sign", allDayFlag);

                intentend.putExtra("end_sign", 1);
                startActivityForResult(intentend, 1);
                break;
            case R.id.almrt_text1:
                // Each preset row stores its index in e_flag and sets remindMode to 0, then
                // computes the same reminderTime that setRemindTimeByType gives for that index and
                // updates the label.
                e_flag = "0";
                remindMode=0;
                if (allDayFlag == 0) {
                    // Timed: the reminder is the start minute itself.
                    Calendar instance1 = Calendar.getInstance();
                    instance1.set(startYear, startMonth - 1, startDay, startHour, startMinute);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    reminderTime = sdf.format(instance1.getTime());

                    alrmt_text.setText("准时");
                } else if (allDayFlag == 1) {
                    // All-day: 09:00 on the start day.
                    alrmt_text.setText("当天9:00");
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Calendar calendar = Calendar.getInstance();

                    calendar.set(startYear, startMonth - 1, startDay, 9, 0);
                    reminderTime = formatter.format(calendar.getTime());
                }
                break;
            case R.id.almrt_text2:
                e_flag = "1";
                remindMode = 0;

                if (allDayFlag == 0) {
                    // A start at 00:05 gives 23:55 on the previous day, since formatRemindTime
                    // subtracts through Calendar.
                    reminderTime = formatRemindTime(10, "m");
                    alrmt_text.setText("10分钟之前");
                } else if (allDayFlag == 1) {
                    alrmt_text.setText("前一天17:00");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(startYear, startMonth - 1, startDay, 17, 0);
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    reminderTime = s.format(calendar.getTime());
                }
                break;
            case R.id.almrt_text3:
                e_flag = "2";
                remindMode = 0;
                // 30 minutes before a timed start, or 09:00 on the day before an all-day start.
                if (allDayFlag == 0) {
                    reminderTime = formatRemindTime(30, "m");
                    alrmt_text.setText("30分钟之前");
                } else if (allDayFlag == 1) {
                    alrmt_text.setText("前一天9:00");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(startYear, startMonth - 1, startDay, 9, 0);
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    reminderTime = s.format(calendar.getTime());
                }
                break;
            case R.id.almrt_text4:
                e_flag = "3";
                remindMode = 0;
                // 1 hour before a timed start, or 09:00 two days before an all-day one; a start on
                // the 10th gives 09:00 on the 8th.
                if (allDayFlag == 0) {
                    reminderTime = formatRemindTime(1, "h");
                    alrmt_text.setText("1小时之前");
                } else if (allDayFlag == 1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(startYear, startMonth - 1, startDay, 9, 0);
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    calendar.add(Calendar.DAY_OF_MONTH, -2);
                    reminderTime = s.format(calendar.getTime());

                    alrmt_text.setText("前二天9:00");
                }

                break;
            case R.id.almrt_text5:
                e_flag = "4";
                remindMode = 0;
                // 1 day before at the same clock time, or 09:00 seven days before; an all-day
                // start on the 10th gives 09:00 on the 3rd.
                if (allDayFlag == 0) {
                    reminderTime = formatRemindTime(1, "d");
                    alrmt_text.setText("1天之前");
                } else if (allDayFlag == 1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(startYear, startMonth - 1, startDay, 9, 0);
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                    reminderTime = s.format(calendar.getTime());

                    alrmt_text.setText("前一周9:00");
                }

                break;
            case R.id.add_remind_text:
                // Timed schedules get the minute and hour popup; all-day ones get the day and week
                // popup with its clock pickers.
                if (allDayFlag == 0) {   //非全天
                    showMinuteRemindPopup(add_remind_text);
                } else if (allDayFlag == 1) {  //全天
                    showDayRemindPopup(add_remind_text);

                }


                break;
            case R.id.save_schedule:
                // Builds the start and end twice: as strings for the request and as milliseconds
                // for the checks below.
                long startTimeMillis, endTimeMillis;
                String startTime, endTime;
                if (allDayFlag == 0) {
                    Calendar calendar = Calendar.getInstance();

                    // Calendar.set leaves the seconds and milliseconds taken from getInstance, so
                    // the millisecond value falls somewhere inside that minute rather than on its
                    // first instant.
                    calendar.set(startYear, startMonth - 1, startDay, startHour, startMinute);
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    startTimeMillis = calendar.getTimeInMillis();
                    startTime = s.format(calendar.getTime());


                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.set(endYear, endMonth - 1, endDay, endHour, endMinute);
                    endTime = s.format(calendar1.getTime());

                    endTimeMillis = calendar1.getTimeInMillis();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    // An all-day schedule is sent as starting at 00:00 of its start day. The
                    // checks below take the whole start day as its start (startTimeMillis is
                    // 24:00 of that day), so a schedule starting today is not in the past and a
                    // same-day 09:00 reminder is not after its start.
                    calendar.set(startYear, startMonth - 1, startDay, 24, 0);
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    startTimeMillis = calendar.getTimeInMillis();
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    startTime = s.format(calendar.getTime());

                    Calendar calendar1 = Calendar.getInstance();
                    // The end is taken as 24:00 of the end day, which formats as 00:00 of the next
                    // day; an end on the 10th is sent as 00:00 on the 11th.
                    calendar1.set(endYear, endMonth - 1, endDay, 24, 0);
                    endTime = s.format(calendar1.getTime());
                    endTimeMillis = calendar1.getTimeInMillis();
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // A null or unparsable reminderTime leaves timestamp null, which the reminder
                // check then rejects.
                Date timestamp = null;
                try {
                    if (reminderTime != null) {
                        timestamp = sdf.parse(reminderTime);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Checks run in order and stop at the first failure with a toast: title present,
                // start not past, end not past, reminder not past, reminder not after the start.
                // Nothing is sent unless all of them pass.
                if (!isNotEmpty(editText_title.getText().toString())) {
                    ToastUtils.show("请填写标题或内容");
                } else if (System.currentTimeMillis() > startTimeMillis) {
                    ToastUtils.show("开始时间不能小于当前时间");

                } else if (endTimeMillis < System.currentTimeMillis()) {
                    ToastUtils.show("结束时间不能小于当前时间");
                } else if (timestamp == null || timestamp.getTime() < System.currentTimeMillis()) {
                    ToastUtils.show("提醒时间不能小于当前时间");
                } else if (timestamp.getTime() > startTimeMillis) {
                    ToastUtils.show("提醒时间不能超过开始时间");
                } else {
                    // Preset path: sends the checked reminderTime, is_zdy "0" and e_flag as
                    // schedule_flg.
                    if(remindMode == 0) {
                        saveScheduleWithFlag(editText_title.getText().toString(), allDayFlag + "", startTime, endTime, reminderTime, "0", e_flag, editText_remark.getText().toString(), userId, UserUtils.getAccount());
                    }

                    if (remindMode == 1 && allDayFlag == 0) {
                        // Custom timed path: missing offset parts fall back to 10 minutes.
                        if (remindMinus == null) {
                            remindMinus = "10";
                        }
                        if (remindUnit == null) {
                            remindUnit = "m";
                        }
                        // remindMinus is read through Float and truncated, so "30.0" gives 30. The reminder is
                        // recomputed from the current start time, not taken from reminderTime.
                        String s = formatRemindTime((int) Float.parseFloat(remindMinus), remindUnit);
                        saveScheduleWithCustomRemind(editText_title.getText().toString(), allDayFlag + "", startTime, endTime, s, "1", remindUnit, remindMinus, editText_remark.getText().toString(), userId, UserUtils.getAccount());
                    }

                    if (remindMode == 1 && allDayFlag == 1) {
                        // Custom all-day path: the day comes from the offset and the clock from
                        // the pickers. With a start on the 10th, an offset of 2 days and pickers
                        // at 8 and 30, the reminder is 08:30 on the 8th, and "08:30" is sent as
                        // well.
                        String timeMinusSchedule = formatRemindTime((int) Float.parseFloat(remindMinus), remindUnit);

                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        try {
                            cal.setTime(format.parse(timeMinusSchedule));
                            // Keeps the year, month and day from the custom offset and replaces
                            // only the clock time with the picker values (hours 0 to 23, minutes 0
                            // to 59).
                            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), pickerHour, pickerMinute);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // If parsing failed, cal still holds the current moment, and that moment
                        // is what gets formatted and sent.
                        String formattedTime = format.format(cal.getTime());

                        // This local reminderTime shadows the field, so the field keeps the value
                        // checked above; pickers at 8 and 5 give "08:05".
                        String reminderTime = padTwoDigits(pickerHour) + ":" + padTwoDigits(pickerMinute);

                        saveScheduleWithCustomTime(editText_title.getText().toString(), allDayFlag + "", startTime, endTime, formattedTime, "1", remindUnit, remindMinus, reminderTime, editText_remark.getText().toString(), userId, UserUtils.getAccount());

                    }
                }


                break;
        }
    }

    /**
     * True for any text except the empty string, so a title made only of spaces passes.
     */
    private boolean isNotEmpty(String title) {
        return !title.equals("");
    }


    /**
     * Counts back from the current start fields by the given number of units and formats as
     * "yyyy-MM-dd HH:mm". "w" steps back seven days per unit, and any other letter returns the
     * start itself; unit must not be null, since equals is called on it. Starting at 09:00 on the
     * 10th, 2 "h" gives 07:00 on the 10th and 1 "w" gives 09:00 on the 3rd.
     */
    private String formatRemindTime(int time, String unit) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(startYear, startMonth - 1, startDay, startHour, startMinute);
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (unit.equals("m")) {
            calendar.add(Calendar.MINUTE, -time);
        }
        if (unit.equals("h")) {
            calendar.add(Calendar.HOUR_OF_DAY, -time);
        }
        if (unit.equals("d")) {
            calendar.add(Calendar.DAY_OF_MONTH, -time);
        }
        if (unit.equals("w")) {
            calendar.add(Calendar.DAY_OF_MONTH, -time * 7);
        }
        return s.format(calendar.getTime());
    }

    /**
     * Sets reminderTime for a preset index; the allDayFlag parameter shadows the field, so the
     * caller decides which table applies. Indexes outside 0 to 4 leave reminderTime unchanged.
     */
    private void setRemindTimeByType(int allDayFlag, int type) {
        if (type == 0) {   //准时 / 当天9:00
            if (allDayFlag == 0) {
                Calendar instance1 = Calendar.getInstance();
                instance1.set(startYear, startMonth - 1, startDay, startHour, startMinute);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                reminderTime = sdf.format(instance1.getTime());
            } else if (allDayFlag == 1) {
                Calendar instance1 = Calendar.getInstance();
                instance1.set(startYear, startMonth - 1, startDay, 9, 0);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                reminderTime = sdf.format(instance1.getTime());
            }

        }
        if (type == 1) { //前一天17:00 10分钟
            if (allDayFlag == 0) {
                // A 15:00 start gives 14:50.
                reminderTime = formatRemindTime(10, "m");
            } else if (allDayFlag == 1) {
                // A start on the 1st gives 17:00 on the last day of the previous month, as add
                // rolls the month back.
                Calendar calendar = Calendar.getInstance();
                calendar.set(startYear, startMonth - 1, startDay, 17, 0);
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                reminderTime = s.format(calendar.getTime());
            }
        }
        if (type == 2) { //前一天9:00  30分钟
            if (allDayFlag == 0) {

                // A 15:00 start gives 14:30.
                reminderTime = formatRemindTime(30, "m");
            } else if (allDayFlag == 1) {

                Calendar calendar1 = Calendar.getInstance();

                calendar1.set(startYear, startMonth - 1, startDay, 9, 0);
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                calendar1.add(Calendar.DAY_OF_MONTH, -1);
                reminderTime = s.format(calendar1.getTime());
            }
        }
        if (type == 3) { //前二天9:00  1小时

            if (allDayFlag == 0) {
                // A 15:00 start gives 14:00, and a 00:30 start gives 23:30 on the previous day.
                reminderTime = formatRemindTime(1, "h");
            } else if (allDayFlag == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(startYear, startMonth - 1, startDay, 9, 0);
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                calendar.add(Calendar.DAY_OF_MONTH, -2);
                reminderTime = s.format(calendar.getTime());
            }
        }
        if (type == 4) {  //前一周9:00    1天
            if (allDayFlag == 0) {
                // One day back at the same clock time; a start at 09:00 on the 10th gives 09:00 on
                // the 9th.
                reminderTime = formatRemindTime(1, "d");
            } else if (allDayFlag == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(startYear, startMonth - 1, startDay, 9, 0);
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                reminderTime = s.format(calendar.getTime());
            }
        }

    }

    /**
     * 分钟前的提醒弹框
     * @param root
     */
    private void showMinuteRemindPopup(View root) {

        // The layout, spinner and adapter are built on the first call only; later calls reuse view
        // and its widgets.
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.remind_custom_alert, null);
            spinner = view.findViewById(R.id.spinner);
            stringArray = getResources().getStringArray(R.array.remind_unit_minute);
            spinnerAdapter = new UnitSpinnerAdapter(context, stringArray);
            spinner.setAdapter(spinnerAdapter);
        }

        if (popup == null) {
            // The width is five sevenths of the screen, with the integer division done first: 1080
            // px gives 1080 / 7 = 154, then 770.
            popup = new PopupWindow(view, DensityUtils.getScreenWidth() / 7 * 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // These settings and the listeners below are applied again on every call; setting a
        // listener again replaces the earlier one.
        popup.setTouchable(true);
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popup.setFocusable(true);
        // Dismissing restores full window opacity, undoing the dimming applied before the popup is
        // shown.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // The input widgets come from the reused view, so text typed earlier is still there when
        // the popup opens again.
        EditText editText1 = view.findViewById(R.id.editText1);   //时间推送
        TextView mtext_entry_Alert_positive = view.findViewById(R.id.mtext_entry_alert_positive);
        TextView mtext_entry_alert_negative = view.findViewById(R.id.mtext_entry_alert_negative);

        // selectedText follows the spinner position in the minute unit array.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String[] stringArray = getResources().getStringArray(R.array.remind_unit_minute);
                selectedText = stringArray[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mtext_entry_alert_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();

            }
        });
        mtext_entry_Alert_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remindMode becomes 1 even when the amount or the unit is empty; in that case the
                // previous offset and reminderTime stay in place.
                remindMode = 1;
                if (!TextUtils.isEmpty(editText1.getText().toString()) && !TextUtils.isEmpty(selectedText)) {
                    remindMinus = editText1.getText().toString();
                    if (selectedText.equals("分钟前")) {
                        remindUnit = "m";
                    } else if (selectedText.equals("小时前")) {
                        remindUnit = "h";
                    } else if (selectedText.equals("天前")) {
                        remindUnit = "d";
                    }

                    // Integer.valueOf needs whole-number text. "15" with the minute label and a
                    // 09:00 start gives 08:45 and a label of 15 minutes before. A unit label that
                    // matches none of the three checks keeps the previous remindUnit.
                    reminderTime = formatRemindTime(Integer.valueOf(remindMinus), remindUnit);

                    alrmt_text.setText(editText1.getText().toString() + selectedText);
                }

                // The popup closes whether or not the input was taken.
                if (popup.isShowing()) {
                    popup.dismiss();
                }

            }
        });


        // Calling again while the popup is shown closes it instead of opening a second one.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {

            //调低窗口透明度使背景变暗 (1为全部显示，0为都不显示)
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.6f;
            getWindow().setAttributes(params);
            // Shown centred in the window; root only supplies the window it attaches to.
            popup.showAtLocation(root, Gravity.CENTER, 0, 0);

        }
    }

    private void showDayRemindPopup(View root) {

        if (view2 == null) {
            // Same one-time setup as the minute popup, plus the hour and minute pickers, which are
            // configured only here.
            view2 = LayoutInflater.from(this).inflate(R.layout.remind_custom_alert2, null);
            spinner = view2.findViewById(R.id.spinner);
            stringArray = getResources().getStringArray(R.array.remind_unit_day);
            spinnerAdapter = new UnitSpinnerAdapter(context, stringArray);
            spinner.setAdapter(spinnerAdapter);

            Number_Picker hourNumberPicker = view2.findViewById(R.id.numberPicker_hour);
            Number_Picker minuteNumberPicker = view2.findViewById(R.id.numberPicker_minute);

            // Hours range from 0 to 23 and minutes from 0 to 59.
            hourNumberPicker.setMaxValue(23);
            hourNumberPicker.setMinValue(0);
            minuteNumberPicker.setMaxValue(59);
            minuteNumberPicker.setMinValue(0);

            // 设置格式化器，使数字前面补零
            hourNumberPicker.setFormatter(new NumberPicker.Formatter() {
                // Pads single digits for display, so 7 shows as "07"; the stored values stay plain
                // ints.
                @Override
                public String format(int value) {
                    String tmpStr = String.valueOf(value);
                    if (value < 10) {
                        tmpStr = "0" + tmpStr;
                    }
                    return tmpStr;
                }
            });

            minuteNumberPicker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    String tmpStr = String.valueOf(value);
                    if (value < 10) {
                        tmpStr = "0" + tmpStr;
                    }
                    return tmpStr;
                }
            });

            // 设置小时选择器的滚动监听器
            hourNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    pickerHour = newVal;
                }
            });

// 设置分钟选择器的滚动监听器
            minuteNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    pickerMinute = newVal;
                }
            });
            // setValue does not fire the change listeners, so pickerHour and pickerMinute stay 0
            // until the user scrolls a picker.
            hourNumberPicker.setValue(0);
            minuteNumberPicker.setValue(0);
        }

        if (alertPopup1 == null) {
            // Same five-sevenths width as the minute popup.
            alertPopup1 = new PopupWindow(view2, DensityUtils.getScreenWidth() / 7 * 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        alertPopup1.setTouchable(true);
        alertPopup1.setOutsideTouchable(false);
        alertPopup1.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        alertPopup1.setFocusable(true);
        alertPopup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        EditText editText1 = view2.findViewById(R.id.editText1);   //时间推送
        TextView mtext_entry_Alert_positive = view2.findViewById(R.id.mtext_entry_alert_positive);
        TextView mtext_entry_alert_negative = view2.findViewById(R.id.mtext_entry_alert_negative);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectedText follows the spinner position in the day unit array.
                String[] stringArray = getResources().getStringArray(R.array.remind_unit_day);
                selectedText = stringArray[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mtext_entry_alert_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertPopup1.dismiss();

            }
        });
        mtext_entry_Alert_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only day and week units are matched; the picker clock is not applied here but at
                // save time. "1" with the week label and a start on the 10th at 00:00 sets
                // reminderTime to 00:00 on the 3rd.
                remindMode = 1;
                if (!TextUtils.isEmpty(editText1.getText().toString()) && !TextUtils.isEmpty(selectedText)) {
                    remindMinus = editText1.getText().toString();
                    if (selectedText.equals("天前")) {
                        remindUnit = "d";
                    } else if (selectedText.equals("周前")) {
                        remindUnit = "w";
                    }

                    reminderTime = formatRemindTime(Integer.valueOf(remindMinus), remindUnit);

                    alrmt_text.setText(editText1.getText().toString() + selectedText);
                }

                if (alertPopup1.isShowing()) {
                    alertPopup1.dismiss();
                }

            }
        });


        if (alertPopup1.isShowing()) {
            alertPopup1.dismiss();
        } else {
            // Dims the window to 0.6 until the dismiss listener restores it.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.6f;
            getWindow().setAttributes(params);
            alertPopup1.showAtLocation(root, Gravity.CENTER, 0, 0);

        }
    }

    /**
     * Request for preset reminders: schedule_flg carries the index and no offset fields are sent.
     * A non-empty reply stores the start year and month in CalendarActivity and closes the screen;
     * an empty reply leaves the screen open with its inputs.
     */
    private void saveScheduleWithFlag(String scheduleTitle, String allDayFlg, String sStartTime, String sEndTime, String sTime, String isZDY, String scheduleFlg, String sRemark, String userId, String account) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("schedule_titile", scheduleTitle);
        paramsMap.put("all_day_flg", allDayFlg);
        paramsMap.put("s_start_time", sStartTime);
        paramsMap.put("s_end_time", sEndTime);
        paramsMap.put("is_zdy", isZDY);
        paramsMap.put("schedule_flg", scheduleFlg);
        paramsMap.put("s_time", sTime);
        paramsMap.put("schedule_remark", sRemark);
        paramsMap.put("user_id", userId);
        // Present only when an existing schedule was loaded.
        if (scheduleCodes != null) {
            paramsMap.put("schedule_codes", scheduleCodes);
        }
        paramsMap.put("account", account);

        new ScheduleSaveApi(this, paramsMap).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    CalendarActivity.selectedYear = startYear;
                    CalendarActivity.selectedMonth = startMonth;
                    finish();
                }
            }
        });
    }

    /**
     * Request for custom reminders on all-day schedules: carries the offset amount and unit plus
     * the picker clock as time_minus_hh_mm, with no schedule_flg; the reply is handled as in the
     * other builders.
     */
    private void saveScheduleWithCustomTime(String scheduleTitle, String allDayFlg, String sStartTime, String sEndTime, String sTime, String isZDY, String scheduleTimeUnit, String scheduleTimeMinus, String timeMinusHHMM, String sRemark, String userId, String account) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("schedule_titile", scheduleTitle);
        paramsMap.put("all_day_flg", allDayFlg);
        paramsMap.put("s_start_time", sStartTime);
        paramsMap.put("s_end_time", sEndTime);
        paramsMap.put("is_zdy", isZDY);
        paramsMap.put("schedule_time_unit", scheduleTimeUnit);
        paramsMap.put("schedule_time_minus", scheduleTimeMinus);
        paramsMap.put("s_time", sTime);
        // 提醒的时分 (HH:mm)
        paramsMap.put("time_minus_hh_mm", timeMinusHHMM);
        paramsMap.put("schedule_remark", sRemark);
        paramsMap.put("user_id", userId);
        if (scheduleCodes != null) {
            paramsMap.put("schedule_codes", scheduleCodes);
        }
        paramsMap.put("account", account);

        new ScheduleSaveApi(this, paramsMap).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    CalendarActivity.selectedYear = startYear;
                    CalendarActivity.selectedMonth = startMonth;
                    finish();
                }
            }
        });

    }

    /**
     * Request for custom reminders on timed schedules: sends the offset amount and unit with the
     * computed s_time and no schedule_flg; the reply is handled as in the other builders.
     */
    private void saveScheduleWithCustomRemind(String scheduleTitle, String allDayFlg, String sStartTime, String sEndTime, String sTime, String isZDY, String scheduleTimeUnit, String scheduleTimeMinus, String sRemark, String userId, String account) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("schedule_titile", scheduleTitle);
        paramsMap.put("all_day_flg", allDayFlg);
        paramsMap.put("s_start_time", sStartTime);
        paramsMap.put("s_end_time", sEndTime);
        paramsMap.put("is_zdy", isZDY);
        paramsMap.put("schedule_time_unit", scheduleTimeUnit);
        paramsMap.put("schedule_time_minus", scheduleTimeMinus);
        paramsMap.put("s_time", sTime);
        paramsMap.put("schedule_remark", sRemark);
        paramsMap.put("user_id", userId);
        if (scheduleCodes != null) {
            paramsMap.put("schedule_codes", scheduleCodes);
        }
        paramsMap.put("account", account);

        new ScheduleSaveApi(this, paramsMap).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    CalendarActivity.selectedYear = startYear;
                    CalendarActivity.selectedMonth = startMonth;
                    finish();
                }
            }
        });

    }

    /**
     * Maps a day-of-week number to its name, 1 for Sunday through 7 for Saturday, matching
     * Calendar.DAY_OF_WEEK numbering; any other value, including 0, gives "".
     */
    public String getWeekdayName(int weekday) {
        String day = "";
        switch (weekday) {
            case 1:
                day = "星期日";
                break;
            case 2:
                day = "星期一";
                break;
            case 3:
                day = "星期二";
                break;
            case 4:
                day = "星期三";
                break;
            case 5:
                day = "星期四";
                break;
            case 6:
                day = "星期五";
                break;
            case 7:
                day = "星期六";
                break;
        }
        return day;
    }


}
