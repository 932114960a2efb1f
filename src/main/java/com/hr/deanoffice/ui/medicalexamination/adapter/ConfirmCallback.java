/*
 * Receives the result of the order check started by CommunicationClickListener and, only on a true
 * result, sends that listener's stored row values to the adapter's sendIMMessage.
 */
package com.hr.deanoffice.ui.medicalexamination.adapter;

import com.hr.deanoffice.ui.chat.util.ResultCallback;

class ConfirmCallback implements ResultCallback<Boolean> {
    final CommunicationClickListener clickListener;

    ConfirmCallback(CommunicationClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onResult(Boolean aBoolean) {
        // On a false result nothing happens, so the chat stays closed and no message is built.
        if (aBoolean) {
            clickListener.adapter.sendIMMessage(clickListener.account,clickListener.patientId,clickListener.name,clickListener.photoUrl,
                    clickListener.ordersListNo,clickListener.age,clickListener.sex,clickListener.examName,clickListener.issueCode,clickListener.registerId);
        }
    }
}
