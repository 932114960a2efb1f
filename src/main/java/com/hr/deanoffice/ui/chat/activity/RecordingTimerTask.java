/*
 * Timer task that runs on the Timer's thread and reposts the recording-start work to the
 * activity's UI thread.
 */
package com.hr.deanoffice.ui.chat.activity;

import com.hr.deanoffice.ui.chat.util.ChatHelper;

import java.util.TimerTask;

class RecordingTimerTask extends TimerTask {
    final HIMChatActivity activity;
    final ChatHelper chatHelper;

    RecordingTimerTask(HIMChatActivity activity, ChatHelper chatHelper) {
        this.activity = activity;
        this.chatHelper = chatHelper;
    }

    @Override
    public void run() {
        // RecordingStartRunnable changes views, which must happen on the main thread.
        activity.runOnUiThread(new RecordingStartRunnable(this));
    }
}
