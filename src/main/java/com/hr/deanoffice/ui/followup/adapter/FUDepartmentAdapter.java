package com.hr.deanoffice.ui.followup.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUDepartmentBean;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;

import java.util.List;
import java.util.Map;

/**
 * The departments to pick the follow-up patients from, each with a tick. The ticked map (by
 * department id) holds the departments left out while everything is selected, and the ones taken
 * otherwise; a department not in the map counts as not ticked in it.
 */
public class FUDepartmentAdapter extends TextRowAdapter<FUDepartmentBean> {

    private final Map<String, Boolean> ticked;
    private boolean selectAll;

    public FUDepartmentAdapter(Context context, List<FUDepartmentBean> items, Map<String, Boolean> ticked,
                               boolean selectAll) {
        super(context, items);
        this.ticked = ticked;
        this.selectAll = selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    @Override
    protected String[] texts(FUDepartmentBean d) {
        return new String[]{d.getName()};
    }

    @Override
    protected void bindTitle(TextView title, FUDepartmentBean d) {
        boolean inMap = Boolean.TRUE.equals(ticked.get(d.getId()));
        boolean chosen = selectAll != inMap;
        title.setCompoundDrawablesWithIntrinsicBounds(chosen ? R.drawable.ic_radio_yes : R.drawable.ic_radio_no, 0, 0, 0);
    }
}
