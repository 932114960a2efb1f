package com.hr.deanoffice.net.request;

import android.content.Context;

import com.hr.deanoffice.bean.EmployeeContact;

/**
 * An employee's contact details as the viewer may see them (endpoint "employeeContact",
 * parameters "userId" of the employee and "viewerId" of the user): numbers, their visibility
 * flags, whether the employee has a chat account and the inner-mail page.
 */
public class ContactFetcher extends TypedRequest<EmployeeContact> {

    public ContactFetcher(Context context, String userId) {
        super(context, "employeeContact", EmployeeContact.class);
        param("userId", userId);
        param("viewerId", com.hr.deanoffice.utils.UserUtils.getUserId());
    }
}
