/*
 * Shows a paged, pull-to-refresh list of consultation records from the server and opens a detail
 * screen when a row is tapped. The XRefreshView callbacks onRefresh and onLoadMore set the page
 * counter and call loadRecords. loadRecords sends a ConsultationListRequest. Its onSuccess parses
 * the JSON reply and passes the rows to the Action1 given to execute, which appends them to the
 * records list the adapter displays. The emptyMode flag keeps the last isEmpty argument, so later
 * refresh callbacks repeat it.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.CMConsultationApplyBean;
import com.hr.deanoffice.net.request.ConsultationListRequest;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.CMConsultationRecordItemActivity;
import com.hr.deanoffice.ui.adapter.ConsultationAdapter2;
import com.hr.deanoffice.utils.UserUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

public class CMConsultationRecordFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {
    private ConsultationAdapter2 adapter;
    /**
     * The click handler reads this list by adapter position, so it is only changed in place,
     * through clear and addAll.
     */
    private ArrayList<CMConsultationApplyBean> records;
    private BaseActivity activity;
    private String userId, deptId;
    /**
     * page is 1-based and is sent with every request. pageSize is also the row count below which
     * loading more is switched off.
     */
    int page = 1, pageSize = 50;

    @BindView(R.id.xr_record)
    XRefreshView swip;
    @BindView(R.id.flBack)
    FrameLayout mFlBack;
    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;

    /**
     * Set on every loadRecords call. onRefresh and onLoadMore pass it back, so once the fragment
     * is put into empty mode, pulling never sends a request.
     */
    private boolean emptyMode;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_xrefush_view;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // This fragment's own activity field is passed to the request on refresh and load-more.
        // The adapter and the layout manager use BaseFragment.activity instead.
        activity = (BaseActivity) getActivity();
        userId = UserUtils.getUserId();
        deptId = UserUtils.getDeptId();
        records = new ArrayList<>();
        adapter = new ConsultationAdapter2(BaseFragment.activity, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BaseFragment.activity, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ConsultationAdapter2.ConsultationRecordClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击记录item
                CMConsultationApplyBean recordBean = records.get(position);
                String cnslRslt = recordBean.getCnslRslt();
                String cnslNote2 = recordBean.getCnslNote2();
                String cnslRecord = recordBean.getCnslRecord();
                String cnslNote3 = recordBean.getCnslNote3();
                // Type "2" is sent when any of the four fields is null or empty, and type "1" only
                // when all four have text. For example, a record with a result but an empty
                // cnslNote3 opens with type "2". Both branches pass the record under the extra
                // name "gister".
                if((cnslRslt ==null||"".equals(cnslRslt))||(cnslNote2==null||"".equals(cnslNote2))||(cnslRecord==null||"".equals(cnslRecord))||(cnslNote3 ==null||"".equals(cnslNote3))){
                    Intent intent = new Intent(BaseFragment.activity, CMConsultationRecordItemActivity.class);
                    intent.putExtra("gister", recordBean);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(BaseFragment.activity, CMConsultationRecordItemActivity.class);
                    intent.putExtra("gister", recordBean);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            }
        });
        // This fragment receives the pull-down and load-more events itself.
        swip.setXRefreshViewListener(this);
    }

    /**
     * 加载数据列表
     *
     * @param isRef 是否是下拉刷新
     */
    public void loadRecords(boolean isRef, boolean isEmpty, String data_fresh_time, BaseActivity activity) {
        emptyMode = isEmpty;
        // In empty mode only the placeholder is shown and no request is made.
        if (isEmpty) {
            mFlBack.setVisibility(View.VISIBLE);
            return;
        }
        // Clicking load more never resets the page. Only a refresh starts again at page 1, and
        // onRefresh has already set that too.
        if (isRef) {
            page = 1;
        }
        userId = UserUtils.getUserId();
        deptId = UserUtils.getDeptId();
        //处理空指针
        if (userId == null) {
            userId = "";
        }
        if (deptId == null) {
            deptId = "";
        }
        // The literal "3" passed here matches the key given to UserUtils.markRefreshed after a
        // successful load.
        new ConsultationListRequest(activity, userId, deptId, "3", page, pageSize, data_fresh_time) {
            @Override
            public void onSuccess(String response, String userMsg) {
                super.onSuccess(response, userMsg);
                try {
                    JSONObject object = new JSONObject(response);
                    String resCode = object.optString("resCode");
                    // A total of "0" shows the placeholder. Any other value, including a missing
                    // key (optString gives ""), hides it.
                    if (object.optString("total").equals("0")) {
                        mFlBack.setVisibility(View.VISIBLE);
                    } else {
                        mFlBack.setVisibility(View.GONE);
                    }
                    // Rows reach the subscriber only on a "success" resCode. Other codes and parse
                    // exceptions leave the list untouched and stop the indicators.
                    if (resCode.equals("success")) {
                        Type type = new TypeToken<ArrayList<CMConsultationApplyBean>>() {
                        }.getType();
                        // The "rows" array is turned into beans through a TypeToken, so the
                        // generic element type survives.
                        ArrayList<CMConsultationApplyBean> dataList = (ArrayList<CMConsultationApplyBean>) JsonUtils.fromJson(object.optString("rows"), type);
                        callback.call(dataList);
                    } else {
                        swip.stopRefresh();
                        swip.stopLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    swip.stopRefresh();
                    swip.stopLoadMore();
                }
            }

            @Override
            public void onError(RequestError error) {
                // A network failure shows a toast and the placeholder and stops both indicators.
                // The current list is kept as it was.
                super.onError(error);
                ToastUtils.show("网络异常，请稍后再试。");
                mFlBack.setVisibility(View.VISIBLE);
                swip.stopRefresh();
                swip.stopLoadMore();
            }
        }.execute(new Action1<ArrayList<CMConsultationApplyBean>>() {
            @Override
            public void call(ArrayList<CMConsultationApplyBean> recordBeans) {
                // 通知加载完成
                swip.stopRefresh();
                swip.stopLoadMore();

                // A refresh clears the old rows before appending, so page 1 replaces the list
                // instead of adding to it. It also turns load-more back on after an earlier short
                // page.
                if (isRef) {
                    records.clear();
                    // 下拉刷新之后，允许加载更多
                    swip.setPullLoadEnable(true);
                }
                // This check runs after the refresh step, so a short page always ends with
                // load-more off. With pageSize 50, a page of 50 rows keeps it on, and a page of 37
                // turns it off.
                if (recordBeans.size() < pageSize) {
                    swip.setPullLoadEnable(false);
                }

                records.addAll(recordBeans);
                // Marks key "3" as refreshed only after rows have arrived.
                UserUtils.markRefreshed("3");

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        String data_fresh_time = UserUtils.getDataFreshTime();
        page = 1;
        loadRecords(true, emptyMode, data_fresh_time, activity);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        String data_fresh_time = UserUtils.getDataFreshTime();
        // The page is advanced before the request and is not rolled back when the request fails or
        // returns no rows.
        page++;
        loadRecords(false, emptyMode, data_fresh_time, activity);
    }

    /**
     * Header movement is not used.
     */
    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRetry() {

    }
}
