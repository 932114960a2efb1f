/*
 * Collapses the search footer to zero height on the UI thread, reusing the layout params object
 * held by its task.
 */
package com.hr.deanoffice.ui.adapter;

class HideFooterRunnable implements Runnable {
    final HideFooterTask task;

    HideFooterRunnable(HideFooterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.layoutParams.height = 0;
        task.adapter.footView.setLayoutParams(task.layoutParams);
    }
}
