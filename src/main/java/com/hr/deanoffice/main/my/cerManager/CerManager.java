package com.hr.deanoffice.main.my.cerManager;

import android.content.Context;

/**
 * The user's CA certificate session (seldebex "hnxaca" SDK), one per process while a screen
 * uses it.
 */
public class CerManager {

    private static CerManager instance;

    private final Context context;

    private CerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CerManager getInstance(Context context) {
        if (instance == null) {
            instance = new CerManager(context);
        }
        return instance;
    }

    // ---- start (P1) ----------------------------------------------------------------------------

    /** Ends the session; the next getInstance starts a new one. */
    public void release() {
        synchronized (CerManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
