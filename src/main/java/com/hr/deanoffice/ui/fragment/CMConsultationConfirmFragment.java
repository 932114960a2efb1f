/*
 * Pages through consultation records of type "2" for the signed-in user and lists them; tapping a
 * row opens the confirm detail screen. initView only sets up the adapter, the tap handler and the
 * refresh listener and starts no load, so the first request comes from a pull-to-refresh or
 * load-more. Those gestures pass the current search keyword into loadData, which sends the request
 * and parses the JSON reply. Each page then replaces or extends items, the list the adapter
 * shares.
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
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.ConsultationListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.activity.CMConsultationConfirmItemActivity;
import com.hr.deanoffice.ui.adapter.ConsultationAdapter2;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import rx.functions.Action1;

public class CMConsultationConfirmFragment extends BaseFragment implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.swip)
    XRefreshView swip;
    @BindView(R.id.fl_back)
    FrameLayout mFlBack;
    @BindView(R.id.ry_consultations)
    RecyclerView mRecyclerView;

    /**
     * Page counter sent with each request: refresh and any first-page load set it to 1, and
     * load-more raises it before requesting.
     */
    int pageNum = 1;
    int pageSize = 50;
    private ArrayList<CMConsultationApplyBean> items;
    private BaseActivity callback;
    /**
     * Starts as false and is only changed by loadData, so the first refresh or load-more always
     * asks the server.
     */
    private boolean  loadLocal;
    private ConsultationAdapter2 adapter;
    private String userName;
    private String userId;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cm_consultation_confirm;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        callback = (BaseActivity) getActivity();
        userName = UserUtils.getUserName();
        userId = UserUtils.getUserId();

        // The adapter is handed this same list, and later pages are cleared from it or added to it
        // in place.
        items=new ArrayList<>();
        adapter = new ConsultationAdapter2(activity, items);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ConsultationAdapter2.ConsultationRecordClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent goToItem = new Intent(activity, CMConsultationConfirmItemActivity.class);
                // The position refers to the shared items list, so the record passed as the
                // "gister" extra is the tapped one.
                goToItem.putExtra("gister", items.get(position));
                startActivity(goToItem);
            }
        });

        swip.setXRefreshViewListener(this);

    }

    @Override
    public void onRefresh(boolean isSilence) {
        String typed = UserUtils.getSearchKeyword();
        pageNum = 1;
        // Resetting pageNum to 1 here and passing flag true makes a refresh reload from the first
        // page and replace the list.
        loadData(true, loadLocal, typed, callback);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        String typed = UserUtils.getSearchKeyword();
        // Raising pageNum before the call makes load-more ask for the next page, for example page
        // 2 after the first.
        pageNum++;
        loadData(false, loadLocal, typed, callback);
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onLoadCanceled() {

    }

    /**
     * flag true is a first-page load that replaces the list, and false appends a page; isLocal
     * true only shows the empty view and sends no request.
     */
    public void loadData(boolean flag, boolean isLocal, String se, BaseActivity activity) {


        loadLocal = isLocal;
        if (isLocal) {
            mFlBack.setVisibility(View.VISIBLE);
        } else {
            if (flag) {
                pageNum = 1;
            }
            userName = UserUtils.getUserName();
            userId = UserUtils.getUserId();
            // A null name or id is sent as an empty string, so the request always gets text
            // values.
            if (userName == null) {
                userName = "";
            }
            if (userId == null) {
                userId = "";
            }
            // Sends "2" where the apply screen sends "1"; the other arguments are built the same
            // way.
            new ConsultationListRequest(activity, userName, userId, "2", pageNum, pageSize, se) {
                @Override
                public void onSuccess(String data, String error) {
                    super.onSuccess(data, error);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(data);
                        String resCode = obj.optString("resCode");
                        String total = obj.optString("total");
                        // The empty view follows the reported total before resCode is checked; a
                        // missing total reads as "" through optString, so the empty view is
                        // hidden.
                        if (total.equals("0")) {
                            mFlBack.setVisibility(View.VISIBLE);
                        } else {
                            mFlBack.setVisibility(View.GONE);
                        }
                        // Only a "success" code leads to parsing "rows"; any other code stops both
                        // indicators and keeps the current rows.
                        if (resCode.equals("success")) {
                            ArrayList<CMConsultationApplyBean> consultationRecords = JsonUtils.fromJson(
                                    obj.optString("rows"),
                                    new TypeToken<ArrayList<CMConsultationApplyBean>>() {
                                    }.getType()
                            );
                            callback.call(consultationRecords);
                        } else {
                            swip.stopRefresh();
                            swip.stopLoadMore();
                        }

                    } catch (Exception e) {
                        // Malformed JSON lands here; stopping both indicators keeps them from
                        // spinning on.
                        e.printStackTrace();
                        swip.stopRefresh();
                        swip.stopLoadMore();
                    }
                }

                @Override
                public void onError(RequestError error) {
                    super.onError(error);
                    ToastUtils.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    swip.stopRefresh();
                    swip.stopLoadMore();
                    // A failed request shows a fixed toast and puts the empty view over the list,
                    // whatever rows it already holds.
                    mFlBack.setVisibility(View.VISIBLE);
                }
            }.execute(new Action1<ArrayList<CMConsultationApplyBean>>() {
                @Override
                public void call(ArrayList<CMConsultationApplyBean> consultationRecords) {
                    swip.stopRefresh();
                    swip.stopLoadMore();
                    if (flag) {
                        // A first-page result drops the old rows and turns load-more back on after
                        // a short earlier page.
                        items.clear();
                        swip.setPullLoadEnable(true);
                    }
                    int size = consultationRecords.size();
                    // With pageSize 50, a page of 30 rows marks the end and turns load-more off;
                    // exactly 50 leaves it on.
                    if (size < pageSize) {
                        swip.setPullLoadEnable(false);
                    }
                    items.addAll(consultationRecords);
                    // Saves "2" through UserUtils each time a page is applied.
                    UserUtils.saveType("2");
                    adapter.notifyDataSetChanged();
                }
            });
        }

    }

}
