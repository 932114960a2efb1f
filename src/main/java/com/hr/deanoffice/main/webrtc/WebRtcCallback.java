package com.hr.deanoffice.main.webrtc;

/** The outcome of starting a call; called on the main thread. */
public interface WebRtcCallback {

    /** The signalling server can be reached: the call screen may open. */
    void onSuccess();

    /** The signalling server can't be reached. */
    void onFailed();
}
