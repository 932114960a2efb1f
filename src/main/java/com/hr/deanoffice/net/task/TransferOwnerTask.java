package com.hr.deanoffice.net.task;

import android.content.Context;

import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** Hands a work group to another member (endpoint "groupTransfer": "roomId", "fromMember", "toMember"). The answer's data is "0" when done. */
public class TransferOwnerTask extends TypedRequest<String> {

    public TransferOwnerTask(Context context, Map<String, Object> params) {
        super(context, "groupTransfer", String.class);
        params(params);
    }
}
