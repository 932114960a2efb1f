/*
 * Describes a reservation for one time value together with a list of people, each carrying a name,
 * an employee id and an integer isAdmin flag. Both classes are mutable beans filled through
 * setters and printed through toString.
 */
package com.hr.deanoffice.bean;

import java.util.ArrayList;

public class RoomReservationBean {

    private String time;
    /**
     * setPvList stores the caller's list itself, not a copy. Later changes to that list show
     * through getPvList, and a null argument is kept as null.
     */
    private ArrayList<PvListBean> pvList;

    public ArrayList<PvListBean> getPvList() {
        return pvList;
    }

    public String getTime() {
        return time;
    }

    public void setPvList(ArrayList<PvListBean> pvList) {
        this.pvList = pvList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "RoomReservationBean{" +
                "time='" + time + '\'' +
                ", pvList=" + pvList +
                '}';
    }

    public static class PvListBean {

        private String Name;
        private String empId;
        /**
         * isAdmin is a primitive int, so an unset value reads as 0, never null.
         */
        private int isAdmin;

        public String getEmpId() {
            return empId;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public String getName() {
            return Name;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        /**
         * The parameter differs from the field Name only by case, which Java treats as a distinct
         * identifier, so the bare Name here refers to the field.
         */
        public void setName(String name) {
            Name = name;
        }

        @Override
        public String toString() {
            return "PvListBean{" +
                    "Name='" + Name + '\'' +
                    ", empId='" + empId + '\'' +
                    ", isAdmin=" + isAdmin +
                    '}';
        }
    }
}
