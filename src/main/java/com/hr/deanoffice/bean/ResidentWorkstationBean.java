/*
 * A plain data holder: private fields of many kinds, each with a public getter, and setters for
 * part of them, with no computation, validation or cross-field logic in any method. Reading a
 * value never changes state, and each setter touches only the one field it names, so calls can
 * come in any order. ArrayList fields hold further instances of this same class, so one object can
 * carry nested child rows for tree-shaped lists. Three static int codes tell entry kinds apart,
 * and the check, expand and select flags keep per-row list state. Two boxed Integer fields are the
 * one place where order matters: their getters unbox, so they need the matching setter to have run
 * first.
 */
package com.hr.deanoffice.bean;

import java.util.ArrayList;

/**
 * No constructor is declared, so Java supplies the public no-argument one. A fresh instance starts
 * with every String and list field null, every int 0, every double 0.0, every boolean false, and
 * the two Integer fields null. Callers then fill in only what they need.
 */
public class ResidentWorkstationBean {


    /**
     * Kind code 0, named for parent entries. The three kind codes are distinct compile-time int
     * constants, so a switch or an equality test can branch on them, and code that uses them gets
     * the value inlined when it is compiled.
     */
    public static final int PARENT_ITEM=0;
    /**
     * Kind code 1, named for child entries. Nesting works by putting instances of this class into
     * another instance's ArrayList fields, so a child row is itself a full bean with every field
     * the parent has.
     */
    public static final int CHILD_ITEM=1;
    /**
     * Kind code 2. It has no static accessor of its own, unlike the two codes above, so callers
     * reference the constant directly. Its value differs from both 0 and 1, so any branch on kind
     * codes can tell the three apart.
     */
    public static final int HEAR_ITEM=2;

    /**
     * Static, so it needs no instance and always returns 0, the PARENT_ITEM value. Being static,
     * it cannot be overridden per object, so every bean and every caller sees the same code.
     */
    public static int getParentItem() {
        return PARENT_ITEM;
    }

    /**
     * Static counterpart for the child code, always returning 1. Like the parent accessor, it
     * reads a final constant, so its result can never change while the program runs.
     */
    public static int getChildItem() {
        return CHILD_ITEM;
    }

    /**
     * Fields that differ only in letter case or spelling are separate storage. Pairs such as ID
     * and id, NAME and name, NUM and num, RECORDID and RecordId, EXAMPLACE and ExamPlace,
     * PACSPATHTOPIC and pacspathToPic, and cliniCode and clinicCode each keep their own value, so
     * writing one never updates the other.
     */
    private String AGE_INPUT;
    private String CHECK_TIME;
    private String CODE;
    /**
     * The field name starts with a capital letter, which lets setCheckNumber assign it without
     * "this." because its parameter, checkNumber, differs in case. The getter and setter still
     * expose it as the CheckNumber property.
     */
    private String CheckNumber;
    private String ClinicId;
    private String DepartmentName;
    private String EXAMPLACE;
    private String ExamItemCode;
    private String ExamItemName;
    private String ExamPlace;
    /**
     * Upper-case ID is separate from the lower-case id declared further down. setID and getID work
     * only on this one, and setId and getId work only on the other, so a value stored under one
     * name is not visible through the other.
     */
    private String ID;
    private String INPATIENT_ID;
    private String INSPECTION_ID;
    private String ImageStatus;
    private String NAME;
    /**
     * NUM is a String, while the lower-case num further down is an int. getNUM returns null on a
     * fresh bean, and getNum returns 0, so the two can report different values for the same row.
     */
    private String NUM;
    private String OUTPATIENT_ID;
    /**
     * Separate from the camel-case pacspathToPic field. setPACSPATHTOPIC writes only this
     * upper-case field, so getPacspathToPic still returns its own value, which is null on a new
     * object, after this one has been set.
     */
    private String PACSPATHTOPIC;
    private String PACSPATHTOREPORT;
    private String PARENTID;
    private String PATIENT_DEPT_NAME;
    private String PATIENT_NAME;
    private String PATIENT_SEX;
    private String PatientAge;
    private String PatientAgeType;
    private String PatientBirthday;
    private String PatientGender;
    private String PatientIdentity;
    private String PatientNamePY;
    private String PatientSourceCode;
    private String PatientSourceName;
    private String PhotoDate;
    /**
     * RECORDID and RecordId, two lines below, are distinct fields. Their setters take parameters
     * named RECORDID and recordId, so setRECORDID needs "this." to avoid assigning the parameter
     * to itself, while setRecordId does not.
     */
    private String RECORDID;
    private String RESULT;
    private String RecordId;
    private String RegisterTime;
    private String ReportCount;
    private String SCOPE;
    /**
     * A boxed Integer, so it starts null rather than 0. getSTATES returns a primitive int, so it
     * unboxes this field and throws NullPointerException if it runs before setSTATES has stored a
     * value.
     */
    private Integer STATES;
    private String ServerCode;
    private String TEST_ORDER_NAME;
    /**
     * Boxed upper-case TYPE is separate from the primitive Type on the next line. A fresh bean has
     * TYPE null and Type 0, and setTYPE and setType each write only their own field.
     */
    private Integer TYPE;
    /**
     * A primitive int, so it defaults to 0 and can never be null. getType is therefore always safe
     * to call, but a result of 0 cannot tell an unset value from one explicitly set to 0.
     */
    private int Type;
    private String UNIT;
    private String UUID;
    private String accoNurse;
    private String age;
    private int anaphyFlag;
    private String aneWayName;
    private String anesType;
    private String anesTypeName;
    private String applyDate;
    private String applyDoctor;
    private String applyDoctorName;
    private String applyRemark;
    private String approveDocd;
    private String approveDocdName;
    private String areaCode;
    private int babyFlag;
    /**
     * The double amounts in this class default to 0.0. A getter can return 0.0 either because the
     * value was never assigned or because it really is zero, and the bean itself does not tell the
     * two cases apart.
     */
    private double balanceCost;
    private int balanceNo;
    private double balancePrepay;
    private double baseDose;
    /**
     * bedC, bedC1 and bedC2 are independent int counters with their own setters. Setting one
     * leaves the other two at whatever they held before, which on a new bean is 0.
     */
    private int bedC;
    private int bedC1;
    private int bedC2;
    private String bedId;
    private String bedName;
    private String bedNo;
    private String bedwardName;
    private String bili;
    private String birth;
    private String birthDay;
    private String birthPlace;
    private String bloodCode;
    private String bloodName;
    private int bloodNum;
    private String bloodType;
    private String bloodUnit;
    private double boardCost;
    private double boardPrepay;
    private int boardState;
    private String cardNo;
    private int caseFlag;
    private String certificatesNo;
    private double changePrepaycost;
    private double changeTotcost;
    private String chargeDocName;
    private int chargeState;
    private String chiefDocCode;
    private String chiefDocName;
    private String classCode;
    private String className;
    /**
     * cliniCode, one letter short, and clinicCode on the next line are two fields. setCliniCode
     * writes only the first, so getClinicCode does not reflect what setCliniCode stored.
     */
    private String cliniCode;
    private String clinicCode;
    private String clinical;
    private String cnslDate;
    private String cnslDeptcd;
    private String cnslDoccd;
    private String cnslExdt;
    private String cnslKind;
    private String cnslNO;
    private String cnslNote;
    private String cnslNote2;
    private String cnslNote3;
    private String cnslRecord;
    private String cnslRslt;
    private String cnslStatus;
    private String combNo;
    private String complication;
    private String confirmDate;
    private String confirmDoccd;
    private int confirmFlag;
    private String confirmUsercd;
    private String consoleType;
    private String consoleTypeName;
    private String contraindication;
    private String createDept;
    private String createOrderFlag;
    private String createTime;
    private String createUser;
    /**
     * Its accessors are getdName and setdName, which keep the lower-case d. JavaBeans
     * introspection maps getdName to a property named dName, matching this field's name.
     */
    private String dName;
    private String danger;
    private String dateBgn;
    private String dateCurmodc;
    private String dateEnd;
    private String dateNxtmodc;
    private double dayLimit;
    private String dcCode;
    private String dcConfirmDate;
    private int dcConfirmFlag;
    private String dcConfirmOper;
    private String dcDate;
    private String dcDoccd;
    private String dcDocnm;
    private int dcFlag;
    private String dcName;
    private String dcUsercd;
    private String dcUsernm;
    private String deathReson;
    private String deathTime;
    private int decmpsState;
    private int decoFlag;
    private String degree;
    private String degreeName;
    /**
     * Accessors for this field keep the underscore, so its property name is del_flg. It is an int,
     * and a new bean reads 0 here until setDel_flg runs.
     */
    private int del_flg;
    private String deptCode;
    private String deptName;
    private String diag1;
    private String diag2;
    private String diag3;
    private String diagFlag;
    private String diagKind;
    private String diagName;
    //诊断名称list
    private ArrayList<ResidentWorkstationBean>diagNameList;
    private String diagTime;
    private String docCode;
    private String docDpcd;
    private String docDpcdName;
    private String docName;
    private double doseOnce;
    private String doseUnit;
    private String duration;
    private String dutyNurseCode;
    private String dutyNurseName;
    private double ecoCost;
    private int emcFlag;
    private String emplCode;
    private String emplName;
    private String enterDate;
    private String execDept;
    private String execDeptName;
    private String execDpcd;
    private String execDpnm;
    private String execTimes;
    private String executeDate;
    private int executeFlag;
    private String executeUsercd;
    private String extFlag2;
    private int feeInterval;
    private String folk;
    private String folkComment;
    private String forepress;
    private int forepulse;
    private String foreynsober;
    private double freeCost;
    private String frequencyCode;
    private String frequencyName;
    private int getFlag;
    private String guiDocd;
    private String guiDocdName;
    private String guiDoctorName;
    private int guidtubeNum;
    private int happenNo;
    private int haveBabyFlag;
    private String helperNum;
    private String homePhone;
    private String homePost;
    private String homeTel;
    private int hospitalId;
    private String houseDocCode;
    private String houseDocName;
    private String houseHold;
    private int hypotest;
    private String icdCode;
    /**
     * The lower-case id. Its own pair, getId and setId, reads and writes it, with no link to the
     * upper-case ID field above.
     */
    private String id;
    private String idNo;
    private String idcardNo;
    private String inAvenue;
    private String inCircs;
    private String inDate;
    private String inDept;
    private String inDiag;
    private int inIcu;
    private String inNation;
    private String inSource;
    private String inState;
    private String inStateName;
    private String inTime;
    private int inTimes;
    private String inciType;
    private String inciTypeName;
    private String indication;
    private String infectTypeName;
    private int infoC;
    private int infoC1;
    private int infoC2;
    private String inpatientDay;
    private String inpatientNo;
    //该isCheck属性只是作为是否选中
    private boolean  isCheck;
    //判断父项是否展开
    private  boolean isExpand;
    private String isautoblood;
    private String isgerm;
    private String isheavy;
    private String isneedacco;
    private String isneedpathology;
    private String isneedprep;
    private String isownexpense;
    private String isspecial;
    private String isurgent;
    private String itemCode;
    private String itemId;
    private String itemName;
    private String itemNote;
    private double itemPrice;
    private String itemType;
    /**
     * Like every ArrayList field in this class, it holds further instances of this same class and
     * starts null. The getter hands out the stored reference itself, so callers should check for
     * null before iterating.
     */
    private ArrayList<ResidentWorkstationBean> jinXiuList;
    private String jobAddress;
    private String jobPhone;
    private String jobPost;
    private String labCode;
    private int letBlood;
    private double limitOvertop;
    private double limitTot;
    private String link;
    private String linkAddress;
    private String linkPhone;
    private int linkRelation;
    private String lisTime;
    /**
     * The general nested-row list, and the only list field with a setter in this class. setList
     * stores the caller's list as is, so that caller and this bean share one list object
     * afterwards.
     */
    private ArrayList<ResidentWorkstationBean> list;
    private String listDpcd;
    private String listDpcdName;
    private String location;
    private int mainDrug;
    private int mainLine;
    private String mark2;
    private String marriage;
    private String medicalrecordId;
    private String minUnit;
    private String moDate;
    private String moEddt;
    private String moNote2;
    private String moOrder;
    private int moStat;
    private String moStdt;
    private int muscleLine;
    /**
     * Lower-case name is separate from upper-case NAME. setName updates only this field, so
     * getNAME keeps returning NAME's own value.
     */
    private String name;
    private String nation;
    private int needConfirm;
    private int needDrug;
    /**
     * nueseCellCode and nurseCellCode, two lines below, are separate fields. setNueseCellCode
     * writes only the first, so getNurseCellCode is not changed by that call.
     */
    private String nueseCellCode;
    /**
     * An int counter, distinct from the String field NUM. setNum takes an int, and this field
     * defaults to 0.
     */
    private int num;
    private String nurseCellCode;
    private String nurseCellName;
    private String opDay;
    private ArrayList<ResidentWorkstationBean> opDiagList;
    private String opDoctor;
    private String opDoctorName;
    private String opDoctordeptName;
    private ArrayList<ResidentWorkstationBean> opNameList;
    private String opTypeName;
    private String operationDate;
    private String operationId;
    private String opertionpositionName;
    private String opsKind;
    private String opsKindName;
    private String opsNote;
    private String outDate;
    private String outDept;
    private String outNation;
    private String outPatientDiag;
    private String outTime;
    private double ownCost;
    private int packQty;
    private String packageCode;
    private String packageName;
    /**
     * Camel-case counterpart of PACSPATHTOPIC, with its own storage. getPacspathToPic reads only
     * this field.
     */
    private String pacspathToPic;
    private String pacspathToReport;
    private String pactCode;
    private String pasource;
    private String patId;
    private String patientName;
    private String patientNo;
    private double payCost;
    private String paykindCode;
    private int permission;
    private String preDate;
    private String prepNurse;
    private String preparation;
    private double prepayCost;
    private String priceUnit;
    private String priceUnitName;
    private int prmMorlist;
    private int prnExelist;
    private String profeesion;
    private double pubCost;
    private double qtyTot;
    private String question;
    private String recUsercd;
    private String recUsernm;
    private String relaName;
    private String remark;
    private int reportAge;
    private String reportAgeunit;
    private String reportBirthday;
    private String reportSex;
    private String reportSexName;
    private String resCode;
    private String resMsg;
    private String roleCode;
    private String roomId;
    private String roomName;
    private int sampleQty;
    private int scarNum;
    private String seperate;
    private int setItmattr;
    private int setSubtbl;
    private String sex;
    private String sexCode;
    private String siNo;
    private int sortId;
    private String specs;
    private int stale;
    private String steppress;
    private int steppulse;
    private String stepynsober;
    private String stitution;
    private int stocKin;
    private int stopAcount;
    /**
     * The underscore stays in the accessor names getStop_flg and setStop_flg. The field is an int
     * that defaults to 0.
     */
    private int stop_flg;
    private String strAgainTranDept;
    private String strAttendingDoc;
    private String strChiefDoc;
    private String strDeptHead;
    private String strFolk;
    private String strGraduateIntern;
    private String strInDept;
    private String strInNation;
    private String strInpatientDoc;
    private String strLinkRelation;
    private String strMarriage;
    private String strNation;
    private String strOutDept;
    private String strOutNation;
    private String strProfeesion;
    private String strRefresherDoc;
    private String strSex;
    private String strTranDept;
    private String strTranNation;
    private int subtblFlag;
    private String tend;
    private String text;
    private double totCost;
    private String tranTime;
    private int transfusion;
    private int transfusionQty;
    private int transoxyen;
    private String typeCode;
    private String typeName;
    private String updateTime;
    private String updateUser;
    private String urgentFlag;
    private int useDays;
    private String useName;
    private String value;
    private String washNurse;
    /**
     * Nested list of the same type, like xunHuiList and zsDocList below it. Each starts null, and
     * its getter exposes the live list.
     */
    private ArrayList<ResidentWorkstationBean> xiShouList;
    private ArrayList<ResidentWorkstationBean> xunHuiList;
    private String ynfee;
    private String yngerm;
    private ArrayList<ResidentWorkstationBean> zsDocList;
    /**
     * Initialised to false explicitly, which is also the Java default for a boolean, so the two
     * give the same start state. It is separate from isCheck and isExpand, so selecting a row
     * through setSelect does not mark it checked or expanded.
     */
    private  boolean isSelect=false;

    /**
     * The getter name mirrors the field's upper-case spelling. Under the JavaBeans decapitalise
     * rule, a name whose first two letters are both capitals stays as is, so the property is
     * AGE_INPUT and not aGE_INPUT.
     */
    public String getAGE_INPUT() {
        return AGE_INPUT;
    }

    public String getAccoNurse() {
        return accoNurse;
    }

    public String getAge() {
        return age;
    }

    /**
     * Returns the stored int. An object that never had this value assigned reports 0, the same as
     * one assigned 0.
     */
    public int getAnaphyFlag() {
        return anaphyFlag;
    }

    public String getAneWayName() {
        return aneWayName;
    }

    public String getAnesType() {
        return anesType;
    }

    public String getAnesTypeName() {
        return anesTypeName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyDoctor() {
        return applyDoctor;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public String getApproveDocd() {
        return approveDocd;
    }

    public String getApproveDocdName() {
        return approveDocdName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getBabyFlag() {
        return babyFlag;
    }

    /**
     * Returns the stored double unchanged, with no rounding or scaling, so any formatting for
     * display is up to the caller.
     */
    public double getBalanceCost() {
        return balanceCost;
    }

    public int getBalanceNo() {
        return balanceNo;
    }

    public double getBalancePrepay() {
        return balancePrepay;
    }

    public double getBaseDose() {
        return baseDose;
    }

    /**
     * Returns bedC only, and setBedC further down writes the same field. bedC1 and bedC2 have
     * their own getters and setters.
     */
    public int getBedC() {
        return bedC;
    }

    public int getBedC1() {
        return bedC1;
    }

    public int getBedC2() {
        return bedC2;
    }

    public String getBedId() {
        return bedId;
    }

    public String getBedName() {
        return bedName;
    }

    public String getBedNo() {
        return bedNo;
    }

    public String getBedwardName() {
        return bedwardName;
    }

    public String getBili() {
        return bili;
    }

    public String getBirth() {
        return birth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBloodCode() {
        return bloodCode;
    }

    public String getBloodName() {
        return bloodName;
    }

    public int getBloodNum() {
        return bloodNum;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getBloodUnit() {
        return bloodUnit;
    }

    public double getBoardPrepay() {
        return boardPrepay;
    }

    public int getBoardState() {
        return boardState;
    }

    /**
     * The getter for the upper-case CHECK_TIME field. Its matching setter, setCHECK_TIME, uses
     * "this." because its parameter has exactly the field's name.
     */
    public String getCHECK_TIME() {
        return CHECK_TIME;
    }

    public String getCODE() {
        return CODE;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCaseFlag() {
        return caseFlag;
    }

    public double getChangePrepaycost() {
        return changePrepaycost;
    }

    public double getChangeTotcost() {
        return changeTotcost;
    }

    public String getChargeDocName() {
        return chargeDocName;
    }

    public int getChargeState() {
        return chargeState;
    }

    /**
     * Reads the capitalised CheckNumber field. Because the getter is getCheckNumber, JavaBeans
     * tools see a property named checkNumber even though the field itself starts with a capital
     * letter.
     */
    public String getCheckNumber() {
        return CheckNumber;
    }

    public String getChiefDocCode() {
        return chiefDocCode;
    }

    public String getChiefDocName() {
        return chiefDocName;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Reads cliniCode only. getClinicCode, on the next accessor, reads the separately stored
     * clinicCode.
     */
    public String getCliniCode() {
        return cliniCode;
    }

    public String getClinicCode() {
        return clinicCode;
    }

    /**
     * Reads ClinicId, which setClinicId assigns through the case difference between the field and
     * its parameter.
     */
    public String getClinicId() {
        return ClinicId;
    }

    public String getClinical() {
        return clinical;
    }

    public String getCnslDate() {
        return cnslDate;
    }

    public String getCnslDeptcd() {
        return cnslDeptcd;
    }

    public String getCnslDoccd() {
        return cnslDoccd;
    }

    public String getCnslExdt() {
        return cnslExdt;
    }

    public String getCnslKind() {
        return cnslKind;
    }

    public String getCnslNO() {
        return cnslNO;
    }

    public String getCnslNote() {
        return cnslNote;
    }

    public String getCnslNote2() {
        return cnslNote2;
    }

    public String getCnslNote3() {
        return cnslNote3;
    }

    public String getCnslRecord() {
        return cnslRecord;
    }

    public String getCnslRslt() {
        return cnslRslt;
    }

    public String getCnslStatus() {
        return cnslStatus;
    }

    public String getCombNo() {
        return combNo;
    }

    public String getComplication() {
        return complication;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public String getConfirmDoccd() {
        return confirmDoccd;
    }

    public int getConfirmFlag() {
        return confirmFlag;
    }

    public String getConfirmUsercd() {
        return confirmUsercd;
    }

    public String getConsoleType() {
        return consoleType;
    }

    public String getConsoleTypeName() {
        return consoleTypeName;
    }

    public String getContraindication() {
        return contraindication;
    }

    public String getCreateDept() {
        return createDept;
    }

    public String getCreateOrderFlag() {
        return createOrderFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDanger() {
        return danger;
    }

    public String getDateBgn() {
        return dateBgn;
    }

    public String getDateCurmodc() {
        return dateCurmodc;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateNxtmodc() {
        return dateNxtmodc;
    }

    public double getDayLimit() {
        return dayLimit;
    }

    public String getDcCode() {
        return dcCode;
    }

    public int getDcConfirmFlag() {
        return dcConfirmFlag;
    }

    public String getDcDate() {
        return dcDate;
    }

    public String getDcDoccd() {
        return dcDoccd;
    }

    public String getDcDocnm() {
        return dcDocnm;
    }

    public String getDcName() {
        return dcName;
    }

    public String getDcUsercd() {
        return dcUsercd;
    }

    public String getDcUsernm() {
        return dcUsernm;
    }

    public String getDeathReson() {
        return deathReson;
    }

    public String getDeathTime() {
        return deathTime;
    }

    public int getDecmpsState() {
        return decmpsState;
    }

    public int getDecoFlag() {
        return decoFlag;
    }

    public String getDegree() {
        return degree;
    }

    public String getDegreeName() {
        return degreeName;
    }

    /**
     * Returns the int flag. A new bean reads 0 until setDel_flg stores another value.
     */
    public int getDel_flg() {
        return del_flg;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDiag1() {
        return diag1;
    }

    public String getDiag2() {
        return diag2;
    }

    public String getDiag3() {
        return diag3;
    }

    public String getDiagFlag() {
        return diagFlag;
    }

    public String getDiagKind() {
        return diagKind;
    }

    public String getDiagName() {
        return diagName;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding to or removing from the
     * result changes this bean's own list. It is null until the field is assigned.
     */
    public ArrayList<ResidentWorkstationBean> getDiagNameList() {
        return diagNameList;
    }

    public String getDiagTime() {
        return diagTime;
    }

    public String getDocCode() {
        return docCode;
    }

    public String getDocDpcd() {
        return docDpcd;
    }

    public String getDocDpcdName() {
        return docDpcdName;
    }

    public String getDocName() {
        return docName;
    }

    public double getDoseOnce() {
        return doseOnce;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public String getDuration() {
        return duration;
    }

    public String getDutyNurseCode() {
        return dutyNurseCode;
    }

    public String getDutyNurseName() {
        return dutyNurseName;
    }

    public String getEXAMPLACE() {
        return EXAMPLACE;
    }

    public double getEcoCost() {
        return ecoCost;
    }

    public int getEmcFlag() {
        return emcFlag;
    }

    public String getEmplCode() {
        return emplCode;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public String getExamItemCode() {
        return ExamItemCode;
    }

    public String getExamItemName() {
        return ExamItemName;
    }

    public String getExamPlace() {
        return ExamPlace;
    }

    public String getExecDept() {
        return execDept;
    }

    public String getExecDeptName() {
        return execDeptName;
    }

    public String getExecDpcd() {
        return execDpcd;
    }

    public String getExecDpnm() {
        return execDpnm;
    }

    public String getExecTimes() {
        return execTimes;
    }

    public String getExecuteDate() {
        return executeDate;
    }

    public int getExecuteFlag() {
        return executeFlag;
    }

    public String getExecuteUsercd() {
        return executeUsercd;
    }

    public String getExtFlag2() {
        return extFlag2;
    }

    public int getFeeInterval() {
        return feeInterval;
    }

    public String getFolk() {
        return folk;
    }

    public String getFolkComment() {
        return folkComment;
    }

    public String getForepress() {
        return forepress;
    }

    public int getForepulse() {
        return forepulse;
    }

    public String getForeynsober() {
        return foreynsober;
    }

    public double getFreeCost() {
        return freeCost;
    }

    public String getFrequencyCode() {
        return frequencyCode;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public int getGetFlag() {
        return getFlag;
    }

    public String getGuiDocd() {
        return guiDocd;
    }

    public String getGuiDocdName() {
        return guiDocdName;
    }

    public String getGuiDoctorName() {
        return guiDoctorName;
    }

    public int getGuidtubeNum() {
        return guidtubeNum;
    }

    public int getHappenNo() {
        return happenNo;
    }

    public int getHaveBabyFlag() {
        return haveBabyFlag;
    }

    public String getHelperNum() {
        return helperNum;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getHomePost() {
        return homePost;
    }

    public String getHomeTel() {
        return homeTel;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    public String getHouseDocCode() {
        return houseDocCode;
    }

    public String getHouseDocName() {
        return houseDocName;
    }

    public String getHouseHold() {
        return houseHold;
    }

    public int getHypotest() {
        return hypotest;
    }

    /**
     * Reads only upper-case ID. For the lower-case id, use getId.
     */
    public String getID() {
        return ID;
    }

    public String getINPATIENT_ID() {
        return INPATIENT_ID;
    }

    public String getINSPECTION_ID() {
        return INSPECTION_ID;
    }

    public String getIcdCode() {
        return icdCode;
    }

    /**
     * Reads lower-case id. It is independent of getID, so both may be non-null at once with
     * different contents.
     */
    public String getId() {
        return id;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public String getImageStatus() {
        return ImageStatus;
    }

    public String getInAvenue() {
        return inAvenue;
    }

    public String getInCircs() {
        return inCircs;
    }

    public String getInDate() {
        return inDate;
    }

    public String getInDept() {
        return inDept;
    }

    public String getInDiag() {
        return inDiag;
    }

    public String getInNation() {
        return inNation;
    }

    public String getInSource() {
        return inSource;
    }

    public String getInState() {
        return inState;
    }

    public String getInStateName() {
        return inStateName;
    }

    public String getInTime() {
        return inTime;
    }

    public int getInTimes() {
        return inTimes;
    }

    public String getInciType() {
        return inciType;
    }

    public String getInciTypeName() {
        return inciTypeName;
    }

    public String getIndication() {
        return indication;
    }

    public String getInfectTypeName() {
        return infectTypeName;
    }

    public int getInfoC() {
        return infoC;
    }

    public int getInfoC1() {
        return infoC1;
    }

    public int getInfoC2() {
        return infoC2;
    }

    public String getInpatientDay() {
        return inpatientDay;
    }

    public String getInpatientNo() {
        return inpatientNo;
    }

    public String getIsautoblood() {
        return isautoblood;
    }

    public String getIsgerm() {
        return isgerm;
    }

    public String getIsheavy() {
        return isheavy;
    }

    public String getIsneedacco() {
        return isneedacco;
    }

    public String getIsneedpathology() {
        return isneedpathology;
    }

    public String getIsneedprep() {
        return isneedprep;
    }

    public String getIsownexpense() {
        return isownexpense;
    }

    public String getIsspecial() {
        return isspecial;
    }

    public String getIsurgent() {
        return isurgent;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNote() {
        return itemNote;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * Hands back the live list object, so the bean and every caller holding the result see the
     * same changes.
     */
    public ArrayList<ResidentWorkstationBean> getJinXiuList() {
        return jinXiuList;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public String getJobPhone() {
        return jobPhone;
    }

    public String getJobPost() {
        return jobPost;
    }

    public String getLabCode() {
        return labCode;
    }

    public int getLetBlood() {
        return letBlood;
    }

    public double getLimitOvertop() {
        return limitOvertop;
    }

    public double getLimitTot() {
        return limitTot;
    }

    public String getLink() {
        return link;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public int getLinkRelation() {
        return linkRelation;
    }

    public String getLisTime() {
        return lisTime;
    }

    /**
     * Returns whatever setList last stored, the same object and not a copy. That may be null on a
     * new bean or after setList(null).
     */
    public ArrayList<ResidentWorkstationBean> getList() {
        return list;
    }

    public String getListDpcd() {
        return listDpcd;
    }

    public String getListDpcdName() {
        return listDpcdName;
    }

    public String getLocation() {
        return location;
    }

    public int getMainDrug() {
        return mainDrug;
    }

    public int getMainLine() {
        return mainLine;
    }

    public String getMark2() {
        return mark2;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getMedicalrecordId() {
        return medicalrecordId;
    }

    public String getMinUnit() {
        return minUnit;
    }

    public String getMoDate() {
        return moDate;
    }

    public String getMoEddt() {
        return moEddt;
    }

    public String getMoNote2() {
        return moNote2;
    }

    public String getMoOrder() {
        return moOrder;
    }

    public int getMoStat() {
        return moStat;
    }

    public String getMoStdt() {
        return moStdt;
    }

    public int getMuscleLine() {
        return muscleLine;
    }

    /**
     * Reads upper-case NAME, which setName never touches.
     */
    public String getNAME() {
        return NAME;
    }

    /**
     * Returns the String NUM, which starts null. Compare getNum, which returns the int num and
     * starts at 0.
     */
    public String getNUM() {
        return NUM;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public int getNeedDrug() {
        return needDrug;
    }

    /**
     * Reads the nueseCellCode spelling. That is the field setNueseCellCode writes, not the one
     * getNurseCellCode reads.
     */
    public String getNueseCellCode() {
        return nueseCellCode;
    }

    /**
     * Returns the primitive num and never returns null, unlike getNUM.
     */
    public int getNum() {
        return num;
    }

    /**
     * Reads nurseCellCode, a different field from the one setNueseCellCode assigns.
     */
    public String getNurseCellCode() {
        return nurseCellCode;
    }

    public String getNurseCellName() {
        return nurseCellName;
    }

    public String getOUTPATIENT_ID() {
        return OUTPATIENT_ID;
    }

    public String getOpDay() {
        return opDay;
    }

    /**
     * Live nested list of this type, null until assigned. Changes made through the returned
     * reference show up in this bean.
     */
    public ArrayList<ResidentWorkstationBean> getOpDiagList() {
        return opDiagList;
    }

    public String getOpDoctor() {
        return opDoctor;
    }

    public String getOpDoctorName() {
        return opDoctorName;
    }

    public String getOpDoctordeptName() {
        return opDoctordeptName;
    }

    /**
     * Same sharing rules as the other list getters: callers get the stored list itself.
     */
    public ArrayList<ResidentWorkstationBean> getOpNameList() {
        return opNameList;
    }

    public String getOpTypeName() {
        return opTypeName;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOpertionpositionName() {
        return opertionpositionName;
    }

    public String getOpsKind() {
        return opsKind;
    }

    public String getOpsKindName() {
        return opsKindName;
    }

    public String getOpsNote() {
        return opsNote;
    }

    public String getOutDate() {
        return outDate;
    }

    public String getOutDept() {
        return outDept;
    }

    public String getOutNation() {
        return outNation;
    }

    public String getOutPatientDiag() {
        return outPatientDiag;
    }

    public String getOutTime() {
        return outTime;
    }

    public double getOwnCost() {
        return ownCost;
    }

    /**
     * Reads upper-case PACSPATHTOPIC, the field setPACSPATHTOPIC writes.
     */
    public String getPACSPATHTOPIC() {
        return PACSPATHTOPIC;
    }

    public String getPACSPATHTOREPORT() {
        return PACSPATHTOREPORT;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public String getPATIENT_DEPT_NAME() {
        return PATIENT_DEPT_NAME;
    }

    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }

    public String getPATIENT_SEX() {
        return PATIENT_SEX;
    }

    public int getPackQty() {
        return packQty;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Reads the camel-case pacspathToPic, which setPACSPATHTOPIC does not change.
     */
    public String getPacspathToPic() {
        return pacspathToPic;
    }

    public String getPacspathToReport() {
        return pacspathToReport;
    }

    public String getPactCode() {
        return pactCode;
    }

    public String getPasource() {
        return pasource;
    }

    public String getPatId() {
        return patId;
    }

    public String getPatientAge() {
        return PatientAge;
    }

    public String getPatientAgeType() {
        return PatientAgeType;
    }

    public String getPatientBirthday() {
        return PatientBirthday;
    }

    public String getPatientGender() {
        return PatientGender;
    }

    public String getPatientIdentity() {
        return PatientIdentity;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientNamePY() {
        return PatientNamePY;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getPatientSourceCode() {
        return PatientSourceCode;
    }

    public String getPatientSourceName() {
        return PatientSourceName;
    }

    public double getPayCost() {
        return payCost;
    }

    public String getPaykindCode() {
        return paykindCode;
    }

    public int getPermission() {
        return permission;
    }

    public String getPhotoDate() {
        return PhotoDate;
    }

    public String getPreDate() {
        return preDate;
    }

    public String getPrepNurse() {
        return prepNurse;
    }

    public String getPreparation() {
        return preparation;
    }

    public double getPrepayCost() {
        return prepayCost;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getPriceUnitName() {
        return priceUnitName;
    }

    public int getPrmMorlist() {
        return prmMorlist;
    }

    public int getPrnExelist() {
        return prnExelist;
    }

    public String getProfeesion() {
        return profeesion;
    }

    public double getPubCost() {
        return pubCost;
    }

    public double getQtyTot() {
        return qtyTot;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Reads RECORDID. setRecordId writes a different field, so it has no effect on this result.
     */
    public String getRECORDID() {
        return RECORDID;
    }

    public String getRESULT() {
        return RESULT;
    }

    public String getRecUsercd() {
        return recUsercd;
    }

    public String getRecUsernm() {
        return recUsernm;
    }

    /**
     * Reads RecordId, the field that setRecordId assigns.
     */
    public String getRecordId() {
        return RecordId;
    }

    public String getRegisterTime() {
        return RegisterTime;
    }

    public String getRelaName() {
        return relaName;
    }

    public String getRemark() {
        return remark;
    }

    public int getReportAge() {
        return reportAge;
    }

    public String getReportAgeunit() {
        return reportAgeunit;
    }

    public String getReportBirthday() {
        return reportBirthday;
    }

    public String getReportCount() {
        return ReportCount;
    }

    public String getReportSex() {
        return reportSex;
    }

    public String getReportSexName() {
        return reportSexName;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSCOPE() {
        return SCOPE;
    }

    /**
     * Auto-unboxes the Integer STATES into an int. A new bean throws NullPointerException here,
     * while after setSTATES(3) the call returns 3.
     */
    public int getSTATES() {
        return STATES;
    }

    public int getSampleQty() {
        return sampleQty;
    }

    public int getScarNum() {
        return scarNum;
    }

    public String getSeperate() {
        return seperate;
    }

    public String getServerCode() {
        return ServerCode;
    }

    public int getSetItmattr() {
        return setItmattr;
    }

    public int getSetSubtbl() {
        return setSubtbl;
    }

    public String getSex() {
        return sex;
    }

    public String getSiNo() {
        return siNo;
    }

    public int getSortId() {
        return sortId;
    }

    public String getSpecs() {
        return specs;
    }

    public int getStale() {
        return stale;
    }

    public String getSteppress() {
        return steppress;
    }

    public int getSteppulse() {
        return steppulse;
    }

    public String getStepynsober() {
        return stepynsober;
    }

    public String getStitution() {
        return stitution;
    }

    public int getStocKin() {
        return stocKin;
    }

    public int getStopAcount() {
        return stopAcount;
    }

    public int getStop_flg() {
        return stop_flg;
    }

    public String getStrAgainTranDept() {
        return strAgainTranDept;
    }

    public String getStrAttendingDoc() {
        return strAttendingDoc;
    }

    public String getStrChiefDoc() {
        return strChiefDoc;
    }

    public String getStrDeptHead() {
        return strDeptHead;
    }

    public String getStrFolk() {
        return strFolk;
    }

    public String getStrGraduateIntern() {
        return strGraduateIntern;
    }

    public String getStrInDept() {
        return strInDept;
    }

    public String getStrInNation() {
        return strInNation;
    }

    public String getStrInpatientDoc() {
        return strInpatientDoc;
    }

    public String getStrLinkRelation() {
        return strLinkRelation;
    }

    public String getStrMarriage() {
        return strMarriage;
    }

    public String getStrNation() {
        return strNation;
    }

    public String getStrOutDept() {
        return strOutDept;
    }

    public String getStrOutNation() {
        return strOutNation;
    }

    public String getStrProfeesion() {
        return strProfeesion;
    }

    public String getStrRefresherDoc() {
        return strRefresherDoc;
    }

    public String getStrSex() {
        return strSex;
    }

    public String getStrTranDept() {
        return strTranDept;
    }

    public String getStrTranNation() {
        return strTranNation;
    }

    public int getSubtblFlag() {
        return subtblFlag;
    }

    public String getTEST_ORDER_NAME() {
        return TEST_ORDER_NAME;
    }

    /**
     * Unboxes TYPE the same way. It throws NullPointerException until setTYPE has stored a value,
     * and then returns that number.
     */
    public int getTYPE() {
        return TYPE;
    }

    public String getTend() {
        return tend;
    }

    public String getText() {
        return text;
    }

    public double getTotCost() {
        return totCost;
    }

    public String getTranTime() {
        return tranTime;
    }

    public int getTransfusion() {
        return transfusion;
    }

    public int getTransfusionQty() {
        return transfusionQty;
    }

    public int getTransoxyen() {
        return transoxyen;
    }

    /**
     * Reads the primitive Type, so it returns 0 on a new bean instead of throwing. It ignores TYPE
     * entirely.
     */
    public int getType() {
        return Type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUNIT() {
        return UNIT;
    }

    public String getUUID() {
        return UUID;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUrgentFlag() {
        return urgentFlag;
    }

    public int getUseDays() {
        return useDays;
    }

    public String getUseName() {
        return useName;
    }

    public String getValue() {
        return value;
    }

    public String getWashNurse() {
        return washNurse;
    }

    /**
     * Returns the live nested list for this field, null until assigned.
     */
    public ArrayList<ResidentWorkstationBean> getXiShouList() {
        return xiShouList;
    }

    public ArrayList<ResidentWorkstationBean> getXunHuiList() {
        return xunHuiList;
    }

    public String getYnfee() {
        return ynfee;
    }

    public String getYngerm() {
        return yngerm;
    }

    public ArrayList<ResidentWorkstationBean> getZsDocList() {
        return zsDocList;
    }

    /**
     * The lower-case d after "get" keeps the accessor paired with setdName. Both map to the
     * JavaBeans property dName.
     */
    public String getdName() {
        return dName;
    }

    /**
     * The boolean getter uses the "is" prefix. Together with setCheck, it forms the JavaBeans
     * property check, backed by the isCheck field.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Forms the property expand together with setExpand. A new bean reports false, meaning not
     * expanded.
     */
    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Forms the property select with setSelect. It starts false because of the explicit
     * initialiser.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setBaseDose(double baseDose) {
        this.baseDose = baseDose;
    }

    /**
     * Writes bedC only. bedC1 and bedC2 keep their earlier values, and the value passed is stored
     * as is, with no range check.
     */
    public void setBedC(int bedC) {
        this.bedC = bedC;
    }

    public void setBedC1(int bedC1) {
        this.bedC1 = bedC1;
    }

    public void setBedC2(int bedC2) {
        this.bedC2 = bedC2;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }

    public void setBoardState(int boardState) {
        this.boardState = boardState;
    }

    /**
     * The parameter has the same name as the field, so "this." is what makes the assignment reach
     * the field. Without it, the line would assign the parameter to itself and leave the field
     * unchanged.
     */
    public void setCHECK_TIME(String CHECK_TIME) {
        this.CHECK_TIME = CHECK_TIME;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    /**
     * The field is named isCheck and the parameter check, so no "this." is needed. Passing false
     * clears the mark set by an earlier call with true.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Assigns without "this." and relies on the parameter, checkNumber, being spelled in a
     * different case from the field. Renaming the parameter to CheckNumber would make the
     * statement assign the parameter to itself.
     */
    public void setCheckNumber(String checkNumber) {
        CheckNumber = checkNumber;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCliniCode(String cliniCode) {
        this.cliniCode = cliniCode;
    }

    /**
     * Same case trick as setCheckNumber: the lower-case parameter is stored into the capitalised
     * ClinicId field.
     */
    public void setClinicId(String clinicId) {
        ClinicId = clinicId;
    }

    public void setCnslDate(String cnslDate) {
        this.cnslDate = cnslDate;
    }

    public void setCnslDeptcd(String cnslDeptcd) {
        this.cnslDeptcd = cnslDeptcd;
    }

    public void setCnslDoccd(String cnslDoccd) {
        this.cnslDoccd = cnslDoccd;
    }

    public void setCnslExdt(String cnslExdt) {
        this.cnslExdt = cnslExdt;
    }

    public void setCnslKind(String cnslKind) {
        this.cnslKind = cnslKind;
    }

    public void setCnslNO(String cnslNO) {
        this.cnslNO = cnslNO;
    }

    public void setCnslNote(String cnslNote) {
        this.cnslNote = cnslNote;
    }

    public void setCnslNote2(String cnslNote2) {
        this.cnslNote2 = cnslNote2;
    }

    public void setCnslNote3(String cnslNote3) {
        this.cnslNote3 = cnslNote3;
    }

    public void setCnslRecord(String cnslRecord) {
        this.cnslRecord = cnslRecord;
    }

    public void setCnslRslt(String cnslRslt) {
        this.cnslRslt = cnslRslt;
    }

    public void setCnslStatus(String cnslStatus) {
        this.cnslStatus = cnslStatus;
    }

    public void setCombNo(String combNo) {
        this.combNo = combNo;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setConfirmDoccd(String confirmDoccd) {
        this.confirmDoccd = confirmDoccd;
    }

    public void setConfirmFlag(int confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setConfirmUsercd(String confirmUsercd) {
        this.confirmUsercd = confirmUsercd;
    }

    public void setCreateDept(String createDept) {
        this.createDept = createDept;
    }

    public void setCreateOrderFlag(String createOrderFlag) {
        this.createOrderFlag = createOrderFlag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDateBgn(String dateBgn) {
        this.dateBgn = dateBgn;
    }

    public void setDateCurmodc(String dateCurmodc) {
        this.dateCurmodc = dateCurmodc;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateNxtmodc(String dateNxtmodc) {
        this.dateNxtmodc = dateNxtmodc;
    }

    public void setDcConfirmFlag(int dcConfirmFlag) {
        this.dcConfirmFlag = dcConfirmFlag;
    }

    public void setDcDate(String dcDate) {
        this.dcDate = dcDate;
    }

    public void setDecoFlag(int decoFlag) {
        this.decoFlag = decoFlag;
    }

    public void setDel_flg(int del_flg) {
        this.del_flg = del_flg;
    }

    /**
     * Stores into the capitalised DepartmentName field. This is separate from deptName, which
     * setDeptName writes.
     */
    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDoseOnce(double doseOnce) {
        this.doseOnce = doseOnce;
    }

    public void setEXAMPLACE(String EXAMPLACE) {
        this.EXAMPLACE = EXAMPLACE;
    }

    public void setEmcFlag(int emcFlag) {
        this.emcFlag = emcFlag;
    }

    /**
     * Writes ExamItemCode by relying on the case difference from the examItemCode parameter.
     * setExamItemName and setExamPlace below follow the same pattern.
     */
    public void setExamItemCode(String examItemCode) {
        ExamItemCode = examItemCode;
    }

    public void setExamItemName(String examItemName) {
        ExamItemName = examItemName;
    }

    /**
     * Writes camel-case ExamPlace only. Upper-case EXAMPLACE has its own setter, setEXAMPLACE, and
     * is left untouched.
     */
    public void setExamPlace(String examPlace) {
        ExamPlace = examPlace;
    }

    public void setExecDpcd(String execDpcd) {
        this.execDpcd = execDpcd;
    }

    public void setExecDpnm(String execDpnm) {
        this.execDpnm = execDpnm;
    }

    public void setExecTimes(String execTimes) {
        this.execTimes = execTimes;
    }

    public void setExecuteDate(String executeDate) {
        this.executeDate = executeDate;
    }

    public void setExecuteFlag(int executeFlag) {
        this.executeFlag = executeFlag;
    }

    public void setExecuteUsercd(String executeUsercd) {
        this.executeUsercd = executeUsercd;
    }

    /**
     * Sets the expand flag without touching the check or select flags. Each of the three flags is
     * stored on its own.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public void setGetFlag(int getFlag) {
        this.getFlag = getFlag;
    }

    public void setHomeTel(String homeTel) {
        this.homeTel = homeTel;
    }

    /**
     * Writes upper-case ID. Use setId for the lower-case id field.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setINPATIENT_ID(String INPATIENT_ID) {
        this.INPATIENT_ID = INPATIENT_ID;
    }

    public void setINSPECTION_ID(String INSPECTION_ID) {
        this.INSPECTION_ID = INSPECTION_ID;
    }

    /**
     * Writes lower-case id and leaves upper-case ID as it was.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImageStatus(String imageStatus) {
        ImageStatus = imageStatus;
    }

    public void setInfoC(int infoC) {
        this.infoC = infoC;
    }

    public void setInfoC1(int infoC1) {
        this.infoC1 = infoC1;
    }

    public void setInfoC2(int infoC2) {
        this.infoC2 = infoC2;
    }

    public void setInpatientNo(String inpatientNo) {
        this.inpatientNo = inpatientNo;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLisTime(String lisTime) {
        this.lisTime = lisTime;
    }

    /**
     * Stores the given reference without copying it. Later changes made through the caller's list
     * are visible through getList, and passing null makes getList return null.
     */
    public void setList(ArrayList<ResidentWorkstationBean> list) {
        this.list = list;
    }

    public void setListDpcdName(String listDpcdName) {
        this.listDpcdName = listDpcdName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMainDrug(int mainDrug) {
        this.mainDrug = mainDrug;
    }

    public void setMark2(String mark2) {
        this.mark2 = mark2;
    }

    public void setMedicalrecordId(String medicalrecordId) {
        this.medicalrecordId = medicalrecordId;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
    }

    public void setMoEddt(String moEddt) {
        this.moEddt = moEddt;
    }

    public void setMoStat(int moStat) {
        this.moStat = moStat;
    }

    public void setMoStdt(String moStdt) {
        this.moStdt = moStdt;
    }

    /**
     * Writes lower-case name only, so getNAME is unaffected.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the nueseCellCode spelling. getNurseCellCode reads another field and does not see
     * this value.
     */
    public void setNueseCellCode(String nueseCellCode) {
        this.nueseCellCode = nueseCellCode;
    }

    /**
     * Takes an int for the num field. The String NUM is unrelated and has its own getter.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setOwnCost(double ownCost) {
        this.ownCost = ownCost;
    }

    /**
     * Writes upper-case PACSPATHTOPIC. getPacspathToPic reads the camel-case field and does not
     * see this value.
     */
    public void setPACSPATHTOPIC(String PACSPATHTOPIC) {
        this.PACSPATHTOPIC = PACSPATHTOPIC;
    }

    public void setPACSPATHTOREPORT(String PACSPATHTOREPORT) {
        this.PACSPATHTOREPORT = PACSPATHTOREPORT;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    public void setPackQty(int packQty) {
        this.packQty = packQty;
    }

    /**
     * Capitalised PatientAge is separate from the lower-case age field set by setAge, so the two
     * can hold different values.
     */
    public void setPatientAge(String patientAge) {
        PatientAge = patientAge;
    }

    public void setPatientAgeType(String patientAgeType) {
        PatientAgeType = patientAgeType;
    }

    public void setPatientBirthday(String patientBirthday) {
        PatientBirthday = patientBirthday;
    }

    public void setPatientGender(String patientGender) {
        PatientGender = patientGender;
    }

    public void setPatientIdentity(String patientIdentity) {
        PatientIdentity = patientIdentity;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientNamePY(String patientNamePY) {
        PatientNamePY = patientNamePY;
    }

    public void setPatientNo(String patientNo) {
        this.patientNo = patientNo;
    }

    public void setPatientSourceCode(String patientSourceCode) {
        PatientSourceCode = patientSourceCode;
    }

    public void setPatientSourceName(String patientSourceName) {
        PatientSourceName = patientSourceName;
    }

    public void setPayCost(double payCost) {
        this.payCost = payCost;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPhotoDate(String photoDate) {
        PhotoDate = photoDate;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setPriceUnitName(String priceUnitName) {
        this.priceUnitName = priceUnitName;
    }

    public void setQtyTot(double qtyTot) {
        this.qtyTot = qtyTot;
    }

    /**
     * Writes RECORDID, and "this." is needed because the parameter has the same name. setRecordId
     * below writes the other field.
     */
    public void setRECORDID(String RECORDID) {
        this.RECORDID = RECORDID;
    }

    public void setRecUsercd(String recUsercd) {
        this.recUsercd = recUsercd;
    }

    public void setRecUsernm(String recUsernm) {
        this.recUsernm = recUsernm;
    }

    /**
     * Writes RecordId from the lower-case recordId parameter, relying on the case difference for
     * the assignment.
     */
    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public void setReportAge(int reportAge) {
        this.reportAge = reportAge;
    }

    public void setReportAgeunit(String reportAgeunit) {
        this.reportAgeunit = reportAgeunit;
    }

    public void setReportSexName(String reportSexName) {
        this.reportSexName = reportSexName;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * The int argument is auto-boxed into the Integer field. After this call, getSTATES can no
     * longer throw, since a primitive int can never be null.
     */
    public void setSTATES(int states) {
        STATES = states;
    }

    /**
     * The parameter shares the field's name, so "this." is required here. Without it, the selected
     * state would never change.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setStocKin(int stocKin) {
        this.stocKin = stocKin;
    }

    public void setStop_flg(int stop_flg) {
        this.stop_flg = stop_flg;
    }

    public void setSubtblFlag(int subtblFlag) {
        this.subtblFlag = subtblFlag;
    }

    public void setTEST_ORDER_NAME(String TEST_ORDER_NAME) {
        this.TEST_ORDER_NAME = TEST_ORDER_NAME;
    }

    /**
     * Boxes the argument into upper-case TYPE. The primitive Type, read by getType, keeps its own
     * value.
     */
    public void setTYPE(int type) {
        TYPE = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Writes the primitive Type only. getTYPE still reads TYPE and throws if TYPE was never set.
     */
    public void setType(int type) {
        Type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setUrgentFlag(String urgentFlag) {
        this.urgentFlag = urgentFlag;
    }

    public void setUseDays(int useDays) {
        this.useDays = useDays;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Stores into dName. It pairs with getdName under the JavaBeans property name dName.
     */
    public void setdName(String dName) {
        this.dName = dName;
    }
}
