package com.hr.deanoffice.bean;

import java.util.List;

/** Patients in hospital, by department: the total and the rows. */
public class AtHospitalBean {

    private int total;
    private List<InHospitalPatientBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<InHospitalPatientBean> getRows() {
        return rows;
    }

    public void setRows(List<InHospitalPatientBean> rows) {
        this.rows = rows;
    }
}
