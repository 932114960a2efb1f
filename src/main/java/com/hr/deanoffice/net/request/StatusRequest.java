package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;

import java.lang.reflect.Type;

import rx.functions.Action1;

/**
 * Base of the ward/resident request classes that take a status callback besides the result
 * callback: the result goes to the callback given to execute; a failure (refused, no connection,
 * unreadable answer) shows its message and calls the status callback with {@link #FAILED}, so
 * the screen can stop its refresh indicators and show its empty state.
 */
public abstract class StatusRequest<T> extends TypedRequest<T> {

    /** The status a failure reports. */
    public static final int FAILED = 1;

    private final Action1<Object> status;

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected StatusRequest(Context context, String name, Type resultType, Action1 status) {
        super(context, name, resultType);
        this.status = status;
    }

    @Override
    protected void onFailure(RequestError error) {
        super.onFailure(error);
        if (status != null) {
            status.call(FAILED);
        }
    }
}
