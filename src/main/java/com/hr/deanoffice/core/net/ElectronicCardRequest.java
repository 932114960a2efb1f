package com.hr.deanoffice.core.net;

import android.content.Context;

import com.hr.deanoffice.net.request.RespondRequest;

import java.util.Map;

import rx.functions.Action2;

/**
 * The electronic work card of an account (endpoint "electronicCard", parameter account): the
 * employee, the health QR code text (towCode) and the nucleic-acid data, as ElectronicCardBean
 * reads them. The card service answers resCode "success" when it has the card.
 */
public class ElectronicCardRequest extends RespondRequest {

    public ElectronicCardRequest(Context context, Map<String, Object> params) {
        super(context, "electronicCard", params);
    }

    public void request(Action2<com.hr.deanoffice.bean.HRHttpRespond, String> callback) {
        execute(callback);
    }
}
