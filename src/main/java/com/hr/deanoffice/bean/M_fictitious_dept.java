/*
 * Holds one department record in 15 fields. These are hospital and department ids, code, name,
 * dept_brev, district as both an int and a name, a long order, type, creation time, dept_pinyin,
 * dept_inputcode, dept_wb, an employee count and a can_click int. It is built whole by the
 * 15-argument constructor, or built empty and filled by setters. Each accessor only stores or
 * returns its field. No toString is declared, so printing one shows Object's default text.
 */
package com.hr.deanoffice.bean;

public class M_fictitious_dept {

    /**
     * dept_brev : 科室类別id
     * dept_district : 位置id
     * dept_order : 科室排序
     * dept_type : 虚拟科室id
     * count_emp : 科室员工数量（不包括医生个人）
     * can_click : 可点击
     */

    private long hospital_id;
    private String dept_id;
    private String dept_code;
    private String dept_name;
    private String dept_brev;
    /**
     * The int district and dept_district_name are set separately; nothing keeps them matching.
     */
    private int dept_district;
    /**
     * long here, while M_employee uses int for employee_order.
     */
    private long dept_order;
    private String dept_type;
    private String dept_district_name;
    private String createtime;
    private String dept_pinyin;
    private String dept_inputcode;
    private String dept_wb;
    /**
     * Stored as passed; nothing here counts employees, so it can disagree with any actual list of
     * them.
     */
    private int count_emp;
    private int can_click;

    /**
     * Assigns by position. dept_district (int) is followed by dept_order (long), so int values fit
     * both slots. Arguments 3, 10 give district 3 and order 10L, while swapping them gives
     * district 10 and order 3L with no error. The String runs dept_code, dept_name, dept_brev and
     * dept_pinyin, dept_inputcode, dept_wb, and the ints count_emp then can_click, are just as
     * easy to swap.
     */
    public M_fictitious_dept(long hospital_id, String dept_id, String dept_code, String dept_name, String dept_brev, int dept_district, long dept_order, String dept_type, String dept_district_name, String createtime, String dept_pinyin, String dept_inputcode, String dept_wb, int count_emp, int can_click) {
        this.hospital_id = hospital_id;
        this.dept_id = dept_id;
        this.dept_code = dept_code;
        this.dept_name = dept_name;
        this.dept_brev = dept_brev;
        this.dept_district = dept_district;
        this.dept_order = dept_order;
        this.dept_type = dept_type;
        this.dept_district_name = dept_district_name;
        this.createtime = createtime;
        this.dept_pinyin = dept_pinyin;
        this.dept_inputcode = dept_inputcode;
        this.dept_wb = dept_wb;
        this.count_emp = count_emp;
        this.can_click = can_click;
    }

    public int getCan_click() {
        return can_click;
    }

    public int getCount_emp() {
        return count_emp;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDept_brev() {
        return dept_brev;
    }

    public String getDept_code() {
        return dept_code;
    }

    public int getDept_district() {
        return dept_district;
    }

    public String getDept_district_name() {
        return dept_district_name;
    }

    public String getDept_id() {
        return dept_id;
    }

    public String getDept_inputcode() {
        return dept_inputcode;
    }

    public String getDept_name() {
        return dept_name;
    }

    public long getDept_order() {
        return dept_order;
    }

    public String getDept_pinyin() {
        return dept_pinyin;
    }

    public String getDept_type() {
        return dept_type;
    }

    public String getDept_wb() {
        return dept_wb;
    }

    public long getHospital_id() {
        return hospital_id;
    }

    public void setCan_click(int can_click) {
        this.can_click = can_click;
    }

    public void setCount_emp(int count_emp) {
        this.count_emp = count_emp;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDept_brev(String dept_brev) {
        this.dept_brev = dept_brev;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDept_district(int dept_district) {
        this.dept_district = dept_district;
    }

    public void setDept_district_name(String dept_district_name) {
        this.dept_district_name = dept_district_name;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setDept_inputcode(String dept_inputcode) {
        this.dept_inputcode = dept_inputcode;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public void setDept_order(long dept_order) {
        this.dept_order = dept_order;
    }

    public void setDept_pinyin(String dept_pinyin) {
        this.dept_pinyin = dept_pinyin;
    }

    public void setDept_type(String dept_type) {
        this.dept_type = dept_type;
    }

    public void setDept_wb(String dept_wb) {
        this.dept_wb = dept_wb;
    }

    public void setHospital_id(long hospital_id) {
        this.hospital_id = hospital_id;
    }

    /**
     * Leaves Strings null and numbers 0, with hospital_id and dept_order as 0L.
     */
    public M_fictitious_dept() {
        super();
    }
}
