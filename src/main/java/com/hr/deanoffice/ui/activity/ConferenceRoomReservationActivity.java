/*
 * Shows the current user's conference-room reservations one day at a time, and lets the user move
 * that day forward or back by weeks or pick a later date. init builds the views, loads today's
 * list and wires pull-to-refresh. Every way of changing the day ends in loadReservations with a
 * yyyy-MM-dd string. selectedMillis is the shared cursor that refresh, week navigation and the
 * date picker all read or write. todayMillis is fixed when the screen opens and is the cursor's
 * lower bound, and the week-before control is shown only while the cursor lies after it.
 */
package com.hr.deanoffice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.RoomReservationBean;
import com.hr.deanoffice.net.request.GroupRoomListLoader;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ConferenceRoomReservationAdapter;
import com.hr.deanoffice.utils.LoadingDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

/**会议室会议安排
 */
public class ConferenceRoomReservationActivity<T> extends BaseActivity {
    @BindView(R.id.iv_back_iv)
    ImageView ivBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more_add)
    ImageView ivMoreAdd;
    @BindView(R.id.rootLl)
    RelativeLayout rootLl;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.week_before)
    TextView weekBefore;
    @BindView(R.id.week_after)
    TextView weekAfter;

    /**
     * Backing list handed to the adapter once; loadReservations refills it in place so the adapter
     * keeps seeing the same object.
     */
    private ArrayList<RoomReservationBean> reservationList;
    private ConferenceRoomReservationAdapter adapter;
    private SimpleDateFormat dateFormat;
    private Date todayDate;
    private LoadingDialog dateHelper;
    /**
     * Millisecond time of the day currently shown; it starts at the moment the screen opened, not
     * at midnight.
     */
    private long selectedMillis;
    private long todayMillis;
    /**
     * One week in milliseconds: 7*24*60*60*1000 = 604,800,000, which still fits in int arithmetic
     * before it is widened to long.
     */
    private long weekMillis = 7*24*60*60*1000;
    private String todayString;
    private String empId;

    private void showDatePicker() {
        dateHelper.showDatePicker(null, context, new Action1<String>() {
            @Override
            public void call(String selectedDate) {
                // A string for today parses to midnight, which is earlier than the current time,
                // so today itself is refused with the toast.
                if (isFutureDate(selectedDate)) {
                    try {
                        Date date = dateFormat.parse(selectedDate);
                        selectedMillis = date.getTime();
                        if (selectedMillis > todayMillis) {
                            weekBefore.setVisibility(View.VISIBLE);
                        } else {
                            weekBefore.setVisibility(View.GONE);
                        }
                        loadReservations(selectedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show("检索日期不能小于当前日期");
                }
            }
        });
    }
    private void initView() {
        weekBefore.setVisibility(View.GONE);
        tvTitle.setText(UserUtils.getDeptName());
        empId = UserUtils.getEmpId();

        // One pattern is used for both parsing picker output and formatting the millisecond
        // cursor, so every string sent to the loader has the yyyy-MM-dd shape.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = new Date(System.currentTimeMillis());
        selectedMillis = todayDate.getTime();
        todayMillis = todayDate.getTime();
        todayString = dateFormat.format(todayDate);
        dateHelper = new LoadingDialog(context);
        reservationList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ry.setLayoutManager(layoutManager);
        adapter = new ConferenceRoomReservationAdapter(context, reservationList);
        ry.setAdapter(adapter);
    }

    /**
     * Returns false when the string can't be parsed, so unparseable input is treated like a past
     * date.
     */
    private boolean isFutureDate(String dateStr) {
        try {
            Date selectedDate = dateFormat.parse(dateStr);
            Date currentDate = new Date(System.currentTimeMillis());
            return selectedDate.getTime() > currentDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    //加载指定日期的会议安排
    public void loadReservations(String date){
        GroupRoomListLoader loader = new GroupRoomListLoader(context, date, empId);
        loader.execute(new Action1<ArrayList<RoomReservationBean>>() {
            @Override
            public void call(ArrayList<RoomReservationBean> list) {
                // Cleared before the result is checked, so a null or empty response leaves the
                // list empty instead of still showing the previous day's rooms.
                reservationList.clear();
                if (list != null && list.size()>0) {
                    reservationList.addAll(list);
                } else {
                    ToastUtils.show("没有会议安排");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void init() {
        initView();
        loadReservations(todayString);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the day the cursor points at; the spinner is turned off as soon as the
                // load call returns, regardless of when its callback runs.
                loadReservations(dateFormat.format(selectedMillis));
                swip.setRefreshing(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comference_room_reservation;
    }

    @OnClick({R.id.iv_back_iv, R.id.iv_more_add, R.id.week_before, R.id.week_after})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_iv:
                finish();
                break;
            case R.id.iv_more_add:
                showDatePicker();
                break;
            case R.id.week_after:
                // Forward moves have no upper bound; from today the cursor becomes today plus
                // 604,800,000 ms, which makes week-before visible.
                selectedMillis += weekMillis;
                loadReservations(dateFormat.format(selectedMillis));
                if (selectedMillis > todayMillis) {
                    weekBefore.setVisibility(View.VISIBLE);
                } else {
                    weekBefore.setVisibility(View.GONE);
                }
                break;
            case R.id.week_before:
                // Backward moves are clamped to todayMillis: a cursor three days ahead would drop
                // to four days back, so it lands on today instead and week-before is hidden again.
                selectedMillis = Math.max(selectedMillis - weekMillis, todayMillis);
                loadReservations(dateFormat.format(selectedMillis));
                if (selectedMillis > todayMillis) {
                    weekBefore.setVisibility(View.VISIBLE);
                } else {
                    weekBefore.setVisibility(View.GONE);
                }
                break;
        }
    }
}
