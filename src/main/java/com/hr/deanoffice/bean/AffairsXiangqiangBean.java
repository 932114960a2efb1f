/*
 * Holds one record of six text values, each read and written through a plain getter and setter
 * pair with no checks, no conversion and no default other than null.
 */
package com.hr.deanoffice.bean;

public class AffairsXiangqiangBean {

    private String action;
    private String assignee;
    /**
     * Both time fields are raw strings that nothing parses. Sorting them with String.compareTo is
     * lexicographic, so it follows time order only if every value uses the same fixed-width
     * layout.
     */
    private String completeTime;
    private String createTime;
    private String lastModifier;
    private String name;

    public String getAction() {
        return action;
    }

    public String getAssignee() {
        return assignee;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastModifier() {
        return lastModifier;
    }

    public String getName() {
        return name;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastModifier(String lastModifier) {
        this.lastModifier = lastModifier;
    }

    public void setName(String name) {
        this.name = name;
    }
}
