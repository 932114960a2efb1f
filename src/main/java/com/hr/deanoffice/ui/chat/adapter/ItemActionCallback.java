/*
 * Carries out a tapped chat item's action once PermissionHelper delivers its result, reading the
 * message, side and holder from the ChatItemClickListener that created it. A null or false result
 * does nothing. Voice messages switch audio to normal mode on the speakerphone and play through
 * ChatHelper on that side's record icon. Pictures open HIMPreviewActivity with the message's
 * relation uuid, relation account and chat type, and files open through ChatHelper.openFile.
 */
package com.hr.deanoffice.ui.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.hr.deanoffice.ui.chat.activity.HIMPreviewActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.StringUtils;

class ItemActionCallback implements ResultCallback<Boolean> {
    final ChatItemClickListener listener;

    ItemActionCallback(ChatItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Boolean aBoolean) {
        if (aBoolean == null || !aBoolean.booleanValue()) return;
        int type = listener.info.getMsgtext_content_type();
        // Only types 2, 3 and 4 have an action; text and any other value fall out of the switch.
        switch (type) {
            case 2://声音消息
                AudioManager audioManager = (AudioManager) listener.adapter.activity.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // Normal mode and the speakerphone are set before playback, so the recording
                    // plays through the loudspeaker.
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(true);
                }
                if (listener.fromSelf)
                    ChatHelper.getInstance().playRecord(listener.adapter.activity, listener.holder.ivFromRecord, StringUtils.nullToEmpty(listener.info.getMsgtext_file_path()), listener.info.getId(), listener.fromSelf);
                else
                    ChatHelper.getInstance().playRecord(listener.adapter.activity, listener.holder.ivToRecord, StringUtils.nullToEmpty(listener.info.getMsgtext_file_path()), listener.info.getId(), listener.fromSelf);
                break;
            case 3://图片消息
                Intent intent = new Intent(listener.adapter.activity, HIMPreviewActivity.class);
                intent.putExtra("preview_uuid", listener.info.getMsgtext_relation_uuid());
                intent.putExtra("preview_relation_account", listener.info.getMsgtext_relation_account());
                intent.putExtra("preview_chat_type", listener.info.getMsgtext_chat_type());
                listener.adapter.activity.startActivity(intent);
                break;
            case 4://文件消息
                ChatHelper.openFile(listener.adapter.activity, StringUtils.nullToEmpty(listener.info.getMsgtext_file_path()));
                break;
        }
    }
}
