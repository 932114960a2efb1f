/*
 * Lets the user type a search term and lists the matching meetings. init reads the launching
 * Intent and sets up the RecyclerView. Tapping the search view runs searchMeeting, whose result
 * callback refills the list and refreshes the adapter, and tapping back finishes the activity.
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
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.net.request.MeetingSearchRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.MeetingAdapter;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MeetingSearchActivity extends BaseActivity {

    @BindView(R.id.meeting_search_edit)
    EditText meetingSearchEdit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    private MeetingAdapter adapter;
    private ArrayList<MeetingBean> meetingList;
    /**
     * Both values come from the launching Intent and default to 1; type is passed to the adapter,
     * and requestCode to every search request.
     */
    private int type;
    private int requestCode;


    @Override
    protected void init() {
        tv_title.setText("会议搜索");

        meetingList = new ArrayList<>();
        type = getIntent().getIntExtra("type",1);
        requestCode = getIntent().getIntExtra("requestCode",1);
        initRecyclerView();
    }

    private void initRecyclerView(){
        rlv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MeetingAdapter(context, meetingList, type);
        rlv.setAdapter(adapter);
    }

    /**
     * Nothing is sent when the network is unavailable or the trimmed input is empty; for example,
     * three spaces trim to "" and only a toast is shown.
     */
    private void searchMeeting() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            String key = meetingSearchEdit.getText().toString().trim();
            if (null == key || key.equals("")){
                ToastUtils.show("输入不能为空");
                return;
            }
            // The same key is passed for all three search parameters.
            new MeetingSearchRequest(context, key, key, key, requestCode).execute(new Action1<List<MeetingBean>>() {
                @Override
                public void call(List<MeetingBean> meetingBeanList) {
                    // The list is cleared and refilled rather than replaced, so it stays the
                    // object handed to MeetingAdapter, and each search replaces the previous
                    // results instead of adding to them.
                    meetingList.clear();
                    meetingList.addAll(meetingBeanList);
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            ToastUtils.show("请检查网络");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_search;
    }

    @OnClick({R.id.back,R.id.meeting_search})
    public void onViewClicked(View view) {
        // Ids other than these two fall through with no action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.meeting_search:
                searchMeeting();
                break;

        }
    }
}
