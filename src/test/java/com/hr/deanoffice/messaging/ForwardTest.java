/*
 * Forwards a stored text message through ForwardActivity to a chosen friend and checks its
 * delivery on a second client connected to the chat server. setUp stores two friends and one work
 * group for the logged-in user, logs FriendManager in, and connects a Peer as user 10002 whose
 * received list collects raw message bodies; tearDown closes both. forwardScreen builds the
 * activity from a JSON list holding one message. Each test picks 10002 in the chooser, confirms,
 * and awaits the body on the peer.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageInfo;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ForwardActivity;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.ChatMessageDao;
import com.hr.deanoffice.utils.GroupDbManager;
import com.hr.deanoffice.utils.MessageDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A chat message forwarded to a chosen friend arrives at the friend over the chat server. */
@RunWith(RobolectricTestRunner.class)
public class ForwardTest {

    /**
     * The connection as user 10002; its received list is read by the await polls while messages
     * arrive.
     */
    private MessagingSupport.Peer lisi;

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        // Friends are stored under the owner account string used across these tests, so the
        // chooser can list them.
        for (String[] f : new String[][]{{"10002", "李四"}, {"10003", "王五"}}) {
            ChatMessage2 friend = new ChatMessage2();
            friend.setOwnerAccount("zhangsan");
            friend.setUsername(f[0]);
            friend.setName(f[1]);
            ChatMessageDao.getInstance().insert(friend);
        }
        GroupMember room = new GroupMember();
        room.setUserId("10001");
        room.setRoomId("room101");
        room.setRoomName("心内科工作组");
        GroupDbManager.getInstance().insertGroupMember(room);
        assertTrue(FriendManager.getInstance().login("10001", "123456"));
        lisi = new MessagingSupport.Peer("10002", "123456");
    }

    @After
    public void tearDown() {
        lisi.close();
        FriendManager.getInstance().release();
    }

    /**
     * Each laid-out child is cast to TextView, so the chooser rows must be plain text views.
     * Returns the first row whose text contains the given string, or null.
     */
    private static TextView rowText(RecyclerView list, String text) {
        MessagingSupport.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The forward screen for a read text message that 王五 (10003) sent. */
    private static ForwardActivity forwardScreen(String text) {
        ChatMessage message = new ChatMessage("10003", "10001", System.currentTimeMillis(), text, "10003", true);
        message.setMsgType("msg_type_text");
        // The json extra carries a one-element list built from the message above; type 1 and
        // toUserid 10003 go with it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardActivity.class)
                .putExtra("type", 1).putExtra("toUserid", "10003")
                .putExtra("json", JsonUtils.toJson(Collections.singletonList(message)));
        return Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
    }

    @Test
    public void aForwardedMessageReachesTheChosenFriend() throws Exception {
        ForwardActivity forward = forwardScreen("请把化验单发我");
        RecyclerView list = forward.findViewById(R.id.rlv);
        TextView confirm = forward.findViewById(R.id.select_define_tv);

        // This row opens the friend list that the following lookups search.
        rowText(list, "创建新的聊天").performClick();
        // The message's own sender is not offered.
        assertEquals(null, rowText(list, "王五"));
        rowText(list, "李四").performClick();
        // Picking one friend enables the confirm button and sets the count label to one.
        assertTrue(confirm.isEnabled());
        assertEquals("已选择:1人", ((TextView) forward.findViewById(R.id.select_tv)).getText().toString());

        MessagingSupport.click(confirm);
        // The message goes out before the sending thread writes it locally.
        Backend.await(() -> lisi.received.stream().anyMatch(b -> b.contains("请把化验单发我"))
                && ChatDbManager.getInstance().findRecord("10002", "mag_type_text_message", "10001") != null);
        assertTrue(lisi.received.stream().anyMatch(b -> b.contains("请把化验单发我")));
        assertEquals("请把化验单发我",
                ChatDbManager.getInstance().findRecord("10002", "mag_type_text_message", "10001").getContent());
    }

    /** Forwards a read text message to 李四 and returns what he receives. */
    private MessageInfo forwardToLisi(String text) throws Exception {
        ForwardActivity forward = forwardScreen(text);
        RecyclerView list = forward.findViewById(R.id.rlv);
        rowText(list, "创建新的聊天").performClick();
        rowText(list, "李四").performClick();
        MessagingSupport.click(forward.findViewById(R.id.select_define_tv));
        Backend.await(() -> lisi.received.stream().anyMatch(b -> b.contains(text)));
        // Parses the first body that contains the text into MessageInfo, so the body on the wire
        // must be JSON of that class.
        return JsonUtils.fromJson(lisi.received.stream().filter(b -> b.contains(text)).findFirst().get(), MessageInfo.class);
    }

    @Test
    public void aForwardedReadTextArrivesAsText() throws Exception {
        // A read text message is forwarded as a text, not as a file.
        assertFalse(forwardToLisi("明早八点查房").isFile());
    }

    @Test
    public void aForwardCarriesTheSendersNameAndTheMessageId() throws Exception {
        MessageInfo received = forwardToLisi("明早八点查房");
        assertEquals("张三", received.getFromname());
        // The local history key is the receiver id followed by the sender id, 10002 then 10001.
        // The msgId stored under it must equal msg_uuid on the wire.
        Backend.await(() -> !MessageDao.getInstance().queryLatest("1000210001").isEmpty());
        assertEquals(MessageDao.getInstance().queryLatest("1000210001").get(0).getMsgId(), received.getMsg_uuid());
    }
}
