/*
 * Holds a photo string and an integer followUpState, which are read only through getters.
 */
package com.hr.deanoffice.bean;

public class FollowUpModel {
    private String photo;
    private int followUpState;
    public String getPhoto() {
        return photo;
    }

    public int getFollowUpState() {
        return followUpState;
    }
}
