package com.hr.deanoffice.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.view.refresh.footer.ClassicsFooter;
import com.hr.deanoffice.parent.view.refresh.header.ClassicsHeader;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.LoginActivity;
import com.hr.deanoffice.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * On a phone of 360 by 740 dp, from the login screen through the five tabs of the main screen and
 * the pages of the work tab, each tapped by a finger: every control shows with a size, lies on
 * the screen (or in a list or scroll that brings it there) and takes the touch at its middle.
 * Native graphics give words their real size. They run in a sandbox of their own, while the JVM
 * binds MainActivity's native library to the sandbox that loaded it first; with the screens of
 * ui.activity instrumented here, MainActivity's System.loadLibrary is Robolectric's no-op.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", instrumentedPackages = "com.hr.deanoffice.ui.activity")
public class WalkFromStartTest {

    @Test
    public void everyControlFromTheStartIsSizedOnScreenAndReachedByATouch() throws Exception {
        Backend.start();
        Screens.grantPermissions();
        LoginActivity login = Screens.openLogin();
        Ui.waitFor(() -> false, 300);
        assertFaultless(login, "login");
        touch(login.findViewById(R.id.user_name));
        ((EditText) login.findViewById(R.id.user_name)).setText("zhangsan");
        touch(login.findViewById(R.id.user_password));
        ((EditText) login.findViewById(R.id.user_password)).setText("123456");
        touch(login.findViewById(R.id.login));
        Ui.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("a touch on 登录 logs in", next);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Ui.waitFor(() -> false, 1000);
        int[] tabs = {R.id.radio_button1, R.id.radio_button2, R.id.rb_card, R.id.radio_button3, R.id.radio_button4};
        for (int tab : tabs) {
            RadioButton button = main.findViewById(tab);
            touch(button);
            Ui.waitFor(button::isChecked, 2000);
            assertTrue(button.getText() + " is checked by a touch", button.isChecked());
            Ui.waitFor(() -> false, 800);
            if (tab != R.id.radio_button2) {
                assertFaultless(main, button.getText().toString());
                continue;
            }
            TabLayout pages = main.findViewById(R.id.mTab);
            for (int p = 0; p < pages.getTabCount(); p++) {
                touch(pages.getTabAt(p).view);
                int page = p;
                Ui.waitFor(() -> pages.getSelectedTabPosition() == page, 2000);
                assertEquals("page " + p + " is chosen by a touch", p, pages.getSelectedTabPosition());
                Ui.waitFor(() -> false, 600);
                assertFaultless(main, "工作 page " + p);
            }
        }
    }

    /** A finger's touch at the middle of the view, then the frames that follow it. */
    private static void touch(View view) throws InterruptedException {
        Ui.touch(view);
        Ui.waitFor(() -> false, 200);
    }

    private static void assertFaultless(Activity screen, String name) {
        View root = screen.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        inspect(root, root, faults);
        assertTrue(name + ": " + faults, faults.isEmpty());
    }

    /** A view a user reads, types in or taps. */
    private static boolean isControl(View view) {
        return view.hasOnClickListeners() || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID;
    }

    private static void inspect(View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE || view instanceof ClassicsHeader || view instanceof ClassicsFooter) {
            return; // a pull-to-refresh header or footer has no height until it is pulled
        }
        if (isControl(view)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String what = name(view) + " " + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1];
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(what + " is 0 px");
            } else if (!scrolls(view) && (at[0] < 0 || at[1] < 0
                    || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(what + " is off the screen");
            } else if (view.hasOnClickListeners()) {
                Rect shown = new Rect();
                int x = at[0] + view.getWidth() / 2;
                int y = at[1] + view.getHeight() / 2;
                if (view.getGlobalVisibleRect(shown) && shown.contains(x, y)) {
                    View taker = taker(root, x, y);
                    if (taker != null && !within(taker, view) && !within(view, taker)) {
                        faults.add(what + " is not reached by a touch: " + name(taker) + " takes it");
                    }
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            inspect(root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** Whether a list, pager or scroll holds the view, which brings it on the screen. */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** The clickable view that a touch at the point goes to: the last drawn one holding it. */
    private static View taker(View view, int x, int y) {
        Rect shown = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = taker(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View outer) {
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = "";
        try {
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId(); // an id made at run time
        }
        return view.getClass().getSimpleName() + " " + id
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }
}
