/*
 * Fetches the articles waiting for the current user's approval from "newArticles" as NewNoiceBean
 * rows, with the loading dialog turned off.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.NewNoiceBean;

import java.util.ArrayList;

/**
 * Articles waiting for approval, newest first.
 */
public class NewArticleRequest extends TypedRequest<ArrayList<NewNoiceBean>> {

    public NewArticleRequest(Context context) {
        // The TypeToken subclass keeps the element type, so each row becomes a NewNoiceBean.
        super(context, "newArticles", new TypeToken<ArrayList<NewNoiceBean>>() {
        }.getType());
        param("userId", com.hr.deanoffice.utils.UserUtils.getUserId());
        // No loading dialog is requested, so this fetch runs quietly.
        setShowLoading(false);
    }
}
