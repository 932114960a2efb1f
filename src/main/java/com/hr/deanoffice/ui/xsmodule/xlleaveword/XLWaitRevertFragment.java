/*
 * Lists leave-word records requested with docReplyStatus 1 for the current user's code, 50 per
 * page, with pull-to-refresh, load-more and a search keyword. initView wires the refresh layout
 * and an adapter over the shared items list. Every load goes through loadData, whose reply either
 * replaces or extends items and then switches between the list, empty and error views. pageNo and
 * searchName are shared by all entry points: onResume, search, the error text tap, the refresh
 * gesture and a Meeting_Refresh event each reload from page one, and only load-more moves the page
 * forward. Tapping a row opens XLSaveLeaveWordActivity with that row's id and patient account.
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

public class XLWaitRevertFragment extends BaseFragment {
    private XLWaitRevertAdapter adapter;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * The adapter holds this same list, and loadData changes it in place before notifying;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<XLQueryLeaveWordListBean> items = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Sent as rows in each request. A page shorter than this does not stop load-more; only an
     * empty page does.
     */
    private int pageSize = 50;
    private String searchName = "";
    private int viewType = 3;

    /**
     * Each visibility helper checks for null so that a late reply does not throw after unbind has
     * cleared the views.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_revert;
    }

    /**
     * Resets only the keyword; nothing reloads until the next loadData call, such as the next
     * onResume.
     */
    public void clearSearch() {
        this.searchName = "";
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        this.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is given a fixed 1000 delay, so the indicator closes on that timer
                // and does not wait for the reply.
                refreshLayout.finishRefresh(1000);
                XLWaitRevertFragment.this.pageNo = 1;
                XLWaitRevertFragment.this.loadData(activity, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The page moves forward before the request; if the reply status is not "0",
                // loadData steps it back, so the next load-more asks for the same page again.
                XLWaitRevertFragment.this.pageNo++;
                XLWaitRevertFragment.this.loadData(activity, false);
            }
        });
        XLWaitRevertAdapter xLWaitRevertAdapter = new XLWaitRevertAdapter(activity, this.items);
        this.adapter = xLWaitRevertAdapter;
        this.ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        this.ry.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new XLWaitRevertAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is read from items at the position bound to the adapter, so items and
                // the adapter have to stay in step; a null id or account is sent as an empty
                // string.
                String id = XLWaitRevertFragment.this.items.get(position).getId() == null ? "" : XLWaitRevertFragment.this.items.get(position).getId();
                String patientAccount = XLWaitRevertFragment.this.items.get(position).getPatientAccount() == null ? "" : XLWaitRevertFragment.this.items.get(position).getPatientAccount();
                Intent intent = new Intent(activity, XLSaveLeaveWordActivity.class);
                intent.putExtra("xj_wait_revert_one", id);
                intent.putExtra("xj_wait_revert_two", patientAccount);
                XLWaitRevertFragment.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any other message is ignored; this reload goes back to page one because isRefresh is
        // true.
        if (messageEvent.getMessage().equals("Meeting_Refresh")) {
            loadData(activity, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one every time the fragment resumes, which covers the first showing after
        // initView and each return from the opened activity.
        this.pageNo = 1;
        loadData(activity, true);
    }

    public void search(String keyword) {
        // The keyword stays in force for every later load, load-more pages included, until search
        // or clearSearch changes it.
        this.searchName = keyword;
        this.pageNo = 1;
        loadData(activity, true);
    }

    /**
     * isRefresh forces page 1 and replaces the items; otherwise the page at pageNo is appended.
     * Status "0" means data. On a refresh "1" shows the empty view and any other value shows the
     * error view; on a later page they keep the rows and step pageNo back.
     */
    public void loadData(BaseActivity baseActivity, final boolean isRefresh) {
        if (isRefresh) {
            this.pageNo = 1;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("businessType", "1");
        hashMap.put("docCode", UserUtils.getUserCode());
        hashMap.put("docReplyStatus", "1");
        hashMap.put("searchName", this.searchName);
        // page is pageNo as it stands now, so after a refresh the third load-more sends page 4,
        // because each load-more adds one to 1.
        hashMap.put("page", this.pageNo);
        hashMap.put("rows", this.pageSize);
        new LeaveWordListRequest(baseActivity, hashMap).execute(new Action2<List<XLQueryLeaveWordListBean>, String>() {
            @Override
            public void call(List<XLQueryLeaveWordListBean> list, String status) {
                // The reply is dropped until the list is made (onResume loads again) and if the
                // host activity is finishing.
                if (adapter == null || ry == null || activity.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(status, "0")) {
                    if (isRefresh) {
                        // An empty first page leaves items untouched and only switches to the
                        // empty view.
                        if (list != null && list.size() > 0) {
                            XLWaitRevertFragment.this.items.clear();
                            XLWaitRevertFragment.this.items.addAll(list);
                            // Turns load-more back on after an earlier empty page had turned it
                            // off.
                            XLWaitRevertFragment.this.smart.setNoMoreData(false);
                            XLWaitRevertFragment.this.adapter.notifyDataSetChanged();
                            // Goes back to the top so the replaced rows are shown from the first
                            // one.
                            XLWaitRevertFragment.this.ry.scrollToPosition(0);
                            XLWaitRevertFragment.this.showList();
                            return;
                        }
                        XLWaitRevertFragment.this.showEmpty();
                    } else if (list == null || list.size() <= 0) {
                        // An empty later page ends load-more, and pageNo stays on that empty page
                        // until the next refresh sets it to 1.
                        XLWaitRevertFragment.this.smart.finishLoadMoreWithNoMoreData();
                    } else {
                        XLWaitRevertFragment.this.items.addAll(list);
                        XLWaitRevertFragment.this.adapter.notifyDataSetChanged();
                        XLWaitRevertFragment.this.showList();
                    }
                } else if (!isRefresh) {
                    // For example, a pageNo of 3 whose reply failed goes back to 2, and the rows
                    // already shown stay.
                    XLWaitRevertFragment.this.pageNo--;
                } else if (TextUtils.equals(status, "1")) {
                    XLWaitRevertFragment.this.showEmpty();
                } else {
                    XLWaitRevertFragment.this.showError();
                }
            }
        });
    }

    /**
     * Shows fl with ivEmpty and hides tvError and ry, using the same null checks as showList.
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
     * tvError is made visible so it can be tapped; onClick then reloads page one.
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

    @OnClick({R.id.tv_error})
    public void onClick(View view) {
        // Only tv_error's listener calls this method, and the id check keeps any other id from
        // starting a reload.
        if (view.getId() != R.id.tv_error) {
            return;
        }
        this.pageNo = 1;
        loadData(activity, true);
    }
}
