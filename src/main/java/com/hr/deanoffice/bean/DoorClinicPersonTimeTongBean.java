/*
 * Holds a result code and two bar series that share one entry type, each entry giving a name, a
 * numeric value and a growth rate as doubles. Both lists are read and replaced by reference
 * without copying, and either may be null.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class DoorClinicPersonTimeTongBean {
    private String resCode;
    private List<TongbiBarsBean> tongbiBars;
    /**
     * Uses the same TongbiBarsBean entry type as tongbiBars, so code that reads one series can
     * read the other.
     */
    private List<TongbiBarsBean> huanbiBars;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public List<TongbiBarsBean> getTongbiBars() {
        return tongbiBars;
    }

    public void setTongbiBars(List<TongbiBarsBean> tongbiBars) {
        this.tongbiBars = tongbiBars;
    }

    public List<TongbiBarsBean> getHuanbiBars() {
        return huanbiBars;
    }

    public void setHuanbiBars(List<TongbiBarsBean> huanbiBars) {
        this.huanbiBars = huanbiBars;
    }



    public static class TongbiBarsBean {
        /**
         * Stored as a double exactly as given; this class does not fix whether the value is a
         * fraction or a percent.
         */
        private double growthRate;
        private String name;
        private double value;

        public double getGrowthRate() {
            return growthRate;
        }

        public void setGrowthRate(double growthRate) {
            this.growthRate = growthRate;
        }



        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
