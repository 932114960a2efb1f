/*
 * Shows the current account's service records in a paged, pull-to-refresh list, with empty and
 * error states. loadRecords sends the search query and page number to ServiceRecordListRequest. On
 * success it either replaces the shared records list (first page) or appends to it (next page),
 * then notifies the adapter. page is shared state: refresh, search, resume, the error retry and a
 * successful execution all reset it to 1, while load-more increments it and a load-more that
 * returns nothing undoes the increment. Row clicks of type 5 confirm and send an execute request;
 * type 0 opens an advisory chat.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.XIAdvisoryListBean;
import com.hr.deanoffice.bean.XIServiceRecordListBean;
import com.hr.deanoffice.bean.XJSaveReportReadBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;
import rx.functions.Action2;

public class XIServiceRecordFragment extends BaseFragment {
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * This is the same list object the adapter displays. It is changed only in loadRecords, each
     * time followed by notifyDataSetChanged.
     */
    private ArrayList<XIServiceRecordListBean> records = new ArrayList<>();
    private XIServiceRecordAdapter adapter;
    /**
     * The 1-based page number is sent as "page", and pageSize is sent as "rows".
     */
    private int page = 1;
    private int pageSize = 50;
    /**
     * Set in onAttach, which runs before any view of the fragment exists, and used as the Context
     * for the adapter, requests and dialogs.
     */
    private XIFamilyDoctorActivity activity;
    /**
     * Set by search and reset by clearQuery; it is sent with every load.
     */
    private String query = "";
    private int retryLimit = 5;

    /**
     * 显示list
     */
    private void showList() {
        // Each view is null-checked because unbind sets these fields to null.
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);

        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);

        }
        if (ry != null) {
            ry.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 显示空
     */
    private void showEmpty() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);

        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);

        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);

        }
        if (ry != null) {
            ry.setVisibility(View.GONE);

        }
    }

    /**
     * 显示错误
     */
    private void showError() {

        // The error state differs from the empty state only in which child of the frame is
        // visible; tvError also acts as the retry button.
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);

        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);

        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);

        }
        if (ry != null) {
            ry.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The refresh animation ends after a fixed delay, not when the request returns.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadRecords(activity,true);

            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Load-more advances the page first, and loadRecords steps it back if that page
                // comes back empty.
                page++;
                loadRecords(activity,false);
            }
        });
        adapter = new XIServiceRecordAdapter(activity, records);
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ry.setAdapter(adapter);
        adapter.setOnItemClickListener(new XIServiceRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the one captured at bind time, so it indexes records as the list was
                // when the row was bound.
                String serviceType = records.get(position).getServiceType()==null?"":records.get(position).getServiceType();

                String id = records.get(position).getId()==null?"":records.get(position).getId();
                if(serviceType.equals("5")){
                    // Type 5 (execute button): after the user confirms, the record id is sent with
                    // the account. Success code "0" reloads the first page so the row shows its
                    // new status; any other code shows a failure toast.
                    new ConfirmDialog(activity, 1).setTitle("提示")
                            .setMessage("确认已执行该服务?").onConfirm(new Action0() {
                        @Override
                        public void call() {
                            final HashMap<String, Object> map = new HashMap<>();
                            map.put("account", UserUtils.getAccount());
                            map.put("id", id);
                            // This local named adapter is the execute request, not the list
                            // adapter field.
                            final ServiceExecuteRequest adapter=new ServiceExecuteRequest(activity,map);
                            adapter.execute(new Action2<XJSaveReportReadBean, String>() {
                                @Override
                                public void call(XJSaveReportReadBean XJSaveReportReadBean, String code) {
                                    if(TextUtils.equals(code, "0")){
                                        page = 1;
                                        loadRecords(activity,true);
                                    }else if(TextUtils.equals(code, "1")){
                                        ToastUtils.show( "执行失败");
                                    }
                                    else{
                                        ToastUtils.show( "执行失败");
                                    }
                                }


                            });


                        }
                    });
                }else if(serviceType.equals("0")){
                    // Type 0 copies the patient fields into an advisory bean, using the service
                    // code as the orders code, and opens the chat screen.
                    XIAdvisoryListBean bean=new XIAdvisoryListBean();
                    bean.setAccount(records.get(position).getAccount()==null?"":records.get(position).getAccount());
                    bean.setPatientId(records.get(position).getPatientId()==null?"":records.get(position).getPatientId());
                    bean.setPatientName(records.get(position).getPatientName()==null?"":records.get(position).getPatientName());
                    bean.setOrdersCode(records.get(position).getServiceCode()==null?"":records.get(position).getServiceCode());
                    bean.setPatientSex(records.get(position).getPatientSex()==null?"":records.get(position).getPatientSex());
                    bean.setAge(records.get(position).getAge()==null?"":records.get(position).getAge());
                    ChatHelper.getInstance().openAdvisoryChat(activity,bean);

                }

            }
        });


    }


    /**
     * When bo is true, page 1 is loaded and replaces the list; when bo is false, the current page
     * is appended. Code "0" means success, "1" shows the empty state, and any other code shows the
     * error state.
     */
    public void loadRecords(BaseActivity context, final boolean bo) {
        if (bo) {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("hospitalId",  "1");
        map.put("query", query);
        map.put("emplCode", UserUtils.getAccount());
        map.put("month", "");
        map.put("page", page);
        map.put("rows", pageSize);
        new ServiceRecordListRequest(context, map).execute(new Action2<List<XIServiceRecordListBean>, String>() {
            @Override
            public void call(List<XIServiceRecordListBean> serviceRecords, String code) {
                // The callback may arrive after the activity is finishing or the views were
                // unbound (ry is null), and in that case nothing is touched.
                if (activity.isFinishing() || ry == null) return;
                if (TextUtils.equals(code, "0")) {

                    if (bo) {
                        if (serviceRecords != null && serviceRecords.size() > 0) {
                            records.clear();
                            records.addAll(serviceRecords);
                            adapter.notifyDataSetChanged();
                            // A fresh first page scrolls the list back to the top.
                            ry.scrollToPosition(0);
                            showList();
                        } else {
                            // An empty first page switches to the empty state, which hides the
                            // list.
                            showEmpty();

                        }
                    } else {
                        if (serviceRecords != null && serviceRecords.size() > 0) {
                            records.addAll(serviceRecords);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            // Example: on page 3, load-more makes it 4. An empty reply sets it
                            // back to 3, so the next load-more asks for page 4 again.
                            page--;
                        }
                    }
                } else if (TextUtils.equals(code, "1")) {
                    showEmpty();
                } else {
                    showError();
                }


            }


        });

    }

    /**
     * Stores the new query and reloads from the first page.
     */
    public void search(String querys) {
        query= querys;
        page = 1;
        loadRecords(activity,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xi_service_record;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This throws ClassCastException if the host activity is not an XIFamilyDoctorActivity.
        activity= (XIFamilyDoctorActivity) context;
    }

    @OnClick(R.id.tv_error)
    public void onClick(View v) {
        // Tapping the error text retries from the first page.
        switch (v.getId()) {
            case R.id.tv_error:
                page = 1;
                loadRecords(activity,true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        // A "Meeting_Refresh" event reloads the first page. It is handled on the main thread
        // because the reload touches views.
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadRecords(activity,true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page reloads on every resume, so returning from a detail or web screen shows
        // current data.
        page = 1;
        loadRecords(activity,true);
    }

    /**
     * Resets only the query; nothing is reloaded until the next load.
     */
    public void clearQuery() {
        query = "";
    }

}
