package com.hr.deanoffice.bean;

/** An entry of a screen's type menu: its id (the menu code as text) and its name. */
public class Menubean {
    private String id;
    private String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
