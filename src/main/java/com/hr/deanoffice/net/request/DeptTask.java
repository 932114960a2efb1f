package com.hr.deanoffice.net.request;

import android.content.Context;

/**
 * The departments and categories of the processes a user can start: JSON text {"dept":
 * [{"id","name"}], "category": [...]}.
 */
public class DeptTask extends TypedRequest<String> {

    public DeptTask(Context context, String token) {
        super(context, "newAffairDepts", String.class);
        param("token", token);
    }
}
