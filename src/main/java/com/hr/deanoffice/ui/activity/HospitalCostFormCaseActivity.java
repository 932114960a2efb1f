/*
 * Shows the whole hospital's cost breakdown for one month in two tabs, a detail page and a
 * proportion page. The selected month lives in the static DateUtils.year and DateUtils.month,
 * which the previous and next arrows and the date picker change. Each change calls
 * updateNextButton, loadCurrentData and then updates the date label. loadCostData sends request
 * code 60005 with the month as "date" and parses the "data" array into beans. A non-empty list
 * goes to both fragments, an empty one shows mNore, and a network error shows emptyLayout, whose
 * tap reloads the month.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.HospitalCostFormCaseBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.fragment.CostDetailFragment;
import com.hr.deanoffice.ui.fragment.CostScaleFragment;
import com.hr.deanoffice.utils.DatePickerDialog;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.utils.EmptyLayout;
import com.hr.deanoffice.utils.LoadingDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 全院费用构成情况
 *
 */
public class HospitalCostFormCaseActivity extends BaseActivity {
    @BindView(R.id.mReturn)
    ImageView mReturn;
    @BindView(R.id.mTab)
    TabLayout mTab;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.image_last)
    ImageView mLast;
    @BindView(R.id.date_text)
    TextView mDateText;
    @BindView(R.id.next)
    ImageView mNext;
    @BindView(R.id.mNore)
    RelativeLayout mNore;
    @BindView(R.id.mTitleText)
    TextView mTitleText;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * The order here is the tab order and must match CostPagerAdapter.titles.
     */
    private List<Fragment> fragments;
    private CostDetailFragment costDetailFragment;
    private CostScaleFragment costScaleFragment;
    private EmptyLayout emptyLayout;
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    private DecimalFormat decimalFormat;

    // 日期显示模式
    private int dateType = 2;

    /**
     * type is the request code for RequestConfig, and systemDay goes out as the "date" parameter.
     * ll is visible while the request runs.
     */
    private void loadCostData(final String systemDay, final int type) {
        ll.setVisibility(View.VISIBLE);
        ApiRequest<String> apiRequest = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(type).withContext(context);
            }

            @Override
            public void onSuccess(String s, String msg) {
                try {
                    ll.setVisibility(View.VISIBLE);
                    JSONObject object = new JSONObject(s);
                    // Only resCode "success" is handled; any other code shows resMsg as a toast.
                    if (object.optString("resCode").equals("success")) {
                        // A reply without "data" changes nothing on screen.
                        if (object.has("data")) {
                            // Gson turns the array into the bean list through the TypeToken; the
                            // cast is unchecked.
                            List<HospitalCostFormCaseBean> costFormCaseBeans = (List<HospitalCostFormCaseBean>) JsonUtils.fromJson(object.getJSONArray("data").toString(), new TypeToken<List<HospitalCostFormCaseBean>>() {
                            }.getType());
                            // Both fragments get the same list. An empty or null list shows the
                            // mNore view instead.
                            if (costFormCaseBeans != null && costFormCaseBeans.size() > 0) {
                                mNore.setVisibility(View.GONE);
                                costDetailFragment.showCostDetails(costFormCaseBeans, context);
                                costScaleFragment.setFeeData(costFormCaseBeans, context);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            } else {
                                mNore.setVisibility(View.VISIBLE);
                                ll.setVisibility(View.GONE);
                                emptyLayout.dismiss();
                            }
                            ll.setVisibility(View.GONE);
                            emptyLayout.dismiss();
                        }
                    } else {
                        ToastUtils.show(object.optString("resMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
                // emptyLayout is assigned in init(). The callbacks depend on it being set when
                // they run.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                ll.setVisibility(View.GONE);
                mNore.setVisibility(View.GONE);
            }
        };
        // The month is sent as the "date" parameter, for example the string
        // DateUtils.getYearMonth() returns.
        apiRequest.addParam("date", systemDay);
        apiRequest.execute();
    }

    /**
     * 初始化fragment数据
     */
    private void initFragments() {
        // Both fragments are created here, before any request, because onSuccess calls methods on
        // them.
        costDetailFragment = new CostDetailFragment();
        costScaleFragment = new CostScaleFragment();
        fragments = new ArrayList<>();
        fragments.add(costDetailFragment);
        fragments.add(costScaleFragment);
        CostPagerAdapter costPagerAdapter = new CostPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(costPagerAdapter);
        mTab.setupWithViewPager(mPager);
    }

    /**
     * 加载数据
     */
    private void loadCurrentData() {
        // Reloads the month currently held in DateUtils, with the same code that init uses.
        loadCostData(DateUtils.getYearMonth(), 60005);
    }

    /**
     * Hides next when the selected month is the current calendar month or later. Calendar.MONTH is
     * zero-based, hence +1. For example, if the calendar month is 5 of the current year, month 5
     * hides next and month 4 shows it. An earlier year always shows next and a later year hides
     * it.
     */
    private void updateNextButton() {
        if (DateUtils.year < DateUtils.calendar.get(Calendar.YEAR)) {
            mNext.setVisibility(View.VISIBLE);
            return;
        }
        if (DateUtils.year == DateUtils.calendar.get(Calendar.YEAR)) {
            if (DateUtils.calendar.get(Calendar.MONTH) + 1 <= DateUtils.month) {
                mNext.setVisibility(View.GONE);
            } else {
                mNext.setVisibility(View.VISIBLE);
            }
        } else {
            mNext.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospitalcostformcase;
    }

    @Override
    protected void init() {
        mTitleText.setText("全院费用构成情况");
        mNext.setVisibility(View.VISIBLE);
        new LoadingDialog(context);
        mDateText.setText(DateUtils.getDateText(dateType));
        initFragments();
        decimalFormat = new DecimalFormat("###.00");
        // Once the pager's first layout has made the pages' views, which the answer fills.
        mPager.post(() -> loadCostData(DateUtils.getYearMonth(), 60005));

        // mPager.post runs after init returns, so emptyLayout is assigned before that first
        // request can answer.
        emptyLayout = (EmptyLayout) findViewById(R.id.emptyLayout);
        // A tap on the error view reloads the selected month.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCurrentData();
                emptyLayout.dismiss();
            }
        });
    }

    @OnClick({R.id.image_last, R.id.next, R.id.mReturn, R.id.select_date})
    public void onClick(View View) {
        switch (View.getId()) {
            case R.id.mReturn:
                finish();
                break;
            case R.id.image_last:
                // Wraps backwards across a year: month 1 becomes 0, then 12 with the year reduced
                // by one.
                DateUtils.month--;
                if (DateUtils.month == 0) {
                    DateUtils.month = 12;
                    DateUtils.year--;
                }
                updateNextButton();
                loadCurrentData();
                mDateText.setText(DateUtils.getYearMonth());
                break;
            case R.id.next:
                // Wraps forwards: month 12 becomes 13, then 1 with the year increased by one.
                DateUtils.month++;
                if (DateUtils.month == 13) {
                    DateUtils.month = 1;
                    DateUtils.year++;
                }
                updateNextButton();
                loadCurrentData();
                mDateText.setText(DateUtils.getYearMonth());
                break;
            case R.id.select_date:
                DatePickerDialog dialog = new DatePickerDialog(this, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int day) {
                        // The picker's month is zero-based. For example, m = 2 gives the string y
                        // plus "-3".
                        String string = String.format("%d-%d", y, m + 1);
                        try {
                            /**
                             * 格式化选择的时间
                             */
                            Date date = new SimpleDateFormat("yyyy-MM").parse(string);
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM");
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy");
                            // Shows next when the pick is earlier; updateNextButton then sets the
                            // final visibility for the new month.
                            if (DateUtils.month > Integer.valueOf(simpleDateFormat1.format(date)) || DateUtils.year > Integer.valueOf(simpleDateFormat2.format(date))) {
                                mNext.setVisibility(View.VISIBLE);
                            }
                            DateUtils.year = Integer.valueOf(simpleDateFormat2.format(date));
                            DateUtils.month = Integer.valueOf(simpleDateFormat1.format(date));
                            updateNextButton();
                            loadCurrentData();
                            mDateText.setText(DateUtils.getYearMonth());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, DateUtils.year, DateUtils.month - 1, DateUtils.calendar.get(Calendar.DATE), false);
                dialog.show();
                break;
        }
    }

    /**
     * Serves pages from the fragments list by position. The count comes from titles, so both
     * arrays must have two entries.
     */
    private class CostPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = {"费用明细", "费用比例"};

        CostPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Left empty so a page's fragment is not detached when it leaves the pager's kept range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
