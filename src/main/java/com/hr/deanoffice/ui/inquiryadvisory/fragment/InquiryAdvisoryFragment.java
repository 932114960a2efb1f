/*
 * Loads and shows a paged list of inquiries for one inquiry status, with pull-to-refresh,
 * load-more, and empty or network-error views. A parent calls loadData with the status. The
 * fragment keeps that status, the page and the activity, so refresh, load-more, the adapter's -1
 * callback and the retry button can repeat the request. Each response is merged into the models
 * list that the adapter renders. The response code decides whether rows, the empty view or the
 * error view show.
 */
package com.hr.deanoffice.ui.inquiryadvisory.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InquiryAdvisoryModel;
import com.hr.deanoffice.net.request.inquiry.InquiryAdvisoryListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.inquiryadvisory.activity.InquiryAdvisoryActivity;
import com.hr.deanoffice.ui.inquiryadvisory.adapter.InquiryAdvisoryAdapter;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action2;

public class InquiryAdvisoryFragment extends BaseFragment {
    @BindView(R.id.ry)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;

    private BaseActivity activity;

    private int type;
    private ArrayList<InquiryAdvisoryModel> models;
    private InquiryAdvisoryAdapter adapter;

    /**
     * page is 1-based, and pageSize is also the row count that marks a full page and keeps
     * load-more enabled.
     */
    private int page = 1;
    private int pageSize = 50;
    /**
     * 0 means no status has been given yet; loadData ignores status 0, so refresh and retry do
     * nothing until a parent passes a real status.
     */
    private int status = 0;
    private InquiryAdvisoryActivity.DeptSelectListener listener;


    /**
     * 显示无数据状态
     *
     * @param isEmpty 是否是空数据状态
     */
    private void showEmpty(boolean isEmpty) {
        // flLoading is null once the view bindings are cleared, so a late call changes nothing.
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(isEmpty);
            flLoading.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示网络错误状态
     *
     * @param isNetError 是否是网络错误
     */
    private void showNetError(boolean isNetError) {
        // Same guard as showEmpty; the error view and the list are shown as alternatives.
        if (flLoading != null) {
            flLoading.setNetErrorVisible(isNetError);
            flLoading.setVisibility(isNetError ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isNetError ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inquiry_advisory;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        activity = (InquiryAdvisoryActivity) getActivity();
        models = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives type 1; with no arguments at all, type stays 0, which the type
            // check in loadData never matches.
            type = bundle.getInt("type1", 1);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new InquiryAdvisoryAdapter(activity, models, type,new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer position) {
                if(activity.isDestroyed()) return;
                // -1 asks for a reload from the first page
                if (position == -1) {
                    page = 1;
                    loadData(activity,status, true);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        final DividerItemDecoration itemDecoration = new DividerItemDecoration(BaseFragment.activity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(BaseFragment.activity.getResources().getDrawable(R.drawable.shape_criticism_padding_16));
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the spinner after a fixed delay, whenever the request
                // returns; finishLoadMore below works the same way.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(activity, status,true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // page is advanced before the request, and a "1" response steps it back, so the
                // next load-more asks for the same page again.
                page++;
                loadData(activity, status,false);
            }
        });

        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadData sets page back to 1 because isRefresh is true.
                showNetError(false);
                loadData(activity,status, true);
            }
        });
    }

    /**
     * Requests one page for the given status and merges it into models. The activity argument
     * replaces the stored one and is checked again when the response arrives. The list stays
     * hidden until the response picks which view to show.
     */
    public void loadData(BaseActivity activity,int status, final boolean isRefresh) {
        this.activity = activity;
        if (this.activity == null || this.activity.isFinishing()) return;
        if (status == 0) return;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (isRefresh) page = 1;
        this.status = status;
        HashMap<String, Object> args = new HashMap<>();
        args.put("inquiryStatus", status);
        args.put("doctorCode", StringUtils.nullToEmpty(UserUtils.getUserCode()));
        // Only type 1 sends the listener's text as inquiryDate, and only when setListener ran
        // before this call and the text is non-empty.
        if (type == 1) {
            if(this.listener != null){
                String deptName = listener.getDeptName();
                if(!TextUtils.isEmpty(deptName)){
                    args.put("inquiryDate",deptName);
                }
            }
        }
        args.put("page", page);
        args.put("rows", pageSize);
        InquiryAdvisoryListRequest request = new InquiryAdvisoryListRequest(this.activity, args);
        request.execute(new Action2<ArrayList<InquiryAdvisoryModel>, String>() {
            @Override
            public void call(ArrayList<InquiryAdvisoryModel> list, String status) {
                // Reads the field rather than the argument, so the check uses the activity stored
                // by the latest loadData call.
                BaseActivity current = InquiryAdvisoryFragment.this.activity;
                if (current == null || current.isFinishing()) return;
                KeyboardHelper.getInstance().hide();

                if (TextUtils.equals(status, "0")) {
                    if (isRefresh) {
                        models.clear();
                    }
                    models.addAll(list);
                    adapter.notifyDataSetChanged();
                    if (InquiryAdvisoryFragment.this.models.size() > 0) {
                        showEmpty(false);
                    } else {
                        showEmpty(true);
                    }
                    // With pageSize 50, a response of 50 rows keeps load-more on, and 30 rows
                    // turns it off because no further page is expected.
                    if (list != null && list.size() == pageSize) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else if (TextUtils.equals(status, "1")) {
                    // Status "1" leaves models as they were. On load more the page is stepped back
                    // and the empty view shows only when no rows are held.
                    if (!isRefresh && page > 1) page--;
                    showEmpty(isRefresh || models.isEmpty());
                } else {
                    // Any other code resets paging and drops all rows before the network error
                    // view appears.
                    page = 1;
                    models.clear();
                    adapter.notifyDataSetChanged();
                    showNetError(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard before the view goes, so it is not left open after the view is gone.
        KeyboardHelper.getInstance().hide();
        super.onDestroyView();
    }

    /**
     * Must run before loadData for the type-1 date filter to apply.
     */
    public void setListener(InquiryAdvisoryActivity.DeptSelectListener listener) {
        this.listener = listener;
    }
}
