/*
 * Handles the recording countdown's result: on success it blocks voice, sends the recording
 * through the timer task's ChatHelper, resets the recording view and clears recordingCancelled.
 */
package com.hr.deanoffice.ui.chat.activity;

import com.hr.deanoffice.ui.chat.util.ResultCallback;

class RecordingStartCallback implements ResultCallback<Boolean> {
    final RecordingStartRunnable runnable;

    RecordingStartCallback(RecordingStartRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onResult(Boolean success) {
        // Unboxes the Boolean, so a null result throws NullPointerException. A false result leaves
        // recordingCancelled true.
        if (success) {
            runnable.timerTask.activity.voiceBlocked = true;
            runnable.timerTask.activity.sendVoiceRecording(runnable.timerTask.chatHelper);
            runnable.timerTask.activity.resetRecordingView();
            runnable.timerTask.activity.recordingCancelled = false;
        }
    }
}
