/*
 * Fills a RecyclerView of meeting entries and turns each entry's three buttons into the actions
 * that the list mode, fixed at construction, allows. onBindViewHolder formats the start and end
 * times, picks the time rows to show from the meeting's periodicity, and labels and wires the
 * buttons. A button either opens MeetingInfoActivity with the meeting and a type number, or calls
 * showPopup for a full-screen confirmation. Its confirm button sends a delete or audit request
 * and, on a reply of "0", redraws the list and posts a Meeting_Refresh event. The popupWindow
 * field holds whichever popup is open.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.request.MeetingAuditRequest;
import com.hr.deanoffice.net.request.MeetingDeleteRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.MeetingInfoActivity;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

public class MeetingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The host screen. It serves as the Context for inflation, network checks and requests, and it
     * starts MeetingInfoActivity.
     */
    private BaseActivity activity;
    /**
     * The list passed in, stored by reference here. A successful delete removes the bean from this
     * same list object, so the caller's list changes too.
     */
    private ArrayList<MeetingBean> meetings;
    /**
     * The popup currently shown, or null. Each showPopup call replaces it, and every dismiss path
     * sets it back to null so that a later tap does not dismiss it again.
     */
    private PopupWindow popupWindow;
    private int mode;// list mode; decides which buttons each item shows
    public MeetingAdapter(BaseActivity activity, ArrayList<MeetingBean> meetings, int mode) {
        this.activity = activity;
        this.meetings = meetings;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The list must not be null. The count follows the list's current size, including after a
        // delete has removed an item.
        return meetings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MeetingBean bean = meetings.get(position);
        viewHolder.tvMeetingName.setText(bean.getMeetingName());
        viewHolder.tvMeetingApplicant.setText(bean.getMeetingApplicant());
        viewHolder.tvMeetName.setText(bean.getMeetName());
        // These stay null unless both times are present and both parse; the display code below
        // then writes no time text.
        String startTime = null;
        String endTime = null;
        if (bean.getMeetingStarttime() != null && bean.getMeetingEndtime() != null &&! bean.getMeetingStarttime().equals("") &&! bean.getMeetingEndtime().equals("")) {
            // Input is parsed with seconds and reformatted without them. A stored "yyyy-MM-dd
            // HH:mm:ss" value therefore becomes the 16-character "yyyy-MM-dd HH:mm" form that the
            // substring calls below rely on.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//24小时制
            SimpleDateFormat sd2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");//24小时制
            try {
                Date startDate = sd.parse(bean.getMeetingStarttime());
                Date endDate = sd.parse(bean.getMeetingEndtime());
                // The results go to the startTime/endTime locals, which the display branches below
                // read.
                startTime = sd2.format(startDate);//将时间搓换位指定格式的日期
                endTime = sd2.format(endDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Periodicity must be non-null, because equals is called on it directly. "no" shows one
        // combined start–end line and hides the meeting-time and weekday rows. Any other value
        // shows the date range and the time range on separate rows.
        if (bean.getMeetingPeriodicity().equals("no")) {
            viewHolder.tvMApplicationTime.setText("申请时间:");
            if (startTime != null && endTime != null &&! startTime.equals("") &&! endTime.equals("")) {
                viewHolder.tvApplicationTime.setText(startTime + " ～ " + endTime);
            }
            viewHolder.rlMeetingTime.setVisibility(View.GONE);
            viewHolder.rlWeekTime.setVisibility(View.GONE);
        } else if (!bean.getMeetingPeriodicity().equals("no")) {
            viewHolder.tvMApplicationTime.setText("会议日期:");
            if (startTime != null && endTime != null &&! startTime.equals("") &&! endTime.equals("")) {
                // With "yyyy-MM-dd HH:mm", substring(0, 10) keeps the date part and substring(11)
                // skips the space to keep "HH:mm", so one timestamp is split across the two rows.
                viewHolder.tvApplicationTime.setText(startTime.substring(0, 10) + " ～ " + endTime.substring(0, 10));
                viewHolder.tvMeetingTime.setText(startTime.substring(11) + " ～ " + endTime.substring(11));
            }
            viewHolder.rlMeetingTime.setVisibility(View.VISIBLE);
            viewHolder.rlWeekTime.setVisibility(View.VISIBLE);
            // Month meetings show getMeetingApplyweek as it is and week meetings translate it; any
            // other periodicity sets neither label of this row.
            if (bean.getMeetingPeriodicity().equals("month")) {
                viewHolder.tvMWeekTime.setText("申请日期:");
                viewHolder.tvWeekTime.setText(bean.getMeetingApplyweek());
            } else if (bean.getMeetingPeriodicity().equals("week")) {
                viewHolder.tvMWeekTime.setText("申请星期:");
                if (bean.getMeetingApplyweek() != null &&! bean.getMeetingApplyweek().equals("")) {
                    // Tokens are expected to be the digits 0 to 6, and each one maps to a single
                    // character. A token outside that range adds nothing but still gets a comma.
                    // For example, "1,3" builds the character for 1, a comma, the character for 3
                    // and a comma.
                    String[] s = bean.getMeetingApplyweek().split(",");
                    StringBuffer newString = new StringBuffer();
                    for (int i = 0; i < s.length; i++) {
                        switch (s[i]) {
                            case "0":
                                newString.append("日");
                                break;
                            case "1":
                                newString.append("一");
                                break;
                            case "2":
                                newString.append("二");
                                break;
                            case "3":
                                newString.append("三");
                                break;
                            case "4":
                                newString.append("四");
                                break;
                            case "5":
                                newString.append("五");
                                break;
                            case "6":
                                newString.append("六");
                                break;
                        }
                        newString.append(",");
                    }
                    // Drops the comma appended after the last token.
                    viewHolder.tvWeekTime.setText(newString.substring(0, newString.length() - 1));
                }
            }
        }
        // The | operator on booleans evaluates both sides but gives the same result as ||. Modes 1
        // and 2 show all three buttons, mode 3 hides button one, and modes 4 to 6 give button one
        // the delete label. Other mode values set no button labels.
        if (mode == 1 | mode == 2) {
            viewHolder.tvButtonOne.setVisibility(View.VISIBLE);
            viewHolder.tvButtonOne.setText("详情");
            viewHolder.tvButtonTwo.setText("不同意");
            viewHolder.tvButtonThree.setText("同意");
        } else if (mode == 3) {
            viewHolder.tvButtonOne.setVisibility(View.GONE);
            viewHolder.tvButtonTwo.setText("详情");
            viewHolder.tvButtonThree.setText("撤销");
        } else if (mode == 4) {
            viewHolder.tvButtonOne.setText("删除");
            viewHolder.tvButtonTwo.setText("详情");
            viewHolder.tvButtonThree.setText("撤销");
            // In mode 4, a periodic meeting's button one stays hidden while its end time is still
            // in the future and appears once that time has passed; a one-off meeting always shows
            // it.
            if (!bean.getMeetingPeriodicity().equals("no")) {
                // getMeetingEndtime is parsed with this pattern. If parsing throws, the exception
                // is printed and this call does not change button one's visibility.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd HH:mm:ss");
                try {
                    //先转成date
                    Date date = simpleDateFormat.parse(bean.getMeetingEndtime());//结束时间
                    long timestamp = date.getTime();//转成long
                    long timestamp2 = System.currentTimeMillis();
                    if (timestamp2 < timestamp) {
                        viewHolder.tvButtonOne.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvButtonOne.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                viewHolder.tvButtonOne.setVisibility(View.VISIBLE);
            }
        } else if (mode == 6 | mode == 5) {
            viewHolder.tvButtonOne.setVisibility(View.VISIBLE);
            viewHolder.tvButtonOne.setText("删除");
            viewHolder.tvButtonTwo.setText("详情");
            viewHolder.tvButtonThree.setText("修改");
        }
        // Only modes 1 and 2 show the applicant's department and phone rows. A null department is
        // shown as a single space.
        if (mode == 1 | mode == 2) {
            viewHolder.rl_m_applicant_tel.setVisibility(View.VISIBLE);
            viewHolder.rl_m_applicant_dept.setVisibility(View.VISIBLE);
            String meetingApplicantDept = bean.getMeetingApplicantDept();
            viewHolder.tv_meeting_applicant_dept.setText((meetingApplicantDept == null ? " " : meetingApplicantDept));
            String mobilePhone = bean.getMeetingApplicantMobile();
            String smallPhone = bean.getMeetingApplicantShortPhone();
            // A non-empty short number is shown in place of the mobile number, and the row label
            // changes to match. A null mobile number is shown as a space.
            if (TextUtils.isEmpty(smallPhone)) {
                viewHolder.tv_m_applicant_tel.setText("申请人电话:");
                viewHolder.tv_meeting_applicant_tel.setText((mobilePhone != null ? mobilePhone : " "));
            } else {
                viewHolder.tv_m_applicant_tel.setText("申请人小号:");
                viewHolder.tv_meeting_applicant_tel.setText((smallPhone != null ? smallPhone : " "));
            }
        } else {
            viewHolder.rl_m_applicant_tel.setVisibility(View.GONE);
            viewHolder.rl_m_applicant_dept.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind, replacing the earlier ones, and they capture this
        // bind's bean and position. Button one opens MeetingInfoActivity with type 2 in modes 1
        // and 2, and asks to confirm a delete (popup type 1) in modes 4 to 6. It does nothing in
        // mode 3.
        viewHolder.tvButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 1 | mode == 2) {
                    Intent intent = new Intent(activity, MeetingInfoActivity.class);
                    intent.putExtra("meeting", bean);
                    intent.putExtra("type", 2);
                    activity.startActivity(intent);
                } else if (mode == 4 | mode == 5 | mode == 6) {
                    showPopup(position, bean, 1);
                }
            }
        });
        // Button two asks to confirm with popup type 4 in modes 1 and 2, and opens
        // MeetingInfoActivity with type 4 in modes 3 to 6.
        viewHolder.tvButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 1 | mode == 2) {
                    showPopup(position, bean, 4);
                } else if (mode == 3 | mode == 4 | mode == 5 | mode == 6) {
                    Intent intent = new Intent(activity, MeetingInfoActivity.class);
                    intent.putExtra("meeting", bean);
                    intent.putExtra("type", 4);
                    activity.startActivity(intent);
                }
            }
        });
        // Button three uses popup type 5 in modes 1 and 2, type 2 in modes 3 and 4, and type 3 in
        // modes 5 and 6.
        viewHolder.tvButtonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 1 | mode == 2) {
                    showPopup(position, bean, 5);
                } else if (mode == 3 | mode == 4) {
                    showPopup(position, bean, 2);
                } else if (mode == 5 | mode == 6) {
                    showPopup(position, bean, 3);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent; RecyclerView attaches the returned view itself.
        View view = View.inflate(parent.getContext(), R.layout.item_meeting_2, null);
        return new ViewHolder(view);
    }

    private void showPopup(final int position, final MeetingBean bean, final int type) {
        // A new popup_meeting layout is inflated on every call, so each popup gets its own buttons
        // and listeners.
        View contentView = View.inflate(activity, R.layout.popup_meeting, null);
        // MATCH_PARENT for both sides, and `true` makes the popup focusable. The content
        // view covers the whole screen, and the touch listener below decides outside taps.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setupPopupButtons(contentView, position, bean, type);
        popupWindow.setOutsideTouchable(true);
        // As an ARGB colour, Integer.MIN_VALUE is 0x80000000: alpha 0x80 with zero red, green and
        // blue, which gives a half-transparent black behind the dialog body.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the popup's message and confirm label from type, then wires its buttons and its touch
     * listener. Type 1 deletes, and type 3 opens MeetingInfoActivity with type 3. Types 2, 4 and 5
     * send MeetingAuditRequest with audit codes 3, 2 and 1. An unknown type sets no text, and
     * confirm then only closes the popup.
     */
    private void setupPopupButtons(final View view, final int position, final MeetingBean bean, final int type) {
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        if (type == 1) {
            tvConfirm.setText("确定");
            tvMessage.setText("确定删除该会议?");
        } else if (type == 2) {
            tvConfirm.setText("撤销");
            tvMessage.setText("确定撤销该会议?");
        } else if (type == 3) {
            tvConfirm.setText("修改");
            tvMessage.setText("确定修改该会议?");
        } else if (type == 4) {
            tvConfirm.setText("不同意");
            tvMessage.setText("不同意该会议?");
        } else if (type == 5) {
            tvConfirm.setText("同意");
            tvMessage.setText("同意该会议?");
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network is checked first. With no network, a toast is shown and no request
                // is sent, but the popup still closes below.
                if (type == 1) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        new MeetingDeleteRequest(activity, bean.getId()).execute(new Action1<String>() {
                            @Override
                            public void call(String o) {
                                // Only a reply of exactly "0" counts as success; null or any other
                                // reply shows the failure toast.
                                if (o != null && o.equals("0")) {
                                    // Removes the deleted meeting's entry, if still listed,
                                    // then redraws the whole list.
                                    meetings.remove(bean);
                                    notifyDataSetChanged();
                                    ToastUtils.show("会议申请删除成功!");
                                    EventBus.getDefault().post(new MessageEvent("Meeting_Refresh"));
                                } else {
                                    ToastUtils.show("操作失败");
                                }
                            }
                        });
                    } else {
                        ToastUtils.show( "请检查网络");
                    }
                } else if (type == 2) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // Popup type 2 sends audit code 3. Unlike a delete, the bean is not
                        // removed from the list here.
                        new MeetingAuditRequest(activity, bean.getId(), 3).execute(new Action1<String>() {
                            @Override
                            public void call(String o) {
                                if (o != null && o.equals("0")) {
                                    notifyDataSetChanged();
                                    ToastUtils.show("撤销成功");
                                    EventBus.getDefault().post(new MessageEvent("Meeting_Refresh"));

                                    notifyDataSetChanged();
                                } else {
                                    ToastUtils.show("操作失败");
                                }
                            }
                        });
                    } else {
                        ToastUtils.show( "请检查网络");
                    }
                } else if (type == 3) {
                    // Type 3 sends no request; it opens MeetingInfoActivity with the meeting and
                    // type 3.
                    Intent intent = new Intent(activity, MeetingInfoActivity.class);
                    intent.putExtra("meeting", bean);
                    intent.putExtra("type", 3);
                    activity.startActivity(intent);
                } else if (type == 4) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // Popup type 4 sends audit code 2 and, like the other audits, keeps the
                        // bean in the list.
                        new MeetingAuditRequest(activity, bean.getId(), 2).execute(new Action1<String>() {
                            @Override
                            public void call(String o) {
                                if (o != null && o.equals("0")) {
                                    notifyDataSetChanged();
                                    ToastUtils.show("操作成功");
                                    EventBus.getDefault().post(new MessageEvent("Meeting_Refresh"));
                                } else {
                                    ToastUtils.show("操作失败");
                                }
                            }
                        });
                    } else {
                        ToastUtils.show("请检查网络");
                    }
                } else if (type == 5) {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        // Popup type 5 sends audit code 1.
                        new MeetingAuditRequest(activity, bean.getId(), 1).execute(new Action1<String>() {
                            @Override
                            public void call(String o) {
                                if (o != null && o.equals("0")) {
                                    notifyDataSetChanged();
                                    ToastUtils.show("审核成功");
                                    EventBus.getDefault().post(new MessageEvent("Meeting_Refresh"));
                                } else {
                                    ToastUtils.show("操作失败");
                                }
                            }
                        });
                    } else {
                        ToastUtils.show("请检查网络");
                    }
                }
                // This runs after whichever branch above was taken, so every confirm tap closes
                // the popup, whether or not a request was sent.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the touch point, which is in this content view's coordinates, with
                // root_ll's edges as reported relative to root_ll's parent.
                LinearLayout layoutWhole = (LinearLayout) view.findViewById(R.id.root_ll);
                int top = layoutWhole.getTop();
                int bottom = layoutWhole.getBottom();
                int left = layoutWhole.getLeft();
                int right = layoutWhole.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                // a tap released outside the dialog body closes the popup
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > bottom || y < top || x < left || x > right) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                }
                // Returns true for every event, so the content view consumes all touches it
                // receives, whether inside the dialog body or not.
                return true;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_meeting_name)
        TextView tvMeetingName;
        @BindView(R.id.tv_meeting_applicant)
        TextView tvMeetingApplicant;
        @BindView(R.id.tv_meet_name)
        TextView tvMeetName;
        @BindView(R.id.tv_m_application_time)
        TextView tvMApplicationTime;
        @BindView(R.id.tv_application_time)
        TextView tvApplicationTime;
        @BindView(R.id.rl_meeting_time)
        RelativeLayout rlMeetingTime;
        @BindView(R.id.tv_meeting_time)
        TextView tvMeetingTime;
        @BindView(R.id.rl_week_time)
        RelativeLayout rlWeekTime;
        @BindView(R.id.tv_m_week_time)
        TextView tvMWeekTime;
        @BindView(R.id.tv_week_time)
        TextView tvWeekTime;
        @BindView(R.id.tv_button_one)
        TextView tvButtonOne;
        @BindView(R.id.tv_button_two)
        TextView tvButtonTwo;
        @BindView(R.id.tv_button_three)
        TextView tvButtonThree;
        @BindView(R.id.tv_m_applicant_tel)
        TextView tv_m_applicant_tel;
        @BindView(R.id.tv_meeting_applicant_tel)
        TextView tv_meeting_applicant_tel;
        @BindView(R.id.tv_meeting_applicant_dept)
        TextView tv_meeting_applicant_dept;
        @BindView(R.id.rl_m_applicant_tel)
        RelativeLayout rl_m_applicant_tel;
        @BindView(R.id.rl_m_applicant_dept)
        RelativeLayout rl_m_applicant_dept;
        ViewHolder(View view) {
            super(view);
            // Runs in the constructor, so every field is set before onBindViewHolder reads it.
            ButterKnife.bind(this, view);
        }
    }
}
