/*
 * Holds a result code plus three lists of place statistics, each entry pairing a place name with a
 * person-times count and a percentage string. The three nested types repeat the same three fields
 * and accessors. The outer class has getters for the lists but no setters, so the lists stay null
 * unless filled by reflection. toString prints the code and the lists, and each entry appears in
 * its Object.toString form because the nested types do not override toString.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class DoorClinicPersonTimeBean {
    private String resCode;
    private List<InOrNotHenanBean> inOrNotHenan;
    private List<CitiesInHenanBean> citiesInHenan;
    private List<ProvincesInChinaBean> provincesInChina;

    @Override
    public String toString() {
        return "DoorClinicPersonTimeBean{" +
                "resCode='" + resCode + '\'' +
                ", inOrNotHenan=" + inOrNotHenan +
                ", citiesInHenan=" + citiesInHenan +
                ", provincesInChina=" + provincesInChina +
                '}';
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    /**
     * Returns the stored list or null; nothing here puts an empty list in its place.
     */
    public List<InOrNotHenanBean> getInOrNotHenan() {
        return inOrNotHenan;
    }

    public List<CitiesInHenanBean> getCitiesInHenan() {
        return citiesInHenan;
    }

    public List<ProvincesInChinaBean> getProvincesInChina() {
        return provincesInChina;
    }

    public static class CitiesInHenanBean {
        /**
         * The count is an int, while the percentage beside it is already a string, so no
         * percentage is computed from the count here.
         */
        private int personTimes;
        private String placeName;
        private String personTimesPercent;
        private Object mId;

        public int getPersonTimes() {
            return personTimes;
        }

        public void setPersonTimes(int personTimes) {
            this.personTimes = personTimes;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public String getPersonTimesPercent() {
            return personTimesPercent;
        }

        public void setPersonTimesPercent(String personTimesPercent) {
            this.personTimesPercent = personTimesPercent;
        }
    }

    /**
     * Has the same three fields as CitiesInHenanBean. The types are separate classes, so a list of
     * one cannot be assigned to a field typed with another.
     */
    public static class InOrNotHenanBean {
        private int personTimes;
        private String placeName;
        private String personTimesPercent;

        public int getPersonTimes() {
            return personTimes;
        }

        public void setPersonTimes(int personTimes) {
            this.personTimes = personTimes;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public String getPersonTimesPercent() {
            return personTimesPercent;
        }

        public void setPersonTimesPercent(String personTimesPercent) {
            this.personTimesPercent = personTimesPercent;
        }
    }

    public static class ProvincesInChinaBean {
        private int personTimes;
        private String placeName;
        private String personTimesPercent;

        public int getPersonTimes() {
            return personTimes;
        }

        public void setPersonTimes(int personTimes) {
            this.personTimes = personTimes;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public String getPersonTimesPercent() {
            return personTimesPercent;
        }

        public void setPersonTimesPercent(String personTimesPercent) {
            this.personTimesPercent = personTimesPercent;
        }
    }
}
