/*
 * Shows the pending-review questionnaire list page by page and opens a tapped entry's review page
 * in XSBundleWebActivity. loadData builds the query from page, pageRows and searchName. Its
 * callback replaces questionList on a refresh or appends to it on load-more, then notifies
 * XNWaitAuditAdapter, which holds the same list. The page counter is shared by pull-to-refresh,
 * load-more, the error-text retry, search, the "Meeting_Refresh" event and onResume, and all of
 * them except load-more restart from page 1. The list, an empty image and an error text take turns
 * on screen through showList, showEmpty and showError.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.content.Intent;
import android.os.Bundle;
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
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.XMQueryQuestionListBean;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.activity.XSBundleWebActivity;
import com.hr.deanoffice.ui.xsmodule.xmembryo.QuestionListLoader;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action2;

/**
 * Description 问卷-待审核
 */
public class XNWaitAuditFragment extends BaseFragment {
    private XNWaitAuditAdapter adapter;
    /**
     * The adapter holds this same instance, so it is changed in place and not reassigned.
     */
    private ArrayList<XMQueryQuestionListBean> questionList = new ArrayList<>();
    /**
     * 当前页码
     */
    private int page = 1;
    private int pageRows = 50;     //每页返回的数据条数
    /**
     * Sent with every request; it is empty by default and after clearSearch.
     */
    private String searchName = "";
    private int retryCount = 3;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView ry;

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xm_question;
    }

    /**
     * The null checks are needed because the binding's unbind sets these fields to null, and a
     * load result can still arrive after that.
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
        if (ry != null) {
            ry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * fl holds both the empty image and the error text, so each state either shows fl with exactly
     * one of them or hides fl and shows the list.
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
        if (ry != null) {
            ry.setVisibility(View.GONE);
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
        if (ry != null) {
            ry.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator closes after 1000 ms whatever the request does.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(activity, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // page is raised before the call so loadData asks for the next page; if the
                // request fails, the callback lowers it again, so a failed load-more from page 1
                // leaves page at 1 and the next pull asks for page 2 again.
                page++;
                loadData(activity, false);
            }
        });
        adapter = new XNWaitAuditAdapter(activity, questionList);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false));
        ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new XNWaitAuditAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A null id, code or name becomes an empty string, so the URL always carries all
                // three query keys.
                String registerId = questionList.get(position).getId() == null ? "" : questionList.get(position).getId();
                String issueCode = questionList.get(position).getQuestionCode() == null ? "" : questionList.get(position).getQuestionCode();
                String title = questionList.get(position).getQuestionName() == null ? "" : questionList.get(position).getQuestionName();
                // For id "7" and code "Q1" this gives the base URL +
                // "list/startVisitBackPageToFerClinicApproval.action?registerId=7&issueCode=Q1&account="
                // + the current account.
                String path = ServerConfig.getInstance().getBaseUrl() + "list/startVisitBackPageToFerClinicApproval.action?registerId=" + registerId + "&issueCode=" + issueCode + "&account=" + UserUtils.getAccount();
                Intent intent = new Intent(activity, XSBundleWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title_bundle_web", "问卷详情");
                bundle.putString("path_bundle_web", path);
                // The title and path go inside a Bundle stored under the extra key bundle_login
                // rather than as separate extras.
                intent.putExtra("bundle_login", bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Retrying from the error text restarts at page 1 with refresh, which replaces the
                // list when it succeeds.
                page = 1;
                loadData(activity, true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message is ignored; refresh=true makes loadData reset page to 1 itself.
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadData(activity, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from a detail page
        // opened by tapping a row.
        page = 1;
        loadData(activity, true);
    }

    public void loadData(final BaseActivity baseActivity, final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        //待审核：传1
        HashMap<String, Object> map = new HashMap<>();
        map.put("approvalStatus", "1");
        map.put("searchName", searchName);
        map.put("page", page);
        map.put("rows", pageRows);
        new QuestionListLoader(baseActivity, map).execute(new Action2<List<XMQueryQuestionListBean>, String>() {
            @Override
            public void call(List<XMQueryQuestionListBean> list, String flag) {
                // Results that arrive before the list is made (onResume loads again) or after the
                // host activity has started finishing are dropped.
                if (adapter == null || activity.isFinishing()) return;
                // Only flag "0" takes the data path; every other flag goes to the branches below.
                if (TextUtils.equals(flag, "0")) {
                    if (refresh) {
                        // A refresh that returns rows replaces the list, re-enables load-more
                        // after any earlier no-more-data state and scrolls back to the top; a
                        // refresh that returns no rows shows the empty image.
                        if (list != null && list.size() > 0) {
                            questionList.clear();
                            questionList.addAll(list);
                            if (smart != null) smart.setNoMoreData(false);
                            adapter.notifyDataSetChanged();
                            if (ry != null) ry.scrollToPosition(0);
                            showList();
                        } else {
                            showEmpty();
                        }
                    } else {
                        // On load-more the new rows are appended; an empty page ends further
                        // load-more through finishLoadMoreWithNoMoreData and leaves the current
                        // rows on screen.
                        if (list != null && list.size() > 0) {
                            questionList.addAll(list);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            if (smart != null) smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (!refresh) {
                    // A failed load-more undoes the page++ from onLoadMore, whatever the flag.
                    page--;
                } else if (TextUtils.equals(flag, "1")) {
                    // For a failed refresh, flag "1" shows the empty image, and any other flag
                    // shows the error text with its retry tap.
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    public void search(String searchString) {
        // The term is kept for later loads as well, so load-more and refreshes keep filtering
        // until clearSearch.
        searchName = searchString;
        page = 1;
        loadData(activity, true);
    }

    public void clearSearch() {
        // Only the term is cleared; the list is not reloaded until the next loadData call.
        searchName = "";
    }
}
