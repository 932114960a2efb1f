/*
 * Holds one inpatient record as a flat set of private fields. Each field has a getter that returns
 * it unchanged. The class declares no constructor and no setter, so an instance made with the
 * implicit no-argument constructor answers null from every getter, and whatever fills the fields
 * has to write them directly by reflection. Most values, including dates and codes, are kept as
 * String, and a smaller set uses Integer. Neither equals, hashCode nor toString is overridden, so
 * two instances holding identical values compare unequal and print as the class name plus an
 * identity hash.
 */
package com.hr.deanoffice.bean;

/**
 * 住院病历
 */
public class ResidentEmrBaseVo {

    /**
     * AGE is an Integer, not an int, so an unset value stays null, and assigning getAGE() to an
     * int throws NullPointerException on unboxing. AGE_UNIT is kept as separate text, and nothing
     * here combines or checks the two.
     */
    private Integer AGE;
    private String AGE_UNIT;
    private String ANAPHY_FLAG;
    private String ANAPHY_NAME1;
    private String ANAPHY_NAME2;
    private String BABY_IN_WEIGHT;
    /**
     * Date-like fields such as BIRTHDAY, IN_DATE and OUT_DATE are plain String with no parsing or
     * format check. Comparing them compares characters, so "10".compareTo("9") is negative and
     * "10" sorts before "9" unless both are written at the same fixed width.
     */
    private String BIRTHDAY;
    private String BODY_CHECK;
    private String CARD_NO;
    private String CE_PI;
    private String CHARGE_DOC_CODE;
    private String CHARGE_DOC_NAME;
    private String CHIEF_DOC_CODE;
    private String CHIEF_DOC_NAME;
    private String CLINIC_DIAGICD;
    private String CLINIC_DIAGICDNAME;
    private String CLINIC_DOCD;
    private String CLINIC_DONM;
    private String CL_CT;
    private String CL_MRI;
    private String CL_PA;
    private String CL_X;
    private String CODING_CODE;
    private String CODING_NAME;
    private String COME_FROM;
    private String COUN_CODE;
    /**
     * COUT_DATE, DIAG_DATE and the other date strings are independent of each other, so nothing
     * here stops one from holding a value that another contradicts.
     */
    private String COUT_DATE;
    private String CT_NUMB;
    private String CURE_TYPE;
    private String CURRENT_ADDRESS;
    private String DEPTDIRECTOR;
    private String DEPT_CHIEF_DOCD;
    private String DEPT_CHIEF_DONM;
    private String DEPT_CODE;
    private String DEPT_INCD;
    private String DEPT_INNM;
    private String DEPT_NAME;
    private String DIAG_DATE;
    private String DIAG_SYNDROME;
    private String DISEASE30_FLAG;
    private String DISTRICT;
    private String DSA_NUMB;
    private String ECT_NUMB;
    private String EVER_DIFFICULTY;
    private String EVER_FIRSTAID;
    private String EVER_SICKINTODEATH;
    private String FIRSTSUBMITDATE;
    private String FIRSTSUBMITOPER;
    private String FS_BL;
    private String GRA_DOC_CODE;
    private String GRA_DOC_NAME;
    private String HEALTH_CARD;
    private String HOMEPLACE;
    private String HOME_ADD;
    private String HOME_TEL;
    private String HOME_ZIP;
    private String HOS_CODE;
    private String HOUSE_DOC_CODE;
    private String HOUSE_DOC_NAME;
    private String IDENNO;
    /**
     * III_NUS, II_NUS, I_NUS and the other Integer fields can each be null independently. Adding
     * them up needs a null check on each one, because unboxing a single null Integer throws
     * NullPointerException.
     */
    private Integer III_NUS;
    private Integer II_NUS;
    private String INHOS_DIAGICD;
    private String INHOS_DIAGICDNAME;
    private String INPATIENT_NO;
    private String IN_AVENUE;
    private String IN_CIRCS;
    private String IN_DATE;
    private String IN_SOURCE;
    private Integer IN_TIMES;
    private String IN_WAY;
    private String IS_HANDCRAFT;
    private Integer I_NUS;
    private String LEAVE_TYPE;
    private String LINKMAN_ADD;
    private String LINKMAN_TEL;
    private String LINKMA_NAME;
    private String MAIN_DIAGCLPA;
    private String MAIN_DIAGICD;
    private String MAIN_DIAGICDNAME;
    private String MAIN_DIAGSTATE;
    private String MCARD_NO;
    private String MEDICALRECORD;
    private String MEDICAL_TYPE;
    private String MRI_NUMB;
    private String MR_ELIG;
    private String MR_QUAL;
    private Integer MR_TIMES;
    /**
     * NAME, IDENNO, CARD_NO and the address and phone fields are free text with no length or
     * format rule here. Any string, or null, comes back unchanged.
     */
    private String NAME;
    private String NOMEN;
    private String NURSECELL_CODE;
    private String NURSECELL_NAME;
    private String OUTNURSECELL_CODE;
    private String OUTNURSECELL_NAME;
    private String OUT_DATE;
    private String OUT_TYPE;
    private String PACT_CODE;
    private String PAYKIND_CODE;
    private String PET_NUMB;
    private String PI_PO;
    private String PRA_DOC_CODE;
    private String PRA_DOC_NAME;
    private String PROF_CODE;
    private String QC_DOCD;
    private String QC_DONM;
    private String QC_NUCD;
    private String QC_NUNM;
    private String RECALL_DATE;
    private String RECEIVE_HOS;
    private String REFRESHER_DOCD;
    private String REFRESHER_DONM;
    private String RELA_CODE;
    private String RES_NURS;
    private String RH_BLOOD;
    /**
     * SEX_CODE is held as text rather than a number or enum, so callers must compare it with
     * equals against whatever codes they expect; == on two equal strings can be false.
     */
    private String SEX_CODE;
    /**
     * SPECAL_NUS, STRICTNESS_NUS, SUCC_TIMES and SUPER_NUS are Integer and follow the same null
     * rule as the other numeric fields.
     */
    private Integer SPECAL_NUS;
    private Integer STRICTNESS_NUS;
    private Integer SUCC_TIMES;
    private Integer SUPER_NUS;
    private String TECH_SERC;
    private String TUMORRECORD;
    private String VISI_STAT;
    private String WORK_NAME;
    private String WORK_TEL;
    private String WORK_ZIP;
    private String X_NUMB;
    private String YN_FIRST;
    private String ZG;

    /**
     * The fields from here to X_TIMES form a second run declared apart from the first, again
     * mixing Integer and String. Where a field is declared in the class body changes nothing about
     * how its getter behaves.
     */
    private Integer CT_TIMES;
    private Integer DIAG_DAYS;
    private Integer DSA_TIMES;
    private Integer ECT_TIMES;
    private String FOURDISEASES_REPORT;
    private String NATION_CODE;
    private Integer PET_TIMES;
    private Integer PI_DAYS;
    private String PROJ_AFTER_31DAYS;
    private String PROJ_AFTER_31DAYS_PURPOSE;
    private String REACTION_BLOOD;
    private String REACTION_LIQUID;
    private String SALV_TYPE;
    private Integer SALV_TIMES;
    private String USE_CHA_MED;
    /**
     * USEDAYS and USENUMBER are String even though nearby counts use Integer. Doing arithmetic on
     * them needs Integer.parseInt, which throws NumberFormatException for null, empty or non-digit
     * text.
     */
    private String USEDAYS;
    private String USENUMBER;
    private String VISI_PERI;
    private String VISI_PERIMONTH;
    private String VISI_PERIWEEK;
    private String VISI_PERIYEAR;
    private Integer X_TIMES;

    /**
     * Each getter name is "get" followed by the exact field name. java.beans.Introspector keeps a
     * property name unchanged when its first two characters are both capitals, so getAGE yields
     * the property "AGE" and getCE_PI yields "CE_PI".
     */
    public Integer getAGE() {
        return AGE;
    }

    public String getAGE_UNIT() {
        return AGE_UNIT;
    }

    public String getANAPHY_FLAG() {
        return ANAPHY_FLAG;
    }

    public String getANAPHY_NAME1() {
        return ANAPHY_NAME1;
    }

    public String getANAPHY_NAME2() {
        return ANAPHY_NAME2;
    }

    public String getBABY_IN_WEIGHT() {
        return BABY_IN_WEIGHT;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public String getBODY_CHECK() {
        return BODY_CHECK;
    }

    public String getCARD_NO() {
        return CARD_NO;
    }

    public String getCE_PI() {
        return CE_PI;
    }

    public String getCHARGE_DOC_CODE() {
        return CHARGE_DOC_CODE;
    }

    public String getCHARGE_DOC_NAME() {
        return CHARGE_DOC_NAME;
    }

    public String getCHIEF_DOC_CODE() {
        return CHIEF_DOC_CODE;
    }

    public String getCHIEF_DOC_NAME() {
        return CHIEF_DOC_NAME;
    }

    public String getCLINIC_DIAGICD() {
        return CLINIC_DIAGICD;
    }

    public String getCLINIC_DIAGICDNAME() {
        return CLINIC_DIAGICDNAME;
    }

    public String getCLINIC_DOCD() {
        return CLINIC_DOCD;
    }

    public String getCLINIC_DONM() {
        return CLINIC_DONM;
    }

    public String getCL_CT() {
        return CL_CT;
    }

    public String getCL_MRI() {
        return CL_MRI;
    }

    public String getCL_PA() {
        return CL_PA;
    }

    public String getCL_X() {
        return CL_X;
    }

    public String getCODING_CODE() {
        return CODING_CODE;
    }

    public String getCODING_NAME() {
        return CODING_NAME;
    }

    public String getCOME_FROM() {
        return COME_FROM;
    }

    public String getCOUN_CODE() {
        return COUN_CODE;
    }

    public String getCOUT_DATE() {
        return COUT_DATE;
    }

    public String getCT_NUMB() {
        return CT_NUMB;
    }

    public String getCURE_TYPE() {
        return CURE_TYPE;
    }

    public String getCURRENT_ADDRESS() {
        return CURRENT_ADDRESS;
    }

    public String getDEPTDIRECTOR() {
        return DEPTDIRECTOR;
    }

    public String getDEPT_CHIEF_DOCD() {
        return DEPT_CHIEF_DOCD;
    }

    public String getDEPT_CHIEF_DONM() {
        return DEPT_CHIEF_DONM;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_INCD() {
        return DEPT_INCD;
    }

    public String getDEPT_INNM() {
        return DEPT_INNM;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public String getDIAG_DATE() {
        return DIAG_DATE;
    }

    public String getDIAG_SYNDROME() {
        return DIAG_SYNDROME;
    }

    public String getDISEASE30_FLAG() {
        return DISEASE30_FLAG;
    }

    public String getDISTRICT() {
        return DISTRICT;
    }

    public String getDSA_NUMB() {
        return DSA_NUMB;
    }

    public String getECT_NUMB() {
        return ECT_NUMB;
    }

    public String getEVER_DIFFICULTY() {
        return EVER_DIFFICULTY;
    }

    public String getEVER_FIRSTAID() {
        return EVER_FIRSTAID;
    }

    public String getEVER_SICKINTODEATH() {
        return EVER_SICKINTODEATH;
    }

    public String getFIRSTSUBMITDATE() {
        return FIRSTSUBMITDATE;
    }

    public String getFIRSTSUBMITOPER() {
        return FIRSTSUBMITOPER;
    }

    public String getFS_BL() {
        return FS_BL;
    }

    public String getGRA_DOC_CODE() {
        return GRA_DOC_CODE;
    }

    public String getGRA_DOC_NAME() {
        return GRA_DOC_NAME;
    }

    public String getHEALTH_CARD() {
        return HEALTH_CARD;
    }

    public String getHOMEPLACE() {
        return HOMEPLACE;
    }

    public String getHOME_ADD() {
        return HOME_ADD;
    }

    public String getHOME_TEL() {
        return HOME_TEL;
    }

    public String getHOME_ZIP() {
        return HOME_ZIP;
    }

    public String getHOS_CODE() {
        return HOS_CODE;
    }

    public String getHOUSE_DOC_CODE() {
        return HOUSE_DOC_CODE;
    }

    public String getHOUSE_DOC_NAME() {
        return HOUSE_DOC_NAME;
    }

    public String getIDENNO() {
        return IDENNO;
    }

    public Integer getIII_NUS() {
        return III_NUS;
    }

    public Integer getII_NUS() {
        return II_NUS;
    }

    public String getINHOS_DIAGICD() {
        return INHOS_DIAGICD;
    }

    public String getINHOS_DIAGICDNAME() {
        return INHOS_DIAGICDNAME;
    }

    public String getINPATIENT_NO() {
        return INPATIENT_NO;
    }

    public String getIN_AVENUE() {
        return IN_AVENUE;
    }

    public String getIN_CIRCS() {
        return IN_CIRCS;
    }

    public String getIN_DATE() {
        return IN_DATE;
    }

    public String getIN_SOURCE() {
        return IN_SOURCE;
    }

    /**
     * Comparing two results such as getIN_TIMES() with == compares Integer objects, not values.
     * Autoboxed values from -128 to 127 share cached objects, but two separate Integers holding
     * 200 are different objects, so == gives false; use equals instead.
     */
    public Integer getIN_TIMES() {
        return IN_TIMES;
    }

    public String getIN_WAY() {
        return IN_WAY;
    }

    public String getIS_HANDCRAFT() {
        return IS_HANDCRAFT;
    }

    /**
     * Introspector treats getI_NUS differently. The second character of "I_NUS" is an underscore,
     * not a capital, so the first letter is lowered and the property becomes "i_NUS", which no
     * longer matches the field name.
     */
    public Integer getI_NUS() {
        return I_NUS;
    }

    public String getLEAVE_TYPE() {
        return LEAVE_TYPE;
    }

    public String getLINKMAN_ADD() {
        return LINKMAN_ADD;
    }

    public String getLINKMAN_TEL() {
        return LINKMAN_TEL;
    }

    public String getLINKMA_NAME() {
        return LINKMA_NAME;
    }

    public String getMAIN_DIAGCLPA() {
        return MAIN_DIAGCLPA;
    }

    public String getMAIN_DIAGICD() {
        return MAIN_DIAGICD;
    }

    public String getMAIN_DIAGICDNAME() {
        return MAIN_DIAGICDNAME;
    }

    public String getMAIN_DIAGSTATE() {
        return MAIN_DIAGSTATE;
    }

    public String getMCARD_NO() {
        return MCARD_NO;
    }

    public String getMEDICALRECORD() {
        return MEDICALRECORD;
    }

    public String getMEDICAL_TYPE() {
        return MEDICAL_TYPE;
    }

    public String getMRI_NUMB() {
        return MRI_NUMB;
    }

    public String getMR_ELIG() {
        return MR_ELIG;
    }

    public String getMR_QUAL() {
        return MR_QUAL;
    }

    public Integer getMR_TIMES() {
        return MR_TIMES;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNOMEN() {
        return NOMEN;
    }

    public String getNURSECELL_CODE() {
        return NURSECELL_CODE;
    }

    public String getNURSECELL_NAME() {
        return NURSECELL_NAME;
    }

    public String getOUTNURSECELL_CODE() {
        return OUTNURSECELL_CODE;
    }

    public String getOUTNURSECELL_NAME() {
        return OUTNURSECELL_NAME;
    }

    public String getOUT_DATE() {
        return OUT_DATE;
    }

    public String getOUT_TYPE() {
        return OUT_TYPE;
    }

    public String getPACT_CODE() {
        return PACT_CODE;
    }

    public String getPAYKIND_CODE() {
        return PAYKIND_CODE;
    }

    public String getPET_NUMB() {
        return PET_NUMB;
    }

    public String getPI_PO() {
        return PI_PO;
    }

    public String getPRA_DOC_CODE() {
        return PRA_DOC_CODE;
    }

    public String getPRA_DOC_NAME() {
        return PRA_DOC_NAME;
    }

    public String getPROF_CODE() {
        return PROF_CODE;
    }

    public String getQC_DOCD() {
        return QC_DOCD;
    }

    public String getQC_DONM() {
        return QC_DONM;
    }

    public String getQC_NUCD() {
        return QC_NUCD;
    }

    public String getQC_NUNM() {
        return QC_NUNM;
    }

    public String getRECALL_DATE() {
        return RECALL_DATE;
    }

    public String getRECEIVE_HOS() {
        return RECEIVE_HOS;
    }

    public String getREFRESHER_DOCD() {
        return REFRESHER_DOCD;
    }

    public String getREFRESHER_DONM() {
        return REFRESHER_DONM;
    }

    public String getRELA_CODE() {
        return RELA_CODE;
    }

    public String getRES_NURS() {
        return RES_NURS;
    }

    public String getRH_BLOOD() {
        return RH_BLOOD;
    }

    public String getSEX_CODE() {
        return SEX_CODE;
    }

    public Integer getSPECAL_NUS() {
        return SPECAL_NUS;
    }

    public Integer getSTRICTNESS_NUS() {
        return STRICTNESS_NUS;
    }

    public Integer getSUCC_TIMES() {
        return SUCC_TIMES;
    }

    public Integer getSUPER_NUS() {
        return SUPER_NUS;
    }

    public String getTECH_SERC() {
        return TECH_SERC;
    }

    public String getTUMORRECORD() {
        return TUMORRECORD;
    }

    public String getVISI_STAT() {
        return VISI_STAT;
    }

    public String getWORK_NAME() {
        return WORK_NAME;
    }

    public String getWORK_TEL() {
        return WORK_TEL;
    }

    public String getWORK_ZIP() {
        return WORK_ZIP;
    }

    /**
     * For the same reason as getI_NUS, Introspector reports this property as "x_NUMB".
     */
    public String getX_NUMB() {
        return X_NUMB;
    }

    public String getYN_FIRST() {
        return YN_FIRST;
    }

    public String getZG() {
        return ZG;
    }

    public Integer getCT_TIMES() {
        return CT_TIMES;
    }

    public Integer getDIAG_DAYS() {
        return DIAG_DAYS;
    }

    public Integer getDSA_TIMES() {
        return DSA_TIMES;
    }

    public Integer getECT_TIMES() {
        return ECT_TIMES;
    }

    public String getFOURDISEASES_REPORT() {
        return FOURDISEASES_REPORT;
    }

    public String getNATION_CODE() {
        return NATION_CODE;
    }

    public Integer getPET_TIMES() {
        return PET_TIMES;
    }

    public Integer getPI_DAYS() {
        return PI_DAYS;
    }

    public String getPROJ_AFTER_31DAYS() {
        return PROJ_AFTER_31DAYS;
    }

    public String getPROJ_AFTER_31DAYS_PURPOSE() {
        return PROJ_AFTER_31DAYS_PURPOSE;
    }

    public String getREACTION_BLOOD() {
        return REACTION_BLOOD;
    }

    public String getREACTION_LIQUID() {
        return REACTION_LIQUID;
    }

    public String getSALV_TYPE() {
        return SALV_TYPE;
    }

    public Integer getSALV_TIMES() {
        return SALV_TIMES;
    }

    public String getUSE_CHA_MED() {
        return USE_CHA_MED;
    }

    public String getUSEDAYS() {
        return USEDAYS;
    }

    public String getUSENUMBER() {
        return USENUMBER;
    }

    public String getVISI_PERI() {
        return VISI_PERI;
    }

    public String getVISI_PERIMONTH() {
        return VISI_PERIMONTH;
    }

    public String getVISI_PERIWEEK() {
        return VISI_PERIWEEK;
    }

    public String getVISI_PERIYEAR() {
        return VISI_PERIYEAR;
    }

    /**
     * Introspector likewise reports this property as "x_TIMES", with a lowercase first letter.
     */
    public Integer getX_TIMES() {
        return X_TIMES;
    }

    public String getBABY_WEIGHT() {
        return BABY_WEIGHT;
    }

    public String getBRAIN_INJURY_AFT() {
        return BRAIN_INJURY_AFT;
    }

    public String getBRAIN_INJURY_PRE() {
        return BRAIN_INJURY_PRE;
    }

    /**
     * These fields are declared after the getters that read them, which Java allows anywhere in a
     * class body. BABY_WEIGHT is a separate field from BABY_IN_WEIGHT, and nothing links their
     * values.
     */
    private  String BABY_WEIGHT;
    private  String BRAIN_INJURY_AFT;
    private  String BRAIN_INJURY_PRE;

    public String getBAR_CODE() {
        return BAR_CODE;
    }

    public String getBLOOD_CODE() {
        return BLOOD_CODE;
    }

    public String getFIR_DONM() {
        return FIR_DONM;
    }

    public String getFIR_DOCD() {
        return FIR_DOCD;
    }

    public String getDEAD_DATE() {
        return DEAD_DATE;
    }

    public String getDEAD_KIND() {
        return DEAD_KIND;
    }

    public String getDEAD_REASON() {
        return DEAD_REASON;
    }

    /**
     * BLOOD_CODE and the BLOOD_ fields below are independent strings. No check ties the type held
     * in one to the amounts held in the others.
     */
    private String BAR_CODE;
    private String BLOOD_CODE;
    private String FIR_DONM;
    private String FIR_DOCD;

    private String DEAD_DATE;
    private String DEAD_KIND;
    private String DEAD_REASON;
    private String BLOOD_OTHER;
    private String BLOOD_PLASMA;
    private String BLOOD_PLATELET;
    private String BLOOD_RED;
    private String BLOOD_WHOLE;
    private String INFECTION_CODE;
    private String INFECTION_NAME;
    private String INFECTION_REPORT;
    /**
     * INFECTION_NUM is an Integer, while INFECTION_CODE, INFECTION_NAME and INFECTION_REPORT are
     * text. Nothing here keeps them consistent, so a record can hold INFECTION_NUM 2 alongside a
     * null INFECTION_CODE.
     */
    private Integer INFECTION_NUM;
    private String MARI;
    private String PATH_NUMB;

    public String getBLOOD_OTHER() {
        return BLOOD_OTHER;
    }

    public String getBLOOD_PLASMA() {
        return BLOOD_PLASMA;
    }

    public String getBLOOD_PLATELET() {
        return BLOOD_PLATELET;
    }

    public String getBLOOD_RED() {
        return BLOOD_RED;
    }

    public String getBLOOD_WHOLE() {
        return BLOOD_WHOLE;
    }

    public String getINFECTION_CODE() {
        return INFECTION_CODE;
    }

    public String getINFECTION_NAME() {
        return INFECTION_NAME;
    }

    public String getINFECTION_REPORT() {
        return INFECTION_REPORT;
    }

    public Integer getINFECTION_NUM() {
        return INFECTION_NUM;
    }

    public String getMARI() {
        return MARI;
    }

    public String getPATH_NUMB() {
        return PATH_NUMB;
    }

    /**
     * CHECK_DATE is one more date kept as text and follows the same character-ordering rule as the
     * other date strings. INCON_NUM and OUTCON_NUM are Integer and may be null.
     */
    private String CHECK_DATE;
    private Integer INCON_NUM;
    private Integer OUTCON_NUM;
    /**
     * PATIENT_NO sits alongside INPATIENT_NO and CARD_NO as a separate field with its own getter.
     * Nothing in the class keeps these values equal.
     */
    private String PATIENT_NO;
    /**
     * HBSAG, HCV_AB and HIV_AB are free text with no set of allowed values enforced here, so their
     * getters return any stored string or null.
     */
    private String HBSAG;
    private String HCV_AB;
    private String HIV_AB;

    /**
     * BODY_ANOTOMIZE, INJURY_CAUSE, INJURY_ICD and PATHOLOGY_ICD are text codes or descriptions
     * that no logic here validates.
     */
    private String BODY_ANOTOMIZE;
    private String HENANADD2012;
    private String INJURY_CAUSE;
    private String INJURY_ICD;
    private String PATHOLOGY_ICD;

    /**
     * MORPHOLOGYID and REMARK have no length limit or format rule in this class.
     */
    private String MORPHOLOGYID;
    private String REMARK;

    public String getCHECK_DATE() {
        return CHECK_DATE;
    }

    public Integer getINCON_NUM() {
        return INCON_NUM;
    }

    public Integer getOUTCON_NUM() {
        return OUTCON_NUM;
    }

    public String getPATIENT_NO() {
        return PATIENT_NO;
    }

    public String getHBSAG() {
        return HBSAG;
    }

    public String getHCV_AB() {
        return HCV_AB;
    }

    public String getHIV_AB() {
        return HIV_AB;
    }

    public String getBODY_ANOTOMIZE() {
        return BODY_ANOTOMIZE;
    }

    /**
     * The digits are part of the name. Introspector keeps "HENANADD2012" unchanged as the property
     * name because its first two characters are capitals.
     */
    public String getHENANADD2012() {
        return HENANADD2012;
    }

    public String getINJURY_CAUSE() {
        return INJURY_CAUSE;
    }

    public String getINJURY_ICD() {
        return INJURY_ICD;
    }

    public String getPATHOLOGY_ICD() {
        return PATHOLOGY_ICD;
    }

    public String getMORPHOLOGYID() {
        return MORPHOLOGYID;
    }

    public String getREMARK() {
        return REMARK;
    }

    /**
     * CASE_NO through OPERATION_CODING make up the last run of fields. OPER_DATE and
     * OPERATION_DATE are distinct strings, as are OPER_CODE, OPERATION_CODE and OPERATION_CODING,
     * and reading one never falls back to another.
     */
    private String CASE_NO;
    private String PACKUP_CODE;
    private String CASE_INFOTXT;
    private String CASE_PACT_CODE;
    private String CASE_STUS;
    private String LEND_STUS;
    private String OPER_CODE;
    private String OPER_DATE;
    private String OPERATION_CODE;
    private String OPERATION_DATE;
    private String OPERATION_CNNAME;
    private String OPB_OPA;
    private String MAINOPERATIONCUT;
    private String MAINOPERATIONSCARE;
    private String OPERATION_CODING;

    public String getCASE_NO() {
        return CASE_NO;
    }

    public String getPACKUP_CODE() {
        return PACKUP_CODE;
    }

    public String getCASE_INFOTXT() {
        return CASE_INFOTXT;
    }

    public String getCASE_PACT_CODE() {
        return CASE_PACT_CODE;
    }

    public String getCASE_STUS() {
        return CASE_STUS;
    }

    public String getLEND_STUS() {
        return LEND_STUS;
    }

    public String getOPER_CODE() {
        return OPER_CODE;
    }

    public String getOPER_DATE() {
        return OPER_DATE;
    }

    public String getOPERATION_CODE() {
        return OPERATION_CODE;
    }

    public String getOPERATION_DATE() {
        return OPERATION_DATE;
    }

    public String getOPERATION_CNNAME() {
        return OPERATION_CNNAME;
    }

    public String getOPB_OPA() {
        return OPB_OPA;
    }

    public String getMAINOPERATIONCUT() {
        return MAINOPERATIONCUT;
    }

    public String getMAINOPERATIONSCARE() {
        return MAINOPERATIONSCARE;
    }

    /**
     * Like every getter here, this returns the stored reference as it is, so the result stays null
     * until the field has been written.
     */
    public String getOPERATION_CODING() {
        return OPERATION_CODING;
    }
}
