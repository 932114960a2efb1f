/*
 * Shows a paged list of resident entries for the current nurse code, filtered by the "type"
 * argument and an optional search code. initView wires the views, then loads page 1;
 * pull-to-refresh resets page to 1 and load-more increments it, and both go through loadResidents
 * and then requestResidents. A refresh that returns rows puts a summary header (type 2) at index
 * 0, and loadBedInfo fills it through a second request. The fields page, searchCode and nurseCode
 * are shared state between these calls. After every response refreshEmptyState stops the refresh
 * animations and shows either the list or ivBack.
 */
package com.hr.deanoffice.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.api.request.ResidentBedInfoRequest;
import com.hr.deanoffice.net.request.ResidentListRequest2;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.ResidentWorkstationActivity;
import com.hr.deanoffice.ui.adapter.ResidentCommonAdapter;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class ResidentCardFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {
    private BaseActivity activity;
    private ArrayList<ResidentWorkstationBean> residents;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.xr)
    XRefreshView xr;

    private ResidentCommonAdapter adapter;
    private String type;
    /**
     * Starts at 1; onLoadMore raises it before the request, and the request's failure path lowers
     * it again when the load was not a refresh.
     */
    private int page = 1;
    /**
     * Sent as "rows" and also used as the full-page threshold that turns load-more on.
     */
    private int pageSize = 100;
    /**
     * Overwritten by each loadResidents call, so later refreshes and load-mores reuse the last
     * search.
     */
    private String searchCode = "";
    private String nurseCode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_card;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must come first, because loadResidents needs activity, residents and adapter, which are
        // set up here.
        setupViews();
        loadResidents(true, searchCode, false);
    }

    private void setupViews() {
        activity = (BaseActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            // If the argument is missing this is null, which requestResidents treats like empty
            // through TextUtils.isEmpty.
            searchCode = arguments.getString("search");
        }
        residents = new ArrayList<>();
        xr.setXRefreshViewListener(this);
        // Above a font scale of 1.15 a single-column list is used; otherwise a two-column grid is
        // used with a spacing decoration.
        if (activity.getResources().getConfiguration().fontScale > 1.15f) {
            ry.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        } else {
            GridLayoutManager manager = new GridLayoutManager(BaseFragment.activity, 2, GridLayoutManager.VERTICAL, false);
            ry.setLayoutManager(manager);
            ry.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // item 0 is the summary header; left-column items after it get a right gap
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.right = 0;
                    } else if ((parent.getChildAdapterPosition(view) - 1) % 2 == 0) {
                        outRect.right = DensityUtils.dp2px(6);
                    } else {
                        outRect.right = 0;
                    }
                }
            });
        }
        adapter = new ResidentCommonAdapter(activity, residents, 2, 1);
        ry.setAdapter(adapter);
    }

    private void refreshEmptyState() {
        // Both indicators are stopped on every outcome, so whichever gesture started the load ends
        // here.
        xr.stopRefresh();
        xr.stopLoadMore();
        if (residents.size() > 0) {
            ivBack.setVisibility(View.GONE);
            ry.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ry.setVisibility(View.GONE);
        }
    }

    /**
     * This overload does nothing; only onRefresh(boolean) reloads the list.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page moves forward before the request; requestResidents moves it back if the load
        // fails.
        page++;
        loadResidents(false, searchCode, false);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(boolean isSilence) {
        page = 1;
        loadResidents(true, searchCode, false);
    }

    public void loadResidents(final boolean isRefresh, String code, boolean showProgress) {
        this.searchCode = code;
        // Without a network only a toast is shown; the method carries on and the request is still
        // attempted.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.no_patient_info));
        }
        nurseCode = UserUtils.getNurseCode();
        // With no nurse code no list request is made; the host must be a
        // ResidentWorkstationActivity, which is asked to load departments while the empty state is
        // shown.
        if (TextUtils.isEmpty(nurseCode)) {
            ResidentWorkstationActivity workstationActivity = (ResidentWorkstationActivity) getActivity();
            if (workstationActivity != null) {
                workstationActivity.loadDepartments();
            }
            refreshEmptyState();
            return;
        }
        requestResidents(showProgress, isRefresh);
    }

    private void requestResidents(boolean showProgress, final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("empJobNo", UserUtils.getEmpJobNo());
        map.put("nurseCode", nurseCode);
        if (!TextUtils.isEmpty(searchCode)) {
            map.put("searchCode", searchCode);
        }
        if (showProgress){
            // Passing showProgress restarts from page 1, whatever the current page is.
            page = 1;
        }
        map.put("page", page);
        map.put("rows", pageSize);
        new ResidentListRequest2(activity, map, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // When the callback gets 1, a load-more undoes its page increment, so the same
                // page is asked for next time. xr is null once the bindings are cleared, and then
                // the UI is left alone.
                if (integer == 1) {
                    if (!isRefresh) {
                        page--;
                    }
                    if (xr == null) return;
                    refreshEmptyState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(ArrayList<ResidentWorkstationBean> beans) {
                // A refresh replaces the list; a load-more appends to it.
                if (isRefresh){
                    residents.clear();
                }
                if (beans != null && beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        // Fetched rows are marked type 0, which sets them apart from the type 2
                        // header added below.
                        beans.get(i).setType(0);
                    }
                    residents.addAll(beans);
                }
                if (isRefresh){
                    // The header is added only on a refresh that returned rows. For example, 100
                    // rows become 101 items, and a later load-more of 40 makes 141 with no second
                    // header.
                    if (residents != null && residents.size() > 0) {
                        ResidentWorkstationBean resident = new ResidentWorkstationBean();
                        resident.setType(2);
                        residents.add(0, resident);
                        // The header is already in the list, so the bed data arrives later and is
                        // written into this same object.
                        loadBedInfo(resident);
                    }
                }
                adapter.notifyDataSetChanged();
                if (xr == null) return;
                ry.smoothScrollBy(0, 1);
                ry.smoothScrollBy(0, -1);
                refreshEmptyState();
                // Only beans counts here, not the header. With pageSize 100, a page of 100 turns
                // load-more on, while 99 rows or null turn it off.
                if (beans != null && beans.size() >= pageSize) {
                    xr.setPullLoadEnable(true);
                } else {
                    xr.setPullLoadEnable(false);
                }
            }
        });
    }

    /**
     * Fills the summary header by reference, so the adapter shows the new counts after its next
     * notify. The error callback does nothing.
     */
    private void loadBedInfo(final ResidentWorkstationBean residentBean) {
        new ResidentBedInfoRequest(activity, nurseCode, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
            }
        }).execute(new Action1<ResidentWorkstationBean>() {
            @Override
            public void call(ResidentWorkstationBean bean) {
                if (bean != null) {
                    int bedC = bean.getBedC();
                    int bedC1 = bean.getBedC1();
                    int bedC2 = bean.getBedC2();
                    String bili = bean.getBili();
                    int infoC = bean.getInfoC();
                    int infoC1 = bean.getInfoC1();
                    int infoC2 = bean.getInfoC2();
                    residentBean.setBedC(bedC);
                    residentBean.setBedC1(bedC1);
                    residentBean.setBedC2(bedC2);
                    // A null ratio shows as "0.00%"; otherwise a percent sign is appended, so
                    // "12.5" becomes "12.5%".
                    residentBean.setBili(bili == null ? "0.00%" : bili + "%");
                    residentBean.setInfoC(infoC);
                    residentBean.setInfoC1(infoC1);
                    residentBean.setInfoC2(infoC2);
                }
                // The adapter is notified even when bean is null, and the header then keeps its
                // default values.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
