package com.hr.deanoffice.global;

import com.hr.deanoffice.utils.DownloadTask;

import java.util.HashMap;
import java.util.Timer;

/**
 * Process-wide state of the main screen's background work, kept in plain maps by key. A missing
 * key and a null value mean the same: not set.
 * <ul>
 * <li>flagMap: "resume" (the app is in front and the connection timer runs), "record" (offline
 * results may start the push channel; false after the screen went off), "upload".</li>
 * <li>timerMap: "onlineTimer" (restarts the push channel every 10 minutes while in front) and
 * "timer" (the offline-message timer).</li>
 * <li>menuMap: "resetMenu", true once the work menu was fetched from the server.</li>
 * <li>downloadMap: "downdb", the running download of the offline contacts database.</li>
 * </ul>
 */
public class GlobalCache {

    public static final HashMap<String, Boolean> flagMap = new HashMap<>();

    public static final HashMap<String, Timer> timerMap = new HashMap<>();

    public static final HashMap<String, Boolean> menuMap = new HashMap<>();

    public static final HashMap<Object, DownloadTask> downloadMap = new HashMap<>();

    private GlobalCache() {
    }
}
