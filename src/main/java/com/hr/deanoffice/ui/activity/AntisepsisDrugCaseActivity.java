/*
 * Shows a list of AntisepsisDrugCaseBean records for one month. The chosen month lives in
 * currentYear and currentMonth, with month 1 to 12. The previous and next arrows and the date
 * picker change it, then reloadData requests the "yyyy-MM" month, and formatCurrentMonth sets the
 * label. Results fill the recycler view through DrugCaseAdapter, an empty result shows mNore, and
 * a request error switches loadingLayout to its network-error state, which reloads when tapped.
 * The next arrow is hidden once the shown month reaches the current calendar month.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.AntisepsisDrugCaseBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.DrugCaseAdapter;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/*
 * 抗菌药物情况
 * */
public class AntisepsisDrugCaseActivity extends BaseActivity {
    @BindView(R.id.mReturn)
    ImageView mReturn;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.date_text)
    TextView mDateText;
    /**
     * Snapshot of the time when init ran. It is the upper bound for months that can be shown.
     */
    private Calendar calendar;
    private EmptyLayout loadingLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Year of the shown month.
     */
    private int currentYear;
    /**
     * Month 1 to 12, unlike Calendar.MONTH, which counts from 0.
     */
    private int currentMonth;
    @BindView(R.id.image_last)
    ImageView mLast; //上个月
    @BindView(R.id.next)
    ImageView mNext; //下个月
    @BindView(R.id.content_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.btn_retry)
    RelativeLayout mNore;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_antisepsis_drug_case;
    }


    /**
     * 加载数据
     */
    private void loadData(String sendTime, int page) {
        // ll works as the loading indicator. The data, empty and error paths each hide it.
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> stringApiRequest = new ApiRequest<String>(context) {
            @Override
            public void onSuccess(String data, String msg) {
                try {
                    ll.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(data);
                    // Only resCode "success" is processed. Any other code shows resMsg as a toast.
                    if (jsonObject.optString("resCode").equals("success")) {
                        if (jsonObject.has("data")) {
                            List<AntisepsisDrugCaseBean> datumList = (List<AntisepsisDrugCaseBean>) JsonUtils.fromJson(
                                    jsonObject.getJSONArray("data").toString(),
                                    new TypeToken<List<AntisepsisDrugCaseBean>>() {
                                    }.getType()
                            );
                            // A non-empty list gets a new adapter and layout manager, replacing
                            // the rows of the previous month. A null or empty list shows mNore
                            // instead.
                            if (datumList != null && datumList.size() > 0) {
                                mNore.setVisibility(View.GONE);
                                DrugCaseAdapter drugCaseAdapter = new DrugCaseAdapter(datumList, AntisepsisDrugCaseActivity.this.context);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(AntisepsisDrugCaseActivity.this.context));
                                mRecyclerView.setAdapter(drugCaseAdapter);
                                ll.setVisibility(View.GONE);
                                loadingLayout.dismiss();
                            } else {
                                mNore.setVisibility(View.VISIBLE);
                                ll.setVisibility(View.GONE);
                                loadingLayout.dismiss();
                            }
                            ll.setVisibility(View.GONE);
                            loadingLayout.dismiss();
                        }
                    } else {
                        ToastUtils.show(jsonObject.optString("resMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(RequestError error) {
                // Hides both the loading view and the no-data view so that only the error state
                // shows.
                loadingLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
                mNore.setVisibility(View.GONE);
            }

            @Override
            protected RequestConfig createRequest() {
                // Every call in this class passes 60004 as page.
                return new RequestConfig(page).withContext(context);
            }


        };
        // sendTime is "yyyy-MM" from formatCurrentMonth, or "yyyy-M" for a month of 12.
        stringApiRequest.addParam("date", sendTime);
        stringApiRequest.execute();
    }

    //格式化当前月
    private String formatCurrentMonth() {
        /*
         * 返回时间
         * */
        String monthText = "";
        // Returns "yyyy-MM". In the current year, a month later than now is clamped to now and
        // written back to currentMonth. For example, currentMonth 7 when now is month 5 becomes 5
        // and gives "Y-05". Months in any other year are only zero-padded.
        if (currentYear == calendar.get(Calendar.YEAR)) {
            if (currentMonth <= calendar.get(Calendar.MONTH) + 1) {
                if (currentMonth < 10) {
                    monthText = "0" + currentMonth;
                } else {
                    monthText = currentMonth + "";
                }
            } else {
                if ((calendar.get(Calendar.MONTH) + 1) < 10) {
                    currentMonth = calendar.get(Calendar.MONTH) + 1;
                    monthText = "0" + (calendar.get(Calendar.MONTH) + 1);
                } else {
                    currentMonth = calendar.get(Calendar.MONTH) + 1;
                    monthText = "" + (calendar.get(Calendar.MONTH) + 1);
                }
            }
        } else {
            if (currentMonth < 10) {
                monthText = "0" + currentMonth;
            } else {
                monthText = currentMonth + "";
            }
        }
        String sendTime = currentYear + "-" + monthText;
        return String.valueOf(sendTime);
    }

    private String getPreviousMonth() {
        // Steps back one month and wraps. Month 3 gives "Y-02", and month 1 becomes 12 of the
        // previous year.
        currentMonth = currentMonth - 1;
        String monthText = "";
        if (currentMonth < 10) {
            if (currentMonth == 0) {
                currentMonth = 12;
                currentYear -= 1;
                // 12 has two digits, so no zero is added.
                monthText = currentMonth + "";
            } else {
                monthText = "0" + currentMonth;
            }
        } else {
            monthText = currentMonth + "";
        }
        String sendTime = currentYear + "-" + monthText;

        return String.valueOf(sendTime);
    }

    private void reloadData() {
        // Goes through formatCurrentMonth, so any clamping happens before the request is sent.
        loadData(formatCurrentMonth(), 60004);
    }

    /*
     * 跟新按钮
     * */
    private void updateNextButton() {
        // The next arrow is visible only while the shown month is earlier than the current
        // calendar month.
        if (currentYear < calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
        } else if (currentYear == calendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.MONTH) + 1 <= currentMonth) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }


    @Override
    protected void init() {
        mTitleText.setText("抗菌药物情况");
        // init moves one month back, so a later month always exists and the arrow starts visible.
        mNext.setVisibility(View.VISIBLE);
        new LoadingDialog(context);
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        // The first month shown is the previous one, and the label and the first request both use
        // it.
        mDateText.setText(getPreviousMonth());
        loadData(formatCurrentMonth(), 60004);
        loadingLayout = (EmptyLayout) findViewById(R.id.viewState);
        // Tapping the error layout reloads the same month.
        loadingLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
                loadingLayout.dismiss();
            }
        });

    }

    @OnClick({R.id.image_last, R.id.next, R.id.mReturn, R.id.select_date})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_last:
                // Month 1 wraps to 12 of the previous year.
                currentMonth -= 1;
                if (currentMonth == 0) {
                    currentYear -= 1;
                    currentMonth = 12;
                }
                // The button is updated first, then data is requested, then the label is set.
                // formatCurrentMonth may clamp the month along the way.
                updateNextButton();
                reloadData();
                mDateText.setText(formatCurrentMonth());
                break;
            case R.id.next:
                // Month 12 wraps to 1 of the next year. Requesting a month past now is clamped by
                // formatCurrentMonth.
                currentMonth += 1;
                if (currentMonth == 13) {
                    currentYear += 1;
                    currentMonth = 1;
                }
                updateNextButton();
                reloadData();
                mDateText.setText(formatCurrentMonth());
                break;
            case R.id.mReturn:
                finish();
                break;
            case R.id.select_date:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // month is 0-based here, so index 0 gives "Y-1". Parsing with "yyyy-MM"
                        // and formatting back yields year Y and month 1.
                        String string = String.format("%d-%d", year, month + 1);
                        Date date;
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                            date = format.parse(string);
                            SimpleDateFormat simpleDateFormatM = new SimpleDateFormat("MM");
                            SimpleDateFormat simpleDateFormatY = new SimpleDateFormat("yyyy");
                            // updateNextButton below recomputes visibility from the new month
                            // anyway.
                            if (Integer.valueOf(simpleDateFormatM.format(date)) < currentMonth || Integer.valueOf(simpleDateFormatY.format(date)) < currentYear) {
                                mNext.setVisibility(View.VISIBLE);
                            }
                            currentYear = Integer.valueOf(simpleDateFormatY.format(date));
                            currentMonth = Integer.valueOf(simpleDateFormatM.format(date));
                            updateNextButton();
                            reloadData();
                            mDateText.setText(formatCurrentMonth());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, currentYear, currentMonth - 1, calendar.get(Calendar.DAY_OF_MONTH), false);
                datePickerDialog.show();
        }
    }
}
