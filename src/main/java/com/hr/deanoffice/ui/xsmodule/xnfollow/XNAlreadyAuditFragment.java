/*
 * Shows the already-audited list of frozen-embryo questionnaires as a paged, pull-to-refresh
 * RecyclerView, and opens a web detail page for a tapped row. Every load goes through loadData,
 * which builds the query from the shared pageNo, pageSize and searchName fields and runs
 * QuestionListLoader. Its callback either replaces the list (refresh) or appends to it (load
 * more), then switches between the list, empty and error views. The hosting activity drives
 * searches through search and clearSearch. The error text, the refresh gestures and a
 * "Meeting_Refresh" event reload from page 1.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action2;

/**
 * 冷冻胚胎问卷审核
 * 已审核tab
 */

public class XNAlreadyAuditFragment extends BaseFragment {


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

    /**
     * The list handed to the adapter; loadData changes it in place and then calls
     * notifyDataSetChanged, and item clicks read rows from it by position, so it should not be
     * swapped for a new list object.
     */
    private ArrayList<XMQueryQuestionListBean> questionList = new ArrayList<>();

    /**
     * One-based page index sent as "page"; refresh resets it to 1, load more increments it before
     * the request and the callback rolls it back when nothing more arrives.
     */
    private int pageNo = 1;

    private int pageSize = 50;

    /**
     * Keyword sent as "searchName"; it starts empty, is set by search and is reset by clearSearch.
     */
    private String searchName = "";

    private int type = 4;


    public XNAlreadyAuditFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xn_already_audit;
    }

    //展示列表的Adapter
    private XNAlreadyAuditAdapter adapter;


    /**
     * The three show methods toggle the same four views so that only one of list, empty image or
     * error text is visible; each view is null-checked because unbind nulls them and a loader
     * callback can still arrive afterwards.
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
    protected void initView(View view, Bundle savedInstanceState) {
        //创建出刷新和加载的监听
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The loader callback never ends the refresh or load-more indicators, so each
                // gesture ends its own here before the request starts.
                refreshLayout.finishRefresh(1000);
                pageNo = 1;
                loadData(activity, true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The page is advanced before the request; if the response is empty or not "0",
                // the callback decrements it again, e.g. from 2 back to 1, so the next pull asks
                // for page 2 again.
                pageNo++;
                loadData(activity, false);
            }
        });

        adapter = new XNAlreadyAuditAdapter(activity,questionList);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new XNAlreadyAuditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A null id or question code becomes an empty string, so the URL never contains
                // the text "null" from string concatenation.
                String registerId =
                questionList.get(position).getId() == null
                        ? "": questionList.get(position).getId();
                String issueCode =  questionList.get(position).getQuestionCode() != null
                        ? questionList.get(position).getQuestionCode():"";
                String patientName =  questionList.get(position).getQuestionName() != null
                        ? questionList.get(position).getQuestionName():"";


                // The detail page is a server action on the configured base URL, keyed by the
                // row's id and question code.
                String url = ServerConfig.getInstance().getBaseUrl() + "list/startVisitBackPageToFerClinic.action" +
                        "?registerId=" + registerId +"&issueCode="+issueCode;


                Intent intent = new Intent(activity, XSBundleWebActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("title_bundle_web", "问卷详情");
                bundle.putString("path_bundle_web", url);
                intent.putExtra("bundle_login", bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

            }
        });


    }

    /**
     * Tapping the error text retries from the first page and replaces the whole list.
     */
    @OnClick(R.id.tv_error)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_error:
                pageNo = 1;
                loadData(activity, true);
                break;
        }
    }


    /**
     * EventBus 注销事件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅者处理事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the "Meeting_Refresh" message reloads, replacing the list from page 1; equals is
        // called on the message, so it must not be null.
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadData(activity, true);
        }
    }

    /**
     * flag true means refresh: the page is reset to 1 and a non-empty result replaces the list.
     * flag false means load more with the current pageNo, and a non-empty result is appended.
     */
    public void loadData(final BaseActivity act, boolean flag) {

        if (flag) {
            pageNo = 1;
        }

        HashMap<String, Object> map = new HashMap<>();
        // Fixed approval status this tab always requests, sent with the keyword and paging values.
        map.put("approvalStatus","2");
        map.put("searchName",searchName);
        map.put("page",pageNo);
        map.put("rows",pageSize);

        QuestionListLoader questionListLoader = new QuestionListLoader(act, map);
        questionListLoader.execute(new Action2<List<XMQueryQuestionListBean>, String>() {
            @Override
            public void call(List<XMQueryQuestionListBean> valuesEntities, String result) {

                // Checks the fragment's own activity rather than act; once it is finishing, the
                // result is dropped.
                if (activity.isFinishing()) return;

                //请求数据成功
                if (TextUtils.equals(result, "0")) {
                    // Result "0" is the success branch; on refresh a non-empty list replaces the
                    // data and scrolls to the top, and an empty one shows the empty view.
                    if (flag) {
                        if (valuesEntities != null && valuesEntities.size() > 0) {
                            questionList.clear();
                            questionList.addAll(valuesEntities);

                            adapter.notifyDataSetChanged();
                            if (ry != null) {
                                ry.scrollToPosition(0);
                            }
                            showList();
                        } else {
                            showEmpty();
                        }
                    } else {
                        if (valuesEntities != null && valuesEntities.size() > 0) {

                            questionList.addAll(valuesEntities);

                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            // A load more that brings nothing restores the page, e.g. 3 back to 2,
                            // and leaves the list as it is.
                            pageNo--;
                        }
                    }
                }
                else if (!flag) {
                    // Tested before "1" and the error case, so a failed or empty load more never
                    // hides the list; only the page counter is restored.
                    pageNo--;
                }
                //列表为空
                else if (TextUtils.equals(result, "1")) {
                    //进入空白提示页
                    showEmpty();
                }
                //请求数据失败
                else {
                    //显示错误提示
                    showError();
                }

            }
        });

    }

    /**
     * Stores the keyword and reloads from page 1, replacing the list.
     */
    public void search(String text) {
        searchName = text;
        pageNo = 1;
        loadData(activity,true);
    }

    /**
     * Only forgets the keyword; nothing is reloaded, so the last results stay until the next
     * refresh, load or search.
     */
    public void clearSearch () {
        searchName = "";
    }

}
