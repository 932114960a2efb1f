package com.hr.deanoffice.ui.calendar;

/** A calendar pager laid out above other content, which follows its selected row and height. */
public interface CalendarTopView {

    /** The bounds {left, top, right, bottom} of the selected day's cell in its page. */
    int[] getCurrentSelectPositon();

    /** The height of one row of day cells. */
    int getItemHeight();

    void setCaledarTopViewChangeListener(CaledarTopViewChangeListener listener);
}
