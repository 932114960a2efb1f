/*
 * Holds one manager entry with an id and name, a numeric manageId, two int flags and a boolean
 * selection state. All fields start as null, 0 or false and change only through the setters.
 */
package com.hr.deanoffice.bean;

public class OpinBoxManagerInfo  {
private String emp_id;//	管理者编号
private String emp_name;//	管理者名称
  /**
   * The selection state lives only on this object and is separate from stop_flg and del_flg, which
   * are ints that default to 0.
   */
  private boolean isSelect;

    public int getDel_flg() {
        return del_flg;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public int getManageId() {
        return manageId;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public void setManageId(int manageId) {
        this.manageId = manageId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    private int manageId;//	意见箱管理表编号
private int stop_flg;//	当前记录的停用标志
private int del_flg;//	当前记录的删除标志
}
