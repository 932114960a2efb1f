/*
 * Describes one person entry: a job number, a name with three further lookup strings, three
 * integer visibility values and two integer flags. All are held as given through getter and setter
 * pairs that check nothing.
 */
package com.hr.deanoffice.bean;

public class ApplyConsultationPersonBean {

    private int del_flg;
    private String inputCode;
    private String jobNo;
    /**
     * The three visibility values are ints, not booleans, and each starts at 0; the bean gives no
     * meaning to any number, so callers decide what each value shows.
     */
    private int memailVisible;
    private int mmobileVisible;
    private int mofficePhoneVisible;
    private String name;
    /**
     * name, pinyin, inputCode and wb are stored independently, and setting name does not fill or
     * update the other three.
     */
    private String pinyin;
    /**
     * Starts at 0, like del_flg, until a setter runs.
     */
    private int stop_flg;
    private String wb;

    public int getDel_flg() {
        return del_flg;
    }

    public String getInputCode() {
        return inputCode;
    }

    public String getJobNo() {
        return jobNo;
    }

    public int getMemailVisible() {
        return memailVisible;
    }

    public int getMmobileVisible() {
        return mmobileVisible;
    }

    public int getMofficePhoneVisible() {
        return mofficePhoneVisible;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public String getWb() {
        return wb;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setMemailVisible(int memailVisible) {
        this.memailVisible = memailVisible;
    }

    public void setMmobileVisible(int mmobileVisible) {
        this.mmobileVisible = mmobileVisible;
    }

    public void setMofficePhoneVisible(int mofficePhoneVisible) {
        this.mofficePhoneVisible = mofficePhoneVisible;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }
}
