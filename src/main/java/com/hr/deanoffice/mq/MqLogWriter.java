package com.hr.deanoffice.mq;

import android.content.Context;

import com.hr.deanoffice.parent.base.APPApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push channel's own log: each line is appended, with its time, to files/mq/mq-log.txt of
 * the app on a background thread, so connection trouble can be traced after the fact. A file
 * that grows past 1 MB is started afresh.
 */
public class MqLogWriter {

    private static final long MAX_SIZE = 1024 * 1024;
    private static MqLogWriter instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private MqLogWriter() {
    }

    public static synchronized MqLogWriter getInstance() {
        if (instance == null) {
            instance = new MqLogWriter();
        }
        return instance;
    }

    /** The log file; null before the application is set up. */
    public File getLogFile() {
        Context context = APPApplication.getInstance();
        if (context == null) {
            return null;
        }
        return new File(new File(context.getFilesDir(), "mq"), "mq-log.txt");
    }

    /** Appends the line with the current time. */
    public void write(final String line) {
        final String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = getLogFile();
                if (file == null) {
                    return;
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                boolean append = !file.exists() || file.length() < MAX_SIZE;
                try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
                    out.write(stamp + " " + line + "\n");
                } catch (IOException e) {
                    // the log is best effort: a full or missing disk loses the line
                }
            }
        });
    }
}
