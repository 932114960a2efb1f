package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

/**
 * The wards (inpatient departments) of the logged-in doctor for the resident workstation
 * (endpoint "residentDepts", parameter empJobNo), each as text (name) and value (code).
 */
public class DepartmentListRequest extends TypedRequest<ArrayList<ResidentWorkstationBean>> {

    public DepartmentListRequest(Context context) {
        super(context, "residentDepts", new TypeToken<ArrayList<ResidentWorkstationBean>>() {
        }.getType());
        param("empJobNo", UserUtils.getEmpJobNo());
    }
}
