/*
 * Holds the strings mobileToHide, mobileToShow and EMPLSOURCE, which are readable only through
 * getters.
 */
package com.hr.deanoffice.bean;

public class ForgetModel {
    private String mobileToHide,mobileToShow,EMPLSOURCE;
    public String getMobileToHide() {
        return mobileToHide;
    }
    public String getMobileToShow() {
        return mobileToShow;
    }

    public String getEMPLSOURCE() {
        return EMPLSOURCE;
    }
}
