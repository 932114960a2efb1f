/*
 * Lists the patient's past medical records page by page, 50 rows per request, with pull-to-refresh
 * and load-more driven by XRefreshView. initView reads the case number from the host
 * PMDiagnoseWsActivity, wires up the adapter and a divider, and loads page 1. Tapping a row
 * toggles a single selection, kept in selectedIndex and mirrored into the adapter, and a refresh
 * clears that selection before reloading. pageNo is shared between the methods: load-more
 * increments it before the fetch, and a refresh resets it to 1.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSCheckHistoryMedicalRecordBean;
import com.hr.deanoffice.net.request.MedicalRecordHistoryLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.MedicalRecordAdapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PMMedicalRecordWSFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.medicalRecordRcv)
    RecyclerView medicalRecordRcv;
    @BindView(R.id.workStationRefresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.noDataIv)
    ImageView noDataIv;
    /**
     * Shared with the adapter. It is cleared only when a refresh reply arrives, so the old rows
     * stay on screen until then.
     */
    private List<WSCheckHistoryMedicalRecordBean> recordList = new ArrayList<>();

    private MedicalRecordAdapter adapter;

    private BaseActivity host;

    private int pageNo = 1;
    /**
     * Sent as the search parameter; nothing in this class assigns it, so requests carry an empty
     * string.
     */
    private String searchText = "";
    private String patientNo;
    /**
     * -1 means no row is selected.
     */
    private int selectedIndex = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pm_medical_recordws;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        patientNo = ((PMDiagnoseWsActivity) (getActivity())).getCaseNumber();
        workStationRefresh.setXRefreshViewListener(this);
        adapter = new MedicalRecordAdapter(host, recordList);
        medicalRecordRcv.setLayoutManager(new LinearLayoutManager(host));
        medicalRecordRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the selected row clears the selection, and tapping another row moves it:
                // with row 2 selected, tapping 2 gives -1 and tapping 5 gives 5.
                if(selectedIndex==position){
                    selectedIndex = -1;
                }else {
                    selectedIndex = position;
                }
                adapter.setSelectedPosition(selectedIndex);
            }
        });
        DividerItemDecoration itemDividerDecoration = new DividerItemDecoration(host, LinearLayout.VERTICAL);
        itemDividerDecoration.setDrawable(ContextCompat.getDrawable(host, R.drawable.orderlist_manager_itemdivider));
        medicalRecordRcv.addItemDecoration(itemDividerDecoration);
        loadRecords(true);
    }


    /**
     * Builds the query for the current pageNo. A Hashtable rejects null values, so patientNo must
     * be non-null before this is called.
     */
    public void loadRecords(boolean isRefresh) {
        if (isRefresh) pageNo = 1;
        Map<String, Object> map = new Hashtable<>();
        map.put("patientNo", patientNo);
        map.put("search", searchText);
        map.put("page", pageNo);
        map.put("rows", 50);
        new MedicalRecordHistoryLoader(host, map)
                .execute(new Action1<List<WSCheckHistoryMedicalRecordBean>>() {
                    @Override
                    public void call(List<WSCheckHistoryMedicalRecordBean> list) {
                        // The stop call must match the gesture: a refresh stops the header
                        // indicator, and a load-more stops the footer.
                        if (isRefresh) {
                            recordList.clear();
                            workStationRefresh.stopRefresh();
                        } else {
                            workStationRefresh.stopLoadMore();
                        }
                        // A full page of 50 means more rows may follow: 50 rows keeps load-more
                        // on, and 12 rows turns it off.
                        workStationRefresh.setPullLoadEnable(list.size() == 50);
                        recordList.addAll(list);
                        adapter.notifyDataSetChanged();
                        // The placeholder reflects the whole accumulated list, not just this page.
                        if (recordList.size() > 0) {
                            noDataIv.setVisibility(View.GONE);
                        } else {
                            noDataIv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (BaseActivity) context;
    }



    @OnClick(R.id.noDataIv)
    public void onClick() {
        // Tapping the no-data image reloads page 1 but, unlike onRefresh, does not clear the
        // selection.
        loadRecords(true);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onRefresh(boolean isPullDown) {
        selectedIndex = -1;
        adapter.setSelectedPosition(selectedIndex);
        loadRecords(true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        pageNo++;
        loadRecords(false);
    }

    @Override
    public void onHeaderMove(double progress, int maxProgress) {

    }

}
