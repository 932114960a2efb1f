package com.hr.deanoffice.utils;

/**
 * The logged-in user's details as the work card and the schedule screens read them; they are kept
 * by {@link UserUtils}.
 */
public class UserInfoUtil {

    public static String getAccount() {
        return UserUtils.getAccount();
    }

    public static String getEmployeeName() {
        return UserUtils.getUserName();
    }

    public static String getDeptName() {
        return UserUtils.getDeptName();
    }

    public static String getEmployeeTitle() {
        return UserUtils.getJobTitle();
    }

    public static String getEmployeeJobNo() {
        return UserUtils.getEmpJobNo();
    }

    public static String getEmployeePhoto() {
        return UserUtils.getUserPhoto();
    }

    /** The employee's source (own staff, contractor, ...) as the card service reports it. */
    public static void setEmployeeSource(String source) {
        UserUtils.setEmplSource(source);
    }
}
