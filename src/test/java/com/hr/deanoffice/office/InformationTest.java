/*
 * Tests the article approval list and the user's own information list, both filled from the
 * backend after login. The row helper measures and lays out a list so its view holders exist, then
 * returns the row at a position. A row's click starts WebActivity with a type and the item's
 * url_id. The second test also selects and deletes rows, which needs both loads made on opening to
 * have answered first.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.InformationManagementActivity;
import com.hr.deanoffice.ui.activity.MessageManageActivity;
import com.hr.deanoffice.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Article approval (MTTWZSP) and information management (MTTXXGL). */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Before
    public void login() throws Exception {
        OfficeSession.login("zhangsan", "123456");
    }

    /**
     * Without a measure and layout pass, findViewHolderForAdapterPosition returns null; 4000
     * pixels of height leave room for every row the tests read.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void articlesWaitingForApprovalOpenTheApprovalPage() throws Exception {
        // The int extra 1 comes back as the string "1" in the opened page's type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationManagementActivity.class)
                .putExtra("type", 1);
        InformationManagementActivity activity =
                Robolectric.buildActivity(InformationManagementActivity.class, intent).setup().get();
        RecyclerView articles = activity.findViewById(R.id.ry);
        Backend.await(() -> articles.getAdapter().getItemCount() == 2);
        assertEquals(2, articles.getAdapter().getItemCount());

        row(articles, 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("type"));
        assertEquals("A202", opened.getStringExtra("url_id")); // newest first
    }

    @Test
    public void ownInformationIsDeleted() throws Exception {
        // The screen loads twice as it opens (init and onResume): a selection made before the
        // second answer would be dropped by it. The stand-in answers under its lock, so both
        // answers come after the counting starts.
        int[] answers = {0};
        // Declared outside the block so they can still be used after the lock is released.
        MessageManageActivity activity;
        RecyclerView mine;
        // The activity is created and the observer registered inside the block. Registering after
        // setup without the lock could miss the first answer and leave the wait stuck at 1.
        synchronized (BackendServer.class) {
            activity = Robolectric.buildActivity(MessageManageActivity.class).setup().get();
            mine = activity.findViewById(R.id.ry);
            mine.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    answers[0]++;
                }
            });
        }
        // Two onChanged calls mean both loads have answered, so the second one can no longer reset
        // a selection made below.
        Backend.await(() -> answers[0] == 2);
        assertEquals(2, mine.getAdapter().getItemCount());

        // Row 1 opens its item I103 with type "2".
        row(mine, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", opened.getStringExtra("type"));
        assertEquals("I103", opened.getStringExtra("url_id"));

        // The long click comes before select_all and readed are clicked; afterwards the test
        // expects both rows to be gone from the list.
        row(mine, 0).performLongClick();
        OfficeSession.click(activity.findViewById(R.id.select_all));
        OfficeSession.click(activity.findViewById(R.id.readed));
        Backend.await(() -> mine.getAdapter().getItemCount() == 0);
        assertEquals(0, mine.getAdapter().getItemCount());
    }
}
