/*
 * Shows a paged, pull-to-refresh list of resident records for the current user's nursing unit. The
 * list is filtered by the "type" argument and an optional search code. initView builds the list
 * and adapter and starts the first load. Pull-down resets to page 1 and pull-up asks for the next
 * page, both through loadData, which sends the page and row count and then either replaces or
 * appends the results. The page counter, search code and residents list are shared by these calls,
 * and a failed load-more rolls the page back.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.net.request.ResidentListRequest2;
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

public class ResidentListsFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {
    /**
     * Page number starting at 1, sent with each request. Refresh resets it, as does loadData when
     * retainPage is true.
     */
    private int page = 1;
    /**
     * Rows asked for per request; a reply with fewer rows than this turns load-more off.
     */
    private int pageSize = 50;
    private BaseActivity activity;
    private ResidentCommonAdapter adapter;
    private ArrayList<ResidentWorkstationBean> residents;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.xr)
    XRefreshView xr;
    private String searchCode = "";
    private String typeFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_resident_lists;
    }

    private void initView() {
        activity = (BaseActivity) getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeFilter = arguments.getString("type");
            searchCode = arguments.getString("search");
        }
        residents = new ArrayList<>();
        xr.setXRefreshViewListener(this);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new ResidentCommonAdapter(activity, residents, 1, 1);
        ry.setAdapter(adapter);
    }

    private void updateEmptyState() {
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

    @Override
    public void onRefresh(boolean isPullDown) {
        page = 1;
        loadData(true, searchCode, false);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        page++;
        loadData(false, searchCode,false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
        loadData(true, searchCode, false);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh() {

    }

    /**
     * With refresh true the reply replaces the list; with false it is appended. The searchCode
     * passed in is stored and used by later refresh and load-more calls. retainPage true forces
     * page 1.
     */
    public void loadData(boolean refresh, String searchCode, boolean retainPage) {
        this.searchCode = searchCode;
        // Only shows a notice; the request is still attempted without a network.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(activity.getResources().getString(R.string.string_no_network_equipment));
        }
        String nursingUnitCode = UserUtils.getNurseCode();
        // Without a nursing unit code no request is sent. Instead the host activity, which the
        // cast requires to be a ResidentWorkstationActivity, is asked to load departments, and the
        // list shows its empty state.
        if (TextUtils.isEmpty(nursingUnitCode)) {
            ResidentWorkstationActivity activity = (ResidentWorkstationActivity) getActivity();
            if (activity != null) {
                activity.loadDepartments();
            }
            updateEmptyState();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", typeFilter);
        params.put("empJobNo", UserUtils.getEmpJobNo());
        params.put("nurseCode", nursingUnitCode);
        if (!TextUtils.isEmpty(searchCode)) {
            params.put("searchCode", searchCode);
        }
        if (retainPage) {
            page = 1;
        }
        params.put("page", page);
        params.put("rows", pageSize);

        new ResidentListRequest2(activity, params, new Action1() {
            @Override
            public void call(Object o) {
                // A status of 1 marks a failed request, and a failed load-more steps page back.
                // For example, if page 3 fails, page goes back to 2 and the next pull-up asks for
                // 3 again. The xr check stops the work once unbind has cleared the view fields.
                if ((int) o == 1) {
                    if (!refresh) {
                        page--;
                    }
                    if (xr == null) return;
                    updateEmptyState();
                }
            }
        }).execute(new Action1<ArrayList<ResidentWorkstationBean>>() {
            @Override
            public void call(final ArrayList<ResidentWorkstationBean> list) {
                // Only a refresh clears the old rows; a load-more appends to them.
                if (refresh) {
                    residents.clear();
                }
                if (list != null && list.size() > 0) {
                    residents.addAll(list);
                }
                adapter.notifyDataSetChanged();
                if (xr == null) return;
                // Scrolls one pixel down and back, so the list ends at the same offset.
                ry.smoothScrollBy(0, 1);
                ry.smoothScrollBy(0, -1);
                updateEmptyState();
                // Pull-up stays on only after a full page: 50 rows keep it on, while 37 turn it
                // off. A full last page leads to one more request, and that request returns fewer
                // rows.
                if (list != null && list.size() >= pageSize) {
                    xr.setPullLoadEnable(true);
                } else {
                    xr.setPullLoadEnable(false);
                }
            }
        });

    }


}
