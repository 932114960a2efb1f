/*
 * Runs on the UI thread when the recording timer fires. It swaps the icon for countdown text,
 * stops any animation, sets recordingCancelled and starts KeyboardHelper's countdown.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.view.View;

import com.hr.deanoffice.ui.chat.util.KeyboardHelper;

class RecordingStartRunnable implements Runnable {
    final RecordingTimerTask timerTask;

    RecordingStartRunnable(RecordingTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.activity.ivRecording.setVisibility(View.GONE);
        timerTask.activity.tvRecording.setVisibility(View.VISIBLE);
        // The null check skips stopping when no animation is running.
        if (timerTask.activity.recordingAnimation != null) {
            timerTask.activity.recordingAnimation.stop();
            timerTask.activity.recordingAnimation = null;
        }
        // Set before the countdown starts; only a successful callback sets it back to false.
        timerTask.activity.recordingCancelled = true;
        KeyboardHelper.getInstance().startCountdown(timerTask.activity.context, timerTask.activity.tvRecording, new RecordingStartCallback(this));
    }
}
