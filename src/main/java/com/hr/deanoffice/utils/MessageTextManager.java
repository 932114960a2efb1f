package com.hr.deanoffice.utils;

public class MessageTextManager {

    private static MessageTextManager instance;

    public static synchronized MessageTextManager getInstance() {
        if (instance == null) {
            instance = new MessageTextManager();
        }
        return instance;
    }
}
