/*
 * Lists the articles for one approval menu, fetches them page by page and opens WebActivity when
 * the user taps a row. init() reads the menu and the type code from the intent, sets up the
 * refresh view and adapter, and starts the first load. Type '1' fetches with
 * PendingApprovalListRequest and type '2' with ApprovedListRequest, and both fill the same items
 * list. pull-to-refresh, load-more and a refresh broadcast each reset or step pageNo and
 * noMoreData before calling loadData.
 */
package com.hr.deanoffice.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ApprovalBean;
import com.hr.deanoffice.bean.ApprovedBean;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.request.ApprovedListRequest;
import com.hr.deanoffice.net.request.PendingApprovalListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 文章审批列表
 */
public class ApprovalManagerDetailsListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.rlv)
    ListView mRlv;
    @BindView(R.id.refresh_layout)
    XRefreshView mSwipe;
    private List<ApprovalBean> items;
    private BaseListAdapter<ApprovalBean> adapter;
    private ApprovedBean menu;
    /**
     * pageNo starts at 1 and is sent as 'page'. pageSize is sent as 'rows' and is also the
     * threshold that decides when the last page has arrived.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    /**
     * One map is reused for every request, and each loadData call overwrites the same four keys
     * before sending.
     */
    private HashMap<String, Object> requestParams;
    /**
     * Set once a page comes back shorter than pageSize. It blocks further load-more until a
     * refresh resets it.
     */
    private boolean noMoreData = false;
    /**
     * This intent string picks the request class in loadData and is forwarded to WebActivity. Any
     * value other than '1' or '2' sends no request.
     */
    private String type;

    private void setupAdapter() {
        adapter = new BaseListAdapter<ApprovalBean>(context, items, R.layout.clinic_audit_info) {
            @Override
            public void convert(ViewHolder holder, ApprovalBean item, int position) {
                holder.setText(R.id.tv_title, item.getInfo_title());
                // Parsing and then formatting with the same pattern keeps only the leading
                // year-month-day part, because parse(String) ignores any text after the matched
                // pattern. If the text does not start in that form, the exception is printed and
                // tv_date is left unset for this row.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    String dateStr = format.format(format.parse(item.getInfo_pubtime()));
                    holder.setText(R.id.tv_date, dateStr);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        mRlv.setAdapter(adapter);
        mRlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, WebActivity.class);
                // The tapped position indexes straight into items. The article id goes out as
                // 'url_id', together with the type this list was loaded with.
                intent.putExtra("url_id", items.get(position).getId());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }


    /**
     * With refresh=true the result replaces the list and the pull-refresh indicator stops. With
     * refresh=false a further page is appended and the load-more indicator stops. The caller sets
     * pageNo before calling.
     */
    private void loadData(final boolean refresh) {
        requestParams.put("page", pageNo);
        requestParams.put("rows", pageSize);
        requestParams.put("info_menuid", menu.getMenu_code());//菜单主键
        requestParams.put("info_pubuser", UserUtils.getUserId());//当前登陆id

        if (type.equals("1")) {//未审批
            new PendingApprovalListRequest(context, requestParams).execute(new Action1<ArrayList<ApprovalBean>>() {
                @Override
                public void call(ArrayList<ApprovalBean> bean) {
                    if (refresh) {
                        mSwipe.stopRefresh();
                        mSwipe.setPullLoadEnable(true);
                    } else {
                        mSwipe.stopLoadMore();
                    }
                    // The content view is shown only when the base class reports load state 2 or
                    // 3; in any other state the page view is left as it is.
                    if (getLoadState() == 2
                            || getLoadState() == 3) {
                        showPageContent();
                    }
                    // A short page marks the end of the data. With pageSize 15, a page of 12 rows
                    // sets noMoreData and turns load-more off, undoing the re-enable done just
                    // above on a refresh.
                    if (bean.size() < pageSize) {
                        noMoreData = true;
                        mSwipe.setPullLoadEnable(false);
                    }
                    // The list is cleared only after the response arrives. The broadcast-triggered
                    // refresh, which does not clear items beforehand, therefore keeps the old rows
                    // visible until the new page replaces them.
                    if (refresh) {
                        items.clear();
                    }
                    items.addAll(bean);
                    adapter.notifyDataSetChanged();
                }
            }, new Action1<RequestError>() {
                @Override
                public void call(RequestError bean) {
                    // On a failed later page the page number is stepped back, the load-more
                    // spinner stops and the refresh view is re-enabled. On the first
                    // page the error screen appears only when nothing is shown, so rows already
                    // loaded survive a failed refresh.
                    if (pageNo > 1) {
                        pageNo--;
                        mSwipe.stopLoadMore();
                        mSwipe.setEnabled(true);
                    } else if (items.size() < 1) {
                        showPageError();
                    }
                }
            });
        } else if (type.equals("2")) {
            new ApprovedListRequest(context, requestParams).execute(new Action1<ArrayList<ApprovalBean>>() {
                @Override
                public void call(ArrayList<ApprovalBean> bean) {
                    if (refresh) {
                        mSwipe.stopRefresh();
                        mSwipe.setPullLoadEnable(true);
                    } else {
                        mSwipe.stopLoadMore();
                    }
                    if (getLoadState() == 2
                            || getLoadState() == 3) {
                        showPageContent();
                    }
                    if (bean.size() < pageSize) {
                        noMoreData = true;
                        mSwipe.setPullLoadEnable(false);
                    }
                    if (refresh) {
                        items.clear();
                    }
                    items.addAll(bean);
                    adapter.notifyDataSetChanged();
                }
            }, new Action1<RequestError>() {
                @Override
                public void call(RequestError bean) {
                    // This is the same rollback as in the pending branch. If loading page 3 fails,
                    // pageNo returns to 2, so the next load-more asks for page 3 again.
                    if (pageNo > 1) {
                        pageNo--;
                        mSwipe.stopLoadMore();
                        mSwipe.setEnabled(true);
                    } else if (items.size() < 1) {
                        showPageError();
                    }
                }
            });
        }

    }

    @Override
    protected void onReload() {
        showPageLoading();
        loadData(true);
    }

    @Override
    protected int getLoadingViewTopMargin() {
        return DensityUtils.dp2px(44);
    }

    private BroadcastReceiver refreshReceiver;

    @Override
    protected void init() {
        items = new ArrayList<>();
        requestParams = new HashMap<>();
        // The menu supplies the title and the 'info_menuid' code for every request. Without it,
        // the screen shows a toast and closes before anything else is set up.
        menu = (ApprovedBean) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        if (menu == null) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        mTitleBar.setTitle(menu.getMenu_name());
        mTitleBar.setupWithContext(context);
        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setupRefreshView();
        setupAdapter();

        showPageLoading();

        registerRefreshReceiver();
        loadData(true);
    }

    private void setupRefreshView() {
        mSwipe.setAutoLoadMore(false);
        mSwipe.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean silence) {
                super.onLoadMore(silence);
                // Once noMoreData is set, pulling up sends no request. The toast appears only
                // after the first page, so a single short first page produces no message.
                if (!noMoreData) {
                    pageNo++;
                    loadData(false);
                } else {
                    if (pageNo > 1) {
                        ToastUtils.show("没有更多内容了");
                    }
                }
            }

            @Override
            public void onRefresh(boolean silence) {
                super.onRefresh(silence);
                // A pull-to-refresh empties the list immediately, then starts again from page 1
                // with load-more allowed.
                items.clear();
                adapter.notifyDataSetChanged();
                noMoreData = false;
                pageNo = 1;
                loadData(true);
            }
        });
    }

    private void registerRefreshReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Only the refresh-approval action is handled. It restarts at page 1 and reloads
                // with refresh=true, without clearing items first.
                switch (action) {
                    case "com.android.broadcast_refresh_approval":
                        LogUtil.log("ACTION_BROADCAST_REFRESH_APPROVAL--->>"+type);
                        noMoreData = false;
                        pageNo = 1;
                        loadData(true);
                        break;
                }
            }
        };

        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("com.android.broadcast_refresh_approval");

        registerReceiver(refreshReceiver, refreshFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // init() may have returned before the receiver was registered
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_doctor_audit_info_manager_menu;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("resume--->>"+type);
    }

}
