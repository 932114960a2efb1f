/*
 * Lets a user add or edit an inquiry schedule entry, either for a single date or for a weekday,
 * and sends it to the server. The mode comes from the launching intent. init builds the hour
 * lists, preloads picker data and, when editing, copies the passed schedule into the three label
 * rows. Each picker writes a visible label and a hidden field (scheduleDate or scheduleWeek,
 * scheduleTypeCodes, startTime and endTime); save checks the labels but sends the hidden fields.
 * Overlap checks run against scheduleList, which starts with the schedules passed in and grows
 * with each successful add, so several entries can be added in one visit.
 */
package com.hr.deanoffice.ui.inquiry_schedule.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.bean.InquiryStartModel;
import com.hr.deanoffice.bean.XSAddPatientTyPeBean;
import com.hr.deanoffice.net.request.InquiryScheduleUpdateTask;
import com.hr.deanoffice.net.request.InquiryStartListRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.fragment.ListConfig;
import com.hr.deanoffice.parent.base.fragment.ListDialog;
import com.hr.deanoffice.ui.chat.util.PairSelectCallback;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.inquiry_schedule.adapter.DialogSelectDateAdapter;
import com.hr.deanoffice.ui.inquiry_schedule.adapter.DialogSelectInquiryTypeAdapter;
import com.hr.deanoffice.ui.view.picker.dialog.OptionPickerDialog;
import com.hr.deanoffice.ui.view.picker.dialog.TimeRangePickerDialog;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xahealthrecord.DictionaryRequest;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 *  问诊排班的添加与修改
 */
public class InquiryScheduleAddActivity extends BaseActivity {
    // 操作类型，0-添加普通排班，1-修改普通排班 2-添加周循环排班， 3-修改周循环排班
    private int actionType;
    // 日期类型的排班列表数据
    private ArrayList<InquiryStartModel> startTimeList;
    // 问诊类型列表数据
    private ArrayList<XSAddPatientTyPeBean.MarryBean> inquiryTypeList;
    // 周循环列表数据
    private ArrayList<XSAddPatientTyPeBean.MarryBean> weekNameList;
    // 已经存在的排班列表数据
    private ArrayList<InquiryScheduleModel> scheduleList;
    // 开始时间数据
    private ArrayList<XSAddPatientTyPeBean.MarryBean> startHourList;
    // 结束时间事件数据
    private ArrayList<XSAddPatientTyPeBean.MarryBean> endHourList;
    /**
     * Index into the hour lists used when no stored time matches. In the order fillHourList
     * builds, index 8 is "08:00".
     */
    private int defaultPosition = 8;
    private DialogSelectDateAdapter dateAdapter;
    /**
     * Kept so the pick callback can close the dialog after a valid range. An invalid range leaves
     * the dialog open and shows a toast.
     */
    private TimeRangePickerDialog timeRangePicker;
    private DialogSelectInquiryTypeAdapter typeAdapter;

    // 传递过来的排班对象
    private InquiryScheduleModel scheduleModel;
    /**
     * Day value sent for daily schedules, taken from the chosen start item's daytime. The overlap
     * check also compares existing schedules' dates against it.
     */
    private String scheduleDate;
    /**
     * Week code sent for weekly schedules. It is set by the week picker in add mode, or from the
     * passed model in edit mode.
     */
    private String scheduleWeek;
    /**
     * Comma-joined codes of the chosen inquiry types; tvCenter2 holds the matching names joined by
     * "/".
     */
    private String scheduleTypeCodes;
    /**
     * Names of the chosen hour entries, such as "08:00". The time picker matches these names
     * against its list to preselect rows.
     */
    private String startTime;
    private String endTime;
    /**
     * Display name of the picked weekday, copied into tvCenter1.
     */
    private String weekName;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * setDeleteVisible toggles this icon and tvDelete against each other, depending on the mode.
     */
    @BindView(R.id.iv_right_1)
    ImageView ivRight1;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    /**
     * The three value labels: date or week, inquiry types, and time range. Save checks them in
     * that order and treats an empty label as not chosen.
     */
    @BindView(R.id.tv_center_1)
    TextView tvCenter1;
    @BindView(R.id.tv_center_2)
    TextView tvCenter2;
    @BindView(R.id.tv_center_3)
    TextView tvCenter3;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Drives the single-choice date dialog over startTimeList in a three-column grid. ListDialog
     * reads the adapter through getAdapter, so dateAdapter must be assigned before the dialog is
     * built, as showDateDialog does.
     */
    public ListConfig dateListConfig = new ListConfig() {

        @Override
        public RecyclerView.Adapter getAdapter() {
            return dateAdapter;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new GridLayoutManager(context, 3);
        }

        @Override
        public int getGravity() {
            return Gravity.CENTER;
        }

        @Override
        public boolean showConfirmButton() {
            return true;
        }

        @Override
        public void onItemClick(int position) {
            // Single choice, applied only in daily add mode. A tap toggles that item and clears
            // every other one, so tapping the selected date again leaves nothing selected.
            if (actionType == 0 && startTimeList != null && startTimeList.size() > 0) {
                InquiryStartModel item;
                for (int i = 0; i < startTimeList.size(); i++) {
                    item = startTimeList.get(i);
                    if (i == position) {
                        if (item != null) {
                            item.setSelect(!item.isSelect());
                        }
                    } else {
                        item.setSelect(false);
                    }
                }
                if (dateAdapter != null) {
                    dateAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onConfirm() {
            // If no item is selected, the label and scheduleDate stay unchanged.
            if (actionType == 0 && startTimeList != null && startTimeList.size() > 0) {
                InquiryStartModel item;
                for (int i = 0; i < startTimeList.size(); i++) {
                    item = startTimeList.get(i);
                    if (item != null && item.isSelect()) {
                        tvCenter1.setText(StringUtils.nullToEmpty(item.getWeekName()));
                        // A new date voids the chosen time range, because its overlap check was
                        // made against the old date, so the time label is cleared and must be
                        // picked again. Reselecting the same date keeps it.
                        if (!TextUtils.equals(scheduleDate, StringUtils.nullToEmpty(item.getDaytime()))) {
                            tvCenter3.setText("");
                        }
                        scheduleDate = StringUtils.nullToEmpty(item.getDaytime());
                    }
                }
            }
        }
    };

    /**
     * Drives the multiple-choice inquiry type dialog as a single-column list over inquiryTypeList.
     */
    public ListConfig typeListConfig = new ListConfig() {

        @Override
        public RecyclerView.Adapter getAdapter() {
            return typeAdapter;
        }

        @Override
        public RecyclerView.LayoutManager getLayoutManager() {
            return new LinearLayoutManager(context);
        }

        @Override
        public int getGravity() {
            return Gravity.CENTER;
        }

        @Override
        public boolean showConfirmButton() {
            return true;
        }

        @Override
        public void onItemClick(int position) {
            if (inquiryTypeList != null && inquiryTypeList.size() > 0) {
                XSAddPatientTyPeBean.MarryBean item;
                for (int i = 0; i < inquiryTypeList.size(); i++) {
                    item = inquiryTypeList.get(i);
                    // Multiple choice: only the tapped item toggles and the others keep their
                    // state.
                    if (i == position) {
                        if (item != null) {
                            item.setSelect(!item.isSelect());
                        }
                    }
                }
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onConfirm() {
            if (inquiryTypeList != null && inquiryTypeList.size() > 0) {
                // Joins the selected names with "/" for the label and the codes with "," for the
                // request, then drops the trailing separator. For example, items X and Y with
                // codes 1 and 2 give "X/Y" and "1,2". With nothing selected both end up empty, so
                // save asks for a type again.
                StringBuffer buffer = new StringBuffer();
                StringBuffer ebuffer = new StringBuffer();
                XSAddPatientTyPeBean.MarryBean item;
                for (int i = 0; i < inquiryTypeList.size(); i++) {
                    item = inquiryTypeList.get(i);
                    if (item != null && item.isSelect()) {
                        buffer.append(StringUtils.nullToEmpty(item.getName()));
                        buffer.append("/");

                        ebuffer.append(StringUtils.nullToEmpty(item.getEncode()));
                        ebuffer.append(",");
                    }
                }
                if (buffer.length() > 0 && buffer.toString().endsWith("/")) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                if (ebuffer.length() > 0 && ebuffer.toString().endsWith(",")) {
                    ebuffer.deleteCharAt(ebuffer.length() - 1);
                }
                tvCenter2.setText(StringUtils.nullToEmpty(buffer.toString()));
                scheduleTypeCodes = ebuffer.toString();
            }
        }
    };

    /**
     * Appends 24 entries. Each entry's encode is the hour number that the pickers and the overlap
     * check compare, and its name is the time shown. Index 0 has encode "24" and name "23:59";
     * indexes 1 to 23 are "01:00" to "23:00", so there is no "00:00" entry. Called once per list,
     * so the start and end pickers hold separate objects.
     */
    private void fillHourList(ArrayList<XSAddPatientTyPeBean.MarryBean> list) {
        String hourStr;
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourStr = "0" + i;
            } else {
                hourStr = String.valueOf(i);
            }
            if (i == 0) {
                list.add(new XSAddPatientTyPeBean.MarryBean(false, "24", "23:59"));
            } else {
                list.add(new XSAddPatientTyPeBean.MarryBean(false, i + "", hourStr + ":00"));
            }
        }
    }

    // 提交每日排班
    private void submitDailySchedule() {
        // Builds the add request from the hidden fields, not the labels. The account fills both
        // createUser and emplCode, and hospitalId is fixed at "1".
        HashMap<String, Object> params = new HashMap<>();
        params.put("createUser", UserUtils.getAccount());
        params.put("emplCode", UserUtils.getAccount());
        params.put("emplName", UserUtils.getUserName());
        params.put("scheduleDate", scheduleDate);
        params.put("scheduleType", StringUtils.nullToEmpty(scheduleTypeCodes));
        params.put("scheduleStarttime", StringUtils.nullToEmpty(startTime));
        params.put("scheduleEndtime", StringUtils.nullToEmpty(endTime));
        params.put("hospitalId", "1");
        // The numeric argument selects the operation inside the task. This screen passes a
        // different value for each of add, edit and delete, in both daily and weekly modes.
        new InquiryScheduleUpdateTask(context, params, 1).execute(new Action2<String, String>() {
            @Override
            public void call(String s, String flag) {
                // The callback can arrive after the screen has closed, so it returns before
                // touching any views.
                if (context == null || context.isFinishing()) {
                    return;
                }
                // Only flag "0" counts as success. On any other flag the fields stay filled so the
                // user can retry.
                if (TextUtils.equals(flag, "0")) {
                    addScheduleAndReset();
                }
            }
        });
    }

    // 提交周执行排班
    private void submitWeeklySchedule() {
        // Same as the daily add, but sends scheduleWeek in place of scheduleDate.
        HashMap<String, Object> params = new HashMap<>();
        params.put("createUser", UserUtils.getAccount());
        params.put("emplCode", UserUtils.getAccount());
        params.put("emplName", UserUtils.getUserName());
        params.put("scheduleWeek", scheduleWeek);
        params.put("scheduleType", StringUtils.nullToEmpty(scheduleTypeCodes));
        params.put("scheduleStarttime", StringUtils.nullToEmpty(startTime));
        params.put("scheduleEndtime", StringUtils.nullToEmpty(endTime));
        params.put("hospitalId", "1");
        new InquiryScheduleUpdateTask(context, params, 5).execute(new Action2<String, String>() {
            @Override
            public void call(String s, String flag) {
                if (context == null || context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(flag, "0")) {
                    addScheduleAndReset();
                }
            }
        });
    }

    // 将刚添加的排班数据添加到已经存在的排班列表数据中
    private void addScheduleAndReset() {
        // 封装已经添加的排班
        InquiryScheduleModel addModel = new InquiryScheduleModel();
        // Sets only the times, date and week: these are all the overlap check reads in add modes,
        // which are the only modes that reach this method.
        addModel.setScheduleStarttime(startTime);
        addModel.setScheduleEndtime(endTime);
        addModel.setScheduleDate(scheduleDate);
        addModel.setScheduleWeek(scheduleWeek);
        // Adding the entry here makes later picks in the same visit conflict with the entry just
        // saved.
        scheduleList.add(addModel);

        // 清除状态
        if (actionType == 0 || actionType == 2) {
            // Add modes also clear the date or week label, so the next entry starts from scratch.
            tvCenter1.setText("");
            tvCenter2.setText("");
            tvCenter3.setText("");
        } else if (actionType == 1 || actionType == 3) {
            tvCenter2.setText("");
            tvCenter3.setText("");
        }
        // Only scheduleDate and scheduleTypeCodes are reset. scheduleWeek, startTime and endTime
        // keep their values, and the old times preselect the time picker next time.
        scheduleDate = "";
        scheduleTypeCodes = "";
    }

    // 检查时间段是否空闲，是否可以添加
    private boolean isTimeSlotFree(XSAddPatientTyPeBean.MarryBean startModel, XSAddPatientTyPeBean.MarryBean endModel) {
        // Returns false when the chosen range overlaps a known schedule on the same date or
        // weekday. In edit modes the schedule being edited is skipped by id, so its own old times
        // do not clash with it. Ranges that only touch at an end are free: an existing 08:00-10:00
        // gives 8 and 10, so a pick of 10 to 12 passes (10 < 10 fails) while 9 to 11 clashes. Any
        // exception, such as a non-numeric encode, leaves isFree true.
        boolean isFree = true;
        try {
            if (scheduleList != null && scheduleList.size() > 0) {
                InquiryScheduleModel item;
                for (int i = 0; i < scheduleList.size(); i++) {
                    item = scheduleList.get(i);
                    if ((actionType == 1 || actionType == 3) && scheduleModel != null && TextUtils.equals(item.getId(), scheduleModel.getId())) {
                        continue;
                    }
                    if (item == null) {
                        continue;
                    }
                    String itemScheduleDate = item.getScheduleDate();
                    String itemScheduleWeek = item.getScheduleWeek();
                    // An entry matches when its non-empty date equals scheduleDate or its
                    // non-empty week equals scheduleWeek. Empty stored values never match.
                    if ((!TextUtils.isEmpty(itemScheduleDate) && TextUtils.equals(itemScheduleDate, scheduleDate))
                            || (!TextUtils.isEmpty(itemScheduleWeek) && TextUtils.equals(itemScheduleWeek, scheduleWeek))) {
                        String startTimeStr = item.getScheduleStarttime();
                        String endTimeStr = item.getScheduleEndtime();
                        if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
                            int startHour = parseHour(startTimeStr);
                            // A stored end of "23:59" parses to 23, while the picker entry with
                            // that name has encode 24.
                            int endHour = parseHour(endTimeStr);
                            // Picker encodes are whole hours from 1 to 24, so the comparison below
                            // is in hours on both sides.
                            Integer userStart = Integer.valueOf(startModel.getEncode());
                            Integer userEnd = Integer.valueOf(endModel.getEncode());
                            // 检查时间段是否重叠
                            if (userStart < endHour && userEnd > startHour) {
                                isFree = false;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        return isFree;
    }

    // 确认删除
    private void confirmDelete() {
        // Acts only when a schedule was passed and the mode is 1 or 3. Both modes show the same
        // confirmation texts and differ only in the task operation; a "0" flag closes the screen
        // with RESULT_OK.
        if (scheduleModel != null) {
            if (actionType == 1) {
                new ConfirmDialog(context, 1)
                        .setTitle(getString(R.string.whether_to_delete_the_current_ordinary_schedule))
                        .setMessage(getString(R.string.delete_the_current_ordinary_schedule))
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("account", UserUtils.getAccount());
                                params.put("id", StringUtils.nullToEmpty(scheduleModel.getId()));
                                new InquiryScheduleUpdateTask(context, params, 2).execute(new Action2<String, String>() {
                                    @Override
                                    public void call(String s, String flag) {
                                        if (context == null || context.isFinishing()) {
                                            return;
                                        }
                                        if (TextUtils.equals(flag, "0")) {
                                            finishWithResult();
                                        }
                                    }
                                });
                            }
                        });
            } else if (actionType == 3) {
                new ConfirmDialog(context, 1)
                        .setTitle(getString(R.string.whether_to_delete_the_current_ordinary_schedule))
                        .setMessage(getString(R.string.delete_the_current_ordinary_schedule))
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("account", UserUtils.getAccount());
                                params.put("id", StringUtils.nullToEmpty(scheduleModel.getId()));
                                new InquiryScheduleUpdateTask(context, params, 6).execute(new Action2<String, String>() {
                                    @Override
                                    public void call(String s, String flag) {
                                        if (context == null || context.isFinishing()) {
                                            return;
                                        }
                                        if (TextUtils.equals(flag, "0")) {
                                            finishWithResult();
                                        }
                                    }
                                });
                            }
                        });
            }
        }
    }

    // 关闭会返回结果
    private void finishWithResult() {
        // Every exit path reports RESULT_OK: the back arrow, system back, a successful edit and a
        // successful delete.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reads the hour part of a time: "08:00" gives 8 and "9" gives 9. Empty, null or unparsable
     * text gives 0.
     */
    private int parseHour(String hour) {
        int result = 0;
        try {
            if (!TextUtils.isEmpty(hour)) {
                if (hour.contains(":")) {
                    result = Integer.valueOf(hour.split(":")[0]);
                } else {
                    result = Integer.valueOf(hour);
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    // 加载问诊类型数据
    private void loadInquiryTypes(final boolean isInit) {
        // Fetches inquiry types through the dictionary request. With isInit true it only fills
        // inquiryTypeList ahead of time. With false, the list was empty when the user tapped the
        // row, so the dialog opens once the data arrives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("types", "inqueryType");
        new DictionaryRequest(context, params).execute(new Action2<XSAddPatientTyPeBean, String>() {
            @Override
            public void call(XSAddPatientTyPeBean data, String flag) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(flag, "0") && data != null) {
                    List<XSAddPatientTyPeBean.MarryBean> list = data.getInqueryType();
                    // The list is replaced rather than merged, so repeated loads do not duplicate
                    // entries.
                    inquiryTypeList.clear();
                    inquiryTypeList.addAll(list);
                    if (!isInit) {
                        showInquiryTypeDialog();
                    }
                }
            }
        });
    }

    // 加载周时间数据
    private void loadStartTimes(final boolean isInit) {
        // Fetches the selectable days for daily mode, with "number" set to "2". isInit works as in
        // loadInquiryTypes: the date dialog opens only when a tap triggered the load.
        HashMap<String, Object> params = new HashMap<>();
        params.put("number", "2");
        new InquiryStartListRequest(context, params).execute(new Action2<ArrayList<InquiryStartModel>, String>() {
            @Override
            public void call(ArrayList<InquiryStartModel> list, String flag) {
                if (context == null || context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(flag, "0")) {
                    startTimeList.clear();
                    startTimeList.addAll(list);
                    if (!isInit) {
                        showDateDialog();
                    }
                }
            }
        });
    }

    // 加载周循环数据
    private void loadWeekNames(final boolean isInit) {
        // Fetches weekday names. When a tap triggered the load, the picker opens at position 3,
        // the same default showDateOrWeekPicker uses when no week matches.
        HashMap<String, Object> param = new HashMap<>();
        param.put("types", "weekName");
        new DictionaryRequest(context, param).execute(new Action2<XSAddPatientTyPeBean, String>() {
            @Override
            public void call(XSAddPatientTyPeBean data, String flag) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(flag, "0") && data != null) {
                    List<XSAddPatientTyPeBean.MarryBean> list = data.getWeekName();
                    weekNameList.clear();
                    weekNameList.addAll(list);
                    if (!isInit) {
                        showWeekNamePicker(3);
                    }
                }
            }
        });
    }

    // 修改每日排班
    private void updateDailySchedule() {
        // Sends the edited types and times together with the schedule id; the date is not sent,
        // because edit mode offers no date picker. scheduleModel is non-null here: without it
        // tvCenter1 stays empty and save stops at the first check.
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", UserUtils.getAccount());
        params.put("scheduleType", StringUtils.nullToEmpty(scheduleTypeCodes));
        params.put("scheduleStarttime", StringUtils.nullToEmpty(startTime));
        params.put("scheduleEndtime", StringUtils.nullToEmpty(endTime));
        params.put("id", StringUtils.nullToEmpty(scheduleModel.getId()));
        new InquiryScheduleUpdateTask(context, params, 3).execute(new Action2<String, String>() {
            @Override
            public void call(String s, String flag) {
                if (context == null || context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(flag, "0")) {
                    finishWithResult();
                }
            }
        });
    }

    // 修改周执行排班
    private void updateWeeklySchedule() {
        // Weekly counterpart of updateDailySchedule; the week is not sent either.
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", UserUtils.getAccount());
        params.put("scheduleType", StringUtils.nullToEmpty(scheduleTypeCodes));
        params.put("scheduleStarttime", StringUtils.nullToEmpty(startTime));
        params.put("scheduleEndtime", StringUtils.nullToEmpty(endTime));
        params.put("id", StringUtils.nullToEmpty(scheduleModel.getId()));
        new InquiryScheduleUpdateTask(context, params, 7).execute(new Action2<String, String>() {
            @Override
            public void call(String s, String flag) {
                if (context == null || context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(flag, "0")) {
                    finishWithResult();
                }
            }
        });
    }

    /**
     * Validates the three labels in order (date or week, types, times) and shows a toast for the
     * first missing one. The labels, not the hidden fields, decide, so labels filled from the
     * passed model count as chosen. After confirmation it dispatches on actionType to add or
     * update.
     */
    private void onSaveClicked() {
        if (TextUtils.isEmpty(tvCenter1.getText().toString())) {
            ToastUtils.show(R.string.please_select_a_attendance_date);
            return;
        }
        if (TextUtils.isEmpty(tvCenter2.getText().toString())) {
            ToastUtils.show(R.string.please_select_an_inquiry_type);
            return;
        }
        if (TextUtils.isEmpty(tvCenter3.getText().toString())) {
            ToastUtils.show(R.string.please_select_a_start_end_time);
            return;
        }
        new ConfirmDialog(context, 1)
                .setTitle(getString(R.string.make_sure_you_add_the_current_schedule))
                .setMessage(getString(R.string.add_the_current_schedule))
                .onConfirm(new Action0() {
                    @Override
                    public void call() {
                        if (actionType == 0) {
                            submitDailySchedule();
                        } else if (actionType == 1) {
                            updateDailySchedule();
                        } else if (actionType == 2) {
                            submitWeeklySchedule();
                        } else if (actionType == 3) {
                            updateWeeklySchedule();
                        }
                    }
                });
    }

    /**
     * Requires a date or week first, because the overlap check compares against it. Preselects the
     * rows whose names equal startTime and endTime; any time with no match falls back to
     * defaultPosition, "08:00".
     */
    private void showTimeRangePicker() {
        if (TextUtils.isEmpty(tvCenter1.getText().toString())) {
            ToastUtils.show(getString(R.string.please_select_a_attendance_date));
            return;
        }
        if (startHourList != null && startHourList.size() > 0 && endHourList != null && endHourList.size() > 0) {
            int startSelectPosition = defaultPosition;
            int endSelectPosition = defaultPosition;
            XSAddPatientTyPeBean.MarryBean item;
            for (int i = 0; i < startHourList.size(); i++) {
                item = startHourList.get(i);
                if (item != null && TextUtils.equals(item.getName(), startTime)) {
                    startSelectPosition = i;
                    break;
                }
            }
            for (int i = 0; i < endHourList.size(); i++) {
                item = endHourList.get(i);
                if (item != null && TextUtils.equals(item.getName(), endTime)) {
                    endSelectPosition = i;
                    break;
                }
            }
            timeRangePicker = new TimeRangePickerDialog(context, startHourList, startSelectPosition, endHourList, endSelectPosition,
                    new PairSelectCallback<XSAddPatientTyPeBean.MarryBean, XSAddPatientTyPeBean.MarryBean>() {
                        @Override
                        public void onSelected(XSAddPatientTyPeBean.MarryBean startItem, XSAddPatientTyPeBean.MarryBean endItem) {
                            // Accepts a range only if the end encode exceeds the start encode and
                            // isTimeSlotFree agrees. For example, 08:00 to 10:00 gives 10 > 8 and
                            // goes on to the overlap check, while 10:00 to 08:00 is rejected. Only
                            // an accepted range updates the fields and closes the dialog.
                            String fstr = startItem.getEncode();
                            int sslong = Integer.valueOf(endItem.getEncode());
                            int fslong = Integer.valueOf(fstr);
                            if (sslong > fslong) {
                                if (isTimeSlotFree(startItem, endItem)) {
                                    startTime = StringUtils.nullToEmpty(startItem.getName());
                                    endTime = StringUtils.nullToEmpty(endItem.getName());
                                    tvCenter3.setText(StringUtils.nullToEmpty(startTime) + "-" + StringUtils.nullToEmpty(endTime));
                                    if (timeRangePicker != null) {
                                        timeRangePicker.close();
                                    }
                                } else {
                                    ToastUtils.show(R.string.there_is_an_established_start_end_time_that_conflicts_with_the_current_date_period);
                                }
                            } else {
                                ToastUtils.show(R.string.the_end_time_cannot_be_less_than_or_equal_to_the_start_time);
                            }
                        }
                    }).show(getString(R.string.select_the_start_end_time_range));
        }
    }

    /**
     * Before showing the dialog, marks each type selected when its code occurs in
     * scheduleTypeCodes, so the dialog shows the last confirmed choice and drops unconfirmed taps.
     * If the list is empty, it loads first and the load callback opens the dialog.
     */
    private void showInquiryTypePicker() {
        if (inquiryTypeList != null && inquiryTypeList.size() > 0) {
            XSAddPatientTyPeBean.MarryBean item;
            for (int i = 0; i < inquiryTypeList.size(); i++) {
                item = inquiryTypeList.get(i);
                if (item != null) {
                    if (!TextUtils.isEmpty(scheduleTypeCodes) && scheduleTypeCodes.contains(StringUtils.nullToEmpty(item.getEncode()))) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
            }
            showInquiryTypeDialog();
        } else {
            loadInquiryTypes(false);
        }
    }

    /**
     * Builds a new adapter over the shared list each time, before the dialog reads it through
     * typeListConfig.getAdapter.
     */
    private void showInquiryTypeDialog() {
        typeAdapter = new DialogSelectInquiryTypeAdapter(context, inquiryTypeList, typeListConfig);
        new ListDialog(context, typeListConfig).show(getString(R.string.please_multi_select_inquiry_type));
    }

    /**
     * Same pattern for the date grid over startTimeList.
     */
    private void showDateDialog() {
        dateAdapter = new DialogSelectDateAdapter(context, startTimeList, dateListConfig);
        new ListDialog(context, dateListConfig).show(getString(R.string.select_a_attendance_date));
    }

    /**
     * Acts only in add modes 0 and 2; in edit modes the date or week taken from the passed
     * schedule stays fixed. Daily mode marks the item whose daytime equals scheduleDate. Weekly
     * mode opens the week picker at the matching index, or at 3 when none matches.
     */
    private void showDateOrWeekPicker() {
        if (actionType == 0) {
            if (startTimeList != null && startTimeList.size() > 0) {
                InquiryStartModel item;
                for (int i = 0; i < startTimeList.size(); i++) {
                    item = startTimeList.get(i);
                    if (item != null) {
                        if (TextUtils.equals(scheduleDate, item.getDaytime())) {
                            item.setSelect(true);
                        } else {
                            item.setSelect(false);
                        }
                    }
                }
                showDateDialog();
            } else {
                loadStartTimes(false);
            }
        } else if (actionType == 2) {
            if (weekNameList != null && weekNameList.size() > 0) {
                int selectPosition = 3;
                XSAddPatientTyPeBean.MarryBean item;
                for (int i = 0; i < weekNameList.size(); i++) {
                    item = weekNameList.get(i);
                    if (item != null && TextUtils.equals(item.getEncode(), scheduleWeek)) {
                        selectPosition = i;
                        break;
                    }
                }
                showWeekNamePicker(selectPosition);
            } else {
                loadWeekNames(false);
            }
        }
    }

    /**
     * The choice is applied only in weekly add mode; a null result leaves the fields unchanged.
     */
    private void showWeekNamePicker(int selectPosition) {
        new OptionPickerDialog(context, weekNameList, selectPosition, new ResultCallback<XSAddPatientTyPeBean.MarryBean>() {
            @Override
            public void onResult(XSAddPatientTyPeBean.MarryBean bean) {
                if (actionType == 2 && bean != null) {
                    weekName = StringUtils.nullToEmpty(bean.getName());
                    scheduleWeek = StringUtils.nullToEmpty(bean.getEncode());
                    tvCenter1.setText(StringUtils.nullToEmpty(weekName));
                }
            }
        }).show(getString(R.string.select_a_attendance_date));
    }

    /**
     * Sends the three row taps to their pickers, tv_save to validation and tv_delete to the delete
     * confirmation. The back arrow leaves with RESULT_OK.
     */
    @OnClick({R.id.iv_back, R.id.tv_left_1,
            R.id.tv_left_2, R.id.tv_left_3, R.id.tv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 关闭会返回结果
                finishWithResult();
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
            case R.id.tv_left_1:
                showDateOrWeekPicker();
                break;
            case R.id.tv_left_2:
                showInquiryTypePicker();
                break;
            case R.id.tv_left_3:
                showTimeRangePicker();
                break;
            case R.id.tv_save:
                onSaveClicked();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_schedule_add;
    }

    /**
     * Creates the lists first so that nothing reads a null list. Then reads the mode from
     * "intent_action_1" (default 0, daily add), the edited schedule from "chat_model" and the
     * known schedules for overlap checks from "intent_action_2". Add modes preload their date or
     * week source; edit modes fill the labels from the model. Inquiry types are preloaded in every
     * mode.
     */
    @Override
    protected void init() {
        startTimeList = new ArrayList<>();
        inquiryTypeList = new ArrayList<>();
        startHourList = new ArrayList<>();
        endHourList = new ArrayList<>();
        weekNameList = new ArrayList<>();
        scheduleList = new ArrayList<>();
        fillHourList(startHourList);
        fillHourList(endHourList);

        // UI配置
        rlResidentSelect.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            actionType = intent.getIntExtra("intent_action_1", 0);
            scheduleModel = (InquiryScheduleModel) intent.getSerializableExtra("chat_model");
            ArrayList<InquiryScheduleModel> temp = (ArrayList<InquiryScheduleModel>) intent.getSerializableExtra("intent_action_2");
            if (temp != null && temp.size() > 0) {
                scheduleList.addAll(temp);
            }
        }

        String title = "";
        if (actionType == 0) {
            title = getString(R.string.add_ordinary_schedule);
            setDeleteVisible(true);
            loadStartTimes(true);
        } else if (actionType == 1) {
            title = getString(R.string.modify_normal_schedule);
            setDeleteVisible(false);
            if (scheduleModel != null) {
                // In daily edit mode the label shows the model's parentId value, while
                // scheduleDate takes the model's scheduleDate.
                tvCenter1.setText(StringUtils.nullToEmpty(scheduleModel.getParentId()));
                scheduleDate = StringUtils.nullToEmpty(scheduleModel.getScheduleDate());
                fillFromModel();
            }
        } else if (actionType == 2) {
            title = getString(R.string.add_scheduling_on_a_weekly_basis);
            setDeleteVisible(true);
            loadWeekNames(true);
        } else if (actionType == 3) {
            title = getString(R.string.modify_schedule_on_a_weekly_basis);
            setDeleteVisible(false);
            if (scheduleModel != null) {
                tvCenter1.setText(StringUtils.nullToEmpty(scheduleModel.getScheduleWeekName()));
                scheduleWeek = StringUtils.nullToEmpty(scheduleModel.getScheduleWeek());
                fillFromModel();
            }
        }
        tvTitle.setText(StringUtils.nullToEmpty(title));
        loadInquiryTypes(true);
    }

    // 设置是否显示删除按钮
    private void setDeleteVisible(boolean isFormer) {
        // True, used by the add modes, shows the right icon and removes the delete text. False,
        // used by the edit modes, hides the icon but keeps its space, and shows delete.
        ivRight1.setVisibility(isFormer ? View.VISIBLE : View.INVISIBLE);
        tvDelete.setVisibility(isFormer ? View.GONE : View.VISIBLE);
    }

    // 填充读取的数据
    private void fillFromModel() {
        // Copies the model's type codes and times into the hidden fields, and its type names and
        // time range into the labels, so save can succeed without opening any picker. Needs a
        // non-null scheduleModel, which both callers check.
        scheduleTypeCodes = StringUtils.nullToEmpty(scheduleModel.getScheduleType());
        startTime = StringUtils.nullToEmpty(scheduleModel.getScheduleStarttime());
        endTime = StringUtils.nullToEmpty(scheduleModel.getScheduleEndtime());
        tvCenter2.setText(StringUtils.nullToEmpty(scheduleModel.getScheduleTypeName()));
        tvCenter3.setText(StringUtils.nullToEmpty(startTime) + "-" + StringUtils.nullToEmpty(endTime));
    }

    /**
     * System back reports RESULT_OK, like the back arrow.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
