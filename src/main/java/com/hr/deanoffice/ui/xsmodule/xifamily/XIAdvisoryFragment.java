/*
 * Lists family-doctor advisory records with pull-to-refresh and paging, and opens a chat when a
 * row is tapped. One items list is shared with the adapter. loadData requests the current page for
 * the keyword and user code, and its callback either replaces the list on refresh or appends to it
 * on load-more, then switches among list, empty and error views. Page 1 is reloaded on resume, on
 * pull-to-refresh, on search, on a tap of the error text and on a "Meeting_Refresh" event.
 * onAttach must run first, because it sets the host activity that every request uses.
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
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.SmartRefreshLayout;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action2;

public class XIAdvisoryFragment extends BaseFragment {

    @BindView(R.id.smart)
    SmartRefreshLayout           smart;
    @BindView(R.id.ry)
    RecyclerView                 ry;
    @BindView(R.id.fl)
    FrameLayout                  fl;
    @BindView(R.id.ivEmpty)
    ImageView                    ivEmpty;
    @BindView(R.id.tvError)
    TextView                     tvError;


    /**
     * Set in onAttach by casting the context, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private XIFamilyDoctorActivity activity;

    private XIAdvisoryAdapter adapter;
    /**
     * The same instance is given to the adapter and is changed only in place with clear and
     * addAll, so the adapter sees every change after notifyDataSetChanged.
     */
    private ArrayList<XIAdvisoryListBean> items = new ArrayList<>();
    /**
     * Page numbers start at 1; with pageSize 50, page 2 asks for rows 51 to 100.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    private String keyword = "";
    private int listType = 4;

    /**
     * Each view helper null-checks every view, so it does nothing to views that are not bound.
     */
    private void showList() {
        if (null != fl){
            fl.setVisibility(View.GONE);
        }
        if (null != ivEmpty){
            ivEmpty.setVisibility(View.GONE);
        }
        if (null != tvError){
            tvError.setVisibility(View.GONE);
        }
        if (null != ry){
            ry.setVisibility(View.VISIBLE);
        }

    }

    private void showEmpty() {
        if (null != fl){
            fl.setVisibility(View.VISIBLE);
        }
        if (null != ivEmpty){
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (null != tvError){
            tvError.setVisibility(View.GONE);
        }
        if (null != ry){
            ry.setVisibility(View.GONE);
        }
    }

    private void showError() {
        if (null != fl){
            fl.setVisibility(View.VISIBLE);
        }
        if (null != ivEmpty){
            ivEmpty.setVisibility(View.GONE);
        }
        if (null != tvError){
            tvError.setVisibility(View.VISIBLE);
        }
        if (null != ry){
            ry.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_advisory;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after one second whatever the request does, so it is not
                // tied to the response.
                refreshLayout.finishRefresh(1000);
                pageIndex = 1;
                loadData(activity,true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // The page is advanced before the request; if that page comes back empty or fails,
                // pageIndex stays at the advanced value.
                pageIndex++;
                loadData(activity, false);
            }
        });
        adapter = new XIAdvisoryAdapter(activity,items);
        ry.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        ry.setAdapter(adapter);
        adapter.setItemClickListener(new XIAdvisoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position is the one captured when the row was bound, and it indexes the
                // shared items list.
                XIAdvisoryListBean bean = items.get(position);
                ChatHelper.getInstance().openAdvisoryChat(activity,bean);

            }
        });


    }


    public void loadData(final BaseActivity activity, final boolean refresh) {
        // A refresh always restarts at page 1, even if the caller has not reset pageIndex.
        if (refresh) {
            pageIndex = 1;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("hospitalId", "1");
        params.put("query", keyword);
        params.put("emplCode", UserUtils.getUserCode());
        params.put("page", pageIndex);
        params.put("rows", pageSize);
        AdvisoryListRequest callback = new AdvisoryListRequest(
                activity, params);
        callback.execute(new Action2<List<XIAdvisoryListBean>, String>() {
            @Override
            public void call(List<XIAdvisoryListBean> data, String code) {
                // The response can arrive after the activity is finishing or the views are
                // unbound; in that case nothing is updated.
                if (XIAdvisoryFragment.this.activity.isFinishing() || ry == null) {
                    return;
                }
                // Code "0" means data came back, "1" is shown as the empty view, and any other
                // code shows the error view.
                if (TextUtils.equals(code, "0")) {
                    if (refresh) {
                        if (data != null && data.size() > 0) {
                            items.clear();
                            items.addAll(data);
                            // A successful refresh turns load-more back on after an earlier empty
                            // page disabled it.
                            smart.setNoMoreData(false);
                            adapter.notifyDataSetChanged();
                            ry.scrollToPosition(0);
                            showList();
                        } else {
                            // An empty refresh shows the empty view but leaves the previous items
                            // in the list.
                            showEmpty();
                        }
                    } else {
                        if (data != null && data.size() > 0) {
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                            showList();
                        } else {
                            // An empty follow-up page stops further load-more requests until the
                            // next successful refresh.
                            smart.setNoMoreData(true);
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
     * The keyword stays in effect for later page loads until clearKeyword resets it.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        pageIndex = 1;
        loadData(activity, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (XIFamilyDoctorActivity) context;
    }

    @OnClick(R.id.tvError)
    public void onClick(View v) {
        // Only the error text is wired to this method, and tapping it reloads from page 1.
        switch (v.getId()) {

            case R.id.tvError: {
                pageIndex = 1;
                loadData(activity, true);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only this exact message string triggers a reload; other events are ignored.
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadData(activity, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, replacing the list and scrolling back to the top.
        pageIndex = 1;
        loadData(activity, true);
    }

    /**
     * Only the field is reset; the next load, such as on resume, uses the empty keyword.
     */
    public void clearKeyword() {
        keyword = "";
    }

}
