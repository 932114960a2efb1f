/*
 * Shows a paged list of templates from BLTemplateQuery, 50 rows per page, where pull-to-refresh
 * reloads the first page and load-more appends the next one. Its type starts at 1, and the query
 * map never gets a cardNo entry, though cardNo is still read from the arguments and passed along.
 * initView must wire the refresh layout, list and adapter before onResume triggers loadData. The
 * loadData callback updates templateList and picks the list, empty or error view. Row taps open
 * XOSelectBLTemplateActivity, and the add button opens XONewAddBLTemplateActivity.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Intent;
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
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.bean.XOQueryPatientInfoBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * 说明：模板列表Fragment
 */
public class XOBLTemplateTwoFragment extends BaseFragment {
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private XOBLTemplateAdapter adapter;
    private BaseActivity activity;
    /**
     * Sent as "type" in every query; an argument bundle without the key also gives 1, so this
     * stays 1 unless the caller sets another value.
     */
    private int type = 1;
    private String search = "";
    private List<XOQueryBLTemplateListBean> templateList = new ArrayList<XOQueryBLTemplateListBean>();
    /**
     * page is the 1-based number sent with each query and rows is the page size; onLoadMore raises
     * page before the request, and a failed or empty result lowers it again.
     */
    private int page = 1, rows = 50;
    private String cardNo = "";
    private XOQueryPatientInfoBean patientInfo;

    /**
     * 显示内容的时候，同时隐藏多个布局
     */
    private void showContent() {
        // Null checks cover callbacks that land after unbind has set the bound views to null.
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
        if (rv != null) {
            rv.setVisibility(View.VISIBLE);
        }
    }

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
        if (rv != null) {
            rv.setVisibility(View.GONE);
        }
    }

    private void showError() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
        if (rv != null) {
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xobl_template_one;
    }

    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {
        // The host must extend BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        //接收参数
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getInt("type", 1);
            // A missing key gives null here, and a null search reaches the query map unchanged.
            search = bundle.getString("search");
            cardNo = bundle.getString("cardNo");
            patientInfo = (XOQueryPatientInfoBean) bundle.getSerializable("xo_patient_info_bean");
        }

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Finishing the indicator here means it is not tied to when the request returns.
                refreshLayout.finishRefresh(1000);
                page = 1;
                loadData(BaseFragment.activity, true, search, cardNo);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                page++;
                loadData(BaseFragment.activity, false, search, cardNo);
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives templateList, which is later mutated in place, with
        // notifyDataSetChanged after each change.
        adapter = new XOBLTemplateAdapter(activity, templateList);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new XOBLTemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                XOQueryBLTemplateListBean bean = templateList.get(position);
                Intent intent = new Intent(BaseFragment.activity, XOSelectBLTemplateActivity.class);
                intent.putExtra("xo_bl_template_bean", bean);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, such as returning from a started activity, fetches page 1 again and
        // replaces the shown list.
        loadData(activity, true, search, cardNo);
    }

    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add) {
            Intent intent1 = new Intent(BaseFragment.activity, XONewAddBLTemplateActivity.class);
            if (null != patientInfo) {
                intent1.putExtra("xo_patient_info_bean", patientInfo);
            }
            startActivity(intent1);
        }
    }


    /**
     * The cardNo argument is not sent for this list. With refresh false the current page is
     * appended: after page 2 is shown, load-more asks for page 3, and an empty or failed reply
     * puts page back to 2.
     */
    public void loadData(BaseActivity activity, final boolean refresh, String search, String cardNo) {
        // 加载数据
        this.search = search;
        // 无网络时只提示，仍继续请求
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.show(BaseFragment.activity.getResources().getString(R.string.no_patient_info));
        }
        if (refresh) {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("search", search);
        map.put("type", type);
        map.put("docCode", UserUtils.getUserCode());
        map.put("page", page);
        map.put("rows", rows);
        BLTemplateQuery blTemplateQuery = new BLTemplateQuery(BaseFragment.activity, map);
        blTemplateQuery.execute(new Action2<List<XOQueryBLTemplateListBean>, String>() {
            @Override
            public void call(List<XOQueryBLTemplateListBean> results, String resultStatus) {
                // The result may arrive after the activity has started finishing or the views
                // have been unbound, and then the views are left alone.
                if (BaseFragment.activity.isFinishing() || rv == null) return;
                if (TextUtils.equals(resultStatus, "0")) {//成功
                    if (refresh) {
                        // A successful refresh with rows replaces the list and scrolls to the top;
                        // with no rows it shows the empty view instead.
                        if (null != results && results.size() > 0) {
                            templateList.clear();
                            templateList.addAll(results);
                            adapter.notifyDataSetChanged();
                            rv.scrollToPosition(0);
                            showContent();
                        } else {
                            showEmpty();
                        }
                    } else {
                        if (null != results && results.size() > 0) {
                            templateList.addAll(results);
                            adapter.notifyDataSetChanged();
                            showContent();
                        } else {
                            // Rolling back the page++ from onLoadMore means the next load-more
                            // requests the same page again.
                            page--;
                        }
                    }
                } else if (!refresh) {
                    // Load-more failures leave the screen untouched; only a failed refresh changes
                    // it, to the empty view for status "1" or to the error view otherwise.
                    page--;
                } else if (TextUtils.equals(resultStatus, "1")) {//空数据
                    showEmpty();
                } else {//错误
                    showError();
                }
            }
        });
    }

    public void setSearch(String search) {
        // Stores the term for the next refresh or load-more without reloading now.
        this.search = search;
    }
}
