/*
 * Shows a paged, searchable list of orders waiting for audit, with pull-to-refresh and load-more
 * on a SmartRefreshLayout. Every fetch goes through loadData, which sends the page, row count and
 * search text to AuditListLoader. Its callback either replaces dataList (refresh), appends to it
 * (load more), or switches to the empty or error view. dataList is shared with XMWaitAuditAdapter,
 * so each change is followed by notifyDataSetChanged. pageIndex is shared state: refresh paths
 * reset it to 1, load more raises it, and an empty extra page lowers it again. Reloads come from
 * onResume, the error text, a Meeting_Refresh event and a new search keyword.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class XMWaitAuditFragment extends BaseFragment {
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
    private XMWaitAuditAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; the adapter reads it directly, so this
     * code only clears or extends it in place and never reassigns it.
     */
    private ArrayList<XMIndentAuditListBean> dataList = new ArrayList<>();
    /**
     * Page number sent as page, starting at 1, together with rows = pageSize (50 per request).
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    private String searchKeyword = "";
    private int retryCount = 3;


    /**
     * The three show methods switch between the list and the overlay frame. Each view is
     * null-checked because unbind clears these fields once the view is gone, and a reply can still
     * arrive after that.
     */
    private void showList() {
        if (fl != null)
            fl.setVisibility(View.GONE);
        if (ivEmpty != null)
            ivEmpty.setVisibility(View.GONE);
        if (tvError != null)
            tvError.setVisibility(View.GONE);
        if (ry != null)
            ry.setVisibility(View.VISIBLE);
    }

    private void showEmpty() {
        if (fl != null)
            fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null)
            ivEmpty.setVisibility(View.VISIBLE);
        if (tvError != null)
            tvError.setVisibility(View.GONE);
        if (ry != null)
            ry.setVisibility(View.GONE);
    }

    private void showError() {
        if (fl != null)
            fl.setVisibility(View.VISIBLE);
        if (ivEmpty != null)
            ivEmpty.setVisibility(View.GONE);
        if (tvError != null)
            tvError.setVisibility(View.VISIBLE);
        if (ry != null)
            ry.setVisibility(View.GONE);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xm_waitaudit;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh indicator after 1000 ms instead of waiting for the reply; the
                // list changes whenever the callback runs.
                refreshLayout.finishRefresh(1000);
                pageIndex = 1;
                loadData(activity, true);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Moves to the next page before loading. If that page comes back empty, the
                // callback steps pageIndex back: page 1 -> 2 -> empty leaves it at 1, so the next
                // pull asks for page 2 again.
                pageIndex++;
                loadData(activity, false);

            }
        });
        // Adapter and fragment share dataList, so the callbacks below only need to edit it and
        // notify.
        adapter = new XMWaitAuditAdapter(activity, dataList);
        ry.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new XMWaitAuditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null id or order code is passed as an empty string, so the details screen
                // never receives a null extra.
                String xm_already_audit_one = dataList.get(position).getId() == null ? "" : dataList.get(position).getId();
                String xm_already_audit_two = dataList.get(position).getOrdersCode() == null ? "" : dataList.get(position).getOrdersCode();
                Intent intent = new Intent(activity, XMFreezeEmbryoDetailsActivity.class);
                intent.putExtra("xm_already_audit_one", xm_already_audit_two);
                intent.putExtra("xm_already_audit_two", xm_already_audit_one);
                startActivity(intent);
            }
        });

    }


    @OnClick({R.id.tv_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_error:
                // Retrying from the error text restarts at the first page.
                pageIndex = 1;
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
        // Any other message text is ignored; a match reloads page 1 because loadData(..., true)
        // resets pageIndex itself.
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadData(activity, true);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, so the list is current after returning
        // from the details screen.
        pageIndex = 1;
        loadData(activity, true);
    }

    public void loadData(BaseActivity baseActivity, boolean refresh) {
        // refresh forces page 1 even if the caller did not reset pageIndex.
        if (refresh) {
            pageIndex = 1;
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        // hospitalId and orderApprovalStatus are fixed values sent with every request; only
        // searchName and page vary between calls.
        map.put("hospitalId", "1");
        map.put("orderApprovalStatus", "1");
        map.put("searchName", searchKeyword);
        map.put("page", pageIndex);
        map.put("rows", pageSize);
        new AuditListLoader(baseActivity, map).execute(new Action2<List<XMIndentAuditListBean>, String>() {//新一页是在上一页基础上添加
            @Override
            public void call(List<XMIndentAuditListBean> entityList, String status) {
                // A result arriving before the list is made (onResume loads again) or while the
                // host is finishing is dropped before any view is touched.
                if (adapter == null || ry == null || activity.isFinishing()) {
                    return;
                }

                // Status "0" takes the data path and "1" shows the empty view. Any other value
                // shows the error view, null included, since TextUtils.equals accepts null.
                if (TextUtils.equals(status, "0")) {
                    if (refresh) {
                        if (entityList != null && entityList.size() > 0) {
                            // A refresh replaces the whole list and scrolls to the top, so rows
                            // from an earlier search or page do not stay.
                            dataList.clear();
                            dataList.addAll(entityList);
                            adapter.notifyDataSetChanged();
                            ry.scrollToPosition(0);
                            showList();
                        } else {
                            showEmpty();
                        }
                    } else {
                        if (entityList != null && entityList.size() > 0) {
                            dataList.addAll(entityList);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            // An empty extra page keeps the current rows and undoes the increment
                            // made in onLoadMore.
                            pageIndex--;
                        }
                    }

                } else if (TextUtils.equals(status, "1")) {
                    showEmpty();

                } else {
                    showError();
                }
            }

        });
    }

    /**
     * A new keyword restarts at page 1 and replaces the list.
     */
    public void setSearchKeyword(String s) {
        this.searchKeyword = s;
        pageIndex = 1;
        loadData(activity, true);
    }

    /**
     * Only resets the keyword; nothing reloads until the next refresh, resume or event, which then
     * sends an empty searchName.
     */
    public void clearSearch() {
        this.searchKeyword = "";
    }
}
