/*
 * Shows the current user's home message list and keeps it in step with the local chat database.
 * Five server-backed loaders each keep one summary row per source. A loader overwrites or inserts
 * that row when the server returns data, deletes it when the server returns nothing, and then
 * broadcasts "com.android.hr.message.refresh". The fragment's own receiver reacts to that
 * broadcast and to other app broadcasts by calling refreshList. refreshList reloads the records
 * from ChatDbManager into messageList, the list the SwipeDeleteAdapter draws. Selection state
 * lives in each record's selected flag and is written back to the database, so the select-all,
 * cancel and delete handlers all work from stored records. EventBus events reload single sources
 * on demand.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.bean.BusinessRemindersBean;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.MyFirstMeetBean;
import com.hr.deanoffice.bean.MyMeetingBean;
import com.hr.deanoffice.bean.NewNoiceBean;
import com.hr.deanoffice.bean.PendingBusinessBean;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.net.request.MyMeetingRequest;
import com.hr.deanoffice.net.request.MyFirstMeetRequest;
import com.hr.deanoffice.net.request.BusinessRemindersRequest;
import com.hr.deanoffice.net.request.NewArticleRequest;
import com.hr.deanoffice.net.request.NewInformationRequest;
import com.hr.deanoffice.net.request.PendingBusinessRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.main.home.HScanQRCodeToLoginActivity;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.SwipeDeleteAdapter;
import com.hr.deanoffice.utils.LogUtil;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.ChatMessageDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * messageList is the one list object passed to the adapter. Every refresh clears it and refills it
 * in place instead of replacing it, so the adapter keeps drawing current data without being
 * rebuilt.
 */
public class HomeListMessagesFragment extends BaseFragment {



    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.message_rl)
    RecyclerView messageRl;
    @BindView(R.id.cancel_all_tv)
    TextView cancel_all_tv;
    /**
     * Select-all checkbox. Its checked state also decides which branch the delete button takes:
     * wipe everything, or delete only the flagged records.
     */
    @BindView(R.id.select_all_item_cb)
    CheckBox select_all_item_cb;
    @BindView(R.id.delete_all_tv)
    TextView delete_all_tv;
    /**
     * Bottom bar for multi-select. refreshList reads its visibility to choose each record's edit
     * state: 1 while the bar is shown, 2 while it is hidden.
     */
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    /**
     * Shown or hidden only by the login success and failure broadcasts handled in the receiver.
     */
    @BindView(R.id.txt_login_failed)
    TextView txt_login_failed;
    @BindView(R.id.tvScan)
    ImageView tvScan;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    /**
     * Built once in initView over messageList and kept for notifyDataSetChanged calls.
     */
    private SwipeDeleteAdapter adapter;
    /**
     * The list from the latest database read in refreshList. It is cleared before the next read
     * replaces it.
     */
    List<MessageRecord> messages;
    /**
     * Shared with the adapter, so it must be changed with clear and addAll rather than reassigned.
     */
    private List<MessageRecord> messageList = new ArrayList<>();

    /**
     * Kept so onDestroy can unregister the same instance that registerBroadcastReceiver
     * registered.
     */
    private BroadcastReceiver receiver;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_list_message;
    }


    private long lastUpdateTime = 0L;

    /**
     * Reads the records stored for the current user and stamps each with that user id and
     * synced=false. It writes each one back, then queries again, so the caller receives what is
     * actually stored after the updates. When the first query returns null or nothing, no writes
     * happen and the second query's result is returned unchanged.
     */
    private List<MessageRecord> loadTipMessages() {
        List<MessageRecord> tipDoInfos = ChatDbManager.getInstance().getMessageList(UserUtils.getUserId());
        if (tipDoInfos != null && tipDoInfos.size() > 0) {
            LogUtil.log("-----------log  tipDoInfos==" + tipDoInfos.size());
            for (int i = 0; i < tipDoInfos.size(); i++) {
                tipDoInfos.get(i).setUserId(UserUtils.getUserId());
                tipDoInfos.get(i).setSynced(false);
                ChatDbManager.getInstance().update(tipDoInfos.get(i));
            }
        }
        return ChatDbManager.getInstance().getMessageList(UserUtils.getUserId());
    }

    /**
     * Sends the meeting-schedule request and keeps exactly one record under session id "4358". A
     * non-null result updates that record or inserts it. A null result deletes it. In all three
     * cases a refresh broadcast follows, so the list redraws.
     */
    private void loadMeetingScheduleMessages() {
        new MyFirstMeetRequest(activity).execute(new Action1<MyFirstMeetBean>() {
            @Override
            public void call(MyFirstMeetBean meetBean) {
                if (meetBean != null) {
                    // Looking the record up by the fixed session id means repeated callbacks
                    // overwrite one row rather than adding a new one each time.
                    MessageRecord noticeBean = ChatDbManager.getInstance().findBySessionId("4358");
                    if (noticeBean != null) {
                        noticeBean.setMsgType("msg_type_meeting_schedule");
                        // Each new result is marked unread again, so refreshList will send
                        // update_state_0 afterward.
                        noticeBean.setRead(false);
                        noticeBean.setContent(meetBean.getMeetingName());
                        noticeBean.setInfoType("3");
                        noticeBean.setViewType(4);
                        noticeBean.setTargetId(meetBean.getMeetingName());
                        noticeBean.setTitle("会议提醒");

                        noticeBean.setSubTitle("");
                        noticeBean.setFromName("");
                        Date date = null;
                        // The pattern expects a value such as "year-month-day hour:minute:second"
                        // with a 24-hour clock. SimpleDateFormat reads it in the device's default
                        // time zone, and getTime turns it into epoch milliseconds for sorting and
                        // display.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(meetBean.getMeetingStarttime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        noticeBean.setTime(date.getTime());
                        noticeBean.setSessionId("4358");
                        noticeBean.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().update(noticeBean);
                    } else {
                        // The insert branch sets the same fields as the update branch above. A
                        // change to one branch needs the same change in the other, or rows will
                        // differ depending on whether they existed before.
                        MessageRecord newMessageRecord = new MessageRecord();
                        newMessageRecord.setMsgType("msg_type_meeting_schedule");
                        newMessageRecord.setRead(false);
                        newMessageRecord.setContent(meetBean.getMeetingName());
                        newMessageRecord.setInfoType("3");
                        newMessageRecord.setViewType(4);
                        newMessageRecord.setTargetId(meetBean.getMeetingName());
                        newMessageRecord.setTitle("会议提醒");
                        newMessageRecord.setSubTitle("");
                        newMessageRecord.setFromName("");
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(meetBean.getMeetingStarttime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        newMessageRecord.setTime(date.getTime());
                        newMessageRecord.setSessionId("4358");
                        newMessageRecord.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().insert(newMessageRecord);
                    }
                } else {
                    // With no meeting returned, the stored row is removed so its entry leaves the
                    // list on the next refresh.
                    MessageRecord tipDoInfos = ChatDbManager.getInstance().findBySessionId("4358");
                    if (tipDoInfos != null) {
                        ChatDbManager.getInstance().delete(tipDoInfos);
                    }
                }
                // The fragment's own receiver listens for this action, clears messageList and
                // calls refreshList.
                Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                APPApplication.instance.sendBroadcast(refreshIntent);
            }
        });
    }

    /**
     * Same pattern as the schedule loader, but for meeting approvals under session id "4359". The
     * row's time comes from the applicant time instead of the start time.
     */
    private void loadMeetingApprovalMessages() {
        new MyMeetingRequest(activity).execute(new Action1<MyMeetingBean>() {
            @Override
            public void call(MyMeetingBean meetBean) {
                if (meetBean != null) {
                    MessageRecord noticeBean = ChatDbManager.getInstance().findBySessionId("4359");
                    if (noticeBean != null) {
                        noticeBean.setMsgType("msg_type_meeting_approval");
                        noticeBean.setRead(false);
                        noticeBean.setContent(meetBean.getMeetingName());
                        noticeBean.setInfoType("3");
                        noticeBean.setViewType(4);
                        noticeBean.setTargetId(meetBean.getMeetingName());
                        noticeBean.setTitle("会议审批");

                        noticeBean.setSubTitle("");
                        noticeBean.setFromName("");
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            // The approval row is timed by getMeetingApplicanttime, not by the
                            // meeting start.
                            date = sdf.parse(meetBean.getMeetingApplicanttime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        noticeBean.setTime(date.getTime());
                        noticeBean.setSessionId("4359");
                        noticeBean.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().update(noticeBean);
                    } else {
                        MessageRecord newMessageRecord = new MessageRecord();
                        newMessageRecord.setMsgType("msg_type_meeting_approval");
                        newMessageRecord.setRead(false);
                        newMessageRecord.setContent(meetBean.getMeetingName());
                        newMessageRecord.setInfoType("3");
                        newMessageRecord.setViewType(4);
                        newMessageRecord.setTargetId(meetBean.getMeetingName());
                        newMessageRecord.setTitle("会议审批");
                        newMessageRecord.setSubTitle("");
                        newMessageRecord.setFromName("");
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(meetBean.getMeetingApplicanttime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        newMessageRecord.setTime(date.getTime());
                        newMessageRecord.setSessionId("4359");
                        newMessageRecord.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().insert(newMessageRecord);
                    }
                } else {
                    MessageRecord tipDoInfos = ChatDbManager.getInstance().findBySessionId("4359");
                    if (tipDoInfos != null) {
                        ChatDbManager.getInstance().delete(tipDoInfos);
                    }
                }
                Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                APPApplication.instance.sendBroadcast(refreshIntent);
            }
        });
    }

    /**
     * Keeps one article row under session id "4355", built only from the first element of the
     * returned list. The message type is set to the same string as the
     * "com.android.hr.broadcast_refresh" action. The receiver's read-state handler queries by that
     * type, so these rows can later be marked read by a "broadcast_isread_refresh" broadcast.
     */
    private void loadNewArticleMessages() {
        new NewArticleRequest(activity).execute(new Action1<ArrayList<NewNoiceBean>>() {
            @Override
            public void call(ArrayList<NewNoiceBean> newNoiceBeananArrayList) {
                if (newNoiceBeananArrayList != null && newNoiceBeananArrayList.size() > 0) {

                    NewNoiceBean noticeBean = newNoiceBeananArrayList.get(0);
                    MessageRecord record = ChatDbManager.getInstance().findBySessionId("4355");
                    if (record != null) {
                        record.setMsgType("com.android.hr.broadcast_refresh");
                        record.setRead(false);
                        // Content joins menu name and title with a colon. For example, menu "News"
                        // and title "Holiday" give "News:Holiday".
                        record.setContent(noticeBean.getMenuName() + ":" + noticeBean.getInfo_title());
                        // The target id is the article id. It is presumably what the read-state
                        // broadcast's url_id is matched against.
                        record.setTargetId(noticeBean.getId());
                        record.setInfoType("1");
                        record.setViewType(2);
                        record.setTitle("文章审批");

                        record.setSubTitle("");
                        record.setExtra("");
                        record.setRemark("");
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(noticeBean.getInfo_pubtime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // If the publish time does not parse, the callback returns here.
                            // Nothing is saved and no refresh broadcast is sent for this result.
                            return;
                        }
                        record.setTime(date.getTime());
                        record.setSessionId("4355");
                        record.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().update(record);
                    } else {
                        // This reads the same first element as noticeBean above. The insert path
                        // uses it for the new record.
                        NewNoiceBean noticeBean1 = newNoiceBeananArrayList.get(0);
                        MessageRecord newMessageRecord = new MessageRecord();
                        newMessageRecord.setMsgType("com.android.hr.broadcast_refresh");
                        newMessageRecord.setRead(false);
                        newMessageRecord.setContent(noticeBean1.getMenuName() + ":" + noticeBean1.getInfo_title());
                        newMessageRecord.setTargetId(noticeBean1.getId());
                        newMessageRecord.setInfoType("1");
                        newMessageRecord.setViewType(2);
                        newMessageRecord.setTitle("文章审批");
                        newMessageRecord.setSubTitle("");
                        newMessageRecord.setExtra("");
                        newMessageRecord.setRemark("");
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(noticeBean1.getInfo_pubtime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            return;
                        }
                        newMessageRecord.setTime(date.getTime());
                        newMessageRecord.setSessionId("4355");
                        newMessageRecord.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().insert(newMessageRecord);
                    }
                } else {
                    // An empty or null result removes the stored article row.
                    MessageRecord tipDoInfos = ChatDbManager.getInstance().findBySessionId("4355");
                    if (tipDoInfos != null) {
                        ChatDbManager.getInstance().delete(tipDoInfos);
                    }
                }

                Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                APPApplication.instance.sendBroadcast(refreshIntent);
            }
        });
    }

    /**
     * Same shape as the article loader, but for information items: session id "4356" and info type
     * "0" instead of "1". Unlike the article loader, a parse failure here does not return early.
     */
    private void loadNewInformationMessages() {
        new NewInformationRequest(activity).execute(new Action1<ArrayList<NewNoiceBean>>() {
            @Override
            public void call(ArrayList<NewNoiceBean> newNoiceBeananArrayList) {
                if (newNoiceBeananArrayList != null && newNoiceBeananArrayList.size() > 0) {

                    NewNoiceBean noticeBean = newNoiceBeananArrayList.get(0);
                    MessageRecord record = ChatDbManager.getInstance().findBySessionId("4356");
                    if (record != null) {
                        record.setMsgType("com.android.hr.broadcast_refresh");
                        record.setRead(false);
                        record.setContent(noticeBean.getMenuName() + ":" + noticeBean.getInfo_title());
                        record.setTargetId(noticeBean.getId());
                        // Info type "0" is the only field besides the title and session id that
                        // separates these rows from article rows of the same message type.
                        record.setInfoType("0");
                        record.setViewType(2);
                        record.setTitle("信息管理");

                        record.setSubTitle("");
                        record.setExtra("");
                        record.setRemark("");
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(noticeBean.getInfo_pubtime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        record.setTime(date.getTime());
                        record.setSessionId("4356");
                        record.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().update(record);
                    } else {
                        NewNoiceBean noticeBean1 = newNoiceBeananArrayList.get(0);
                        MessageRecord newMessageRecord = new MessageRecord();
                        newMessageRecord.setMsgType("com.android.hr.broadcast_refresh");
                        newMessageRecord.setRead(false);
                        newMessageRecord.setContent(noticeBean1.getMenuName() + ":" + noticeBean1.getInfo_title());
                        newMessageRecord.setTargetId(noticeBean1.getId());
                        newMessageRecord.setInfoType("0");
                        newMessageRecord.setViewType(2);
                        newMessageRecord.setTitle("信息管理");
                        newMessageRecord.setSubTitle("");
                        newMessageRecord.setExtra("");
                        newMessageRecord.setRemark("");

                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(noticeBean1.getInfo_pubtime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        newMessageRecord.setTime(date.getTime());
                        newMessageRecord.setSessionId("4356");
                        newMessageRecord.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().insert(newMessageRecord);
                    }
                } else {
                    MessageRecord tipDoInfos = ChatDbManager.getInstance().findBySessionId("4356");
                    if (tipDoInfos != null) {
                        ChatDbManager.getInstance().delete(tipDoInfos);
                    }
                }

                Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                APPApplication.instance.sendBroadcast(refreshIntent);
            }
        });
    }

    /**
     * Starts two independent requests, reminders and pending business. Each one upserts or deletes
     * its own row and sends its own refresh broadcast. Their callbacks may finish in either order,
     * so the list can refresh twice.
     */
    private void loadPendingMessages() {
        new BusinessRemindersRequest(activity).execute(new Action1<ArrayList<BusinessRemindersBean>>() {
            @Override
            public void call(ArrayList<BusinessRemindersBean> businessRemindersBeanArrayList) {
                if (businessRemindersBeanArrayList != null && businessRemindersBeanArrayList.size() > 0) {
                    BusinessRemindersBean businessRemindersBean = businessRemindersBeanArrayList.get(0);
                    // The reminder row is found by message type, not by session id, yet deletion
                    // below looks it up by session id "4354". Both fields are written on every
                    // save, so either lookup reaches the same row.
                    MessageRecord noticeBean = ChatDbManager.getInstance().findByMessageType("msg_type_remind_message");
                    if (noticeBean != null) {
                        noticeBean.setRead(false);
                        // Content and target id both hold the reminder id. The procedure name is
                        // shown through the subtitle instead.
                        noticeBean.setContent(businessRemindersBean.getId());
                        noticeBean.setInfoType("3");
                        noticeBean.setViewType(4);
                        noticeBean.setTargetId(businessRemindersBean.getId());
                        noticeBean.setTitle("催办提醒");

                        noticeBean.setSubTitle(businessRemindersBean.getProcedureName());
                        noticeBean.setFromName("");
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(businessRemindersBean.getCreateTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        noticeBean.setTime(date.getTime());
                        // The update path never resets msgType, because the record was found by
                        // that type already.
                        noticeBean.setSessionId("4354");
                        noticeBean.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().update(noticeBean);
                    } else {
                        MessageRecord newMessageRecord = new MessageRecord();
                        newMessageRecord.setMsgType("msg_type_remind_message");
                        newMessageRecord.setRead(false);
                        newMessageRecord.setContent(businessRemindersBean.getId());
                        newMessageRecord.setInfoType("3");
                        newMessageRecord.setViewType(4);
                        newMessageRecord.setTargetId(businessRemindersBean.getId());
                        newMessageRecord.setTitle("催办提醒");
                        newMessageRecord.setSubTitle(businessRemindersBean.getProcedureName());
                        newMessageRecord.setFromName("");
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(businessRemindersBean.getCreateTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        newMessageRecord.setTime(date.getTime());
                        newMessageRecord.setSessionId("4354");
                        newMessageRecord.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().insert(newMessageRecord);
                    }
                } else {
                    // The delete path finds the row through the session id written during saves.
                    MessageRecord tipDoInfos = ChatDbManager.getInstance().findBySessionId("4354");
                    if (tipDoInfos != null) {
                        ChatDbManager.getInstance().delete(tipDoInfos);
                    }
                }
                Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                APPApplication.instance.sendBroadcast(refreshIntent);
            }
        });

        // Pending-business row: found by type "msg_type_activiti_message" and saved under session
        // id "4353". Its subtitle comes from the item title and its sender name from the item
        // action. A parse failure returns before saving or broadcasting.
        new PendingBusinessRequest(activity).execute(new Action1<ArrayList<PendingBusinessBean>>() {
            @Override
            public void call(ArrayList<PendingBusinessBean> businessBeanArrayList) {
                if (businessBeanArrayList != null && businessBeanArrayList.size() > 0) {
                    PendingBusinessBean businessBean = businessBeanArrayList.get(0);
                    MessageRecord noticeBean = ChatDbManager.getInstance().findByMessageType("msg_type_activiti_message");
                    if (noticeBean != null) {
                        noticeBean.setRead(false);
                        noticeBean.setContent(businessBean.getId());
                        noticeBean.setInfoType("3");
                        noticeBean.setViewType(4);
                        noticeBean.setTargetId(businessBean.getId());
                        noticeBean.setTitle("待办提醒");

                        noticeBean.setSubTitle(businessBean.getTitle());
                        noticeBean.setFromName(businessBean.getAction());
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(businessBean.getProcessTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // Returning here skips both the update and the refresh broadcast for
                            // this callback.
                            return;
                        }
                        noticeBean.setTime(date.getTime());
                        noticeBean.setSessionId("4353");
                        noticeBean.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().update(noticeBean);
                    } else {
                        MessageRecord newMessageRecord = new MessageRecord();
                        newMessageRecord.setMsgType("msg_type_activiti_message");
                        newMessageRecord.setRead(false);
                        newMessageRecord.setContent(businessBean.getId());
                        newMessageRecord.setInfoType("3");
                        newMessageRecord.setViewType(4);
                        newMessageRecord.setTargetId(businessBean.getId());
                        newMessageRecord.setTitle("待办提醒");
                        newMessageRecord.setSubTitle(businessBean.getTitle());
                        newMessageRecord.setFromName(businessBean.getAction());
                        Date date = null;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            date = sdf.parse(businessBean.getProcessTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            return;
                        }
                        newMessageRecord.setTime(date.getTime());
                        newMessageRecord.setSessionId("4353");
                        newMessageRecord.setUserId(UserUtils.getUserId());
                        ChatDbManager.getInstance().insert(newMessageRecord);
                    }
                } else {
                    // With no pending items, the row stored under "4353" is removed.
                    MessageRecord tipDoInfos = ChatDbManager.getInstance().findBySessionId("4353");
                    if (tipDoInfos != null) {
                        ChatDbManager.getInstance().delete(tipDoInfos);
                    }
                }

                Intent refreshIntent = new Intent("com.android.hr.message.refresh");
                APPApplication.instance.sendBroadcast(refreshIntent);
            }
        });
    }

    /**
     * Set by the host through setSelectionListener. The cancel, delete and select-all handlers
     * call it to report bulk selection changes.
     */
    private SelectionListener selectionListener;


    /**
     * The order matters: the adapter is attached, stored selections are cleared, and the list is
     * filled from the database. Only then is the receiver registered and the five loaders started.
     * Each loader's refresh broadcast therefore reaches a receiver that already exists.
     */
    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // Adds a top margin equal to the status bar height, so the title is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(tvTitle);

        messageRl.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new SwipeDeleteAdapter(activity, messageList, this);
        messageRl.setAdapter(adapter);


        // Subscribes onMessageEvent. onDestroy undoes this.
        EventBus.getDefault().register(this);
        select_all_item_cb.setChecked(false);
        // Every stored record has its selected flag cleared, so a selection left from an earlier
        // session is not shown as checked.
        List<MessageRecord> noticeBeanList = loadTipMessages();
        if (noticeBeanList != null && noticeBeanList.size() > 0) {
            for (int i = 0; i < noticeBeanList.size(); i++) {
                noticeBeanList.get(i).setSelected(false);
                ChatDbManager.getInstance().update(noticeBeanList.get(i));
            }
        }
        // The first fill comes from the local database alone, before any server response arrives.
        refreshList();


        // Registered before the loaders start, so the refresh broadcasts their callbacks send are
        // received.
        registerBroadcastReceiver();
        loadNewArticleMessages();
        loadNewInformationMessages();
        loadPendingMessages();
        loadMeetingScheduleMessages();
        loadMeetingApprovalMessages();


        // The adapter reports selection changes here. A change re-derives the select-all checkbox
        // from the stored flags. Entering or leaving selection mode shows or hides the delete bar
        // and unchecks select-all.
        adapter.setSelectionListener(new SwipeDeleteAdapter.SelectModeListener() {
            @Override
            public void onSelectionChanged() {
                updateSelectAllState();
            }

            @Override
            public void onEnterSelectMode() {
                llDelete.setVisibility(View.VISIBLE);
                select_all_item_cb.setChecked(false);
            }

            @Override
            public void cancel() {
                llDelete.setVisibility(View.GONE);
                select_all_item_cb.setChecked(false);

            }
        });
        cancel_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar is hidden before refreshList runs, because refreshList reads its
                // visibility and must see it hidden to assign edit state 2.
                llDelete.setVisibility(View.GONE);
                selectionListener.onCancelSelection();
                // Each shown record is unselected, set to edit state 2 and persisted. Because the
                // flags are stored, the following reload does not bring the old selection back.
                List<MessageRecord> noticeBeanList = messageList;
                for (MessageRecord record : noticeBeanList) {
                    record.setSelected(false);
                    record.setEditState(2);
                    ChatDbManager.getInstance().update(record);
                }
                refreshList();
                adapter.notifyDataSetChanged();

            }
        });

        delete_all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves selection mode and tells the host before any records are removed.
                llDelete.setVisibility(View.GONE);


                selectionListener.onCancelSelection();


                // With select-all checked, the list is emptied and ChatDbManager.deleteAll is
                // called. refreshList is not called in this branch; only update_state_1 is
                // broadcast.
                if (select_all_item_cb.isChecked()) {
                    messageList.clear();
                    ChatDbManager.getInstance().deleteAll();
                    adapter.notifyDataSetChanged();

                    APPApplication.instance.sendBroadcast(new Intent().setAction("com.android.hr.update_state_1"));
                } else {
                    // Selection is read from the database rather than from messageList, because
                    // every toggle was persisted with update. Each stored record returns to edit
                    // state 2, and those flagged as selected are deleted.
                    List<MessageRecord> noticeBeanList = loadTipMessages();
                    for (MessageRecord record : noticeBeanList) {
                        record.setEditState(2);
                        ChatDbManager.getInstance().update(record);
                        if (record.isSelected()) {
                            ChatDbManager.getInstance().delete(record);
                        }

                    }

                    // messageList is cleared first so the adapter drops removed rows; refreshList
                    // then refills it from what remains.
                    messageList.clear();
                    adapter.notifyDataSetChanged();
                    refreshList();

                }

            }

        });
        // Applies the checkbox state to every shown record and persists each flag. It reports
        // select-all or deselect-all to the host, then reloads, so the adapter and the checkbox
        // reflect the stored flags.
        select_all_item_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (select_all_item_cb.isChecked()) {
                    selectionListener.onSelectAll();
                    for (MessageRecord record : messageList) {
                        record.setSelected(true);
                        ChatDbManager.getInstance().update(record);
                    }

                } else {
                    selectionListener.onDeselectAll();
                    for (MessageRecord record : messageList) {
                        record.setSelected(false);
                        ChatDbManager.getInstance().update(record);
                    }
                }

                refreshList();
                adapter.notifyDataSetChanged();


            }
        });

        // Opens the QR-code scan screen from the title bar icon.
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HScanQRCodeToLoginActivity.class);
                activity.startActivity(intent);
            }
        });


    }


    /**
     * Unregisters the receiver saved in registerBroadcastReceiver. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, and the catch ignores that.
     * EventBus is unregistered before the base class teardown.
     */
    @Override
    public void onDestroy() {
        if (receiver != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {
                // 忽略反注册时的异常
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Callbacks to the host for bulk actions started from the bottom bar: select all, deselect
     * all, and leaving selection mode.
     */
    public interface SelectionListener {
        void onSelectAll();

        void onDeselectAll();

        void onCancelSelection();
    }

    /**
     * 更新选择全部的状态
     */
    private void updateSelectAllState() {

        // Counts selected flags in a fresh database read and checks the box only when every record
        // is selected. For example, 2 of 3 selected leaves it unchecked, and 3 of 3 checks it. An
        // empty list gives 0 == 0, so the box is checked.
        List<MessageRecord> noticeBeanList = loadTipMessages();
        int selectedCount = 0;
        for (MessageRecord record : noticeBeanList) {
            if (record.isSelected()) {
                selectedCount++;
            }
        }
        if (selectedCount == noticeBeanList.size()) {
            select_all_item_cb.setChecked(true);
        } else {
            select_all_item_cb.setChecked(false);
        }
    }

    /**
     * Reloads the records from the database. When there are none, it only broadcasts
     * update_state_1. Otherwise it refills messageList, gives each record the edit state that
     * matches the bar, persists it, re-derives select-all, and redraws. It then broadcasts
     * update_state_1, followed by update_state_0 if any row is unread.
     */
    private void refreshList() {
        if (messages != null) {
            // Clears the previous list object before the field is pointed at the new query result.
            messages.clear();
        }
        messages = loadTipMessages();
        if (messages == null || messages.size() == 0) {
            activity.sendBroadcast(new Intent().setAction("com.android.hr.update_state_1"));


        } else {
            if (messages != null && messages.size() > 0) {
                messageList.clear();
                for (int i = 0; i < messages.size(); i++) {
                    // Edit state follows the bar: 1 while selection mode is visible, 2 otherwise.
                    // Each record is written back so the stored state matches the screen.
                    if (llDelete.getVisibility() == View.VISIBLE) {
                        messages.get(i).setEditState(1);

                    } else {
                        messages.get(i).setEditState(2);
                    }
                    ChatDbManager.getInstance().update(messages.get(i));
                }

                // Runs before addAll and reads the database itself, so it does not depend on
                // messageList being filled yet.
                updateSelectAllState();


                messageList.addAll(messages);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();

                // update_state_1 is always sent first. If any row is unread, update_state_0
                // follows. With three rows and only the second unread, for instance, the loop
                // sends state_0 at index 1 and stops.
                APPApplication.instance.sendBroadcast(new Intent().setAction("com.android.hr.update_state_1"));

                // 只要有一条未读，就发送 update_state_0
                for (int i = 0; i < messageList.size(); i++) {
                    if (!messageList.get(i).isRead()) {
                        activity.sendBroadcast(new Intent().setAction("com.android.hr.update_state_0"));
                        break;
                    }
                }
            }


        }
    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        // Dispatches on the broadcast action. Most actions just reload the list. add_true_friend
        // adds a friend off the main thread and, on success, writes chat records. The read-state
        // actions mark matching records as read before reloading. The login actions toggle the
        // failure banner.
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "com.android.hr.addfriend":
                        refreshList();
                        break;
                    case "com.android.hr.add_true_friend":
                        // The user id, photo and display name come from the intent extras. The
                        // later steps use them to build both the session record and the chat
                        // contact.
                        String user = intent.getStringExtra("user");
                        String userPhoto = intent.getStringExtra("userPhoto");
                        String userName = intent.getStringExtra("userName");
                        // addFriend runs on an IO thread, and the result is handled on the main
                        // thread because it shows a toast and touches the database and broadcasts.
                        rx.Observable.just(user)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .map(new Func1<String, Boolean>() {
                                    @Override
                                    public Boolean call(String friend) {
                                        // The map ignores its argument and uses the captured user
                                        // for both of the first two parameters.
                                        return FriendManager.getInstance().addFriend(user, user, "我的好友");
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean result) {
                                        if (result) {
                                            ToastUtils.show("添加好友成功");
                                            APPApplication.instance.sendBroadcast(new Intent("com.android.hr.broadcast_add_friend"));
                                            // Looks for an existing text-message record for this
                                            // user under the current account. It updates that
                                            // record or inserts a new one with the same fields, so
                                            // there is one session row per friend.
                                            MessageRecord record = ChatDbManager.getInstance().findRecord(user, "mag_type_text_message", UserUtils.getUserId());
                                            if (record != null) {
                                                record.setSessionId(user);
                                                record.setTime(System.currentTimeMillis());
                                                record.setMsgType("mag_type_text_message");
                                                record.setRead(false);
                                                record.setContent("你们已经是好友");
                                                record.setName(userName);
                                                record.setTargetId(user);
                                                record.setUserId(UserUtils.getUserId());
                                                record.setAvatar(userPhoto);
                                                record.setChatType("0");
                                                ChatDbManager.getInstance().update(record);
                                            } else {
                                                MessageRecord record1 = new MessageRecord();
                                                record1.setSessionId(user);
                                                record1.setTime(System.currentTimeMillis());
                                                record1.setMsgType("mag_type_text_message");
                                                record1.setRead(false);
                                                record1.setContent("你们已经是好友");
                                                record1.setName(userName);
                                                record1.setTargetId(user);
                                                record1.setUserId(UserUtils.getUserId());
                                                record1.setAvatar(userPhoto);
                                                record1.setChatType("0");
                                                ChatDbManager.getInstance().insert(record1);
                                            }

                                            // Upserts the chat contact keyed by the logged-in
                                            // account and the friend's user id, storing name and
                                            // photo.
                                            ChatMessage2 chatMessage = ChatMessageDao.getInstance().find(UserUtils.getAccount(), user);
                                            if (chatMessage != null) {
                                                chatMessage.setName(userName);
                                                chatMessage.setUsername(user);
                                                chatMessage.setOwnerAccount(UserUtils.getAccount());
                                                chatMessage.setUserPhoto(userPhoto);
                                                ChatMessageDao.getInstance().update(chatMessage);
                                            } else {
                                                ChatMessage2 chatMessage2 = new ChatMessage2();
                                                chatMessage2.setName(userName);
                                                chatMessage2.setUsername(user);
                                                chatMessage2.setOwnerAccount(UserUtils.getAccount());
                                                chatMessage2.setUserPhoto(userPhoto);
                                                ChatMessageDao.getInstance().insert(chatMessage2);
                                            }


                                            // This action is also in this fragment's filter, so
                                            // sending it triggers a refreshList here as well.
                                            Intent textIntent = new Intent("com.android.hr.textmessage");
                                            textIntent.putExtra("fromcode", "to");
                                            APPApplication.instance.sendBroadcast(textIntent);

                                        } else {
                                            ToastUtils.show("添加好友失败");
                                        }
                                    }
                                });
                        break;
                    case "com.hr.deanoffice.refresh.chat.notice":
                        refreshList();
                        break;
                    case "com.android.hr.textmessage":
                        refreshList();
                        break;
                    case "com.android.hr.message.refresh":
                        // Clearing first matters when the database is empty: refreshList's empty
                        // branch does not touch messageList, so this is what removes stale rows.
                        messageList.clear();
                        refreshList();
                        adapter.notifyDataSetChanged();


                        break;

                    case "com.android.hr.success_login":
                        txt_login_failed.setVisibility(View.GONE);
                        break;
                    case "com.android.hr.failed_login":
                        txt_login_failed.setVisibility(View.VISIBLE);
                        break;
                    case "com.android.hr.broadcast_refresh":
                        refreshList();
                        break;
                    case "com.android.hr.broadcast_isread_refresh":
                        //设置为已读状态
                        String url_id = intent.getStringExtra("url_id");
                        List<MessageRecord> tipDoInfos = ChatDbManager.getInstance().findByUrlIdAndType(url_id, "com.android.hr.broadcast_refresh");
                        if (tipDoInfos != null && tipDoInfos.size() != 0) {
                            for (MessageRecord record : tipDoInfos) {
                                record.setRead(true);
                                ChatDbManager.getInstance().update(record);
                            }
                            refreshList();
                        }
                        break;
                    case "com.android.hr.broadcast_schedule_id_read":
                        // Same handling for schedule records, matched by schedule code and the
                        // schedule message type.
                        String schedule_code = intent.getStringExtra("schedule_code");
                        List<MessageRecord> tipDoInfos2 = ChatDbManager.getInstance().findByScheduleCodeAndType(schedule_code, "com.android.hr.broadcast_schedule_message");
                        if (tipDoInfos2 != null && tipDoInfos2.size() != 0) {
                            for (MessageRecord record : tipDoInfos2) {
                                record.setRead(true);
                                ChatDbManager.getInstance().update(record);
                            }
                            refreshList();
                        }
                        break;
                    case "com.android.broadcast_group_top":
                        refreshList();
                        break;
                }
            }
        };
        // add_no_friend is registered but has no case in the switch, so it arrives and does
        // nothing.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.hr.addfriend");
        intentFilter.addAction("com.android.hr.add_no_friend");
        intentFilter.addAction("com.android.hr.add_true_friend");
        intentFilter.addAction("com.android.hr.textmessage");
        intentFilter.addAction("com.android.hr.message.refresh");

        intentFilter.addAction("com.android.hr.broadcast_refresh");
        intentFilter.addAction("com.android.hr.broadcast_isread_refresh");

        //日历消息刷新
        intentFilter.addAction("com.android.hr.broadcast_schedule_id_read");

        //群组置顶刷新
        intentFilter.addAction("com.android.broadcast_group_top");

        //登录的广播
        intentFilter.addAction("com.android.hr.failed_login");
        intentFilter.addAction("com.android.hr.success_login");
        intentFilter.addAction("com.hr.deanoffice.refresh.chat.notice");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which is where every
        // action above is sent from in this code.
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Leaving the screen ends selection mode. Every shown record is unselected, set to edit state
     * 2 and persisted, and the bar is hidden, so the screen opens normal next time.
     */
    @Override
    public void onPause() {
        super.onPause();
        for (int i = 0; i < messageList.size(); i++) {
            messageList.get(i).setSelected(false);
            messageList.get(i).setEditState(2);
            ChatDbManager.getInstance().update(messageList.get(i));
        }
        llDelete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();

    }

    /**
     * Delivered on the main thread. Only "Notice_Refresh" messages act, and the notice type picks
     * one loader. Each comparison is independent, and at most one can match a given type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("Notice_Refresh")) {
            if (event.getNoticeType().equals("Notice_Pending")) {
                loadPendingMessages();
            }
            if (event.getNoticeType().equals("Notice_New_Information")) {
               loadNewInformationMessages();
            }
            if (event.getNoticeType().equals("Notice_New_Article")) {
                loadNewArticleMessages();
            }
            if (event.getNoticeType().equals("My_Meeting_Refresh")) {
                loadMeetingScheduleMessages();
            }
            if (event.getNoticeType().equals("My_Meeting_Refresh_Approval")) {
                loadMeetingApprovalMessages();
            }
        }
    }
}
