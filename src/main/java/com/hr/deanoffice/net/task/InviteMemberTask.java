package com.hr.deanoffice.net.task;

import android.content.Context;

import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** Adds members to a work group (endpoint "groupInvite": "roomId", "username" the comma-separated user ids, "invate_user" who invites, "roomPic"). The answer's data is "0" when done. */
public class InviteMemberTask extends TypedRequest<String> {

    public InviteMemberTask(Context context, Map<String, Object> params) {
        super(context, "groupInvite", String.class);
        params(params);
    }
}
