/*
 * Shows a stay's examinations read-only, three lines per row: the examination name, its part
 * joined with the department, and the labelled examination date.
 */
package com.hr.deanoffice.ui.followup.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.FUCheckMsgBean;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/** The examinations of a stay: name, part and department, date. */
public class CheckMsgAdapter extends TextRowAdapter<FUCheckMsgBean> {

    public CheckMsgAdapter(Context context, List<FUCheckMsgBean> items) {
        super(context, items);
    }

    @Override
    protected String[] texts(FUCheckMsgBean c) {
        return new String[]{c.getCHECK_NAME(), StringUtils.join(c.getCHECH_PART(), c.getDEPT_NAME()),
                labelled("检查时间", c.getCHECK_DATE())};
    }
}
