package com.hr.deanoffice.ui.adapter;

import com.hr.deanoffice.bean.OAPublicBook;

/** What the public address book's left list tells its adapter when a row is tapped. */
public interface OnBookSelectListener {

    /** A first-level row (a floor) opens. */
    void onFirstExpand(int position, OAPublicBook book);

    /** An open first-level row closes. */
    void onFirstCollapse(int position, OAPublicBook book);

    /** A second-level row is chosen; byUser is false when a rebind replays an earlier choice. */
    void onSecondSelect(int position, OAPublicBook book, boolean byUser);

    /** The row position whose tap a rebind should replay (-1: none). */
    void setClickPosition(int position);
}
