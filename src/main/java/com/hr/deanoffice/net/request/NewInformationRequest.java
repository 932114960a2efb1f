/*
 * Fetches newly published notices for the current user from "newInformation" as NewNoiceBean rows,
 * sharing the bean with NewArticleRequest, without a loading dialog.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.NewNoiceBean;

import java.util.ArrayList;

/**
 * Newly published information (notices), newest first.
 */
public class NewInformationRequest extends TypedRequest<ArrayList<NewNoiceBean>> {

    public NewInformationRequest(Context context) {
        // The TypeToken subclass keeps the element type that erasure would drop, so Gson fills
        // NewNoiceBean objects.
        super(context, "newInformation", new TypeToken<ArrayList<NewNoiceBean>>() {
        }.getType());
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
        // The loading dialog is turned off for this fetch.
        setShowLoading(false);
    }
}
