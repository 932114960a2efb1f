/*
 * Asks endpoint approvalMenus for the user's menus, decoded as an ApprovedBean list.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ApprovedBean;

import java.util.ArrayList;

/**
 * The article menus (types) the user approves for.
 */
public class ApprovalMenuRequest extends TypedRequest<ArrayList<ApprovedBean>> {

    public ApprovalMenuRequest(Context context) {
        // The anonymous TypeToken subclass keeps the generic list type at runtime for Gson.
        super(context, "approvalMenus", new TypeToken<ArrayList<ApprovedBean>>() {
        }.getType());
        // Read at construction time.
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
    }
}
