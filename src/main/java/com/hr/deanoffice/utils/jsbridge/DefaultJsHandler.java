package com.hr.deanoffice.utils.jsbridge;

/**
 * Handles the page's calls that name no registered handler: answers that no handler took it.
 */
public class DefaultJsHandler implements BridgeHandler {

    @Override
    public void handle(String data, BridgeCallback function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
