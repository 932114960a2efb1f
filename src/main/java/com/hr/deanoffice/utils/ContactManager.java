package com.hr.deanoffice.utils;

public class ContactManager {

    private static ContactManager instance;

    public static synchronized ContactManager getInstance() {
        if (instance == null) {
            instance = new ContactManager();
        }
        return instance;
    }
}
