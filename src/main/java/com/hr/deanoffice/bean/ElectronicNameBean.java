/*
 * Holds a signature record with identifiers, a name, description, input code, password text, two
 * int flags, the account holder's name and the signature content as a byte array, each with a
 * plain getter and setter.
 */
package com.hr.deanoffice.bean;

public class ElectronicNameBean {

    private String id;
    private String userAcc;
    private String signName;
    /**
     * Ints default to 0 when unset or absent from the source data.
     */
    private int stop_flg;
    private int del_flg;
    private String signDesc;
    private String signInputcode;
    private String signPassword;
    private String userAccName;
    /**
     * Raw bytes of the signature. The accessors pass the array reference through, so a caller that
     * changes the returned array also changes this bean.
     */
    private byte[] signInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAcc() {
        return userAcc;
    }

    public void setUserAcc(String userAcc) {
        this.userAcc = userAcc;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }

    public String getSignInputcode() {
        return signInputcode;
    }

    public void setSignInputcode(String signInputcode) {
        this.signInputcode = signInputcode;
    }

    public String getSignPassword() {
        return signPassword;
    }

    public void setSignPassword(String signPassword) {
        this.signPassword = signPassword;
    }


    public byte[] getSignInfo() {
        return signInfo;
    }

    /**
     * Stores the caller's array itself, not a copy, so later edits by the caller show through
     * getSignInfo.
     */
    public void setSignInfo(byte[] signInfo) {
        this.signInfo = signInfo;
    }

    public String getUserAccName() {
        return userAccName;
    }

    public void setUserAccName(String userAccName) {
        this.userAccName = userAccName;
    }
}
