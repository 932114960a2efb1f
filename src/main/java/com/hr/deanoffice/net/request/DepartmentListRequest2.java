package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.WorkStationDepartmentsBean;

import java.util.List;

/**
 * The departments a doctor works in (endpoint "workstationDepts"), as text (name), value (code) and
 * type: empJobNo.
 */
public class DepartmentListRequest2 extends TypedRequest<List<WorkStationDepartmentsBean>> {

    public DepartmentListRequest2(Context context, String empJobNo) {
        super(context, "workstationDepts", new TypeToken<List<WorkStationDepartmentsBean>>() {
        }.getType());
        param("empJobNo", empJobNo);
    }
}
