package com.hr.deanoffice.main.webrtc;

/** Whether an audio/video call is going on, so that only one runs at a time. */
public class CallManager {

    private static CallManager instance;

    private volatile boolean calling;

    public static synchronized CallManager getInstance() {
        if (instance == null) {
            instance = new CallManager();
        }
        return instance;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }
}
