// Stand-in for SQLCipher SQLiteDatabase (served, but loadLibs loads native libraries that cannot load under Robolectric).
package net.sqlcipher.database;

import android.content.Context;

public class SQLiteDatabase {

    /** The app opens no SQLCipher database, so there are no native libraries to load. */
    public static void loadLibs(Context context) {
    }
}
