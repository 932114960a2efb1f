/*
 * Shows a paged list of appointment rows for the current account, and appends further pages on
 * load-more. The first page is reloaded on start, on every resume, on pull-to-refresh, on
 * network-error retry and whenever the adapter reports a changed row. loadData builds the query
 * from pageNum and pageSize, and its reply callback either fills the shared items list, which the
 * adapter reads by reference, or switches the loading frame to its empty or network-error state.
 * pageNum is shared state: load-more advances it before the request, and the callback steps it
 * back when that page comes back empty.
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XFAppointmentConfirmRequestBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

public class XFAppointmentConfirmActivity extends BaseActivity {

    /**
     * Pull-to-refresh container; its load-more is switched off whenever the empty or network-error
     * placeholder is shown.
     */
    @BindView(R.id.sm)
    SmartRefreshLayout smart;
    /**
     * Placeholder frame; each show call makes exactly one of it and llRoot visible.
     */
    @BindView(R.id.ll_input)
    LoadingFrameLayout flLoading;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private XFAppointmentConfirmAdapter adapter;
    /**
     * 1-based page index, sent as "page"; every refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page, sent as "rows".
     */
    private int pageSize = 50;
    /**
     * Handed to the adapter in init and changed in place followed by notifyDataSetChanged, so the
     * adapter must keep this same instance.
     */
    private ArrayList<XFAppointmentConfirmRequestBean.Bean> items = new ArrayList<>();

    /**
     * Shows the empty placeholder when isEmpty is true and the list otherwise, keeping load-more
     * enabled only while the list is shown.
     */
    private void showEmptyOrContent(boolean isEmpty) {
        // unbind nulls smart and flLoading together, so a reply that arrives late must not touch
        // them.
        if (flLoading != null) {
            smart.setEnableLoadMore(!isEmpty);
            flLoading.setDataEmptyVisible(isEmpty);
            flLoading.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same toggle as showEmptyOrContent, but with the network-error placeholder, whose retry click
     * reloads page 1.
     */
    private void showNetErrorOrContent(boolean isError) {
        if (flLoading != null) {
            smart.setEnableLoadMore(!isError);
            flLoading.setNetErrorVisible(isError);
            flLoading.setVisibility(isError ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(isError ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Requests page pageNum, which isRefresh first resets to 1; a non-empty refresh reply replaces
     * the list, while a load-more reply appends to it.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", UserUtils.getAccount());
        map.put("page", pageNum);
        map.put("rows", pageSize);
        XFAppointmentConfirmRequest request = new XFAppointmentConfirmRequest(context, map);
        request.execute(new Action2<XFAppointmentConfirmRequestBean, String>() {
            @Override
            public void call(XFAppointmentConfirmRequestBean bean, String state) {
                // The reply can arrive after the activity has started finishing; the views are
                // then left alone.
                if (context.isFinishing()) {
                    return;
                }
                // State "0" is a successful reply; "1" is shown as empty, and any other value as a
                // network error.
                if (TextUtils.equals(state, "0")) {
                    if (isRefresh) {
                        if (bean == null) {
                            showEmptyOrContent(true);
                        } else {
                            List<XFAppointmentConfirmRequestBean.Bean> tempBean = bean.getRows();
                            // Old rows are cleared only when the new first page has rows; an empty
                            // first page just puts the placeholder over them.
                            if (tempBean.size() > 0) {
                                items.clear();
                                items.addAll(tempBean);
                                adapter.notifyDataSetChanged();
                                showEmptyOrContent(false);
                            } else {
                                showEmptyOrContent(true);
                            }
                        }
                    } else {
                        // A missing or empty load-more page undoes the increment made in
                        // onLoadMore. For example, with pages 1 and 2 listed, load-more asks for
                        // page 3 and gets no rows, so pageNum drops back to 2 and the next
                        // load-more asks for page 3 again; the list stays visible.
                        if (bean == null) {
                            pageNum--;
                            showEmptyOrContent(false);
                        } else {
                            List<XFAppointmentConfirmRequestBean.Bean> tempBean = bean.getRows();
                            if (tempBean.size() > 0) {
                                items.addAll(tempBean);
                                adapter.notifyDataSetChanged();
                                showEmptyOrContent(false);
                            } else {
                                pageNum--;
                                showEmptyOrContent(false);
                            }
                        }
                    }
                } else if (TextUtils.equals(state, "1")) {
                    showEmptyOrContent(true);
                } else {
                    showNetErrorOrContent(true);
                }
            }
        });
    }

    @Override
    protected void init() {
        // The adapter shares items with this activity, so it is created before the first loadData
        // call below.
        adapter = new XFAppointmentConfirmAdapter(this, items);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvData.setAdapter(adapter);
        // Retry from the network-error placeholder reloads from page 1.
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is finished here rather than in the reply callback, so closing it
                // does not wait for the request.
                refreshLayout.finishRefresh(1000);
                pageNum = 1;
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Advanced before the request; loadData(false) steps it back if the page is empty.
                pageNum++;
                loadData(false);
            }
        });
        // After a stop or confirm in a row succeeds, page 1 is reloaded to show the new states.
        adapter.setListener(new XFAppointmentConfirmAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                loadData(true);
            }
        });
        loadData(true);

    }
    /**
     * Back closes the screen; the other button opens XFDiagnoseRecordActivity.
     */
    @OnClick({R.id.tv_back, R.id.tv_diagnose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_diagnose:
                startActivity(new Intent(context, XFDiagnoseRecordActivity.class));
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns to the foreground, for example after the
        // replace-doctor screen started by the adapter closes, so a non-empty reply resets the
        // list to the first page.
        loadData(true);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.xf_appointment_confirm;
    }
}
