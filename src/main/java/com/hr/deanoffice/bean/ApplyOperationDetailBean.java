/*
 * Holds the full detail of one operation application as read-only data: dozens of scalar fields,
 * six typed lists of nested rows and one list of unknown element type. The class declares getters
 * only, with no setters or constructors, so values can only get in by writing the private fields
 * directly, for example through reflection. A bean built with new reads null for every String and
 * List and 0 for every int. Each nested static class follows the same getter-only pattern, and
 * each list getter hands back the field's own list object rather than a copy.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class ApplyOperationDetailBean {

    /**
     * birthday is text and age is a separate int. Neither is derived from the other, so a record
     * may carry one without the other, and age reads 0 when absent.
     */
    private String birthday;
    private String clinicCode;
    /**
     * Many facts come as a code paired with a display name, such as consoleType with
     * consoleTypeName or aneWay with aneWayName. The two halves are separate fields and nothing
     * here keeps them consistent, so a reader who wants the label must use the Name field.
     */
    private String complication;
    private String consoleType;
    private String consoleTypeName;
    private String aneWay;
    private String aneWayName;
    private String anesType;
    private String anesTypeName;
    private String sex;
    private String patientNo;
    private String stitution;
    private String indication;
    private String opDoctordept;
    private String preparation;
    private String folk;
    private String infectType;
    private String infectTypeName;
    private String degree;
    private String degreeName;
    private String inciType;
    private String inciTypeName;
    private String applyDoctor;
    private String applyDoctorName;
    private String opDoctordeptName;
    /**
     * preDate, duration and applyDate are plain strings with no parsing, so any date arithmetic
     * must parse them first.
     */
    private String preDate;
    private String duration;
    private String clinical;
    /**
     * helperNum and the int fields prepNurse, accoNurse and washNurse default to 0, so an absent
     * value cannot be told apart from a real zero.
     */
    private int helperNum;
    private String guiDoctorName;
    private String folkComment;
    private String opDoctorName;
    private String relaCode;
    private String relaName;
    private String bedNo;
    private int prepNurse;
    private int accoNurse;
    private int washNurse;
    /**
     * The is-prefixed fields here and further down are ints rather than booleans. The bean does
     * not define which numbers mean yes, so compare against the values the data source uses and
     * expect an unset field to read 0.
     */
    private int isfinished;
    private int isneedprep;

    private String execDept;
    private String execDeptName;
    private String id;
    private int age;
    private int pasource;
    /**
     * opertionposition is an int code and opertionpositionName is its text; unlike the other
     * pairs, the code side is numeric and defaults to 0.
     */
    private int opertionposition;
    private String opertionpositionName;
    private String applyDate;
    private int isurgent;
    private String applyRemark;
    private int isautoblood;
    private int isheavy;

    private int isspecial;
    private int isgerm;
    private int isneedpathology;
    private int isneedacco;
    private int isownexpense;
    private String opType;
    private String opTypeName;
    private String contraindication;
    private String guiDoctor;
    private String opsNote;
    private String name;
    private String inDept;
    private String opDoctor;
    /**
     * Each list is null when the field was never written, so guard before iterating; an empty list
     * and a missing one are different states.
     */
    private List<DiagNameListBean> diagNameList;
    private List<OpNameListBean> opNameList;
    private List<XiShouListBean> xiShouList;
    private List<ZsDocListBean> zsDocList;
    private List<XunHuiListBean> xunHuiList;
    private List<LinShiListBean> linShiList;
    /**
     * Declared with a wildcard element type, so reading an element gives only Object and any use
     * needs a cast to the real type.
     */
    private List<?> jinXiuList;

    public String getBirthday() {
        return birthday;
    }

    public String getClinicCode() {
        return clinicCode;
    }

    public String getComplication() {
        return complication;
    }

    public String getConsoleType() {
        return consoleType;
    }

    public String getConsoleTypeName() {
        return consoleTypeName;
    }

    public String getAneWay() {
        return aneWay;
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

    public String getSex() {
        return sex;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getStitution() {
        return stitution;
    }

    public String getIndication() {
        return indication;
    }

    public String getOpDoctordept() {
        return opDoctordept;
    }

    public String getPreparation() {
        return preparation;
    }

    public String getFolk() {
        return folk;
    }

    public String getInfectType() {
        return infectType;
    }

    public String getInfectTypeName() {
        return infectTypeName;
    }

    public String getDegree() {
        return degree;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public String getInciType() {
        return inciType;
    }

    public String getInciTypeName() {
        return inciTypeName;
    }

    public String getApplyDoctor() {
        return applyDoctor;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public String getOpDoctordeptName() {
        return opDoctordeptName;
    }

    public String getPreDate() {
        return preDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getClinical() {
        return clinical;
    }

    public int getHelperNum() {
        return helperNum;
    }

    public String getGuiDoctorName() {
        return guiDoctorName;
    }

    public String getFolkComment() {
        return folkComment;
    }

    public String getOpDoctorName() {
        return opDoctorName;
    }

    public String getRelaCode() {
        return relaCode;
    }

    public String getRelaName() {
        return relaName;
    }

    public String getBedNo() {
        return bedNo;
    }

    public int  getPrepNurse() {
        return prepNurse;
    }

    public int getAccoNurse() {
        return accoNurse;
    }

    public int getWashNurse() {
        return washNurse;
    }

    public int getIsfinished() {
        return isfinished;
    }

    public int getIsneedprep() {
        return isneedprep;
    }

    public String getExecDept() {
        return execDept;
    }

    public String getExecDeptName() {
        return execDeptName;
    }

    public String getId() {
        return id;
    }

    public int getAge() {
        return age;
    }

    public int getPasource() {
        return pasource;
    }

    public int getOpertionposition() {
        return opertionposition;
    }

    public String getOpertionpositionName() {
        return opertionpositionName;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public int getIsurgent() {
        return isurgent;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public int getIsautoblood() {
        return isautoblood;
    }

    public int getIsheavy() {
        return isheavy;
    }

    public int getIsspecial() {
        return isspecial;
    }

    public int getIsgerm() {
        return isgerm;
    }

    public int getIsneedpathology() {
        return isneedpathology;
    }

    public int getIsneedacco() {
        return isneedacco;
    }

    public int getIsownexpense() {
        return isownexpense;
    }

    public String getOpType() {
        return opType;
    }

    public String getOpTypeName() {
        return opTypeName;
    }

    public String getContraindication() {
        return contraindication;
    }

    public String getGuiDoctor() {
        return guiDoctor;
    }

    public String getOpsNote() {
        return opsNote;
    }

    public String getName() {
        return name;
    }

    public String getInDept() {
        return inDept;
    }

    public String getOpDoctor() {
        return opDoctor;
    }

    /**
     * Returns the field's own list, so adding or removing through the result changes this bean's
     * content if the list is mutable.
     */
    public List<DiagNameListBean> getDiagNameList() {
        return diagNameList;
    }

    public List<OpNameListBean> getOpNameList() {
        return opNameList;
    }

    public List<XiShouListBean> getXiShouList() {
        return xiShouList;
    }

    public List<ZsDocListBean> getZsDocList() {
        return zsDocList;
    }

    public List<XunHuiListBean> getXunHuiList() {
        return xunHuiList;
    }

    public List<LinShiListBean> getLinShiList() {
        return linShiList;
    }

    /**
     * Callers receive List<?> and cannot add anything but null to it, and elements must be cast
     * before use.
     */
    public List<?> getJinXiuList() {
        return jinXiuList;
    }

    /**
     * Nested statically, so rows can exist without an outer bean. Each diagnosis row carries its
     * own operationId, and nothing here checks that it equals the outer id.
     */
    public static class DiagNameListBean {

        private String id;
        private String operationId;
        private String diagName;
        private String icdCode;
        /**
         * Two int flags per row, each defaulting to 0 and read independently of any flags on the
         * outer bean.
         */
        private int del_flg;
        private int stop_flg;

        public String getId() {
            return id;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getDiagName() {
            return diagName;
        }

        public String getIcdCode() {
            return icdCode;
        }

        public int getDel_flg() {
            return del_flg;
        }

        public int getStop_flg() {
            return stop_flg;
        }
    }

    /**
     * One operation item row, made of an item id with its name and linked by operationId; like the
     * outer class, it has getters only.
     */
    public static class OpNameListBean {

        private String id;
        private String itemId;
        private String itemName;
        private String operationId;

        public String getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getOperationId() {
            return operationId;
        }
    }


    /**
     * XiShouListBean, ZsDocListBean, XunHuiListBean and LinShiListBean declare the same six String
     * fields yet are four unrelated types. A List of one cannot be assigned to a List of another,
     * so shared handling needs separate code or a copy step.
     */
    public static class XiShouListBean {

        private String operationId;
        private String id;
        private String roleCode;
        private String emplName;
        private String emplCode;
        /**
         * foreFlag is a String, not a number or boolean, so comparisons must use equals on the
         * stored text.
         */
        private String foreFlag;

        public String getOperationId() {
            return operationId;
        }

        public String getId() {
            return id;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getEmplCode() {
            return emplCode;
        }

        public String getForeFlag() {
            return foreFlag;
        }
    }

    /**
     * Same field set as XiShouListBean; the outer bean's zsDocList uses this type.
     */
    public static class ZsDocListBean {

        private String operationId;
        private String id;
        private String roleCode;
        private String emplName;
        private String emplCode;
        private String foreFlag;

        public String getOperationId() {
            return operationId;
        }

        public String getId() {
            return id;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getEmplCode() {
            return emplCode;
        }

        public String getForeFlag() {
            return foreFlag;
        }
    }

    /**
     * Same field set again, used as the element type of xunHuiList.
     */
    public static class XunHuiListBean {

        private String operationId;
        private String id;
        private String roleCode;
        private String emplName;
        private String emplCode;
        private String foreFlag;

        public String getOperationId() {
            return operationId;
        }

        public String getId() {
            return id;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getEmplCode() {
            return emplCode;
        }

        public String getForeFlag() {
            return foreFlag;
        }
    }

    /**
     * Same six fields in a different declaration order; the order has no effect on access, since
     * each value is read through its named getter.
     */
    public static class LinShiListBean {
        private String id;
        private String emplCode;
        private String emplName;
        private String foreFlag;
        private String operationId;
        private String roleCode;

        public String getId() {
            return id;
        }

        public String getEmplCode() {return emplCode;}

        public String getEmplName() {
            return emplName;
        }

        public String getForeFlag() {
            return foreFlag;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getRoleCode() {
            return roleCode;
        }
    }


}
