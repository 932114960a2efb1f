/*
 * Models a card payload read from JSON, with an employee record, a code string, patient card
 * details and a test-status block, each in its own nested class. Gson's @SerializedName pins JSON
 * keys that differ from field names, such as COMPANY for cOMPANY or CardNO for cardNO. Several
 * EmployeeDTO getters replace null or empty text with "" and store that back, so reading them also
 * changes the object. The outer class only holds references to the nested objects, and any of them
 * is null when its key is absent.
 */
package com.hr.deanoffice.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ElectronicCardBean {

    /**
     * Null when the payload has no employee object, so callers must check it before calling
     * EmployeeDTO getters.
     */
    private EmployeeDTO employee;
    /**
     * Kept as raw text; nothing in this class parses or validates it.
     */
    private String                 towCode;
    /**
     * Null when absent; its getters return the mapped strings as stored, with no normalisation.
     */
    private WorkCardPatientInfoDTO workCardPatientInfo;
    /**
     * Null when the payload has no nucleicAcid object, so guard it before reading its Integer
     * fields.
     */
    private NucleicAcidDTO         nucleicAcid;

    public EmployeeDTO getEmployee() {
        return employee;
    }

    /**
     * Returned as stored and possibly null; unlike several EmployeeDTO getters, it gets no ""
     * substitution.
     */
    public String getTowCode() {
        return towCode;
    }

    public WorkCardPatientInfoDTO getWorkCardPatientInfo() {
        return workCardPatientInfo;
    }

    public NucleicAcidDTO getNucleicAcid() {
        return nucleicAcid;
    }

    /**
     * The outer setters replace each nested reference wholesale, and passing null removes that
     * block.
     */
    public void setEmployee(EmployeeDTO employee) {
        this.employee = employee;
    }

    public void setTowCode(String towCode) {
        this.towCode = towCode;
    }

    public void setWorkCardPatientInfo(WorkCardPatientInfoDTO workCardPatientInfo) {
        this.workCardPatientInfo = workCardPatientInfo;
    }

    public void setNucleicAcid(NucleicAcidDTO nucleicAcid) {
        this.nucleicAcid = nucleicAcid;
    }


    /**
     * Employee record with flags held as ints and most other data, including dates, held as
     * strings that are not parsed here. Primitive int fields read 0 when the payload omits them,
     * so 0 cannot be told apart from a missing key.
     */
    public static class EmployeeDTO {
        /**
         * These four ints are stored and returned as given; this class attaches no meaning to
         * their values.
         */
        private int         m_min_phone_visible;
        private int         m_office_phone_visible;
        private int         m_email_visible;
        private int         m_mobile_visible;
        private String      updateUser;            // 更新人
        private String      updateTime;            // 更新时间
        /**
         * Like del_flg, a raw int; nothing here restricts it to 0 or 1.
         */
        private int         stop_flg;              // 停用
        private int         del_flg;               // 删除
        private String      createUser;            // 创建人
        private String      createDept;            // 创建科室
        private String      createTime;            // 创建时间
        private String      hospital_id;           // 医院主键
        private String      user_id;               // 用户id
        private String      employee_name;         // 员工名称
        private String      employee_sex;          // 员工性别
        private String      employee_code;         // 员工代码
        private String      employee_id;           // 员工主键
        private String      employee_pinyin;       // 员工拼音
        private String      employee_wb;           // 员工五笔
        private String      employee_title_code;   // 员工职位编号
        private String      employee_title;        // 员工职位
        private String      employee_ifcadre;      // 员工是否干部
        private String      employee_type;         // 员工类型
        private String      employee_mobile;       // 员工手机号码
        /**
         * Stored and returned verbatim; this class does no masking or formatting of it.
         */
        private String      employee_identitycard; // 员工身份证号码
        private String      employee_photo;        // 员工照片
        private int         employee_isexpert;     // 员工是否专家
        private String      employee_jobno;        // 员工工号
        private String      employee_workstate;    // 员工工作状态
        private String      dept_code;             // 科室代码
        private String      dept_id;               // 科室id
        private int         employee_cancharge;
        private int         employee_caneditbill;
        private String      gesture_psw;           // 手势密码
        private String      email_pwd;             // 邮箱隐私密码
        private String      virtual_dept_name;     // 虚拟科室
        /**
         * The annotation makes Gson read and write the key COMPANY instead of the field name
         * cOMPANY.
         */
        @SerializedName("COMPANY")
        private String      cOMPANY;
        /**
         * With Gson's default naming, these two upper-case field names are themselves the JSON
         * keys.
         */
        private String      VISITDEPT;
        private String      VISITEMPL;
        private String      wages_account;         // 工资卡号
        private String      wages_password;        // 工资密码
        /**
         * The key is EMPLSOURCE while the field is eMPLSOURCE.
         */
        @SerializedName("EMPLSOURCE")
        private String      eMPLSOURCE;
        /**
         * An int from the payload; nothing here treats it as a boolean.
         */
        private int         isFriend;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateDept() {
            return createDept;
        }

        public String getEmployee_pinyin() {
            return employee_pinyin;
        }

        public String getEmail_pwd() {
            return email_pwd;
        }

        public String getDept_code() {
            return dept_code;
        }

        public int getDel_flg() {
            return del_flg;
        }

        public int getEmployee_cancharge() {
            return employee_cancharge;
        }

        public String getGesture_psw() {
            return gesture_psw;
        }

        public int getEmployee_caneditbill() {
            return employee_caneditbill;
        }

        public String getEmployee_type() {
            return employee_type;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getEmployee_jobno() {
            return employee_jobno;
        }

        public String getDept_id() {
            return dept_id;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public int getStop_flg() {
            return stop_flg;
        }

        public String getEmployee_title_code() {
            return employee_title_code;
        }

        public String getEmployee_mobile() {
            return employee_mobile;
        }

        public String getEmployee_workstate() {
            return employee_workstate;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getEmployee_ifcadre() {
            return employee_ifcadre;
        }

        public String getEmployee_title() {
            // TextUtils.isEmpty is true for both null and a zero-length string, and either way the
            // field is overwritten with "" before returning, so callers never get null. For
            // example, a payload without employee_title leaves the field null after parsing, and
            // the first call turns it into "".
            if (TextUtils.isEmpty(employee_title)) {
                employee_title = "";
            }
            return employee_title;
        }

        public String getEmployee_code() {
            return employee_code;
        }

        public String getEmployee_wb() {
            return employee_wb;
        }

        public String getEmployee_sex() {
            return employee_sex;
        }

        public int getEmployee_isexpert() {
            return employee_isexpert;
        }

        public String getHospital_id() {
            return hospital_id;
        }

        /**
         * Returns the raw int; an absent key also gives 0.
         */
        public int getIsFriend() {
            return isFriend;
        }

        public String getEmployee_identitycard() {
            return employee_identitycard;
        }

        public String getEmployee_photo() {
            return employee_photo;
        }

        public String getCOMPANY() {
            // Uses the same normalisation as getEmployee_title. Because it writes the field, a
            // later serialization with Gson's default settings emits COMPANY as "" instead of
            // omitting the key.
            if (TextUtils.isEmpty(cOMPANY)) {
                cOMPANY = "";
            }
            return cOMPANY;
        }

        public String getWages_account() {
            return wages_account;
        }

        public String getWages_password() {
            return wages_password;
        }

        public String getVISITEMPL() {
            // Null becomes "" here too, so display code can concatenate the result without a null
            // check.
            if (TextUtils.isEmpty(VISITEMPL)) {
                VISITEMPL = "";
            }
            return VISITEMPL;
        }

        public String getVISITDEPT() {
            if (TextUtils.isEmpty(VISITDEPT)) {
                VISITDEPT = "";
            }
            return VISITDEPT;
        }

        public String getVirtual_dept_name() {
            // The same null-to-empty rule applies, so calling setVirtual_dept_name(null) and then
            // this getter leaves the field as "" again.
            if (TextUtils.isEmpty(virtual_dept_name)) {
                virtual_dept_name = "";
            }
            return virtual_dept_name;
        }

        public String getEMPLSOURCE() {
            // Unlike getCOMPANY, this getter returns null as stored.
            return eMPLSOURCE;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getM_email_visible() {
            return m_email_visible;
        }

        public int getM_min_phone_visible() {
            return m_min_phone_visible;
        }

        public int getM_mobile_visible() {
            return m_mobile_visible;
        }

        public int getM_office_phone_visible() {
            return m_office_phone_visible;
        }

        /**
         * Setters store values as given, with no trimming or validation; the normalising getters
         * are the only place where empty text is replaced.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateDept(String createDept) {
            this.createDept = createDept;
        }

        public void setEmployee_pinyin(String employee_pinyin) {
            this.employee_pinyin = employee_pinyin;
        }

        public void setEmail_pwd(String email_pwd) {
            this.email_pwd = email_pwd;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public void setDel_flg(int del_flg) {
            this.del_flg = del_flg;
        }

        public void setEmployee_cancharge(int employee_cancharge) {
            this.employee_cancharge = employee_cancharge;
        }

        public void setGesture_psw(String gesture_psw) {
            this.gesture_psw = gesture_psw;
        }

        public void setEmployee_caneditbill(int employee_caneditbill) {
            this.employee_caneditbill = employee_caneditbill;
        }

        public void setEmployee_type(String employee_type) {
            this.employee_type = employee_type;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setEmployee_jobno(String employee_jobno) {
            this.employee_jobno = employee_jobno;
        }

        public void setDept_id(String dept_id) {
            this.dept_id = dept_id;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public void setStop_flg(int stop_flg) {
            this.stop_flg = stop_flg;
        }

        public void setEmployee_title_code(String employee_title_code) {
            this.employee_title_code = employee_title_code;
        }

        public void setEmployee_mobile(String employee_mobile) {
            this.employee_mobile = employee_mobile;
        }

        public void setEmployee_workstate(String employee_workstate) {
            this.employee_workstate = employee_workstate;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public void setEmployee_ifcadre(String employee_ifcadre) {
            this.employee_ifcadre = employee_ifcadre;
        }

        /**
         * Setting null or "" is allowed; the next getEmployee_title call replaces it with "".
         */
        public void setEmployee_title(String employee_title) {
            this.employee_title = employee_title;
        }

        public void setEmployee_code(String employee_code) {
            this.employee_code = employee_code;
        }

        public void setEmployee_wb(String employee_wb) {
            this.employee_wb = employee_wb;
        }

        public void setEmployee_sex(String employee_sex) {
            this.employee_sex = employee_sex;
        }

        public void setEmployee_isexpert(int employee_isexpert) {
            this.employee_isexpert = employee_isexpert;
        }

        public void setHospital_id(String hospital_id) {
            this.hospital_id = hospital_id;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public void setEmployee_identitycard(String employee_identitycard) {
            this.employee_identitycard = employee_identitycard;
        }

        public void setEmployee_photo(String employee_photo) {
            this.employee_photo = employee_photo;
        }

        /**
         * The parameter is named COMPANY, but it writes the cOMPANY field, which is mapped to the
         * JSON key COMPANY.
         */
        public void setCOMPANY(String COMPANY) {
            this.cOMPANY = COMPANY;
        }

        public void setWages_account(String wages_account) {
            this.wages_account = wages_account;
        }

        public void setWages_password(String wages_password) {
            this.wages_password = wages_password;
        }

        public void setVISITEMPL(String VISITEMPL) {
            this.VISITEMPL = VISITEMPL;
        }

        public void setVISITDEPT(String VISITDEPT) {
            this.VISITDEPT = VISITDEPT;
        }

        public void setVirtual_dept_name(String virtual_dept_name) {
            this.virtual_dept_name = virtual_dept_name;
        }

        public void setEMPLSOURCE(String EMPLSOURCE) {
            this.eMPLSOURCE = EMPLSOURCE;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setM_email_visible(int m_email_visible) {
            this.m_email_visible = m_email_visible;
        }

        public void setM_min_phone_visible(int m_min_phone_visible) {
            this.m_min_phone_visible = m_min_phone_visible;
        }

        public void setM_mobile_visible(int m_mobile_visible) {
            this.m_mobile_visible = m_mobile_visible;
        }

        public void setM_office_phone_visible(int m_office_phone_visible) {
            this.m_office_phone_visible = m_office_phone_visible;
        }
    }


    /**
     * Status block whose boxed Integer fields stay null when the payload leaves them out, and
     * unboxing such a null into an int throws NullPointerException. tipsType is a primitive and
     * reads 0 instead.
     */
    public static class NucleicAcidDTO {

        private Integer testingStatus;
        /**
         * Times are kept as strings; no parsing or time-zone handling happens here.
         */
        private String  lastTime;
        private String  selfTime;
        private Integer inoculationStatus;
        /**
         * Whole hours, or null when absent, so compare against null before any arithmetic.
         */
        private Integer negativeHours;
        private String  tipsMsgTitle;
        private String  tipsMsgInfo;
        private int     tipsType;
        /**
         * Starts at 0 when the object is constructed, so unlike the other Integer fields it reads
         * 0 rather than null until something assigns it.
         */
        private Integer towCodeStatus = 0;

        /**
         * May return null; keep it as Integer, or check it, before using it as an int.
         */
        public Integer getTestingStatus() {
            return testingStatus;
        }

        public void setTestingStatus(Integer testingStatus) {
            this.testingStatus = testingStatus;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getSelfTime() {
            return selfTime;
        }

        public void setSelfTime(String selfTime) {
            this.selfTime = selfTime;
        }

        public Integer getInoculationStatus() {
            return inoculationStatus;
        }

        public void setInoculationStatus(Integer inoculationStatus) {
            this.inoculationStatus = inoculationStatus;
        }

        public Integer getNegativeHours() {
            return negativeHours;
        }

        public void setNegativeHours(Integer negativeHours) {
            this.negativeHours = negativeHours;
        }

        public String getTipsMsgTitle() {
            return tipsMsgTitle;
        }

        public void setTipsMsgTitle(String tipsMsgTitle) {
            this.tipsMsgTitle = tipsMsgTitle;
        }

        public String getTipsMsgInfo() {
            return tipsMsgInfo;
        }

        public void setTipsMsgInfo(String tipsMsgInfo) {
            this.tipsMsgInfo = tipsMsgInfo;
        }

        /**
         * Never null, unlike the Integer getters in this class.
         */
        public int getTipsType() {
            return tipsType;
        }

        public void setTipsType(int tipsType) {
            this.tipsType = tipsType;
        }

        public Integer getTowCodeStatus() {
            return towCodeStatus;
        }

        public void setTowCodeStatus(Integer towCodeStatus) {
            // Accepts null, which removes the 0 set at construction.
            this.towCodeStatus = towCodeStatus;
        }
    }

    public static class WorkCardPatientInfoDTO {

        @SerializedName("PactCode")
        private String pactCode;
        @SerializedName("Address")
        private String address;
        @SerializedName("CardNO")
        private String cardNO;
        /**
         * The field iDNO binds to the key IDNO, and getIDNO and setIDNO keep the key's upper-case
         * spelling.
         */
        @SerializedName("IDNO")
        private String iDNO;
        @SerializedName("Sex")
        private String sex;
        @SerializedName("Phone")
        private String phone;
        /**
         * The birth date stays a string in whatever format the payload uses.
         */
        @SerializedName("BirthDay")
        private String birthDay;
        /**
         * Keys must match exactly, so a payload key spelled name rather than Name would not bind
         * and this field would stay null.
         */
        @SerializedName("Name")
        private String name;

        public String getPactCode() {
            return pactCode;
        }

        public void setPactCode(String pactCode) {
            this.pactCode = pactCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCardNO() {
            return cardNO;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public String getIDNO() {
            return iDNO;
        }

        public void setIDNO(String iDNO) {
            this.iDNO = iDNO;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
