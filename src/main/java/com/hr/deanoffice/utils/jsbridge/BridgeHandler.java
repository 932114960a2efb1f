package com.hr.deanoffice.utils.jsbridge;

/** Handles a call the page makes by name: its data, and the callback that answers the page. */
public interface BridgeHandler {

    void handle(String data, BridgeCallback function);
}
