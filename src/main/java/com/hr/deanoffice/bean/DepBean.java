/*
 * Plain data holder for a department-related record: an id, a permission name, a pinyin string and
 * four int values, each with a getter and a setter and no validation. toString lists all seven
 * fields for logging.
 */
package com.hr.deanoffice.bean;

public class DepBean {

    private String dept_id;
    private String permission_name;
    private String employee_pinyin;
    /**
     * isFriend, stop_flg and del_flg are ints, not booleans, so any yes/no meaning depends on the
     * numeric values callers check for. Each is 0 when never set.
     */
    private int isFriend;
    /**
     * Ordering key stored as given; this class neither sorts by it nor checks for duplicates.
     */
    private int dept_order;
    private int stop_flg;
    private int del_flg;

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getPermission_name() {
        return permission_name;
    }

    public void setPermission_name(String permission_name) {
        this.permission_name = permission_name;
    }

    public String getEmployee_pinyin() {
        return employee_pinyin;
    }

    public void setEmployee_pinyin(String employee_pinyin) {
        this.employee_pinyin = employee_pinyin;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getDept_order() {
        return dept_order;
    }

    public void setDept_order(int dept_order) {
        this.dept_order = dept_order;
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

    @Override
    public String toString() {
        return "DepBean{" +
                "dept_id='" + dept_id + '\'' +
                ", permission_name='" + permission_name + '\'' +
                ", employee_pinyin='" + employee_pinyin + '\'' +
                ", isFriend=" + isFriend +
                ", dept_order=" + dept_order +
                ", stop_flg=" + stop_flg +
                ", del_flg=" + del_flg +
                '}';
    }
}
