/*
 * Searches waiting-diagnosis records by keyword and shows them in a paged, pull-to-refresh list.
 * Submitting a keyword, from the soft-keyboard search action or the search button, stores it in
 * searchKeyword and calls loadData(true). That call requests page 1 of 50 rows for the current
 * employee job number. Pull-down refresh repeats the request with the stored keyword, and pull-up
 * load-more advances pageNo and appends the next page. The response callback replaces or extends
 * waitingList, which the adapter shares, and enables load-more only after a full page. Tapping a
 * row opens PMDiagnoseWsActivity with the tapped record.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.net.request.WaitingDiagnoseRequest2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.SearchResultAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PMWorkStationSearchActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bowSearchQrIv;
    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;

    /**
     * The same list instance is handed to the adapter in init, so results must be changed in place
     * with clear/addAll followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<WSWaitingDiagnoseBean> waitingList = new ArrayList<>();

    /**
     * Holds the last submitted keyword, which refresh and load-more reuse so later pages stay on
     * the same query; text typed but not submitted is ignored.
     */
    private String searchKeyword = "";
    /**
     * A 1-based page index sent as "page"; it is reset to 1 on every refresh.
     */
    private int pageNo = 1;
    private SearchResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pm_work_station_search;
    }

    @Override
    protected void init() {
        workStationRefresh.setXRefreshViewListener(this);
        commonTitleTv.setText(getString(R.string.diagnose_work_station));
        bowSearchQrIv.setVisibility(View.VISIBLE);
        bowSearchCet.setHint(getString(R.string.input_name_or_diagnose_info));
        adapter = new SearchResultAdapter(this, waitingList);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(this));
        medicalRecordRcv.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_horizontal_eb_divider2_drawable));
        medicalRecordRcv.addItemDecoration(divider);

        adapter.setOnItemClickListener(new OnItemClickListener2() {


            @Override
            public void onItemClick(View view, int position) {
                WSWaitingDiagnoseBean bean = waitingList.get(position);
                String ynsee = bean.getYnsee();
                // A ynsee of "0" also passes diagnose_ws_jump_type 0, and "1" opens the same
                // screen without it; any other value, including null, ignores the tap.
                if ("0".equals(ynsee)) {
                    Intent intent = new Intent(context, PMDiagnoseWsActivity.class);
                    intent.putExtra("diagnoseBean", bean);
                    intent.putExtra("diagnose_ws_jump_type", 0);
                    startActivity(intent);
                } else if ("1".equals(ynsee)) {
                    Intent intent = new Intent(context, PMDiagnoseWsActivity.class);
                    intent.putExtra("diagnoseBean", bean);
                    startActivity(intent);
                }
            }
        });

        //搜索框事件
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed by returning true; other actions
                // return false so the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //搜索功能
                    searchKeyword = bowSearchCet.getText().toString().trim();
                    loadData(true);

                    return true;
                }
                return false;
            }
        });
    }


    //加载搜索结果列表
    private void loadData(boolean refresh) {
        if (refresh) {
            pageNo = 1;
        }

        Map<String, Object> mapParam = new Hashtable<>();
        mapParam.put("empJobNo", UserUtils.getEmpJobNo());
        mapParam.put("search", searchKeyword);
        mapParam.put("page", pageNo);
        // The page size of 50 must match the full-page check in the callback.
        mapParam.put("rows", 50);

        new WaitingDiagnoseRequest2(this.context, mapParam).execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> recordList) {
                // Old rows are cleared only when the response arrives, so they stay visible while
                // a new search is in flight.
                if (refresh) {
                    waitingList.clear();
                    workStationRefresh.stopRefresh();
                } else {
                    workStationRefresh.stopLoadMore();
                }

                // Load-more stays on only after a full page: 50 rows enables it and 37 rows
                // disables it. If the total is an exact multiple of 50, one more pull returns an
                // empty page, which then turns it off.
                workStationRefresh.setPullLoadEnable(recordList.size() == 50);

                waitingList.addAll(recordList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.common_back_ll, R.id.bow_search_btn, R.id.bow_search_qr_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back_ll:
                finish();
                break;
            case R.id.bow_search_btn:
                //搜索功能
                searchKeyword = bowSearchCet.getText().toString().trim();
                loadData(true);
                break;
            case R.id.bow_search_qr_iv:
                // The QR icon is made visible in init, but a tap on it only shows a prompt toast.
                ToastUtils.show(getString(R.string.scan_qr_code_or_bar_code));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(boolean b) {
        // Reloads page 1 with the stored keyword, not with whatever is currently in the search
        // box.
        loadData(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double v, int i) {

    }

    @Override
    public void onLoadMore(boolean b) {
        // Advances pageNo before loading so loadData(false) requests the next page (page 1 → 2)
        // and appends its results.
        pageNo++;
        loadData(false);
    }
}
