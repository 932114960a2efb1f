package com.hr.deanoffice.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.hr.deanoffice.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The program's start (run by tools/start.sh, not by the test suite): starts the back-end
 * stand-in and the call relay, opens the manifest's launcher activity under Robolectric, writes a
 * PNG of the screen and prints the texts on it. With the properties start.account and
 * start.password it then logs in as a user would, starts the services the login asks for (the push channel connects to the
 * XMPP server) and shows the next screen the same way; start.tab (1-5) then taps that tab of the
 * main screen. Pictures go to the folder start.out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        int port = Backend.start();
        System.out.println("[start] back-end stand-in on http://127.0.0.1:" + port + "/mobile-interface/");
        System.out.println("[start] call relay on " + System.getProperty("deanoffice.webrtcUrl"));
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        show(screen, new File(out, "1-" + screen.getClass().getSimpleName() + ".png"));

        String account = System.getProperty("start.account", "");
        if (account.isEmpty()) {
            return;
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        ((EditText) screen.findViewById(com.hr.deanoffice.R.id.user_name)).setText(account);
        ((EditText) screen.findViewById(com.hr.deanoffice.R.id.user_password)).setText(System.getProperty("start.password", ""));
        screen.findViewById(com.hr.deanoffice.R.id.login).performClick();
        for (int i = 0; i < 200 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            pause(50);
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            show(screen, new File(out, "2-" + screen.getClass().getSimpleName() + ".png"));
            return;
        }
        startServices(app);
        Activity second = open(next);
        show(second, new File(out, "2-" + second.getClass().getSimpleName() + ".png"));

        String tab = System.getProperty("start.tab", "");
        if (!tab.isEmpty()) {
            int[] ids = {com.hr.deanoffice.R.id.radio_button1, com.hr.deanoffice.R.id.radio_button2,
                    com.hr.deanoffice.R.id.rb_card, com.hr.deanoffice.R.id.radio_button3,
                    com.hr.deanoffice.R.id.radio_button4};
            View button = second.findViewById(ids[Integer.parseInt(tab) - 1]);
            button.performClick();
            pause(3000);
            show(second, new File(out, "3-tab" + tab + ".png"));
        }
    }

    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("[start] opened " + type.getName());
        pause(2000);
        return activity;
    }

    /** Starts the services the app asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private static void startServices(Application app) throws Exception {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
            System.out.println("[start] started service " + type.getName());
        }
        pause(3000);
    }

    /** Runs the main looper while the given time passes (answers arrive on other threads). */
    private static void pause(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Writes the screen as a PNG and prints its texts, top to bottom. */
    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[start] screen " + activity.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
        printTexts(root);
    }

    /** The texts of the views that are on the screen (pages scrolled away are left out). */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.trim().isEmpty()) {
                System.out.println("[start]   " + (view instanceof EditText ? "field: " : "") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
