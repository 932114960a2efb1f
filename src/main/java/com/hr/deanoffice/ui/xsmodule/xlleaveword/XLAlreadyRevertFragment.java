/*
 * Shows leave-word records requested with docReplyStatus "2" as a paged, pull-to-refresh list and
 * opens XLLeaveWordDetailsActivity for a tapped row. loadData builds the request from page,
 * pageSize and searchName, and its callback either replaces items (refresh) or appends to them
 * (load more) before notifying the adapter, which shares the same list. Pull-down, the error-text
 * retry, a "Meeting_Refresh" event and setSearchName all reload from page 1, while pull-up asks
 * for the next page. The three show methods switch between list, empty and error views.
 */
package com.hr.deanoffice.ui.xsmodule.xlleaveword;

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
import com.hr.deanoffice.bean.XLQueryLeaveWordListBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action2;

/**
 * 已回复
 */

public class XLAlreadyRevertFragment extends BaseFragment {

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
    private XLAlreadyRevertAdapter adapter;
    /**
     * Shared by reference with the adapter; change it only together with
     * adapter.notifyDataSetChanged().
     */
    private ArrayList<XLQueryLeaveWordListBean> items = new ArrayList<>();
    /**
     * Page index starting at 1, sent as "page"; incremented before a load-more request and stepped
     * back when that page comes back empty.
     */
    private int page = 1;
    /**
     * Sent as "rows", the number of records asked for per page.
     */
    private int pageSize = 50;
    private String searchName = "";
    private int replyStatus = 4;

    /**
     * The null checks let these run after unbind has already cleared the bound fields.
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
     * Hides the list without touching items, so earlier rows stay in the adapter.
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
    protected int getLayoutId() {
        return R.layout.fragment_xl_already_revert;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // page is reset here, and loadData resets it again because refresh is true.
                refreshlayout.finishRefresh(1000);
                page = 1;
                loadData(activity, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
                // The page moves forward before the request; if no rows come back the callback
                // steps it back, e.g. 3 becomes 2, so the next pull-up asks for 3 again.
                page = page + 1;
                loadData(activity, false);
            }
        });

        adapter = new XLAlreadyRevertAdapter(activity, items);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new XLAlreadyRevertAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Null ids or accounts become empty strings; XLLeaveWordDetailsActivity reads
                // these two extras under the same keys in init.
                String recordId = items.get(position).getId() == null ? "" : items.get(position).getId();
                String patientAccount = items.get(position).getPatientAccount() == null ? "" : items.get(position).getPatientAccount();
                Intent intent = new Intent(activity, XLLeaveWordDetailsActivity.class);
                intent.putExtra("xj_already_revert_one", recordId);
                intent.putExtra("xj_already_revert_two", patientAccount);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            // A retry after an error restarts from the first page.
            case R.id.tv_error:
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
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any other message is ignored; this reload keeps the current searchName.
        if (messageEvent.getMessage().equals("Meeting_Refresh")) {
            loadData(activity, true);
        }
    }

    /**
     * refresh decides both the page (forced to 1) and whether the callback replaces or appends
     * items.
     */
    public void loadData(BaseActivity baseActivity, final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("businessType", "1");
        // docCode comes from UserUtils.getUserCode(), and the reply status sent is fixed at "2"
        // whatever the search.
        params.put("docCode", UserUtils.getUserCode());
        params.put("docReplyStatus", "2");
        params.put("searchName", searchName);
        params.put("page", page);
        params.put("rows", pageSize);
        LeaveWordListRequest request = new LeaveWordListRequest(baseActivity, params);
        request.execute(new Action2<List<XLQueryLeaveWordListBean>, String>() {
            @Override
            public void call(List<XLQueryLeaveWordListBean> data, String code) {
                // Stops if the hosting activity is closing or ry has been unbound, so no view
                // calls below run on a screen being torn down.
                if (activity.isFinishing() || ry == null) {
                    return;
                }
                // "0" means data arrived; "1" is treated as no data and shows the empty view; any
                // other code, including null, shows the error text.
                if (TextUtils.equals(code, "0")) {
                    if (refresh) {
                        if (data != null && data.size() > 0) {
                            items.clear();
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                            ry.scrollToPosition(0);//滚动到第一行
                            showList();
                        } else {
                            // An empty first page keeps the old items in the adapter but hides the
                            // list.
                            showEmpty();
                        }
                    } else {
                        if (data != null && data.size() > 0) {
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            // An empty later page undoes the increment from onLoadMore and leaves
                            // the shown list unchanged.
                            page = page - 1;
                        }
                    }
                } else {
                    if (TextUtils.equals(code, "1")) {
                        showEmpty();
                    } else {
                        showError();
                    }
                }
            }
        });
    }

    /**
     * Starts a fresh first-page load with the new search text; an empty string is sent as it is.
     */
    public void setSearchName(String name) {
        this.searchName = name;
        page = 1;
        loadData(activity, true);
    }

    public void clearSearch() {
        // Only clears the text; nothing reloads until the next refresh, load-more, retry or event.
        searchName = "";
    }

}
