/*
 * When run, calls the adapter's confirmAndSend with the row data held by the listener, empty issue
 * code and register id, and 1 as the last argument, which becomes the chat view type.
 */
package com.hr.deanoffice.ui.inquiryadvisory.adapter;

import rx.functions.Action0;

class ConfirmAction implements Action0 {
    final ConfirmClickListener clickListener;
    ConfirmAction(ConfirmClickListener listener) {
        this.clickListener = listener;
    }
    @Override
    public void call() {
        clickListener.adapter.confirmAndSend(clickListener.ordersCode, clickListener.account, clickListener.patientId, clickListener.patientName,
                clickListener.accountPhoto, clickListener.patientAge, clickListener.sexName, clickListener.examName,"", "", 1);

    }
}
