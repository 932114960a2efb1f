/*
 * Carries a signature entry with an id, a name, two int flags and the signature bytes; the fields
 * are declared after their accessors, which Java permits.
 */
package com.hr.deanoffice.bean;

public class ElectronicSignatureBean {

    public int getDel_flg() {
        return del_flg;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Hands back the stored array itself, so edits by the caller alter this object's data.
     */
    public byte[] getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(byte[] signInfo) {
        this.signInfo = signInfo;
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


    private int del_flg;
    private String id;
    private byte[] signInfo;
    private String signName;
    private int stop_flg;


}
