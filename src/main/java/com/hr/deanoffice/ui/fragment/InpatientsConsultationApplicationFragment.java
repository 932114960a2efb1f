/*
 * Shows one inpatient's header details above a pull-to-refresh list of that patient's past
 * consultations. The patient number and a JSON array of patient records come from
 * setParams/refreshParams or the fragment arguments. bindPatientInfo parses the array, fills the
 * header from its first record and caches name, sex, age, unit and department. loadHistory then
 * requests the history and writes those cached values into each returned record before refreshing
 * the adapter, so bindPatientInfo must run first. The one-time list setup is guarded by
 * initialized, which onDestroyView clears so the next view is wired again.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ResidentConsultationLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.InpatientsHistoricalConsultationListAdapter;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

import rx.functions.Action1;

//会诊申请页签
public class InpatientsConsultationApplicationFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.xr)
    XRefreshView xr;
    /**
     * Cached host activity, re-read in getLayoutId and initData; loadHistory and the tend colours
     * use it for resources and the network check.
     */
    private BaseActivity activity;
    private String inpatientNo;//病人ID
    private String patientJson;//病人信息JSON
    private InpatientsHistoricalConsultationListAdapter adapter;//病人会诊历史列表
    /**
     * Rebuilt from patientJson on every bindPatientInfo call; only element 0 feeds the header.
     */
    private ArrayList<ResidentWorkstationBean> jsonBeans;//传过来的病人信息列表
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ResidentWorkstationBean> historyBeans;//病人会诊历史列表
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Header values cached by bindPatientInfo and copied into every history record by loadHistory.
     */
    private String patientName;
    private String sexName;
    private int age;//显示年龄
    private String ageUnit;//年龄单位
    /**
     * True once the list wiring exists for the current view; prevents a second adapter and
     * listener on repeated visibility changes.
     */
    private boolean initialized = false;
    private String deptName;

    /**
     * Chooses the layout by the system font scale: above 1.15 (for example 1.3) gives the large
     * layout, while 1.15 or less gives the normal one.
     */
    @Override
    protected int getLayoutId() {
        activity = (BaseActivity) getActivity();
        if (activity.getResources().getConfiguration().fontScale > 1.15F) {
            //大字模式
            return R.layout.fragment_inpatients_consultation_application_big;
        } else {
            //普通大小
            return R.layout.fragment_inpatients_consultation_application;
        }
    }


    @BindView(R.id.tv_yz_name)
    TextView tvYzName;
    @BindView(R.id.tv_yz_sex)
    TextView tvYzSex;
    @BindView(R.id.tv_yz_age)
    TextView tvYzAge;
    @BindView(R.id.tv_yz_num)
    TextView tvYzNum;
    @BindView(R.id.tv_yz_tend)
    TextView tvYzTend;
    @BindView(R.id.tv_yz_pactcode)
    TextView tvYzPactcode;
    @BindView(R.id.tv_yz_money_num)
    TextView tvYzMoneyNum;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Loads only when the fragment is already marked visible; otherwise setUserVisibleHint
        // triggers initData once the fragment becomes visible.
        if (getUserVisibleHint()) {
            initData();//初始化人员绑定信息
        }
    }

    @Override
    public void onDestroyView() {
        //标识重新初始化数据
        super.onDestroyView();
        // Cleared so the next initData rebuilds the adapter and listener against the newly bound
        // views.
        initialized = false;
    }

    /**
     * Only stores the values; nothing is shown until initData or refreshParams runs
     * bindPatientInfo.
     */
    public void setParams(String inpatientNo, String json) {
        this.inpatientNo = inpatientNo;
        this.patientJson = json;
    }

    /**
     * Stores and rebinds at once, which writes to the header views and starts a history request,
     * so it expects the view to be bound and activity to be set.
     */
    public void refreshParams(String inpatientNo, String json) {
        setParams(inpatientNo, json);
        bindPatientInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() skips hints that arrive before the view is attached; initView covers that
        // case.
        if (isVisibleToUser && isVisible()) {
            initData();
        }
    }
    private void initData() {
        activity = (BaseActivity) getActivity();
        // The first call after view creation builds the lists, listener, layout manager and
        // adapter; later calls only rebind and reload.
        if (!initialized) {
            jsonBeans = new ArrayList<>();
            historyBeans = new ArrayList<>();
            Bundle bundle = getArguments();
            if (bundle != null) {
                // When arguments exist, they override any inpatientNo from setParams, but the JSON
                // from arguments is used only if no JSON was set earlier.
                inpatientNo = bundle.getString("inpatientNo");
                if (TextUtils.isEmpty(patientJson)) {
                    patientJson = bundle.getString("json");
                }
            }
            xr.setXRefreshViewListener(this);
            // Paging is off, matching the empty onLoadMore.
            xr.setPullLoadEnable(false);//初始化禁止上拉加载
            ry.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            adapter = new InpatientsHistoricalConsultationListAdapter(activity, historyBeans);
            ry.setAdapter(adapter);
        }
        initialized = true;
        bindPatientInfo();
    }

    /**
     * Rebinds the header from patientJson and then reloads the history. With no JSON, the header
     * keeps its old text and the cached patient fields keep their previous values.
     */
    private void bindPatientInfo() {
        if (jsonBeans == null) {
            jsonBeans = new ArrayList<>();
        }
        // Clearing first keeps repeated binds from accumulating records from earlier calls.
        jsonBeans.clear();
        if (!TextUtils.isEmpty(patientJson)) {
            // Parses patientJson as a JSON array of ResidentWorkstationBean; the TypeToken keeps
            // the generic element type.
            ArrayList<ResidentWorkstationBean> residentBeans = (ArrayList<ResidentWorkstationBean>) JsonUtils.fromJson(patientJson, new TypeToken<ArrayList<ResidentWorkstationBean>>() {
            }.getType());
            jsonBeans.addAll(residentBeans);
        }



       if (jsonBeans != null && jsonBeans.size() > 0) {
           ResidentWorkstationBean info = jsonBeans.get(0);
           if (info != null) {
               patientName = info.getPatientName();
               sexName = info.getReportSexName();
               age = info.getReportAge();
               ageUnit = info.getReportAgeunit();
               // Age text is the number followed by the unit when one is present, for example 35
               // and "Y" gives "35Y"; an empty unit gives "35".
               String ageText;
               if (!TextUtils.isEmpty(ageUnit)) {
                   ageText = age + ageUnit;
               } else {
                   ageText = "" + age;
               }
               String medicalNum = info.getMedicalrecordId();//病例号
               // Shown through String.valueOf, so 100 appears as "100.0" and 1200.5 as "1200.5".
               double freeCost=info.getFreeCost();//余额
               String pactCode = info.getPactCode();
               String tend=StringUtils.nullToEmpty(info.getTend());
               deptName = info.getDeptName();

               //防止空指针异常
               if (medicalNum == null) {
                   // A null record number is shown as a single space, the same as a null name or
                   // sex below.
                   medicalNum = " ";
               }
               tvYzNum.setText(medicalNum);
               tvYzName.setText(patientName == null ? " " : patientName);
               tvYzSex.setText(sexName == null ? " " : sexName);
               tvYzAge.setText(ageText);
               // An empty pact code hides the label; otherwise only the first 4 characters are
               // shown, so "ABCDEF" becomes "ABCD".
               if (TextUtils.isEmpty(pactCode)) {
                   tvYzPactcode.setVisibility(View.GONE);
               } else {
                   if (pactCode.length() > 4) {
                       pactCode = pactCode.substring(0, 4);
                   }
                   tvYzPactcode.setText(pactCode);
                   tvYzPactcode.setVisibility(View.VISIBLE);
               }
               tvYzMoneyNum.setText(String.valueOf(freeCost));
               tvYzTend.setText(tend);
               //设置标签的样式
               if (tend.contains("一")) {
                   // The tend text is checked in order for "一", "二", "三" and then "特级", and the
                   // first match sets the colours. Text containing none of these, including an
                   // empty string, gets the "other" colours.
                   tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_1_text));
                   tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_1_bg));

               } else if (tend.contains("二")) {
                   tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_2_text));
                   tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_2_bg));

               } else if (tend.contains("三")) {
                   tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_3_text));
                   tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_3_bg));
               } else if (tend.contains("特级")) {
                   tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_special_text));
                   tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_special_bg));

               } else {
                   tvYzTend.setTextColor(activity.getResources().getColor(R.color.tend_other_text));
                   tvYzTend.setBackgroundColor(activity.getResources().getColor(R.color.tend_other_bg));
               }


           }
       }
        //加载历史列表
        loadHistory();
    }


    /**
     * Requests the consultation history for inpatientNo and replaces historyBeans with the result.
     * Without a number no request is made, and the list keeps its current contents.
     */
    private void loadHistory() {
        // The network check only shows a toast; the request below still proceeds.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.no_patient_info));
        }
        if (TextUtils.isEmpty(inpatientNo)) {
            return;
        }
        // The error callback receives the code as an Object cast to int. Only code 1 resets the
        // refresh view; other codes leave the UI as it is.
        ResidentConsultationLoader request = new ResidentConsultationLoader(activity, 1, inpatientNo, new Action1() {
            @Override
            public void call(Object o) {
                int errorCode = (int) o;
                //界面元素变化
                if (errorCode == 1) {
                    // Unbinding sets xr to null, so a callback that arrives after the view is gone
                    // returns here.
                    if (xr == null) return;
                    updateViewState();
                }
            }
        });
        request.execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> residentBeans) {
                // The list is cleared even when the response is empty, so an empty result switches
                // to the ivBack image.
                historyBeans.clear();
                if (residentBeans != null && residentBeans.size() > 0) {
                    for (ResidentWorkstationBean residentHistoryBean : residentBeans) {
                        // The current header values overwrite those in each record, but only where
                        // they are non-empty. Age is always written, even 0.
                        if (!TextUtils.isEmpty(patientName)) {
                            residentHistoryBean.setdName(patientName);
                        }
                        if (!TextUtils.isEmpty(sexName)) {
                            residentHistoryBean.setReportSexName(sexName);
                        }
                        residentHistoryBean.setReportAge(age);
                        if (!TextUtils.isEmpty(ageUnit)) {
                            residentHistoryBean.setReportAgeunit(ageUnit);
                        }
                        if (!TextUtils.isEmpty(deptName)) {
                            residentHistoryBean.setDeptName(deptName);
                        }
                    }
                    historyBeans.addAll(residentBeans);
                }
                adapter.notifyDataSetChanged();
                if (xr == null) return;
                updateViewState();
            }
        });

    }

    /**
     * Stops both refresh animations, then shows the list when there is history or the ivBack image
     * when there is none.
     */
    private void updateViewState() {
        xr.stopRefresh();
        xr.stopLoadMore();
        if (historyBeans != null && historyBeans.size() > 0) {
            xr.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        } else {
            xr.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(boolean isSilence) {
        // A pull-down refresh reloads only the history; the header is not rebound.
        loadHistory();
    }

    /**
     * 暂无用到，暂时不开启
     */
    @Override
    public void onLoadMore(boolean isSilence) {

    }

    @Override
    public void onHeaderMove(double absoluteX, int isTouching) {

    }

    @Override
    public void onRefresh() {

    }

}
