package com.hr.deanoffice.ui.adapter;

import android.view.View;

/**
 * Click on one row of a list adapter: the clicked row's view and its position.
 */
public interface OnItemClickListener2 {

    void onItemClick(View view, int position);
}
