/*
 * Lists report-reading records for the account from UserUtils, fifty rows per page. Inside a
 * shared frame it swaps the list for an empty image or an error text. Pull-to-refresh, tapping the
 * error text, a search keyword and a "Meeting_Refresh" event all reload page one through loadData,
 * while load-more raises pageNo and appends. dataList is the same list object the adapter holds,
 * so each update mutates it and then notifies the adapter. Tapping a row's sixth text opens the
 * particulars screen for that record.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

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
import com.hr.deanoffice.bean.XJQueryReportReadListBean;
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

public class XJAlreadyRevertFragment extends BaseFragment {
    private XJAlreadyRevertAdapter adapter;
    /**
     * Shared by reference with the adapter, so its contents are changed with clear and addAll
     * rather than by assigning a new list.
     */
    private ArrayList<XJQueryReportReadListBean> dataList = new ArrayList<>();
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * One-based page counter, sent as "page". Every refresh path resets it to 1, and load-more
     * raises it.
     */
    private int pageNo = 1;
    private int pageSize = 50;
    @BindView(R.id.ry)
    RecyclerView ry;
    private int replyStatus = 4;
    /**
     * Sent as "searchName" on every request; it is an empty string when no search is active.
     */
    private String searchName = "";
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * The null checks cover a result that arrives after
     * unbind has cleared the views.
     */
    private void showList() {
        if (this.fl != null) {
            this.fl.setVisibility(View.GONE);
        }
        if (this.ivEmpty != null) {
            this.ivEmpty.setVisibility(View.GONE);
        }
        if (this.tvError != null) {
            this.tvError.setVisibility(View.GONE);
        }
        if (this.ry != null) {
            this.ry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Frame and empty image visible; error text and list hidden.
     */
    private void showEmpty() {
        if (this.fl != null) {
            this.fl.setVisibility(View.VISIBLE);
        }
        if (this.ivEmpty != null) {
            this.ivEmpty.setVisibility(View.VISIBLE);
        }
        if (this.tvError != null) {
            this.tvError.setVisibility(View.GONE);
        }
        if (this.ry != null) {
            this.ry.setVisibility(View.GONE);
        }
    }

    /**
     * Frame and error text visible, so the user can tap the text to retry; empty image and list
     * hidden.
     */
    private void showError() {
        if (this.fl != null) {
            this.fl.setVisibility(View.VISIBLE);
        }
        if (this.ivEmpty != null) {
            this.ivEmpty.setVisibility(View.GONE);
        }
        if (this.tvError != null) {
            this.tvError.setVisibility(View.VISIBLE);
        }
        if (this.ry != null) {
            this.ry.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_revert;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        this.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                XJAlreadyRevertFragment.this.pageNo = 1;
                XJAlreadyRevertFragment.this.loadData(XJAlreadyRevertFragment.this.activity, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Example: after the first page pageNo is 1, so one load-more requests page 2 and
                // a second requests page 3, each appended to dataList.
                XJAlreadyRevertFragment.this.pageNo++;
                XJAlreadyRevertFragment.this.loadData(XJAlreadyRevertFragment.this.activity, false);
            }
        });
        // The adapter gets the fragment's own list, which loadData later fills.
        this.adapter = new XJAlreadyRevertAdapter(this.activity, this.dataList);
        // Vertical, and the layout is not reversed.
        this.ry.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
        this.ry.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new XJAlreadyRevertAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the record at the tapped position; a null id or account is passed on as an
                // empty string.
                String id = XJAlreadyRevertFragment.this.dataList.get(position).getId() == null ? "" : XJAlreadyRevertFragment.this.dataList.get(position).getId();
                String patientAccount = XJAlreadyRevertFragment.this.dataList.get(position).getPatientAccount() == null ? "" : XJAlreadyRevertFragment.this.dataList.get(position).getPatientAccount();
                Intent intent = new Intent(XJAlreadyRevertFragment.this.activity, XJReportReadParticularsActivity.class);
                intent.putExtra("xj_already_revert_one", id);
                intent.putExtra("xj_already_revert_two", patientAccount);
                XJAlreadyRevertFragment.this.startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_error})
    public void onClick(View view) {
        // Only the error text is bound to this handler; tapping it retries from page 1.
        if (view.getId() != R.id.tv_error) {
            return;
        }
        this.pageNo = 1;
        loadData(this.activity, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, no MessageEvent reaches onMessageEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload can touch views; any other message text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("Meeting_Refresh")) {
            loadData(this.activity, true);
        }
    }

    /**
     * With isRefresh true: page 1, replace the list and scroll to the top. With isRefresh false:
     * append the current page. Result "0" means data, "1" shows the empty state, and anything else shows the
     * error state.
     */
    public void loadData(final BaseActivity baseActivity, final boolean isRefresh) {
        if (isRefresh) {
            this.pageNo = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("docAccount", UserUtils.getAccount());
        hashMap.put("businessType", "1");
        hashMap.put("docReplyStatus", "2");
        hashMap.put("searchName", this.searchName);
        hashMap.put("page", this.pageNo);
        hashMap.put("rows", this.pageSize);
        // The callback receives the page and a status string. It may run after the screen is gone,
        // which is why the checks below come first.
        new ReportReadListRequest(baseActivity, hashMap).execute(new Action2<List<XJQueryReportReadListBean>, String>() {
            @Override
            public void call(List<XJQueryReportReadListBean> list, String status) {
                // Skips results that arrive once the activity is finishing or the views are
                // unbound.
                if (XJAlreadyRevertFragment.this.activity.isFinishing() || XJAlreadyRevertFragment.this.ry == null) {
                    return;
                }
                if (TextUtils.equals(status, "0")) {
                    if (isRefresh) {
                        // An empty first page shows the empty state.
                        if (list == null || list.size() <= 0) {
                            XJAlreadyRevertFragment.this.showEmpty();
                            return;
                        }
                        XJAlreadyRevertFragment.this.dataList.clear();
                        XJAlreadyRevertFragment.this.dataList.addAll(list);
                        XJAlreadyRevertFragment.this.adapter.notifyDataSetChanged();
                        // A refresh may follow a scrolled list, so the view jumps back to the
                        // first row.
                        XJAlreadyRevertFragment.this.ry.scrollToPosition(0);
                        XJAlreadyRevertFragment.this.showList();
                        return;
                    } else if (list == null || list.size() <= 0) {
                        // An empty later page only calls finishLoadMore(0) and leaves the list as
                        // it is.
                        XJAlreadyRevertFragment.this.smart.finishLoadMore(0);
                        return;
                    } else {
                        XJAlreadyRevertFragment.this.dataList.addAll(list);
                        XJAlreadyRevertFragment.this.adapter.notifyDataSetChanged();
                        XJAlreadyRevertFragment.this.showList();
                        return;
                    }
                }
                // Any status other than "0" lands here: "1" shows the empty state, and everything
                // else, null included, shows the error state.
                if (TextUtils.equals(status, "1")) {
                    XJAlreadyRevertFragment.this.showEmpty();
                } else {
                    XJAlreadyRevertFragment.this.showError();
                }
            }
        });
    }

    /**
     * Stores the keyword and reloads page 1 with it; the activity calls this for this tab.
     */
    public void search(String keyword) {
        this.searchName = keyword;
        this.pageNo = 1;
        loadData(this.activity, true);
    }

    /**
     * Only clears the keyword; the list keeps its rows until the next load.
     */
    public void clearSearch() {
        this.searchName = "";
    }
}
