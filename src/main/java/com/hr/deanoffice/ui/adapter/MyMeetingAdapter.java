/*
 * Shows the user's meetings in a RecyclerView list. The list reference passed to the constructor
 * is stored and read on every call. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it from the MyMeetingBean at that position. The constructor's type
 * decides whether each row shows the description, the status image, or both. Pressing a row's
 * button loads that meeting's details through MeetingDetailLoader. When results arrive, it starts
 * MeetingInfoActivity with the first MeetingBean.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.bean.MyMeetingBean;
import com.hr.deanoffice.net.request.MeetingDetailLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.MeetingInfoActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyMeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the context for MeetingDetailLoader and as the activity that starts
     * MeetingInfoActivity.
     */
    private BaseActivity activity;
    private ArrayList<MyMeetingBean> meetings;
    /**
     * Picks the row variant in onBindViewHolder. The values 1 and 2 have their own branches, and
     * every other value uses the last branch.
     */
    private int type;

    public MyMeetingAdapter(BaseActivity activity, ArrayList<MyMeetingBean> meetings, int type) {
        this.activity = activity;
        this.meetings = meetings;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final MyMeetingBean meeting = meetings.get(position);
        // Any value other than "no" adds a fixed suffix to the name. getMeetingPeriodicity must
        // not return null here, or equals throws.
        if (meeting.getMeetingPeriodicity().equals("no")) {
            viewHolder.tvMeetingName.setText(meeting.getMeetingName());
        } else {
            viewHolder.tvMeetingName.setText(meeting.getMeetingName()+"(周期性会议)");
        }
        viewHolder.tvMeetName.setText(meeting.getMeetName());

        // Variant 1 always hides the image and shows the sign-in lead time built from
        // getSignBeforeTime.
        if (type == 1) {
            viewHolder.iv.setVisibility(View.GONE);
            viewHolder.tvDescription.setVisibility(View.VISIBLE);
            viewHolder.tvDescription.setText("会议开始前" + meeting.getSignBeforeTime() + "分钟开始签到");
        } else if (type == 2) {
            viewHolder.iv.setVisibility(View.VISIBLE);
            viewHolder.tvDescription.setVisibility(View.GONE);
            // Statuses "0", "1" and "8" select the unsigned, signed and leave drawables. A null or
            // other status sets no drawable.
            String signStatus = meeting.getSignStatus();
            if (signStatus != null) {
                if (signStatus.equals("0")) {
                    viewHolder.iv.setImageResource(R.drawable.ic_meeting_unsigned);
                } else if (signStatus.equals("1")) {
                    viewHolder.iv.setImageResource(R.drawable.ic_meeting_signed);
                } else if (signStatus.equals("8")) {
                    viewHolder.iv.setImageResource(R.drawable.ic_meeting_leave);
                }
            }
        } else {
            // In this branch the description is hidden when isEnd is "2" or null, and otherwise
            // shows the sign-in lead time. The image is shown only when a sign status exists.
            String isEnd = meeting.getIsEnd();
            if (isEnd != null) {
                if (isEnd.equals("2")) {
                    viewHolder.tvDescription.setVisibility(View.GONE);
                } else {
                    viewHolder.tvDescription.setVisibility(View.VISIBLE);
                    viewHolder.tvDescription.setText("会议开始前" + meeting.getSignBeforeTime() + "分钟开始签到");
                }
            } else {
                viewHolder.tvDescription.setVisibility(View.GONE);
            }
            String signStatus = meeting.getSignStatus();
            if (signStatus != null) {
                viewHolder.iv.setVisibility(View.VISIBLE);
                if (signStatus.equals("0")) {
                    viewHolder.iv.setImageResource(R.drawable.ic_meeting_unsigned);
                } else if (signStatus.equals("1")) {
                    viewHolder.iv.setImageResource(R.drawable.ic_meeting_signed);
                } else if (signStatus.equals("8")) {
                    viewHolder.iv.setImageResource(R.drawable.ic_meeting_leave);
                }
            } else {
                viewHolder.iv.setVisibility(View.GONE);
            }
        }
        String meetingStarttime = meeting.getMeetingStarttime();
        String meetingEndtime = meeting.getMeetingEndtime();
        // Both times must be non-empty. The first ten characters of the start time become the date
        // text. From index 11, each time drops its last three characters, so a 19-character value
        // keeps characters 11 to 15. If either time is missing, neither text view is set.
        if (meetingStarttime != null && meetingEndtime != null && !meetingStarttime.equals("") && !meetingEndtime.equals("")) {
            viewHolder.tvApplicationTime.setText(meetingStarttime.substring(0, 10));
            viewHolder.tvMeetingTime.setText(meetingStarttime.substring(11, meetingStarttime.length() - 3) + " ～ "
                    + meetingEndtime.substring(11, meetingEndtime.length() - 3));
        }
        // A new listener is attached on each bind and captures this row's meeting. A recycled
        // holder therefore opens the meeting it currently shows.
        viewHolder.tvButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetingDetailLoader meetingDetailLoader = new MeetingDetailLoader(activity, meeting.getId());
                meetingDetailLoader.execute(new Action1<List<MeetingBean>>() {
                    @Override
                    public void call(List<MeetingBean> meetingBeans) {
                        // A null or empty result does nothing. Only the first bean is passed on,
                        // together with the extra type 4.
                        if (meetingBeans != null && meetingBeans.size() > 0) {
                            MeetingBean meet = meetingBeans.get(0);
                            Intent i = new Intent(activity, MeetingInfoActivity.class);
                            i.putExtra("meeting", meet);
                            i.putExtra("type", 4);
                            activity.startActivity(i);
                        }
                    }
                });
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row comes back detached, and RecyclerView attaches it
        // itself.
        View v = View.inflate(parent.getContext(), R.layout.item_my_meeting, null);
        return new ViewHolder(v);
    }

    /**
     * ButterKnife.bind assigns the annotated fields. They are package-private so the binding class
     * can set them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_meeting_name)
        TextView tvMeetingName;
        @BindView(R.id.tv_meet_name)
        TextView tvMeetName;
        @BindView(R.id.tv_application_time)
        TextView tvApplicationTime;
        @BindView(R.id.tv_meeting_time)
        TextView tvMeetingTime;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_button_one)
        TextView tvButtonOne;
        @BindView(R.id.iv)
        ImageView iv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
