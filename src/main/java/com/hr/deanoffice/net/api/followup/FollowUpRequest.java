/*
 * Builds the detail request for one follow-up consultation, with the caller's map as its
 * parameters.
 */
package com.hr.deanoffice.net.api.followup;

import android.content.Context;

import com.hr.deanoffice.bean.FollowUpModel;
import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/** A follow-up consultation (endpoint "followUpDetail": "id" the order, "patientAccount"). */
public class FollowUpRequest extends TypedRequest<FollowUpModel> {

    public FollowUpRequest(Context context, Map<String, ?> params) {
        // The answer's data is typed as a FollowUpModel.
        super(context, "followUpDetail", FollowUpModel.class);
        params(params);
    }
}
