package com.hr.deanoffice.utils.jsbridge;

/** Receives the answer to a call across the bridge (from the page, or for the page). */
public interface BridgeCallback {

    void onCallBack(String data);
}
