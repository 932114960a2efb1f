/*
 * Posts the signed-in account to the "signatureList" endpoint; Gson reads the answer's data as a
 * list of ElectronicSignatureBean for the execute callback.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.ElectronicSignatureBean;

import java.util.List;

/**
 * The user's electronic seals and signatures.
 */
public class SignatureListRequest extends TypedRequest<List<ElectronicSignatureBean>> {

    public SignatureListRequest(Context context) {
        super(context, "signatureList", new TypeToken<List<ElectronicSignatureBean>>() {
        }.getType());
        // The account is read once, when the request is built; a null one is sent as "".
        param("userAccount", com.hr.deanoffice.utils.UserUtils.getAccount());
    }
}
