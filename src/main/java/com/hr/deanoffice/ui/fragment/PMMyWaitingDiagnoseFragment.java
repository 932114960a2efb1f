/*
 * Shows the signed-in employee's list of patients waiting for diagnosis and opens the diagnose
 * screen for a tapped patient. initView only wires up the refresh view, the adapter and a divider;
 * it loads nothing, so rows appear only after a pull-down refresh or a tap on the no-data image.
 * Both of those call loadWaitingList with an empty search and isRefresh true, so within this class
 * every load replaces the list. The load-more handler is empty.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.net.request.WaitingDiagnoseRequest2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.workstation.adapter.WaitingDiagnoseAdapter2;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PMMyWaitingDiagnoseFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {


    @BindView(R.id.work_station_rcv)
    RecyclerView workStationRcv;
    @BindView(R.id.work_station_refresh)
    XRefreshView workStationRefresh;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;

    /**
     * Shared with the adapter, which reports clicks by position, so the click handler can index
     * this list directly.
     */
    List<WSWaitingDiagnoseBean> waitingList = new ArrayList<>();

    private WaitingDiagnoseAdapter2 adapter;
    private BaseActivity host;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pm_mywaitngdiagnose;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        workStationRefresh.setXRefreshViewListener(this);
        adapter = new WaitingDiagnoseAdapter2(host, waitingList, false);
        workStationRcv.setLayoutManager(new LinearLayoutManager(host));
        workStationRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                WSWaitingDiagnoseBean item = waitingList.get(position);

                Intent intent = new Intent(host, PMDiagnoseWsActivity.class);
                // The row's bean and a jump type of 0 go under these two keys, which
                // PMDiagnoseWsActivity has to read back.
                intent.putExtra("diagnoseBean", item);
                intent.putExtra("diagnose_ws_jump_type", 0);
                startActivity(intent);
            }
        });

        DividerItemDecoration itemDividerDecoration = new DividerItemDecoration(host, LinearLayout.VERTICAL);
        itemDividerDecoration.setDrawable(ContextCompat.getDrawable(host, R.drawable.orderlist_manager_itemdivider));
        workStationRcv.addItemDecoration(itemDividerDecoration);
    }


    /**
     * Sends the job number, the search text and ynsee 0 as the query; no page number is sent.
     * isRefresh only decides whether the reply replaces or extends the list and which indicator is
     * stopped. The host parameter shadows the field of the same name, and the only caller here
     * passes the field.
     */
    public void loadWaitingList(BaseActivity host, String searchText, boolean isRefresh) {
        Map<String, Object> map = new Hashtable<>();
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("search", searchText);
        map.put("ynsee", 0);
        new WaitingDiagnoseRequest2(host, map)
                .execute(new Action1<List<WSWaitingDiagnoseBean>>() {
                    @Override
                    public void call(List<WSWaitingDiagnoseBean> list) {
                        // A reply after the screen is closed finds the views unbound and leaves them alone.
                        if (workStationRefresh == null) return;
                        if (isRefresh) {
                            waitingList.clear();
                            workStationRefresh.stopRefresh();
                        } else {
                            workStationRefresh.stopLoadMore();
                        }
                        // Load-more is enabled only when exactly 50 rows come back: 50 rows turns
                        // it on, and 49 turns it off.
                        workStationRefresh.setPullLoadEnable(list.size() == 50);
                        waitingList.addAll(list);
                        adapter.notifyDataSetChanged();

                        // An empty result shows the no-data image, which is also the tap-to-retry
                        // control.
                        if (waitingList.size() > 0) {
                            noDataIv.setVisibility(View.GONE);
                        } else {
                            noDataIv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }



    @OnClick(R.id.no_data_iv)
    public void onClick() {
        // A retry takes the refresh path, so it clears the list and stops the header indicator
        // just as a pull-down would.
        onRefresh(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.host = (BaseActivity) context;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onRefresh(boolean isPullDown) {
        loadWaitingList(host, "", true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {

    }

    @Override
    public void onHeaderMove(double progress, int maxProgress) {

    }

}
