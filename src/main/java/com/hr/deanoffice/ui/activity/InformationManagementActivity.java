/*
 * Shows one of two paged lists of InformationBean items in a RecyclerView with pull-to-refresh and
 * load-more, chosen by the intent's "type" extra (1 when missing). init reads the type, builds the
 * adapter over dataList, fires the first request, then registers for EventBus and gesture
 * callbacks. Every later load goes through loadList, which picks the request class by type; its
 * callback clears or appends dataList and decides whether more pages may be loaded. Leaving the
 * screen posts a refresh event so other subscribers can reload.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InformationBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.net.request.ArticleListRequest;
import com.hr.deanoffice.net.request.InformationListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.GetInformationAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Description: 文章审批 / 信息管理
 */
public class InformationManagementActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.swip)
    XRefreshView swip;
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    private GetInformationAdapter adapter;
    private ArrayList<InformationBean> dataList;

    /**
     * Page number sent to the server; onLoadMore advances it and the refresh paths reset it.
     */
    private int page = 1;
    /**
     * A reply shorter than this is treated as the last page, e.g. 30 items disables load-more
     * while exactly 50 keeps it on.
     */
    private int pageSize = 50;
    /**
     * Expected to be 1 or 2; any other value sets no title and makes loadList send no request.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_management;
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadList(type, true, false);
    }

    private void reload() {
        loadList(type, true, false);
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 1);
        dataList = new ArrayList<>();
        if (type == 1) {
            tvTitle.setText("文章审批");
        } else if (type == 2) {
            tvTitle.setText("信息管理");
        }
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new GetInformationAdapter(context, type, dataList);
        ry.setAdapter(adapter);
    }

    /**
     * 加载列表
     *
     * @param type   1 文章审批 2 信息管理
     * @param isLoad 是否清空已有数据
     */
    public void loadList(int type, boolean isLoad, boolean isAction) {
        // Both branches share the same callback shape; only this type 1 branch toggles the fl_back
        // view, showing it when the reply is empty and hiding it otherwise.
        if (type == 1) { // 文章审批
            new ArticleListRequest(context, page, pageSize, "").execute(new Action1<ArrayList<InformationBean>>() {
                @Override
                public void call(ArrayList<InformationBean> arrayList) {
                    // A reply after the screen is closed finds the views unbound and leaves them alone.
                    if (isDestroyed()) return;
                    // Both indicators are stopped because the callback cannot tell whether a
                    // refresh or a load-more started the request.
                    swip.stopRefresh();
                    swip.stopLoadMore();
                    if (arrayList.size() == 0) {
                        mFlBack.setVisibility(View.VISIBLE);
                    } else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    // Load-more is re-enabled before the size check below, so a fresh page of 50
                    // leaves it on and a page of 12 turns it off again.
                    if (isLoad) {
                        dataList.clear();
                        swip.setPullLoadEnable(true);
                    }
                    if (arrayList.size() < pageSize) swip.setPullLoadEnable(false);
                    dataList.addAll(arrayList);
                    adapter.notifyDataSetChanged();
                }
            });
        } else if (type == 2) {  // 信息管理
            new InformationListRequest(context, page, pageSize, "").execute(new Action1<ArrayList<InformationBean>>() {
                @Override
                public void call(ArrayList<InformationBean> arrayList) {
                    // A reply after the screen is closed finds the views unbound and leaves them alone.
                    if (isDestroyed()) return;
                    swip.stopRefresh();
                    swip.stopLoadMore();
                    if (isLoad) {
                        dataList.clear();
                        swip.setPullLoadEnable(true);
                    }
                    if (arrayList.size() < pageSize) swip.setPullLoadEnable(false);
                    dataList.addAll(arrayList);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Appends the next page: after page 1 this requests page 2 with isLoad false, so existing
        // rows stay.
        page = page + 1;
        loadList(type, false, false);
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        page = 1;
        loadList(type, true, false);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    protected void init() {
        // initView must run first so type, dataList and the adapter exist before the first reply
        // arrives.
        initView();
        reload();
        EventBus.getDefault().register(this);
        swip.setXRefreshViewListener(this);
    }

    @OnClick({R.id.fl_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(context, InformationSearchActivity.class);
                // The search screen receives the same type so it queries the same kind of list.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before posting keeps this closing instance from handling its own
        // Notice_Refresh event; the notice type tells receivers which list changed.
        EventBus.getDefault().unregister(this);
        MessageEvent messageEvent = new MessageEvent("Notice_Refresh");
        if (type == 1) {
            messageEvent.setNoticeType("Notice_New_Article");
        } else if (type == 2) {
            messageEvent.setNoticeType("Notice_New_Information");
        }
        EventBus.getDefault().post(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Reloads this screen's type from the first page.
        if (messageEvent.getMessage().equals("Notice_Refresh")) {
            page = 1;
            loadList(type, true, false);
        }
    }

}
