/*
 * Holds the full detail of one operation record: patient and bed data, codes with matching display
 * names, numeric counts, and six lists of nested rows. Four of those row types carry emplCode,
 * emplName and roleCode, one carries items and one carries diagnoses. Every field is private and
 * has only a getter, with no setter and no declared constructor, so values reach an instance only
 * through code that writes private fields directly, such as reflection. An instance made with new
 * returns null for every string and list and 0 for every int.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class OperationDetailBean {

    private String id;
    private String name;
    private String patientNo;
    private String bedwardName;
    private String anesType;
    /**
     * Codes and their names come in pairs such as guiDocd and guiDocdName. They are separate
     * fields, and nothing here checks that a name matches its code.
     */
    private String guiDocd;
    private String guiDocdName;
    private String docDpcd;
    private String docDpcdName;
    private String bedNo;
    private String pasource;
    private String clinicCode;
    private String deptCode;
    private String sexCode;
    /**
     * The birth, enter, out and operation dates are strings returned as stored; nothing here
     * parses them or checks their order.
     */
    private String birthDay;
    private String enterDate;
    private String outDate;
    private String inciType;
    private String inciTypeName;
    private String consoleType;
    private String consoleTypeName;
    private String degree;
    private String degreeName;
    private String operationDate;
    private String execDept;
    private String execDeptName;
    private String approveDocd;
    private String approveDocdName;
    private String opDoctor;
    private String opDoctorName;
    /**
     * ynfee and yngerm are strings rather than booleans, so whatever text was stored is returned
     * unchanged.
     */
    private String ynfee;
    private String yngerm;
    private String anesTypeName;
    /**
     * roomId and roomName are another code and name pair kept without any cross-check.
     */
    private String roomId;
    private String roomName;
    private String remark;
    private String applyDoctor;
    private String question;
    private String danger;
    private String forepress;
    /**
     * Pulse values are ints, so an absent value reads as 0, the same as a stored 0, while the
     * pressure values next to them are strings.
     */
    private int forepulse;
    private String foreynsober;
    private String opsKind;
    private String opsKindName;
    private String steppress;
    private int steppulse;
    private String stepynsober;
    /**
     * From here to stale most values are ints that read 0 when unset, while bloodName, bloodUnit,
     * bloodType and seperate stay strings.
     */
    private int transfusion;
    private int transfusionQty;
    private String bloodName;
    private String bloodUnit;
    private int bloodNum;
    private String bloodType;
    private int transoxyen;
    private int sampleQty;
    private int guidtubeNum;
    private int letBlood;
    private int mainLine;
    private int muscleLine;
    private int scarNum;
    private String seperate;
    private int stale;
    /**
     * The six nested lists hold the child rows. Each stays null, not empty, when no value was
     * written, so callers must check for null before iterating.
     */
    private List<XiShouListBean> xiShouList;
    private List<OpNameListBean> opNameList;
    private List<JinXiuListBean> jinXiuList;
    private List<XunHuiListBean> xunHuiList;
    private List<OpDiagListBean> opDiagList;
    private List<ZsDocListBean> zsDocList;

    /**
     * Getters return fields as they are, with no defaulting, trimming or fallback to a paired name
     * field.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPatientNo() {
        return patientNo;
    }

    public String getBedwardName() {
        return bedwardName;
    }

    public String getAnesType() {
        return anesType;
    }

    public String getGuiDocd() {
        return guiDocd;
    }

    public String getGuiDocdName() {
        return guiDocdName;
    }

    public String getDocDpcd() {
        return docDpcd;
    }

    public String getDocDpcdName() {
        return docDpcdName;
    }

    public String getBedNo() {
        return bedNo;
    }

    public String getPasource() {
        return pasource;
    }

    public String getClinicCode() {
        return clinicCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getSexCode() {
        return sexCode;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public String getInciType() {
        return inciType;
    }

    public String getInciTypeName() {
        return inciTypeName;
    }

    public String getConsoleType() {
        return consoleType;
    }

    public String getConsoleTypeName() {
        return consoleTypeName;
    }

    public String getDegree() {
        return degree;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public String getOperationDate() {
        return operationDate;
    }

    public String getExecDept() {
        return execDept;
    }

    public String getExecDeptName() {
        return execDeptName;
    }

    public String getApproveDocd() {
        return approveDocd;
    }

    public String getApproveDocdName() {
        return approveDocdName;
    }

    public String getOpDoctor() {
        return opDoctor;
    }

    public String getOpDoctorName() {
        return opDoctorName;
    }

    public String getYnfee() {
        return ynfee;
    }

    public String getYngerm() {
        return yngerm;
    }

    public String getAnesTypeName() {
        return anesTypeName;
    }

    /**
     * List getters hand back the stored list itself, not a copy, so a change made through the
     * returned list is seen by every later call.
     */
    public List<XiShouListBean> getXiShouList() {
        return xiShouList;
    }

    public List<OpNameListBean> getOpNameList() {
        return opNameList;
    }

    public List<JinXiuListBean> getJinXiuList() {
        return jinXiuList;
    }

    public List<XunHuiListBean> getXunHuiList() {
        return xunHuiList;
    }

    public List<OpDiagListBean> getOpDiagList() {
        return opDiagList;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRemark() {
        return remark;
    }

    public String getApplyDoctor() {
        return applyDoctor;
    }

    public String getQuestion() {
        return question;
    }

    public String getDanger() {
        return danger;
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

    public String getOpsKind() {
        return opsKind;
    }

    public String getOpsKindName() {
        return opsKindName;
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

    public int getTransfusion() {
        return transfusion;
    }

    public int getTransfusionQty() {
        return transfusionQty;
    }

    public String getBloodName() {
        return bloodName;
    }

    public String getBloodUnit() {
        return bloodUnit;
    }

    public int getBloodNum() {
        return bloodNum;
    }

    public String getBloodType() {
        return bloodType;
    }

    public int getTransoxyen() {
        return transoxyen;
    }

    public int getSampleQty() {
        return sampleQty;
    }

    public int getGuidtubeNum() {
        return guidtubeNum;
    }

    public int getLetBlood() {
        return letBlood;
    }

    public int getMainLine() {
        return mainLine;
    }

    public int getMuscleLine() {
        return muscleLine;
    }

    public int getScarNum() {
        return scarNum;
    }

    public String getSeperate() {
        return seperate;
    }

    public int getStale() {
        return stale;
    }

    /**
     * This getter sits apart from the other list getters but behaves the same way, returning the
     * stored list or null.
     */
    public List<ZsDocListBean> getZsDocList() {
        return zsDocList;
    }

    /**
     * ZsDocListBean, XunHuiListBean, XiShouListBean and JinXiuListBean have the same five string
     * fields: id, operationId, emplCode, emplName and roleCode. Each is still a separate type, so
     * a row of one kind cannot be put in another kind's list.
     */
    public static class ZsDocListBean {

        private String roleCode;
        private String emplCode;
        private String emplName;
        /**
         * Each row has its own id plus an operationId; nothing in these classes compares
         * operationId with the enclosing bean's id.
         */
        private String id;
        private String operationId;

        public String getRoleCode() {
            return roleCode;
        }

        public String getEmplCode() {
            return emplCode;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getId() {
            return id;
        }

        public String getOperationId() {
            return operationId;
        }
    }

    /**
     * These getters read through this, which gives the same values as the bare field names used in
     * the other nested types.
     */
    public static class XunHuiListBean {

        private String id;
        private String operationId;
        private String emplCode;
        private String emplName;
        private String roleCode;

        public String getId() {
            return this.id;
        }

        public String getOperationId() {
            return this.operationId;
        }

        public String getEmplCode() {
            return this.emplCode;
        }

        public String getEmplName() {
            return this.emplName;
        }

        public String getRoleCode() {
            return this.roleCode;
        }
    }

    /**
     * XiShouListBean repeats the five fields of the other five-field row types one for one.
     */
    public static class XiShouListBean {

        private String id;
        private String operationId;
        private String emplCode;
        private String emplName;
        private String roleCode;

        public String getId() {
            return this.id;
        }

        public String getOperationId() {
            return this.operationId;
        }

        public String getEmplCode() {
            return this.emplCode;
        }

        public String getEmplName() {
            return this.emplName;
        }

        public String getRoleCode() {
            return this.roleCode;
        }
    }

    /**
     * Holds one row as an itemId and itemName pair, with its own id and operationId.
     */
    public static class OpNameListBean {

        private String id;
        private String operationId;
        private String itemId;
        private String itemName;

        public String getId() {
            return id;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }
    }

    /**
     * Like the other nested types it has only getters and no setters, so its fields are filled the
     * same way as the outer bean's.
     */
    public static class JinXiuListBean {

        private String id;
        private String operationId;
        private String emplCode;
        private String emplName;
        private String roleCode;

        public String getId() {
            return id;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getEmplCode() {
            return emplCode;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getRoleCode() {
            return roleCode;
        }
    }

    /**
     * Holds one diagnosis row with patient, card, diagnosis and icdCode fields, audit fields for
     * creator and time, and int flags. Like the other nested types it is static, so rows exist
     * without an outer OperationDetailBean instance.
     */
    public static class OpDiagListBean {

        private String id;
        private String inpatientNo;
        private String operationId;
        private String createUser;
        private String createDept;
        private String createTime;
        /**
         * stop_flg and del_flg are ints and read 0 when unset, which looks the same as a stored 0.
         */
        private int stop_flg;
        private int del_flg;
        private String cardNo;
        private String diagKind;
        private String diagFlag;
        private String diagName;
        private String icdCode;
        /**
         * happenNo is an int, so a row without one reads 0.
         */
        private int happenNo;

        public String getId() {
            return id;
        }

        public String getInpatientNo() {
            return inpatientNo;
        }

        public String getOperationId() {
            return operationId;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getStop_flg() {
            return stop_flg;
        }

        public int getDel_flg() {
            return del_flg;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getDiagKind() {
            return diagKind;
        }

        public String getDiagFlag() {
            return diagFlag;
        }

        public String getDiagName() {
            return diagName;
        }

        public String getIcdCode() {
            return icdCode;
        }

        public int getHappenNo() {
            return happenNo;
        }
    }
}
