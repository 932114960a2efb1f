package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * One affair's approval steps: JSON text {"list": [steps], "listCuiBan": [reminders]}.
 */
public class AffairsListRequest extends TypedRequest<String> {

    public AffairsListRequest(Context context, String userId, String id, String cid, String type) {
        super(context, "affairDetail", String.class);
        param("userId", userId);
        param("id", id);
        param("cid", cid);
        param("type", type);
    }
}
