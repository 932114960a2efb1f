/*
 * Lists the current account's message tips, read from MessageTipManager, up to pageSize entries.
 * init builds the views and does a first load, then registers a receiver so that a refresh
 * broadcast reloads the list. Pull-to-refresh also reloads, and in that case an empty result shows
 * a toast. loadTips reads the tips straight from the manager, replaces tipList in place, and
 * switches between the list and the empty view. The receiver registered in init is unregistered in
 * onDestroy.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.adapter.XIFamilyDoctorChatListAdapter;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.MessageTipManager;
import com.hr.deanoffice.R;

import java.util.ArrayList;
import java.util.List;

public class XIFamilyDoctorChatListActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.fl_web_content)
    LoadingFrameLayout flLoading;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    private XIFamilyDoctorChatListAdapter adapter;
    private ArrayList<DBMsgTipDoInfo> tipList;
    private BroadcastReceiver refreshReceiver;
    /**
     * Set to 12 in initViews and passed as the count to getTipList on every load.
     */
    private int pageSize;

    private void registerRefreshReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                // This must match the action added to the filter below, or broadcasts will not
                // reach this branch.
                if (action.equals("com.hr.deanoffice.action.text.message.refresh")) {
                    if (isDestroyed()) return;
                    // type is 0 when the extra is missing; only 2 clears the list first.
                    int type = intent.getIntExtra("type", 0);
                    if (type == 2) {
                        XIFamilyDoctorChatListActivity.this.tipList.clear();
                    }
                    // Passing false means a reload triggered by a broadcast never shows the empty
                    // toast.
                    XIFamilyDoctorChatListActivity.this.loadTips(false);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.hr.deanoffice.action.text.message.refresh");
        context.registerReceiver(refreshReceiver, filter);
    }

    private void initViews() {
        this.tipList = new ArrayList<>();
        tvTitleCenter.setText("在线咨询");
        ry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        this.adapter = new XIFamilyDoctorChatListAdapter(this, this.tipList);
        ry.setAdapter(this.adapter);
        this.pageSize = 12;
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swip.setRefreshing(false);
                loadTips(true);
            }
        });
        this.loadTips(false);
    }

    /**
     * request is true only for pull-to-refresh, and it only decides whether an empty result shows
     * a toast.
     */
    private void loadTips(Boolean request) {
        try {
            Activity activity = this.context;
            if (activity == null) return;
            if (activity.isFinishing()) return;
            // The empty state is shown while loading; the check after notifying the adapter
            // decides what is finally shown.
            this.setLoadingState(true);
            this.tipList.clear();
            List<DBMsgTipDoInfo> tipInfoList = MessageTipManager.getInstance().getTipList(ChatHelper.getInstance().getCurrentAccount(), this.pageSize);
            if (tipInfoList != null && tipInfoList.size() > 0) {
                this.tipList.addAll(tipInfoList);
            } else if (request) {
                ToastUtils.show(this.getString(R.string.loading_none_text));
            }

            this.adapter.notifyDataSetChanged();
            // For example, zero tips leave the empty view visible and the list gone, while one or
            // more hide the empty view.
            if (this.tipList != null && this.tipList.size() > 0) {
                this.setLoadingState(false);
            } else {
                this.setLoadingState(true);
            }
        } catch (Exception e) {
        }
    }

    private void setLoadingState(boolean showEmpty) {
        // flLoading is null after the binding is cleared, so nothing is changed then. The empty
        // view and the list are always shown in opposite states.
        if (this.flLoading != null) {
            flLoading.setDataEmptyVisible(showEmpty);
            ry.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_va_family_doctor_chat_list;
    }

    @Override
    protected void init() {
        // The views and tipList are created first, so a broadcast that arrives right after
        // registration can reload them.
        this.initViews();
        this.registerRefreshReceiver();
    }

    @Override
    public void onDestroy() {
        // The receiver exists only once init has run, so this check avoids unregistering one that
        // was never registered.
        if (this.refreshReceiver != null) {
            context.unregisterReceiver(this.refreshReceiver);
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }
}
