/*
 * Shows a paged, searchable list of past diagnosis records for the patient passed in the intent,
 * filtered by that patient's ID card number and the user's department. loadRecords builds each
 * query and, in its callback, either replaces or appends rows in dataList, which the adapter
 * renders. Pull-to-refresh, load more, the search key, the search text and the empty-state image
 * all call loadRecords with the stored searchText and page. Tapping a row fetches that visit's
 * diagnosis history once through loadHistory, caches it by row position, and hands it to the
 * adapter. init must run first, since it sets the identifiers, adapter and listeners and starts
 * the first load.
 */
package com.hr.deanoffice.ui.workstation.detailactivity;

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
import com.hr.deanoffice.bean.DiagnoseHistoryBean;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.DiagnoseHistoryRequest;
import com.hr.deanoffice.net.request.DiagnoseRecordRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.WSWaitingDiagnoseAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 诊疗情况
 */

public class HistoryRecordActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.left_finish)
    ImageView leftFinishIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_text)
    TextView bowSearchText;
    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    /**
     * Patient record handed over by the caller; only its ID card number is read here.
     */
    private WSWaitingDiagnoseBean diagnoseBean;
    private WSWaitingDiagnoseAdapter adapter;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bowSearchQrIv;
    /**
     * idCardNo and deptCode are fixed in init and sent with every record query.
     */
    private String idCardNo;
    private String deptCode;
    /**
     * 1-based page number: refresh loads reset it to 1, and each load more raises it first, so
     * after two load mores page 3 is requested.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list, so changing it and then notifying the adapter
     * updates the screen.
     */
    List<WSWaitingDiagnoseBean> dataList = new ArrayList<>();
    /**
     * Holds the search of the last load, so that load more and the empty-state image repeat it.
     */
    private String searchText="";
    /**
     * Row position to diagnosis history. Positions stay valid because load more only appends rows,
     * and a refresh clears this map together with dataList.
     */
    private Map<Integer,List<DiagnoseHistoryBean>> historyCache = new HashMap<>();

    /**
     * Queries by clinic number; on response stores the result under position and pushes it into
     * the adapter for that row, so later taps on the row need no request.
     */
    public void loadHistory(String clinicNo, final int position){
        Map<String,Object> map = new Hashtable<>();
        map.put("clinicNo",clinicNo);

        DiagnoseHistoryRequest historyRequest = new DiagnoseHistoryRequest(this,map);
        historyRequest.execute(new Action1<List<DiagnoseHistoryBean>>() {
            @Override
            public void call(List<DiagnoseHistoryBean> historyBeans) {
                historyCache.put(position,historyBeans);
                adapter.setDiagnoseHistory(historyBeans,position);
            }
        });

    }

    /**
     * A refresh reloads page 1 and replaces the list; otherwise the current page is appended.
     */
    public void loadRecords(String record, final boolean refresh){
        if (refresh) page = 1;
        // Hashtable throws on null values, so idCardNo, deptCode and record must all be non-null
        // here.
        Map<String,Object> map = new Hashtable<>();
        map.put("idCardNo",idCardNo);
        map.put("search",record);
        map.put("deptCode",deptCode);
        map.put("page",page);
        map.put("rows", 50);
        DiagnoseRecordRequest recordRequest = new DiagnoseRecordRequest(this,map);
        recordRequest.execute(new Action1<List<WSWaitingDiagnoseBean>>() {
            @Override
            public void call(List<WSWaitingDiagnoseBean> recordBeans) {
                // Old rows are cleared only once the response arrives, so they stay visible during
                // the request; the matching pull indicator is stopped in either branch.
                if(refresh){
                    dataList.clear();
                    historyCache.clear();
                    workStationRefresh.stopRefresh();
                }else {
                    workStationRefresh.stopLoadMore();
                }
                // A full page of 50 means more may follow: 50 rows keeps pull-up loading on, 12
                // rows turns it off.
                workStationRefresh.setPullLoadEnable(recordBeans.size() == 50);
                dataList.addAll(recordBeans);
                adapter.refreshData();
                adapter.notifyDataSetChanged();
                // The empty-state image shows only when no rows are left; tapping it reloads with
                // the last search.
                if(dataList.size()>0){
                    noDataIv.setVisibility(View.GONE);
                }else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Refreshing is handled by onRefresh(boolean) below; this overload does nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double v, int i) {

    }

    @Override
    public void onLoadMore(boolean b) {
        // The page is raised before the request so the query asks for the next block of rows.
        page++;
        loadRecords(searchText,false);
    }

    @Override
    public void onRefresh(boolean b) {
        loadRecords(searchText,true);
    }

    @Override
    protected void init() {
        this.commonTitleTv.setText(getString(R.string.choose_workstation_wsediagnose_history));
        this.bowSearchQrIv.setVisibility(View.VISIBLE);
        this.bowSearchCet.setHint(getString(R.string.choose_workstation_wsediagnose_history_search));
        this.workStationRefresh.setXRefreshViewListener(this);
        // The starting intent must carry a "diagnoseBean" extra; without it, getIdCardNo is called
        // on null and init fails.
        this.diagnoseBean = (WSWaitingDiagnoseBean) getIntent().getSerializableExtra("diagnoseBean");
        this.idCardNo = diagnoseBean.getIdCardNo();
        this.deptCode = UserUtils.getDeptCode();
        this.adapter = new WSWaitingDiagnoseAdapter(context,dataList);
        this.workStationRcv.setLayoutManager(new LinearLayoutManager(context));
        this.workStationRcv.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context,R.drawable.gray_divider));
        workStationRcv.addItemDecoration(dividerItemDecoration);
        adapter .setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int position) {

                // The cache fills only when a response arrives, so a second tap while the first
                // request is pending starts another request.
                if(historyCache.get(position) == null){
                    String clinicNo = dataList.get(position).getClinicNo();
                    loadHistory(clinicNo,position);
                }else {
                    adapter.setDiagnoseHistory(historyCache.get(position),position);
                }
            }
        });
        // The first load uses an empty search, matching the initial searchText.
        loadRecords("",true);
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = bowSearchCet.getText().toString().trim();
                    loadRecords(searchText,true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_record;
    }

    /**
     * Dispatches the clicks bound through Butter Knife, by view id.
     */
    @OnClick({R.id.left_finish, R.id.bow_search_text,R.id.bow_search_qr_iv,R.id.no_data_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_finish:
                //返回
                finish();
                break;
            case R.id.bow_search_text:
                //搜索
                searchText = bowSearchCet.getText().toString().trim();
                loadRecords(searchText,true);
                break;
            case R.id.bow_search_qr_iv:
                //二维码扫一扫
                ToastUtils.show(getString(R.string.feature_in_progress));
                break;
            // Retries the last search from page 1.
            case R.id.no_data_iv:
                loadRecords(searchText,true);
                break;

        }
    }
}
