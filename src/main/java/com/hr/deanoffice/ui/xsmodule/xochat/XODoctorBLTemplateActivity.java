/*
 * Lists BL templates for the current user's code from BLTemplateQuery, 50 per page, filtered by a
 * keyword, a category tab (type 0 or 1) and an enabled-only toggle, and hands a chosen template
 * back to its caller. Searches, tab taps, the status toggle, pull-to-refresh, error retries and
 * every onResume go through loadData(true), which restarts at page 1 and replaces the shared
 * templates list. Load-more advances page and appends to that list. Tapping a row opens
 * XODoctorBLTemplateBJActivity; when it returns a template, this screen passes it on with
 * RESULT_OK and finishes.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action2;

public class XODoctorBLTemplateActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * Sent as search; empty until the user searches, then kept for every later refresh and page
     * until the next search.
     */
    private String keyword = "";
    /**
     * Card number of the patient from the intent, or empty when no patient is given or its card
     * number is null.
     */
    private String cardNo = "";

    private XODoctorBLTemplateAdapter adapter;

    /**
     * Sent as type: 0 while the first tab is selected, 1 for the second.
     */
    private int type = 0;//模板分类

    /**
     * Shared with the adapter: loadData clears and refills this same list in place and never
     * replaces it, so the adapter keeps showing it.
     */
    private List<XOQueryBLTemplateListBean> templates = new ArrayList<>();

    /**
     * Page numbers start at 1; a refresh resets to 1 and load-more increments before requesting.
     */
    private int page = 1;
    private int rows = 50;
    /**
     * enabledOnly and state change together in the iv_status toggle: false pairs with state 0,
     * which limits the query by state, and true pairs with state 1, which sends no state at all.
     */
    private Boolean enabledOnly = false;
    private String state = "0";
    /**
     * May be null; when present it is forwarded to the add screen.
     */
    private XOQueryPatientInfoBean patientInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xo_doctor_bl_template;
    }

    private void hideKeyboard(View v) {
        // getSystemService can return null, hence the check before hiding the keyboard.
        InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 显示列表
     */
    private void showList() {
        // The three display methods differ only in visibility: list shows rv alone, empty shows fl
        // with ivEmpty, error shows fl with tvError. Each field is null-checked because the
        // binding's unbind sets these fields to null.
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (rv != null) {
            rv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示无数据
     */
    private void showEmpty() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (rv != null) {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示获取数据出现异常
     */
    private void showError() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
        if (rv != null) {
            rv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the query from the current filters and page, runs BLTemplateQuery, and lets the
     * callback choose between replace, append, empty view and error view from msg and refresh.
     * Passing true also resets page, so callers need not.
     */
    public void loadData(Boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // The offline case only shows a toast; the request is still sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            String warn = context.getResources().getString(R.string.net_warn);
            ToastUtils.show(warn);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("search", keyword);
        map.put("type", type);
        map.put("docCode", UserUtils.getUserCode());
        map.put("page", page);
        map.put("rows", rows);

        // With state 0 the key is sent; with state 1 it is left out of the map, so results are not
        // limited by state.
        if (state.equals("0")) {//只查询启用状态的模板
            map.put("state", "0");
        }
        new BLTemplateQuery(context, map).execute(new Action2<List<XOQueryBLTemplateListBean>, String>() {
            @Override
            public void call(List<XOQueryBLTemplateListBean> list, String msg) {
                //防止出现当前界面关闭异常
                if (context.isFinishing()) {
                    return;
                }
                // msg 0 is handled as data returned and msg 1 like no data; anything else,
                // including null, which TextUtils.equals tolerates, shows the error view.
                if (TextUtils.equals(msg, "0")) {
                    if (refresh) {
                        // A non-empty first page replaces the list, re-enables load-more after an
                        // earlier end marker, and scrolls to the top. An empty first page switches
                        // to the empty view without clearing the list.
                        if (list != null && list.size() > 0) {
                            templates.clear();
                            templates.addAll(list);
                            smart.setNoMoreData(false);
                            adapter.notifyDataSetChanged();
                            rv.scrollToPosition(0);
                            showList();
                        } else {
                            showEmpty();
                        }
                    } else {
                        // Load-more appends, and an empty page marks the end: 120 templates arrive
                        // as pages of 50, 50 and 20, and the fourth request returns nothing and
                        // stops further load-more.
                        if (list != null && list.size() > 0) {
                            templates.addAll(list);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (TextUtils.equals(msg, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    @Override
    protected void init() {
        // The patient extra is optional.
        patientInfo = (XOQueryPatientInfoBean) getIntent().getSerializableExtra("xo_patient_info_bean");
        if (patientInfo != null) {
            cardNo = patientInfo.getCardNo() == null ? "" : patientInfo.getCardNo();
        }
        bowSearchCet.setHint("输入模板名称");
        // The keyboard's search action runs the same search as the search button, but leaves the
        // keyboard shown.
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String search = bowSearchCet.getText().toString().trim();
                        keyword = search;
                        loadData(true);
                        return true;
                    default:
                        break;
                }
                // Other actions return false so the editor's default handling still runs.
                return false;
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is called before the request is issued, not in the result
                // callback, so the indicator's closing does not depend on the data.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // page is advanced here and loadData(false) keeps it, so the request asks for the
                // following page.
                page++;
                loadData(false);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the templates list itself, which is why loadData mutates it rather
        // than assigning a new list.
        adapter = new XODoctorBLTemplateAdapter(context, templates);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new XODoctorBLTemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is used directly as an index into templates, the list handed to the
                // adapter.
                XOQueryBLTemplateListBean bean = templates.get(position);
                Intent intent = new Intent(context, XODoctorBLTemplateBJActivity.class);
                intent.putExtra("xo_doctor_bl_template_bean", bean);
                // The same request code is matched in onActivityResult.
                startActivityForResult(intent, 60007);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result that carries a template is relayed; the template goes back under the
        // same extra key, and this screen closes so the caller gets the choice directly.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 60007:
                    XOQueryBLTemplateListBean bean = (XOQueryBLTemplateListBean) intent.getSerializableExtra("xo_select_bl_template");
                    if (bean != null) {
                        Intent i = new Intent();
                        i.putExtra("xo_select_bl_template", bean);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, chosen template or not, posting a Notice_Refresh event of notice
        // type My_Meeting_Refresh_Approval on the default EventBus.
        MessageEvent event = new MessageEvent("Notice_Refresh");
        event.setNoticeType("My_Meeting_Refresh_Approval");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on each resume, so coming back from the add screen, which is started
        // without a result, also triggers a fresh query.
        loadData(true);
    }

    @OnClick({R.id.iv_back, R.id.search_text_tv, R.id.tv_one, R.id.tv_two,
            R.id.tv_add, R.id.iv_status, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_text_tv:
                // The keyboard is hidden before the trimmed text becomes the new keyword.
                hideKeyboard(bowSearchCet);
                String search = bowSearchCet.getText().toString().trim();
                keyword = search;
                loadData(true);
                break;
            case R.id.tv_one:
                // Switching tabs sets type, gives the tapped tab the highlight color and its
                // underline, dims the other, then reloads from page 1; tapping tv_two, for
                // example, sends type 1.
                type = 0;
                tvOne.setTextColor(Color.parseColor("#017572"));
                viewOne.setVisibility(View.VISIBLE);
                tvTwo.setTextColor(Color.parseColor("#333333"));
                viewTwo.setVisibility(View.GONE);
                loadData(true);
                break;
            case R.id.tv_two:
                type = 1;
                tvOne.setTextColor(Color.parseColor("#333333"));
                viewOne.setVisibility(View.GONE);
                tvTwo.setTextColor(Color.parseColor("#017572"));
                viewTwo.setVisibility(View.VISIBLE);
                loadData(true);
                break;
            case R.id.tv_add:
                Intent addIntent = new Intent(context, XONewAddBLTemplateActivity.class);
                if (patientInfo != null) {
                    addIntent.putExtra("xo_patient_info_bean", patientInfo);
                }
                startActivity(addIntent);
                break;
            case R.id.iv_status:
                // Trace: initially enabledOnly is false and state is 0. The first tap takes the
                // else branch, shows the all icon, sets state 1 and flips enabledOnly to true; a
                // second tap restores state 0 and the enabled label.
                if (enabledOnly) {
                    ivStatus.setImageResource(R.mipmap.sort_select_icon);
                    tvStatus.setText("启用");
                    state = "0";
                } else {
                    ivStatus.setImageResource(R.mipmap.sort_select_all_icon);
                    tvStatus.setText("全部");
                    state = "1";
                }
                enabledOnly = !enabledOnly;
                loadData(true);
                break;
            case R.id.tv_error:
                // Retry repeats the current query from page 1.
                loadData(true);
                break;
        }
    }
}
