package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.InspectAndExamineBean;

import java.util.List;

/** A patient's tests and exams: the item, where it was done, its state and time. */
public class InspectAndExamineAdapter extends WSListAdapter<InspectAndExamineBean> {

    public InspectAndExamineAdapter(Context context, List<InspectAndExamineBean> items) {
        super(context, items);
    }

    @Override
    protected void bind(Holder holder, InspectAndExamineBean bean, int position) {
        holder.set(bean.getTEST_ORDER_NAME(),
                bean.getEXAMPLACE(),
                bean.getSTATES() == 1 ? "已出结果" : "未出结果",
                bean.getCHECK_TIME());
    }
}
