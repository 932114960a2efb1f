package com.hr.deanoffice.bean;

/** A department or category row of the affair filter drawer, with the count of its affairs. */
public class NewShiWuBean {
    private String id;
    private String name;
    private int totle;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getTotle() { return totle; }
    public void setTotle(int totle) { this.totle = totle; }
}
