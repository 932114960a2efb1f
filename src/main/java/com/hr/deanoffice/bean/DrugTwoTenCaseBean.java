/*
 * Holds one row of a drug cost breakdown by department and doctor: codes and names for the drug,
 * doctor and department, a quantity, three cost totals and two percentages kept as text. The class
 * moves between Android components as a Parcelable. writeToParcel flattens the twelve fields in a
 * fixed order, and CREATOR rebuilds an instance through the protected Parcel constructor, which
 * must read them back in exactly that order. Equality and hashing are based on object identity.
 */
package com.hr.deanoffice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DrugTwoTenCaseBean implements Parcelable {
    private String drugCode;        // 药品代码
    private String drugName;        // 药品名称

    private String docterCode;      // 医生代码
    private String docterName;      // 医生姓名

    private String deptCode;        // 科室代码
    private String deptName;        // 科室名称

    private int totalQty;       // 这个药品数量
    private double thisDrugTotalCost;       // 这个科室这个大夫这个药品开出的费用
    private double allDrugTotalCost;        // 这个大夫这个科室开的所有药品的费用
    /**
     * Percentages arrive as ready-made strings, so nothing here computes them from the cost fields
     * or checks their format.
     */
    private String thisDrugPercent;     // 这个药品占比
    private double allTotalCost;         // 这个大夫，这个科室开的所有药品的费用
    private String allDrugPercent;      // 这个科室这个大夫前十的药品费用占比

    /**
     * Reads fields in the order writeToParcel writes them: six strings, one int, two doubles, a
     * string, a double, a string. Swapping any two reads, for example reading allTotalCost before
     * thisDrugPercent, puts every later field on the wrong bytes. No other constructor is
     * declared, so outside this package and its subclasses, instances come only from CREATOR.
     */
    protected DrugTwoTenCaseBean(Parcel in) {
        drugCode = in.readString();
        drugName = in.readString();
        docterCode = in.readString();
        docterName = in.readString();
        deptCode = in.readString();
        deptName = in.readString();
        totalQty = in.readInt();
        thisDrugTotalCost = in.readDouble();
        allDrugTotalCost = in.readDouble();
        thisDrugPercent = in.readString();
        allTotalCost = in.readDouble();
        allDrugPercent = in.readString();
    }

    /**
     * Android looks up this field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<DrugTwoTenCaseBean> CREATOR = new Creator<DrugTwoTenCaseBean>() {
        @Override
        public DrugTwoTenCaseBean createFromParcel(Parcel in) {
            return new DrugTwoTenCaseBean(in);
        }

        @Override
        public DrugTwoTenCaseBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new DrugTwoTenCaseBean[size];
        }
    };

    /**
     * The superclass is Object, so super.equals is reference equality. Two beans with identical
     * field values are therefore not equal, and the earlier checks only reach the same result
     * sooner.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DrugTwoTenCaseBean)) {
            return false;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Uses Object's identity hash, which matches the identity-based equals above.
        return super.hashCode();
    }

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDocterCode() {
        return docterCode;
    }

    public void setDocterCode(String docterCode) {
        this.docterCode = docterCode;
    }

    public String getDocterName() {
        return docterName;
    }

    public void setDocterName(String docterName) {
        this.docterName = docterName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getThisDrugTotalCost() {
        return thisDrugTotalCost;
    }

    public void setThisDrugTotalCost(double thisDrugTotalCost) {
        this.thisDrugTotalCost = thisDrugTotalCost;
    }

    public double getAllDrugTotalCost() {
        return allDrugTotalCost;
    }

    public void setAllDrugTotalCost(double allDrugTotalCost) {
        this.allDrugTotalCost = allDrugTotalCost;
    }

    public String getThisDrugPercent() {
        return thisDrugPercent;
    }

    public void setThisDrugPercent(String thisDrugPercent) {
        this.thisDrugPercent = thisDrugPercent;
    }

    public double getAllTotalCost() {
        return allTotalCost;
    }

    public void setAllTotalCost(double allTotalCost) {
        this.allTotalCost = allTotalCost;
    }

    public String getAllDrugPercent() {
        return allDrugPercent;
    }

    public void setAllDrugPercent(String allDrugPercent) {
        this.allDrugPercent = allDrugPercent;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Any field added to the class must be written here and read at the same position in the
     * Parcel constructor, or the two fall out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drugCode);
        dest.writeString(drugName);
        dest.writeString(docterCode);
        dest.writeString(docterName);
        dest.writeString(deptCode);
        dest.writeString(deptName);
        dest.writeInt(totalQty);
        dest.writeDouble(thisDrugTotalCost);
        dest.writeDouble(allDrugTotalCost);
        dest.writeString(thisDrugPercent);
        dest.writeDouble(allTotalCost);
        dest.writeString(allDrugPercent);
    }
}
