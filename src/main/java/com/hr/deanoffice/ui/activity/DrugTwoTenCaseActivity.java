/*
 * Shows one month of drug records from the server as a list grouped by drug name, with
 * previous/next buttons and a date dialog to change the month. The year, month and day fields hold
 * the selected period and are shared by every method: navigation changes them, and getQueryMonth
 * turns them into the "yyyy-MM" text that loadData sends as the "date" parameter. Each response
 * becomes a new adapter of grouped title beans; an empty list shows the no-data view. The next
 * button is hidden once the selected month reaches the month held in the calendar snapshot, and
 * getQueryMonth pulls any later month in the current year back to that month.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DrugTwoTenCaseBean;
import com.hr.deanoffice.bean.DrugTwoTenTitleBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.DrugTwoTenCaseAdapter;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 药品双十情况界面
 */
public class DrugTwoTenCaseActivity extends BaseActivity {

    @BindView(R.id.s_return)
    ImageView mReturn;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.ll_date)
    LinearLayout selectDate;
    @BindView(R.id.tv_date)
    TextView mDateText;
    @BindView(R.id.img_last)
    ImageView mLast;
    @BindView(R.id.img_next)
    ImageView mNext;
    @BindView(R.id.ll_loading)
    LinearLayout ll;
    @BindView(R.id.rv_drug_ten_case)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout mNore;

    /**
     * Captured once in init; every "current year/month" check compares against this snapshot, not
     * a fresh clock reading.
     */
    private Calendar calendar;
    /**
     * Selected year; rolls back or forward when month wraps past 1 or 12.
     */
    private int year;
    /**
     * Selected month, 1-based (1..12), unlike Calendar.MONTH which is 0-based.
     */
    private int month;
    /**
     * Day of month from init; only used by getPreviousDateText when dateType is 3.
     */
    private int day;
    /**
     * Picks the output shape of getPreviousDateText: 3 gives year-month-day, 2 gives year-month,
     * anything else gives the year alone; it stays 2 here.
     */
    private int dateType = 2;

    private EmptyLayout emptyLayout;
    /**
     * Sends one request built from requestCode with the given time as its "date" parameter; every
     * caller here passes the 60003 code and a "yyyy-MM" string.
     */
    private void loadData(String time,int requestCode){
        ll.setVisibility(View.VISIBLE);
        final ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(requestCode).withContext(context);
            }

            @Override
            public void onSuccess(String s, String msg) {
                try {
                    ll.setVisibility(View.VISIBLE);
                    JSONObject object = new JSONObject(s);
                    // Only a resCode of "success" renders data; any other value toasts the
                    // server's resMsg instead.
                    if (object.optString("resCode").equals("success")) {
                        if (!object.has("data"))
                            return;
                        List<DrugTwoTenCaseBean> data = (List<DrugTwoTenCaseBean>) JsonUtils.fromJson(object.getJSONArray("data").toString(), new TypeToken<List<DrugTwoTenCaseBean>>() {
                        }.getType());
                        if (data != null && data.size() > 0) {
                            mNore.setVisibility(View.GONE);
                            // Groups rows by drug name in first-seen order, e.g. rows A, B, A give
                            // two groups: A with two rows, then B with one.
                            Map<String, List<DrugTwoTenCaseBean>> map = new LinkedHashMap<>();
                            for (int i = 0; i < data.size(); i++) {
                                if (map.containsKey(data.get(i).getDrugName())) {
                                    List<DrugTwoTenCaseBean> list = map.get(data.get(i).getDrugName());
                                    list.add(data.get(i));
                                    map.put(data.get(i).getDrugName(), list);
                                } else {
                                    List<DrugTwoTenCaseBean> list = new ArrayList<>();
                                    list.add(data.get(i));
                                    map.put(data.get(i).getDrugName(), list);
                                }
                            }
                            // Each group becomes one title bean, in the map's insertion order,
                            // with its name, its rows and a third argument that is always 0 here.
                            List<DrugTwoTenTitleBean> beans = new ArrayList<>();
                            for (String department : map.keySet()) {
                                List<DrugTwoTenCaseBean> departmentList = map.get(department);
                                DrugTwoTenTitleBean bean = new DrugTwoTenTitleBean(department,departmentList,0);
                                beans.add(bean);
                            }
                            // A new adapter and layout manager are set on every successful load,
                            // so the previous month's list is replaced, not merged.
                            DrugTwoTenCaseAdapter adapter = new DrugTwoTenCaseAdapter(beans);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                            mRecyclerView.setAdapter(adapter);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }else{
                            // An empty or null parsed list shows the no-data view instead of
                            // clearing the list.
                            mNore.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                        ll.setVisibility(View.GONE);
                        emptyLayout.dismiss();
                    } else {
                        ll.setVisibility(View.GONE);
                        ToastUtils.show(object.optString("resMsg"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError requestError) {
                // A failed request switches the empty layout to its network-error state and hides
                // both the ll_loading view and the no-data view.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
                mNore.setVisibility(View.GONE);
            }
        };
        request.addParam("date", time);
        request.execute();
    }

    @Override
    protected void init() {
        mTitleText.setText("药品双十情况");
        mNext.setVisibility(View.VISIBLE);
        new LoadingDialog(context);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Adds 1 so month matches the 1-based values used everywhere else in this class.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // getPreviousDateText moves year and month back one month before the first query, so the
        // screen opens on the previous month.
        mDateText.setText(getPreviousDateText());
        // Uses the already shifted year and month, so the first request and the label show the
        // same month.
        loadData(getQueryMonth(),60003);
        emptyLayout =  (EmptyLayout) findViewById(R.id.error_layout);
        // Tapping the error layout reloads the selected month and hides the layout.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCurrentData();
                emptyLayout.dismiss();
            }
        });
        // Turning off change animations stops RecyclerView from cross-fading items whose content
        // changes.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_ten_case_select;
    }

    @OnClick({R.id.img_last, R.id.img_next, R.id.s_return, R.id.ll_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.s_return:
                finish();
                break;
            case R.id.ll_date:
                // The dialog is given month - 1 because it works with 0-based months, plus the
                // snapshot's day.
                DatePickerDialog dateSelectDialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // Converts the picked 0-based month back to 1-based; the unpadded "y-m"
                        // text is parsed with the yyyy-MM pattern and reformatted to read year and
                        // month as ints.
                        String dateText = String.format("%d-%d", y, m + 1);
                        try {
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
                            Date date = sdf1.parse(dateText);
                            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                            // Shows the next button when the picked year or month is below the
                            // stored one; updateNextVisibility then recomputes it from the new
                            // values.
                            if (month > Integer.valueOf(monthFormat.format(date)) || year > Integer.valueOf(yearFormat.format(date))) {
                                mNext.setVisibility(View.VISIBLE);
                            }
                            year = Integer.valueOf(yearFormat.format(date));
                            month = Integer.valueOf(monthFormat.format(date));
                            updateNextVisibility();
                            // loadCurrentData runs getQueryMonth, which may clamp month, so the
                            // label set next shows the same value that was queried.
                            loadCurrentData();
                            mDateText.setText(getQueryMonth());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month - 1, calendar.get(Calendar.DAY_OF_MONTH),false);
                dateSelectDialog.show();
                break;
            case R.id.img_last:
                // Going back from January wraps: month 1 becomes 0, then 12, and year drops by
                // one.
                month--;
                if (month == 0) {
                    month = 12;
                    year--;
                }
                updateNextVisibility();
                loadCurrentData();
                mDateText.setText(getQueryMonth());
                break;
            case R.id.img_next:
                // Going forward from December wraps: month 13 becomes 1 and year rises by one.
                month++;
                if (month == 13) {
                    month = 1;
                    year++;
                }
                updateNextVisibility();
                loadCurrentData();
                mDateText.setText(getQueryMonth());
                break;
        }
    }

    /**
     * 获取查询月份（yyyy-MM），当年的月份不超过当前月
     */
    private String getQueryMonth() {
        String date = "";
        String queryDate = "";
        if (year == calendar.get(Calendar.YEAR)) {
            if (month <= calendar.get(Calendar.MONTH) + 1) {
                if (month < 10) {
                    date = "0" + month;
                } else {
                    date = "" + month;
                }
            } else {
                if (calendar.get(Calendar.MONTH) + 1 < 10) {
                    date = "0" + (calendar.get(Calendar.MONTH) + 1);
                    month = calendar.get(Calendar.MONTH) + 1;
                } else {
                    date = "" + (calendar.get(Calendar.MONTH) + 1);
                    month = calendar.get(Calendar.MONTH) + 1;
                }

            }
        } else {
            if (month < 10) {
                date = "0" + month;
            } else {
                date = "" + month;
            }
        }
        queryDate = year + "-" + date;
        return queryDate;
    }

    /**
     * 获取上一个月的时间文本
     */
    private String getPreviousDateText() {
        String stringMonth = "";
        String stringDay = "";
        month = month - 1;
        if (month < 10) {
            // Month 0 means the selection was January, so it becomes 12 of the year before; "12"
            // needs no padding.
            if (month == 0) {
                year--;
                month = 12;
                stringMonth = "" + month;
            } else {
                stringMonth = "0" + month;
            }
        } else {
            stringMonth = "" + month;
        }
        if (day < 10) {
            stringDay = "0" + day;
        } else {
            stringDay = "" + day;
        }
        if (dateType == 3) {
            return year + "-" + stringMonth + "-" + stringDay;
        } else if (dateType == 2) {
            return year + "-" + stringMonth;
        } else {
            return year + "";
        }

    }

    /**
     * 加载数据
     */
    private void loadCurrentData() {
        loadData(getQueryMonth(), 60003);
    }

    /**
     * 更新下一月按钮的显示状态
     */
    private void updateNextVisibility() {
        if (year < calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (year == calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= month) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }
}
