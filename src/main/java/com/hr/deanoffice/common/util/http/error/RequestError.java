package com.hr.deanoffice.common.util.http.error;

/**
 * Why a request failed. The code tells the kind: {@link #NETWORK} (no answer from the server),
 * {@link #SERVER} (the server answered with a resCode other than "0"), {@link #PARSE} (the answer
 * was not the expected JSON), {@link #HTTP} (an HTTP status other than 2xx), {@link #RUNTIME} (the
 * request could not be made, e.g. a malformed address) and {@link #UNKNOWN_HOST} (the server's
 * name could not be resolved). The message is the server's resMsg or the failure's text.
 */
public class RequestError {

    public static final int NETWORK = 1;
    public static final int SERVER = 2;
    public static final int PARSE = 3;
    public static final int HTTP = 4;
    public static final int RUNTIME = 5;
    public static final int UNKNOWN_HOST = 6;

    private final int code;
    private final String message;
    private final String resCode;

    public RequestError(int code, String message) {
        this(code, message, null);
    }

    /**
     * @param resCode the server's resCode for a {@link #SERVER} error, null otherwise
     */
    public RequestError(int code, String message, String resCode) {
        this.code = code;
        this.message = message;
        this.resCode = resCode;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The server's resCode for a {@link #SERVER} error, else the code as text. */
    public String getResCode() {
        return resCode != null ? resCode : String.valueOf(code);
    }

    @Override
    public String toString() {
        return "RequestError{code=" + code + ", message='" + message + "'}";
    }
}
