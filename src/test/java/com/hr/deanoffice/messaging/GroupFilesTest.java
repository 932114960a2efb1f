/*
 * Checks that a room's file screen lists only the file messages stored for that room. setUp logs
 * in a sample user and stores three group messages for room101 through GroupMessageDao. The test
 * then opens DisplayFileActivity with that room id, lays out its list and reads each row's name in
 * order.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.ui.activity.DisplayFileActivity;
import com.hr.deanoffice.utils.GroupMessageDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A work group's files (one's own at their place, others' in the download folder); other messages are not files. */
@RunWith(RobolectricTestRunner.class)
public class GroupFilesTest {

    /**
     * Builds one group message for room101 and stores it at once, so each call adds a row that the
     * file screen can later read. fileName may be null for a message that is not a file.
     */
    private static void message(String from, int type, String content, String fileName, long time) {
        GroupMessageInfo m = new GroupMessageInfo();
        m.setRoomId("room101");
        m.setFrom(from);
        m.setMessageType(type);
        m.setContent(content);
        m.setFileName(fileName);
        m.setTime(time);
        m.setType("msg_type_group");
        GroupMessageDao.getInstance().insert(m);
    }

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        // The two type 4 rows are the expected files: one has a device path as content, the other
        // a URL. The type 1 text at time 1000 after them must not be listed.
        message("10001", 4, "/storage/emulated/0/Download/会议纪要.pdf", "会议纪要.pdf", 1000);
        message("10002", 4, "http://127.0.0.1/files/排班表.xlsx", "排班表.xlsx", 2000);
        message("10002", 1, "收到", null, 3000);
    }

    @Test
    public void theGroupsFilesAreListed() {
        // The roomId extra picks which room's messages the screen reads, so it must match the
        // room101 used in message().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayFileActivity.class).putExtra("roomId", "room101");
        DisplayFileActivity files = Robolectric.buildActivity(DisplayFileActivity.class, intent).setup().get();
        // Rows exist only after layout, so getChildAt works only on the laid-out list. The file
        // from time 1000 is expected in row 0 and the one from time 2000 in row 1.
        RecyclerView list = MessagingSupport.layOut((RecyclerView) files.findViewById(R.id.rec_view));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("会议纪要.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("排班表.xlsx", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
    }
}
