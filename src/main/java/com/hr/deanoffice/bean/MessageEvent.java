/*
 * Carries a message, an int type and optional extra values; each constructor fills at most one
 * field, and the rest come from setters.
 */
package com.hr.deanoffice.bean;

public class MessageEvent {
    private String message;
    private int type;
    private Child2 child2;
    private String noticeType;
    private String deptCode;
    /**
     * Boxed Boolean, so it is null until setText is called, and unboxing it to boolean before then
     * throws NullPointerException.
     */
    private Boolean text;

    public MessageEvent() {
    }

    public Child2 getChild2() {
        return child2;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getMessage() {
        return message;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public Boolean getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setChild2(Child2 child2) {
        this.child2 = child2;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setText(Boolean text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The argument goes into message, not into the Boolean text field.
     */
    public MessageEvent(String text) {
        this.message = text;
    }

    public MessageEvent(int type) {
        this.type = type;
    }
}
