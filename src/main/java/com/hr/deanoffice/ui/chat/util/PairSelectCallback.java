package com.hr.deanoffice.ui.chat.util;

/** Receives a choice of two values picked together (e.g. a start and an end). */
public interface PairSelectCallback<A, B> {
    void onSelected(A first, B second);
}
