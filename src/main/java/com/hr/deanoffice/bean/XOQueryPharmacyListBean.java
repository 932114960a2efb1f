/*
 * Holds one pharmacy entry with its area code and name, address, pharmacy code, name and sort
 * value, all read-only strings.
 */
package com.hr.deanoffice.bean;

public class XOQueryPharmacyListBean {
    /**
     * areaCode : 0301
     * areaName : 0301
     * pAddress :
     * pCode : 02
     * pName : 药房
     * pSort : 1
     */

    private String  areaCode;
    private String  areaName;
    private String  pAddress;
    private String  pCode;
    private String  pName;
    /**
     * The sort value is text, so sorting by it compares characters: "10" comes before "2" unless
     * it is parsed first.
     */
    private  String pSort;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getpAddress() {
        return pAddress;
    }

    public String getpCode() {
        return pCode;
    }

    public String getpName() {
        return pName;
    }

    public String getpSort() {
        return pSort;
    }
}
