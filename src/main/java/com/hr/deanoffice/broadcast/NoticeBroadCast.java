/*
 * Turns taps on app notifications into navigation: the broadcast's action string picks a branch,
 * and each branch starts the matching screen with FLAG_ACTIVITY_NEW_TASK, passing along extras
 * copied from the incoming intent. Several branches then mark the tapped item handled. They look
 * up a MessageRecord through the ChatDbManager singleton and, only when one is found, delete it
 * and broadcast "com.android.hr.message.refresh" so listeners can update. An action that matches
 * no case falls through the switch and does nothing.
 */
package com.hr.deanoffice.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.ScheduleDateInfo;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.ui.activity.AffairsAvtivity;
import com.hr.deanoffice.ui.activity.ApprovalMeetingActivity;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.ui.activity.InformationManagementActivity;
import com.hr.deanoffice.ui.activity.MyAffairsActivity;
import com.hr.deanoffice.ui.activity.MyMeetingActivity;
import com.hr.deanoffice.ui.activity.ScheduleActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.utils.ChatDbManager;

public class NoticeBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the context and the intent are needed to build and start the target activity, so
        // either being null ends handling.
        if (intent == null || context == null) return;
        String isPatient = intent.getAction();
        // Switching on a null String throws NullPointerException, so a broadcast with no action
        // must return here first.
        if (isPatient == null) return;
        switch (isPatient) {
            case "message_hrydbg":
                // The extra defaults to false, so a broadcast that omits it still opens the chat.
                // Only an explicit true suppresses it.
                if (intent.getBooleanExtra("isPatient", false))
                    return;
                // A missing "toUser" extra yields null, and that null is forwarded unchanged in
                // the new bundle.
                Child toUser = (Child) intent.getSerializableExtra("toUser");
                Bundle bundle = new Bundle();
                bundle.putSerializable("toUser", toUser);
                Intent intent2 = new Intent(context, ChatActivity.class);
                // Starting an activity from a receiver's non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK, which is why every branch adds it.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtras(bundle);
                context.startActivity(intent2);
                break;

            case "remind_message_hrydbg":
                Intent intent1 = new Intent(context, AffairsAvtivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("type", "query_reminder");
                intent1.putExtra("select", 3);
                intent1.putExtra("todo_flg", "0");
                context.startActivity(intent1);
                break;

            case "message_addfriends_hrydbg":
                // Opens the app through its launch intent rather than a specific screen, then
                // broadcasts "com.android.broadcast_add" for whichever component handles friend
                // requests.
                Intent addfriends = context.getPackageManager().getLaunchIntentForPackage("com.hr.deanoffice");
                context.startActivity(addfriends);
                context.sendBroadcast(new Intent("com.android.broadcast_add"));
                break;

            case "activiti_message_hrydbg":
                Intent intent3 = new Intent(context, AffairsAvtivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Pending items use select 1 with type "query_pending", the same values the reject
                // branch sends.
                intent3.putExtra("type", "query_pending");
                intent3.putExtra("select", 1);
                intent3.putExtra("todo_flg", "0");
                context.startActivity(intent3);
                break;

            case "activiti_end_message_hrydbg":
                Intent intent14 = new Intent(context, MyAffairsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent14.putExtra("select", 5);
                intent14.putExtra("type", "yibanbi");
                intent14.putExtra("todo_flg", "1");
                context.startActivity(intent14);
                // The record is found by message type, not by id, so only the single record
                // returned for "msg_type_activiti_end_message" is removed per tap.
                MessageRecord byEndType = ChatDbManager.getInstance().findByMessageType("msg_type_activiti_end_message");
                if (byEndType != null) {
                    ChatDbManager.getInstance().delete(byEndType);
                    context.sendBroadcast(new Intent("com.android.hr.message.refresh"));
                }
                break;

            case "msg_type_reject_hrydbg":
                Intent rejectIntent = new Intent(DensityUtils.getContext(), AffairsAvtivity.class);
                rejectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                rejectIntent.putExtra("type", "query_pending");
                rejectIntent.putExtra("select", 1);
                context.startActivity(rejectIntent);
                // Same cleanup pattern as the end-message branch, keyed on the "msg_type_reject"
                // type.
                MessageRecord byId = ChatDbManager.getInstance().findByMessageType("msg_type_reject");
                if (byId != null) {
                    ChatDbManager.getInstance().delete(byId);
                    context.sendBroadcast(new Intent("com.android.hr.message.refresh"));
                }
                break;

            case "meeting_message_hrydbg":
                Intent intent4 = new Intent(context, MyMeetingActivity.class);
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent4);
                break;

            case "meeting_message_approval_hrydbg":
                Intent hySpIntent = new Intent(context, ApprovalMeetingActivity.class);
                hySpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(hySpIntent);
                break;

            case "groupMessage_hrydbg":
                // The "room" extra is passed through as is to GroupChatActivity.
                GroupRoomListInfo roomListInfo = (GroupRoomListInfo) intent.getSerializableExtra("room");
                Intent intent6 = new Intent(context, GroupChatActivity.class);
                intent6.putExtra("room",roomListInfo);
                intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent6);
                break;

            case "broadcast_notice_hrydbg":
                // All extras are read up front. Only "sign" is read later, since it is used only
                // when noticeType is "2".
                String urlid = intent.getStringExtra("url_id");
                String noticeType = intent.getStringExtra("notice_type");
                ScheduleDateInfo info = (ScheduleDateInfo) intent.getSerializableExtra("info");
                String relationUser = intent.getStringExtra("relation_user");
                String sign = null;
                // noticeType "1" opens the notice list (type 1), "0" the news list (type 2), and
                // "2" a web page. Null or any other value opens none of these.
                if (noticeType!=null&&noticeType.equals("1")){
                    //跳转公告页面
                    Intent intent7 = new Intent(context, InformationManagementActivity.class)
                            .putExtra("type", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent7);
                }else if (noticeType!=null&&noticeType.equals("0")){
                    //跳转新闻页面
                    Intent intent7 = new Intent(context, InformationManagementActivity.class)
                            .putExtra("type", 2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent7);
                }else if (noticeType!=null&&noticeType.equals("2")){
                    sign = intent.getStringExtra("sign");
                    Intent intent8 = new Intent(DensityUtils.getContext(), WebActivity.class);
                    intent8.putExtra("url_id",urlid);
                    // For example, noticeType "2" with url_id set opens WebActivity with that
                    // url_id and type "4". Its record is then found by using sign as the target
                    // id.
                    intent8.putExtra("type", "4");
                    intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent8);
                    MessageRecord messageRecord = ChatDbManager.getInstance().findByTargetId(sign);
                    if (messageRecord!=null){
                        ChatDbManager.getInstance().delete(messageRecord);
                        context.sendBroadcast(new Intent("com.android.hr.message.refresh"));
                    }
                }
                // This check is independent of noticeType, so one broadcast can open both a notice
                // screen and the schedule screen.
                if (info!=null){
                    Intent intent7 = new Intent(context, ScheduleActivity.class);
                    intent7.putExtra("info",info);
                    intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent7);
                    // Reports the schedule's codes as read via
                    // "com.android.hr.broadcast_schedule_id_read" before clearing its message
                    // record.
                    context.sendBroadcast(new Intent().putExtra("schedule_code",info.getSchedule_codes())
                            .setAction("com.android.hr.broadcast_schedule_id_read"));
                    // The schedule's message record is keyed by relation_user rather than by sign.
                    MessageRecord byId1 = ChatDbManager.getInstance().findByTargetId(relationUser);
                    if (byId1 !=null){
                        ChatDbManager.getInstance().delete(byId1);
                        context.sendBroadcast(new Intent("com.android.hr.message.refresh"));
                    }
                }
                break;
        }
    }
}
