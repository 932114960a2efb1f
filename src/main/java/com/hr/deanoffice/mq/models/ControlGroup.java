/*
 * Immutable group record (an integer id plus name and code strings) that can be passed between
 * Android components as a Parcelable. The Parcel constructor must read the fields in the same
 * order writeToParcel writes them: id, then name, then code.
 */
package com.hr.deanoffice.mq.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ControlGroup implements Parcelable {
    public final int groupId;
    public final String groupName;
    public final String groupCode;


    protected ControlGroup(Parcel in) {
        groupId = in.readInt();
        groupName = in.readString();
        groupCode = in.readString();
    }

    @Override
    public String toString() {
        // Joins the three fields with colons, so id 5, name "A" and code "B" give "5:A:B"; a null
        // string field prints as "null".
        return String.format("%d:%s:%s", groupId, groupName, groupCode);
    }

    public static final Creator<ControlGroup> CREATOR = new Creator<ControlGroup>() {
        @Override
        public ControlGroup createFromParcel(Parcel in) {
            return new ControlGroup(in);
        }

        @Override
        public ControlGroup[] newArray(int size) {
            return new ControlGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeString(groupName);
        dest.writeString(groupCode);
    }
}
