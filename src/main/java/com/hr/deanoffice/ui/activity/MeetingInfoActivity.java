/*
 * Drives one meeting screen in modes chosen by the "type" intent extra: applying for a new
 * meeting, editing an existing one, and detail views built by showDetailMode, from which a meeting
 * can be passed or rejected through MeetingAuditRequest. init builds the day and weekday check
 * lists and then picks a mode. In apply and edit modes, popups and pickers fill the form, and the
 * last accepted times are kept in fields so each new pick can be checked against the other end.
 * submitMeeting then validates the form, builds a MeetingBean and posts it with
 * MeetingSubmitRequest. Room choice and notice settings pass through UserUtils, which edit mode
 * seeds from the meeting, submitMeeting reads back and onDestroy resets, while attendance travels
 * as a JSON string to and from MeetingOtherActivity.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.CheckBean;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.bean.MeetingHome;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.MeetingAuditRequest;
import com.hr.deanoffice.net.request.MeetingNatureListRequest;
import com.hr.deanoffice.net.request.MeetingRoomListRequest;
import com.hr.deanoffice.net.request.MeetingSubmitRequest;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.TimeRangeUtils;
import com.hr.deanoffice.ui.view.dialog.DialogMeetingTipsUtils;
import com.hr.deanoffice.ui.view.dialog.MessageDialog;
import com.hr.deanoffice.ui.view.dialog.TipDialog;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

/**
 * One screen shared by apply, edit and detail modes. Most views are always bound, and each mode
 * only switches their visibility and editability, so a layout change must keep every bound id
 * present.
 */
public class MeetingInfoActivity extends BaseActivity {

    @BindView(R.id.ck_meeting_week1)
    CheckBox ckMeetingWeek1;
    @BindView(R.id.ck_meeting_week2)
    CheckBox ckMeetingWeek2;
    @BindView(R.id.ck_meeting_week3)
    CheckBox ckMeetingWeek3;
    @BindView(R.id.ck_meeting_week4)
    CheckBox ckMeetingWeek4;
    @BindView(R.id.ck_meeting_week5)
    CheckBox ckMeetingWeek5;
    @BindView(R.id.ck_meeting_week6)
    CheckBox ckMeetingWeek6;
    @BindView(R.id.ck_meeting_week7)
    CheckBox ckMeetingWeek7;
    /**
     * Model beans behind the seven weekday check boxes. Names run 1 to 6 for week1Bean to
     * week6Bean and 0 for week7Bean, and these numbers are what joinCheckedWeeks sends as the
     * applied weekdays.
     */
    private CheckBean week1Bean, week2Bean, week3Bean, week4Bean, week5Bean, week6Bean, week7Bean;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_more_add)
    ImageView ivMoreAdd;
    @BindView(R.id.iv_more_search)
    ImageView ivMoreSearch;
    @BindView(R.id.et_meeting_name)
    EditText etMeetingName;
    @BindView(R.id.et_meeting_theme)
    EditText etMeetingTheme;
    @BindView(R.id.et_meeting_home)
    TextView etMeetingHome;
    @BindView(R.id.et_meeting_control)
    TextView etMeetingControl;
    @BindView(R.id.et_meeting_nature)
    TextView etMeetingNature;
    @BindView(R.id.et_meeting_description)
    EditText etMeetingDescription;
    @BindView(R.id.et_meeting_summary)
    EditText etMeetingSummary;
    @BindView(R.id.et_meeting_cyclical)
    TextView etMeetingCyclical;
    @BindView(R.id.rl_meeting_data)
    RelativeLayout rl_meeting_data;

    @BindView(R.id.et_meeting_time)
    TextView etMeetingTime;
    @BindView(R.id.et_meeting_time_data)
    TextView etMeetingTimeData;

    @BindView(R.id.bt_application)
    Button btApplication;
    /**
     * Holds whichever selection popup was opened last; each showSelectionPopup call replaces it,
     * and its item and dismiss callbacks close the current one through this field.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    @BindView(R.id.et_meeting_reservation)
    TextView etMeetingReservation;
    @BindView(R.id.et_meeting_start_time)
    TextView etMeetingStartTime;
    @BindView(R.id.et_meeting_start_time_data)
    TextView etMeetingStartTimeData;
    @BindView(R.id.et_meeting_end_time)
    TextView etMeetingEndTime;
    @BindView(R.id.et_meeting_end_time_data)
    TextView etMeetingEndTimeData;
    @BindView(R.id.rl_meeting_month)
    RelativeLayout rlMeetingMonth;
    @BindView(R.id.et_meeting_start_time_month)
    TextView etMeetingStartTimeMonth;
    @BindView(R.id.ll_meeting)
    LinearLayout llMeeting;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;

    @BindView(R.id.tv_meeting_name)
    TextView tvMeetingName;
    @BindView(R.id.tv_meeting_data)
    TextView tvMeetingData;
    @BindView(R.id.tv_meeting_theme)
    TextView tvMeetingTheme;
    @BindView(R.id.tv_meeting_home)
    TextView tvMeetingHome;
    @BindView(R.id.tv_meeting_control)
    TextView tvMeetingControl;
    @BindView(R.id.tv_meeting_nature)
    TextView tvMeetingNature;
    @BindView(R.id.tv_meeting_description)
    TextView tvMeetingDescription;
    @BindView(R.id.tv_meeting_summary)
    TextView tvMeetingSummary;
    @BindView(R.id.tv_meeting_cyclical)
    TextView tvMeetingCyclical;
    @BindView(R.id.tv_meeting_month)
    TextView tvMeetingMonth;
    @BindView(R.id.tv_meeting_week)
    TextView tvMeetingWeek;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;

    @BindView(R.id.rl_meeting_week)
    RelativeLayout rl_meeting_week;
    @BindView(R.id.et_meeting_start_no_time)
    TextView et_meeting_no_start_time;
    @BindView(R.id.et_meeting_end_time1_time)
    TextView et_meeting_no_end_time;

    @BindView(R.id.et_meeting_start_time1)
    RelativeLayout meeting_time1;

    @BindView(R.id.et_meeting_start_no_time1)
    RelativeLayout meeting_no_time1;

    @BindView(R.id.rl_meeting_cyclical)
    RelativeLayout rl_meeting_cyclical;

    @BindView(R.id.rl_meeting_control)
    RelativeLayout rl_meeting_control;

    @BindView(R.id.tv_meeting_time)
    TextView tvMeetingTime;
    @BindView(R.id.rl_meeting_capacity)
    RelativeLayout rl_meeting_capacity;
    @BindView(R.id.et_meeting_capacity)
    TextView et_meeting_capacity;


    @BindView(R.id.rl_meeting_time)
    LinearLayout rl_meetings_time;

    @BindView(R.id.rl_meeting_other)
    RelativeLayout rlOther;

    @BindView(R.id.tv_meeting_time_data)
    TextView tv_meeting_time_data;
    @BindView(R.id.rl_meeting_time_data)
    LinearLayout rl_meeting_time_data;
    //详情页面
    @BindView(R.id.tv_meetings_time)
    TextView tv_meetings_time;
    @BindView(R.id.tv_meeting_attendance)
    TextView tv_meeting_attendance;
    @BindView(R.id.tv_meeting_attendance_description)
    TextView tv_meeting_attendance_description;

    @BindView(R.id.tv_meeting_outer_attendance)
    TextView tv_meeting_outer_attendance;
    @BindView(R.id.tv_meeting_attendance_outer_description)
    TextView tv_meeting_attendance_outer_description;


    @BindView(R.id.rl_check_notice)
    RelativeLayout rl_check_notice;

    /**
     * Shared date, time and date-time picker used by every picker click in onViewClicked; it is
     * created in initWeekAndDayViews, so that must run before any click is handled.
     */
    private LoadingDialog dateTimePicker;

    /**
     * Last accepted start and end time of day ("HH:mm") for weekly or monthly meetings. A null
     * value means nothing has been picked yet, which relaxes the check on the other end's picker.
     */
    private String startDateTime;
    private String endDateTime;
    /**
     * Last accepted start and end date ("yyyy-MM-dd") for weekly or monthly meetings; the end-date
     * picker refuses to open until the start date is set.
     */
    private String periodicStartDate;
    private String periodicEndDate;
    /**
     * Last accepted start and end date-time ("yyyy-MM-dd HH:mm") for a one-off meeting; the end
     * picker requires the start to be set first.
     */
    private String noCycleEndTime;
    private String noCycleStartTime;

    /**
     * Adapter of the day-of-month grid, rebuilt each time the day popup opens; it renders and
     * updates dayBeans directly.
     */
    private BaseRecyclerAdapter<CheckBean> dayAdapter;
    /**
     * Mode read from the "type" extra, default 1: 2 and 4 show details, 3 edits, and any other
     * value applies. Click handlers check it against 2 to keep the selection popups closed in that
     * detail mode.
     */
    private int pageType;

    /**
     * Backing list of the room popup; it is cleared on open and refilled when
     * MeetingRoomListRequest calls back, so the list stays empty until the request answers.
     */
    private ArrayList<MeetingHome> roomList;
    /**
     * Thirty-one beans for days 1 to 31, in order, shared between the day grid, confirmMonthDays
     * and edit mode, which rebuilds them with the meeting's saved days checked.
     */
    private ArrayList<CheckBean> dayBeans;
    private ArrayList<String> optionList;
    /**
     * Weekday beans in the order 0, 1, 2, 3, 4, 5, 6, which fixes the order joinCheckedWeeks
     * writes them out in.
     */
    private ArrayList<CheckBean> weekBeans;
    /**
     * Meeting passed in for edit mode; null in the other modes, which makes submitMeeting send an
     * empty id and so create a new meeting.
     */
    private MeetingBean editingMeeting;
    /**
     * Attendance as a JSON object with "inner", "outer" and "show" arrays of Child2. Edit mode
     * builds it from the meeting, MeetingOtherActivity receives it as "json" and returns a new one
     * as "otherSetting", and submitMeeting parses it back into the bean.
     */
    private String attendanceJson;
    /**
     * Meeting shown in detail mode; its id is what the pass and reject buttons send to
     * MeetingAuditRequest.
     */
    private MeetingBean detailMeeting;// 正在操作的会议数据

    /**
     * Two-digit day labels parsed to ints 1 to 31 when day beans are built, so a saved day "5"
     * matches "05" by number, not by text.
     */
    private String[] dayNumbers = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
    /**
     * Cycle choices whose exact text submitMeeting and the cycle popup compare against, mapped in
     * order to "no", "week" and "month"; edit mode picks the entry by index from the saved
     * periodicity.
     */
    private String[] cycleOptions = {"否", "按周", "按月"};


    /**
     * Builds the admin text for a chosen room from parallel comma lists of names and phones. Each
     * name gets the phone tip string when its phone is non-empty and a newline otherwise, and
     * every entry but the last also gets a newline. The result is trimmed, and an empty admin list
     * gives an empty string.
     */
    private String formatAdminWithPhone(String admin, String phone) {
        try {
            if (TextUtils.isEmpty(admin)) {
                return "";
            }
            // Names and phones are paired by position: the second name takes the second phone.
            String[] adminNames = admin.split(",");
            String[] adminPhones;
            if (TextUtils.isEmpty(phone)) {
                adminPhones = new String[0];
            } else {
                adminPhones = phone.split(",");
            }
            StringBuilder result = new StringBuilder("");
            // Each name reads the phone at the same index, so a phone list shorter than the name
            // list throws here and the catch below returns an empty string.
            for (int index = 0; index < adminNames.length; ++index) {
                String currentPhone = adminPhones[index];
                if (TextUtils.isEmpty(currentPhone)) {
                    result.append(adminNames[index]).append(getString(R.string.newline));
                } else if (index == adminNames.length - 1) {
                    result.append(adminNames[index]).append(getString(R.string.meeting_admin_phone_tip, currentPhone));
                } else {
                    result.append(adminNames[index]).append(getString(R.string.meeting_admin_phone_tip, currentPhone)).append(getString(R.string.newline));
                }
            }
            // trim drops the newline a trailing entry without a phone leaves behind.
            return result.toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns true only when start is strictly earlier than end under the format chosen by type: 2
     * is "HH:mm", 3 is "yyyy-MM-dd", 4 is "yyyy-MM-dd HH:mm". Equal values, a parse failure or any
     * other type give false, so "09:00" against "09:00" is rejected.
     */
    private boolean isTimeBefore(String startText, String endText, int type) {
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Time-only values parse onto the same base day, so "09:00" before "10:30" is a plain
        // millisecond comparison and "23:00" is never before "01:00".
        if (type == 2) {
            long startMillis;
            long endMillis;
            try {
                startMillis = timeFormatter.parse(startText).getTime();
                endMillis = timeFormatter.parse(endText).getTime();
            } catch (ParseException parseException) {
                parseException.printStackTrace();
                return false;
            }
            return startMillis < endMillis;
        } else if (type == 3) {
            long startMillis;
            long endMillis;
            try {
                startMillis = dateFormatter.parse(startText).getTime();
                endMillis = dateFormatter.parse(endText).getTime();
            } catch (ParseException parseException) {
                parseException.printStackTrace();
                return false;
            }
            return startMillis < endMillis;
        } else if (type == 4) {
            long startMillis;
            long endMillis;
            try {
                startMillis = dateTimeFormatter.parse(startText).getTime();
                endMillis = dateTimeFormatter.parse(endText).getTime();
            } catch (ParseException parseException) {
                parseException.printStackTrace();
                return false;
            }
            return startMillis < endMillis;
        }
        return false;
    }

    /**
     * Joins the names of checked weekday beans with commas in weekBeans order, so checking the
     * boxes for 2 and 0 yields "0,2". With nothing checked it returns an empty string, which
     * submitMeeting treats as a missing weekday.
     */
    private String joinCheckedWeeks() {
        StringBuffer builder = new StringBuffer();
        Iterator<CheckBean> iterator = weekBeans.iterator();
        while (iterator.hasNext()) {
            CheckBean week = iterator.next();
            if (week.isCheck()) {
                builder.append(week.getName()).append(",");
            }
        }
        // The length test is what removes the trailing comma; an empty buffer falls through to the
        // empty result.
        if (!builder.equals("") && builder.length() > 0) {
            return builder.substring(0, builder.length() - 1);
        }
        return "";
    }

    /**
     * Prepares the check models before any mode is shown: it hides the two title icons, creates
     * the shared picker, fills dayBeans with days 1 to 31, and creates the weekday beans. The
     * lists must already exist, which is why init allocates them first.
     */
    private void initWeekAndDayViews() {
        ivMoreSearch.setVisibility(View.GONE);
        ivMoreAdd.setVisibility(View.GONE);
        dateTimePicker = new LoadingDialog(context);
        // Each day starts unchecked; edit mode for monthly meetings later rebuilds this list with
        // saved days checked.
        for (int index = 0; index < dayNumbers.length; ++index) {
            dayBeans.add(new CheckBean(Integer.parseInt(dayNumbers[index]), false));
        }
        // Box 7 is bound to the bean named 0, matching the "0" used for that weekday in the detail
        // and edit decoders.
        week1Bean = new CheckBean(1, false);
        week2Bean = new CheckBean(2, false);
        week3Bean = new CheckBean(3, false);
        week4Bean = new CheckBean(4, false);
        week5Bean = new CheckBean(5, false);
        week6Bean = new CheckBean(6, false);
        week7Bean = new CheckBean(0, false);
        // Adding week7Bean first puts day 0 at the head of the submitted list.
        weekBeans.add(week7Bean);
        weekBeans.add(week1Bean);
        weekBeans.add(week2Bean);
        weekBeans.add(week3Bean);
        weekBeans.add(week4Bean);
        weekBeans.add(week5Bean);
        weekBeans.add(week6Bean);
        // Each box writes its state straight into its bean, so joinCheckedWeeks reads current box
        // states without touching the views; the edit-mode setChecked calls also pass through
        // these listeners.
        ckMeetingWeek1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MeetingInfoActivity.this.week1Bean.setCheck(isChecked);
            }
        });
        ckMeetingWeek2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MeetingInfoActivity.this.week2Bean.setCheck(isChecked);
            }
        });
        ckMeetingWeek3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MeetingInfoActivity.this.week3Bean.setCheck(isChecked);
            }
        });
        ckMeetingWeek4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MeetingInfoActivity.this.week4Bean.setCheck(isChecked);
            }
        });
        ckMeetingWeek5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MeetingInfoActivity.this.week5Bean.setCheck(isChecked);
            }
        });
        ckMeetingWeek6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MeetingInfoActivity.this.week6Bean.setCheck(isChecked);
            }
        });
        ckMeetingWeek7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MeetingInfoActivity.this.week7Bean.setCheck(isChecked);
            }
        });
    }

    /**
     * Validates a picked value by type: 2 defers to DateUtils.isValidDate for a "yyyy-MM-dd" date,
     * and 3 parses "yyyy-MM-dd HH:mm" and requires it to be later than the current time. Any other
     * type, or a parse failure, returns false.
     */
    private boolean isValidDateTime(String inputText, int type) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (type == 2)
            return DateUtils.isValidDate(inputText);
        else if (type == 3) {
            long inputMillis;
            long nowMillis;
            try {
                inputMillis = dateTimeFormatter.parse(inputText).getTime();
                nowMillis = System.currentTimeMillis();
            } catch (ParseException parseException) {
                parseException.printStackTrace();
                return false;
            }
            // Strictly later than now, so a value equal to the current minute is refused once the
            // clock passes its first millisecond.
            return inputMillis > nowMillis;
        }
        return false;
    }

    /**
     * Reads the form, stops at the first missing field with a toast, and otherwise builds a
     * MeetingBean and sends it. Checks run in order: name, theme, room, nature, the cycle-specific
     * dates and times, then the minutes taker; the admin text is not required. Room admin code,
     * room id and notice settings come from UserUtils, not from the views.
     */
    private void submitMeeting() {
        String meetingName = etMeetingName.getText().toString().trim();
        String meetingTheme = etMeetingTheme.getText().toString().trim();
        String meetingRoomName = etMeetingHome.getText().toString().trim();
        String meetingAdmin = etMeetingControl.getText().toString().trim();
        String meetingNature = etMeetingNature.getText().toString().trim();
        // Each empty check returns at once, so only one message shows per tap and nothing is sent.
        if (TextUtils.isEmpty(meetingName)) {
            ToastUtils.show("请输入会议名称");
            return;
        }
        if (TextUtils.isEmpty(meetingTheme)) {
            ToastUtils.show("请输入会议主题");
            return;
        }
        if (TextUtils.isEmpty(meetingRoomName)) {
            ToastUtils.show("请选择会议室");
            return;
        }
        if (TextUtils.isEmpty(meetingNature)) {
            ToastUtils.show("请选择会议性质");
            return;
        }
        MeetingBean meetingBean = new MeetingBean();
        meetingBean.setMeetingName(meetingName);
        meetingBean.setMeetingTheme(meetingTheme);
        meetingBean.setMeetName(meetingRoomName);
        meetingBean.setMeetingAdmin(meetingAdmin);
        meetingBean.setMeetingNature(meetingNature);

        // 将周期类型字符转化为标识标识字符
        String periodText = etMeetingCyclical.getText().toString().trim();
        // The cycle text is mapped to the server codes "no", "week" and "month"; text matching
        // none of the three sets no periodicity and no times on the bean.
        if (periodText.equals("否")) {
            meetingBean.setMeetingPeriodicity("no");
            String noCycleStart = et_meeting_no_start_time.getText().toString().trim();
            String noCycleEnd = et_meeting_no_end_time.getText().toString().trim();
            if (TextUtils.isEmpty(noCycleStart)) {
                ToastUtils.show("请选择会议开始时间");
                return;
            }
            if (TextUtils.isEmpty(noCycleEnd)) {
                ToastUtils.show("请选择会议结束时间");
                return;
            }
            meetingBean.setMeetingStarttime(noCycleStart);
            meetingBean.setMeetingEndtime(noCycleEnd);
        } else if (periodText.equals("按周")) {
            meetingBean.setMeetingPeriodicity("week");

            // Weekdays are joined before the date checks but only checked for emptiness after
            // them, so a missing date is reported before missing weekdays.
            String weeks = joinCheckedWeeks();
            meetingBean.setMeetingApplyweek(weeks);
            String periodStartDate = etMeetingStartTimeData.getText().toString().trim();
            String periodStartTime = etMeetingStartTime.getText().toString().trim();
            String periodEndDate = etMeetingEndTimeData.getText().toString().trim();
            String periodEndTime = etMeetingEndTime.getText().toString().trim();
            if (TextUtils.isEmpty(periodStartDate)) {
                ToastUtils.show("请选择会议开始日期");
                return;
            }
            if (TextUtils.isEmpty(periodEndDate)) {
                ToastUtils.show("请选择会议结束日期");
                return;
            }
            if (TextUtils.isEmpty(periodStartTime)) {
                ToastUtils.show("请选择会议开始时间");
                return;
            }
            if (TextUtils.isEmpty(periodEndTime)) {
                ToastUtils.show("请选择会议结束时间");
                return;
            }
            if (TextUtils.isEmpty(weeks)) {
                ToastUtils.show("请选择申请星期");
                return;
            }
            // Date and time are sent joined by one space, e.g. a start time of "09:30" is appended
            // after the start date to form "yyyy-MM-dd 09:30".
            meetingBean.setMeetingStarttime(periodStartDate + " " + periodStartTime);
            meetingBean.setMeetingEndtime(periodEndDate + " " + periodEndTime);
        } else if (periodText.equals("按月")) {
            meetingBean.setMeetingPeriodicity("month");
            // Monthly meetings reuse the weekly date and time views; only the applied-day text
            // differs, taken from the month field that confirmMonthDays fills.
            String monthApplyDate = etMeetingStartTimeMonth.getText().toString().trim();
            String monthStartDate = etMeetingStartTimeData.getText().toString().trim();
            String monthStartTime = etMeetingStartTime.getText().toString().trim();
            String monthEndDate = etMeetingEndTimeData.getText().toString().trim();
            String monthEndTime = etMeetingEndTime.getText().toString().trim();
            if (TextUtils.isEmpty(monthStartDate)) {
                ToastUtils.show("请选择会议开始日期");
                return;
            }
            if (TextUtils.isEmpty(monthEndDate)) {
                ToastUtils.show("请选择会议结束日期");
                return;
            }
            if (TextUtils.isEmpty(monthStartTime)) {
                ToastUtils.show("请选择会议开始时间");
                return;
            }
            if (TextUtils.isEmpty(monthEndTime)) {
                ToastUtils.show("请选择会议结束时间");
                return;
            }
            if (TextUtils.isEmpty(monthApplyDate)) {
                ToastUtils.show("请选择申请日期");
                return;
            }
            // The applied days travel in the same field as weekdays, as a comma list such as
            // "1,15".
            meetingBean.setMeetingApplyweek(monthApplyDate);
            meetingBean.setMeetingStarttime(monthStartDate + " " + monthStartTime);
            meetingBean.setMeetingEndtime(monthEndDate + " " + monthEndTime);
        }
        // The minutes taker is checked after the cycle branch, so its message appears only once
        // every date and time is filled.
        String meetingMinutes = etMeetingSummary.getText().toString().trim();
        if (TextUtils.isEmpty(meetingMinutes)) {
            ToastUtils.show("请输入纪要员");
            return;
        }
        meetingBean.setMeetingApptype(0);
        meetingBean.setMeetingMinutes(meetingMinutes);
        meetingBean.setMeetingDescribeString(etMeetingDescription.getText().toString().trim());
        // Flags become the strings "1" and "0"; edit mode turns a saved "1" back into a true flag
        // in init.
        meetingBean.setMeetingSchedule(UserUtils.isMeetingSchedule() ? "1" : "0");
        meetingBean.setMeetingNotice(UserUtils.isMeetingNotice() ? "1" : "0");
        meetingBean.setMeetingAdminCode(UserUtils.getMeetingAdminCode());
        meetingBean.setMeetId(UserUtils.getMeetId());


        // Sign-in lead time is stored as text such as "30分钟"; the number before the unit is sent,
        // so "30分钟" sends 30. Text without that unit sends nothing.
        String signText = UserUtils.getSignBeforeTime();
        if (signText != null && !signText.equals("") && signText.contains("分钟")) {
            int minute = Integer.parseInt(signText.split("分钟")[0]);
            meetingBean.setSignBeforeTime(minute);
        }

        // Notice lead time is sent in hours: "2小时" sends 2 and "3天" sends 3 * 24 = 72. Text with
        // neither unit sets nothing.
        String noticeText = UserUtils.getNoticeTime();
        if (noticeText != null && !noticeText.equals("")) {
            if (noticeText.contains("小时")) {
                int hour = Integer.parseInt(noticeText.split("小时")[0]);
                meetingBean.setMeetingNoticehour(hour);
            } else {
                // A non-numeric prefix would make parseInt throw here, as it would for the hour
                // and minute values above.
                if (noticeText.contains("天")) {
                    int day = Integer.parseInt(noticeText.split("天")[0]);
                    meetingBean.setMeetingNoticehour(day * 24);
                }
            }
        }
        // Attendance is attached only when a JSON string exists; each of the three keys is
        // optional, and a key that is absent leaves that list unset.
        if (attendanceJson != null && !attendanceJson.equals("")) {
            MeetingBean.MeetingAttendanceBean attendanceBean = new MeetingBean.MeetingAttendanceBean();
            try {
                JSONObject jsonObject = new JSONObject(attendanceJson);
                if (jsonObject.has("inner")) {
                    String innerJson = jsonObject.optString("inner");
                    // optString returns the array as JSON text, which Gson then reads into a list
                    // of Child2.
                    ArrayList<Child2> innerPeople = (ArrayList<Child2>) JsonUtils.fromJson(innerJson, new TypeToken<List<Child2>>() {
                    }.getType());
                    attendanceBean.setInner(innerPeople);
                }
                if (jsonObject.has("outer")) {
                    String outerJson = jsonObject.optString("outer");
                    ArrayList<Child2> outerPeople = (ArrayList<Child2>) JsonUtils.fromJson(outerJson, new TypeToken<List<Child2>>() {
                    }.getType());
                    attendanceBean.setOuter(outerPeople);
                }
                if (jsonObject.has("show")) {
                    String showJson = jsonObject.optString("show");
                    ArrayList<Child2> showPeople = (ArrayList<Child2>) JsonUtils.fromJson(showJson, new TypeToken<List<Child2>>() {
                    }.getType());
                    attendanceBean.setShow(showPeople);
                }
                meetingBean.setMeetingAttendanceBean(attendanceBean);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // An empty id marks a new meeting; in edit mode the existing id is sent so the request
        // refers to that meeting.
        meetingBean.setId(editingMeeting != null ? editingMeeting.getId() : "");
        String meetingJson = JsonUtils.toJson(meetingBean);
        // The request is only made when NetworkUtils reports a connection; otherwise a toast asks
        // the user to check the network.
        if (NetworkUtils.isNetworkAvailable(context)) {
            new MeetingSubmitRequest(context, meetingJson).execute(new Action2<String, String>() {
                public void call(String status, String message) {
                    // Status "0" means success: a message dialog whose confirm button closes the
                    // screen, plus a "Meeting_Refresh" event; "1" shows the server's own message,
                    // and anything else, null included, shows a generic failure.
                    if (status != null && status.equals("0")) {
                        MessageDialog dialog = new MessageDialog(MeetingInfoActivity.this.context, 1);
                        dialog.setMessage(message)
                                .setButtonText(MeetingInfoActivity.this.getString(R.string.tip_cancel))
                                .setOnConfirmListener(new Action0() {
                                    public void call() {
                                        MeetingInfoActivity.this.finish();
                                    }
                                });
                        dialog.show();
                        // The refresh event is posted right after the dialog opens, before the
                        // user confirms it.
                        EventBus.getDefault().post(new MessageEvent("Meeting_Refresh"));
                    } else if (status != null && status.equals("1")) {
                        ToastUtils.show(message);
                    } else {
                        ToastUtils.show("申请失败");
                    }
                }
            });
        } else {
            ToastUtils.show("请检查网络");
        }
    }

    // 会议申请界面 UI
    private void showApplyMode() {
        // Shows the editable form with the submit button and the one-off time row, and hides the
        // detail block, cycle-specific rows, reservation link and weekday row until a cycle or
        // room is chosen.
        llAgree.setVisibility(View.GONE);
        btApplication.setVisibility(View.VISIBLE);
        rlOther.setVisibility(View.VISIBLE);
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        view4.setVisibility(View.VISIBLE);
        llMeeting.setVisibility(View.GONE);
        meeting_no_time1.setVisibility(View.VISIBLE);
        meeting_time1.setVisibility(View.GONE);
        rlMeetingMonth.setVisibility(View.GONE);
        rl_meeting_data.setVisibility(View.GONE);
        etMeetingReservation.setVisibility(View.GONE);
        rl_meeting_week.setVisibility(View.GONE);
        rl_meeting_cyclical.setVisibility(View.VISIBLE);
        rl_meeting_control.setVisibility(View.VISIBLE);

    }

    // 会议详情 UI 展示界面
    private void showDetailMode() {
        // Detail mode reads the meeting from the "meeting" extra and leaves it in detailMeeting
        // for the pass and reject handlers.
        detailMeeting = (MeetingBean) getIntent().getSerializableExtra("meeting");

        tv_title.setText("会议详情");
        llAgree.setVisibility(View.VISIBLE);
        btApplication.setVisibility(View.GONE);
        rlOther.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        llMeeting.setVisibility(View.VISIBLE);
        etMeetingReservation.setVisibility(View.GONE);
        rl_meeting_cyclical.setVisibility(View.GONE);
        rl_meeting_control.setVisibility(View.VISIBLE);
        rl_meeting_week.setVisibility(View.GONE);
        meeting_no_time1.setVisibility(View.GONE);
        rl_check_notice.setVisibility(View.GONE);
        // Text fields are both disabled and made unfocusable so the filled values cannot be
        // edited; the nature, admin and cycle views are click-driven and are guarded by pageType
        // instead.
        etMeetingName.setEnabled(false);
        etMeetingName.setFocusable(false);
        etMeetingTheme.setEnabled(false);
        etMeetingTheme.setFocusable(false);
        etMeetingHome.setEnabled(false);
        etMeetingHome.setFocusable(false);
        etMeetingDescription.setEnabled(false);
        etMeetingDescription.setFocusable(false);
        etMeetingSummary.setEnabled(false);
        etMeetingSummary.setFocusable(false);
        fillBaseFields(detailMeeting);// 初始化基本信息


        // Inner and outer attendees are each shown as a comma list of names; an empty or missing
        // list leaves that row unchanged.
        MeetingBean.MeetingAttendanceBean meetingAttendanceBean = detailMeeting.getMeetingAttendanceBean();// 与会人员，内部，外部，展示
        if (meetingAttendanceBean != null && !meetingAttendanceBean.equals("")) {
            ArrayList<Child2> fore = meetingAttendanceBean.getInner();
            ArrayList<Child2> out = meetingAttendanceBean.getOuter();
            if (fore != null && fore.size() > 0) {
                tv_meeting_attendance.setText("出席人员(内部)：");
                StringBuffer buffer = new StringBuffer();
                for (int index = 0; index < fore.size(); ++index) {
                    buffer.append(fore.get(index).getName()).append(",");
                }
                // Dropping the last character removes the trailing comma, e.g. names A and B give
                // "A,B".
                tv_meeting_attendance_description.setText(buffer.substring(0, buffer.length() - 1));
            }
            if (out != null && out.size() > 0) {
                tv_meeting_outer_attendance.setText("出席人员(外部)：");
                StringBuffer buffer = new StringBuffer();
                for (int index = 0; index < out.size(); ++index) {
                    buffer.append(out.get(index).getName()).append(",");
                }
                tv_meeting_attendance_outer_description.setText(buffer.substring(0, buffer.length() - 1));
            }
        }

        // 不需要循环 否
        if (detailMeeting.getMeetingPeriodicity().equals("no")) {
            // One-off meetings show a single range "start ～ end" with seconds dropped; a missing
            // start or end shows a blank.
            rlMeetingMonth.setVisibility(View.GONE);
            meeting_time1.setVisibility(View.GONE);
            rl_meeting_time_data.setVisibility(View.GONE);
            if (detailMeeting.getMeetingStarttime() != null && detailMeeting.getMeetingEndtime() != null && !detailMeeting.getMeetingStarttime().equals("") && !detailMeeting.getMeetingEndtime().equals("")) {
                // Server times carry seconds; parsing with seconds and formatting without turns
                // "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-dd HH:mm". A parse failure only prints the
                // trace and leaves the text unchanged.
                SimpleDateFormat dateFormatOriginal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat dateFormatTarget = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                try {
                    Date start = dateFormatOriginal.parse(detailMeeting.getMeetingStarttime());
                    Date end = dateFormatOriginal.parse(detailMeeting.getMeetingEndtime());
                    String s = dateFormatTarget.format(start);
                    String e = dateFormatTarget.format(end);
                    tv_meeting_time_data.setText(s + " ～ " + e);
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            } else {
                tv_meeting_time_data.setText(" ");
            }
            // 按月
        } else if (detailMeeting.getMeetingPeriodicity().equals("month")) {
            rlMeetingMonth.setVisibility(View.VISIBLE);
            meeting_time1.setVisibility(View.VISIBLE);
            rl_meetings_time.setVisibility(View.GONE);
            rl_meeting_time_data.setVisibility(View.GONE);
            if (detailMeeting.getMeetingStarttime() != null && detailMeeting.getMeetingEndtime() != null && !detailMeeting.getMeetingStarttime().equals("") && !detailMeeting.getMeetingEndtime().equals("")) {
                SimpleDateFormat dateFormatOriginal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat dateFormatTarget = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                try {
                    Date start = dateFormatOriginal.parse(detailMeeting.getMeetingStarttime());
                    Date end = dateFormatOriginal.parse(detailMeeting.getMeetingEndtime());
                    String s = dateFormatTarget.format(start);
                    String e = dateFormatTarget.format(end);
                    // In "yyyy-MM-dd HH:mm" the time starts at index 11 and the date fills indexes
                    // 0 to 9, so the two ranges are split into a time range and a date range.
                    tv_meetings_time.setText(s.substring(11) + " ～ " + e.substring(11));
                    tv_meeting_time_data.setText(s.substring(0, 10) + " ～ " + e.substring(0, 10));
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            } else {
                tv_meetings_time.setText(" ");
                tv_meeting_time_data.setText(" ");
            }
            // Monthly meetings show the applied days as stored, e.g. "1,15", or a blank when
            // absent.
            tvMeetingMonth.setText("申请日期:");
            etMeetingStartTimeMonth.setText(detailMeeting.getMeetingApplyweek() != null ? detailMeeting.getMeetingApplyweek() : " ");
        } else if (detailMeeting.getMeetingPeriodicity().equals("week")) {
            rlMeetingMonth.setVisibility(View.VISIBLE);
            meeting_time1.setVisibility(View.VISIBLE);
            rl_meetings_time.setVisibility(View.GONE);
            rl_meeting_time_data.setVisibility(View.GONE);
            if (detailMeeting.getMeetingStarttime() != null && detailMeeting.getMeetingEndtime() != null && !detailMeeting.getMeetingStarttime().equals("") && !detailMeeting.getMeetingEndtime().equals("")) {
                SimpleDateFormat dateFormatOriginal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat dateFormatTarget = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                try {
                    Date start = dateFormatOriginal.parse(detailMeeting.getMeetingStarttime());
                    Date end = dateFormatOriginal.parse(detailMeeting.getMeetingEndtime());
                    String s = dateFormatTarget.format(start);
                    String e = dateFormatTarget.format(end);
                    tv_meetings_time.setText(s.substring(11) + " ～ " + e.substring(11));
                    tv_meeting_time_data.setText(s.substring(0, 10) + " ～ " + e.substring(0, 10));
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            } else {
                tv_meetings_time.setText(" ");
                tv_meeting_time_data.setText(" ");
            }

            // Weekly meetings turn each weekday code into its character, 1 to 6 into 一 to 六 and 0
            // into 日, so "1,3,0" shows "一,三,日"; an unknown code adds only its comma.
            tvMeetingMonth.setText("申请星期:");
            if (detailMeeting.getMeetingApplyweek() != null && !detailMeeting.getMeetingApplyweek().equals("")) {
                String week = detailMeeting.getMeetingApplyweek();
                String[] days = week.split(",");
                StringBuffer buffer = new StringBuffer();
                for (int index = 0; index < days.length; ++index) {
                    switch (days[index]) {
                        case "1":
                            buffer.append("一");
                            break;
                        case "2":
                            buffer.append("二");
                            break;
                        case "3":
                            buffer.append("三");
                            break;
                        case "4":
                            buffer.append("四");
                            break;
                        case "5":
                            buffer.append("五");
                            break;
                        case "6":
                            buffer.append("六");
                            break;
                        case "0":
                            buffer.append("日");
                            break;
                    }
                    buffer.append(",");
                }
                // The trailing comma is cut off after the loop, so the list never ends with a
                // separator.
                etMeetingStartTimeMonth.setText(buffer.substring(0, buffer.length() - 1));
            } else {
                etMeetingStartTimeMonth.setText(" ");
            }
        }
    }

    /**
     * Copies the meeting's text fields into the form, showing a single space for each null value.
     * Several admins stored as a comma list are shown one per line by swapping commas for
     * newlines.
     */
    private void fillBaseFields(MeetingBean bean) {
        etMeetingName.setText(bean.getMeetingName() == null ? " " : bean.getMeetingName());
        etMeetingTheme.setText(bean.getMeetingTheme() == null ? " " : bean.getMeetingTheme());
        etMeetingHome.setText(bean.getMeetName() == null ? " " : bean.getMeetName());
        String admin = bean.getMeetingAdmin();
        // An empty or null admin becomes a single space instead of an empty string.
        if (TextUtils.isEmpty(admin)) {
            admin = " ";
        } else if (admin.contains(",")) {
            admin = admin.replaceAll(",", "\n");
        }

        etMeetingControl.setText(admin);
        etMeetingNature.setText(bean.getMeetingNature() == null ? " " : bean.getMeetingNature());
        etMeetingDescription.setText(bean.getMeetingDescribeString() == null ? " " : bean.getMeetingDescribeString());
        etMeetingSummary.setText(bean.getMeetingMinutes() != null ? bean.getMeetingMinutes() : " ");
    }

    /**
     * Opens a full-screen popup whose list depends on type: 1 is the day-of-month grid, 2 the room
     * list, 3 the meeting natures, and 4 the cycle options. Rooms and natures load through
     * requests and fill in when they answer, while the other two lists are ready at once. For the
     * day grid, closing by the cancel button or by tapping outside also copies the checked days
     * into the month field.
     */
    private void showSelectionPopup(final int type) {
        final View popupView = LayoutInflater.from(APPApplication.instance).inflate(R.layout.pop_meeting_room_select, null);
        // The popup is focusable and fills the screen; the outside-tap handling further down works
        // off the bounds of the inner root_ll layout instead of the window edge.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView rcv = (RecyclerView) popupView.findViewById(R.id.rcv);
        TextView iv = (TextView) popupView.findViewById(R.id.title);
        // Cancel closes the popup; for the day grid this is also how the selection is confirmed,
        // since there is no separate confirm step.
        popupView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popupWindow.dismiss();
                if (type == 1) {
                    confirmMonthDays();
                }
            }
        });
        // Days are laid out five per row, so 31 days fill seven rows, the last one holding a
        // single day.
        if (type == 1) {
            iv.setText("请选择申请日期");
            rcv.setLayoutManager(new GridLayoutManager(MeetingInfoActivity.this, 5, GridLayoutManager.VERTICAL, false));
            // The adapter shares dayBeans by reference, so checks made in the grid are the same
            // objects confirmMonthDays later reads.
            dayAdapter = new BaseRecyclerAdapter<CheckBean>(context, dayBeans) {
                @Override
                protected void convert(RecyclerViewHolder holder, final int position, CheckBean bean) {
                    CheckBox box = (CheckBox) holder.getView(R.id.checkbox);
                    box.setChecked(bean.isCheck());
                    box.setText("" + bean.getName());
                    // Each box writes its state back to the bean at the bound position.
                    box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            dayBeans.get(position).setCheck(isChecked);
                        }
                    });
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.adapter_month_select;
                }
            };
            rcv.setAdapter(dayAdapter);
        } else if (type == 2) {
            iv.setText("请选择会议室");
            // The room list is cleared before showing so an earlier result is not shown while the
            // new request is pending.
            roomList.clear();
            rcv.setLayoutManager(new LinearLayoutManager(MeetingInfoActivity.this, OrientationHelper.VERTICAL, false));
            final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<MeetingHome>(MeetingInfoActivity.this.context, roomList) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, MeetingHome bean) {
                    TextView tv = (TextView) holder.getView(R.id.text);
                    tv.setText(bean.getMeetName());
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.adapter_select_text;
                }
            };
            rcv.setAdapter(adapter);
            // Picking a room fills its name and admin text, shows the reservation link and
            // capacity row, and stores the room's admin code, id and name in UserUtils, where
            // submitMeeting reads the admin code and id back.
            adapter.setOnItemClickListener(new OnItemClickListener<MeetingHome>() {
                public void onItemClick(RecyclerViewHolder rvh, MeetingHome data, int position) {
                    String admin = data.getMeetAdmin();
                    String phone = data.getMeetPhone();
                    String adminWithPhone = formatAdminWithPhone(admin, phone);
                    etMeetingHome.setText(data.getMeetName());
                    etMeetingControl.setText(adminWithPhone);
                    // These UserUtils values outlive the popup and are cleared in onDestroy.
                    UserUtils.setMeetingAdminCode(data.getMeetAdminCode());
                    UserUtils.setMeetId(data.getId());
                    UserUtils.setMeetName(data.getMeetName());
                    etMeetingReservation.setVisibility(View.VISIBLE);

                    String meetNumber = data.getMeetNumber();
                    et_meeting_capacity.setText(meetNumber == null ? " " : meetNumber);
                    rl_meeting_capacity.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                }
            });
            final BaseRecyclerAdapter mAdapter = adapter;
            // The room list is replaced in full by each answer, and the adapter is told to redraw.
            new MeetingRoomListRequest(MeetingInfoActivity.this.context).execute(new Action1<List<MeetingHome>>() {
                public void call(List<MeetingHome> data) {
                    roomList.clear();
                    roomList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else if (type == 3) {
            iv.setText("请选择会议性质");
            // Natures follow the same load-then-refresh pattern as rooms, using optionList, which
            // the cycle popup also reuses.
            optionList.clear();
            rcv.setLayoutManager(new LinearLayoutManager(MeetingInfoActivity.this, OrientationHelper.VERTICAL, false));
            final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(MeetingInfoActivity.this.context, optionList) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, String pp) {
                    TextView tv = (TextView) holder.getView(R.id.text);
                    tv.setText(pp);
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.adapter_select_text;
                }
            };
            rcv.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener<String>() {
                public void onItemClick(RecyclerViewHolder rvh, String data, int position) {
                    etMeetingNature.setText(data);
                    popupWindow.dismiss();
                }
            });
            final BaseRecyclerAdapter nAdapter = adapter;
            // A picked nature only fills the nature field; nothing else on the form depends on it.
            new MeetingNatureListRequest(MeetingInfoActivity.this.context).execute(new Action1<List<String>>() {
                public void call(List<String> data) {
                    optionList.clear();
                    optionList.addAll(data);
                    nAdapter.notifyDataSetChanged();
                }
            });
        } else if (type == 4) {
            iv.setText("请选择周期");
            // optionList is refilled with the three fixed cycle texts before the adapter is built,
            // so the list is complete on first draw.
            optionList.clear();
            for (int index = 0; index < cycleOptions.length; index++) {
                optionList.add(cycleOptions[index]);
            }
            rcv.setLayoutManager(new LinearLayoutManager(MeetingInfoActivity.this, OrientationHelper.VERTICAL, false));
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(MeetingInfoActivity.this.context, optionList) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, String pp) {
                    TextView tv = (TextView) holder.getView(R.id.text);
                    tv.setText(pp);
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.adapter_select_text;
                }
            };
            rcv.setAdapter(adapter);
            // The chosen cycle sets which time rows are visible: "否" shows only the one-off row,
            // "按周" the date and time rows plus the weekday row, and "按月" the date and time rows
            // plus the applied-day row. Values already picked in hidden rows are kept.
            adapter.setOnItemClickListener(new OnItemClickListener<String>() {
                public void onItemClick(RecyclerViewHolder rvh, String data, int position) {
                    etMeetingCyclical.setText(data);
                    if (data.equals("否")) {
                        rl_meeting_data.setVisibility(View.GONE);
                        rl_meeting_week.setVisibility(View.GONE);
                        meeting_time1.setVisibility(View.GONE);
                        rlMeetingMonth.setVisibility(View.GONE);
                        meeting_no_time1.setVisibility(View.VISIBLE);
                    } else if (data.equals("按周")) {
                        rl_meeting_data.setVisibility(View.VISIBLE);
                        rl_meeting_week.setVisibility(View.VISIBLE);
                        rlMeetingMonth.setVisibility(View.GONE);
                        meeting_no_time1.setVisibility(View.GONE);
                        meeting_time1.setVisibility(View.VISIBLE);
                    } else if (data.equals("按月")) {
                        rl_meeting_data.setVisibility(View.VISIBLE);
                        rl_meeting_week.setVisibility(View.GONE);
                        rlMeetingMonth.setVisibility(View.VISIBLE);
                        meeting_no_time1.setVisibility(View.GONE);
                        meeting_time1.setVisibility(View.VISIBLE);
                    }
                    popupWindow.dismiss();
                }
            });
        }
        // Taps are judged on release: an ACTION_UP outside the bounds of root_ll closes the popup,
        // while taps inside are consumed here so the popup stays open.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.root_ll);
                int height = layout.getBottom();
                int top = layout.getTop();
                int left = layout.getLeft();
                int right = layout.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A point counts as outside when it is above the top, below the bottom, or
                    // past either side of root_ll.
                    if (y > height || y < top || x < left || x > right) {
                        popupWindow.dismiss();
                        if (type == 1) {
                            confirmMonthDays();
                        }
                    }
                }
                return true;
            }
        });
        // Outside touch together with a background drawable lets the popup close on taps beyond
        // its window; it is centred relative to the window holding the month field.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popupWindow.showAtLocation(etMeetingStartTimeMonth, Gravity.CENTER, 0, 0);
    }

    /**
     * Maps an error code to its string resource and passes the text to TipDialog: 0 to 2 concern
     * the start value, 3 and 4 a missing start or end, 5 and 6 meeting start and end errors, 7 and
     * 8 start/end ordering. An unlisted code passes an empty message.
     */
    private void showErrorTip(int status) {
        String tipMessage = "";
        switch (status) {
            case 0:
                tipMessage = getString(R.string.tip_end_smaller_start);
                break;
            case 1:
                tipMessage = getString(R.string.tip_start_invalid);
                break;
            case 2:
                tipMessage = getString(R.string.tip_start_smaller_end);
                break;
            case 3:
                tipMessage = getString(R.string.tip_select_start_time);
                break;
            case 4:
                tipMessage = getString(R.string.tip_select_end_time);
                break;
            case 5:
                tipMessage = getString(R.string.tip_error_meeting_start);
                break;
            case 6:
                tipMessage = getString(R.string.tip_error_meeting_end);
                break;
            case 7:
                tipMessage = getString(R.string.tip_diff_meeting_start);
                break;
            case 8:
                tipMessage = getString(R.string.tip_diff_meeting_end);
                break;
        }
        new TipDialog(context, tipMessage);
    }

    //月选择确定
    public void confirmMonthDays() {
        // Copies the checked days into the month field as a comma list in day order, so checking
        // 15 and then 1 still gives "1,15". With nothing checked the field keeps its earlier text.
        StringBuffer buffer = new StringBuffer();
        Iterator<CheckBean> iterator = dayBeans.iterator();
        while (iterator.hasNext()) {
            CheckBean day = iterator.next();
            if (day.isCheck()) {
                buffer.append(day.getName()).append(",");
            }
        }
        // The length test alone guards against an empty selection; the substring then drops the
        // trailing comma.
        if (!buffer.equals("") && buffer.length() > 0) {
            String months = buffer.substring(0, buffer.length() - 1);
            etMeetingStartTimeMonth.setText(months);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_info;
    }

    /**
     * Entry point called by BaseActivity. It allocates the lists, builds the check models, then
     * configures the screen for the mode in the "type" extra.
     */
    @Override
    protected void init() {
        // The lists are created before initWeekAndDayViews because that method fills dayBeans and
        // weekBeans.
        dayBeans = new ArrayList<>();
        roomList = new ArrayList<>();
        optionList = new ArrayList<>();
        weekBeans = new ArrayList<>();
        initWeekAndDayViews();
        // Mode values: 2 detail, 3 edit, 4 detail without the llAgree area, anything else (default
        // 1) apply.
        pageType = getIntent().getIntExtra("type", 1);
        // Mode 2 only calls showDetailMode, which reads the meeting from the "meeting" extra
        // itself.
        if (pageType == 2) {
            showDetailMode();
        } else if (pageType == 3) {
            rl_check_notice.setVisibility(View.GONE);
            // Edit mode copies the saved meeting's notice, sign-in and room settings into
            // UserUtils first, because submitMeeting reads these values from there and not from
            // the meeting.
            editingMeeting = (MeetingBean) getIntent().getSerializableExtra("meeting");
            tv_title.setText("会议修改");
            btApplication.setText("修改");
            // Only a stored "1" turns a flag on; any other value leaves the current UserUtils
            // value in place.
            if (editingMeeting.getMeetingSchedule() != null) {
                if (editingMeeting.getMeetingSchedule().equals("1")) {
                    UserUtils.setMeetingSchedule(true);
                }
            }
            if (editingMeeting.getMeetingNotice() != null) {
                if (editingMeeting.getMeetingNotice().equals("1")) {
                    UserUtils.setMeetingNotice(true);
                }
            }

            // Saved numbers are turned back into the text form submitMeeting parses: 30 becomes
            // "30分钟".
            if (editingMeeting.getSignBeforeTime() != 0) {
                UserUtils.setSignBeforeTime(editingMeeting.getSignBeforeTime() + "分钟");
            }
            // Notice hours of 24 or more become whole days by integer division, so 48 becomes "2天"
            // and 5 becomes "5小时"; zero sets nothing.
            if (editingMeeting.getMeetingNoticehour() != 0) {
                if (editingMeeting.getMeetingNoticehour() >= 24) {
                    UserUtils.setNoticeTime((editingMeeting.getMeetingNoticehour() / 24) + "天");
                } else {
                    UserUtils.setNoticeTime(editingMeeting.getMeetingNoticehour() + "小时");
                }
            }
            if (editingMeeting.getMeetingAdminCode() != null) {
                UserUtils.setMeetingAdminCode(editingMeeting.getMeetingAdminCode());
            }
            // A null room id becomes an empty string.
            UserUtils.setMeetId(editingMeeting.getMeetId() == null ? "" : editingMeeting.getMeetId());
            showApplyMode();
            fillBaseFields(editingMeeting);
            etMeetingReservation.setVisibility(View.VISIBLE);
            MeetingBean.MeetingAttendanceBean meetingAttendanceBean = editingMeeting.getMeetingAttendanceBean();
            // Attendance is rebuilt into the same three-key JSON that MeetingOtherActivity
            // receives and submitMeeting parses, so an unchanged edit resubmits the same people.
            if (meetingAttendanceBean != null && !meetingAttendanceBean.equals("")) {
                LinkedHashMap<String, ArrayList<Child2>> tmpMap = new LinkedHashMap<>();
                tmpMap.put("inner", meetingAttendanceBean.getInner());
                tmpMap.put("outer", meetingAttendanceBean.getOuter());
                tmpMap.put("show", meetingAttendanceBean.getShow());
                attendanceJson = JsonUtils.toJson(tmpMap);
            }
            // 修改界面初始化
            if (editingMeeting.getMeetingPeriodicity().equals("no")) {
                // One-off times fill both the views and the fields the start and end pickers check
                // against, so the next pick is validated against the saved range.
                et_meeting_no_start_time.setText(editingMeeting.getMeetingStarttime());
                et_meeting_no_end_time.setText(editingMeeting.getMeetingEndtime());
                noCycleStartTime = editingMeeting.getMeetingStarttime();
                noCycleEndTime = editingMeeting.getMeetingEndtime();
                etMeetingCyclical.setText(cycleOptions[0]);
            } else if (editingMeeting.getMeetingPeriodicity().equals("month")) {
                // Monthly edits select "按月" and show the same rows the cycle popup shows for that
                // choice.
                etMeetingCyclical.setText(cycleOptions[2]);
                rl_meeting_data.setVisibility(View.VISIBLE);
                rl_meeting_week.setVisibility(View.GONE);
                rlMeetingMonth.setVisibility(View.VISIBLE);
                meeting_no_time1.setVisibility(View.GONE);
                meeting_time1.setVisibility(View.VISIBLE);

                // The saved range is split into date and time parts, as in detail mode, and stored
                // in the picker fields so later picks are checked against it.
                if (editingMeeting.getMeetingStarttime() != null && editingMeeting.getMeetingEndtime() != null && !editingMeeting.getMeetingStarttime().equals("") && !editingMeeting.getMeetingEndtime().equals("")) {
                    SimpleDateFormat dateFormatOriginal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat dateFormatTarget = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    try {
                        Date start = dateFormatOriginal.parse(editingMeeting.getMeetingStarttime());
                        Date end = dateFormatOriginal.parse(editingMeeting.getMeetingEndtime());
                        String s = dateFormatTarget.format(start);
                        String e = dateFormatTarget.format(end);
                        // With "yyyy-MM-dd HH:mm", indexes 0 to 9 give the date and index 11
                        // onward gives "HH:mm".
                        periodicStartDate = s.substring(0, 10);
                        periodicEndDate = e.substring(0, 10);
                        startDateTime = s.substring(11);
                        endDateTime = e.substring(11);
                        etMeetingStartTimeData.setText(periodicStartDate);
                        etMeetingEndTimeData.setText(periodicEndDate);
                        etMeetingStartTime.setText(startDateTime);
                        etMeetingEndTime.setText(endDateTime);
                    } catch (Exception ec) {
                        ec.printStackTrace();
                    }
                }
                tvMeetingMonth.setText("申请日期:");
                etMeetingStartTimeMonth.setText(editingMeeting.getMeetingApplyweek() == null ? " " : editingMeeting.getMeetingApplyweek());
                // dayBeans is rebuilt so the grid opens with the saved days checked; matching is
                // numeric, so a saved "5" checks day 5.
                if (editingMeeting.getMeetingApplyweek() != null && !editingMeeting.getMeetingApplyweek().equals("")) {
                    String[] days = editingMeeting.getMeetingApplyweek().split(",");
                    dayBeans.clear();

                    for (int index = 0; index < dayNumbers.length; ++index) {
                        // Each of the 31 days is compared against every saved entry; a saved entry
                        // that is not a number makes parseInt throw.
                        CheckBean day = new CheckBean(Integer.parseInt(dayNumbers[index]));
                        // 遍历已选则的日期
                        for (int j = 0; j < days.length; ++j) {
                            if (Integer.parseInt(dayNumbers[index]) == Integer.parseInt(days[j])) {
                                day.setCheck(true);
                            }
                        }
                        dayBeans.add(day);
                    }
                }
            } else if (editingMeeting.getMeetingPeriodicity().equals("week")) {
                // Weekly edits select "按周", show the weekday row, and split the saved range into
                // dates and times the same way as the monthly branch.
                rl_meeting_data.setVisibility(View.VISIBLE);
                rl_meeting_week.setVisibility(View.VISIBLE);
                rlMeetingMonth.setVisibility(View.GONE);
                meeting_no_time1.setVisibility(View.GONE);
                meeting_time1.setVisibility(View.VISIBLE);
                etMeetingCyclical.setText(cycleOptions[1]);
                if (editingMeeting.getMeetingStarttime() != null && editingMeeting.getMeetingEndtime() != null && !editingMeeting.getMeetingStarttime().equals("") && !editingMeeting.getMeetingEndtime().equals("")) {
                    SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat sdFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    try {
                        Date start = sdFormat.parse(editingMeeting.getMeetingStarttime());
                        Date end = sdFormat.parse(editingMeeting.getMeetingEndtime());
                        String s = sdFormat1.format(start);
                        String e = sdFormat1.format(end);
                        periodicStartDate = s.substring(0, 10);
                        periodicEndDate = e.substring(0, 10);
                        startDateTime = s.substring(11);
                        endDateTime = e.substring(11);
                        etMeetingStartTimeData.setText(periodicStartDate);
                        etMeetingEndTimeData.setText(periodicEndDate);
                        etMeetingStartTime.setText(startDateTime);
                        etMeetingEndTime.setText(endDateTime);
                    } catch (Exception ec) {
                        ec.printStackTrace();
                    }
                }
                tvMeetingMonth.setText("申请星期:");
                // Each saved weekday code checks both its bean and its box; unknown codes are
                // skipped, and 0 maps to box 7.
                if (editingMeeting.getMeetingApplyweek() != null && !editingMeeting.getMeetingApplyweek().equals("")) {
                    String[] days = editingMeeting.getMeetingApplyweek().split(",");
                    for (int index = 0; index < days.length; ++index) {
                        switch (days[index]) {
                            case "1":
                                week1Bean.setCheck(true);
                                ckMeetingWeek1.setChecked(true);
                                break;
                            case "2":
                                week2Bean.setCheck(true);
                                ckMeetingWeek2.setChecked(true);
                                break;
                            case "3":
                                week3Bean.setCheck(true);
                                ckMeetingWeek3.setChecked(true);
                                break;
                            case "4":
                                week4Bean.setCheck(true);
                                ckMeetingWeek4.setChecked(true);
                                break;
                            case "5":
                                week5Bean.setCheck(true);
                                ckMeetingWeek5.setChecked(true);
                                break;
                            case "6":
                                week6Bean.setCheck(true);
                                ckMeetingWeek6.setChecked(true);
                                break;
                            case "0":
                                week7Bean.setCheck(true);
                                ckMeetingWeek7.setChecked(true);
                                break;
                        }
                    }
                }
            }
        } else if (pageType == 4) {
            // Mode 4 is the detail view with the llAgree area and two divider views hidden
            // afterwards.
            showDetailMode();
            llAgree.setVisibility(View.GONE);
            view4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
        } else {
            // Apply mode: the notice bar is shown and a tips dialog is opened whose callback
            // closes the screen.
            tv_title.setText("会议申请");
            btApplication.setText("申请");
            rl_check_notice.setVisibility(View.VISIBLE);
            showApplyMode();
            ArrayList<String> list = new ArrayList<>();
            list.add(getString(R.string.meeting_apply_tip_1));
            list.add(getString(R.string.meeting_apply_tip_2));
            list.add(getString(R.string.meeting_apply_tip_3));
            list.add(getString(R.string.meeting_apply_tip_4));
            list.add(getString(R.string.meeting_apply_tip_5));
            list.add(getString(R.string.meeting_apply_tip_6));
            list.add(getString(R.string.meeting_apply_tip_7));
            list.add(getString(R.string.meeting_apply_tip_8));
            list.add(getString(R.string.meeting_apply_tip_9));
            // The dialog receives the nine tip strings in order; its action finishes this
            // activity.
            new DialogMeetingTipsUtils(context, list, new Action0() {
                @Override
                public void call() {
                    finish();
                }
            });
        }
    }

    /**
     * Receives the attendance chosen in MeetingOtherActivity; 1110 matches the request code used
     * when that screen is started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another code or a non-OK result leave attendanceJson as it was.
        if (resultCode == RESULT_OK && requestCode == 1110)
            this.attendanceJson = data.getStringExtra("otherSetting");
    }

    /**
     * Resets every value this screen stores in UserUtils, so edit-mode seeding and room picks do
     * not remain in place after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Defaults after reset: notice on, schedule off, and empty room, admin, notice and sign-in
        // values.
        UserUtils.setMeetingNotice(true);
        UserUtils.setMeetingSchedule(false);
        UserUtils.setMeetingAdminCode("");
        UserUtils.setMeetId("");
        UserUtils.setNoticeTime("");
        UserUtils.setSignBeforeTime("");
        UserUtils.setMeetName("");
    }

    /**
     * Routes every tap on the form: back, the selection popups, reservation, other settings,
     * submit, audit, the date and time pickers and closing the notice bar.
     */
    @OnClick({R.id.iv_meeting_white, R.id.et_meeting_home, R.id.et_meeting_reservation, R.id.et_meeting_nature, R.id.et_meeting_cyclical, R.id.et_meeting_start_time_data, R.id.et_meeting_end_time_data, R.id.et_meeting_start_time, R.id.et_meeting_end_time, R.id.et_meeting_start_time_month, R.id.rl_meeting_other, R.id.bt_application, R.id.bt_meeting_rejuct, R.id.bt_meeting_pass, R.id.et_meeting_start_no_time, R.id.et_meeting_end_time1_time, R.id.iv_notice_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_meeting_white:
                finish();
                break;
            // 会议室选择
            case R.id.et_meeting_home:
                // Mode 2 blocks the room, nature, cycle and day popups, keeping that detail view
                // read-only.
                if (pageType != 2)
                    showSelectionPopup(2);
                break;
            // 会议性质
            case R.id.et_meeting_nature:
                if (pageType != 2)
                    showSelectionPopup(3);
                break;
            // The reservation screen gets the current room name through UserUtils rather than
            // through the intent.
            case R.id.et_meeting_reservation:
                UserUtils.setMeetName(etMeetingHome.getText().toString().trim());
                Intent intent = new Intent(context, ConferenceRoomReservationActivity.class);
                startActivity(intent);
                break;
            // 选择周期
            case R.id.et_meeting_cyclical:
                if (pageType != 2)
                    showSelectionPopup(4);
                break;
            // 周期会议的 起始日期
            case R.id.et_meeting_start_time_data:
                // Start date for weekly or monthly meetings. It must pass DateUtils.isValidDate
                // and the TimeRangeUtils check, and once an end date exists it must also be
                // strictly before it. Failures show tip 1 for an invalid date, 2 for a start not
                // before the end, and 0 for the range check.
                dateTimePicker.showDatePicker(null, context, new Action1<String>() {
                    @Override
                    public void call(String data) {
                        // With no end date yet, only validity and the range check apply, and the
                        // early return skips the end comparison.
                        if (periodicEndDate == null) {
                            if (isValidDateTime(data, 2)) {
                                if (TimeRangeUtils.isInRange(MeetingInfoActivity.this.context, data, 3)) {
                                    periodicStartDate = data;
                                    etMeetingStartTimeData.setText(data);
                                } else
                                    showErrorTip(0);
                            } else
                                showErrorTip(1);
                            return;
                        }
                        // An end date already exists, so a start equal to it is refused, e.g. the
                        // same day for both gives tip 2.
                        if (isValidDateTime(data, 2)) {
                            if (isTimeBefore(data, periodicEndDate, 3))
                                if (TimeRangeUtils.isInRange(MeetingInfoActivity.this.context, data, 3)) {
                                    periodicStartDate = data;
                                    etMeetingStartTimeData.setText(data);
                                } else
                                    showErrorTip(0);
                            else
                                showErrorTip(2);
                        } else
                            showErrorTip(1);
                    }
                });
                break;
            // 周期会议的 结束日期
            case R.id.et_meeting_end_time_data:
                // The end date needs a start date first (tip 3 otherwise) and must be strictly
                // after it (tip 7) and pass the range check (tip 6).
                if (periodicStartDate != null && !periodicStartDate.equals("")) {
                    dateTimePicker.showDatePicker(null, context, new Action1<String>() {
                        @Override
                        public void call(String data) {
                            // The end date is compared against the stored start, so changing the
                            // start later does not recheck an end already chosen.
                            if (isTimeBefore(periodicStartDate, data, 3))
                                if (TimeRangeUtils.isInRange(MeetingInfoActivity.this.context, data, 3)) {
                                    periodicEndDate = data;
                                    etMeetingEndTimeData.setText(data);
                                } else
                                    showErrorTip(6);
                            else showErrorTip(7);
                        }
                    });
                } else showErrorTip(3);
                break;
            // 周期会议的 起始时间
            case R.id.et_meeting_start_time:
                // Start time of day: accepted as is while no end time exists, otherwise it must be
                // strictly earlier, so with an end of "10:00" a start of "10:00" gives tip 5.
                dateTimePicker.showTimePicker(null, context, new Action1<String>() {
                    @Override
                    public void call(String data) {
                        // The first pick sets startDateTime, which the end-time picker needs
                        // before it will open.
                        if (endDateTime == null) {
                            startDateTime = data;
                            etMeetingStartTime.setText(data);
                        } else if (isTimeBefore(data, endDateTime, 2)) {
                            startDateTime = data;
                            etMeetingStartTime.setText(data);
                        } else
                            showErrorTip(5);
                    }
                });
                break;
            // 周期会议的 结束时间
            case R.id.et_meeting_end_time:
                // End time needs a start time (tip 4) and must be strictly later than it (tip 8),
                // e.g. start "09:00" and end "08:30" is refused.
                if (startDateTime != null && !startDateTime.equals("")) {
                    dateTimePicker.showTimePicker(null, context, new Action1<String>() {
                        @Override
                        public void call(String data) {
                            if (isTimeBefore(startDateTime, data, 2)) {
                                endDateTime = data;
                                etMeetingEndTime.setText(data);
                            } else
                                showErrorTip(8);
                        }
                    });
                } else showErrorTip(4);
                break;
            // 按月的申请日期
            case R.id.et_meeting_start_time_month:
                if (pageType != 2)
                    showSelectionPopup(1);
                break;
            // 其他设置
            case R.id.rl_meeting_other:
                // The current attendance JSON is handed over as "json", and the result comes back
                // through onActivityResult with the same request code.
                Intent otherStart = new Intent(context, MeetingOtherActivity.class);
                otherStart.putExtra("json", attendanceJson);
                startActivityForResult(otherStart, 1110);
                break;
            // 提交申请
            case R.id.bt_application:
                submitMeeting();
                break;
            // 不通过申请和通过申请
            case R.id.bt_meeting_pass:
                // Pass sends audit code 1 for the meeting's id; a "0" result closes the screen and
                // posts "Meeting_Refresh", and any other result, null included, shows a failure
                // toast.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // detailMeeting is set only by showDetailMode, so this request relies on the
                    // screen being in a detail mode.
                    new MeetingAuditRequest(context, detailMeeting.getId(), 1).execute(new Action1<String>() {
                        public void call(String result) {
                            if (result != null && result.equals("0")) {
                                ToastUtils.show("审核成功");
                                finish();
                                EventBus.getDefault().post(new MessageEvent("Meeting_Refresh"));
                            } else {
                                ToastUtils.show("操作失败");
                            }
                        }
                    });
                } else {
                    ToastUtils.show("请检查网络");
                }
                break;
            case R.id.bt_meeting_rejuct:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Reject sends audit code 2 and handles the result the same way as pass, with
                    // its own success text.
                    new MeetingAuditRequest(context, detailMeeting.getId(), 2).execute(new Action1<String>() {
                        public void call(String result) {
                            if (result != null && result.equals("0")) {
                                ToastUtils.show("操作成功");
                                finish();
                                EventBus.getDefault().post(new MessageEvent("Meeting_Refresh"));
                            } else {
                                ToastUtils.show("操作失败");
                            }
                        }
                    });
                } else {
                    ToastUtils.show("请检查网络");
                }
                break;
            // 非周期会议的 结束时间
            case R.id.et_meeting_end_time1_time:
                // The one-off end picker opens only after a start is chosen; otherwise tip 4 shows
                // and the picker stays closed.
                if (noCycleStartTime == null || noCycleStartTime.equals("")) {
                    showErrorTip(4);
                    return;
                }
                dateTimePicker.showDateTimePicker(null, context, new Action1<String>() {
                    @Override
                    public void call(String data) {
                        // A one-off end must be strictly after the start (tip 8) and pass the
                        // TimeRangeUtils check for type 4 (tip 6).
                        if (isTimeBefore(noCycleStartTime, data, 4)) {
                            if (TimeRangeUtils.isInRange(MeetingInfoActivity.this.context, data, 4)) {
                                noCycleEndTime = data;
                                et_meeting_no_end_time.setText(data);
                            } else
                                showErrorTip(6);
                        } else
                            showErrorTip(8);
                    }
                });
                break;
            // 非周期会议的 开始时间
            case R.id.et_meeting_start_no_time:
                // One-off start: it must be later than now (isValidDateTime type 3) and pass the
                // range check, and once an end exists it must also be strictly before it. Failures
                // show tip 1, 2 or 0 as for the periodic start date.
                dateTimePicker.showDateTimePicker(null, context, new Action1<String>() {
                    @Override
                    public void call(String data) {
                        // With no end chosen, the early return skips the ordering check against
                        // noCycleEndTime.
                        if (noCycleEndTime == null) {
                            if (isValidDateTime(data, 3)) {
                                if (TimeRangeUtils.isInRange(MeetingInfoActivity.this.context, data, 4)) {
                                    noCycleStartTime = data;
                                    et_meeting_no_start_time.setText(data);
                                } else
                                    showErrorTip(0);
                            } else
                                showErrorTip(1);
                            return;
                        }
                        // An end already exists, so a start equal to or after it gives tip 2 even
                        // when it is valid and in range.
                        if (isValidDateTime(data, 3)) {
                            if (isTimeBefore(data, noCycleEndTime, 4))
                                if (TimeRangeUtils.isInRange(MeetingInfoActivity.this.context, data, 4)) {
                                    noCycleStartTime = data;
                                    et_meeting_no_start_time.setText(data);
                                } else
                                    showErrorTip(0);
                            else
                                showErrorTip(2);
                        } else
                            showErrorTip(1);
                    }
                });
                break;
            // 关闭会议通知栏
            case R.id.iv_notice_close:
                // Hiding the notice bar only affects this screen's layout; no setting is stored.
                rl_check_notice.setVisibility(View.GONE);
                break;
        }
    }
}
