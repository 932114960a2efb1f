package com.hr.deanoffice.ui.operationmanager.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.OperationMangerBean;

import java.util.List;

/** The rows of the surgery-record list; shown like the applications. */
public class OperationRecordAdapter extends ApplyOperationAdapter {

    public OperationRecordAdapter(Context context, List<OperationMangerBean> items) {
        super(context, items);
    }
}
