package com.hr.deanoffice.main.my.cerManager;

/** The outcome of a CA step (authorisation check, certificate check). */
public interface ApplyCallback {

    void onSuccess();

    void onFail();
}
