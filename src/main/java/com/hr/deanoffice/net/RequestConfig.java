package com.hr.deanoffice.net;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes one call to the server: its numeric type code (the request is posted to
 * {@code {baseUrl}api/{code}}), the parameters fixed when the description is made, and the screen
 * that waits for the answer. With a screen set and loading left on, the request shows a loading
 * dialog on that screen while it runs.
 */
public class RequestConfig {

    private final int code;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Context context;
    private boolean showLoading = true;

    public RequestConfig(int code) {
        this.code = code;
    }

    /** The screen the request belongs to; its loading dialog is shown there. */
    public RequestConfig withContext(Context context) {
        this.context = context;
        return this;
    }

    /** Turns the request's own loading dialog on or off (on by default). */
    public RequestConfig setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /** Adds every entry of the map as a parameter; a null value is sent as "". */
    public RequestConfig build(Map<String, ?> values) {
        for (Map.Entry<String, ?> e : values.entrySet()) {
            params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        return this;
    }

    /**
     * The user's work menu in its new order (type 30004): the menu rows as JSON, the user's id and
     * the menu type.
     */
    public RequestConfig n2(String userMenus, String userId, String menuType) {
        params.put("userMenus", userMenus);
        params.put("userId", userId);
        params.put("menuType", menuType);
        return this;
    }

    /** Deleting opinions (type 20009): the comma-joined codes and the user's id. */
    public RequestConfig withDelete(String adviceCodes, String userId) {
        params.put("advice_code", adviceCodes);
        params.put("user_id", userId);
        return this;
    }

    public int getCode() {
        return code;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Context getContext() {
        return context;
    }

    public boolean isShowLoading() {
        return showLoading;
    }
}
