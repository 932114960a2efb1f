/*
 * Shows a paged list of prescription templates for the logged-in doctor, loaded through
 * CfTemplateListRequest, with a search box, two type tabs and an enabled/all toggle. Every control
 * that changes the query sets one of the shared fields searchKeyword, queryType or stateCode and
 * then reloads from page 1. loadData builds its request from those fields plus page and rows. Its
 * callback either replaces the list (refresh) or appends to it (load more), and switches between
 * the list, empty and error views. Tapping a row opens XODoctorCFTemplateBJActivity for a result,
 * and a bean returned from there is passed on to this screen's caller before it finishes.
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
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.bean.XOQueryCFTemplateListBean;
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

// 模板查询/新建
public class XODoctorCFTemplateActivity extends BaseActivity {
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
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    private XODoctorCFTemplateAdapter adapter;

    private XOQueryPatientInfoBean patientInfo;
    private String    searchKeyword = ""; //搜索关键词，默认为空字符串
    private String cardNo="";
    /**
     * Sent as "type": the first tab sets 0 and the second tab sets 1.
     */
    private int       queryType     = 0;
    /**
     * The adapter keeps this same list reference, so loadData changes it in place and then
     * notifies the adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private List<XOQueryCFTemplateListBean> templateList = new ArrayList<>();
    /**
     * The page number is 1-based and rows is the page size. Load-more increments page before the
     * request, and the callback steps it back when nothing arrives, so page names the last page
     * actually shown. For example, at page 3 an empty load-more moves page to 4 and then back to
     * 3.
     */
    private int       page    = 1;
    private int       rows    = 50;

    /**
     * Changes only together with stateCode in the iv_status handler: false goes with "0" and true
     * goes with "1".
     */
    private Boolean statusToggled = false;
    private String stateCode = "0";  //0：启用，1：全部

    @Override
    protected int getLayoutId() {
        return R.layout.xs_activity_doctor_cf_template;
    }

    @Override
    protected void init() {
        patientInfo = (XOQueryPatientInfoBean) getIntent().getSerializableExtra("xo_patient_info_bean");
        if (patientInfo!=null){
            // cardNo stays "" when there is no patient bean or when its card number is null.
            cardNo = patientInfo.getCardNo()==null?"":patientInfo.getCardNo();
        }

        bowSearchCet.setHint("输入模板名称");
        // The keyboard's search action does the same reload as the tv_search button but does not
        // hide the keyboard. Returning false for other actions leaves them to default handling.
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //搜索动作
                    String keyword = bowSearchCet.getText().toString().trim();
                    searchKeyword = keyword;
                    loadData(true);
                    return true;
                }
                return false;
            }
        });

        //下拉刷新，上拉加载
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //下拉，刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //结束下拉刷新
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(true);
            }

            //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes after a fixed 1000 ms delay, whether or not the request has
                // returned by then.
                refreshLayout.finishLoadMore(1000);
                // page is advanced before the request. The callback undoes this if the page comes
                // back empty or fails.
                page++;
                loadData(false);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new XODoctorCFTemplateAdapter(context,templateList);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new XODoctorCFTemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the one captured when the row was bound. It indexes templateList,
                // which is the list the adapter displays.
                XOQueryCFTemplateListBean item = templateList.get(position);
                Intent intent = new Intent(context, XODoctorCFTemplateBJActivity.class);
                intent.putExtra("xo_doctor_cf_template_bean", item);
                // Request code 60007 must match the check in onActivityResult, or the returned
                // selection is ignored.
                startActivityForResult(intent, 60007);
            }
        });
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null){
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This screen closes only when the edit screen returns RESULT_OK and carries a bean under
        // "xo_select_bl_template". The bean is re-wrapped unchanged as this screen's own result; a
        // result without the bean leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == 60007) {
            XOQueryBLTemplateListBean bean = (XOQueryBLTemplateListBean) data.getSerializableExtra("xo_select_bl_template");
            if (bean != null) {
                Intent intent = new Intent();
                intent.putExtra("xo_select_bl_template", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a refresh notice on the default EventBus whenever this screen is destroyed, so
        // that subscribers elsewhere can reload.
        MessageEvent event = new MessageEvent("Notice_Refresh");
        event.setNoticeType("My_Meeting_Refresh_Approval");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so the list is current after returning from the edit or
        // new-template screens. This call also performs the first load after init.
        loadData(true);
    }

    /**
     * When isRefresh is true, page is reset to 1 and the shown list is replaced. When it is false,
     * the current page is appended to the list.
     */
    public void loadData(final Boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        // The network check only shows a toast; the request is still sent.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getResources().getString(R.string.The_network_is_not_good_please_try_again));
        }

        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("search", searchKeyword);
        paramsMap.put("type", queryType);
        paramsMap.put("docCode", UserUtils.getUserCode());
        paramsMap.put("page", page);
        paramsMap.put("rows", rows);
        // For "1" (all) the state key is left out of the request entirely rather than being sent
        // with a value.
        if (stateCode.equals("0")){
            paramsMap.put("state","0");
        }
        CfTemplateListRequest request = new CfTemplateListRequest(context,paramsMap);
        request.execute(new Action2<List<XOQueryCFTemplateListBean>, String>() {
            @Override
            public void call(List<XOQueryCFTemplateListBean> templateBeans, String errorCode) {
                // Skips all view updates when the response arrives after the activity has begun
                // finishing.
                if (context.isFinishing()) return;

                // Error code "0" means data was returned and "1" shows the empty page. Any other
                // code, including null, shows the error page, where tapping retries. On load-more
                // both keep the list shown and step page back.
                if (TextUtils.equals(errorCode, "0")) {
                    /*请求到数据*/
                    if (isRefresh) {
                        // On refresh, the old items are cleared only when new data is non-empty.
                        // An empty refresh shows the empty view but leaves the previous items in
                        // templateList.
                        if (templateBeans != null && templateBeans.size() > 0) {
                            templateList.clear();
                            templateList.addAll(templateBeans);
                            adapter.notifyDataSetChanged();
                            // Scrolls to the top because the list contents have been replaced.
                            rv.scrollToPosition(0);
                            showList();
                        } else {
                            showEmpty();
                        }
                    } else {
                        if (templateBeans != null && templateBeans.size() > 0) {
                            templateList.addAll(templateBeans);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            page--;
                        }
                    }
                } else if (!isRefresh) {
                    page--;
                } else if (TextUtils.equals(errorCode, "1")) {
                    showEmpty();
                }else {
                    showError();
                }
            }
        });
    }

    /**
     * showList, showEmpty and showError each set fl, ivEmpty, tvError and rv to one of three
     * visibility states. The null checks keep these methods harmless if they run after unbind has
     * cleared the fields.
     */
    private void showList() {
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

    //<editor-fold desc="点击响应事件">
    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_one, R.id.tv_two, R.id.tv_add, R.id.iv_status, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                //1.先隐藏软键盘
                hideKeyboard(bowSearchCet);

                //2.搜索动作
                String keyword = bowSearchCet.getText().toString().trim();
                searchKeyword = keyword;
                loadData(true);
                break;
            // The selected tab gets the accent text color and a visible underline view, and the
            // other tab is greyed out with its underline hidden. The data is then reloaded for the
            // new type.
            case R.id.tv_one:
                queryType = 0;

                tvOne.setTextColor(Color.parseColor("#017572"));
                viewOne.setVisibility(View.VISIBLE);

                tvTwo.setTextColor(Color.parseColor("#333333"));
                viewTwo.setVisibility(View.GONE);

                loadData(true);
                break;
            case R.id.tv_two:
                queryType = 1;

                tvOne.setTextColor(Color.parseColor("#333333"));
                viewOne.setVisibility(View.GONE);

                tvTwo.setTextColor(Color.parseColor("#017572"));
                viewTwo.setVisibility(View.VISIBLE);

                loadData(true);
                break;
            case R.id.tv_add:
                // This is started without a result. The list picks up any new template through the
                // onResume reload.
                Intent intent = new Intent(context, XONewAddCFTemplateActivity.class);
                if (patientInfo!=null){
                    intent.putExtra("xo_patient_info_bean", patientInfo);
                }
                startActivity(intent);
                break;
            case R.id.tv_error:
                loadData(true);
                break;
            case R.id.iv_status:
                // The icon and label are updated from the old flag value, and then the flag is
                // flipped. For example, with statusToggled false, a tap shows ic_on and "全部", sets
                // stateCode to "1", and makes the flag true.
                if (statusToggled){
                    ivStatus.setImageResource(R.drawable.ic_off);
                    tvStatus.setText("启用");
                    stateCode = "0";
                }else {
                    ivStatus.setImageResource(R.drawable.ic_on);
                    tvStatus.setText("全部");
                    stateCode = "1";
                }
                statusToggled = !statusToggled;
                loadData(true);
                break;
            default:
                break;
        }
    }
    //</editor-fold>
}
