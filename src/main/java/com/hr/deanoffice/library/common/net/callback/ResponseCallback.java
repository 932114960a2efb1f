package com.hr.deanoffice.library.common.net.callback;

import com.hr.deanoffice.common.util.http.error.RequestError;

/**
 * Receives the answer of an {@link com.hr.deanoffice.http.HttpClientUtil} post on the main thread.
 */
public interface ResponseCallback {

    /**
     * @param result the whole answer body, the {"resCode","resMsg","data"} envelope included
     * @param method the type code that was posted
     */
    void onSuccess(String result, String method);

    /** No answer from the server, or an HTTP status other than 2xx. */
    void onError(RequestError error);
}
