package com.hr.deanoffice.ui.chat.util;

/**
 * Hands one result back to the caller: a permission answer, a chosen option, a path, a count...
 */
public interface ResultCallback<T> {

    void onResult(T result);
}
