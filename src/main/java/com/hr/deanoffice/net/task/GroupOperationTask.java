package com.hr.deanoffice.net.task;

import android.content.Context;

import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** Takes members out of a work group (endpoint "groupRemoveMembers": "roomId", "username" the comma-separated user ids; with "isGroupCreateUser" "yes" the creator leaving dissolves the group). The answer's data is "0" when done. */
public class GroupOperationTask extends TypedRequest<String> {

    public GroupOperationTask(Context context, Map<String, Object> params) {
        super(context, "groupRemoveMembers", String.class);
        params(params);
    }
}
