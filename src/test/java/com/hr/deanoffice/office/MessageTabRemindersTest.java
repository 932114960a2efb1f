/*
 * Checks that the message tab fills its business reminder rows from the back end. The first test
 * hosts the fragment alone in a minimal activity and reads the stored MessageRecord for each
 * session id from ChatDbManager. The second test starts a full session and searches the window's
 * view tree for the row titles and their subtitles.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.fragment.HomeListMessagesFragment;
import com.hr.deanoffice.utils.ChatDbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message tab's business rows (pending, urging, meeting reminder and approval, article
 * approval, new information) filled from the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabRemindersTest {

    /** Stands for the main screen: shows the message tab alone. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutId() {
            // init adds the fragment to android.R.id.content, so the test does not depend on what
            // this layout holds.
            return R.layout.item_filter;
        }

        @Override
        protected void init() {
            // commitNow attaches the fragment synchronously, so its view exists by the time
            // setup() returns.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomeListMessagesFragment()).commitNow();
        }
    }

    @Test
    public void businessRowsComeFromTheBackEnd() throws Exception {
        OfficeSession.login("zhangsan", "123456");
        Robolectric.buildActivity(Host.class).setup();
        // Waits for all five session ids at once. Waiting on only one of them could let the
        // assertions read the others before they are written.
        Backend.await(() -> ChatDbManager.getInstance().findBySessionId("4358") != null
                && ChatDbManager.getInstance().findBySessionId("4353") != null
                && ChatDbManager.getInstance().findBySessionId("4354") != null
                && ChatDbManager.getInstance().findBySessionId("4355") != null
                && ChatDbManager.getInstance().findBySessionId("4356") != null);

        MessageRecord pending = ChatDbManager.getInstance().findBySessionId("4353");
        assertNotNull(pending);
        assertEquals("待办提醒", pending.getTitle());
        assertEquals("请假申请-李四", pending.getSubTitle()); // the newest pending affair
        MessageRecord urging = ChatDbManager.getInstance().findBySessionId("4354");
        assertNotNull(urging);
        MessageRecord meeting = ChatDbManager.getInstance().findBySessionId("4358");
        assertEquals("会议提醒", meeting.getTitle());
        // zhangsan administers no meeting room, so no meeting waits for his approval
        assertNull(ChatDbManager.getInstance().findBySessionId("4359"));
        assertNotNull(ChatDbManager.getInstance().findBySessionId("4355")); // article approval
        assertNotNull(ChatDbManager.getInstance().findBySessionId("4356")); // new information
    }

    @Test
    public void pendingAndUrgingRowsShowTheAffairsNames() throws Exception {
        // The decor view is searched so the whole window hierarchy is covered.
        android.view.View tab = OfficeSession.start("zhangsan", "123456", 0).getWindow().getDecorView();
        Ui.waitFor(() -> Ui.findText(tab, "催办提醒") != null);
        android.view.View urging = OfficeSession.rowOf(Ui.findText(tab, "催办提醒"));
        assertNotNull(Ui.findText(urging, "设备采购申请-王五")); // the affair urged
        // If the pending title is not yet found, OfficeSession.scroll is called, and a true result
        // from it also ends the wait.
        Ui.waitFor(() -> Ui.findText(tab, "待办提醒") != null || OfficeSession.scroll(tab));
        android.view.View pending = OfficeSession.rowOf(Ui.findText(tab, "待办提醒"));
        assertNotNull(Ui.findText(pending, "请假申请-李四")); // the newest pending affair
        // The pending row must not show the raw value T1001.
        assertNull(Ui.findText(pending, "T1001"));
    }
}
