/*
 * Wraps one case-description record, ResBean, together with two attachment lists that share the
 * ImageListBean shape of name, url and absoluteUrl. ResBean carries the measured values, flags and
 * identifiers. Every member in all three types has getters only, so each field starts null.
 */
package com.hr.deanoffice.bean;

import java.util.List;

/**
 * 病情描述新接口数据
 */
public class XBDiseaseCaseDescribeRequestBean {

    private ResBean resBean;
    /**
     * fileList and imageList share one element type, so only the list that holds an entry tells a
     * file from an image.
     */
    private List<ImageListBean> fileList;
    private List<ImageListBean> imageList;

    public List<ImageListBean> getFileList() {
        return fileList;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public ResBean getResBean() {
        return resBean;
    }

    public static class ImageListBean {

        /**
         * absoluteUrl and url are kept as separate strings, and nothing here builds one from the
         * other.
         */
        private String absoluteUrl;
        private String name;
        private String url;

        public String getAbsoluteUrl() {
            return absoluteUrl;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ResBean {

        /**
         * The numeric fields are boxed Integer and Double, so a missing reading is null rather
         * than 0. For example, int hr = getHeartRate() throws NullPointerException when no heart
         * rate was supplied.
         */
        private Integer bloodPressure;
        private String briefDescription;
        private String detailDescription;
        private String diseaseTimeName;
        private String doctorCode;
        private String filePath;
        private Integer heartRate;
        private String hospitalId;
        private String id;
        /**
         * idcardCode and identityCard are two separate fields with their own getters.
         */
        private String idcardCode;
        private String identityCard;
        private Integer inquiryType;
        private String inquiryTypeName;
        /**
         * isDiagnose, isPatient and isVisited are Integer values, not booleans. Checks on them
         * must compare numbers and allow for null.
         */
        private Integer isDiagnose;
        private Integer isPatient;
        private Integer isVisited;
        private String ordersCode;
        private String patientId;
        private String physique;
        private Double temperature;
        private Double weight;

        public Integer getBloodPressure() {
            return bloodPressure;
        }

        public String getBriefDescription() {
            return briefDescription;
        }

        public String getDetailDescription() {
            return detailDescription;
        }

        public String getDiseaseTimeName() {
            return diseaseTimeName;
        }

        public String getDoctorCode() {
            return doctorCode;
        }

        public String getFilePath() {
            return filePath;
        }

        public Integer getHeartRate() {
            return heartRate;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getId() {
            return id;
        }

        public String getIdcardCode() {
            return idcardCode;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public Integer getInquiryType() {
            return inquiryType;
        }

        public String getInquiryTypeName() {
            return inquiryTypeName;
        }

        public Integer getIsDiagnose() {
            return isDiagnose;
        }

        public Integer getIsPatient() {
            return isPatient;
        }

        public Integer getIsVisited() {
            return isVisited;
        }

        public String getOrdersCode() {
            return ordersCode;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPhysique() {
            return physique;
        }

        public Double getTemperature() {
            return temperature;
        }

        public Double getWeight() {
            return weight;
        }
    }
}
