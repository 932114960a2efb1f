package com.hr.deanoffice.http;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.library.common.net.callback.ResponseCallback;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ServerCall;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The app's HTTP client. The shared client ({@link #getClient()}) checks certificates as the
 * platform does. {@link #configure} prepares a caller's own OkHttp builder for the hospital's
 * server (web pages the WebView refused, uploads) with the same checks: the platform's trusted
 * certificates and host name verification. An instance posts a request description with the user's token and account and hands the whole
 * answer body to a {@link ResponseCallback}.
 */
public class HttpClientUtil {

    private static OkHttpClient client;

    private final ResponseCallback callback;
    private final String token;
    private final String account;

    /**
     * @param context the calling screen
     * @param token   sent as user_token
     * @param account sent as user_only_account
     */
    public HttpClientUtil(ResponseCallback callback, Context context, String token, String account) {
        this.callback = callback;
        this.token = token;
        this.account = account;
    }

    /** Posts the description's parameters, with the token and account, to {baseUrl}api/{code}. */
    public void post(final RequestConfig config) {
        Map<String, String> params = new LinkedHashMap<>(config.getParams());
        params.put("user_token", token);
        params.put("user_only_account", account);
        ServerCall.postRaw("api/" + config.getCode(), params, new ServerCall.RawListener() {
            @Override
            public void onBody(String body) {
                callback.onSuccess(body, String.valueOf(config.getCode()));
            }

            @Override
            public void onError(RequestError error) {
                callback.onError(error);
            }
        });
    }

    /** The shared client the request classes use. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Lets the builder's client talk HTTPS to the hospital's server, with the platform's checks. */
    public static void configure(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);
    }
}
