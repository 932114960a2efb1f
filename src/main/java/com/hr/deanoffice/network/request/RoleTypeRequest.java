package com.hr.deanoffice.network.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;

/**
 * The doctor's role type at the workstation (endpoint "roleType"): "1" for a doctor who reviews
 * orders. Parameter empJobNo.
 */
public class RoleTypeRequest extends TypedRequest<String> {

    public RoleTypeRequest(Context context, String empJobNo) {
        super(context, "roleType", new TypeToken<String>() {
        }.getType());
        param("empJobNo", empJobNo);
    }
}
