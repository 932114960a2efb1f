/*
 * Represents a node in a tree of manager menu items. Each node carries its id, display name,
 * nesting level, parent id, an int resource for its background, a count, show and check flags, and
 * an optional list of child nodes of the same type. Links between parent and child exist only as
 * far as callers fill both parentId and childs.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class ManagerItemInfo {
	private String id;
	private String name;
	private int count;
	private int level;
	private String parentId;
	private boolean isShow;
	private boolean isCheck;
	private int backRes;
	private List<ManagerItemInfo> childs;
	
	/**
	 * Sets six of the nine fields: count starts at 0, isCheck at false and childs at null, so
	 * callers must test childs for null before iterating it.
	 */
	public ManagerItemInfo(String id, String name, int level, boolean isShow,String parentId,int backRes) {
		super();
		this.id = id;
		this.name = name;
		this.level = level;
		this.isShow = isShow;
		this.parentId=parentId;
		this.backRes=backRes;
	}
	
	public int getBackRes() {
		return backRes;
	}

	public List<ManagerItemInfo> getChilds() {
		return childs;
	}

	public int getCount() {
		return count;
	}

	public String getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getParentId() {
		return parentId;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setBackRes(int backRes) {
		this.backRes = backRes;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setChilds(List<ManagerItemInfo> childs) {
		this.childs = childs;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}
	
}
