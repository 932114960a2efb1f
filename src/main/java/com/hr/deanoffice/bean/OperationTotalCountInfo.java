/*
 * Pairs a value string with a name string; the constructor takes value first and name second.
 */
package com.hr.deanoffice.bean;

public class OperationTotalCountInfo {
private String value;
private String Name;

    public OperationTotalCountInfo(String value, String name) {
        this.value = value;
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
