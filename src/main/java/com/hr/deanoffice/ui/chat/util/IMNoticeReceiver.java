/*
 * Routes broadcast notices by intent action to ChatHelper. Chat-type actions unpack an
 * IMMessageInfo from a "chat_model" bundle and have it processed and shown. Workflow actions open
 * the screen for that action, and reminder actions mark the stored record as read before showing a
 * reminder. A null intent or action, a missing bundle or message, or an unknown action ends
 * handling without effect.
 */
package com.hr.deanoffice.ui.chat.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.ChatDbManager;

/**
 * @类名 消息通知广播
 * @描述 接收到消息提醒后将消息进行归类再发送广播给接收页面
 *
 */

public class IMNoticeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        String action = intent.getAction();
        if (action == null)
            return;
        switch (action) {
            // These four chat actions fall through to one shared branch.
            case "mag_type_text_message_medical_examination"://体检预约通知
            case "mag_type_text_message_follow_up_consultation"://复诊咨询通知
            case "mag_type_text_message_inquiry"://问诊
            case "msg_type_text_message_family_doctor": {//医生端家庭医生
                // The bundle extra and the serializable inside it are both keyed "chat_model"; if
                // either is absent, nothing happens.
                Bundle bundle = intent.getBundleExtra("chat_model");
                if (bundle != null) {
                    IMMessageInfo iMMessageInfo    = (IMMessageInfo) bundle.getSerializable("chat_model");
                    if (iMMessageInfo==null)return;

                    // processMessage can return null, and then nothing is shown.
                    IMMessageInfo message = ChatHelper.getInstance().processMessage(iMMessageInfo);
                    if (message != null) {
                        // Shown on the main screen, which registers this receiver (on a phone the
                        // context handed here).
                        ChatHelper.getInstance().showMessage(APPApplication.mainActivity, message);
                    }
                }
                break;
            }
            case "msg_type_innerMail": {//站内信息
                Bundle bundle = intent.getBundleExtra("chat_model");
                if (bundle != null) {
                    IMMessageInfo iMMessageInfo = (IMMessageInfo) bundle.getSerializable("chat_model");
                    if (iMMessageInfo == null) return;
                    ChatHelper.getInstance().openInnerMail(iMMessageInfo);

                }
                break;
            }
            case "msg_type_int_zztz": {
                // The action string itself is passed, so the callee learns which notice arrived
                // from it.
                ChatHelper.getInstance().openZztz(intent.getAction());
                break;
            }
            case "msg_type_int_jzzb": {
                ChatHelper.getInstance().openJzzb(intent.getAction());
                break;
            }
            // Accept and reject both call openDzsq with their own action string, which is the only
            // thing that tells the two cases apart.
            case "msg_type_int_dzsq_ty" : {//申请同意
                ChatHelper.getInstance().openDzsq(intent.getAction());
                break;
            }
            case "msg_type_int_dzsq_jj" :{//申请拒绝
                ChatHelper.getInstance().openDzsq(intent.getAction());

                break;
            }
            case "msg_type_int_hz_dqr": {//患者未确认
                ChatHelper.getInstance().openHzDqr(intent.getAction());
                break;
            }
            case "msg_type_int_hz_yqr": {//患者已确认
                Bundle bundle = intent.getBundleExtra("chat_model");
                if (bundle != null) {
                    IMMessageInfo iMMessageInfo = (IMMessageInfo) bundle.getSerializable("chat_model");
                    if (iMMessageInfo == null) return;
                    // A null str1 is passed on as an empty string.
                    ChatHelper.getInstance().openHzYqr(intent.getAction(), StringUtils.nullToEmpty(iMMessageInfo.getStr1()));
                }
                break;
            }
            case "msg_type_int_dzqr": {//店长确认
                ChatHelper.getInstance().openDzqr(intent.getAction());
                break;
            }
            // Recognised, but no handling is done for it.
            case "doctor_msg_pwdExpire": {//医生端密码过期
                break;
            }

            case "doctor_common_msg_remind": {//医生端通用消息提醒
                Bundle bundle = intent.getBundleExtra("chat_model");
                if (bundle != null) {
                    IMMessageInfo iMMessageInfo = (IMMessageInfo) bundle.getSerializable("chat_model");
                    if (iMMessageInfo == null) return;
                    String msg_menu_name     = iMMessageInfo.getMsg_menu_name();
                    String main_title        = iMMessageInfo.getMain_title();    //消息主题
                    String str1              = iMMessageInfo.getStr1();          //消息内容(跳转链接)
                    // The stored record is looked up by str3 and str5, with nulls turned into
                    // empty strings. If it is found, it is marked read and saved, and the message
                    // list is refreshed before the reminder appears.
                    MessageRecord record = ChatDbManager.getInstance().findRecord(StringUtils.nullToEmpty(iMMessageInfo.getStr3()), StringUtils.nullToEmpty(iMMessageInfo.getStr5()));
                    if (record != null) {
                        record.setRead(true);
                        ChatDbManager.getInstance().update(record);
                        ChatHelper.getInstance().refreshMessages();
                    }
                    // The reminder is shown with mode 1 whether or not a record was found.
                    ChatHelper.getInstance().showRemind(msg_menu_name,main_title,str1,1);
                }
                break;
            }

            // Handled exactly like the general reminder: mark the record read if one exists, then
            // show the reminder with mode 1.
            case "doctor_wj_dc":{//医生端问卷调查
                Bundle bundle = intent.getBundleExtra("chat_model");
                if (bundle != null) {
                    IMMessageInfo iMMessageInfo = (IMMessageInfo) bundle.getSerializable("chat_model");
                    if (iMMessageInfo == null) return;
                    String msg_menu_name     = iMMessageInfo.getMsg_menu_name();
                    String main_title        = iMMessageInfo.getMain_title();    //消息主题
                    String str1              = iMMessageInfo.getStr1();          //消息内容(跳转链接)
                    MessageRecord record = ChatDbManager.getInstance().findRecord(StringUtils.nullToEmpty(iMMessageInfo.getStr3()), StringUtils.nullToEmpty(iMMessageInfo.getStr5()));
                    if (record != null) {
                        record.setRead(true);
                        ChatDbManager.getInstance().update(record);
                        ChatHelper.getInstance().refreshMessages();
                    }
                    ChatHelper.getInstance().showRemind(msg_menu_name,main_title,str1,1);
                }
                break;
            }
            // These four actions reach an empty block and break, so they are accepted but do
            // nothing.
            case "patient_to_doctor_international_bgjd":
            case "doctor_sf_toEmp":
            case "patient_to_doctor_international_yymz":
            case "patient_to_doctor_international_lyb": {//国际化医生端
            }
            break;
            case "doctor_customer_service": {//医生端客服
                Bundle bundle = intent.getBundleExtra("chat_model");
                if (bundle != null) {
                    IMMessageInfo iMMessageInfo = (IMMessageInfo) bundle.getSerializable("chat_model");
                    if (iMMessageInfo == null) return;
                    String msg_menu_name     =iMMessageInfo.getMsg_menu_name();
                    String main_title        =iMMessageInfo.getMain_title();    //消息主题
                    String str1              =iMMessageInfo.getStr1();    //消息内容(跳转链接)
                    MessageRecord record = ChatDbManager.getInstance().findRecord(StringUtils.nullToEmpty(iMMessageInfo.getStr3()), StringUtils.nullToEmpty(iMMessageInfo.getStr5()));
                    if(record!=null){
                        record.setRead(true);
                        ChatDbManager.getInstance().update(record);
                        ChatHelper.getInstance().refreshMessages();
                    }
                    // Unlike the other reminders, the record keyed by str3 is also removed after
                    // being marked read, and the reminder is shown with mode 2.
                    ChatDbManager.getInstance().removeRecord(StringUtils.nullToEmpty(iMMessageInfo.getStr3()));

                    ChatHelper.getInstance().showRemind(msg_menu_name,main_title,str1,2);
                }

                break;
            }

            default:
                break;
        }

    }


}
