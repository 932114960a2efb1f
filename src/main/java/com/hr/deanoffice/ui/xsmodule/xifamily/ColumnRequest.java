/*
 * Fetches the questionnaire columns from the "familyQuestColumns" endpoint, which the
 * questionnaire chooser turns into tabs. The anonymous TypeToken subclass keeps the
 * List<XIQuestColumnBean> element type, which a plain class literal cannot carry under erasure.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.XIQuestColumnBean;
import com.hr.deanoffice.net.request.TypedRequest;
import java.util.List;
import java.util.Map;

/**
 * The questionnaire columns (menus) the family doctor can choose from.
 */
public class ColumnRequest extends TypedRequest<List<XIQuestColumnBean>> {

    public ColumnRequest(Context context, Map<String, ?> params) {
        super(context, "familyQuestColumns", new TypeToken<List<XIQuestColumnBean>>() {
        }.getType());
        params(params);
    }
}
