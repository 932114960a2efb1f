package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.InspectDetailBean;

import java.util.List;

/** The result lines of one test: item, result with unit and the normal range. */
public class InspectDetailAdapter extends WSListAdapter<InspectDetailBean> {

    public InspectDetailAdapter(Context context, List<InspectDetailBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, InspectDetailBean bean, int position) {
        holder.set(bean.getNAME(),
                join(bean.getRESULT(), bean.getUNIT()),
                field("参考范围", bean.getSCOPE()),
                "");
    }
}
