package com.hr.deanoffice.network.request;

import android.content.Context;

import com.hr.deanoffice.net.request.CallbackRequest;

/**
 * The registration appointments of a day (endpoint "registerAppointments"): date (yyyy-MM-dd),
 * page, rows and keyword (part of the patient's name, the appointment number, the department or
 * the doctor; may be empty). The data is the JSON text {"resCode":"success","rows":[the page]}.
 */
public abstract class AppointmentListRequest<T> extends CallbackRequest<T> {

    public AppointmentListRequest(Context context, String date, int page, int rows, String keyword) {
        super(context, "registerAppointments");
        param("date", date);
        param("page", page);
        param("rows", rows);
        param("keyword", keyword);
    }
}
