/*
 * Shows a pull-to-refresh list of report records for the current account, requested with
 * docReplyStatus 1 and loaded through ReportReadListRequest 50 at a time. initView wires refresh
 * and load-more to loadData, and a tapped row opens XJSubmitReportReadActivity. onResume, the
 * error text, a search change and a Meeting_Refresh event each reload from page 1. The loadData
 * callback either replaces or appends to items, the list the adapter shares, and switches among
 * the content, empty and error views. pageNum is shared by every path, and onLoadMore advances it
 * before its request.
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

public class XJWaitRevertFragment extends BaseFragment {

  private XJWaitRevertAdapter adapter;

  @BindView(R.id.smart)
  SmartRefreshLayout smart;

  @BindView(R.id.ry)
  RecyclerView recyclerView;

  @BindView(R.id.fl)
  FrameLayout emptyLayout;

  @BindView(R.id.iv_empty)
  ImageView ivEmpty;

  @BindView(R.id.tv_error)
  TextView tvError;

  /**
   * Shared with the adapter by reference; changing it and calling notifyDataSetChanged is how rows
   * change.
   */
  private ArrayList<XJQueryReportReadListBean> items = new ArrayList<>();

  /**
   * The 1-based page sent as "page"; pageSize is sent as "rows".
   */
  private int pageNum = 1;
  private int pageSize = 50;

  private String searchName = "";

  private int maxRetry = 3;

  @Override
  protected int getLayoutId() {
    return R.layout.xjmodule_fragment_xjwaitrevert;
  }

  /**
   * Each of the three show methods sets all four views, so whichever runs last decides the screen;
   * the null checks cover calls made while the views are unbound.
   */
  private void showContent(){
    if (emptyLayout != null) {
      emptyLayout.setVisibility(View.GONE);
    }
    if (ivEmpty != null) {
      ivEmpty.setVisibility(View.GONE);
    }
    if (tvError != null) {
      tvError.setVisibility(View.GONE);
    }
    if (recyclerView != null) {
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

  private void showEmpty(){
    if (emptyLayout != null) {
      emptyLayout.setVisibility(View.VISIBLE);
    }
    if (ivEmpty != null) {
      ivEmpty.setVisibility(View.VISIBLE);
    }
    if (tvError != null) {
      tvError.setVisibility(View.GONE);
    }
    if (recyclerView != null) {
      recyclerView.setVisibility(View.GONE);
    }
  }

  private void showError(){
    if (emptyLayout != null) {
      emptyLayout.setVisibility(View.VISIBLE);
    }
    if (ivEmpty != null) {
      ivEmpty.setVisibility(View.GONE);
    }
    if (tvError != null) {
      tvError.setVisibility(View.VISIBLE);
    }
    if (recyclerView != null) {
      recyclerView.setVisibility(View.GONE);
    }
  }

  @Override
  protected void initView(View v, Bundle savedInstanceState) {
    smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(1000);
        pageNum = 1;
        loadData(activity, true);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
        // The page is advanced before the request; a failed non-refresh load steps it back.
        pageNum = pageNum + 1;
        loadData(activity, false);
      }
    });

    adapter = new XJWaitRevertAdapter(activity, items);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new XJWaitRevertAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // A null id or account is passed as an empty string, so the extras are never null.
        String id = items.get(position).getId() == null ? "" : items.get(position).getId();
        String patientAccount = items.get(position).getPatientAccount() == null ? "" : items.get(position).getPatientAccount();
        Intent intent = new Intent(activity, XJSubmitReportReadActivity.class);
        intent.putExtra("xj_wait_revert_one", id);
        intent.putExtra("xj_wait_revert_two", patientAccount);
        startActivity(intent);
      }
    });
  }

  @OnClick(value = {R.id.tv_error})
  public void onClick(View view) {
    switch (view.getId()) {
      default:
        break;
      // Retrying from the error view reloads from the first page.
      case R.id.tv_error:
        pageNum = 1;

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
    if (messageEvent.getMessage().equals("Meeting_Refresh")) {    //刷新
      // Reloads page 1 and keeps the current searchName.
      loadData(activity, true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reloading on every resume also refreshes the list after returning from
    // XJSubmitReportReadActivity.
    pageNum = 1;
    loadData(activity, true);
  }

  /**
   * Builds the query from the shared fields, so pageNum and searchName must be set before the
   * call; refresh forces page 1 and makes the callback replace items instead of appending to them.
   */
  public void loadData(final BaseActivity activity, final boolean refresh) {
    if (refresh) {
      pageNum = 1;
    }

    HashMap<String, Object> map = new HashMap<>();
    map.put("docAccount", UserUtils.getAccount());
    map.put("businessType", "1");
    map.put("docReplyStatus", "1");
    map.put("searchName", searchName);
    map.put("page", pageNum);
    map.put("rows", pageSize);

    new ReportReadListRequest(activity, map)
        .execute(new Action2<List<XJQueryReportReadListBean>, String>() {
          @Override
          public void call(List<XJQueryReportReadListBean> beanList, String s) {
            // The result is dropped until the list is made (onResume loads again) and when the
            // host activity is finishing.
            if (adapter == null || recyclerView == null || BaseFragment.activity.isFinishing()) {
              return;
            }

            // Example: a load-more for page 3 that returns any status other than "0" sets pageNum
            // back to 2, so the next load-more asks for page 3 again.
            if (!refresh && !TextUtils.equals(s, "0") && pageNum > 1) {
              pageNum = pageNum - 1;
            }

            if (TextUtils.equals(s, "0")) {
              if (refresh) {
                // An empty first page shows the empty view but leaves items and the adapter
                // unchanged.
                if (beanList != null && beanList.size() > 0) {
                  items.clear();
                  items.addAll(beanList);
                  // Clears the no-more-data state that an earlier empty load-more may have set.
                  smart.setNoMoreData(false);
                  adapter.notifyDataSetChanged();
                  recyclerView.scrollToPosition(0);

                  showContent();
                } else {
                  showEmpty();
                }
              } else {
                if (beanList != null && beanList.size() > 0) {
                  items.addAll(beanList);
                  adapter.notifyDataSetChanged();

                  showContent();
                } else {
                  // An empty non-refresh page marks the list as finished and leaves items as they
                  // are.
                  smart.finishLoadMoreWithNoMoreData();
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
   * A new search always restarts at page 1 and replaces the list.
   */
  public void setSearchName(String searchName) {
    this.searchName = searchName;
    pageNum = 1;

    loadData(activity, true);
  }

  // 清空搜索内容
  public void clearSearchName() {
    // Only resets the field; nothing reloads until the next loadData call, such as the one in
    // onResume.
    searchName = "";
  }
}
