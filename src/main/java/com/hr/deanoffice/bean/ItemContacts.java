package com.hr.deanoffice.bean;

import java.io.Serializable;

/**
 * A contact of the phone's own address book, as the message search lists it: name, its pinyin
 * (for matching what is typed), number and the address book's contact id.
 */
public class ItemContacts implements Serializable {

    private String name;
    private String namePinYin;
    private String number;
    private int contactId;

    public ItemContacts() {
    }

    public ItemContacts(String name, String namePinYin, String number, int contactId) {
        this.name = name;
        this.namePinYin = namePinYin;
        this.number = number;
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

}
