/*
 * Shows the user's messages as a paged list with pull-down refresh and pull-up load-more, plus a
 * selection mode for acting on several messages. loadMessages requests page pageNum of pageSize
 * items and either replaces or extends messages, the list shared with the adapter. The
 * XRefreshView callbacks set the page before they call it. A reload from page 1 also happens on
 * every resume, after a successful DeleteMessageRequest and when a "Notice_Refresh" EventBus
 * message arrives. The activity registers with EventBus in init(). On destroy it unregisters and
 * then posts a refresh notice of its own.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.MessageManageBean;
import com.hr.deanoffice.net.request.DeleteMessageRequest;
import com.hr.deanoffice.net.request.MessageListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.MessageManageAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 信息管理
 */
public class MessageManageActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ry)
  RecyclerView ry;

  /**
   * Holds only the most recent page received, replaced by each reply, and is null until the first
   * reply arrives.
   */
  private ArrayList<MessageManageBean> currentList;
  private MessageManageAdapter adapter;
  private ArrayList<MessageManageBean> messages;//信息类
  /**
   * Page number for the next request: onLoadMore increments it, and a reset sets it back to 1.
   */
  private int pageNum = 1;
  private int pageSize = 50;
  @BindView(R.id.swip)
  XRefreshView swip;
  @BindView(R.id.readed)
  LinearLayout readed;
  @BindView(R.id.m_iv_back_iv)
  ImageView mIvBackIv;
  @BindView(R.id.select_all)
  TextView selectAll;
  @BindView(R.id.select_cancel)
  TextView selectCancel;
  @BindView(R.id.m_fl_back)
  FrameLayout mFlBack;
  @BindView(R.id.m_iv_more_search)
  ImageView mIvMoreSearch;

  private void reload() {
    loadMessages(true, false);
  }

  /**
   * messages is created before the adapter because the adapter keeps this reference, and every
   * later load fills it in place.
   */
  private void setupList() {
    messages = new ArrayList<>();
    tvTitle.setText("信息管理");
    ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    adapter = new MessageManageAdapter(context, messages);
    ry.setAdapter(adapter);
    // Selection mode hides the back and search icons, shows the read, select-all and cancel
    // controls and disables swip while items are checked. Leaving selection mode restores all of
    // these.
    adapter.setSelectionListener(new MessageManageAdapter.SelectionListener() {
      @Override
      public void onSelectionStarted() {
        //信息已读
        readed.setVisibility(View.VISIBLE);
        //全选
        selectAll.setVisibility(View.VISIBLE);
        //取消
        selectCancel.setVisibility(View.VISIBLE);
        //返回
        mIvBackIv.setVisibility(View.GONE);
        //搜索
        mIvMoreSearch.setVisibility(View.GONE);
        tvTitle.setText("已选择0项");
        //不可下拉刷新
        swip.setEnabled(false);
      }

      @Override
      public void onSelectionCleared() {
        //信息已读
        readed.setVisibility(View.GONE);
        //全选
        selectAll.setVisibility(View.GONE);
        //取消
        selectCancel.setVisibility(View.GONE);
        //返回
        mIvBackIv.setVisibility(View.VISIBLE);
        //搜索
        mIvMoreSearch.setVisibility(View.VISIBLE);
        tvTitle.setText("信息管理");
        swip.setEnabled(true);
      }

      @Override
      public void onSelectedCountChanged(int count) {
        tvTitle.setText(String.format("已选择%s项", count));
        if (count == currentList.size()) {
          selectAll.setText("全不选");
        } else {
          selectAll.setText("全选");
        }
      }
    });
  }

  /**
   * Requests page pageNum with an empty keyword. reset true starts again at page 1 and clears the
   * list before appending, and false appends to what is loaded.
   */
  public void loadMessages(final boolean reset, boolean showProgress) {
    if (reset) {
      pageNum = 1;
    }
    new MessageListRequest(this.context, pageNum, pageSize, "")
        .execute(new Action1<ArrayList<MessageManageBean>>() {
          @Override
          public void call(ArrayList<MessageManageBean> TodoList) {
            // A reply after the screen is closed finds the views unbound and leaves them alone.
            if (isDestroyed()) return;
            // Both indicators are stopped, whichever gesture started the load.
            swip.stopRefresh();
            swip.stopLoadMore();
            if (reset) {
              messages.clear();
              //恢复上拉加载
              swip.setPullLoadEnable(true);
            }
            currentList = TodoList;
            // With pageSize 50, a reply of 30 items turns pull-load off. A reply of exactly 50
            // leaves it on, so the next load-more may return an empty page. A reset turns it back
            // on above, before this check runs.
            if (TodoList.size() < pageSize) {
              //全部加载完毕取消上拉加载
              swip.setPullLoadEnable(false);
            }
            messages.addAll(TodoList);
            // mFlBack is visible only while the combined list is empty, for example after a reset
            // that returned no items.
            if (messages.size() == 0) {
              mFlBack.setVisibility(View.VISIBLE);
            } else {
              mFlBack.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
          }
        });

  }

  @Override
  protected void init() {
    // setupList must run first, because the reply handler uses messages, the adapter and the bound
    // views that it prepares.
    setupList();
    reload();
    // Registered once here and unregistered in onDestroy.
    EventBus.getDefault().register(this);
    swip.setXRefreshViewListener(this);
  }

  @OnClick({R.id.m_iv_back_iv, R.id.select_all, R.id.select_cancel, R.id.readed, R.id.m_iv_more_search})
  public void onClick(View view) {
    Intent intent = null;
    switch (view.getId()) {
      case R.id.m_iv_back_iv:
        finish();
        break;
      case R.id.m_iv_more_search:
        //信息查询
        intent = new Intent(context, MessageInformationSearchActivity.class);
        startActivity(intent);
        break;
      case R.id.select_all:
        if (selectAll.getText().equals("全选")) {
          adapter.selectAll();
          selectAll.setText("全不选");
        } else {
          adapter.deselectAll();
          selectAll.setText("全选");
        }
        break;
      case R.id.select_cancel:
        adapter.exitSelectionMode();
        break;
      case R.id.readed:
        readed.setVisibility(View.GONE);
        // The ids are joined the same way as in MessageInformationSearchActivity: ids 5 and 9
        // become "5,9,", one id stays "5", and with nothing checked an empty string is still sent.
        ArrayList<MessageManageBean> checkedMessages = adapter.getCheckedMessages();
        StringBuilder sb = new StringBuilder();
        if (checkedMessages != null && checkedMessages.size() > 1) {
          for (MessageManageBean mb : checkedMessages) {
            sb.append(mb.getId()).append(",");
          }
        } else if (checkedMessages != null && checkedMessages.size() == 1) {
          sb.append(checkedMessages.get(0).getId());
        }

        adapter.exitSelectionMode();
        String id = sb.toString();
        new DeleteMessageRequest(this, UserUtils.getUserId(), id).execute(new Action1<String>() {
          @Override
          public void call(String json) {
            try {
              JSONObject jsonObject = new JSONObject(json);
              // resCode "0" means success and triggers a reset reload from page 1. A
              // parse failure is only logged.
              if (jsonObject.optString("resCode").equals("0")) {
                loadMessages(true, false);
                String resMsg = jsonObject.optString("resMsg");
              } else {
                Toast.makeText(MessageManageActivity.this, "失败", Toast.LENGTH_SHORT).show();
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }

          }
        });

        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering first means this activity does not receive the "Notice_Refresh" event it posts
    // next; only the subscribers still registered get it.
    EventBus.getDefault().unregister(this);
    MessageEvent messageEvent = new MessageEvent("Notice_Refresh");
    messageEvent.setNoticeType("Notice_New_Information");
    EventBus.getDefault().post(messageEvent);
  }

  /**
   * eventbus接收消息时候调用此方法
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // Runs on the main thread because of ThreadMode.MAIN, so loadMessages can touch views. Any
    // message other than "Notice_Refresh" is ignored.
    String message = event.getMessage();
    if (message.equals("Notice_Refresh")) {
      loadMessages(true, false);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Every resume reloads from page 1 and drops the pages fetched by load-more.
    loadMessages(true, false);
  }

  /**
   * The no-argument onRefresh is left empty; pull-down refresh is handled by onRefresh(boolean).
   */
  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore(boolean silent) {
    // pageNum is advanced before loading so the request asks for the next page. After a reset to
    // page 1, the first load-more asks for page 2, which is appended without clearing.
    pageNum++;
    loadMessages(false, false);

  }

  @Override
  public void onRefresh(boolean pullDown) {
    loadMessages(true, false);
  }

  @Override
  public void onHeaderMove(double v, int i) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_message_manage;
  }
}
