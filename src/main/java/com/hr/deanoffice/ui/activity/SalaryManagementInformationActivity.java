/*
 * Shows salary entries for one month at a time. init reads the account from the intent, takes
 * today's date as the upper limit, starts on the current month and loads it. The previous and next
 * links and a date picker change year and month, and each change calls loadSalaryData with a
 * "year-month" string. Replies refill the one list shared with the adapter. tvAfter is disabled
 * after a forward step or pick lands on the current month or later.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SalaryManagementInformationBean;
import com.hr.deanoffice.net.request.SalaryInfoRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.SalaryManagementInformationAdapter;
import com.hr.deanoffice.utils.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

/**
 * 工资信息管理
 */
public class SalaryManagementInformationActivity extends BaseActivity {

    @BindView(R.id.tvBefore)
    TextView tvBefore;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAfter)
    TextView tvAfter;
    @BindView(R.id.ivMoreAdd)
    ImageView ivMoreAdd;
    @BindView(R.id.ry)
    RecyclerView ry;
    /**
     * The month being shown, kept in 1 to 12, with the year carried on wrap-around.
     */
    private int year, month;
    /**
     * Today's date, captured once in init; the day is used only to seed the date picker.
     */
    private int currentYear, currentMonth, currentDay;
    private ArrayList<SalaryManagementInformationBean> salaryList;
    private SalaryManagementInformationAdapter adapter;
    /**
     * The account passed by the login screens under the "account" extra; every salary request
     * sends it.
     */
    private String account;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_management_information;
    }

    @Override
    protected void init() {
        account = getIntent().getStringExtra("account");
        salaryList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get 1 to 12.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);
        year = currentYear;
        month = currentMonth;
        // There is no zero padding: month 3 of year Y is shown and requested as "Y-3".
        tvTime.setText(currentYear + "-" + currentMonth);
        // The screen opens on the current month, so the next link starts disabled.
        tvAfter.setEnabled(false);
        // The adapter must exist before the first load, because the reply calls
        // notifyDataSetChanged on it.
        initRecyclerView();
        loadSalaryData(currentYear +"-"+ currentMonth);

    }

    private void showDatePicker() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(SalaryManagementInformationActivity.this,
                0, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int dayOfMonth) {
                year = selectedYear;
                // The picker's month is treated as zero-based, so 11 becomes 12. If the result is
                // 13 it wraps to 1 of the next year, and if it is 0 it wraps to 12 of the previous
                // year.
                month = selectedMonth + 1;
                if (month == 13) {
                    month = 1;
                    year += 1;
                }
                if (month == 0) {
                    month = 12;
                    year -= 1;
                }
                tvTime.setText(year + "-" + month);
                loadSalaryData(year + "-" + month);
                // For example, if today is in month 6, picking month 6 or later of this year
                // disables next, while month 5 enables it.
                if (year > currentYear || (year == currentYear && month >= currentMonth)) {
                    tvAfter.setEnabled(false);
                } else {
                    tvAfter.setEnabled(true);

                }
            }
        }, currentYear, currentMonth, currentDay, false);
        datePickerDialog.show();

    }

    private void loadSalaryData(String time) {
        // Each call starts its own request; the list shows the contents of whichever reply is
        // handled last.
        new SalaryInfoRequest(context, account, time).execute(new Action1<ArrayList<SalaryManagementInformationBean>>() {
            @Override
            public void call(ArrayList<SalaryManagementInformationBean> salaryManagementInformationBeans) {

                // A null or empty reply clears the list and shows it empty. If the first entry has
                // a null getTotalShould, the list is cleared and shows empty.
                // The adapter holds this same list instance, so it is changed in place rather
                // than reassigned.
                salaryList.clear();
                if (salaryManagementInformationBeans != null && salaryManagementInformationBeans.size() > 0
                        && salaryManagementInformationBeans.get(0).getTotalShould() != null) {
                    salaryList.addAll(salaryManagementInformationBeans);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView() {
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new SalaryManagementInformationAdapter(context, salaryList);
        ry.setAdapter(adapter);
    }


    @OnClick({R.id.tvLeft, R.id.ivMoreAdd, R.id.tvBefore, R.id.tvAfter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;

            case R.id.tvBefore:
                // Stepping back from month 1 wraps to 12 of the previous year; next is then
                // enabled without comparing against today.
                month--;
                if (month == 0) {
                    month = 12;
                    year -= 1;
                }
                tvTime.setText(year + "-" + month);
                tvAfter.setEnabled(true);
                loadSalaryData(year +"-"+ month);
                break;
            case R.id.tvAfter:
                // Stepping forward from 12 wraps to 1 of the next year; next is disabled again on
                // reaching the current month, for example stepping from 5 to 6 when today is in
                // month 6.
                month++;
                if (month == 13) {
                    month = 1;
                    year += 1;
                }
                tvTime.setText(year + "-" + month);
                loadSalaryData(year +"-"+ month);
                if (year > currentYear || (year == currentYear && month >= currentMonth)) {
                    tvAfter.setEnabled(false);
                } else {
                    tvAfter.setEnabled(true);
                }
                break;
            case R.id.ivMoreAdd:
                showDatePicker();
                break;
        }
    }
}
