package com.hr.deanoffice.api.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.OpinionInfo;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;

/**
 * A page of opinions by type code: 20005 drafts, 20006 sent (by "emp_code"), 20007 the inbox of
 * a manager (by "emp_mange_code"); "page" and "rows" choose the page.
 */
public class ListRequest extends TypedRequest<List<OpinionInfo>> {

    public ListRequest(Context context, int typeCode) {
        super(context, String.valueOf(typeCode), new TypeToken<List<OpinionInfo>>() {
        }.getType());
    }

    /** Adds a parameter. */
    public ListRequest put(String key, Object value) {
        param(key, value);
        return this;
    }
}
