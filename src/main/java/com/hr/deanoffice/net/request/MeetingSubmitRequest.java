package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.common.util.http.error.RequestError;

import rx.functions.Action2;

/**
 * Submits a meeting application (new, or changed when the meeting JSON carries an id) in the
 * name of the current user. The
 * callback gets "0" and the server's message when it is saved, "1" and the reason when the server
 * refuses it (e.g. the room is taken), and null and the error's message when it could not be sent.
 */
public class MeetingSubmitRequest extends TypedRequest<String> {

    private Action2<String, String> callback;

    public MeetingSubmitRequest(Context context, String meetingJson) {
        super(context, "meetingSubmit", String.class);
        param("meeting", meetingJson);
        param("userCode", com.hr.deanoffice.utils.UserUtils.getUserCode());
    }

    @Override
    public void execute(Action2<String, String> callback) {
        this.callback = callback;
        super.execute(callback);
    }

    @Override
    public void onSuccess(String data, String msg) {
        callback.call("0", msg);
    }

    @Override
    public void onError(RequestError error) {
        callback.call(error.getCode() == RequestError.SERVER ? "1" : null, error.getMessage());
    }
}
