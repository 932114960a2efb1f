package com.hr.deanoffice.internethospital;

import android.app.Activity;
import android.widget.ListView;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFamilyDoctorActivity;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.utils.UserUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Logs the sample doctor in, opens the internet-hospital screens and reads what they show. */
final class InternetHospitalScreens {

    private InternetHospitalScreens() {
    }

    /** Logs zhangsan in through the login screen; the main screen it opens. */
    static MainActivity start() throws Exception {
        Backend.start();
        Screens.grantPermissions();
        Screens.login(Screens.openLogin(), "zhangsan", "123456");
        return next(MainActivity.class);
    }

    /** Taps the work tab, its page (2 临床工作, 3 互联网医院) and the entry named; the screen it opens. */
    static <T extends Activity> T entry(MainActivity main, int page, String name, Class<T> screen) throws Exception {
        WorkGrid.tapEntry(main, page, name);
        return next(screen);
    }

    /** Opens the family doctor's top-right menu and taps the item. */
    static <T extends Activity> T menu(XIFamilyDoctorActivity doctor, String item, Class<T> screen) throws Exception {
        InternetHospitalScreens.click(doctor.findViewById(R.id.ivMenuRight));
        ListView items = listView(InternetHospitalScreens.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
            }
        }
        return InternetHospitalScreens.next(screen);
    }

    static ListView listView(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ListView found = listView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
    /** Taps the view, or the row or box holding it. */
    static void tap(View view) throws Exception {
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The screen started last, started as the app starts it, its answers not held back. */
    static <T extends Activity> T next(Class<T> screen) throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Ui.waitFor(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The sample doctor zhangsan, logged in as the login screen stores it. */
    static void login() throws Exception {
        Backend.start();
        Map<String, String> form = new LinkedHashMap<>();
        form.put("account", "zhangsan");
        form.put("passwd", "123456");
        JSONObject answer = new JSONObject(Backend.post("login", form));
        UserUtils.saveLogin("zhangsan", "123456", answer.getJSONObject("data"));
    }

    /** Starts the screen (its first requests wait until it is shown) and lets the answers arrive. */
    static <T extends Activity> T show(Class<T> screen, Intent extras) throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        T activity;
        synchronized (BackendServer.class) {
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    static <T extends Activity> T show(Class<T> screen) throws Exception {
        return show(screen, null);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        Backend.await(condition);
    }

    /** The rows of the screen's fullest list whose adapter is of the given class (0 when none shows). */
    static int rows(Activity screen, Class<?> adapterClass) {
        return rows(screen.getWindow().getDecorView(), adapterClass);
    }

    static int rows(View root, Class<?> adapterClass) {
        int rows = 0;
        for (RecyclerView list : lists(root)) {
            if (adapterClass.isInstance(list.getAdapter())) {
                rows = Math.max(rows, list.getAdapter().getItemCount());
            }
        }
        return rows;
    }

    static List<RecyclerView> lists(View root) {
        List<RecyclerView> found = new ArrayList<>();
        if (root instanceof RecyclerView) {
            found.add((RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(lists(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** Whether the screen shows this text, once its views (list rows included) are laid out. */
    static boolean shows(Activity screen, String text) {
        return Ui.findText(laidOut(screen.getWindow().getDecorView()), text) != null;
    }

    static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The row at position of the first list under root whose adapter is of the given class. */
    static View row(View root, Class<?> adapterClass, int position) {
        for (RecyclerView list : lists(laidOut(root))) {
            if (adapterClass.isInstance(list.getAdapter()) && list.getAdapter().getItemCount() > position) {
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        return null;
    }

    /**
     * Taps a view bound with ButterKnife's @OnClick and runs the main looper. ButterKnife lets one
     * click through per main-loop turn (a shared flag re-armed by a posted task); a test that
     * ended before that task ran leaves the flag down, so it is raised first.
     */
    static void click(View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps "确定" in the dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View ok = Ui.findText(dialog.getWindow().getDecorView(), "确定");
        ok.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The page at the address, as the web view would load it. */
    static String page(String address) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner text = new Scanner(in, "UTF-8")) {
            return text.useDelimiter("\\A").next();
        }
    }

    /** A row of the stand-in's answer to api/{key} (read back to see what the app saved). */
    static String answer(String key, String... params) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.put(params[i], params[i + 1]);
        }
        return Backend.post(key, form);
    }
}
