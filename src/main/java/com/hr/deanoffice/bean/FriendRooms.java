/*
 * Mutable holder for a room's jid, name, description, subject and occupants, all as strings, with
 * a plain getter and setter for each. The fields declared after the methods work the same as those
 * declared before, because declaration order has no effect on access.
 */
package com.hr.deanoffice.bean;

public class FriendRooms {

    private String description;
    private String jid;

    public String getDescription() {
        return description;
    }

    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getOccupants() {
        return occupants;
    }

    public String getSubject() {
        return subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupants(String occupants) {
        this.occupants = occupants;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    private String name;
    /**
     * occupants is kept as text, not as a number or a list.
     */
    private String occupants;
    private String subject;

}
