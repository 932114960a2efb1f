/*
 * Holds one selectable entry: codes, a name, two lookup strings, two int flags and a selected
 * state, all through plain accessors.
 */
package com.hr.deanoffice.bean;

public class ChooseDeptBean {

	private int del_flg;
	private String deptCode;
	private String dept_id;
	private String dept_name;
    private String deptPY;
    private String deptWB;
	/**
	 * selected defaults to false, and both int flags to 0, until set.
	 */
	private boolean selected;
	private int stop_flg;

	public int getDel_flg() {
		return del_flg;
	}

	/**
	 * Accessor names differ from the fields behind them: dept_code reads deptCode, dept_pinyin
	 * reads deptPY and dept_wb reads deptWB. Code that binds by field name and code that binds by
	 * accessor therefore see different property names.
	 */
	public String getDept_code() {
		return deptCode;
	}

	public String getDept_id() {
		return dept_id;
	}

	public String getDept_name() {
		return dept_name;
	}
	
	public String getDept_pinyin() {
		return deptPY;
	}
	
	public String getDept_wb() {
		return deptWB;
	}

	public int getStop_flg() {
		return stop_flg;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setDel_flg(int del_flg) {
		this.del_flg = del_flg;
	}

	public void setDept_code(String deptCode) {
		this.deptCode = deptCode;
	}

	public void setDept_id(String dept_id) {
		this.dept_id = dept_id;
	}

	public void setDept_name(String dept_name) {
		this.dept_name = dept_name;
	}

	public void setDept_pinyin(String deptPY) {
		this.deptPY = deptPY;
	}
	
	public void setDept_wb(String deptWB) {
		this.deptWB = deptWB;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setStop_flg(int stop_flg) {
		this.stop_flg = stop_flg;
	}

}
