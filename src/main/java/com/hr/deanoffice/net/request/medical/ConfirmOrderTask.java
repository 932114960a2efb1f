package com.hr.deanoffice.net.request.medical;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Confirms (type "0") an examination order for the doctor (endpoint "examConfirmOrder"):
 * ordersListNo, hospitalId, execDoctCode, execDoctName and type; the data is true when done.
 */
public class ConfirmOrderTask extends TypedRequest<Boolean> {

    public ConfirmOrderTask(Context context, Map<String, ?> params) {
        super(context, "examConfirmOrder", new TypeToken<Boolean>() {
        }.getType());
        params(params);
    }
}
