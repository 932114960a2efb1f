package com.hr.deanoffice.net.request.medical;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.List;
import java.util.Map;

/**
 * One page of the examination items that can be added to an order (endpoint "examItemList"):
 * hospitalId, queryName (part of the item name; may be empty), sex, ordersListNo, type (the
 * package kind), page and rows. A page with nothing in it is answered with resCode "1".
 */
public class ExamItemListRequest extends TypedRequest<List<MedicalExaminationDetailsModel>> {

    public ExamItemListRequest(Context context, Map<String, ?> params) {
        super(context, "examItemList", new TypeToken<List<MedicalExaminationDetailsModel>>() {
        }.getType());
        params(params);
    }
}
