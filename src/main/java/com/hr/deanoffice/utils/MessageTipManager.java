package com.hr.deanoffice.utils;

public class MessageTipManager {

    private static MessageTipManager instance;

    public static synchronized MessageTipManager getInstance() {
        if (instance == null) {
            instance = new MessageTipManager();
        }
        return instance;
    }
}
