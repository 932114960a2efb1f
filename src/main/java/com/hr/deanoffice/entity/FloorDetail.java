package com.hr.deanoffice.entity;

import java.io.Serializable;

public class FloorDetail implements Serializable {
    private String doctorStation;
    private String doctorStationPhone;
    private String id;
    private String name;
    private String outpatientClinic;
    private String outpatientPhone;
    private String outpatientSmallPhone;
    private String title;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
