/*
 * Shows one patient's examination and laboratory reports in a list that can be filtered to all
 * reports, one kind or the other. init reads the patient's identity and header values from the
 * launching Intent, sets up pull-to-refresh, gives the adapter the shared allReports list, builds
 * the three popup entries and then calls loadData. loadData sends the query through
 * InspectCheckoutReportLoader. On success it rebuilds allReports and splits it by TYPE into two
 * sublists. filterType, set from the popup, decides which of the three lists the adapter shows,
 * both after a load and after a filter choice. The overlay frame fl, ivEmpty and tvError switch
 * the screen among the loading, content, empty and error states.
 */
package com.hr.deanoffice.ui.xsmodule.xgdiagnosis;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.XGInspectCheckoutReportBean;
import com.hr.deanoffice.bean.XGPopupWindowBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * 描述：检查检验报告
 */
public class XGInspectCheckoutReportActivity extends BaseActivity {

    //标题
    @BindView(R.id.titleText)
    TextView titleText;
    //全部
    @BindView(R.id.tvAll)
    TextView tvAll;
    //病人姓名
    @BindView(R.id.tvName)
    TextView tvName;
    //病人性别
    @BindView(R.id.tvSex)
    TextView tvSex;
    //病人年龄
    @BindView(R.id.tvAge)
    TextView tvAge;

    //下拉刷新
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    //列表
    @BindView(R.id.ry)
    RecyclerView ry;

    /**
     * Overlay above the list; it is visible in the loading, empty and error states and is hidden
     * only by showContent.
     */
    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.tvError)
    TextView tvError;

    //用来判断全部筛选
    private Integer filterType = 0;

    //适配器
    private XGInspectCheckoutReportAdapter adapter;

    /**
     * Filled from the launching Intent in init; idCard, deptCode, outpatient and patientName go
     * into the loadData request, while patientName, sex and age fill the header.
     */
    private String idCard = "";
    private String deptCode = "";
    private String patientName = "";
    private String sex = "";
    private String age = "";
    private String outpatient = "";

    /**
     * Holds the full result of the last successful load; the adapter is built on this same list
     * object, so clearing and refilling it changes what the adapter shows while it still points
     * here.
     */
    private List<XGInspectCheckoutReportBean> allReports = new ArrayList<>();
    /**
     * Items whose TYPE equals "1"; rebuilt together with allReports on each successful load.
     */
    private List<XGInspectCheckoutReportBean> checkoutReports = new ArrayList<>();
    /**
     * Items whose TYPE is anything else, including null; after a load the two sublists together
     * hold every item of allReports.
     */
    private List<XGInspectCheckoutReportBean> inspectReports = new ArrayList<>();
    //全部，检查，检验
    private List<XGPopupWindowBean> popupItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xg_inspect_checkout_report;
    }

    /**
     * 显示加载状态
     */
    private void showLoading() {
        fl.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * Opens the filter popup anchored on tvAll, passing the current filterType; the callback
     * receives the chosen label and index and stores the index so later loads keep the same
     * filter; it then shows the label and swaps the adapter to the matching list: 0 gives all, 1
     * gives inspectReports, and any other value gives checkoutReports.
     */
    private void showFilterPopup(List<XGPopupWindowBean> list) {
        InspectFilterPopup inspectFilterPopup = new InspectFilterPopup(context, tvAll, list, filterType, new Action2<String, Integer>() {
            @Override
            public void call(String s, Integer integer) {
                filterType = integer;
                tvAll.setText(s);
                if (filterType == 0) {
                    adapter.setItems(allReports);
                } else if (filterType == 1) {
                    adapter.setItems(inspectReports);
                } else {
                    adapter.setItems(checkoutReports);
                }

            }
        });
        inspectFilterPopup.show();
    }

    /**
     * 显示正常内容
     */
    private void showContent() {
        fl.setVisibility(View.GONE);
        ivEmpty.setVisibility(View.GONE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * 显示空界面
     */
    private void showEmpty() {
        fl.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
    }

    /**
     * 显示错误
     */
    private void showError() {
        fl.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
    }


    /**
     * 加载数据
     */
    public void loadData() {
        // The overlay is shown before the request, so the list stays covered until the callback
        // picks a final state.
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("idcard", idCard);
        hashMap.put("deptCode", deptCode);
        hashMap.put("outpatient", outpatient);
        hashMap.put("patientName", patientName);
        InspectCheckoutReportLoader inspectCheckoutReportLoader = new InspectCheckoutReportLoader(context, hashMap);
        inspectCheckoutReportLoader.execute(new Action2<List<XGInspectCheckoutReportBean>, String>() {
            @Override
            public void call(List<XGInspectCheckoutReportBean> reports, String from) {
                // The callback can arrive after the screen has started closing, so it drops the
                // result instead of touching the views of a finishing activity.
                if (context.isFinishing()) {
                    return;
                }
                // from selects the outcome: "0" with a non-empty list shows content; "0" with a
                // null or empty list, and "1", show the empty state; any other value shows the
                // error state, whose text can be tapped to retry.
                if (TextUtils.equals(from, "0")) {
                    if (reports != null && reports.size() > 0) {
                        // All three lists are cleared before refilling, so a refresh replaces the
                        // old items instead of adding to them.
                        allReports.clear();
                        checkoutReports.clear();
                        inspectReports.clear();
                        allReports.addAll(reports);
                        // Splits the result by TYPE in one pass; for example, TYPE values "1", "2"
                        // and null give one checkout report and two inspect reports. Index i is
                        // valid in allReports because that list was just filled from reports in
                        // the same order.
                        for (int i = 0; i < reports.size(); i++) {
                            if (reports.get(i).getTYPE() != null && reports.get(i).getTYPE().equals("1")) {
                                checkoutReports.add(allReports.get(i));
                            } else {
                                inspectReports.add(allReports.get(i));
                            }
                        }
                        // Reapplies the filter last chosen in the popup, so a refresh keeps the
                        // user's selection.
                        if (filterType == 0) {
                            adapter.setItems(allReports);
                        } else if (filterType == 1) {
                            adapter.setItems(inspectReports);
                        } else {
                            adapter.setItems(checkoutReports);
                        }
                        showContent();
                    } else {
                        showEmpty();
                    }
                } else if (TextUtils.equals(from, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });

    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            idCard = intent.getStringExtra("xg_inspect_checkout_report_one");
            deptCode = intent.getStringExtra("xg_inspect_checkout_report_two");
            patientName = intent.getStringExtra("xg_inspect_checkout_report_three");
            sex = intent.getStringExtra("xg_inspect_checkout_report_four");
            age = intent.getStringExtra("xg_inspect_checkout_report_five");
            outpatient = intent.getStringExtra("XG_INSPECT_CHECKOUT_REPORT_SIX");
        }
        //颜色
        swip.setColorSchemeResources(R.color.chart_title);
        //下拉刷新重新加载
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed at once; loadData shows progress with its overlay
                // instead.
                swip.setRefreshing(false);
                loadData();
            }
        });
        // The layout manager and adapter are set before the first load, so the load callback
        // always has an adapter to update.
        adapter = new XGInspectCheckoutReportAdapter(context, allReports);
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        //全部
        XGPopupWindowBean popupBeanAll = new XGPopupWindowBean();
        popupBeanAll.setName("全部");
        //检查
        XGPopupWindowBean popupBeanCheckout = new XGPopupWindowBean();
        popupBeanCheckout.setName("检查报告");
        //检验
        XGPopupWindowBean popupBeanInspection = new XGPopupWindowBean();
        popupBeanInspection.setName("检验报告");
        // Entries are added in the order all, 检查报告, 检验报告; the filter code reads index 0 as all, 1
        // as inspectReports and any other value as checkoutReports.
        popupItems.add(popupBeanAll);
        popupItems.add(popupBeanCheckout);
        popupItems.add(popupBeanInspection);
        tvName.setText(patientName);
        tvSex.setText(sex);
        tvAge.setText(age);
        loadData();
    }

    /**
     * Back closes the screen, tvAll opens the filter popup and tvError reruns loadData as a retry.
     */
    @OnClick({R.id.ivBack, R.id.tvAll, R.id.tvError})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ivBack:
                finish();
                break;
            //全部
            case R.id.tvAll:
                showFilterPopup(popupItems);
                break;

            case R.id.tvError:
                loadData();
                break;

            default:
                break;
        }
    }
}
