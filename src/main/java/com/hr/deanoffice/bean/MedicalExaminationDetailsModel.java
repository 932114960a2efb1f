/*
 * Describes one item or grouping in a medical examination record: the department and hospital, the
 * prices, the status, the doctor and executing department, plus three nested lists of the same
 * type used for doctor details, combined items and image-text reports. It is Serializable. Many
 * fields have a getter but no setter, so from outside the class they can only be read. Setters
 * exist only for the deletion flag, department name, employee name and picture, hospital name,
 * item type, sex and the first title name.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

public class MedicalExaminationDetailsModel implements Serializable {
    private String title1Name;//检查部门
    private String deptName;//科室名
    private String priceUnit;//价格单位
    /**
     * realPrice and price are doubles, so sums of money built from them can show binary rounding,
     * for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double realPrice;//实付金额
    private double price;//原价
    private String status;//状态代码
    private int qtyNum;//数量
    /**
     * This self-typed list allows nesting to any depth, and it stays null because the class has no
     * setter or initializer for it.
     */
    private List<MedicalExaminationDetailsModel> list;//只用于医生详情
    private String confirmDoctCode;//医生代码
    private String hospitalName;//医院名称，只用于医生详情
    private String emplPic;//头像Url
    private int itemTotal;
    private String packageName;//类别名
    /**
     * The flag is stored as a String, so tests must compare with "0" or "1" using equals rather
     * than int values.
     */
    private String del_flg;//删除标志 0 是没删除 1是已删除
    private String inquiryStatus;//单据状态（已领取，已收费，已取消，未获取）以尚未获取
    private String id;//明细id
    private String emplName;//员工姓名
    private String statusName;//状态名称
    /**
     * Like list and voList, this list has only a getter and stays null from the outside.
     */
    private List<MedicalExaminationDetailsModel> recommendList;//组合检查项目
    private double totalCost;
    private String examItemCode;//项目代码
    private String execDeptCode;//执行科室
    private String execDoctCode;//执行医生
    private String execDpetName;//执行科室名称
    private String itemName;//检查项目名称
    private List<MedicalExaminationDetailsModel> voList;//图文报告集合
    private String hospitalId;//医院ID
    /**
     * Sex is an int here, while MedicalExaminationModel keeps sex as a String, so a value copied
     * between the two must be converted.
     */
    private int sex;
    /**
     * Only the value 1 is given a meaning, and the default is 0 when setItemType is never called.
     */
    private int itemType; //1为门诊

    public String getConfirmDoctCode() {
        return confirmDoctCode;
    }

    public String getDel_flg() {
        return del_flg;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getEmplPic() {
        return emplPic;
    }

    public String getExamItemCode() {
        return examItemCode;
    }

    public String getExecDeptCode() {
        return execDeptCode;
    }

    public String getExecDoctCode() {
        return execDoctCode;
    }

    public String getExecDpetName() {
        return execDpetName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getInquiryStatus() {
        return inquiryStatus;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public int getItemType() {
        return itemType;
    }

    public List<MedicalExaminationDetailsModel> getList() {
        return list;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getQtyNum() {
        return qtyNum;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public List<MedicalExaminationDetailsModel> getRecommendList() {
        return recommendList;
    }

    public int getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle1Name() {
        return title1Name;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public List<MedicalExaminationDetailsModel> getVoList() {
        return voList;
    }

    public void setDel_flg(String del_flg) {
        this.del_flg = del_flg;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public void setEmplPic(String emplPic) {
        this.emplPic = emplPic;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTitle1Name(String title1Name) {
        this.title1Name = title1Name;
    }
}
