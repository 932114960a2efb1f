/*
 * Describes a workbench menu group: a type code, add and sort limits with their button flags, a
 * title entry, the group's menu entries and an open-state value. workMenuInfoLists holds the same
 * type, so one instance can hold a tree of groups. Every field is set and read through plain
 * accessors with no checks.
 */
package com.hr.deanoffice.bean;

import com.hr.deanoffice.entity.MenuBean;

import java.util.List;

public class WorkMenuInfoList {

  private int type;  //  1 每日待就诊列表 2 指令待处理列表 3每日任务列表  4 已完成列表
  private int workAddCount;  // 可新增数量
  private int workSortCount; //可排序数量
  /**
   * These flags are boxed Booleans, so an unset flag reads as null. Using one directly in a
   * condition then throws NullPointerException on unboxing.
   */
  private Boolean workAddVisible;  // 是否显示新增按钮
  private Boolean workSortVisible;// 是否显示排序按钮
  private MenuBean userMenusInfo;//  分组title
  /**
   * This list builds the nesting of groups. It stays null, not empty, until setWorkMenuInfoLists
   * is called.
   */
  private List<WorkMenuInfoList> workMenuInfoLists;//  分组
  private List<MenuBean> userMenusInfoList;//  分组
  /**
   * This is a plain int, so a new instance reads 0 here, as it does for type and both counts.
   */
  private int menuOpenState; // 分组是否打开

  public int getMenuOpenState() {
    return menuOpenState;
  }

  public int getType() {
    return type;
  }

  public MenuBean getUserMenusInfo() {
    return userMenusInfo;
  }

  public List<MenuBean> getUserMenusInfoList() {
    return userMenusInfoList;
  }

  public int getWorkAddCount() {
    return workAddCount;
  }

  public Boolean getWorkAddVisible() {
    return workAddVisible;
  }

  public List<WorkMenuInfoList> getWorkMenuInfoLists() {
    return workMenuInfoLists;
  }

  public int getWorkSortCount() {
    return workSortCount;
  }

  public Boolean getWorkSortVisible() {
    return workSortVisible;
  }

  public void setMenuOpenState(int menuOpenState) {
    this.menuOpenState = menuOpenState;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUserMenusInfo(MenuBean userMenusInfo) {
    this.userMenusInfo = userMenusInfo;
  }

  public void setUserMenusInfoList(List<MenuBean> userMenusInfoList) {
    this.userMenusInfoList = userMenusInfoList;
  }

  public void setWorkAddCount(int workAddCount) {
    this.workAddCount = workAddCount;
  }

  public void setWorkAddVisible(Boolean workAddVisible) {
    this.workAddVisible = workAddVisible;
  }

  public void setWorkMenuInfoLists(List<WorkMenuInfoList> workMenuInfoLists) {
    this.workMenuInfoLists = workMenuInfoLists;
  }

  public void setWorkSortCount(int workSortCount) {
    this.workSortCount = workSortCount;
  }

  public void setWorkSortVisible(Boolean workSortVisible) {
    this.workSortVisible = workSortVisible;
  }
}
