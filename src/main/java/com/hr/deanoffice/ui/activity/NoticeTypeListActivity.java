/*
 * Lists the notices under one menu, passed in as "data", loading them from the server page by page
 * with pull-to-refresh and pull-up paging. loadData is the single fetch path. A refresh or reload
 * requests page pageNum with isRefresh true and replaces the list, while load-more first raises
 * pageNum and then appends. pageNum, noMoreData and the shared requestParams map are the state
 * that the refresh listener and the request callbacks keep in step. Tapping a notice opens
 * WebActivity with its id.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.api.request.NoticeDetailRequest;
import com.hr.deanoffice.bean.NoticDetialInfo;
import com.hr.deanoffice.bean.NoticeMenu;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class NoticeTypeListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.rlv)
    ListView mRlv;
    @BindView(R.id.swipe)
    XRefreshView mSwipe;

    private List<NoticDetialInfo> noticeList;
    private BaseListAdapter<NoticDetialInfo> adapter;

    /**
     * Reused for every request; each loadData overwrites the same four keys, so no stale page
     * number carries over.
     */
    private HashMap<String, Object> requestParams;
    /**
     * 1-based page number; it is raised before a load-more and lowered again if that load fails.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this marks the end of the data.
     */
    private int pageSize = 15;
    /**
     * Set once a short page arrives, and it blocks further load-more until a refresh resets it.
     */
    private boolean noMoreData = false;
    private NoticeMenu noticeMenu;

    private void initListView() {
        adapter = new BaseListAdapter<NoticDetialInfo>(context, noticeList, R.layout.item_notice_list) {
            @Override
            public void convert(ViewHolder holder, NoticDetialInfo t, int position) {
                holder.setText(R.id.tv_title, t.getInfo_title());
                // parse reads only the leading date and ignores any trailing text, so formatting
                // it back keeps just yyyy-MM-dd; an unparsable value skips setting tv_time.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    String date = format.format(format.parse(t.getInfo_pubtime()));
                    holder.setText(R.id.tv_time, date);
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
                // The notice's id goes to WebActivity under "url_id".
                intent.putExtra("url_id", noticeList.get(position).getId());
                startActivity(intent);
            }
        });
    }


    private void loadData(final boolean isRefresh) {
        requestParams.put("page", pageNum);
        requestParams.put("rows", pageSize);
        requestParams.put("info_menuid", noticeMenu.getMenu_code());
        requestParams.put("info_pubuser", UserUtils.getAccount());
        new NoticeDetailRequest(context, requestParams)
                .execute(new Action1<ArrayList<NoticDetialInfo>>() {
                    @Override
                    public void call(ArrayList<NoticDetialInfo> list) {
                        // Stops whichever indicator started this load. A refresh also turns
                        // pull-up back on, and the size check below may switch it off again, so
                        // this order matters.
                        if (isRefresh) {
                            mSwipe.stopRefresh();
                            mSwipe.setPullLoadEnable(true);
                        } else {
                            mSwipe.stopLoadMore();
                        }

                        // Switches to the content page when getLoadState returns 2 or 3; other
                        // states are left as they are.
                        if (getLoadState() == 2 || getLoadState() == 3) {
                            showPageContent();
                        }
                        // With 40 notices, pages 1 and 2 return 15 each and page 3 returns 10, so
                        // page 3 ends paging; with exactly 30 notices, page 3 comes back empty and
                        // ends it.
                        if (list.size() < pageSize) {
                            noMoreData = true;
                            mSwipe.setPullLoadEnable(false);
                        }
                        // onReload and init call loadData(true) without clearing first. That
                        // makes clearing here necessary as well as in the refresh listener.
                        if (isRefresh) {
                            noticeList.clear();
                        }
                        noticeList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<RequestError>() {
                    @Override
                    public void call(RequestError requestError) {
                        // A failed load-more undoes its pageNum++, so the next pull asks for the
                        // same page: if page 3 fails, pageNum returns to 2, and the next
                        // onLoadMore raises it to 3 again.
                        if (pageNum > 1) {
                            mSwipe.setEnabled(true);
                            mSwipe.stopLoadMore();
                            pageNum--;
                        } else {
                            // The error page is shown only when no rows are listed; rows already
                            // on screen stay.
                            mSwipe.stopRefresh();
                            if (noticeList.size() < 1) {
                                showPageError();
                            }
                        }
                    }
                });
    }

    private void initRefresh() {
        mSwipe.setAutoLoadMore(false);
        mSwipe.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Once noMoreData is set, a pull only shows a toast, and only when paging has
                // moved past page 1.
                if (!noMoreData) {
                    pageNum++;
                    loadData(false);
                } else {
                    if (pageNum > 1) {
                        ToastUtils.show("没有更多内容了");
                    }
                }
            }

            @Override
            public void onRefresh(boolean isSilence) {
                super.onRefresh(isSilence);
                // Refresh starts over: it empties the list at once, clears the end-of-data flag
                // and returns paging to page 1.
                noticeList.clear();
                adapter.notifyDataSetChanged();
                noMoreData = false;
                pageNum = 1;
                loadData(true);
            }
        });
    }

    @Override
    protected void onReload() {
        // Shows the loading page and refetches page pageNum as a refresh, replacing the list on
        // success.
        showPageLoading();
        loadData(true);
    }

    @Override
    protected int getLoadingViewTopMargin() {
        // Places the loading view 44 dp from the top, converted to pixels for the screen density.
        return DensityUtils.dp2px(44);
    }

    @Override
    protected void init() {
        noticeList = new ArrayList<>();
        requestParams = new HashMap<>();
        noticeMenu = (NoticeMenu) getIntent().getSerializableExtra("data");

        // Without a menu there is no menu code to request by, so the screen closes before any view
        // setup or loading.
        if (noticeMenu == null) {
            ToastUtils.show("数据错误");
            finish();
            return;
        }
        mTitleBar.setTitle(noticeMenu.getMenu_name());
        mTitleBar.setupWithContext(context);
        mTitleBar.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                NoticeTypeListActivity.this.finish();
            }
        });
        // The refresh listener and the adapter are set up before the first load, so its callback
        // finds both in place.
        initRefresh();
        initListView();
        showPageLoading();
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_type_list;
    }
}
