/*
 * Holds one detail line of a medical order with its own id. It uses a subset of the field names of
 * MedicalOrderBean and has no urgency, audit or hypotest flags. Every field has a getter, and
 * every field except onceUnitName has a setter, all plain assignments without checks.
 */
package com.hr.deanoffice.bean;

public class MedicalOrderDetailBean {
    private String id;
    private String combNo;
    private String itemName;
    /**
     * onceDose and qty are ints here, so copying a double such as 0.5 from MedicalOrderBean needs
     * an explicit cast, which truncates it to 0.
     */
    private int onceDose;
    private int qty;
    private String usageName;
    private String frequencyName;
    private String specs;
    private int stop_flg;
    private String itemUnit;
    /**
     * By the matching field comment in MedicalOrderBean, 0 means normal and 1 means deleted, and
     * the default 0 reads as normal.
     */
    private int del_flg;
    /**
     * This field has a getter but no setter, so from outside the class it stays null.
     */
    private String onceUnitName;

    public String getCombNo() {
        return combNo;
    }

    public int getDel_flg() {
        return del_flg;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public String getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public int getOnceDose() {
        return onceDose;
    }

    public String getOnceUnitName() {
        return onceUnitName;
    }

    public int getQty() {
        return qty;
    }

    public String getSpecs() {
        return specs;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public String getUsageName() {
        return usageName;
    }

    public void setCombNo(String combNo) {
        this.combNo = combNo;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public void setOnceDose(int onceDose) {
        this.onceDose = onceDose;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setUsageName(String usageName) {
        this.usageName = usageName;
    }
}
