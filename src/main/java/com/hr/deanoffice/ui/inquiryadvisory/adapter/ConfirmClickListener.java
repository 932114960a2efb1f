/*
 * Handles clicks on an item's first button. It holds the adapter and one row's order and patient
 * data. On click it shows a confirm dialog whose confirm action hands that data to confirmAndSend
 * through ConfirmAction.
 */
package com.hr.deanoffice.ui.inquiryadvisory.adapter;

import android.view.View;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;

class ConfirmClickListener implements View.OnClickListener {
    final InquiryAdvisoryAdapter adapter;
    final String ordersCode;
    final String account;
    final String patientId;
    final String patientName;
    final String accountPhoto ;
    final int patientAge;
    final String sexName;
    final String examName ;
    /**
     * The values are captured at bind time, so each bind creates a new listener carrying that
     * row's data.
     */
    ConfirmClickListener(InquiryAdvisoryAdapter owner,String code,String ac,String pi,String pn,String ap,int ag,String se,String ex) {
        adapter = owner;
        ordersCode = code;
        account = ac;
        patientId = pi;
        patientName = pn;
        accountPhoto = ap;
        patientAge = ag;
        sexName = se;
        examName = ex;
    }

    @Override
    public void onClick(View view) {
        new ConfirmDialog(adapter.activity,1).setTitle(adapter.activity.getString(R.string.inquiry_receive_confirm_title)).setMessage(adapter.activity.getString(R.string.inquiry_receive_confirm_message)).onConfirm(new ConfirmAction(this));
    }
}
