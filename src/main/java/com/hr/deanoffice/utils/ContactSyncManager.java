package com.hr.deanoffice.utils;

/**
 * Brings the offline contacts database onto the device after login: downloads it
 * ({@link DownloadTask}) unless a download is already running, and records the success
 * ({@link UserUtils#setContactsSynced}) so that the main screen does not ask again.
 */
public class ContactSyncManager {

    private static ContactSyncManager instance;

    private boolean running;

    private ContactSyncManager() {
    }

    public static synchronized ContactSyncManager getInstance() {
        if (instance == null) {
            instance = new ContactSyncManager();
        }
        return instance;
    }

    /** Starts the download; the outcome is recorded when it ends. */
    public synchronized void sync() {
        if (running) {
            return;
        }
        running = true;
        DownloadTask task = DownloadTask.create();
        task.setListener(new DownloadTask.DownloadListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onError() {
                finish(false);
            }

            @Override
            public void onSuccess() {
                finish(true);
            }
        });
        task.start();
    }

    private synchronized void finish(boolean success) {
        running = false;
        UserUtils.setContactsSynced(success);
    }
}
