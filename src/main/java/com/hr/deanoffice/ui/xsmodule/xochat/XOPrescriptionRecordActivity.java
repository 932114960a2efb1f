/*
 * Shows the prescriptions issued for the current visit, lets the doctor search, open, edit or
 * delete drafts, and mark the visit's prescriptions visible to the patient. Each onResume calls
 * loadPatientInfo, which looks up serialNo by orderNo and then calls loadRecords. deleteDraft and
 * setPatientVisible also end by calling loadRecords, so the list is refreshed from the server
 * rather than edited locally. The records list is the data shared by the adapter, the row handlers
 * and the submit check. The four show methods switch between loading, list, empty and error states
 * by toggling the frame, empty image, error text and list.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryCFRecordListBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoTwoBean;
import com.hr.deanoffice.bean.XOSaveCFTemplateBean;
import com.hr.deanoffice.bean.XOSetPatientIfSeeBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * 医生开具处方记录页面（当前就诊处方记录）
 */
public class XOPrescriptionRecordActivity extends BaseActivity {

    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shown only when loadRecords receives a non-empty list, and hidden in every other outcome.
     */
    @BindView(R.id.ll_see)
    LinearLayout llSee;

    private XOPrescriptionRecordAdapter adapter;

    /**
     * Sent as the "search" parameter and stays "" until the user runs a search. The last trimmed
     * keyword is kept for later reloads, including the one after each onResume.
     */
    private String searchKeyword = "";

    /**
     * Refilled in place by loadRecords (clear, then addAll) and handed to the adapter in init; the
     * row callbacks index into it by adapter position.
     */
    private List<XOQueryCFRecordListBean> records = new ArrayList<>();

    /**
     * orderNo comes from the "xo_orderNo" extra in init. serialNo starts empty and is set only by
     * loadPatientInfo, so loadRecords and setPatientVisible send "" until that lookup succeeds.
     */
    private String orderNo = "";
    private String serialNo = "";

    //聊天界面类型
    private int chatViewType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_record_xo;
    }

    /**
     * Each state method null-checks its views because the binding's unbind sets them to null, so a
     * call after unbind does not throw. Loading shows the frame with neither the empty image nor
     * the error text, and hides the list.
     */
    private void showLoading(){
        if(fl != null) fl.setVisibility(View.VISIBLE);
        if(ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if(tvError != null) tvError.setVisibility(View.GONE);
        if(rv != null) rv.setVisibility(View.GONE);
    }

    /**
     * The only state that shows the list; the frame holding the empty image and the error text is
     * hidden.
     */
    private void showList(){
        if(fl != null) fl.setVisibility(View.GONE);
        if(ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if(tvError != null) tvError.setVisibility(View.GONE);
        if(rv != null) rv.setVisibility(View.VISIBLE);
    }

    /**
     * The frame and empty image are shown; the error text and the list are hidden.
     */
    private void showEmpty(){
        if(fl != null) fl.setVisibility(View.VISIBLE);
        if(ivEmpty != null) ivEmpty.setVisibility(View.VISIBLE);
        if(tvError != null) tvError.setVisibility(View.GONE);
        if(rv != null) rv.setVisibility(View.GONE);
    }

    /**
     * The frame and error text are shown; tapping the error text runs loadPatientInfo again
     * through onViewClicked.
     */
    private void showError(){
        if(fl != null) fl.setVisibility(View.VISIBLE);
        if(ivEmpty != null) ivEmpty.setVisibility(View.GONE);
        if(tvError != null) tvError.setVisibility(View.VISIBLE);
        if(rv != null) rv.setVisibility(View.GONE);
    }

    /**
     * 删除处方列表中的草稿
     * @param adviceId
     */
    public void deleteDraft(String adviceId){
        // Only status "0" with a non-null body gives feedback: the server message, or "" when it
        // is null, is toasted and the list is reloaded. Any other status is ignored silently.
        HashMap<String, Object> params = new HashMap<>();
        params.put("adviceId", adviceId);
        new DeleteCfDraftRequest(context, params).execute(new Action2<XOSaveCFTemplateBean, String>() {
            @Override
            public void call(XOSaveCFTemplateBean data, String status) {
                // Results are dropped once the activity is finishing, so no view is touched on a
                // closing screen.
                if(context.isFinishing()) return;
                if(TextUtils.equals(status, "0")){
                    if(data != null){
                        ToastUtils.show(data.getResMsg()==null ? "" : data.getResMsg());
                        loadRecords();
                    }
                }
            }
        });
    }

    /**
     * 查询开处方详情记录列表
     */
    public void loadRecords(){
        // Sets the loading state before the request; the callback replaces it with the list, empty
        // or error state.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("serialNo", serialNo);
        params.put("docCode", UserUtils.getAccount());
        params.put("orderNo", orderNo);
        params.put("search", searchKeyword);
        new QueryPrescriptionRecordsRequest(context, params).execute(new Action2<List<XOQueryCFRecordListBean>, String>() {
            @Override
            public void call(List<XOQueryCFRecordListBean> datas, String status) {
                if(context.isFinishing()) return;
                // Status "0" with at least one record fills the list. Status "0" with null or
                // empty data, and status "1", both show the empty state; any other status shows
                // the error state. llSee is hidden in every case except the first.
                if(TextUtils.equals(status, "0")){
                    if(datas != null && datas.size() > 0){
                        // Cleared and refilled rather than reassigned, since the adapter was built
                        // in init with this list object.
                        records.clear();
                        records.addAll(datas);
                        adapter.notifyDataSetChanged();
                        //患者可见
                        llSee.setVisibility(View.VISIBLE);
                        showList();
                    }else {
                        llSee.setVisibility(View.GONE);
                        showEmpty();
                    }
                }else if(TextUtils.equals(status, "1")){
                    llSee.setVisibility(View.GONE);
                    showEmpty();
                }else {
                    llSee.setVisibility(View.GONE);
                    showError();
                }
            }
        });
    }

    @Override
    protected void init() {
        // chatViewType defaults to -1 when the extra is absent and is handed to the adapter and to
        // the edit screen.
        chatViewType = getIntent().getIntExtra("xo_chatViewType", -1);
        orderNo = getIntent().getStringExtra("xo_orderNo");
        //监听器
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, because loadRecords shows its own loading frame
                // instead.
                swip.setRefreshing(false);
                loadRecords();
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Top of the first visible child, or 0 when nothing is laid out; for example, a
                // first row scrolled to a top of -40 gives -40, which disables pull-to-refresh.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // Refresh is allowed only when the list cannot scroll further up, so a downward
                // drag inside a scrolled list scrolls it instead of refreshing.
                swip.setEnabled(topRowVerticalPosition >= 0 && recyclerView != null && !recyclerView.canScrollVertically(-1));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new XOPrescriptionRecordAdapter(context, records, chatViewType);
        rv.setAdapter(adapter);
        adapter.setListener(new XOPrescriptionRecordAdapter.OnPrescriptionActionListener() {
            @Override
            public void onDetailClick(View v, int position) {
                //处方详情
                //处方主表序列号
                String tId = records.get(position).getSerialNo()==null ? "" : records.get(position).getSerialNo();
                //处方id
                String tRecordId = records.get(position).getId()==null ? "" : records.get(position).getId();
                // A null serial number or id is passed on as "".
                Intent intent = new Intent(context, XOPrescriptionDetailActivity.class);
                intent.putExtra("xo_prescription_serialNo", tId);
                intent.putExtra("xo_prescription_id", tRecordId);
                startActivity(intent);
            }

            @Override
            public void onSelectClick(View v, int position) {
                //处方修改
                String tId = records.get(position).getSerialNo()==null ? "" : records.get(position).getSerialNo();
                String tRecordId = records.get(position).getId()==null ? "" : records.get(position).getId();
                // A null adviceState is sent to the edit screen as -1.
                Integer tFlag = records.get(position).getAdviceState() == null ? -1 : records.get(position).getAdviceState();
                //跳转处方修改页面
                Intent intent = new Intent(context, XOOpenPrescriptionModifyActivity.class);
                intent.putExtra("xo_chatViewType", chatViewType);
                intent.putExtra("xo_prescription_serialNo", tId);
                intent.putExtra("xo_prescription_id", tRecordId);
                intent.putExtra("xo_adviceState", tFlag);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(View v, int position) {
                //处方删除（草稿）
                String tRecordId = records.get(position).getId()==null ? "" : records.get(position).getId();
                // The id is captured before the dialog opens, and deleteDraft runs only when the
                // user confirms.
                new ConfirmDialog(context, 1).setTitle("提示")
                        .setMessage("确认删除草稿？")
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                deleteDraft(tRecordId);
                            }
                        });
            }
        });
        //搜索
        bowSearchCet.setHint("输入关键字查找");
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; other actions return false
                // so their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box, or one holding only spaces, sends "" as the search value on
                    // this and later loads.
                    String keyword = bowSearchCet.getText().toString().trim();
                    XOPrescriptionRecordActivity.this.searchKeyword = keyword;
                    loadRecords();
                    return true;
                }
                return false;
            }
        });
    }

    public void loadPatientInfo(){
        // On status "0" with data, serialNo is stored before loadRecords so the record query
        // carries it. Status "1" shows the empty state, other statuses show the error state, and
        // "0" with null data leaves the loading state in place.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        new QueryPatientInfoRequest(context, params).execute(new Action2<XOQueryPatientInfoTwoBean, String>() {
            @Override
            public void call(XOQueryPatientInfoTwoBean data, String status) {
                if(context.isFinishing()) return;
                if(TextUtils.equals(status, "0")){
                    if(data != null){
                        serialNo = data.getSerialNo() == null ? "" : data.getSerialNo();
                        loadRecords();
                        showList();
                    }
                }else if(TextUtils.equals(status, "1")){
                    showEmpty();
                }else {
                    showError();
                }
            }
        });
    }

    /**
     * 点击确认使患者可见（当前就诊的处方）
     */
    public void setPatientVisible(){
        // Sends the current serialNo, orderNo and account. Like deleteDraft, it reacts only to
        // status "0" with a body, toasting the message and reloading.
        HashMap<String, Object> params = new HashMap<>();
        params.put("serialNo", serialNo);
        params.put("account", UserUtils.getAccount());
        params.put("orderNo", orderNo);
        new SetPatientIfSeeRequest(context, params).execute(new Action2<XOSetPatientIfSeeBean, String>() {
            @Override
            public void call(XOSetPatientIfSeeBean data, String status) {
                if(context.isFinishing()) return;
                if(TextUtils.equals(status, "0")){
                    if(data != null){
                        ToastUtils.show(data.getResMsg()==null ? "" : data.getResMsg());
                        loadRecords();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, such as coming back from the detail or edit screen,
        // so the list is re-queried each time.
        loadPatientInfo();
    }

    @OnClick({R.id.back, R.id.extra_click, R.id.tv_error, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_error:
                loadPatientInfo();
                break;
            case R.id.submit:
                //点击后，使患者可见
                boolean isHasDrafts = false;
                boolean isHasSee = false;
                if(records != null && records.size() > 0){
                    for(int i=0;i<records.size();i++){
                        //处方状态
                        Integer flag = records.get(i).getAdviceState() == null ? -1 : records.get(i).getAdviceState();
                        //患者可见
                        String isSee = records.get(i).getPatientSeeflg() == null ? "" : records.get(i).getPatientSeeflg();
                        // adviceState 0 or 3 blocks the action, while a null state counts as -1
                        // and does not. For example, states [1, 3] block it with the toast, while
                        // [1, 2] go on to the dialog.
                        if(flag == 0 || flag == 3) isHasDrafts = true;
                        // Any record with patientSeeflg "1" switches the dialog to the re-mark
                        // wording.
                        if(isSee.equals("1")) isHasSee = true;
                    }
                }
                // With no records loaded, neither flag is set and the first-time confirm dialog
                // appears.
                if(!isHasDrafts){
                    String content = "";
                    if(isHasSee) {
                        content = "您已标记过患者可见，确认再次标记为患者可见？";
                    }else {
                        content = "确认将已审核通过的处方标记为患者可见？";
                    }
                    new ConfirmDialog(context, 1).setTitle("提示")
                            .setMessage(content)
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    setPatientVisible();
                                }
                            });
                }else {
                    ToastUtils.show("处方开立记录列表中还存在草稿或待审核数据，暂不可进行此操作");
                }
                break;
        }
    }

}
