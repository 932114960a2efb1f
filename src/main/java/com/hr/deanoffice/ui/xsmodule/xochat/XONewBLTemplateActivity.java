/*
 * Shows a paged, searchable list of templates fetched by BLTemplateQuery in two tabs, and hands
 * the one the user picks back to the caller. init reads the patient card number from the launching
 * intent and wires up the search box, the refresh layout and the adapter. onResume, search, tab
 * switches and the error text all call loadData(true), which goes back to page 1 and replaces the
 * contents of the shared templates list. Load-more first increments pageNo and then appends.
 * Tapping a row opens XOSelectBLTemplateActivity, and its OK result is passed on through setResult
 * before this screen finishes.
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

public class XONewBLTemplateActivity extends BaseActivity {

    /**
     * Sent as the search parameter on every query. It changes only when the keyboard search action
     * or the search icon copies in the trimmed box text, so typing alone does not refilter.
     */
    private String searchKeyword = "";
    /**
     * Card number taken from the launching intent; it stays empty when the patient bean or its
     * card number is missing. It is stamped onto each tapped template before that template is
     * passed on.
     */
    private String cardNo = "";

    //对应两个标签页，取值0或1
    private int type = 0;

    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll and then
     * notifyDataSetChanged, rather than being replaced.
     */
    private List<XOQueryBLTemplateListBean> templates = new ArrayList<>();

    private XOBLTemplateAdapter adapter;

    //页码
    private int pageNo = 1;
    //每页的总条数
    private int pageSize = 50;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.bowSearchCet)
    ClearEditText bowSearchCet;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.viewOne)
    View viewOne;
    @BindView(R.id.viewTwo)
    View viewTwo;
    @BindView(R.id.tvAdd)
    TextView tvAdd;

    //无数据或者错误的控件
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvError)
    TextView tvError;
    /**
     * Forwarded unchanged to the add screen when present.
     */
    private XOQueryPatientInfoBean patientInfo;

    /**
     * Uses the given view's window token; if the input service is unavailable, nothing happens.
     */
    private void hideKeyboard(View v) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * showList, showEmpty and showError swap between the list and the overlay frame, which holds
     * either the empty image or the error text. Each view is null-checked, so a call after the
     * bindings are cleared does nothing.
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

    /**
     * A refresh resets pageNo to 1, while load-more callers must already have advanced it. The
     * network check only shows a toast; the request is still built and sent either way.
     */
    public void loadData(Boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getResources().getString(R.string.Bad_network));
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("search", searchKeyword);
        map.put("type", type);
        map.put("docCode", UserUtils.getUserCode());
        if (type == 0) {
            //type为0时才传递cardNo
            map.put("cardNo", cardNo);
        }
        // pageNo and pageSize go out as page and rows; after two load-mores the request carries
        // page 3 with rows 50.
        map.put("page", pageNo);
        map.put("rows", pageSize);

        // Only error code "0" fills the list. "1" shows the empty panel on refresh and ends
        // load-more otherwise. Any other code shows the error panel on refresh and steps pageNo
        // back on load-more, keeping the rows already shown.
        new BLTemplateQuery(context, map).execute(new Action2<List<XOQueryBLTemplateListBean>, String>() {
            @Override
            public void call(List<XOQueryBLTemplateListBean> beans, String error_code) {
                // The reply can arrive after the user has left, so this returns without touching
                // the views of a finishing activity.
                if (context.isFinishing()) {
                    return;
                }

                if (TextUtils.equals(error_code, "0")) {
                    //0.表示成功

                    if (isRefresh) {
                        //刷新完成
                        if (beans != null && beans.size() > 0) {
                            //有数据
                            templates.clear();
                            templates.addAll(beans);
                            // Re-enables load-more, which an earlier finishLoadMoreWithNoMoreData
                            // may have switched off.
                            smart.setNoMoreData(false);
                            adapter.notifyDataSetChanged();
                            // The rows were just replaced, so the view jumps back to the first
                            // one.
                            rv.scrollToPosition(0);
                            showList();
                        } else {
                            //无数据
                            showEmpty();
                        }
                    } else {
                        //加载更多
                        if (beans != null && beans.size() > 0) {
                            //有数据
                            templates.addAll(beans);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            //无数据
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }

                } else if (TextUtils.equals(error_code, "1")) {
                    //1.表示查询结果为空

                    if (isRefresh) {
                        //刷新完成
                        showEmpty();
                    } else {
                        //加载更多
                        smart.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    //其他表示查询错误

                    if (isRefresh) {
                        //刷新完成
                        showError();
                    } else {
                        //加载更多
                        pageNo--;
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xochat_a_new_template_bl;
    }

    @Override
    protected void init() {
        // The patient bean is optional; when it is absent, cardNo stays empty.
        patientInfo = (XOQueryPatientInfoBean) getIntent().getSerializableExtra("xo_patient_info_bean");
        if (patientInfo != null) {
            cardNo = patientInfo.getCardNo() == null ? "" : patientInfo.getCardNo();
        }

        bowSearchCet.setHint("输入模板名称");
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false leaves every other
                // action to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = bowSearchCet.getText().toString().trim();
                    searchKeyword = key;
                    loadData(true);
                    return true;
                }
                return false;
            }
        });

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asks the header to close after a delay, separately from the outcome of the
                // request below.
                refreshLayout.finishRefresh(1000);
                pageNo = 1;
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Increments before the request, so a first load-more asks for page 2; an error
                // reply steps it back to 1.
                pageNo++;
                loadData(false);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new XOBLTemplateAdapter(context, templates);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new XOBLTemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes straight into templates, because the adapter displays that
                // same list.
                XOQueryBLTemplateListBean bean = templates.get(position);
                bean.setCardNo(cardNo);
                Intent intent = new Intent(context, XOSelectBLTemplateActivity.class);
                intent.putExtra("xo_bl_template_bean", bean);
                // This request code is the one onActivityResult checks for.
                startActivityForResult(intent, 60007);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancel, or any other non-OK result, is ignored, which also avoids reading a possibly
        // null data intent.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 60007) {
            //选择完病历模板后，带回结果并关闭此页面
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
        // Posted on every destroy, including after a selection or the back button, so EventBus
        // subscribers can refresh.
        MessageEvent event = new MessageEvent("Notice_Refresh");
        event.setNoticeType("My_Meeting_Refresh_Approval");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the screen returns to the front, including its first display
        // and the return from the add screen.
        super.onResume();
        loadData(true);
    }

    /**
     * One handler for the six views that the binding class routes here.
     */
    @OnClick({R.id.tvOne, R.id.tvTwo, R.id.tvAdd, R.id.tvError, R.id.ivBack, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                Intent intentAdd = new Intent(context, XONewAddBLTemplateActivity.class);
                if (patientInfo != null) {
                    intentAdd.putExtra("xo_patient_info_bean", patientInfo);
                }
                startActivity(intentAdd);
                break;
            case R.id.ivSearch:
                hideKeyboard(bowSearchCet);
                String key = bowSearchCet.getText().toString().trim();
                searchKeyword = key;
                loadData(true);
                break;
            case R.id.tvOne:
                // Tab 0 is the only tab whose query carries cardNo. Each tab click swaps the text
                // highlight and underline, then reloads from page 1.
                type = 0;
                tvOne.setTextColor(Color.parseColor("#017572"));
                viewOne.setVisibility(View.VISIBLE);
                tvTwo.setTextColor(Color.parseColor("#333333"));
                viewTwo.setVisibility(View.GONE);
                loadData(true);
                break;
            case R.id.tvTwo:
                type = 1;
                tvOne.setTextColor(Color.parseColor("#333333"));
                viewOne.setVisibility(View.GONE);
                tvTwo.setTextColor(Color.parseColor("#017572"));
                viewTwo.setVisibility(View.VISIBLE);
                loadData(true);
                break;
            case R.id.tvError:
                loadData(true);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
