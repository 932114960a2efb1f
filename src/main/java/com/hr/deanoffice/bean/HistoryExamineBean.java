/*
 * Holds one patient's examination history: name, sex, age, cliniCode, department and doctor names,
 * lisTime, and a list of ListBean records. Each ListBean describes one examination with patient
 * details, IDs, check time, test order name and an integer state, and it has both getters and
 * setters. The outer bean and ListBean are both Serializable, so a whole history can be written as
 * one object graph.
 */
package com.hr.deanoffice.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryExamineBean implements Serializable{

    private String age;
    private String cliniCode;
    private String deptName;
    private String docName;
    private String lisTime;
    private String name;
    private String sex;
    /**
     * The list is stored by reference, and setList and getList pass it through without copying;
     * getList returns null if setList was never called.
     */
    private List<ListBean> list;

    public String getAge() {
        return age;
    }

    public String getCliniCode() {
        return cliniCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDocName() {
        return docName;
    }

    public String getLisTime() {
        return lisTime;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCliniCode(String cliniCode) {
        this.cliniCode = cliniCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setLisTime(String lisTime) {
        this.lisTime = lisTime;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * ListBean is static, so it can be created without an enclosing HistoryExamineBean. It must be
     * Serializable as well, because serializing the outer bean writes every list element, and an
     * element that is not serializable raises NotSerializableException. The List implementation
     * itself must also be Serializable, as ArrayList is.
     */
    public static class ListBean implements Serializable{

        /**
         * It has the same ten field names and types as FUExamineMsgBean, but with setters as well
         * as getters.
         */
        private String AGE_INPUT;
        private String CHECK_TIME;
        private String INPATIENT_ID;
        private String INSPECTION_ID;
        private String OUTPATIENT_ID;
        private String PATIENT_DEPT_NAME;
        private String PATIENT_NAME;
        private String PATIENT_SEX;
        /**
         * STATES is a primitive int, so it reads 0, not null, when it was never set.
         */
        private int STATES;
        private String TEST_ORDER_NAME;

        public String getAGE_INPUT() {
            return AGE_INPUT;
        }

        public String getCHECK_TIME() {
            return CHECK_TIME;
        }

        public String getINPATIENT_ID() {
            return INPATIENT_ID;
        }

        public String getINSPECTION_ID() {
            return INSPECTION_ID;
        }

        public String getOUTPATIENT_ID() {
            return OUTPATIENT_ID;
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

        public int getSTATES() {
            return STATES;
        }

        public String getTEST_ORDER_NAME() {
            return TEST_ORDER_NAME;
        }

        public void setAGE_INPUT(String AGE_INPUT) {
            this.AGE_INPUT = AGE_INPUT;
        }

        public void setCHECK_TIME(String CHECK_TIME) {
            this.CHECK_TIME = CHECK_TIME;
        }

        public void setINPATIENT_ID(String INPATIENT_ID) {
            this.INPATIENT_ID = INPATIENT_ID;
        }

        public void setINSPECTION_ID(String INSPECTION_ID) {
            this.INSPECTION_ID = INSPECTION_ID;
        }

        public void setOUTPATIENT_ID(String OUTPATIENT_ID) {
            this.OUTPATIENT_ID = OUTPATIENT_ID;
        }

        public void setPATIENT_DEPT_NAME(String PATIENT_DEPT_NAME) {
            this.PATIENT_DEPT_NAME = PATIENT_DEPT_NAME;
        }

        public void setPATIENT_NAME(String PATIENT_NAME) {
            this.PATIENT_NAME = PATIENT_NAME;
        }

        public void setPATIENT_SEX(String PATIENT_SEX) {
            this.PATIENT_SEX = PATIENT_SEX;
        }

        public void setSTATES(int STATES) {
            this.STATES = STATES;
        }

        public void setTEST_ORDER_NAME(String TEST_ORDER_NAME) {
            this.TEST_ORDER_NAME = TEST_ORDER_NAME;
        }
    }
}
