package com.hr.deanoffice.utils.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page and app call each other by name ("WebViewJavascriptBridge"):
 * <ul>
 * <li>the page calls {@code WebViewJavascriptBridge.callHandler(name, data, callback)}; the app's
 * handler registered under that name (else the default handler) gets the data, and what it hands
 * its callback goes back to the page's callback;</li>
 * <li>the app calls {@link #callHandler}; the page's function registered with
 * {@code WebViewJavascriptBridge.registerHandler(name, fn(data, responseCallback))} gets the data,
 * and what it answers comes to the app's callback.</li>
 * </ul>
 * Messages travel as JSON {handlerName, data, callbackId | responseId, responseData} through a
 * JavaScript interface; the page's side is installed by {@link BridgeWebViewClient} once a page has
 * loaded, and calls made before then wait for it.
 */
public class BridgeWebView extends WebView {

    static final String INTERFACE = "HrJsBridge";

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(m){window." + INTERFACE + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='js_cb_'+(++uid);callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var c=callbacks[m.responseId];if(c){c(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var h=handlers[m.handlerName];var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "if(h){h(m.data,r);}else{r(null);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, BridgeCallback> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultJsHandler();
    private java.util.List<String> waiting = new java.util.ArrayList<>();
    private long uid;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** The app's handler for the page's calls under this name. */
    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    /** The handler for the page's calls under a name no handler is registered for. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls the page's function registered under name with data; its answer goes to callback. */
    public void callHandler(String name, String data, BridgeCallback callback) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", name);
        message.addProperty("data", data);
        if (callback != null) {
            String id = "java_cb_" + (++uid);
            callbacks.put(id, callback);
            message.addProperty("callbackId", id);
        }
        dispatch(message.toString());
    }

    /** Installs the page's side (after a page has loaded) and sends the calls that waited for it. */
    void installBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        java.util.List<String> pending = waiting;
        waiting = null;
        if (pending != null) {
            for (String message : pending) {
                dispatch(message);
            }
        }
    }

    private void dispatch(String json) {
        if (waiting != null) {
            waiting.add(json);
            return;
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + json + ");", null);
    }

    /** A message from the page: a call of an app handler, or the answer to an app call. */
    void receive(String json) {
        JsonObject message = JsonParser.parseString(json).getAsJsonObject();
        if (message.has("responseId")) {
            BridgeCallback callback = callbacks.remove(message.get("responseId").getAsString());
            if (callback != null) {
                callback.onCallBack(text(message, "responseData"));
            }
            return;
        }
        final String callbackId = text(message, "callbackId");
        BridgeCallback answer = new BridgeCallback() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JsonObject response = new JsonObject();
                response.addProperty("responseId", callbackId);
                response.addProperty("responseData", data);
                dispatch(response.toString());
            }
        };
        String name = text(message, "handlerName");
        BridgeHandler handler = name == null ? null : handlers.get(name);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handle(text(message, "data"), answer);
        }
    }

    private static String text(JsonObject message, String key) {
        if (!message.has(key) || message.get(key).isJsonNull()) {
            return null;
        }
        return message.get(key).isJsonPrimitive() ? message.get(key).getAsString() : message.get(key).toString();
    }

    /** The object the page's side posts its messages to (on a background thread). */
    private final class PageSide {
        @JavascriptInterface
        public void send(final String json) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    receive(json);
                }
            });
        }
    }
}
