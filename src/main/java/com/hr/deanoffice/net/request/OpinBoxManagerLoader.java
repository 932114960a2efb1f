/*
 * Asks "opinionManagers", with no parameters, for the people an opinion can go to, read as
 * OpinBoxManagerInfo rows.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.OpinBoxManagerInfo;

import java.util.List;

/**
 * The managers an opinion can be sent to.
 */
public class OpinBoxManagerLoader extends TypedRequest<List<OpinBoxManagerInfo>> {

    public OpinBoxManagerLoader(Context context) {
        // The anonymous TypeToken keeps the list's element type, so rows become OpinBoxManagerInfo
        // objects rather than maps.
        super(context, "opinionManagers", new TypeToken<List<OpinBoxManagerInfo>>() {
        }.getType());

    }
}
