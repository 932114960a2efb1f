/*
 * Lists recruitment entries page by page in a pull-to-refresh RecyclerView and opens a web view
 * for a tapped entry. The refresh paths are pull-down, an error-text tap, the "Meeting_Refresh"
 * bus event and a new search. Each goes through loadData with refresh true and restarts at page 1,
 * while pull-up appends the next page. Each request carries the keyword, the value from
 * recruitStatus, the user code and a page window of 50 rows, and the callback updates the shared
 * items list and switches between list, empty and error views. recruitStatus is protected, so a
 * subclass can change the requested status without touching loadData.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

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
import com.hr.deanoffice.bean.XHDrugRecruitInfoBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action2;

public class XHSelfDeptFragment extends BaseFragment {
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView ry;
    private XHDrugRecruitInfoAdapter adapter;
    /**
     * Backing rows for the adapter, in display order; the click handler reads it by position.
     */
    private ArrayList<XHDrugRecruitInfoBean> items = new ArrayList<>();
    /**
     * The 1-based page sent with each request. Load-more moves it from 1 to 2, for example, and an
     * empty page 2 sets it back to 1.
     */
    private int page = 1;
    /**
     * Requested as "rows": at most 50 entries per page.
     */
    private int pageSize = 50;
    /**
     * Keyword sent with each load; empty means no search text.
     */
    private String keyWords = "";
    private int deptType = 5;



    /**
     * Holds the empty image and the error text, and is visible only while the list is hidden.
     */
    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_error)
    TextView tvError;

    /**
     * The list state hides the overlay and both of its children. The null checks matter because
     * unbind clears these fields while a response may still be pending.
     */
    private void showListState() {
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
     * Used for a status "1" answer or a refresh that returns no rows.
     */
    private void showEmptyState() {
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

    /**
     * Used for any status other than "0" or "1"; tapping the text reloads.
     */
    private void showErrorState() {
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

    /**
     * Only the error text is wired here, and a tap restarts at page 1.
     */
    @OnClick({R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                page = 1;
                loadData(activity, true);
                break;
            default:
                break;
        }

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xhself;
    }

    //布局初始化
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The 1000 ms argument closes the indicator on a timer, apart from when loadData's answer
        // arrives. Pull-up increments page before loading so the request targets the next page.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(activity, true);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                page = page + 1;
                loadData(activity, false);
            }
        });
        // The adapter is built over items, and later changes go through items followed by
        // notifyDataSetChanged.
        adapter = new XHDrugRecruitInfoAdapter(activity, items);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new XHDrugRecruitInfoAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A null code or id is swapped for an empty string, so both extras are present as
                // strings.
                String code = "";
                String codeID = "";
                if (items.get(position).getItemCode() != null) {
                    code = items.get(position).getItemCode();
                }
                if (items.get(position).getId() != null) {
                    codeID = items.get(position).getId();
                }

                Intent intent = new Intent(activity, XHWebActivity.class);
                intent.putExtra("type", "28");
                intent.putExtra("code", code);
                intent.putExtra("codeID", codeID);
                activity.startActivity(intent);

            }


        });

    }

    /**
     * Unregisters from the default bus when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handled on the main thread; a "Meeting_Refresh" message reloads page 1 with the current
     * keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadData(activity, true);
        }
    }

    /** The recruitment list this tab shows: "3", the user's own department's. */
    protected String recruitStatus() {
        return "3";
    }

    /**
     * refresh resets page to 1 before the map is built, so a first-page load always sends page 1.
     */
    public void loadData(final BaseActivity context, final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("hospitalId", "1");
        map.put("keyWords", keyWords);
        // Read through the method rather than a field, so an override takes effect on every load.
        map.put("status", recruitStatus());
        map.put("code", StringUtils.nullToEmpty(UserUtils.getUserCode()));
        map.put("page", page);
        map.put("rows", pageSize);
        DrugRecruitInfoRequest listRequest = new DrugRecruitInfoRequest(context, map);

        listRequest.execute(new Action2<List<XHDrugRecruitInfoBean>, String>() {
            @Override
            public void call(List<XHDrugRecruitInfoBean> beans, String status) {
                // The answer may arrive before the list is made or after the activity has begun
                // finishing, and views are left alone then.
                if (adapter == null || activity.isFinishing()) {
                    return;
                }
                // Only status "0" touches items. "1" shows the empty image, and anything else,
                // null included, shows the error text, for refreshes and load-more alike.
                if (TextUtils.equals(status,"0")) {
                    if (refresh) {
                        // A refresh with rows replaces the list and jumps back to the top so the
                        // first row is visible.
                        if (beans != null && beans.size() > 0) {
                            items.clear();
                            items.addAll(beans);
                            adapter.notifyDataSetChanged();
                            if (ry != null) {
                                ry.scrollToPosition(0);
                            }
                            showListState();
                        } else {
                            // An empty refresh hides the list without clearing items, so the old
                            // rows stay in memory.
                            showEmptyState();
                        }
                    } else {
                        if (beans != null && beans.size() > 0) {
                            items.addAll(beans);
                            adapter.notifyDataSetChanged();
                            showListState();
                        } else {
                            // With no rows on load-more, page steps back so the next pull-up asks
                            // for the same page again.
                            page = page - 1;
                        }
                    }
                } else if(TextUtils.equals(status,"1")){
                    showEmptyState();
                } else{
                    showErrorState();
                }
            }
        });

    }

    /**
     * Sets the keyword and reloads from the first page.
     */
    public void searchKeyWords(String keyword) {
        keyWords = keyword;
        page = 1;
        loadData(activity,true);
    }

    /**
     * Resets the keyword without loading; the next request sends it empty.
     */
    public void clearKeyWords() {
        keyWords = "";
    }

}
