package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XHDoctorTeamBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The doctor team of one drug trial (itemCode, masterId the recruitment's id).
 */
public class DoctorTeamRequest extends TypedRequest<List<XHDoctorTeamBean>> {

    public DoctorTeamRequest(Context context, Map<String, ?> params) {
        super(context, "drugRecruitDoctorTeam", new TypeToken<List<XHDoctorTeamBean>>() {
        }.getType());
        params(params);
    }
}
