package com.hr.deanoffice.data.local.db.config;

/**
 * Debug switch of the local databases. When on, the application loads SQLCipher's native
 * libraries at start so an encrypted database can be opened and inspected; a release build
 * leaves it off.
 */
public class DebugConfig {

    public static boolean debug = false;

    private DebugConfig() {
    }
}
