package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ChooseDeptBean;

import java.util.List;

/**
 * Departments to choose from by name, with those already chosen (JSON) marked.
 */
public class DeptSearchRequest2 extends TypedRequest<List<ChooseDeptBean>> {

    public DeptSearchRequest2(Context context, String searchName, String chosen) {
        super(context, "chooseDeptSearch", new TypeToken<List<ChooseDeptBean>>() {
        }.getType());
        param("searchName", searchName);
        param("chosen", chosen);
    }
}
