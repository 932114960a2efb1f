package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.SetEmpInfo;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

/** The current user's employee record (a list holding it), as the salary screens read it. */
public class EmployeeInfoRequest extends TypedRequest<ArrayList<SetEmpInfo>> {

    public EmployeeInfoRequest(Context context) {
        super(context, "employeeInfo", new TypeToken<ArrayList<SetEmpInfo>>() {
        }.getType());
        param("account", UserUtils.getAccount());
    }
}
