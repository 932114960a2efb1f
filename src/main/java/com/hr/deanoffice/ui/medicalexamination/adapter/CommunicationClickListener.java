/*
 * Click handler for one row's communication button. It holds that row's patient and order values
 * as they were at bind time. On a click it either opens the chat at once or first has ChatHelper
 * check the order, depending on the adapter's list type, and then passes the values unchanged to
 * the adapter's sendIMMessage.
 */
package com.hr.deanoffice.ui.medicalexamination.adapter;

import android.view.View;

import com.hr.deanoffice.ui.chat.util.ChatHelper;

/**
 * Fields are package-visible so that ConfirmCallback can read them when the order check finishes.
 */
class CommunicationClickListener implements View.OnClickListener {

    final String ordersListNo;
    final String issueCode;
    final String registerId;
    final int age;
    final String account;
    final String patientId;
    final String name;
    final String photoUrl;
    final String sex;
    final String examName;
    final MedicalExaminationAdapter adapter;

    /**
     * The constructor takes ordersListNo before account, while sendIMMessage takes account first;
     * each value is kept under its own field name, so the two orders never mix.
     */
    CommunicationClickListener(MedicalExaminationAdapter adapter, String ordersListNo, String account, String patientId, String name, String photoUrl, int age, String sex, String examName, String issueCode, String registerId) {
        this.adapter = adapter;
        this.ordersListNo = ordersListNo;
        this.account = account;
        this.patientId = patientId;
        this.name = name;
        this.photoUrl = photoUrl;
        this.age = age;
        this.sex = sex;
        this.examName = examName;
        this.issueCode = issueCode;
        this.registerId = registerId;
    }

    /**
     * listType is read from the adapter at click time, not captured when the row was bound.
     */
    @Override
    public void onClick(View v) {
        //开始会话
        if (adapter.listType == 1) {
            // the chat opens only after the order check reports success
            ChatHelper.getInstance().checkOrderForChat(adapter.activity, ordersListNo, new ConfirmCallback(this));
        } else {
            // All list types other than 1 skip the order check and open the chat directly.
            adapter.sendIMMessage(account,patientId,name,photoUrl,ordersListNo,age,sex,examName,issueCode,registerId);
        }
    }

}
