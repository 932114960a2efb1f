package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.XCPersonGoPostBean;

import java.util.List;

/**
 * The staff on post per campus on one date: one cell per campus, its count over its name. The list is held, not copied.
 */
public class XCPersonGoPostConditionAdapter extends XCAreaCountAdapter<XCPersonGoPostBean.AreaInfoBean> {

    public XCPersonGoPostConditionAdapter(Context context, List<XCPersonGoPostBean.AreaInfoBean> items) {
        super(context, items);
    }

    @Override
    protected String areaName(XCPersonGoPostBean.AreaInfoBean item) {
        return item.getAREA_NAME();
    }

    @Override
    protected String count(XCPersonGoPostBean.AreaInfoBean item) {
        return item.getTotal();
    }

    static class PersonGoPostViewHolder extends RecyclerView.ViewHolder {
        protected PersonGoPostViewHolder() {
            super(null);
        }
    }
}
