/*
 * Reports a login outcome as a success flag plus either a UserInfo or an error message.
 */
package com.hr.deanoffice.bean;

public class LoginResult {
    private UserInfo mUser;
    private String mErrorMsg;
    private boolean mSuccess;

    /**
     * Leaves the error message null.
     */
    public LoginResult(UserInfo user, boolean success) {
        mUser = user;
        mSuccess = success;
    }

    /**
     * getUser() returns null for results built this way.
     */
    public LoginResult(boolean success, String msg) {
        mSuccess = success;
        mErrorMsg = msg;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public UserInfo getUser() {
        return mUser;
    }

    public boolean isSuccess() {
        return mSuccess;
    }
}
