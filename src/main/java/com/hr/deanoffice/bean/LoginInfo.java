/*
 * Carries a user's login data: password, account and user id, plus optional flags and ids. Three
 * constructors fill growing sets of fields and leave the rest null, and setters can fill the
 * others later.
 */
package com.hr.deanoffice.bean;

public class LoginInfo {
    private String userPsw; //用户密码
    private String userAccount; //用户账号

    private String userId;//用户工号
    /**
     * Kept as a String rather than a boolean, so callers compare its text.
     */
    private String gestureFlg;//是否设置手势密码
    private String openFireName;//openfire用户名
    private String empId;
    private String loginByMsgFlg;//是否设置短信登录
    /**
     * No constructor takes it; setUser_token is the only way it gets a value in this class.
     */
    private String user_token;

    /**
     * gestureFlg, openFireName, empId, loginByMsgFlg and user_token stay null.
     */
    public LoginInfo(String userPsw, String userAccount, String userId) {
        this.userPsw = userPsw;
        this.userAccount = userAccount;
        this.userId = userId;
    }

    /**
     * Adds openFireName as the fourth argument; the other optional fields stay null.
     */
    public LoginInfo(String userPsw, String userAccount, String userId, String openFireName) {
        this.userPsw = userPsw;
        this.userAccount = userAccount;
        this.userId = userId;
        this.openFireName = openFireName;
    }

    /**
     * Here gestureFlg comes fourth and openFireName fifth, unlike the four-argument form, where
     * openFireName is fourth. All of them are Strings, so a mix-up compiles and stores values in
     * the wrong fields. loginByMsgFlg and user_token stay null.
     */
    public LoginInfo(String userPsw, String userAccount, String userId, String gestureFlg, String openFireName,
                     String empId) {
        this.userPsw = userPsw;
        this.userAccount = userAccount;
        this.userId = userId;
        this.gestureFlg = gestureFlg;
        this.openFireName = openFireName;
        this.empId = empId;
    }

    public String getEmpId() {
        return empId;
    }

    public String getGestureFlg() {
        return gestureFlg;
    }

    public String getLoginByMsgFlg() {
        return loginByMsgFlg;
    }

    public String getOpenFireName() {
        return openFireName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPsw() {
        return userPsw;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setGestureFlg(String gestureFlg) {
        this.gestureFlg = gestureFlg;
    }

    public void setOpenFireName(String openFireName) {
        this.openFireName = openFireName;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPsw(String userPsw) {
        this.userPsw = userPsw;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    @Override
    public String toString() {
        return "LoginInfo{" +
                "userPsw='" + userPsw + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userId='" + userId + '\'' +
                ", gestureFlg='" + gestureFlg + '\'' +
                ", openFireName='" + openFireName + '\'' +
                ", empId='" + empId + '\'' +
                ", user_token='" + user_token + '\'' +
                '}';
    }
}
