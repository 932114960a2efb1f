package com.hr.deanoffice.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.AffairsAvtivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.utils.MenuRepository;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Opening a screen from the work menu, and sorting the menu and saving the order. */
@RunWith(RobolectricTestRunner.class)
public class WorkMenuTest {

    /**
     * Rebuilt for each test after a fresh login, with the work tab open.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.grantPermissions();
        Intent intent = Screens.loginAndWait("zhangsan", "123456");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.radio_button2).performClick();
        // The menu comes from the server, so its first entry's text marks the tab as loaded.
        Ui.waitFor(() -> Ui.findText(main, "事务审批") != null);
    }

    /** The grid entry or menu row that holds the view. */
    private static View rowOf(View view) {
        // Climbs until the parent is a RecyclerView, so the view passed in must sit inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void workTabShowsTheServersMenuAndATapOpensItsScreen() {
        ViewPager pager = main.findViewById(2131297944);
        // Expects four pages from the pager's adapter, the first titled "移动办公".
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("移动办公", pager.getAdapter().getPageTitle(0).toString());
        assertNotNull(Ui.findText(main, "事务与信息"));

        // The click listener is on the grid row, not on its text, so the row is tapped.
        rowOf(Ui.findText(main, "事务审批")).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AffairsAvtivity.class.getName(), next.getComponent().getClassName());
        // The entry passes "query_pending" to the screen it opens.
        assertEquals("query_pending", next.getStringExtra("type"));
    }

    @Test
    public void entryWithoutAScreenOnlySaysItIsBeingBuilt() {
        rowOf(Ui.findText(main, "事务暂存")).performClick();

        assertEquals("正在建设中...", ShadowToast.getTextOfLatestToast());
        // An entry with no screen only shows the toast and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void reorderedMenuIsSavedAndComesBackInTheNewOrder() throws Exception {
        // A long press puts the group in edit mode; its sort button opens the sort grid.
        rowOf(Ui.findText(main, "事务审批")).performLongClick();
        // The sort button is shown only once the group is in edit mode, so the test waits for it.
        Ui.waitFor(() -> rowOf(Ui.findText(main, "事务与信息")).findViewById(2131299610).isShown());
        rowOf(Ui.findText(main, "事务与信息")).findViewById(2131299610).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(2131298437);
        // Waits until position 2 has a bound holder, so the three holders used below exist.
        Ui.waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null);

        // Drag the first entry onto the third, then confirm.
        ItemTouchHelper.Callback sorting = sortCallback(grid);
        // Calls onMove directly instead of simulating a finger drag. The moved first entry ends up
        // third in the expected order.
        sorting.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        // Confirms the sort, which is what sends the new order to the server.
        popup.getContentView().findViewById(2131298844).performClick();

        List<String> expected = Arrays.asList("MTTYWSQ", "MTTYWZC", "MTTYWSP", "MTTWZSP", "MTTXXGL");
        // The save is asynchronous, so the server is polled until it returns the new order.
        Ui.waitFor(() -> expected.equals(serverOrder()));
        assertEquals(expected, serverOrder());

        // The next menu reset brings the saved order back into the emptied local table.
        MenuRepository.getInstance().replaceMenus(UserUtils.getAccount(), new ArrayList<>());
        main.sendBroadcast(new Intent("com.android.broadcast_init_menu").setPackage(main.getPackageName()));
        // The reset has repopulated the table once the group has children again.
        Ui.waitFor(() -> !MenuRepository.getInstance().queryChildMenus("MTTOA_AFFAIR").isEmpty());
        List<String> local = new ArrayList<>();
        for (MenuBean menu : MenuRepository.getInstance().queryChildMenus("MTTOA_AFFAIR")) {
            local.add(menu.getMENU_ALIAS());
        }
        assertEquals(expected, local);
    }

    private static ItemTouchHelper.Callback sortCallback(RecyclerView grid) throws Exception {
        // ItemTouchHelper attaches itself to the grid as an item decoration, so it is found among
        // the decorations.
        for (int i = 0; i < grid.getItemDecorationCount(); i++) {
            if (grid.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                // mCallback is private, so it is read by reflection.
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(grid.getItemDecorationAt(i));
            }
        }
        // Reached only if no ItemTouchHelper is attached to the grid.
        throw new AssertionError("the sort grid has no drag support");
    }

    /** The aliases of the group "事务与信息" in the order the server now gives them. */
    private static List<String> serverOrder() {
        try {
            JsonObject answer = JsonParser.parseString(
                    Backend.post("userMenus", Collections.singletonMap("account", "zhangsan"))).getAsJsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : answer.getAsJsonArray("data")) {
                // Only rows whose parent is "MTTOA_AFFAIR" belong to the group.
                if ("MTTOA_AFFAIR".equals(e.getAsJsonObject().get("MENU_PARENT").getAsString())) {
                    rows.add(e.getAsJsonObject());
                }
            }
            // Sorts by MENU_ORDER ascending; List.sort is stable, so rows with equal orders keep
            // the server's sequence.
            rows.sort((a, b) -> Integer.compare(a.get("MENU_ORDER").getAsInt(), b.get("MENU_ORDER").getAsInt()));
            List<String> aliases = new ArrayList<>();
            for (JsonObject row : rows) {
                aliases.add(row.get("MENU_ALIAS").getAsString());
            }
            return aliases;
        } catch (Exception e) {
            // The method is called inside a BooleanSupplier, which cannot throw checked
            // exceptions, so any failure is rethrown unchecked.
            throw new AssertionError(e);
        }
    }
}
