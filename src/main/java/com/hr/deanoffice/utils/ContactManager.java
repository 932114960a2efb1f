package com.hr.deanoffice.utils;

import android.database.Cursor;

import com.hr.deanoffice.entity.FloorDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The public address book (M_PUBLIC_BOOK of the offline contacts database, see EmployeeDao):
 * buildings, their floors, and the rooms of each floor with their phone numbers.
 */
public class ContactManager {

    private static ContactManager instance;

    public static synchronized ContactManager getInstance() {
        if (instance == null) {
            instance = new ContactManager();
        }
        return instance;
    }

    private List<FloorDetail> query(String where, String... args) {
        List<FloorDetail> list = new ArrayList<>();
        Cursor c = EmployeeDao.getInstance().database().rawQuery(
                "SELECT ID, PARENT_ID, LEVEL, NAME, TITLE, DOCTOR_STATION, DOCTOR_STATION_PHONE, OUTPATIENT_CLINIC, "
                        + "OUTPATIENT_PHONE, OUTPATIENT_SMALL_PHONE FROM M_PUBLIC_BOOK WHERE " + where
                        + " ORDER BY SORT_ORDER, ID", args);
        try {
            while (c.moveToNext()) {
                FloorDetail d = new FloorDetail();
                d.setId(c.getString(0));
                d.setParentId(c.getString(1));
                d.setLevel(c.getInt(2));
                d.setName(c.getString(3));
                d.setTitle(c.getString(4));
                d.setDoctorStation(c.getString(5));
                d.setDoctorStationPhone(c.getString(6));
                d.setOutpatientClinic(c.getString(7));
                d.setOutpatientPhone(c.getString(8));
                d.setOutpatientSmallPhone(c.getString(9));
                list.add(d);
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** The entries of a level (1: the buildings, one tab each). */
    public List<FloorDetail> getFloorDetails(int level) {
        return query("LEVEL = ?", String.valueOf(level));
    }

    /** The floors of a building (the entries under it that are not rooms). */
    public List<FloorDetail> getFloors(String buildingId) {
        return query("PARENT_ID = ? AND LEVEL < 3", buildingId == null ? "" : buildingId);
    }

    /** The rooms (level 3) of a floor. */
    public List<FloorDetail> getFloorDetails(String floorId) {
        return query("PARENT_ID = ? AND LEVEL = 3", floorId == null ? "" : floorId);
    }
}
