/*
 * Shows meetings whose apptype is 1, fetched in one large page, with an image in place of the list
 * when none match. initView sets up the adapter over the shared meetings list, registers the
 * fragment with EventBus and hooks pull-to-refresh. Both the refresh gesture and a
 * "Meeting_Refresh" event call loadMeetings. The reply clears and refills meetings in place, so
 * the adapter, which holds the same list, shows the new rows after notifyDataSetChanged. The
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.net.request.MeetingListRequest2;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.MeetingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class ApprovedFragment extends BaseFragment {


    @BindView(R.id.fl_back)
    ImageView mFlBack;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    private MeetingAdapter adapter;
    private int pageNum = 1;
    /**
     * With pageNum 1 and a size of 1000, one request returns at most 1000 rows, and nothing here
     * asks for a second page.
     */
    private int pageSize = 1000;
    private int listType = 4;
    /**
     * The adapter is given this list, so it is refilled in place and never replaced.
     */
    private ArrayList<MeetingBean> meetings = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approved;
    }

    private void setupRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MeetingAdapter(activity, meetings, listType);
        rlv.setAdapter(adapter);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setupRecyclerView();
        EventBus.getDefault().register(this);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMeetings(activity);
                // The spinner is turned off right away, while the request is still running, not
                // when its reply arrives.
                swip.setRefreshing(false);
            }
        });
    }

    public void loadMeetings(BaseActivity loadingIndicator) {
        new MeetingListRequest2(activity, pageNum, pageSize, 1).execute(new Action1<List<MeetingBean>>() {
            @Override
            public void call(List<MeetingBean> notificationBeanList) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (rlv == null) return;
                meetings.clear();

                // keep only meetings whose apptype is 1
                for (int i = 0; i < notificationBeanList.size(); i++) {
                    int status = notificationBeanList.get(i).getMeetingApptype();
                    if (status == 1) {
                        meetings.add(notificationBeanList.get(i));
                    }
                }

                adapter.notifyDataSetChanged();
                rlv.smoothScrollBy(0, 1);
                // When nothing was kept the image replaces the list; otherwise the list is shown
                // and the image hidden.
                if (meetings.size() == 0) {
                    mFlBack.setVisibility(View.VISIBLE);
                    rlv.setVisibility(View.GONE);
                } else {
                    mFlBack.setVisibility(View.GONE);
                    rlv.setVisibility(View.VISIBLE);
                }
            }
        });
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the exact message "Meeting_Refresh" triggers a reload; other messages on the bus
        // are ignored.
        if (event.getMessage().equals("Meeting_Refresh")) {
            loadMeetings(activity);
        }
    }

}
