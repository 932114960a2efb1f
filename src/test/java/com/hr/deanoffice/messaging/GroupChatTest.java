package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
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

/**
 * A text sent in a work group shows under the room's earlier messages, goes to the back
 * end (API 20053) once and is marked sent; to a group that is gone it is marked failed.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
    }

    /**
     * Opens the room with one earlier message in it and waits until the screen's background load
     * has shown it (a message sent before that load ends would be listed, and so sent, twice).
     */
    private GroupChatActivity open(String roomId, String roomName) throws Exception {
        GroupMessageDao.getInstance().insert(new GroupMessageInfo(null, "msg_type_group", "10002", "李四", "", true, 1,
                roomName, "", roomId, 1, System.currentTimeMillis() - 3600_000L, "早上好", "msg_type_group"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("room", new GroupRoomListInfo(roomId, roomName, ""));
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        Backend.await(() -> list(chat).getAdapter().getItemCount() == 1);
        return chat;
    }

    private static RecyclerView list(GroupChatActivity chat) {
        return MessagingSupport.layOut((RecyclerView) chat.findViewById(R.id.message_rlv));
    }

    /** Sends text and waits for the back end's answer to mark it (1 sent, 2 failed). */
    private static List<GroupMessageInfo> send(GroupChatActivity chat, String roomId, String text, int status) throws Exception {
        ((EditText) chat.findViewById(R.id.chat_input_tv)).setText(text);
        MessagingSupport.click(chat.findViewById(R.id.message_send));
        Backend.await(() -> {
            List<GroupMessageInfo> stored = GroupMessageDao.getInstance().queryByRoomId(roomId);
            return list(chat).getAdapter().getItemCount() == 2 && stored.get(1).getIsSuccess() == status;
        });
        assertEquals(2, list(chat).getAdapter().getItemCount());
        return GroupMessageDao.getInstance().queryByRoomId(roomId);
    }

    @Test
    public void aGroupMessageIsSentToTheBackEnd() throws Exception {
        int before = BackendServer.table("groupMessages").size();
        List<GroupMessageInfo> stored = send(open("room101", "心内科工作组"), "room101", "下午三点开科务会", 1);
        assertEquals(2, stored.size());
        assertEquals(1, stored.get(1).getIsSuccess());
        assertEquals(before + 1, BackendServer.table("groupMessages").size());
        assertTrue(BackendServer.str(BackendServer.table("groupMessages").get(before), "content").contains("科务会"));
    }

    @Test
    public void aMessageToAGroupThatIsGoneFails() throws Exception {
        List<GroupMessageInfo> stored = send(open("room999", "已解散的群"), "room999", "还有人吗", 2);
        assertEquals(2, stored.get(1).getIsSuccess());
    }
}
