/*
 * Timer callback that passes the footer collapse to the activity's UI thread, because a Timer runs
 * its tasks on its own background thread.
 */
package com.hr.deanoffice.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TimerTask;

class HideFooterTask extends TimerTask {
    final SearchContactsAdapter adapter;
    final RecyclerView.LayoutParams layoutParams;

    HideFooterTask(SearchContactsAdapter adapter, RecyclerView.LayoutParams layoutParams) {
        this.adapter = adapter;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {

        // The runnable reads the adapter's footView and this task's layoutParams when it finally
        // runs.
        adapter.activity.runOnUiThread(new HideFooterRunnable(this));
    }
}
