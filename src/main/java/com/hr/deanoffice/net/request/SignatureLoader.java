/*
 * Posts the signed-in account to the "userSign" endpoint; Gson reads the answer's data as one
 * ElectronicNameBean for the execute callback.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.bean.ElectronicNameBean;

/**
 * The user's signature record.
 */
public class SignatureLoader extends TypedRequest<ElectronicNameBean> {

    public SignatureLoader(Context context) {
        super(context, "userSign", ElectronicNameBean.class);
        param("userAccount", com.hr.deanoffice.utils.UserUtils.getAccount());
    }
}
