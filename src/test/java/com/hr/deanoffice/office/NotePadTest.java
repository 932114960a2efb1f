/*
 * Covers the notepad's list and edit screens as separate Robolectric activities, linked only by
 * the intents the list records. The long test adds a note that is first refused for lacking a
 * title, sees the count grow from 2 to 3, edits the note and checks its new title, then selects
 * all notes and deletes them through a confirm popup. A fresh list screen is built after each save
 * so it loads the stored notes again. The second test checks that a single touch on a row starts
 * exactly one edit screen.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.NotePadActivity;
import com.hr.deanoffice.ui.activity.NotePadEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The notepad (MTTJSB): a note written on the edit screen is listed, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class NotePadTest {

    @Before
    public void login() throws Exception {
        OfficeSession.login("zhangsan", "123456");
    }

    private static RecyclerView notesOf(NotePadActivity activity) {
        return activity.findViewById(R.id.op_rlv);
    }

    @Test
    public void noteIsAddedListedAndDeleted() throws Exception {
        NotePadActivity list = Robolectric.buildActivity(NotePadActivity.class).setup().get();
        // The list must start with two notes.
        Backend.await(() -> notesOf(list).getAdapter().getItemCount() == 2);
        assertEquals(2, notesOf(list).getAdapter().getItemCount());

        list.findViewById(R.id.opin_edit).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(NotePadEditActivity.class.getName(), add.getComponent().getClassName());
        NotePadEditActivity edit = Robolectric.buildActivity(NotePadEditActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.et_note_add)).setText("带教安排");
        // Without a title, the save is refused on the screen at once: the toast is read with no
        // wait, and the edit screen stays open.
        OfficeSession.click(edit.findViewById(R.id.tv_save));
        // no title: refused on the screen
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_note_add_title)).setText("周三带教");
        edit.findViewById(R.id.tv_save).performClick();
        // Once the title is set, the save completes asynchronously, and the screen finishing marks
        // it as done.
        Backend.await(edit::isFinishing);
        assertTrue(edit.isFinishing());

        // A new list screen must hold 2 + 1 = 3 notes.
        final NotePadActivity listed = Robolectric.buildActivity(NotePadActivity.class).setup().get();
        Backend.await(() -> notesOf(listed).getAdapter().getItemCount() == 3);
        assertEquals(3, notesOf(listed).getAdapter().getItemCount());
        NotePadActivity again = listed;

        // a tap on the new note opens it for editing
        tapFirstNote(again);
        Intent change = shadowOf(again).getNextStartedActivity();
        // Editing an existing note is marked by type 2. The extra is read with 0 as the default,
        // so a missing extra fails the check.
        assertEquals(2, change.getIntExtra("type", 0));
        NotePadEditActivity editAgain = Robolectric.buildActivity(NotePadEditActivity.class, change).setup().get();
        // The replayed intent must bring the saved title into the edit field.
        assertEquals("周三带教", ((EditText) editAgain.findViewById(R.id.et_note_add_title)).getText().toString());
        ((EditText) editAgain.findViewById(R.id.et_note_add_title)).setText("周四带教");
        OfficeSession.click(editAgain.findViewById(R.id.tv_save));
        Backend.await(editAgain::isFinishing);
        NotePadActivity changed = Robolectric.buildActivity(NotePadActivity.class).setup().get();
        // Editing keeps the count at 3, and the edited note is expected at position 0.
        Backend.await(() -> notesOf(changed).getAdapter().getItemCount() == 3);
        RecyclerView notes = notesOf(changed);
        // Laid out by hand so position 0 has a view holder whose title can be read.
        notes.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        notes.layout(0, 0, 720, 2000);
        assertEquals("周四带教", ((android.widget.TextView) notes.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title)).getText().toString());

        again = changed;
        // Enters edit mode and selects all; the delete takes effect only after the popup's ok
        // button is pressed.
        OfficeSession.click(again.findViewById(R.id.complie_tv));
        OfficeSession.click(again.findViewById(R.id.select_all_tv));
        OfficeSession.click(again.findViewById(R.id.delete_layout));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.ok).performClick();
        final NotePadActivity last = again;
        // Both starting notes and the added one are removed, so the count falls to 0.
        Backend.await(() -> notesOf(last).getAdapter().getItemCount() == 0);
        assertEquals(0, notesOf(last).getAdapter().getItemCount());
    }

    @Test
    public void aTapOnANoteOpensItOnce() throws Exception {
        NotePadActivity start = Robolectric.buildActivity(NotePadActivity.class).setup().get();
        // Adds a note first so the list has a row to tap.
        start.findViewById(R.id.opin_edit).performClick();
        NotePadEditActivity edit = Robolectric.buildActivity(NotePadEditActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_note_add_title)).setText("交班");
        ((EditText) edit.findViewById(R.id.et_note_add)).setText("夜班交班");
        OfficeSession.click(edit.findViewById(R.id.tv_save));
        Backend.await(edit::isFinishing);

        NotePadActivity list = Robolectric.buildActivity(NotePadActivity.class).setup().get();
        Backend.await(() -> notesOf(list).getAdapter().getItemCount() > 0);
        tapFirstNote(list);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(NotePadEditActivity.class.getName(), open.getComponent().getClassName());
        // A second call returning null shows that one tap started one activity, not two.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** Lays the notes list out at a phone's size and taps its first row where a finger would. */
    private static void tapFirstNote(NotePadActivity screen) {
        RecyclerView notes = notesOf(screen);
        notes.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        notes.layout(0, 0, 720, 2000);
        android.view.View first = notes.findViewHolderForAdapterPosition(0).itemView;
        // The touch lands 20 pixels in from the row's left edge at half its height; for a 100
        // pixel row with top 0, that is y = 50.
        float x = first.getLeft() + 20;
        float y = first.getTop() + first.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // A real down and up pair goes through the RecyclerView's own touch dispatch instead of
        // performClick. The 50 ms gap is far below the long-press timeout, so it counts as a tap.
        notes.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        notes.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
