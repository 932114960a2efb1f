/*
 * Lets the user pick a replacement doctor from a server list filtered by department, title and
 * typed search text. init reads the rowJson, deptCode and titleCode extras and attaches
 * XFReplaceDoctorChoiceAdapter over the shared rows list. It then wires the retry, clear and
 * search listeners and makes the first request. Every text change calls loadDoctors. Its callback
 * drops stale replies, then either sorts the rows by EMPL_NAME and replaces the list in place, or
 * switches LoadingFrameLayout to its empty or network-error view according to the status string.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFReplaceDoctorChoiceRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * 更换医生
 */
public class XFReplaceDoctorChoiceActivity extends BaseActivity {
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private XFReplaceDoctorChoiceAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter shares this exact list, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private ArrayList<XFReplaceDoctorChoiceRequestBean.Bean> rows = new ArrayList<>();
    @BindView(R.id.llt)
    LinearLayout llt;
    @BindView(R.id.bg_tv)
    TextView bgTv;
    @BindView(R.id.mClearSearch)
    EditText mClearSearch;
    @BindView(R.id.ivDele)
    ImageView ivDele;

    /**
     * Holds the latest typed text; loadDoctors compares each reply against it to spot outdated
     * responses.
     */
    private String searchText = "";
    private String deptCode = "";
    private String titleCode = "";
    private String rowJson = "";
    @Override
    protected int getLayoutId() {
        return R.layout.xf_replace_doctor_choice_activity;
    }

    private void loadDoctors() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("deptCode", deptCode);
        params.put("titleCode", titleCode);
        // The search text is captured when the request is sent. If the user types "a" and then
        // "ab", a late reply for "a" finds searchText equal to "ab" and is dropped.
        final String requestSearch = searchText;
        params.put("search", requestSearch);
        new DoctorListRequest(context, params).execute(new Action2<XFReplaceDoctorChoiceRequestBean, String>() {
            @Override
            public void call(XFReplaceDoctorChoiceRequestBean bean, String s) {
                // Once the activity is finishing, the reply no longer touches the views.
                if (context.isFinishing()) {
                    return;
                }
                if (!TextUtils.equals(requestSearch, searchText)) {
                    return;
                }
                // Status "0" with at least one row shows the list. Status "0" with a null bean or
                // no rows, and status "1", show the empty view. Any other status shows the
                // network-error view with its retry.
                if (TextUtils.equals(s, "0")) {
                    if (bean != null) {
                        List<XFReplaceDoctorChoiceRequestBean.Bean> rows = bean.getRows();
                        if (rows.size() > 0) {
                            // Names are compared with String.compareTo, which orders by character
                            // code, and every EMPL_NAME must be non-null or the sort throws.
                            Collections.sort(rows, new EmplNameComparator());
                            // The outer class name is needed because the local rows shadows the
                            // field.
                            XFReplaceDoctorChoiceActivity.this.rows.clear();
                            XFReplaceDoctorChoiceActivity.this.rows.addAll(rows);
                            adapter.notifyDataSetChanged();
                            showEmptyState(false);
                        } else {
                            // The previous rows stay in the list and are only hidden, because
                            // showEmptyState hides rlRoot.
                            showEmptyState(true);
                        }

                    } else {
                        showEmptyState(true);
                    }


                } else if (TextUtils.equals(s, "1")) {
                    showEmptyState(true);
                } else {
                    showNetErrorState(true);
                }
            }
        });

    }

    /**
     * Shows either the loading frame or the content root, never both. flLoading is null once the
     * binding's unbind has run, and then nothing changes.
     */
    private void showEmptyState(boolean isShow) {

        if (flLoading != null) {
            flLoading.setDataEmptyVisible(isShow);
            flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
            rlRoot.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    private void showNetErrorState(boolean isShow) {

        if (flLoading != null) {
            flLoading.setNetErrorVisible(isShow);
            flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
            rlRoot.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void init() {
        // getStringExtra returns null for an absent extra, and that null replaces the "" default
        // and is sent in the request params.
        rowJson=getIntent().getStringExtra("rowJson");
        deptCode = getIntent().getStringExtra("deptCode");
        titleCode = getIntent().getStringExtra("titleCode");
        adapter = new XFReplaceDoctorChoiceAdapter(this, rowJson, rows);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvData.setAdapter(adapter);

        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the request with the current search text.
                loadDoctors();
            }
        });

        ivDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") itself fires onTextChanged, which resets searchText, reloads the
                // list and hides this button; the next line repeats the reset.
                mClearSearch.setText("");
                searchText = "";
            }
        });
        mClearSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Appending "" turns the CharSequence into a String.
                searchText = s + "";
                // Each keystroke sends its own request. Stale replies are discarded by the check
                // in loadDoctors, not by delaying the requests.
                loadDoctors();
                if (TextUtils.isEmpty(searchText)){
                    ivDele.setVisibility(View.GONE);
                }else{
                    ivDele.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        // The first load runs with the default empty search and the filters taken from the extras.
        loadDoctors();

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * A raw Comparator: any list element that is not a XFReplaceDoctorChoiceRequestBean.Bean
     * throws ClassCastException here.
     */
    private class EmplNameComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            XFReplaceDoctorChoiceRequestBean.Bean bean1 = (XFReplaceDoctorChoiceRequestBean.Bean) o1;
            XFReplaceDoctorChoiceRequestBean.Bean bean2 = (XFReplaceDoctorChoiceRequestBean.Bean) o2;

            return bean1.getEMPL_NAME().compareTo(bean2.getEMPL_NAME());
        }
    }
}
