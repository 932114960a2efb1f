/*
 * Holds one node of a three-level building directory as a plain Serializable record. Nodes are
 * linked only by parentId, which holds the id of the node above, so building the tree means
 * grouping entries by parentId. Every field has a getter and setter, and nothing is validated.
 */
package com.hr.deanoffice.entity;

import java.io.Serializable;

/**
 * One entry of the public address book (M_PUBLIC_BOOK of the offline contacts database): a
 * building (level 1), a floor (level 2, under its building) or a room on a floor (level 3) with
 * its doctor station, clinic and phone numbers.
 */
public class FloorDetail implements Serializable {

    /**
     * Ids are Strings here, unlike the Long ids of the chat entities; a child points at its parent
     * by holding the parent's id string in parentId.
     */
    private String id;
    private String parentId;
    /**
     * Plain int, so an entry never given a level reads 0, outside the 1 to 3 that the class
     * comment names.
     */
    private int level;
    private String name;
    private String title;
    /**
     * The station, clinic and three phone fields are all Strings and stay null unless their
     * setters are called.
     */
    private String doctorStation;
    private String doctorStationPhone;
    private String outpatientClinic;
    private String outpatientPhone;
    private String outpatientSmallPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDoctorStation() {
        return doctorStation;
    }

    public void setDoctorStation(String doctorStation) {
        this.doctorStation = doctorStation;
    }

    public String getDoctorStationPhone() {
        return doctorStationPhone;
    }

    public void setDoctorStationPhone(String doctorStationPhone) {
        this.doctorStationPhone = doctorStationPhone;
    }

    public String getOutpatientClinic() {
        return outpatientClinic;
    }

    public void setOutpatientClinic(String outpatientClinic) {
        this.outpatientClinic = outpatientClinic;
    }

    public String getOutpatientPhone() {
        return outpatientPhone;
    }

    public void setOutpatientPhone(String outpatientPhone) {
        this.outpatientPhone = outpatientPhone;
    }

    public String getOutpatientSmallPhone() {
        return outpatientSmallPhone;
    }

    public void setOutpatientSmallPhone(String outpatientSmallPhone) {
        this.outpatientSmallPhone = outpatientSmallPhone;
    }

}
