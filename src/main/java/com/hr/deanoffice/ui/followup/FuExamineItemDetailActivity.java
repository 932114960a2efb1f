/*
 * Displays the result items of one examination. init() sets the title, shows the order name and
 * check time from the serialized bean in the intent, and attaches an adapter over an in-memory
 * list. It then requests the items by the bean's inspection id. The request callback replaces the
 * list's contents and refreshes the adapter, so the adapter must exist before loading starts.
 */
package com.hr.deanoffice.ui.followup;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUExamineItemDetailBean;
import com.hr.deanoffice.bean.FUExamineMsgBean;
import com.hr.deanoffice.net.request.ExamineItemDetailRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.followup.adapter.ExamineItemAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class FuExamineItemDetailActivity extends BaseActivity {
  @BindView(R.id.common_title_tv)
  TextView commonTitleTv;
  @BindView(R.id.pu_examine_name)
  TextView puExamineName;
  @BindView(R.id.pu_examine_time)
  TextView puExamineTime;
  @BindView(R.id.examine_msg_rcv)
  RecyclerView examineMsgRcv;

  /**
   * The same list instance is handed to the adapter in init(). Load results are written into it in
   * place rather than replacing it.
   */
  private List<FUExamineItemDetailBean> examineItems = new ArrayList<>();
  private ExamineItemAdapter examineAdapter;

  /**
   * Hashtable rejects null values, so a null inspectionId throws before any request is made. The
   * callback clears the list before adding, so a repeated load shows only the latest results and
   * never accumulates duplicates.
   */
  public void loadExamineItems(String inspectionId) {
    Map<String, Object> itemsMap = new Hashtable<>();
    itemsMap.put("inSpectionId", inspectionId);
    ExamineItemDetailRequest itemDetailRequest = new ExamineItemDetailRequest(this, itemsMap);
    itemDetailRequest.execute(new Action1<List<FUExamineItemDetailBean>>() {
      @Override
      public void call(List<FUExamineItemDetailBean> examineItemDetailBeans) {
        examineItems.clear();
        examineItems.addAll(examineItemDetailBeans);
        examineAdapter.refresh();
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_fu_examine_item_detail;
  }

  @Override
  protected void init() {
    commonTitleTv.setText("检验详情");
    FUExamineMsgBean msgBean = (FUExamineMsgBean) getIntent().getSerializableExtra("follow_up_fu_examine_msg_bean");
    puExamineName.setText(msgBean.getTEST_ORDER_NAME());
    puExamineTime.setText(msgBean.getCHECK_TIME());
    // The adapter is created before loadExamineItems runs, because the request callback calls
    // examineAdapter.refresh().
    examineAdapter = new ExamineItemAdapter(this, examineItems);
    examineMsgRcv.setLayoutManager(new LinearLayoutManager(this));
    examineMsgRcv.setAdapter(examineAdapter);
    loadExamineItems(msgBean.getINSPECTION_ID());
  }

  /**
   * The back layout only closes this screen.
   */
  @OnClick(R.id.rl_back_layout)
  public void onViewClicked() {
    finish();
  }
}
