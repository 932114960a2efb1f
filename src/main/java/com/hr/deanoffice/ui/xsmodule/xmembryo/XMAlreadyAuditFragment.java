/*
 * Loads and shows the audited orders, 50 rows per page, with pull-to-refresh, load more, search by
 * name and an empty or error state. loadData sends the paging and search parameters through
 * AuditListLoader. In its callback it either replaces auditList (refresh) or appends to it (load
 * more), then notifies the adapter, which holds the same list object. Refresh, the retry text, a
 * "Meeting_Refresh" event, a new search and a tab switch in the activity all reload from page 1,
 * while load more first increments the page. The callback's result code chooses between the list,
 * empty and error views.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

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
import com.hr.deanoffice.bean.XMIndentAuditListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action2;

/**
 * @Description 胚胎-已审核
 */
public class XMAlreadyAuditFragment extends BaseFragment {

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView recyclerView;
    @BindView(R.id.fl)
    FrameLayout emptyContainer;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * page is 1-based and is the page that the next loadData call asks for.
     */
    private int page = 1,pageSize = 50;
    private ArrayList<XMIndentAuditListBean> auditList=new ArrayList<>();
    private String searchName = "";
    private XMAlreadyAuditAdapter adapter;
    private int statusCode = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xm_already_audit;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The refresh indicator closes after 1000 ms on its own, not when the data
                // arrives.
                refreshlayout.finishRefresh(1000);
                page = 1;
                loadData(activity, true);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
                // The page advances before the request: after page 1, pulling up asks for page 2
                // with rows 50.
                page = page +1;
                loadData(activity, false);
            }
        });
        adapter = new XMAlreadyAuditAdapter(activity,auditList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new XMAlreadyAuditAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View v, int position) {

                // The position indexes auditList directly, which works because the adapter renders
                // that same list. A null id or orders code becomes an empty string.
                String intentOne = auditList.get(position).getId()==null? "":auditList.get(position).getId();
                String intentTwo = auditList.get(position).getOrdersCode()!=null? auditList.get(position).getOrdersCode():"";
                Intent intent = new Intent(activity, XMFreezeEmbryoDetailsActivity.class);
                // The orders code goes under the "one" key and the id under the "two" key.
                intent.putExtra("xm_already_audit_one",intentTwo);
                intent.putExtra("xm_already_audit_two",intentOne);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tv_error)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                // Tapping the error text retries from the first page.
                page = 1;
                loadData(BaseFragment.activity, true);
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadData(BaseFragment.activity, true);
        }
    }

    /**
     * A refresh forces page 1, so callers need not reset it. The searchName in effect at call time
     * is the one sent.
     */
    public void loadData(final BaseActivity mcx, final boolean refresh){
        if (refresh){
            page = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalId", "1");
        params.put("orderApprovalStatus", "2");
        params.put("searchName", searchName);
        params.put("page", page);
        params.put("rows", pageSize);
        AuditListLoader loader = new AuditListLoader(mcx, params);
        loader.execute(new Action2<List<XMIndentAuditListBean>, String>() {
            @Override
            public void call(List<XMIndentAuditListBean> list, String o) {
                // The callback may arrive after the host activity has started finishing; in that
                // case it returns without touching any views.
                if (activity.isFinishing()) {
                    return;
                }
                // Code "0" is handled as data. Code "1" shows the empty view, and any other code
                // shows the error view.
                if (TextUtils.equals(o, "0")) {
                    if (refresh) {
                        // A non-empty first page replaces the list and scrolls to the top.
                        // setNoMoreData(false) re-enables load more after an earlier end of data.
                        if (list != null && list.size() > 0) {
                            auditList.clear();
                            auditList.addAll(list);
                            adapter.notifyDataSetChanged();
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                                smart.setNoMoreData(false);
                            }
                            showList();
                        } else {
                            showEmpty();
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            auditList.addAll(list);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            // An empty later page marks the end of data, so further pull-ups stop
                            // loading.
                            if (smart != null) {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                } else {
                    if (TextUtils.equals(o, "1")) {
                        showEmpty();
                    } else {
                        showError();
                    }
                }

            }
        });
    }

    /**
     * 根据输入内容过滤列表
     * */
    public void searchByName(String name){
        searchName = name;
        page = 1;
        loadData(activity, true);
    }

    /**
     * 点击清除按钮，重置条件
     * */
    public void clearSearch(){
        // Only the stored term is cleared. The list keeps its filtered rows until the next load,
        // which then sends an empty searchName.
        searchName = "";
    }

    /**
     * The view fields become null after the binding's unbind, so each is checked before use. All
     * three show methods set the same four views, each to a different state.
     */
    private void showList() {
        if (emptyContainer != null) {
            emptyContainer.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty state: the container and image are visible, and the error text and list are hidden.
     */
    private void showEmpty() {
        if (emptyContainer != null) {
            emptyContainer.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示失败界面
     */
    private void showError() {
        // Error state: the container and retry text are visible, and the image and list are
        // hidden.
        if (emptyContainer != null) {
            emptyContainer.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

}
