/*
 * Builds the view for one calendar day cell from a CalendarBean, given an old view and a parent.
 */
package com.hr.deanoffice.ui.calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CaledarAdapter {
	public View getView(View convertView, ViewGroup parent, CalendarBean bean);
}
