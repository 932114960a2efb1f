/*
 * Searches meetings by typed text and lists the results. init creates an empty result list, sets
 * the title and hint, and attaches a list adapter. The search button checks the network and the
 * trimmed input, then sends a request. Its callback replaces the list contents and notifies the
 * adapter. Missing network or empty input only shows a toast.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MyMeetingBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.MeetingListRequest3;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.MyMeetingAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class MyMeetingSearchActivity extends BaseActivity {

    @BindView(R.id.et_meeting_search)
    EditText meetingSearchEdit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Created in init before initRecyclerView hands it to the adapter. After that it is refilled
     * in place on each search and never replaced.
     */
    private ArrayList<MyMeetingBean> meetings;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    private MyMeetingAdapter adapter;
    /**
     * The same fixed value is passed to both the adapter and the search request.
     */
    private int meetingStatus = 3;
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://点击返回上一级
                finish();
                break;
            case R.id.tv_search://搜索
                searchMeetings();
                break;
        }
    }

    /**
     * Must run after meetings is created, which init ensures by calling it last.
     */
    private void initRecyclerView() {
        rlv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyMeetingAdapter(context,meetings,meetingStatus);
        rlv.setAdapter(adapter);

    }

    private void searchMeetings() {

        if (NetworkUtils.isNetworkAvailable(context)) {
            // Trimming makes whitespace-only input such as "   " become "", so it gets the
            // empty-input toast instead of a request.
            String condition = meetingSearchEdit.getText().toString().trim();
            if (condition != null && !condition.equals("")) {
                // The same text is passed as both string arguments of the request.
                new MeetingListRequest3(context, meetingStatus, condition, condition).execute(new Action1<ArrayList<MyMeetingBean>>() {
                    @Override
                    public void call(ArrayList<MyMeetingBean> myMeetingBeans) {
                        // Clearing before adding replaces the previous results. An empty response
                        // leaves the list empty instead of showing stale matches.
                        meetings.clear();
                        meetings.addAll(myMeetingBeans);
                        adapter.notifyDataSetChanged();
                    }
                });

            } else
                ToastUtils.show("输入不能为空");
        } else
            ToastUtils.show("请检查网络");
    }

    @Override
    protected void init() {
        tv_title.setText("会议提醒");
        meetings = new ArrayList<>();
        meetingSearchEdit.setHint("会议室名称/会议名称");
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_meeting_search;
    }
}
