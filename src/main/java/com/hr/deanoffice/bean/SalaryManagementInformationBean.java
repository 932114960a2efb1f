/*
 * Carries two totals and a list of named wage entries, all as plain strings. Whatever fills it
 * decides the number format, because nothing here parses, sums or checks that the totals match the
 * entries.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class SalaryManagementInformationBean {

    private String totalActual;
    private String totalShould;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getTotalActual() {
        return totalActual;
    }

    public String getTotalShould() {
        return totalShould;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTotalActual(String totalActual) {
        this.totalActual = totalActual;
    }

    public void setTotalShould(String totalShould) {
        this.totalShould = totalShould;
    }

    /**
     * One wage line: a name and its value, both strings. It has no link back to the totals of the
     * outer bean.
     */
    public static class DataBean {
        private String wagesName;
        private String wagesValue;

        public String getWagesName() {
            return wagesName;
        }

        public String getWagesValue() {
            return wagesValue;
        }

        public void setWagesName(String wagesName) {
            this.wagesName = wagesName;
        }

        public void setWagesValue(String wagesValue) {
            this.wagesValue = wagesValue;
        }
    }
}
