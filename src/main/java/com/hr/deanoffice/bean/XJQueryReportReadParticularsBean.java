/*
 * Holds the details of one request: a ResBeanBean with the patient's question and the doctor's
 * reply, plus four separate lists of file or image entries, two for each side. Setters exist at
 * both levels, so callers can build or replace any part directly. The four entry types share the
 * same three fields yet are distinct classes, so a list of one type cannot be assigned to a field
 * of another without copying its entries.
 */
package com.hr.deanoffice.bean;

import java.util.List;

//阅片详情接口
public class XJQueryReportReadParticularsBean {

    /**
     * May be null when absent; getResBean returns this same instance, so setters called on the
     * returned object change this record.
     */
    private ResBeanBean resBean;
    /**
     * Each list field holds whatever reference its setter was given; no copy is made, so later
     * changes the caller makes to that list show up here.
     */
    private List<FileListDocBean> fileListDoc;
    private List<FileListPatientBean> fileListPatient;
    private List<ImageListDocBean> imageListDoc;
    private List<ImageListPatientBean> imageListPatient;

    /**
     * Returns the stored list itself, which may be null, so check it before iterating.
     */
    public List<FileListDocBean> getFileListDoc() {
        return fileListDoc;
    }

    public List<FileListPatientBean> getFileListPatient() {
        return fileListPatient;
    }

    public List<ImageListDocBean> getImageListDoc() {
        return imageListDoc;
    }

    public List<ImageListPatientBean> getImageListPatient() {
        return imageListPatient;
    }

    public ResBeanBean getResBean() {
        return resBean;
    }

    /**
     * Replaces the whole list reference, null included; references callers took earlier from the
     * getter keep pointing at the old list.
     */
    public void setFileListDoc(List<FileListDocBean> fileListDoc) {
        this.fileListDoc = fileListDoc;
    }

    public void setFileListPatient(List<FileListPatientBean> fileListPatient) {
        this.fileListPatient = fileListPatient;
    }

    public void setImageListDoc(List<ImageListDocBean> imageListDoc) {
        this.imageListDoc = imageListDoc;
    }

    public void setImageListPatient(List<ImageListPatientBean> imageListPatient) {
        this.imageListPatient = imageListPatient;
    }

    public void setResBean(ResBeanBean resBean) {
        this.resBean = resBean;
    }

    /**
     * Holds the text side of the request: names, two times, the question, the reply and one file
     * path for each side, all as strings.
     */
    public static class ResBeanBean {

        /**
         * docExplainTime and patientApplyTime are kept as text, so any ordering or arithmetic on
         * them needs parsing in a known format.
         */
        private String docExplainTime;
        private String docName;
        private String docReplyContent;
        /**
         * doctorFilePath is a single string, separate from the doctor's entries in fileListDoc and
         * imageListDoc; nothing here keeps them in step.
         */
        private String doctorFilePath;
        private String patientApplyTime;
        private String patientAskContent;
        private String patientFilePath;
        private String patientName;

        public String getDocExplainTime() {
            return docExplainTime;
        }

        public String getDocName() {
            return docName;
        }

        public String getDocReplyContent() {
            return docReplyContent;
        }

        public String getDoctorFilePath() {
            return doctorFilePath;
        }

        public String getPatientApplyTime() {
            return patientApplyTime;
        }

        public String getPatientAskContent() {
            return patientAskContent;
        }

        public String getPatientFilePath() {
            return patientFilePath;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setDocExplainTime(String docExplainTime) {
            this.docExplainTime = docExplainTime;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public void setDocReplyContent(String docReplyContent) {
            this.docReplyContent = docReplyContent;
        }

        public void setDoctorFilePath(String doctorFilePath) {
            this.doctorFilePath = doctorFilePath;
        }

        public void setPatientApplyTime(String patientApplyTime) {
            this.patientApplyTime = patientApplyTime;
        }

        public void setPatientAskContent(String patientAskContent) {
            this.patientAskContent = patientAskContent;
        }

        public void setPatientFilePath(String patientFilePath) {
            this.patientFilePath = patientFilePath;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }
    }

    /**
     * One attachment entry with a name and two address strings, url and absoluteUrl, stored
     * independently; nothing here derives one from the other.
     */
    public static class FileListPatientBean {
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

        /**
         * Each setter accepts any value, null included, and leaves the other two fields as they
         * were.
         */
        public void setAbsoluteUrl(String absoluteUrl) {
            this.absoluteUrl = absoluteUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same three fields as FileListPatientBean but a distinct type, used for imageListPatient.
     */
    public static class ImageListPatientBean {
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

        public void setAbsoluteUrl(String absoluteUrl) {
            this.absoluteUrl = absoluteUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same three fields again, typed for fileListDoc.
     */
    public static class FileListDocBean {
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

        public void setAbsoluteUrl(String absoluteUrl) {
            this.absoluteUrl = absoluteUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same three fields again, typed for imageListDoc.
     */
    public static class ImageListDocBean {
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

        public void setAbsoluteUrl(String absoluteUrl) {
            this.absoluteUrl = absoluteUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
