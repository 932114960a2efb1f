/*
 * Fetches the result lines of one test from "inspectDetail"; the base class turns the answer's
 * data into InspectDetailBean items.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.InspectDetailBean;

import java.util.List;

/**
 * The result lines of one test (endpoint "inspectDetail", parameter inspectionId).
 */
public class InspectDetailRequest extends TypedRequest<List<InspectDetailBean>> {

    public InspectDetailRequest(Context context, String inspectionId) {
        // The anonymous TypeToken subclass captures List<InspectDetailBean> at run time so the
        // answer can be read as that list.
        super(context, "inspectDetail", new TypeToken<List<InspectDetailBean>>() {
        }.getType());
        param("inspectionId", inspectionId);
    }
}
