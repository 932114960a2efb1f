/*
 * Shows a daily hospital statistics dashboard for one selected date, grouped into eight panels
 * that each hold a headline figure and four value/name pairs. The selected date lives in
 * selectedYear, selectedMonth (1-based) and selectedDay, which init sets to yesterday. The arrows
 * move it through shiftDate, and the date label opens a picker that overwrites it. After each
 * change, dateString turns the date into the text that loadData both shows and sends through
 * EverydayRequest, and refreshNextDayArrow decides whether the next-day arrow stays visible.
 * loadData's reply callback parses the JSON and fills every panel, hiding the loading overlay
 * whether parsing succeeds or fails.
 */
package com.hr.deanoffice.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.net.request.EverydayRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.DatePickerDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * <p>描述：日常情况</p>
 */

public class EverydaysituationActivity extends BaseActivity{

    //用于处理日期显示与更改
    private int selectedYear;
    /**
     * Held 1-based (1–12), unlike Calendar.MONTH, so every read from Calendar adds 1 and the
     * picker is handed this value minus 1.
     */
    private int selectedMonth;
    /**
     * Day of month; shiftDate can briefly push it to 0 or past the month's length before
     * normalising it.
     */
    private int selectedDay;
    /**
     * Shows the date as yyyy-MM-dd, and tapping it opens the date picker.
     */
    private TextView dateText; //控制日期变换
    /**门诊统计**/
    private TextView outpatientTotal;				 // 门诊合计
    /**
     * Each panel's four value fields take indices 0 to 3 of that panel's JSON array, so a reply
     * with fewer than four entries stops filling at the missing index.
     */
    private TextView outpatientValue1;				 // 第一个统计值
    private TextView outpatientName1;				 // 第一个统计名称
    private TextView outpatientValue2;				 // 第二个统计值
    private TextView outpatientName2;				 // 第二个统计名称
    private TextView outpatientValue3;				 // 第三个统计值
    private TextView outpatientName3;				 // 第三个统计名称
    private TextView outpatientValue4; 				 // 第四个统计值
    private TextView outpatientName4;				 // 第四个统计名称
    /**核酸检测统计**/
    private TextView examinationTotal;				 // 核酸检测合计
    private TextView examinationValue1;				// 第一个统计值
    private TextView examinationName1;				// 第一个统计名称
    private TextView examinationValue2;				 // 第二个统计值
    private TextView examinationName2;				 // 第二个统计名称
    private TextView examinationValue3;				 // 第三个统计值
    private TextView examinationName3;				 // 第三个统计名称
    private TextView examinationValue4;				// 第四个统计值
    private TextView examinationName4;				// 第四个统计名称
    /**住院统计**/
    private TextView inpatientTotal;				// 住院合计
    private TextView inpatientValue1;			// 第一个统计值
    private TextView inpatientName1;				// 第一个统计名称
    private TextView inpatientValue2;				// 第二个统计值
    private TextView inpatientName2;				// 第二个统计名称
    private TextView inpatientValue3;				// 第三个统计值
    private TextView inpatientName3;				 // 第三个统计名称
    private TextView inpatientValue4;				 // 第四个统计值
    private TextView inpatientName4;				 // 第四个统计名称
    /**手术统计**/
    private TextView operationTotal;				  // 手术合计
    private TextView operationValue1;				 // 第一个统计值
    private TextView operationName1;				 // 第一个统计名称
    private TextView operationValue2;				 // 第二个统计值
    private TextView operationName2;				// 第二个统计名称
    private TextView operationValue3;			// 第三个统计值
    private TextView operationName3;			 // 第三个统计名称
    private TextView operationValue4;				 // 第四个统计值
    private TextView operationName4;				// 第四个统计名称
    /**出院**/
    private TextView leaveTotal;				// 出院总计
    private TextView leaveValue1;				 // 第一个统计值
    private TextView leaveName1;				// 第一个统计名称
    private TextView leaveValue2;				 // 第二个统计值
    private TextView leaveName2;				 // 第二个统计名称
    private TextView leaveValue3;				 // 第三个统计值
    private TextView leaveName3;				 // 第三个统计名称
    private TextView leaveValue4;				// 第四个统计值
    private TextView leaveName4;				// 第四个统计名称
    /**入院**/
    private TextView hospitalTotal;				  // 入院总计
    private TextView hospitalValue1;				// 第一个统计值
    private TextView hospitalName1;				 // 第一个统计名称
    private TextView hospitalValue2;				// 第二个统计值
    private TextView hospitalName2;				// 第二个统计名称
    private TextView hospitalValue3;				 // 第三个统计值
    private TextView hospitalName3;				 // 第三个统计名称
    private TextView hospitalValue4;				 // 第四个统计值
    private TextView hospitalName4;				 // 第四个统计名称
    /**医疗费用**/
    private TextView costTotal;				// 医疗费用总和
    private TextView costValue1;					// 第一个统计值
    private TextView costName1;				// 第一个统计名称
    private TextView costValue2;				 // 第二个统计值
    private TextView costName2;				 // 第二个统计名称
    private TextView costValue3;			 // 第三个统计值
    private TextView costName3;				// 第三个统计名称
    private TextView costValue4;				// 第四个统计值
    private TextView costName4;				// 第四个统计名称
    /**药品比**/
    private TextView drugAverage;				// 药品比均值
    private TextView drugValue1;				 // 第一个统计值
    private TextView drugName1;				// 第一个统计名称
    private TextView drugValue2;				 // 第二个统计值
    private TextView drugName2;				 // 第二个统计名称
    private TextView drugValue3;				 // 第三个统计值
    private TextView drugName3;				 // 第三个统计名称
    private TextView drugValue4;				 // 第四个统计值
    private TextView drugName4;				  // 第四个统计名称
    /**
     * Shown or hidden only by refreshNextDayArrow, which runs after every date change.
     */
    private ImageView nextDayArrow;
    /**
     * Injected through the ButterKnife annotation rather than findViewById. It is shown when each
     * load starts and hidden on success, on parse failure and on network error.
     */
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;
    /**
     * Shows the network-error state. Tapping it reloads the selected date (see the listener at the
     * end of init).
     */
    private EmptyLayout emptyLayout;

    /**
     * Groups thousands and keeps no fraction digits, so 12345.6f is shown as "12,346".
     */
    DecimalFormat countFormat = new DecimalFormat("###,###,###");

    String[] tabTitles = {"全部", "门诊", "核酸", "住院","手术","收入","出院","入院","药比"};
    /**
     * Captured when the activity object is created; init reads today's year, month and day from
     * it.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    protected int getLayoutId() {
        // Layout that the base class inflates before init runs.
        return R.layout.activity_everyday_situation;
    }

    /**
     * 将当前日期前后移动 i 天
     */
    private void shiftDate(int i){
        // Adds i to the day, then normalises only when the day lands on 0, 29, 30, 31 or 32, so it
        // handles steps of ±1. For example, 2023-03-01 with i = -1 gives day 0, month 2, and 2023
        // % 4 != 0, so the result is 2023-02-28.
        selectedDay += i;
        switch (selectedDay){
            case 0:
                // Steps the month back first, so v is the new month; the branches below pick that
                // month's last day, with leap years decided only by year % 4.
                int v = --selectedMonth; //前一个月
                if(v == 1 || v == 3 || v == 5 || v == 7 || v == 8 || v == 10 || v == 12){
                    selectedDay = 31;
                }else if(v == 2){
                    if(selectedYear%4 == 0){
                        selectedDay = 29;
                    }else{
                        selectedDay = 28;
                    }
                }else{
                    // v is 0 only when January was stepped back, so 2024-01-01 minus one day
                    // becomes 2023-12-31.
                    if( v == 0){
                        selectedMonth = 12;
                        selectedYear--;
                        selectedDay = 31;
                    }else{
                        selectedDay = 30;
                    }
                }
                break;
            // Day 32 can only come from a 31-day month. For example, 2024-01-31 plus one gives
            // 2024-02-01, and from December the month reaches 13 and wraps, so 2024-12-31 becomes
            // 2025-01-01.
            case 32:
                //大月才有32的时候
                if(selectedMonth == 1 || selectedMonth == 3 || selectedMonth == 5 || selectedMonth == 7 || selectedMonth == 8 || selectedMonth == 10 || selectedMonth == 12){
                    selectedDay=1;
                    selectedMonth++; //下个月
                    if(selectedMonth == 13){
                        selectedMonth = 1;
                        selectedYear++;
                    }
                }
                break;
            // In a 30-day month, day 31 rolls over (2024-04-30 plus one gives 2024-05-01); in
            // other months 31 is kept as a valid day.
            case 31:
                if(selectedMonth == 4 || selectedMonth == 6 || selectedMonth == 9 || selectedMonth == 11){
                    selectedDay = 1;
                    selectedMonth++;
                }
                break;
            // Day 29 rolls over only for February in a year not divisible by 4, so 2023-02-28 plus
            // one gives 2023-03-01.
            case 29:
                //平年2月没有29日
                if(selectedYear%4 != 0&&selectedMonth == 2){
                    selectedDay = 1;
                    selectedMonth++;
                }
                break;
            // In a year divisible by 4, February rolls over at day 30, so 2024-02-29 plus one
            // gives 2024-03-01.
            case 30:
                //闰年2月没有30日
                if(selectedYear%4 == 0&&selectedMonth == 2){
                    selectedDay = 1;
                    selectedMonth++;
                }
                break;
        }

    }

    /**
     * Builds a reference date from a fresh Calendar: today, or yesterday when isBeforeDay is 1. It
     * then shows the next-day arrow if any component of the reference is greater than the matching
     * selected component.
     */
    public void refreshNextDayArrow(int isBeforeDay){
        int y,m,d;
        Calendar cal= Calendar.getInstance();
        y = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 matches the 1-based selectedMonth used in the
        // comparison below.
        m = cal.get(Calendar.MONTH)+1;
        d = cal.get(Calendar.DATE);
        if(isBeforeDay == 1){
            int v = --d; //前一天
            // Stepping back from the 1st of a month uses the same month-length rules as shiftDate.
            if(v == 0){
                //根据进入本界面的时候是否是某月第一天来计算
                v = --m;
                if(v == 1 || v == 3 || v == 5 || v == 7 || v == 8 || v == 10 || v == 12){
                    d = 31;
                }else if(v == 2){
                    if(y%4 == 0){
                        d = 29;
                    }else{
                        d = 28;
                    }
                }else{
                    // From January, the day before the 1st is 31 December of the previous year.
                    if( v == 0){
                        //跨年到上一年12月
                        d = 31;
                        m = 12;
                        y--;

                    }else{
                        d = 30;
                    }
                }
            }

        }
        // Compares year, month and day separately rather than as one date. For example, with a
        // reference of 2024-05-09, a selected 2024-05-09 hides the arrow and a selected 2024-05-08
        // shows it, because 9 > 8.
        if(y > selectedYear || m > selectedMonth || d > selectedDay){
            nextDayArrow.setVisibility(View.VISIBLE);
        }else{
            nextDayArrow.setVisibility(View.GONE);
        }


    }
    /**
     * 当前日期文本
     */
    private String dateString(){
        // Zero-pads month and day, so 2024, 3, 7 becomes "2024-03-07". This is the exact text both
        // shown in dateText and sent as the request date.
        String month = selectedMonth < 10 ? "0"+selectedMonth : ""+selectedMonth;
        String date = selectedDay < 10 ? "0"+selectedDay : ""+selectedDay;
        return String.valueOf(selectedYear+"-"+month + "-" + date);
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        // Opens the app's picker at the selected date; its month argument is 0-based, which is why
        // selectedMonth - 1 is passed.
        DatePickerDialog datePickerHelper = new DatePickerDialog(context, 0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is 0-based. The string is not padded (for example "2024-3-7"), and
                // SimpleDateFormat still parses single-digit numeric fields against MM and dd.
                String dateStr = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                try {
                    Date dateSelect = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
                    SimpleDateFormat fDay = new SimpleDateFormat("dd");
                    SimpleDateFormat fMonth = new SimpleDateFormat("MM");
                    SimpleDateFormat fYear = new SimpleDateFormat("yyyy");
                    if (selectedDay <= Integer.valueOf(fDay.format(dateSelect)) &&
                            selectedMonth <= Integer.valueOf(fMonth.format(dateSelect)) &&
                            selectedYear <= Integer.valueOf(fYear.format(dateSelect))) {
                        // 比较结果未被使用
                    }
                    // Formats the parsed date back into year, month and day text and converts each
                    // to an int, so "2024-3-7" sets 2024, 3 and 7. If the parse fails, the
                    // selected date stays unchanged and only the stack trace is printed.
                    selectedYear = Integer.valueOf(fYear.format(dateSelect));
                    selectedMonth = Integer.valueOf(fMonth.format(dateSelect));
                    selectedDay = Integer.valueOf(fDay.format(dateSelect));
                    // The arrow is refreshed before the reload, and loadData sets dateText itself,
                    // so the picker path needs no separate setText.
                    refreshNextDayArrow(1);
                    loadData(dateString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, selectedYear, selectedMonth-1, selectedDay, true);
        datePickerHelper.show();
    }

    private void loadData(final String date){
        // Shows the loading overlay and the requested date before the request goes out. Only a
        // later callback (error or reply) hides the overlay again.
        loadingLayout.setVisibility(View.VISIBLE);
        dateText.setText(date);
        new EverydayRequest(this, date) {
            @Override
            public void onError(RequestError error) {
                if (isDestroyed()) return;
                // A network failure leaves the panels with the previous date's figures and shows
                // the error state, whose click handler retries.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                loadingLayout.setVisibility(View.GONE);
            }
        }.execute(new Action1<String>() {
            @Override
            public void call(String s) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // Logs the raw reply at error level under a fixed tag.
                Log.e("******",s);
                try {
                    // For each panel, the reply is read as a total key ending in "hj" plus an
                    // array key. Each array is fetched with optString and re-parsed, which works
                    // whether the server sends a JSON array or a string holding one.
                    JSONObject response = new JSONObject(s);   //返回的数据
                    /**门诊 **/
                    String mzdata = response.optString("totalmzrc");
                    // A missing key yields an empty string from optString, and new JSONArray("")
                    // throws JSONException, which ends parsing in the catch below.
                    JSONArray mzdataJson = new JSONArray(mzdata);
                    // The total is parsed as a float and then grouped, so "1234" shows as
                    // "总计：1,234(人)". A missing or non-numeric value throws NumberFormatException.
                    outpatientTotal.setText("总计："+countFormat.format(Float.parseFloat(response.optString("totalmzrchj")))+"(人)");
                    outpatientValue1.setText(countFormat.format(Float.parseFloat(mzdataJson.getJSONObject(0).optString("value"))));
                    outpatientName1.setText(mzdataJson.getJSONObject(0).optString("name"));
                    outpatientValue2.setText(countFormat.format(Float.parseFloat(mzdataJson.getJSONObject(1).optString("value"))));
                    outpatientName2.setText(mzdataJson.getJSONObject(1).optString("name"));
                    outpatientValue3.setText(countFormat.format(Float.parseFloat(mzdataJson.getJSONObject(2).optString("value"))));
                    outpatientName3.setText(mzdataJson.getJSONObject(2).optString("name"));
                    outpatientValue4.setText(countFormat.format(Float.parseFloat(mzdataJson.getJSONObject(3).optString("value"))));
                    outpatientName4.setText(mzdataJson.getJSONObject(3).optString("name"));
                    /**核酸检测 **/
                    String hsjc = response.optString("totalHsjcrs");
                    JSONArray hsjcJson = new JSONArray(hsjc);
                    examinationTotal.setText("总计："+countFormat.format(Float.parseFloat(response.optString("totalHsjcrshj")))+"(人)");
                    examinationValue1.setText(countFormat.format(Float.parseFloat(hsjcJson.getJSONObject(0).optString("value"))));
                    // From this panel on, every name label is taken from the outpatient array
                    // mzdataJson, and only the values come from the panel's own array.
                    examinationName1.setText(mzdataJson.getJSONObject(0).optString("name"));
                    examinationValue2.setText(countFormat.format(Float.parseFloat(hsjcJson.getJSONObject(1).optString("value"))));
                    examinationName2.setText(mzdataJson.getJSONObject(1).optString("name"));
                    examinationValue3.setText(countFormat.format(Float.parseFloat(hsjcJson.getJSONObject(2).optString("value"))));
                    examinationName3.setText(mzdataJson.getJSONObject(2).optString("name"));
                    examinationValue4.setText(countFormat.format(Float.parseFloat(hsjcJson.getJSONObject(3).optString("value"))));
                    examinationName4.setText(mzdataJson.getJSONObject(3).optString("name"));
                    /**住院 **/
                    JSONObject inpatientJson = new JSONObject(s);
                    String inpatient = response.optString("totalinpatient");
                    JSONArray inpatientDataJson = new JSONArray(inpatient);
                    inpatientTotal.setText("总计："+countFormat.format(Float.parseFloat(inpatientJson.optString("totalinpatienthj")))+"(人)");
                    inpatientValue1.setText(countFormat.format(Float.parseFloat(inpatientDataJson.getJSONObject(0).optString("value"))));
                    inpatientName1.setText(mzdataJson.getJSONObject(0).optString("name"));
                    inpatientValue2.setText(countFormat.format(Float.parseFloat(inpatientDataJson.getJSONObject(1).optString("value"))));
                    inpatientName2.setText(mzdataJson.getJSONObject(1).optString("name"));
                    inpatientValue3.setText(countFormat.format(Float.parseFloat(inpatientDataJson.getJSONObject(2).optString("value"))));
                    inpatientName3.setText(mzdataJson.getJSONObject(2).optString("name"));
                    inpatientValue4.setText(countFormat.format(Float.parseFloat(inpatientDataJson.getJSONObject(3).optString("value"))));
                    inpatientName4.setText(mzdataJson.getJSONObject(3).optString("name"));
                    /**手术 **/
                    operationTotal.setText("总计："+countFormat.format(Float.parseFloat(response.optString("totaloperationhj")))+"(人)");
                    JSONArray operationJson = new JSONArray(response.optString("totaloperation"));
                    operationValue1.setText(countFormat.format(Float.parseFloat(operationJson.getJSONObject(0).optString("value"))));
                    operationName1.setText(mzdataJson.getJSONObject(0).optString("name"));
                    operationValue2.setText(countFormat.format(Float.parseFloat(operationJson.getJSONObject(1).optString("value"))));
                    operationName2.setText(mzdataJson.getJSONObject(1).optString("name"));
                    operationValue3.setText(countFormat.format(Float.parseFloat(operationJson.getJSONObject(2).optString("value"))));
                    operationName3.setText(mzdataJson.getJSONObject(2).optString("name"));
                    operationValue4.setText(countFormat.format(Float.parseFloat(operationJson.getJSONObject(3).optString("value"))));
                    operationName4.setText(mzdataJson.getJSONObject(3).optString("name"));
                    /**出院 **/
                    leaveTotal.setText("总计："+countFormat.format(Float.parseFloat(response.optString("totalleavehj")))+"(人)");
                    JSONArray leaveJson = new JSONArray(response.optString("totalleave"));
                    leaveValue1.setText(countFormat.format(Float.parseFloat(leaveJson.getJSONObject(0).optString("value"))));
                    leaveName1.setText(mzdataJson.getJSONObject(0).optString("name"));
                    leaveValue2.setText(countFormat.format(Float.parseFloat(leaveJson.getJSONObject(1).optString("value"))));
                    leaveName2.setText(mzdataJson.getJSONObject(1).optString("name"));
                    leaveValue3.setText(countFormat.format(Float.parseFloat(leaveJson.getJSONObject(2).optString("value"))));
                    leaveName3.setText(mzdataJson.getJSONObject(2).optString("name"));
                    leaveValue4.setText(countFormat.format(Float.parseFloat(leaveJson.getJSONObject(3).optString("value"))));
                    leaveName4.setText(mzdataJson.getJSONObject(3).optString("name"));
                    /**入院 **/
                    hospitalTotal.setText("总计："+countFormat.format(Float.parseFloat(response.optString("totalinHospitalhj")))+"(人)");
                    JSONArray hospitalJson = new JSONArray(response.optString("totalinHospital"));
                    hospitalValue1.setText(countFormat.format(Float.parseFloat(hospitalJson.getJSONObject(0).optString("value"))));
                    hospitalName1.setText(mzdataJson.getJSONObject(0).optString("name"));
                    hospitalValue2.setText(countFormat.format(Float.parseFloat(hospitalJson.getJSONObject(1).optString("value"))));
                    hospitalName2.setText(mzdataJson.getJSONObject(1).optString("name"));
                    hospitalValue3.setText(countFormat.format(Float.parseFloat(hospitalJson.getJSONObject(2).optString("value"))));
                    hospitalName3.setText(mzdataJson.getJSONObject(2).optString("name"));
                    hospitalValue4.setText(countFormat.format(Float.parseFloat(hospitalJson.getJSONObject(3).optString("value"))));
                    hospitalName4.setText(mzdataJson.getJSONObject(3).optString("name"));
                    /**医疗费用 **/
                    DecimalFormat countFormat1 = new DecimalFormat("###,###,###.##");
                    costTotal.setText("总计："+countFormat1.format(Float.parseFloat(response.optString("totalCosthj")))+"(万元)");
                    JSONArray costJson = new JSONArray(response.optString("totalCost"));
                    costValue1.setText(countFormat1.format(Float.parseFloat(costJson.getJSONObject(0).optString("value"))));
                    costName1.setText(mzdataJson.getJSONObject(0).optString("name"));
                    costValue2.setText(countFormat1.format(Float.parseFloat(costJson.getJSONObject(1).optString("value"))));
                    costName2.setText(mzdataJson.getJSONObject(1).optString("name"));
                    costValue3.setText(countFormat1.format(Float.parseFloat(costJson.getJSONObject(2).optString("value"))));
                    costName3.setText(mzdataJson.getJSONObject(2).optString("name"));
                    costValue4.setText(countFormat1.format(Float.parseFloat(costJson.getJSONObject(3).optString("value"))));
                    costName4.setText(mzdataJson.getJSONObject(3).optString("name"));
                    /**药品比 **/
                    drugAverage.setText("均比："+countFormat1.format(Float.parseFloat(response.optString("totaldrughj")))+"%");
                    JSONArray drugJson = new JSONArray(response.optString("totaldrug"));
                    drugValue1.setText(countFormat1.format(Float.parseFloat(drugJson.getJSONObject(0).optString("value"))));
                    drugName1.setText(mzdataJson.getJSONObject(0).optString("name"));
                    drugValue2.setText(countFormat1.format(Float.parseFloat(drugJson.getJSONObject(1).optString("value"))));
                    drugName2.setText(mzdataJson.getJSONObject(1).optString("name"));
                    drugValue3.setText(countFormat1.format(Float.parseFloat(drugJson.getJSONObject(2).optString("value"))));
                    drugName3.setText(mzdataJson.getJSONObject(2).optString("name"));
                    drugValue4.setText(countFormat1.format(Float.parseFloat(drugJson.getJSONObject(3).optString("value"))));
                    drugName4.setText(mzdataJson.getJSONObject(3).optString("name"));
                    // The loading overlay is hidden and the error state dismissed only after all
                    // eight panels are filled.
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.dismiss();
                } catch (JSONException | NumberFormatException e) {
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.dismiss();
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void init() {
        // Panel views are looked up by id one by one; the ids differ by a numeric suffix, with
        // none for the outpatient panel and 2 to 8 for the others in the order below.
        outpatientTotal = findViewById(R.id.id_everyday_total_tv);
        outpatientValue1 = findViewById(R.id.id_everyday_data1_tv);
        outpatientName1 = findViewById(R.id.id_everyday_name1_tv);
        outpatientValue2 = findViewById(R.id.id_everyday_data2_tv);
        outpatientName2 = findViewById(R.id.id_everyday_name2_tv);
        outpatientValue3 = findViewById(R.id.id_everyday_data3_tv);
        this.outpatientName3 = findViewById(R.id.id_everyday_name3_tv);
        outpatientValue4 = findViewById(R.id.id_everyday_data4_tv);
        outpatientName4 = findViewById(R.id.id_everyday_name4_tv);
        //核酸检测
        examinationTotal = findViewById(R.id.id_everyday_total_tv2);
        examinationValue1 = findViewById(R.id.id_everyday_data1_tv2);
        examinationName1 = findViewById(R.id.id_everyday_name1_tv2);
        examinationValue2 = findViewById(R.id.id_everyday_data2_tv2);
        examinationName2 = findViewById(R.id.id_everyday_name2_tv2);
        examinationValue3 = findViewById(R.id.id_everyday_data3_tv2);
        examinationName3 = findViewById(R.id.id_everyday_name3_tv2);
        examinationValue4 = findViewById(R.id.id_everyday_data4_tv2);
        examinationName4 = findViewById(R.id.id_everyday_name4_tv2);
        //住院
        inpatientTotal = findViewById(R.id.id_everyday_total_tv3);
        inpatientValue1 = findViewById(R.id.id_everyday_data1_tv3);
        inpatientName1 = findViewById(R.id.id_everyday_name1_tv3);
        inpatientValue2 = findViewById(R.id.id_everyday_data2_tv3);
        inpatientName2 = findViewById(R.id.id_everyday_name2_tv3);
        inpatientValue3 = findViewById(R.id.id_everyday_data3_tv3);
        inpatientName3 = findViewById(R.id.id_everyday_name3_tv3);
        inpatientValue4 = findViewById(R.id.id_everyday_data4_tv3);
        inpatientName4 = findViewById(R.id.id_everyday_name4_tv3);
        //手术
        operationTotal = findViewById(R.id.id_everyday_total_tv4);
        operationValue1 = findViewById(R.id.id_everyday_data1_tv4);
        operationName1 = findViewById(R.id.id_everyday_name1_tv4);
        operationValue2 = findViewById(R.id.id_everyday_data2_tv4);
        operationName2 = findViewById(R.id.id_everyday_name2_tv4);
        operationValue3 = findViewById(R.id.id_everyday_data3_tv4);
        operationName3 = findViewById(R.id.id_everyday_name3_tv4);
        operationValue4 = findViewById(R.id.id_everyday_data4_tv4);
        operationName4 = findViewById(R.id.id_everyday_name4_tv4);
        //出院
        leaveTotal = findViewById(R.id.id_everyday_total_tv5);
        leaveValue1 = findViewById(R.id.id_everyday_data1_tv5);
        leaveName1 = findViewById(R.id.id_everyday_name1_tv5);
        leaveValue2 = findViewById(R.id.id_everyday_data2_tv5);
        leaveName2 = findViewById(R.id.id_everyday_name2_tv5);
        leaveValue3 = findViewById(R.id.id_everyday_data3_tv5);
        leaveName3 = findViewById(R.id.id_everyday_name3_tv5);
        leaveValue4 = findViewById(R.id.id_everyday_data4_tv5);
        leaveName4 = findViewById(R.id.id_everyday_name4_tv5);
        //入院
        hospitalTotal = findViewById(R.id.id_everyday_total_tv6);
        hospitalValue1 = findViewById(R.id.id_everyday_data1_tv6);
        hospitalName1 = findViewById(R.id.id_everyday_name1_tv6);
        hospitalValue2 = findViewById(R.id.id_everyday_data2_tv6);
        hospitalName2 = findViewById(R.id.id_everyday_name2_tv6);
        hospitalValue3 = findViewById(R.id.id_everyday_data3_tv6);
        hospitalName3 = findViewById(R.id.id_everyday_name3_tv6);
        hospitalValue4 = findViewById(R.id.id_everyday_data4_tv6);
        hospitalName4 = findViewById(R.id.id_everyday_name4_tv6);
        //医疗费用
        costTotal = findViewById(R.id.id_everyday_total_tv7);
        costValue1 = findViewById(R.id.id_everyday_data1_tv7);
        costName1 = findViewById(R.id.id_everyday_name1_tv7);
        costValue2 = findViewById(R.id.id_everyday_data2_tv7);
        costName2 = findViewById(R.id.id_everyday_name2_tv7);
        costValue3 = findViewById(R.id.id_everyday_data3_tv7);
        costName3 = findViewById(R.id.id_everyday_name3_tv7);
        costValue4 = findViewById(R.id.id_everyday_data4_tv7);
        costName4 = findViewById(R.id.id_everyday_name4_tv7);
        //药品比
        drugAverage = findViewById(R.id.id_everyday_total_tv8);
        drugValue1 = findViewById(R.id.id_everyday_data1_tv8);
        drugName1 = findViewById(R.id.id_everyday_name1_tv8);
        drugValue2 =  findViewById(R.id.id_everyday_data2_tv8);
        drugName2 =  findViewById(R.id.id_everyday_name2_tv8);
        drugValue3 = findViewById(R.id.id_everyday_data3_tv8);
        drugName3 = findViewById(R.id.id_everyday_name3_tv8);
        drugValue4 = findViewById(R.id.id_everyday_data4_tv8);
        drugName4 = findViewById(R.id.id_everyday_name4_tv8);
        nextDayArrow = findViewById(R.id.id_next_day_arrow);
        // Today's date is shown at first, but the label is overwritten with yesterday once
        // shiftDate(-1) runs below.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(new Date());
        //用于处理日期显示与更改
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH)+1;
        selectedDay = calendar.get(Calendar.DATE);
        dateText = findViewById(R.id.id_everyday_date);
        dateText.setText(date);
        // 后一天
        findViewById(R.id.id_next_day_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow runs the same order: shift the day, rebuild the string, show it,
                // load, then refresh the arrow against the new selection.
                shiftDate(1);
                String date = dateString();
                dateText.setText(date);
                loadData(date);
                refreshNextDayArrow(1);
            }
        });
        // 前一天
        findViewById(R.id.id_front_day_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shiftDate(-1);
                String date = dateString();
                dateText.setText(date);
                loadData(date);
                refreshNextDayArrow(1);
            }
        });
        // Closes the screen; no state is kept for the next visit, which starts again from
        // yesterday.
        findViewById(R.id.id_home_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The date label doubles as the button that opens the picker.
        findViewById(R.id.id_everyday_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // The screen opens on yesterday: opened on 2024-03-01, it requests 2024-02-29.
        shiftDate(-1);
        final String date1 = dateString();
        dateText.setText(date1);
        refreshNextDayArrow(1);
        loadData(date1);
        // Assigned after the first loadData has started, while loadData's callbacks call methods
        // on this field when they run.
        emptyLayout = findViewById(R.id.activity_everyday_empty_layout);
        // Retry reloads the date that is currently selected.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the date in the selected fields, not the date of the request that
                // failed, and dismisses the error view after the request is started.
                loadData(dateString());
                emptyLayout.dismiss();
            }
        });
    }
}
