package com.hr.deanoffice.p2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.utils.GroupMessageDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job P2-11: a text sent in a work group goes to the back end (API 20053) and is marked sent. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Before
    public void setUp() throws Exception {
        // Group messages go through the back end: no chat connection left by an earlier test
        // may deliver into this test's stores.
        FriendManager.getInstance().release();
        P2Support.loginZhangsan();
    }

    private GroupChatActivity open(String roomId, String roomName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("room", new GroupRoomListInfo(roomId, roomName, ""));
        return Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
    }

    private static void send(GroupChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input_tv)).setText(text);
        P2Support.click(chat.findViewById(R.id.message_send));
        P2Support.layOut((RecyclerView) chat.findViewById(R.id.message_rlv));
    }

    @Test
    public void aGroupMessageIsSentToTheBackEnd() throws Exception {
        int before = BackendServer.table("groupMessages").size();
        GroupChatActivity chat = open("room101", "心内科工作组");
        send(chat, "下午三点开科务会");
        Backend.await(() -> {
            List<GroupMessageInfo> stored = GroupMessageDao.getInstance().queryByRoomId("room101");
            P2Support.layOut((RecyclerView) chat.findViewById(R.id.message_rlv));
            return !stored.isEmpty() && stored.get(0).getIsSuccess() == 1;
        });
        List<GroupMessageInfo> stored = GroupMessageDao.getInstance().queryByRoomId("room101");
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).getIsSuccess());
        assertEquals(before + 1, BackendServer.table("groupMessages").size());
        assertTrue(BackendServer.str(BackendServer.table("groupMessages").get(before), "content").contains("科务会"));
    }

    @Test
    public void aMessageToAGroupThatIsGoneFails() throws Exception {
        GroupChatActivity chat = open("room999", "已解散的群");
        send(chat, "还有人吗");
        Backend.await(() -> {
            List<GroupMessageInfo> stored = GroupMessageDao.getInstance().queryByRoomId("room999");
            P2Support.layOut((RecyclerView) chat.findViewById(R.id.message_rlv));
            return !stored.isEmpty() && stored.get(0).getIsSuccess() == 2;
        });
        assertEquals(2, GroupMessageDao.getInstance().queryByRoomId("room999").get(0).getIsSuccess());
    }
}
