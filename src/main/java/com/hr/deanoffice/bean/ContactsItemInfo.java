/*
 * Represents one node of an expandable contacts tree and can be passed around as Serializable. A
 * node links upward by parentId and downward by its child list, and carries display data such as
 * showName, an image resource and an optional photo, plus identifiers. Each of the six
 * constructors sets six shared fields (type, showName, indexId, level, imgRes, isExpand) plus
 * either dept_type or parentId, and the constructors differ in which optional fields they add. Any
 * field not passed stays null, 0 or false, except headerRes, which starts at -1. Serializing a
 * node also serializes its child list and everything below it, so that list's implementation must
 * itself be serializable.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

public class ContactsItemInfo implements Serializable {

    /**
     * 组织层级
     */
    private int level;

    /**
     * 父级id
     */
    private String parentId;

    /**
     * 显示的名字
     */
    private String showName;

    /**
     * 员工头像
     */
    private String rosterPhoto;

    /**
     * 员工id
     */
    private String empId;

    /**
     * 用户id
     */
    private String userId;

    /**
     * Identifier supplied by every constructor. This class never compares or looks it up, so
     * keeping it unique is up to whoever builds the tree.
     */
    private String indexId;

    /**
     * 类型
     */
    private int type;

    /**
     * 图片
     */
    private int imgRes;

    /**
     * 子级个数
     */
    private int childNum;

    /**
     * 头像resId
     */
    private int headerRes = -1;

    /**
     * 是否展开
     */
    private boolean isExpand;

    /**
     * 子级
     */
    private List<ContactsItemInfo> child;


    /**
     * Holds a Class object, set only by the constructor that takes one or by setaClass; this class
     * never instantiates or inspects it. Class is Serializable, so this field does not block
     * serialization of the node.
     */
    private Class aClass;

    public Class getaClass() {
        return aClass;
    }

    public void setaClass(Class aClass) {
        this.aClass = aClass;
    }

    /**
     * Returns -1 when no header resource was ever set, because no constructor assigns headerRes.
     * Callers can test for -1 rather than 0.
     */
    public int getHeaderRes() {
        return headerRes;
    }

    public void setHeaderRes(int headerRes) {
        this.headerRes = headerRes;
    }

    /**
     * dept_type is declared further down. Only the first constructor sets it, so nodes built by
     * the other constructors return null here until setDept_type is called.
     */
    public String getDept_type() {
        return dept_type;
    }

    public void setDept_type(String dept_type) {
        this.dept_type = dept_type;
    }

    /**
     * 部门类型
     */
    private String dept_type;

    /**
     * Builds a node without a parent id, so parentId stays null. This is the only constructor that
     * takes dept_type.
     */
    public ContactsItemInfo(String dept_type, int type, String showName, String indexId, int level, int imgRes, boolean isExpand) {
        this.dept_type = dept_type;
        this.type = type;
        this.showName = showName;
        this.indexId = indexId;
        this.level = level;
        this.imgRes = imgRes;
        this.isExpand = isExpand;
    }

    /**
     * Base form that takes a parent id. Each constructor below repeats these seven assignments and
     * adds one to three extra fields.
     */
    public ContactsItemInfo(int type, String showName, String indexId, int level, int imgRes, boolean isExpand, String parentId) {
        this.type = type;
        this.showName = showName;
        this.indexId = indexId;
        this.level = level;
        this.imgRes = imgRes;
        this.isExpand = isExpand;
        this.parentId = parentId;
    }

    public ContactsItemInfo(int type, String showName, String indexId, int level, int imgRes, boolean isExpand, String parentId, String rosterPhoto) {
        this.type = type;
        this.showName = showName;
        this.indexId = indexId;
        this.level = level;
        this.imgRes = imgRes;
        this.isExpand = isExpand;
        this.parentId = parentId;
        this.rosterPhoto = rosterPhoto;
    }

    public ContactsItemInfo(int type, String showName, String indexId, int level, int imgRes, boolean isExpand, String parentId, Class aClass) {
        this.type = type;
        this.showName = showName;
        this.indexId = indexId;
        this.level = level;
        this.imgRes = imgRes;
        this.isExpand = isExpand;
        this.parentId = parentId;
        this.aClass = aClass;
    }

    public ContactsItemInfo(int type, String showName, String indexId, int level, int imgRes, boolean isExpand, String parentId, String rosterPhoto, String userId) {
        this.type = type;
        this.showName = showName;
        this.indexId = indexId;
        this.level = level;
        this.imgRes = imgRes;
        this.isExpand = isExpand;
        this.parentId = parentId;
        this.rosterPhoto = rosterPhoto;
        this.userId = userId;
    }

    public ContactsItemInfo(int type, String showName, String indexId, int level, int imgRes, boolean isExpand, String parentId, String rosterPhoto, String userId, String empId) {
        this.type = type;
        this.showName = showName;
        this.indexId = indexId;
        this.level = level;
        this.imgRes = imgRes;
        this.isExpand = isExpand;
        this.parentId = parentId;
        this.rosterPhoto = rosterPhoto;
        this.userId = userId;
        this.empId = empId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getRosterPhoto() {
        return rosterPhoto;
    }

    public void setRosterPhoto(String rosterPhoto) {
        this.rosterPhoto = rosterPhoto;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    /**
     * childNum is stored separately from child and is never derived from child.size(). Setting one
     * does not update the other.
     */
    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Returns the stored list itself, or null. No constructor creates the list, so a new node has
     * no child list until setChild is called.
     */
    public List<ContactsItemInfo> getChild() {
        return child;
    }

    public void setChild(List<ContactsItemInfo> child) {
        this.child = child;
    }
}
