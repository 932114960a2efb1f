/*
 * Lets the user pick a follow-up visit date and time slot for a clinic visit and save it. initView
 * loads the time-slot list into noonList. loadAppointment, called with a clinic code, records that
 * code and fills the date, slot and label from any existing appointment. Choosing a date in the
 * picker dialog updates year, month and day, rereads the slot name and code from AppInit, and
 * rebuilds visitTime and the label. After confirmation, the save button sends visitTime, the slot,
 * the employee job number and the stored clinic code, so clinicCode stays empty unless
 * loadAppointment has run first.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFQueryDiagnoseAppoinRequestBean;
import com.hr.deanoffice.bean.XXCommonReturnCodeRequestBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.DataRequestTask;
import com.hr.deanoffice.ui.xsmodule.xfinternational.AppointmentQuery;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.ui.xsmodule.xfinternational.NoonListRequest;
import com.hr.deanoffice.utils.AppInit;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class RegisterSecondDiagnoseWSFragment extends BaseFragment {
    Calendar calendar = Calendar.getInstance();
    private int year = calendar.get(Calendar.YEAR); //获取当前年份
    /**
     * Picker state starts at today's date. month is kept 1-based, so it is converted to and from
     * Calendar's 0-based month at the picker.
     */
    private int month = calendar.get(Calendar.MONTH) + 1;//获取当前月份
    private int day = calendar.get(Calendar.DATE);//获取当前日期

    @BindView(R.id.tv)
    TextView tv;

    /**
     * Filled in place by loadNoonList and passed to the date dialog as its slot choices.
     */
    List<XXCommonReturnCodeRequestBean> noonList = new ArrayList<>();
    private Integer noonIndex = 0;
    private String noonName = "";
    private String noonCode = "";
    /**
     * Date string sent as startTime on save; set by loadAppointment or by formatDate after a
     * picker selection.
     */
    private String visitTime = "";
    /**
     * Empty until loadAppointment runs; sent unchanged on save.
     */
    private String clinicCode = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_register;
    }



    //格式化当前时间/日期内容，使之满足展示格式，同时返回要展示的日期内容
    private String formatDate() {
        // Month and day are zero-padded to two digits. A day past the month's end is clamped and
        // written back, so month 4 with day 31 gives year-04-30 and day becomes 30.
        String tempMonth = month < 10 ? "0" + month : "" + month;
        int daysInMonth = getDaysInMonth(year, month);
        String tempDay = "";
        if (day <= daysInMonth) {
            tempDay = day < 10 ? "0" + day : "" + day;
        } else {
            tempDay = daysInMonth + "";
            day = daysInMonth;
        }
        String dateStr = year + "-" + tempMonth + "-" + tempDay;

        return String.valueOf(dateStr);
    }

    //根据年 月 返回当月的天数
    private int getDaysInMonth(int year, int month) {
        // The day is set to 1 before rolling, so today's day of month cannot push the date into
        // the next month. Rolling back one day wraps within the same month to its last day, which
        // is 29 for February in a leap year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        int daysInMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return daysInMonth;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        loadNoonList();

    }

    @OnClick({R.id.bt_01,R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_01:
                // The picker gets month - 1 because it uses 0-based months, matching the month + 1
                // in the callback.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, 0, new DatePickerDialog.DatePickerListener() {
                    @Override
                    public void onDateSelected(DatePicker view, int year, int month, int dayOfMonth, Integer month_int) {
                        // Month and day without leading zeros still parse under yyyy-MM-dd. The
                        // parsed date is then reformatted to read back plain year, month and day
                        // integers.
                        String text = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = sdf.parse(text);
                            SimpleDateFormat format = new SimpleDateFormat("dd");
                            SimpleDateFormat format2 = new SimpleDateFormat("MM");
                            SimpleDateFormat format3 = new SimpleDateFormat("yyyy");
                            RegisterSecondDiagnoseWSFragment.this.year = Integer.valueOf(format3.format(date));
                            RegisterSecondDiagnoseWSFragment.this.month = Integer.valueOf(format2.format(date));
                            RegisterSecondDiagnoseWSFragment.this.day = Integer.valueOf(format.format(date));
                            // Slot name and code are reread from AppInit under xf_value and
                            // xf_code after each selection, replacing the values from
                            // loadAppointment.
                            noonName = AppInit.getInstance().getString("xf_value");
                            noonCode = AppInit.getInstance().getString("xf_code");
                            // formatDate also clamps day to the chosen month's length before
                            // visitTime is set.
                            visitTime = formatDate();
                            if(formatDate()==null&&noonName==null){
                                tv.setText("请选择复诊时间");
                            }else {
                                tv.setText(formatDate() + " " +noonName);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month - 1, day, true, 1, Integer.valueOf(noonIndex), noonList);
                datePickerDialog.show();
                break;
            case R.id.save_btn:
                new ConfirmDialog(activity, 1).setTitle("提示").setMessage("确认保存").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        // The request map is built only when the user confirms, so it carries the
                        // latest visitTime, slot and clinic code.
                        Map<String,Object> map = new  HashMap<>();
                        map.put("startTime",visitTime);
                        map.put("noonCode",noonCode);  // 出诊时段code
                        map.put("noonName",noonName);
                        map.put("jobNo",UserUtils.getEmpJobNo());
                        map.put("rowJson","");
                        map.put("clinicCode",clinicCode);
                        new DataRequestTask(activity, "8", map).request(new Action2<String, String>() {
                            @Override
                            public void call(String resCode, String resMsg) {
                                // The message is toasted only when resCode is present and resMsg
                                // is not empty; otherwise nothing is shown.
                                if(resCode != null && !resMsg.equals("")) {
                                    ToastUtils.show(resMsg);
                                    resCode.equals("2");
                                }
                            }
                        });

                    }
                });
                break;
            default:
                break;
        }
    }
    /**
     * Requests slots of type midday and replaces noonList's contents in place, keeping the same
     * list object that is passed to the date dialog; until the reply arrives the list is empty.
     */
    private void loadNoonList() {
        Map<String, Object> map = new HashMap<>();
        map.put("types", "midday");
        new NoonListRequest(activity,map).execute(new Action1<List<XXCommonReturnCodeRequestBean>>() {
            @Override
            public void call(List<XXCommonReturnCodeRequestBean> rst) {
                noonList.clear();
                noonList.addAll(rst);
            }
        });
    }


    /**
     * Stores clinicCode for the save request. An existing appointment is applied only when resCode
     * is "0" and data is present; any other reply leaves the current slot, date and label
     * unchanged.
     */
    public void loadAppointment(String clinicCode){
        this.clinicCode = clinicCode;
        Map<String,Object> map = new HashMap<>();
        map.put("clinicCode",clinicCode);

        new AppointmentQuery(activity,map).execute((XFQueryDiagnoseAppoinRequestBean data, String resCode) -> {
            // Skips UI updates when the activity is finishing by the time the reply arrives.
            if (activity.isFinishing()){
                return;
            }
            if (TextUtils.equals(resCode,"0")&& data!=null){
                noonCode = data.getVisitNoonCode();
                noonName = data.getVisitNoonName();
                visitTime = data.getVisitTime();
                // The prompt to choose a time appears only when both visitTime and noonName are
                // null.
                if(visitTime==null&&noonName==null){
                    tv.setText("请选择复诊时间");
                }else {
                    tv.setText(visitTime + " " +noonName);
                }
            }
        });
    }
}
