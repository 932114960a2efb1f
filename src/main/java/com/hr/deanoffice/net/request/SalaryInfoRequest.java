/*
 * Fetches the salary items and totals of one account for one month from "salaryInfo", read as
 * SalaryManagementInformationBean rows.
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.SalaryManagementInformationBean;

import java.util.ArrayList;

/**
 * An employee's salary for a month (yyyy-MM): the items and totals.
 */
public class SalaryInfoRequest extends TypedRequest<ArrayList<SalaryManagementInformationBean>> {

    public SalaryInfoRequest(Context context, String account, String month) {
        super(context, "salaryInfo", new TypeToken<ArrayList<SalaryManagementInformationBean>>() {
        }.getType());
        // The account comes from the caller rather than from UserUtils, unlike most requests here.
        param("account", account);
        // month is sent as given, in the yyyy-MM form the class comment names.
        param("month", month);
    }
}
