/*
 * Fetches the current user's pending business from "pendingBusiness" as PendingBusinessBean rows,
 * keyed by the logged-in user's id, without a loading dialog.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.PendingBusinessBean;

import java.util.ArrayList;

/**
 * The user's pending business (待办), newest first.
 */
public class PendingBusinessRequest extends TypedRequest<ArrayList<PendingBusinessBean>> {

    public PendingBusinessRequest(Context context) {
        super(context, "pendingBusiness", new TypeToken<ArrayList<PendingBusinessBean>>() {
        }.getType());
        // The user id comes from UserUtils, not from the caller, so the list is always the
        // logged-in user's.
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
        // The loading dialog is turned off for this fetch.
        setShowLoading(false);
    }
}
