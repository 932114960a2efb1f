/*
 * Read-only code, name and version text for one list entry; questionVersion is text, so "10" sorts
 * before "9" unless it is parsed first.
 */
package com.hr.deanoffice.bean;

//问卷列表
public class XIQuestionnaireListBean {

    private String questionEncode;
    private String questionName;
    private String questionVersion;

    public String getQuestionEncode() {
        return questionEncode;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getQuestionVersion() {
        return questionVersion;
    }
}
