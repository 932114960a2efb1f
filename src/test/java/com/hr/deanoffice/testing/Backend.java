package com.hr.deanoffice.testing;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.data.config.ServerConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Starts the back-end stand-in once on a free port and points ServerConfig at it. */
public final class Backend {

    private static int port = -1;

    private Backend() {
    }

    public static synchronized int start() throws Exception {
        if (port < 0) {
            port = BackendServer.start(0);
        }
        System.setProperty("deanoffice.baseUrl", "http://127.0.0.1:" + port + "/mobile-interface/");
        ServerConfig.getInstance().init();
        return port;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }
}
