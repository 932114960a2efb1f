/*
 * Renames one bound mail account through "modifyEmail", the endpoint ModifyTimingRequest also
 * uses, sending only id and nickName.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * Renames a bound mail account (its nickname).
 */
public class ModifyNickNameRequest extends TypedRequest<String> {

    public ModifyNickNameRequest(Context context, String id, String nickName) {
        super(context, "modifyEmail", String.class);
        // id picks the bound account whose nickname changes.
        param("id", id);
        param("nickName", nickName);
    }
}
