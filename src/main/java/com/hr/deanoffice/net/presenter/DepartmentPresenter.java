package com.hr.deanoffice.net.presenter;

import android.content.Context;

import com.hr.deanoffice.bean.WorkStationDepartmentsBean;
import com.hr.deanoffice.net.request.DepartmentListRequest2;

import java.util.List;

import rx.functions.Action1;

/**
 * Loads the departments a doctor works in, for a department picker: each as its name (text), code
 * (value) and type.
 */
public class DepartmentPresenter {

    private final Context context;
    private final String userId;

    /**
     * @param userId the doctor's user id, which is also the job number the department list is
     *               kept under
     */
    public DepartmentPresenter(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    /** Asks for the departments; the list goes to the callback, a failure is shown as a toast. */
    public void requestDepartments(Action1<List<WorkStationDepartmentsBean>> callback) {
        new DepartmentListRequest2(context, userId).execute(callback);
    }
}
