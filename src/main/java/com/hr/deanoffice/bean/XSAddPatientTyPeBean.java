/*
 * Holds the option lists for a patient form: advisory type, infectious, disease, drug-allergy and
 * family history, inquiry type, marriage, occupation, reproduction, surgery or trauma, onset date
 * and weekday. Every list uses the same element type, MarryBean, so code that handles one list
 * handles any of them. Lists are stored and returned by reference, so changes made to a returned
 * list or its items are visible through this bean.
 */
package com.hr.deanoffice.bean;

import java.util.List;

public class XSAddPatientTyPeBean {
    /**
     * The field name begins with a capital, unlike its getter and setter, whose bean property is
     * advisoryType; mappers that match by field name see AdvisoryType, while getter-based ones see
     * advisoryType.
     */
    private List<MarryBean> AdvisoryType;      //会诊单专用 就诊类型
    private List<MarryBean> contagionHistory;       //传染史
    private List<MarryBean> diseasesHistory;        //疾病史
    private List<MarryBean> drugAllergy;       //药物过敏史
    private List<MarryBean> familyMedicalHistory;   //家族史
    private List<MarryBean> inqueryType;       //问诊类型
    private List<MarryBean> marry;       //婚姻
    private List<MarryBean> occupation;        //职业
    private List<MarryBean> reproduction;       //生育
    private List<MarryBean> SurgeryOrTrauma;        //手术或者外伤
    private List<MarryBean> sickTime;          //发病日期
    private List<MarryBean> weekName;          //星期

    public List<MarryBean> getAdvisoryType() {
        return AdvisoryType;
    }

    public List<MarryBean> getContagionHistory() {
        return contagionHistory;
    }

    public List<MarryBean> getDiseasesHistory() {
        return diseasesHistory;
    }

    public List<MarryBean> getDrugAllergy() {
        return drugAllergy;
    }

    public List<MarryBean> getFamilyMedicalHistory() {
        return familyMedicalHistory;
    }

    public List<MarryBean> getInqueryType() {
        return inqueryType;
    }

    public List<MarryBean> getMarry() {
        return marry;
    }

    public List<MarryBean> getOccupation() {
        return occupation;
    }

    public List<MarryBean> getReproduction() {
        return reproduction;
    }

    public List<MarryBean> getSickTime() {
        return sickTime;
    }

    public List<MarryBean> getSurgeryOrTrauma() {
        return SurgeryOrTrauma;
    }

    public List<MarryBean> getWeekName() {
        return weekName;
    }

    public void setAdvisoryType(List<MarryBean> advisoryType) {
        AdvisoryType = advisoryType;
    }

    public void setContagionHistory(List<MarryBean> contagionHistory) {
        this.contagionHistory = contagionHistory;
    }

    public void setDiseasesHistory(List<MarryBean> diseasesHistory) {
        this.diseasesHistory = diseasesHistory;
    }

    public void setDrugAllergy(List<MarryBean> drugAllergy) {
        this.drugAllergy = drugAllergy;
    }

    public void setFamilyMedicalHistory(List<MarryBean> familyMedicalHistory) {
        this.familyMedicalHistory = familyMedicalHistory;
    }

    public void setMarry(List<MarryBean> marry) {
        this.marry = marry;
    }

    public void setOccupation(List<MarryBean> occupation) {
        this.occupation = occupation;
    }

    public void setReproduction(List<MarryBean> reproduction) {
        this.reproduction = reproduction;
    }

    public void setSickTime(List<MarryBean> sickTime) {
        this.sickTime = sickTime;
    }

    public void setSurgeryOrTrauma(List<MarryBean> surgeryOrTrauma) {
        SurgeryOrTrauma = surgeryOrTrauma;
    }

    /**
     * One selectable option: a code, its label and whether it is currently chosen. The public
     * no-arg constructor allows creation by reflection, and the three-argument one builds an
     * option in a single call.
     */
    public static class MarryBean {
        /**
         * isSelect : true
         * encode : 1
         * name : 未婚
         */

        private boolean isSelect;
        private String encode;
        private String name;

        public MarryBean() {

        }


        public MarryBean(boolean isSelect, String encode, String name) {
            this.isSelect = isSelect;
            this.encode = encode;
            this.name = name;

        }

        public String getEncode() {
            return encode;
        }

        public String getName() {
            return name;
        }

        /**
         * The flag is a primitive boolean, so an option created with the no-arg constructor reads
         * false, never null. The getter isSelect and setter setSelect make the bean property
         * select, while the field is named isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setEncode(String encode) {
            this.encode = encode;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Changes the flag in place; every list holding this same instance sees the new value.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

}
