/*
 * Exposes the details of one medical order as 56 private fields, each with a getter and none
 * assigned by any method or constructor in this class. With only the implicit no-argument
 * constructor and no setters, the shown code leaves every field at its default: null for Strings,
 * 0 for ints and 0.0f for floats. Getters do no conversion, so callers get the raw stored types.
 */
package com.hr.deanoffice.bean;

public class VerifyMedicalOrderDetailBean {

  /**
   * Several values come in pairs of a plain field and a Hid field. Examples are isSkin, a String,
   * beside isSkinHid, an int, and dosage, a String, beside dosageHid, a float. The class keeps
   * each pair independent and never checks that they match.
   */
  private String adDosaUnitHidJudge;
  /**
   * Quantities and prices are floats, so decimal amounts are approximate. For example, 0.1f is
   * stored as about 0.100000001, and adding 0.1f ten times gives about 1.0000001 rather than 1.
   */
  private float adDrugBasiHid;
  private String adMinUnitHid;
  private String adPackUnitHid;
  private float adPrice;
  private String inspectPart;
  /**
   * Int flag fields such as isInformedconsent, auditing and isUrgentHid read 0 when never
   * assigned, so a 0 cannot be told apart from an unset value.
   */
  private int isInformedconsent;
  private int isSkinHid;
  private String isSkin;
  private String minimumcost;
  /**
   * limit and minimumcost are Strings, not numbers. Any numeric use needs parsing by the caller,
   * which must handle null and non-numeric text.
   */
  private String limit;
  private int ismanufacture;
  private String group;
  private String executiveDept;
  private float dosageMin;
  private int colour;
  private String remark;
  private int injectionNum;
  private int splitattr;
  private int setNum;
  private int packagingnum;
  private String sampleTept;
  private String minusDeptHid;
  private String drugType;
  private String id;
  private int auditing;
  private String adviceId;
  private String adviceNo;
  private String adviceType;
  private String adviceName;
  private String adviceNameView;
  private String specs;
  private float totalNum;
  private String totalUnitHid;
  private String unit;
  private String dosage;
  private String dosageform;
  private String usageName;
  private String nature;
  private String sysType;
  private String frequencyHid;
  private String frequency;
  private String totalUnit;
  private float dosageHid;
  private String inputPeop;
  private String openDoctor;
  private String executiveDeptHid;
  private String openDept;
  /**
   * startTime is kept as a String and never parsed here.
   */
  private String startTime;
  private String minusDept;
  private String stopPeop;
  /**
   * type is a String and ty is an int, and neither is derived from the other here.
   */
  private String type;
  private int ty;
  private String totalUnitHidJudge;
  private int isUrgentHid;
  private String isUrgent;

  public String getAdDosaUnitHidJudge() {
    return adDosaUnitHidJudge;
  }

  public float getAdDrugBasiHid() {
    return adDrugBasiHid;
  }

  public String getAdMinUnitHid() {
    return adMinUnitHid;
  }

  public String getAdPackUnitHid() {
    return adPackUnitHid;
  }

  public float getAdPrice() {
    return adPrice;
  }

  public String getInspectPart() {
    return inspectPart;
  }

  public int getIsInformedconsent() {
    return isInformedconsent;
  }

  public int getIsSkinHid() {
    return isSkinHid;
  }


  public String getMinimumcost() {
    return minimumcost;
  }

  public String getLimit() {
    return limit;
  }

  public int getIsmanufacture() {
    return ismanufacture;
  }

  public String getGroup() {
    return group;
  }

  public String getExecutiveDept() {
    return executiveDept;
  }

  public float getDosageMin() {
    return dosageMin;
  }

  public int getColour() {
    return colour;
  }

  public int getInjectionNum() {
    return injectionNum;
  }

  public int getSplitattr() {
    return splitattr;
  }

  public int getSetNum() {
    return setNum;
  }

  public int getPackagingnum() {
    return packagingnum;
  }

  public String getSampleTept() {
    return sampleTept;
  }

  public String getMinusDeptHid() {
    return minusDeptHid;
  }

  public String getDrugType() {
    return drugType;
  }

  public int getAuditing() {
    return auditing;
  }

  public String getAdviceId() {
    return adviceId;
  }

  public String getAdviceNo() {
    return adviceNo;
  }

  public String getAdviceType() {
    return adviceType;
  }

  public String getAdviceName() {
    return adviceName;
  }

  public String getAdviceNameView() {
    return adviceNameView;
  }

  public String getSpecs() {
    return specs;
  }

  public float getTotalNum() {
    return totalNum;
  }

  public String getTotalUnitHid() {
    return totalUnitHid;
  }


  public String getUnit() {
    return unit;
  }

  public String getDosage() {
    return dosage;
  }

  public String getDosageform() {
    return dosageform;
  }

  public String getUsageName() {
    return usageName;
  }

  public String getNature() {
    return nature;
  }

  public String getSysType() {
    return sysType;
  }

  public String getFrequencyHid() {
    return frequencyHid;
  }

  public String getFrequency() {
    return frequency;
  }

  public String getTotalUnit() {
    return totalUnit;
  }


  public float getDosageHid() {
    return dosageHid;
  }

  public String getInputPeop() {
    return inputPeop;
  }

  public String getOpenDoctor() {
    return openDoctor;
  }

  public String getExecutiveDeptHid() {
    return executiveDeptHid;
  }

  public String getOpenDept() {
    return openDept;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getMinusDept() {
    return minusDept;
  }

  public String getStopPeop() {
    return stopPeop;
  }



  public String getType() {
    return type;
  }

  public int getTy() {
    return ty;
  }

  public String getTotalUnitHidJudge() {
    return totalUnitHidJudge;
  }



  public int getIsUrgentHid() {
    return isUrgentHid;
  }


  public String getIsSkin() {
    return isSkin;
  }

  public String getRemark() {
    return remark;
  }



  public String getIsUrgent() {
    return isUrgent;
  }

  /**
   * Like the others, this getter returns the field directly. No method in this class ever assigns
   * id, so the declared methods leave it null.
   */
  public String getId() {
    return id;
  }
}
