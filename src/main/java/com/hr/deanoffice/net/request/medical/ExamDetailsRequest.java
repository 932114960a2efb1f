package com.hr.deanoffice.net.request.medical;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * The details of an examination order by type code (70137: the order's package and items):
 * ordersListNo; the data holds the status, the package, the item totals, voList (the package's
 * items) and recommendList (the items added on top).
 */
public class ExamDetailsRequest extends TypedRequest<MedicalExaminationDetailsModel> {

    public ExamDetailsRequest(Context context, Map<String, ?> params, int tradeCode) {
        super(context, String.valueOf(tradeCode), new TypeToken<MedicalExaminationDetailsModel>() {
        }.getType());
        params(params);
    }
}
