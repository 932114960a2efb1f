/*
 * Shows a paged, pull-to-refresh list of examination packages or items that can be added to an
 * order, filled by ExamItemListRequest. initView reads the arguments, picks packageType (0 for
 * type 1, otherwise 1) and sets up the adapter over dataList. The refresh listener, the load-more
 * listener and the retry click all go through loadData. loadData first stores sex, order number
 * and package type in fields so that later refreshes repeat the same query. Its callback merges
 * the rows into dataList, which it shares with the adapter, and switches between the list, the
 * empty state and the network-error state in flLoading.
 */
package com.hr.deanoffice.ui.medicalexamination.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.net.request.medical.ExamItemListRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationAddActivity;
import com.hr.deanoffice.ui.medicalexamination.adapter.MedicalExaminationAddAdapter;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

public class MedicalExaminationAddFragment extends BaseFragment {
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as "page". It is set to 1 on refresh and on error, raised by onLoadMore, and lowered
     * again when a load-more returns "1".
     */
    private int page = 1;
    /**
     * Sent as "rows". Only a page that comes back with exactly this many rows keeps load-more
     * enabled.
     */
    private int pageSize = 50;
    private MedicalExaminationAddActivity activity;
    /**
     * The adapter holds this same instance, so it is only cleared and appended to, never replaced.
     */
    private ArrayList<MedicalExaminationDetailsModel> dataList;
    private MedicalExaminationAddAdapter adapter;
    /**
     * Only the retry click creates it; the callback dismisses it and nulls it, so it is dismissed
     * once.
     */
    private LoadingDialog loadingDialog;
    /**
     * The "type" argument, 1 by default. With 1 the header shows the package title and packageType
     * is 0; any other value shows the item title and sets packageType to 1.
     */
    private int type;
    private int sex;
    private int packageType;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;

    /**
     * Null is sent as an empty string in the query.
     */
    private String ordersListNo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_examination_add;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The host must be MedicalExaminationAddActivity; loadData reads its search text.
        activity = (MedicalExaminationAddActivity) getActivity();
        dataList = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            // Defaults apply only when a key is missing. With no arguments at all, type and sex
            // stay 0, so type 0 takes the item branch below.
            type = args.getInt("type", 1);
            sex = args.getInt("sex", 1);
            ordersListNo = args.getString("ordersListNo");
        }
        if (type == 1) {
            tvPackageName.setText(getString(R.string.medical_package));
            packageType = 0;
        } else {
            tvPackageName.setText(getString(R.string.medical_item));
            packageType = 1;
        }
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new MedicalExaminationAddAdapter(activity, dataList, type);
        ry.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1000 ms delay, not when the request answers.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(activity, true, sex, ordersListNo, packageType);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Raised before the request. If the server answers "1", the callback lowers it
                // again, so page 3 with no rows goes back to 2.
                page++;
                loadData(activity, false, sex, ordersListNo, packageType);
            }
        });
        // Retry shows a loading dialog, hides the error view and reloads from page 1 with the
        // stored query.
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog = new LoadingDialog(activity, false);
                loadingDialog.show();
                showNetError(false);
                loadData(activity, true, sex, ordersListNo, packageType);
            }
        });
    }

    /**
     * Stores its arguments in the fields before anything else, so later refresh, load-more and
     * retry calls from initView repeat this query.
     */
    public void loadData(MedicalExaminationAddActivity activity, boolean isRefresh, int sex,
                         String ordersListNo, int packageType) {
        this.activity = activity;
        this.sex = sex;
        this.ordersListNo = ordersListNo;
        this.packageType = packageType;
        // Nothing is requested once the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            if (isRefresh) {
                if (llRoot != null) {
                    // On refresh the list stays hidden until the answer chooses between the list
                    // and the empty state.
                    llRoot.setVisibility(View.GONE);
                }
                page = 1;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("hospitalId", "1");
            // The search text is read from the host on each call, so every page uses the current
            // text.
            map.put("queryName", this.activity.getSearchText());
            map.put("sex", sex);
            map.put("ordersListNo", StringUtils.nullToEmpty(ordersListNo));
            map.put("type", packageType);
            map.put("page", page);
            map.put("rows", pageSize);
            ExamItemListRequest applyCertWithPageCallbackAdapter = new ExamItemListRequest(this.activity, map);
            applyCertWithPageCallbackAdapter.execute(new Action2<List<MedicalExaminationDetailsModel>, String>() {
                @Override
                public void call(List<MedicalExaminationDetailsModel> data, String msg) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    // The dialog is dismissed even if the activity has closed, but the views are
                    // only touched while it is still alive.
                    if (MedicalExaminationAddFragment.this.activity != null
                            && !MedicalExaminationAddFragment.this.activity.isFinishing()) {
                        // "0" means success and appends the page (or replaces the list on
                        // refresh). "1" shows the empty state on refresh, ends paging on
                        // load-more, and leaves dataList untouched. Any
                        // other message clears the list and shows the network error.
                        if (TextUtils.equals(msg, "0")) {
                            if (isRefresh) {
                                // Only a refresh replaces the rows; a load-more appends to them.
                                dataList.clear();
                            }
                            if (data != null) {
                                dataList.addAll(data);
                            }
                            adapter.notifyDataSetChanged();
                            if (dataList.size() > 0) {
                                showDataEmpty(false);
                            } else {
                                showDataEmpty(true);
                            }
                            // With pageSize 50, a page of 50 rows keeps load-more on; a page of 37
                            // rows, or null, turns it off.
                            if (data != null && data.size() == pageSize) {
                                refreshLayout.setEnableLoadMore(true);
                            } else {
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else if (TextUtils.equals(msg, "1")) {
                            if (isRefresh) {
                                showDataEmpty(true);
                            } else {
                                page--;
                                refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // Resets paging so that the next successful load starts again from
                            // page 1.
                            page = 1;
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            showNetError(true);
                        }
                    }
                }
            });
        }
    }


    /**
     * Shows the empty state in flLoading and hides the content root, or the reverse when false.
     */
    private void showDataEmpty(boolean isShow) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(isShow);
            flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same swap for the network-error state; the retry click calls this with false before
     * reloading.
     */
    private void showNetError(boolean isShow) {
        if (flLoading != null) {
            flLoading.setNetErrorVisible(isShow);
            flLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

}
