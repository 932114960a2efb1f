/*
 * Drives two contacts screens inside a bare host activity under Robolectric: the public address
 * book fragment, fed from rows written straight into the offline contacts SQLite database, and the
 * person fragment's plus menu. setUp logs the user in and has EmployeeDao create the database. It
 * then inserts one building with two floors and one room under each floor, linked by PARENT_ID and
 * ranked by LEVEL and SORT_ORDER. Each test adds its fragment with commitNow so that its views
 * exist before they are looked up, and idles the main looper so that posted work runs before the
 * asserts.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.activity.GroupMemberAddActivity;
import com.hr.deanoffice.ui.fragment.PersonFragment;
import com.hr.deanoffice.ui.fragment.PublicContactsFragment;
import com.hr.deanoffice.utils.DownloadTask;
import com.hr.deanoffice.utils.EmployeeDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The public address book (building, floor, rooms) and the contacts tab's "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        EmployeeDao.getInstance().getDeptTypes(); // the offline contacts database, empty as after a download
        // The open below passes OPEN_READWRITE without CREATE_IF_NECESSARY, so the database file
        // must already exist from the EmployeeDao call above.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(DownloadTask.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The rows form a three-level tree: a level 1 building with an empty PARENT_ID, level 2
        // floors that point at it, and level 3 rooms that point at a floor. Building and floor
        // rows fill NAME, and room rows fill TITLE and the phone columns.
        String insert = "INSERT INTO M_PUBLIC_BOOK (ID, PARENT_ID, LEVEL, NAME, TITLE, DOCTOR_STATION, DOCTOR_STATION_PHONE, "
                + "OUTPATIENT_CLINIC, OUTPATIENT_PHONE, OUTPATIENT_SMALL_PHONE, SORT_ORDER) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        db.execSQL(insert, new Object[]{"B1", "", 1, "门诊楼", "", "", "", "", "", "", 1});
        db.execSQL(insert, new Object[]{"F1", "B1", 2, "一楼", "", "", "", "", "", "", 1});
        db.execSQL(insert, new Object[]{"F2", "B1", 2, "二楼", "", "", "", "", "", "", 2});
        // Room R1 hangs under floor F1 and R2 under F2, so each floor lists exactly one room, and
        // the title shown tells the floors apart.
        db.execSQL(insert, new Object[]{"R1", "F1", 3, "", "心内科门诊", "护士站", "0371-1001", "101诊室", "0371-1011", "", 1});
        db.execSQL(insert, new Object[]{"R2", "F2", 3, "", "眼科门诊", "护士站", "0371-2001", "201诊室", "", "", 1});
        db.close();
    }

    @Test
    public void thePublicBookShowsTheRoomsOfTheChosenFloor() {
        MessagingHostActivity host = Robolectric.buildActivity(MessagingHostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(MessagingHostActivity.CONTAINER, new PublicContactsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first floor is opened after half a second
        // With floor F1 open, only room R1 has it as parent, so exactly one item is expected.
        RecyclerView rooms = MessagingSupport.layOut((RecyclerView) host.findViewById(R.id.ry_right));
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertEquals("心内科门诊", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        RecyclerView floors = MessagingSupport.layOut((RecyclerView) host.findViewById(R.id.ry_left));
        // There are two floors, F1 then F2 by SORT_ORDER; the child at index 1 is F2, whose only
        // room is R2.
        assertEquals(2, floors.getAdapter().getItemCount());
        floors.getChildAt(1).performClick();
        // The click's work is drained from the main looper, and the room list is laid out again so
        // that its child rows show the second floor's room.
        ShadowLooper.idleMainLooper();
        MessagingSupport.layOut(rooms);
        assertEquals("眼科门诊", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void thePlusMenuStartsAGroupChat() {
        MessagingHostActivity host = Robolectric.buildActivity(MessagingHostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(MessagingHostActivity.CONTAINER, new PersonFragment()).commitNow();
        // The plus menu is an AlertDialog list with three entries; item 0 must start
        // GroupMemberAddActivity with the extra Chat set to GroupChat.
        MessagingSupport.click(host.findViewById(R.id.mMenuImg));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        ListView items = menu.getListView();
        assertEquals(3, items.getAdapter().getCount());
        // performItemClick needs a row view, so getView builds one for position 0 from the
        // dialog's own adapter.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so a second call would not return it again.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupMemberAddActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GroupChat", started.getStringExtra("Chat"));
    }
}
