/*
 * Lists a patient's historical medical records in pages of 50, with a search box, pull-down
 * refresh, pull-up load more, an empty-state image and one expandable row. loadRecordList sends
 * patientNo, the current searchKey, page and a fixed row count, then replaces or extends
 * historyList depending on isRefresh. A search can come from the keyboard's search action or from
 * the bow_search_qr_close view. It stores the trimmed text in searchKey and reloads from page 1.
 * Later load-more calls reuse that key, so every page stays filtered. A refresh also clears the
 * expanded row.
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
import com.hr.deanoffice.bean.WSCheckHistoryMedicalRecordBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.MedicalRecordHistoryLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.workstation.adapter.MedicalRecordAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class HistoryMedicalRecordActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.medical_record_rcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.dean_common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.ws_no_data_iv)
    ImageView noDataIv;

    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_qr_iv)
    ImageView bowSearchQrIv;

    /**
     * This list is shared with the adapter and grown in place across pages. Only a refresh result
     * clears it.
     */
    private List<WSCheckHistoryMedicalRecordBean> historyList = new ArrayList<>();
    private String patientNo;
    private MedicalRecordAdapter adapter;
    /**
     * Holds the page of the last request: 1 after any refresh or search, plus one for each load
     * more.
     */
    private int page = 1;
    /**
     * This stays empty until a search runs and is kept afterwards, so load more and pull-down
     * refresh ask for the same filtered results.
     */
    private String searchKey = "";

    private void loadRecordList(final boolean isRefresh) {
        if (isRefresh)
            page = 1;
        Map<String, Object> map = new Hashtable<>();
        // Hashtable rejects null values, so this needs the intent to have carried a patientNo
        // extra.
        map.put("patientNo", patientNo);
        map.put("search", searchKey);
        map.put("page", page);
        map.put("rows", 50);
        new MedicalRecordHistoryLoader(context, map).execute(new Action1<List<WSCheckHistoryMedicalRecordBean>>() {
            @Override
            public void call(List<WSCheckHistoryMedicalRecordBean> list) {
                // A refresh drops old rows and ends the pull-down animation. A load-more result is
                // appended and ends the pull-up animation.
                if (isRefresh) {
                    historyList.clear();
                    workStationRefresh.stopRefresh();
                } else {
                    workStationRefresh.stopLoadMore();
                }
                // A full page means there may be more to load
                workStationRefresh.setPullLoadEnable(list.size() == 50);
                if (list.size() > 0) {
                    historyList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                // This is checked against the whole list, so an empty later page does not hide
                // rows already shown.
                if (historyList.size() > 0) {
                    noDataIv.setVisibility(View.GONE);
                } else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_medical_record_activity;
    }

    // Load more
    @Override
    public void onLoadMore(boolean pullToBoot) {
        // Example: after a first page of 50 rows, a pull-up raises page to 2 and appends the next
        // result.
        page++;
        loadRecordList(false);
    }

    // Pull-down refresh
    @Override
    public void onRefresh(boolean pullToRefresh) {
        // The expanded index is dropped before reloading, because the row at that index may be
        // different afterwards.
        selectedPosition = -1;
        adapter.setSelectedPosition(selectedPosition);
        loadRecordList(true);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void init() {
        // The scan icon is shown here, but its click only shows a coming-soon toast.
        bowSearchQrIv.setVisibility(View.VISIBLE);
        patientNo = getIntent().getStringExtra("patientNo");
        commonTitleTv.setText(getString(R.string.history_medical_record_title));
        workStationRefresh.setXRefreshViewListener(this);
        bowSearchCet.setHint(getString(R.string.record_search_hint));
        adapter = new MedicalRecordAdapter(HistoryMedicalRecordActivity.this, historyList);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(this));
        medicalRecordRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the expanded item again collapses it
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                adapter.setSelectedPosition(selectedPosition);
            }
        });
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_shape));
        medicalRecordRcv.addItemDecoration(itemDecoration);
        // The first load runs after the adapter is attached, because its callback notifies the
        // adapter.
        loadRecordList(true);
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent keyEvent) {
                // Returning true consumes the search action. Any other action returns false and
                // falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Example: typing "  fever " and pressing search stores "fever" and reloads
                    // page 1.
                    searchKey = bowSearchCet.getText().toString().trim();
                    loadRecordList(true);
                    return true;
                }

                return false;
            }
        });
    }

    // -1 means no item is expanded
    private int selectedPosition = -1;

    @OnClick({R.id.dean_common_back_layout, R.id.bow_search_qr_close, R.id.ws_no_data_iv, R.id.bow_search_qr_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dean_common_back_layout:
                finish();
                break;
            case R.id.bow_search_qr_iv:
                ToastUtils.show(getString(R.string.coming_soon));
                break;
            case R.id.bow_search_qr_close:
                // This does the same as the keyboard search: it trims the box text into searchKey
                // and reloads from page 1.
                searchKey = bowSearchCet.getText().toString().trim();
                loadRecordList(true);
                break;
            case R.id.ws_no_data_iv:
                onRefresh(true);
                break;
        }
    }

}
