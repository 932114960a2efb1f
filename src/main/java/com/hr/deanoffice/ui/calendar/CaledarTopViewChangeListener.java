/*
 * A callback that a calendar top view fires when its layout changes, passing itself.
 */
package com.hr.deanoffice.ui.calendar;

public interface CaledarTopViewChangeListener {
	public void onLayoutChange(CalendarTopView calendarTopView);
}
