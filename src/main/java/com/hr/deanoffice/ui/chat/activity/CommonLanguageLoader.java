/*
 * Loads the phrase list as a typed request, with the caller's parameter map passed through and the
 * reply parsed into a list of XCommonlanguageBean.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XCommonlanguageBean;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** The doctor's common phrases (endpoint "commonLanguages": "commonType", "account"). */
public class CommonLanguageLoader extends TypedRequest<java.util.ArrayList<XCommonlanguageBean>> {

    public CommonLanguageLoader(Context context, Map<String, ?> params) {
        // The anonymous TypeToken subclass keeps the list's element type at runtime, which a plain
        // class literal would lose through erasure.
        super(context, "commonLanguages", new TypeToken<java.util.ArrayList<XCommonlanguageBean>>() {
        }.getType());
        params(params);
    }
}
