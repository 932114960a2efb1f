/*
 * Shows a paged, searchable list of templates from CfTemplateListRequest, split into two tabs by
 * templateType, and hands the one the user picks back to this screen's caller. The search box, tab
 * switches, pull-to-refresh, the retry view and each resume all call loadTemplates. It builds the
 * query from searchKeyword, templateType, pageNo and pageSize, and fills the templates list it
 * shares with the adapter. A tapped row opens XOQueryCFTemplateDetailActivity. When that screen
 * returns RESULT_OK with a detail bean, both of its extras are passed on with the same keys and
 * this screen closes.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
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
import com.hr.deanoffice.bean.XOQueryCFTemplateDetailBean;
import com.hr.deanoffice.bean.XOQueryCFTemplateListBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoTwoBean;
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

/**
 * Lists templates page by page from CfTemplateListRequest, filtered by the search keyword and
 * by templateType. Tapping one opens the detail screen, and its selection is passed back to this
 * screen's caller.
 */
public class XONewCFTemplateActivity extends BaseActivity {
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
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created in init over the templates list. loadTemplates calls notifyDataSetChanged on it
     * after each change to that list.
     */
    private XONewCFTemplateAdapter adapter;
    /**
     * Patient passed in by the caller, and null if none was sent. In that case cardNo stays empty
     * and tv_add opens the add screen without a patient.
     */
    private XOQueryPatientInfoTwoBean patientInfo;

    /**
     * Trimmed text of the search box, set by the keyboard search action or by the search button.
     * It is empty until then and is sent unchanged as the search param.
     */
    private String searchKeyword = "";
    private String cardNo = "";
    /**
     * Either 0 or 1, set by the tv_one and tv_two tabs. 0 is the starting tab and the only one
     * that also sends cardNo.
     */
    private int templateType = 0;
    /**
     * Rows shown by the adapter, which holds this same list instance. A refresh with rows replaces
     * its contents, and a load-more appends to them.
     */
    private List<XOQueryCFTemplateListBean> templates = new ArrayList<>();
    /**
     * 1-based page sent as page. A refresh resets it to 1, onLoadMore raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Rows per page, sent as rows.
     */
    private int pageSize = 50;

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard(View view) {
        // Uses the given view's window token. If no InputMethodManager is returned, nothing is
        // hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //显示列表
    private void showListState() {
        // fl holds the empty image and the error text, and it is hidden whenever the list shows.
        // The null checks let these state methods run even after the binding's unbind has cleared
        // the view fields.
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

    //显示空数据
    private void showEmptyState() {
        // Used when a refresh succeeds with no rows, or when the request answers "1" on a refresh.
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

    //显示错误
    private void showErrorState() {
        // tv_error is also the retry button; its click reloads from page 1.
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

    //加载模板列表，refresh为true时从第一页重新加载
    public void loadTemplates(Boolean refresh) {
        // A load-more relies on onLoadMore having already raised pageNo before this call.
        if (refresh) {
            pageNo = 1;
        }
        // With no network this only shows a toast. The request below is still built and sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getResources().getString(R.string.network_error));
        }
        // docCode is the user code from UserUtils and is sent on every request, whatever the tab.
        HashMap<String, Object> map = new HashMap<>();
        map.put("search", searchKeyword);
        map.put("type", templateType);
        map.put("docCode", UserUtils.getUserCode());
        //只有type为0时才带卡号
        if (templateType == 0) {
            map.put("cardNo", cardNo);
        }
        map.put("page", pageNo);
        map.put("rows", pageSize);
        // execute delivers the page's rows and a status message to call.
        CfTemplateListRequest task = new CfTemplateListRequest(context, map);
        task.execute(new Action2<List<XOQueryCFTemplateListBean>, String>() {

            @Override
            public void call(List<XOQueryCFTemplateListBean> result, String message) {
                // Drops the response if the activity is already finishing, so no views are touched
                // on a closing screen.
                if (context.isFinishing()) {
                    return;
                }
                // Only "0" looks at result. On a refresh "1" shows the empty state, and any other
                // message shows the error view with its retry button. On load-more both keep the
                // shown list and step pageNo back so the same page is asked for again.
                if (TextUtils.equals(message, "0")) {

                    // A refresh with rows replaces every row, clears any earlier no-more-data flag
                    // so load-more works again, and scrolls back to the top. A refresh with no
                    // rows only shows the empty state; templates keeps its previous contents
                    // behind it.
                    if (refresh) {
                        if (result != null && result.size() > 0) {
                            templates.clear();
                            templates.addAll(result);
                            smart.setNoMoreData(false);
                            adapter.notifyDataSetChanged();
                            rv.scrollToPosition(0);
                            showListState();
                        } else {
                            showEmptyState();
                        }

                    } else {
                        // Example: after two pages of 50, templates holds 100 rows. An empty page
                        // instead marks the end, so the refresh layout stops offering load-more
                        // until the next successful refresh.
                        if (result != null && result.size() > 0) {
                            templates.addAll(result);
                            adapter.notifyDataSetChanged();
                            showListState();
                        } else {
                            //没有更多数据
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (!refresh) {
                    // Example: page 2 is loaded, onLoadMore raises pageNo to 3, the request fails,
                    // pageNo drops back to 2, and the next load-more asks for page 3 again.
                    pageNo--;
                } else if (TextUtils.equals(message, "1")) {
                    showEmptyState();
                } else {
                    showErrorState();
                }
            }
        });
    }

    @Override
    protected void init() {
        // tv_add passes this same patient to XONewAddCFTemplateActivity under the same key. A
        // missing extra leaves patientInfo null and cardNo empty.
        XOQueryPatientInfoTwoBean patientInfoBean = (XOQueryPatientInfoTwoBean) getIntent().getSerializableExtra("xo_patient_info_bean");
        patientInfo = patientInfoBean;
        if (patientInfo != null) {
            cardNo = patientInfo.getCardNo() == null ? "" : patientInfo.getCardNo();
        }
        bowSearchCet.setHint("\u8f93\u5165\u6a21\u677f\u540d\u79f0");
        // The keyboard's search action does the same as the search button, except that it does not
        // hide the keyboard. Returning true consumes the action; any other action falls through.
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchValue = bowSearchCet.getText().toString().trim();
                    searchKeyword = searchValue;
                    loadTemplates(true);
                    return true;
                }
                return false;
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(1000) and finishLoadMore(1000) end the pull animation after a
                // fixed delay, not when the request returns.
                refreshlayout.finishRefresh(1000);
                pageNo = 1;
                loadTemplates(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
                // pageNo is raised here rather than inside loadTemplates(false), so the failure
                // branch there can undo it.
                pageNo++;
                loadTemplates(false);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same templates instance, so the clear and addAll calls in
        // loadTemplates change what it shows.
        adapter = new XONewCFTemplateAdapter(context, templates);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new XONewCFTemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the one the adapter bound, and it indexes templates directly.
                XOQueryCFTemplateListBean template = templates.get(position);
                Intent intent = new Intent(context, XOQueryCFTemplateDetailActivity.class);
                intent.putExtra("xo_cf_template_bean", template);
                intent.putExtra("xo_cf_template_bean_cardNo", cardNo);
                // cardNo goes along so the detail screen has the same card number as the list
                // query. 60008 is the request code matched in onActivityResult.
                startActivityForResult(intent, 60008);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xo_query_cf_template;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Precondition: a RESULT_OK from the detail screen comes with a data intent, which is read
        // directly.
        if (resultCode == RESULT_OK && requestCode == 60008) {
            ArrayList oneList = (ArrayList) data.getSerializableExtra("xo_select_cf_template_one");
            XOQueryCFTemplateDetailBean twoList = (XOQueryCFTemplateDetailBean) data.getSerializableExtra("xo_select_cf_template_two");
            // The result is forwarded only when the detail bean is present; otherwise this screen
            // stays open. oneList may be null and is passed on as it is.
            if (twoList != null) {
                Intent intent = new Intent();
                intent.putExtra("xo_select_cf_template_one", oneList);
                intent.putExtra("xo_select_cf_template_two", twoList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on the default EventBus each time this screen is destroyed, for any subscriber of
        // MessageEvent with this notice type.
        MessageEvent event = new MessageEvent("Notice_Refresh");
        event.setNoticeType("My_Meeting_Refresh_Approval");
        EventBus.getDefault().post(event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume. This makes the first load after init, and it also runs
        // again after returning from the add or detail screens.
        loadTemplates(true);
    }

    /**
     * All six ids reach this method through XONewCFTemplateActivity_ViewBinding.
     */
    @OnClick({R.id.iv_left_img, R.id.bow_search_tv, R.id.tv_one, R.id.tv_two,R.id.tv_add, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_img://返回
                finish();
                break;
            case R.id.tv_add://新增
                Intent intent=new Intent(context, XONewAddCFTemplateActivity.class);
                if (patientInfo!=null){
                    intent.putExtra("xo_patient_info_bean",patientInfo);
                }
                startActivity(intent);
                break;
            case R.id.tv_one:
                // Each tab sets templateType, marks itself with its color and underline view, and
                // reloads from page 1; searchKeyword is kept across tabs.
                templateType = 0;
                tvOne.setTextColor(Color.parseColor("#017572"));
                viewOne.setVisibility(View.VISIBLE);
                tvTwo.setTextColor(Color.parseColor("#333333"));
                viewTwo.setVisibility(View.GONE);
                loadTemplates(true);
                break;
            case R.id.tv_two:
                templateType = 1;
                tvOne.setTextColor(Color.parseColor("#333333"));
                viewOne.setVisibility(View.GONE);
                tvTwo.setTextColor(Color.parseColor("#017572"));
                viewTwo.setVisibility(View.VISIBLE);
                loadTemplates(true);
                break;
            case R.id.tv_error://重新加载
                loadTemplates(true);
                break;
            case R.id.bow_search_tv://搜索
                // Unlike the keyboard search action, the search button hides the keyboard before
                // loading.
                hideKeyboard(bowSearchCet);
                String searchValue = bowSearchCet.getText().toString().trim();
                searchKeyword = searchValue;
                loadTemplates(true);
                break;
            default:
                break;
        }
    }

}
