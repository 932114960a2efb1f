/*
 * Shows a paged, searchable list of recruitment items fetched through DrugRecruitInfoRequest, with
 * pull-to-refresh and load-more, and switches between the list, an empty picture and an error
 * text. Pull-to-refresh, a tap on the error text, a "Meeting_Refresh" event and search all reload
 * page 1 through loadData, which replaces drugList. Load-more increments page and appends the
 * results, and it steps page back when that later page comes back empty. loadData reads the shared
 * fields page and keyWords when it is called, so callers set them first. Tapping a row opens
 * XHWebActivity with type "28" and the row's code and id.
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

public class XHSelfParticipateFragment extends BaseFragment {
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
    private XHDrugRecruitInfoAdapter adapter;
    private ArrayList<XHDrugRecruitInfoBean> drugList = new ArrayList<>();
    /**
     * Page numbers start at 1. Every first-page load resets this to 1, and each load-more raises
     * it by one.
     */
    private int page = 1;
    /**
     * Sent to the server as "rows".
     */
    private int pageSize = 50;
    /**
     * Sent as is with every request. It stays set across refreshes and load-more until search or
     * resetKeyWords changes it.
     */
    private String keyWords = "";
    private int loadState = 4;

    /**
     * Each view is null-checked because unbind clears these fields, and a request callback can
     * still arrive after that.
     */
    private void showContent() {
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

    /**
     * The error text shown here is also the retry button handled in onClick.
     */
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
        return R.layout.xh_mine_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1000 ms delay, not when the request returns.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(activity,true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The page is raised before the request is sent. loadData undoes this if the page
                // comes back empty.
                page++;
                loadData(activity,false);
            }
        });

        // The adapter shares the drugList instance. loadData therefore changes the list in place
        // and calls notifyDataSetChanged instead of handing over a new list.
        adapter = new XHDrugRecruitInfoAdapter(activity, drugList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

        ry.setLayoutManager(layoutManager);
        ry.setAdapter(adapter);

        adapter.setOnItemClickListener(new XHDrugRecruitInfoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null code or id becomes an empty string, so the intent extras are never null.
                String itemCode = drugList.get(position).getItemCode() == null ? "" : drugList.get(position).getItemCode();
                String codeId = drugList.get(position).getId() == null ? "" : drugList.get(position).getId();

                Intent intent = new Intent(activity, XHWebActivity.class);
                // XHWebActivity checks for this exact value before it builds the detail URL and
                // loads the doctor team.
                intent.putExtra("type", "28");
                intent.putExtra("code", itemCode);
                intent.putExtra("codeID", codeId);
                activity.startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                page = 1;
                loadData(activity,true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Only this message reloads the list. Every other message is ignored.
        if (event.getMessage().equals("Meeting_Refresh")){
            loadData(activity,true);
        }
    }
    /**
     * Builds the query from the current page and keyWords and sends it. The asynchronous callback
     * then decides between replacing the list, appending to it, or showing the empty or error
     * state, based on the result code s.
     */
    public void loadData(BaseActivity activity,boolean isFirstPage){
        if (isFirstPage){
            page = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalId", "1");
        params.put("keyWords", keyWords);
        params.put("status", "2");
        params.put("code", StringUtils.nullToEmpty(UserUtils.getAccount()));
        params.put("page", page);
        params.put("rows", pageSize);
        new DrugRecruitInfoRequest(activity, params).execute(new Action2<List<XHDrugRecruitInfoBean>, String>() {
            @Override
            public void call(List<XHDrugRecruitInfoBean> list, String s) {
                // Stops here if the host activity is finishing or the views are already unbound,
                // so no view is touched after teardown.
                if (BaseFragment.activity.isFinishing() || ry == null) {
                    return;
                }
                if (TextUtils.equals(s, "0")) {
                    // A first page replaces the whole list and scrolls to the top. An empty first
                    // page shows the empty state but leaves the old items in drugList.
                    if (isFirstPage) {
                        if (list != null && list.size() > 0) {
                            drugList.clear();
                            drugList.addAll(list);
                            adapter.notifyDataSetChanged();
                            ry.scrollToPosition(0);
                            showContent();
                        } else {
                            showEmpty();
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            drugList.addAll(list);
                            adapter.notifyDataSetChanged();
                            showContent();
                        } else {
                            // Example: load-more asks for page 3 and gets nothing back, so page
                            // returns to 2 and the next load-more asks for 3 again.
                            page--;
                        }

                    }


                } else if (TextUtils.equals(s, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }
    /**
     * A new search always starts again from page 1.
     */
    public void search(String s) {
        keyWords = s;
        page = 1;
        loadData(activity,true);
    }

    /**
     * This does not reload the list. The next load simply sends an empty keyword.
     */
    public void resetKeyWords() {
        keyWords = "";
    }

}
