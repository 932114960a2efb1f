/*
 * Holds one employee search result as seven string fields, including an isFriend marker and delete
 * and stop flags, with getters, setters and a toString that prints all seven.
 */
package com.hr.deanoffice.bean;

public class SearchFriendsInfo {

    /**
     * Both flags are kept as strings, unlike the int flags of SetEmpInfo, so they are compared as
     * text and read as null when unset.
     */
    private String del_flg;
    private String employee_id;
    private String employee_jobno;
    private String employee_name;
    private String employee_photo;
    /**
     * isFriend is a String here, so any text is accepted and an unset value reads as null. Nothing
     * maps it to a boolean.
     */
    private String isFriend;
    private String stop_flg;

    public String getDel_flg() {
        return del_flg;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getEmployee_jobno() {
        return employee_jobno;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public String getEmployee_photo() {
        return employee_photo;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public String getStop_flg() {
        return stop_flg;
    }

    public void setDel_flg(String del_flg) {
        this.del_flg = del_flg;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setEmployee_jobno(String employee_jobno) {
        this.employee_jobno = employee_jobno;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public void setEmployee_photo(String employee_photo) {
        this.employee_photo = employee_photo;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public void setStop_flg(String stop_flg) {
        this.stop_flg = stop_flg;
    }

    /**
     * Prints every field in single quotes, with employee_jobno placed last rather than in
     * declaration order. A null field shows as the text null inside the quotes, for example
     * employee_name='null'.
     */
    @Override
    public String toString() {
        return "SearchFriendsInfo{" +
                "del_flg='" + del_flg + '\'' +
                ", employee_id='" + employee_id + '\'' +
                ", employee_name='" + employee_name + '\'' +
                ", employee_photo='" + employee_photo + '\'' +
                ", isFriend='" + isFriend + '\'' +
                ", stop_flg='" + stop_flg + '\'' +
                ", employee_jobno='" + employee_jobno + '\'' +
                '}';
    }
}
