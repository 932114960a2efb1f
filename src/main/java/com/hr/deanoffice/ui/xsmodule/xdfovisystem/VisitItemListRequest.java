package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XDFollowVisitItemRequestBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * An option list of the follow-up screens by itemType: 1 visit modes (by type), 2 questionnaires, 3 the account's templates, 4 periods, 5 living states, 6 treatment states (by types).
 */
public class VisitItemListRequest extends TypedRequest<List<XDFollowVisitItemRequestBean>> {

    public VisitItemListRequest(Context context, Map<String, ?> params, int type) {
        super(context, "followVisitItems", new TypeToken<List<XDFollowVisitItemRequestBean>>() {
        }.getType());
        params(params);
        param("itemType", type);
    }
}
