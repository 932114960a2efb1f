package com.hr.deanoffice.http.request;

import android.content.Context;

import com.hr.deanoffice.net.request.TypedRequest;

import java.util.Map;

/**
 * Shows or hides one of the user's contact details to colleagues (endpoint "updateVisibility"):
 * "employee_id" and one of m_mobile_visible, m_office_phone_visible, m_min_phone_visible,
 * m_email_visible ("0" hidden, "1" shown). Answers the server's message.
 */
public class VisibilityUpdateRequest extends TypedRequest<String> {

    public VisibilityUpdateRequest(Context context, Map<String, ?> params) {
        super(context, "updateVisibility", String.class);
        params(params);
    }
}
