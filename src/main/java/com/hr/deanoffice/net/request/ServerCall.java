package com.hr.deanoffice.net.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.http.HttpClientUtil;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One POST of form parameters to a path under the server's base URL, shared by the request
 * classes. The call runs on OkHttp's background threads; the listener is called on the main
 * thread. The answer is the envelope {"resCode","resMsg","data"}: resCode "0" hands the data (as
 * JSON text, a string value as it is) and resMsg to onSuccess; any other resCode, a failed
 * connection, a non-2xx status or a body that is not the envelope goes to onError.
 */
public final class ServerCall {

    /** Receives the outcome of a call, on the main thread. */
    public interface Listener {
        void onSuccess(String data, String msg);

        void onError(RequestError error);
    }

    /** Receives the whole answer body of a call, on the main thread. */
    public interface RawListener {
        void onBody(String body);

        void onError(RequestError error);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ServerCall() {
    }

    /**
     * Posts params to {baseUrl}{path} and reads the envelope. With showLoading and an Activity as
     * context, a loading dialog is shown on it until the answer arrives.
     */
    public static void post(String path, Map<String, String> params, Context context, boolean showLoading,
                            final Listener listener) {
        final ProgressDialog[] dialog = showLoading ? showDialog(context) : null;
        postRaw(path, params, new RawListener() {
            @Override
            public void onBody(String body) {
                dismiss(dialog);
                JsonObject envelope;
                try {
                    envelope = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    listener.onError(new RequestError(RequestError.PARSE, "bad answer: " + e.getMessage()));
                    return;
                }
                String resCode = text(envelope.get("resCode"));
                String resMsg = text(envelope.get("resMsg"));
                if ("0".equals(resCode)) {
                    listener.onSuccess(text(envelope.get("data")), resMsg);
                } else {
                    listener.onError(new RequestError(RequestError.SERVER, resMsg, resCode));
                }
            }

            @Override
            public void onError(RequestError error) {
                dismiss(dialog);
                listener.onError(error);
            }
        });
    }

    /** Posts params to {baseUrl}{path} and hands over the answer body as it is. */
    public static void postRaw(String path, Map<String, String> params, final RawListener listener) {
        Request request;
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            request = new Request.Builder()
                    .url(ServerConfig.getInstance().getBaseUrl() + path)
                    .post(form.build())
                    .build();
        } catch (RuntimeException e) {
            final RequestError error = new RequestError(RequestError.RUNTIME, e.getMessage());
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error);
                }
            });
            return;
        }
        HttpClientUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                int code = e instanceof UnknownHostException ? RequestError.UNKNOWN_HOST : RequestError.NETWORK;
                final RequestError error = new RequestError(code, e.getMessage());
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                final int status = response.code();
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status / 100 == 2) {
                            listener.onBody(body);
                        } else {
                            listener.onError(new RequestError(RequestError.HTTP, "HTTP " + status + " " + body));
                        }
                    }
                });
            }
        });
    }

    /** A string value as it is, any other value as JSON text, a missing or null value as null. */
    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return element.toString();
    }

    /** Shows a loading dialog on an Activity that is not finishing; holds it for dismiss. */
    private static ProgressDialog[] showDialog(final Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        final ProgressDialog[] holder = new ProgressDialog[1];
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("加载中...");
                dialog.setCancelable(false);
                dialog.show();
                holder[0] = dialog;
            }
        });
        return holder;
    }

    /** Runs on the main thread, after the show posted by showDialog. */
    private static void dismiss(ProgressDialog[] holder) {
        if (holder != null && holder[0] != null && holder[0].isShowing()) {
            holder[0].dismiss();
        }
    }
}
