/*
 * Shows the drugs of one prescription template and lets the user tick which ones to return to the
 * caller. init reads the template and card number from the launching intent, wires the list
 * adapter to the shared drugs list and checkedMap, then calls loadDetail. A successful query
 * refills both collections with every drug ticked. Row taps flip a position's flag in checkedMap,
 * and confirm collects the ticked drugs and returns them, together with the whole detail bean, as
 * the activity result. The four status helpers switch the frame, empty image and error text
 * between content, hidden, empty and error states, and skip any view that is not bound.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryCFTemplateDetailBean;
import com.hr.deanoffice.bean.XOQueryCFTemplateListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XOQueryCFTemplateDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Shared by reference with the adapter, so it is refilled in place with clear and addAll
     * rather than replaced.
     */
    private ArrayList<XOQueryCFTemplateDetailBean.DrugListBean> drugs = new ArrayList<>();
    /**
     * Rebuilt from drugs and checkedMap on every confirm tap.
     */
    private ArrayList<XOQueryCFTemplateDetailBean.DrugListBean> selectedDrugs = new ArrayList<>();
    private XOQueryCFTemplateListBean templateInfo = new XOQueryCFTemplateListBean();
    /**
     * Replaced by the query result and returned to the caller whole, including the model info with
     * the card number written in.
     */
    private XOQueryCFTemplateDetailBean templateDetail = new XOQueryCFTemplateDetailBean();
    private XOTemplateCFInfoAdapter adapter;
    private String templateId = "";
    /**
     * Maps each drug's index in drugs to whether it is ticked. It must hold one entry per drug for
     * confirm to collect anything.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private String cardNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.acty_query_cf_template_detail;
    }

    private void showContent() {
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.GONE);
    }

    private void hideContent() { //隐藏全部
        if (fl != null) fl.setVisibility(View.GONE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.GONE);
    }

    private void showEmpty() { //显示暂无数据
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.VISIBLE);
        if (tvError != null) tvError.setVisibility(View.GONE);
    }

    private void showError() { //显示错误
        if (fl != null) fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if (tvError != null) tvError.setVisibility(View.VISIBLE);
    }

    public void loadDetail() {
        showContent();
        HashMap<String, Object> args = new HashMap<>();
        args.put("id", templateId);
        QueryCFTemplateDetailTask task = new QueryCFTemplateDetailTask(context, args);
        task.execute(new rx.functions.Action2<XOQueryCFTemplateDetailBean, String>() {
            @Override
            public void call(XOQueryCFTemplateDetailBean resultBean, String code) {
                // Results that arrive after the activity has started finishing are dropped, so no
                // views are touched.
                if (context.isFinishing()) return;
                // Code "0" means success and "1" means no data; any other code shows the tappable
                // error text.
                if (TextUtils.equals(code, "0")) {
                    if (resultBean == null) return;
                    //成功
                    if (resultBean.getModelInfo() != null) {
                        // Copies the card number from the intent into the model info, so it
                        // travels back with templateDetail.
                        resultBean.getModelInfo().setCardNo(cardNo);
                    }
                    templateDetail = resultBean;
                    List<XOQueryCFTemplateDetailBean.DrugListBean> d = resultBean.getDrugList();
                    // An empty or missing drug list keeps the previous drugs and ticks, so a later
                    // query that returns nothing does not wipe an earlier result.
                    if (d != null && d.size() > 0) {
                        drugs.clear();
                        checkedMap.clear();
                        drugs.addAll(d);
                        // Every drug starts ticked; with 3 drugs the map becomes {0: true, 1:
                        // true, 2: true}.
                        for (int i = 0; i < drugs.size(); i++) {
                            checkedMap.put(i, true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    XOQueryCFTemplateDetailBean.ModelInfoBean moduleInfo = resultBean.getModelInfo();
                    if (moduleInfo != null) {
                        String id = moduleInfo.getId() == null ? "" : moduleInfo.getId();
                        int type = moduleInfo.getModelType() == null ? 0 : moduleInfo.getModelType();
                        String name = moduleInfo.getName() == null ? "" : moduleInfo.getName();
                        String cardNo = moduleInfo.getCardNo() == null ? "" : moduleInfo.getCardNo();
                        int sort = moduleInfo.getSort() == null ? 0 : moduleInfo.getSort();
                        int state = moduleInfo.getState() == null ? 0 : moduleInfo.getState();
                        String operUser = moduleInfo.getOperUser() == null ? "" : moduleInfo.getOperUser();
                        String operTime = moduleInfo.getOperTime() == null ? "" : moduleInfo.getOperTime();

                    }
                    hideContent();
                } else if (TextUtils.equals(code, "1")) {
                    //暂无数据
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    @Override
    protected void init() {
        // Either extra may be absent. A missing template leaves templateId empty and the title
        // unset, and the query is still sent with that empty id.
        cardNo = getIntent().getStringExtra("xo_cf_template_bean_cardNo");
        templateInfo = (XOQueryCFTemplateListBean) getIntent().getSerializableExtra("xo_cf_template_bean");
        if (templateInfo != null) {
            templateId = templateInfo.getId() == null ? "" : templateInfo.getId();
            String name = templateInfo.getName() == null ? "" : templateInfo.getName();
            tvTitle.setText(name);
        }
        // The adapter gets the same list and map objects, which loadDetail later changes before
        // calling notifyDataSetChanged.
        adapter = new XOTemplateCFInfoAdapter(context, drugs, checkedMap);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setItemClickListener(new XOTemplateCFInfoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the tapped row's flag (for example, position 1 goes from true to false),
                // then passes the map back to the adapter to redraw the ticks.
                if (checkedMap.get(position)) {
                    checkedMap.put(position, false);
                } else {
                    checkedMap.put(position, true);
                }
                adapter.setCheckedState(checkedMap);
            }
        });
        loadDetail();
    }

    @OnClick({R.id.tv_error, R.id.fl_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error: //请求出错时，点击重新请求
                loadDetail();
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_confirm:
                selectedDrugs.clear();
                // Drugs are collected only when the map has exactly one entry per drug, which
                // holds after a successful load; otherwise selectedDrugs stays empty.
                if (drugs != null && drugs.size() > 0 && checkedMap != null && drugs.size() == checkedMap.size()) {
                    for (int i = 0; i < drugs.size(); i++) {
                        boolean flag = checkedMap.get(i);
                        if (flag) {
                            XOQueryCFTemplateDetailBean.DrugListBean bean = drugs.get(i);
                            if (bean != null) {
                                selectedDrugs.add(bean);
                            }
                        }
                    }
                }

                // With nothing ticked, the screen stays open and shows a prompt. Otherwise both
                // the ticked drugs and templateDetail go back under the two result keys.
                if (selectedDrugs != null && selectedDrugs.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("xo_select_cf_template_one", selectedDrugs);
                    intent.putExtra("xo_select_cf_template_two", templateDetail);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show("请选择模板");
                }
                break;
        }
    }
}
