/*
 * Lists the signed-in account's message tips of chat type 11 from MessageTipManager. The list
 * reloads when the screen opens, when the user swipes down and when a text-message refresh
 * broadcast arrives. init builds the views and adapter before it registers the receiver, because
 * the receiver calls loadData, which needs both messages and adapter. Each load clears the shared
 * messages list, refills it and notifies the adapter, then shows the list or the empty-data view.
 */
package com.hr.deanoffice.ui.chat.activity;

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
import com.hr.deanoffice.ui.chat.adapter.HIMFollowUpChatListAdapter;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.MessageTipManager;
import com.hr.deanoffice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 回访聊天消息回访
 */
public class HIMFollowUpChatListActivity extends BaseActivity {

    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.flLoading)
    LoadingFrameLayout flLoading;
    private BroadcastReceiver refreshReceiver;
    private HIMFollowUpChatListAdapter adapter;
    private ArrayList<DBMsgTipDoInfo> messages;

    private int chatType;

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
                // The isDestroyed check keeps a broadcast that arrives during teardown away from
                // the views; any other action is ignored.
                if (action.equals("com.hr.deanoffice.action.text.message.refresh") && !isDestroyed()) {
                    // A type extra of 2 empties the list before the reload, and a missing extra
                    // reads as 0 and simply reloads; neither path raises a toast.
                    if (intent.getIntExtra("type", 0) == 2) {
                        messages.clear();
                    }
                    loadData(Boolean.FALSE);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.hr.deanoffice.action.text.message.refresh");
        // Registered on context and released only in onDestroy, so broadcasts also reach this
        // screen while it sits in the background.
        context.registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * 初始化视图元素
     */
    private void setupViews() {
        messages = new ArrayList<>();
        tvTitleCenter.setText(getString(R.string.msg_follow_up_consultation));
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new HIMFollowUpChatListAdapter(this, messages);
        ry.setAdapter(adapter);
        // 回访消息类型
        chatType = 11;
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once because loadData reads the tips on this thread
                // and returns with the result.
                swip.setRefreshing(false);
                loadData(Boolean.TRUE);
            }
        });
        loadData(Boolean.FALSE);
    }

    /**
     * tip is TRUE only for a swipe refresh. For example, a swipe that gets null or zero tips
     * toasts and leaves the empty view shown, while one that gets 3 tips shows 3 rows.
     */
    private void loadData(Boolean tip) {
        try {
            if (context == null || context.isFinishing()) {
                return;
            }
            setLoadingVisible(true);
            messages.clear();
            String account = ChatHelper.getInstance().getCurrentAccount();
            List<DBMsgTipDoInfo> list = MessageTipManager.getInstance().getTipList(account, chatType);
            if (list != null && list.size() > 0) {
                messages.addAll(list);
            } else if (tip) {
                ToastUtils.show(getString(R.string.chat_no_more_messages));
            }
            adapter.notifyDataSetChanged();
            if (messages != null && messages.size() > 0) {
                setLoadingVisible(false);
            } else {
                setLoadingVisible(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * true shows flLoading's empty-data view and hides the list, and false does the reverse;
     * nothing happens while flLoading is unbound.
     */
    private void setLoadingVisible(boolean visible) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(visible);
            ry.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_him_follow_up_chat_list;
    }

    @Override
    protected void init() {
        setupViews();
        registerRefreshReceiver();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before init registered the receiver;
        // unregistering happens before super.onDestroy.
        if (refreshReceiver != null) {
            context.unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }

    @OnClick(R.id.ivTitleBack)
    public void onViewClicked() {
        finish();
    }
}
