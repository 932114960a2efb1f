/*
 * Asks the "roomReservations" endpoint for one day's meeting rooms and their bookings, sending the
 * day as "date" and the employee as "empId".
 */
package com.hr.deanoffice.net.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.bean.RoomReservationBean;

import java.util.ArrayList;

/**
 * The meeting rooms with their bookings of a day.
 */
public class GroupRoomListLoader extends TypedRequest<ArrayList<RoomReservationBean>> {

    public GroupRoomListLoader(Context context, String date, String empId) {
        // The anonymous TypeToken subclass keeps the generic list type at run time, which a plain
        // class literal cannot express.
        super(context, "roomReservations", new TypeToken<ArrayList<RoomReservationBean>>() {
        }.getType());
        param("date", date);
        param("empId", empId);
    }
}
