// Stand-in for the seldebex CA SDK's ServerInfo (the SDK's own jar is not here): the applicant's
// details for a certificate request, read from the JSON the caller passes or filled in on the
// apply page (which hands them on as this JSON).
package com.seldebex.commonlibsinterface.bean;

import org.json.JSONObject;

public class ServerInfo {

    private String userName;
    private String cardNum;
    private String manager = "";
    private String certificateType = "";
    private String mobilePhone;
    private String province;
    private String local;
    private String regArea;

    public ServerInfo() {
    }

    public ServerInfo(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (org.json.JSONException e) {
            object = new JSONObject();
        }
        userName = object.optString("userName", null);
        cardNum = object.optString("cardNum", null);
        manager = object.optString("manager");
        certificateType = object.optString("certificateType");
        mobilePhone = object.optString("mobilePhone", null);
        province = object.optString("province", null);
        local = object.optString("local", null);
        regArea = object.optString("regArea", null);
    }

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getCardNum() { return cardNum; }
    public void setCardNum(String cardNum) { this.cardNum = cardNum; }
    public String getManager() { return manager; }
    public void setManager(String manager) { this.manager = manager; }
    public String getCertificateType() { return certificateType; }
    public void setCertificateType(String certificateType) { this.certificateType = certificateType; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getLocal() { return local; }
    public void setLocal(String local) { this.local = local; }
    public String getRegArea() { return regArea; }
    public void setRegArea(String regArea) { this.regArea = regArea; }

    /** The details as the JSON the constructor (and UserCertInfo's) reads. */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("userName", userName).put("cardNum", cardNum).put("manager", manager)
                    .put("certificateType", certificateType).put("mobilePhone", mobilePhone).put("province", province)
                    .put("local", local).put("regArea", regArea).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
