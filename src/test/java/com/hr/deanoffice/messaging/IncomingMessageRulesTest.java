/*
 * Feeds JSON bodies to ChatHelper.onChatMessage as if peer 10002 sent them, then checks the
 * conversation records in ChatDbManager and the stored messages in MessageDao. The steps in the
 * single test depend on their order. The withdraw step relies on the two text messages already
 * stored, and the last step relies on the count they leave.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.MessageDao;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rules incoming chat messages follow: a friend request becomes a "new friend" row, two
 * messages from one peer keep one row with an unread count, a withdraw notice marks the message,
 * and a body that is not a message is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingMessageRulesTest {

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
    }

    /**
     * Every body goes from 10002 to 10001 under the name 李四, so all rows share one peer; only
     * type, content and sendTime vary.
     */
    private static String message(String type, String content, long time) throws Exception {
        return new JSONObject().put("type", type).put("from", "10002").put("to", "10001").put("fromname", "李四")
                .put("content", content).put("sendTime", time).toString();
    }

    @Test
    public void incomingMessagesFollowTheirType() throws Exception {
        ChatHelper chat = ChatHelper.getInstance();
        chat.onChatMessage("10002", message("msg_type_add_friend", "李四添加您为好友", 1000));
        MessageRecord request = ChatDbManager.getInstance().findRecord("10002", "msg_type_add_friend", "10001");
        assertEquals("李四", request.getName());
        assertFalse(request.isRead());

        chat.onChatMessage("10002", message("mag_type_text_message", "第一条", 2000));
        chat.onChatMessage("10002", message("mag_type_text_message", "第二条", 3000));
        MessageRecord row = ChatDbManager.getInstance().findRecord("10002", "mag_type_text_message", "10001");
        // The record keeps the latest text before the <@@deanoffice@@> separator, so after 第一条 and
        // then 第二条 the first part is 第二条. The unread count is 2, held as a string.
        assertEquals("第二条", row.getContent().split("<@@deanoffice@@>")[0]);
        assertEquals("2", row.getUnread());
        // Only two rows exist for 10002: the friend-request record and a single text record. The
        // second text therefore updated the text record instead of adding a third row.
        assertEquals(2, ChatDbManager.getInstance().getMessageList("10001").stream()
                .filter(r -> "10002".equals(r.getTargetId())).count());

        // The withdraw's sendTime of 2000 matches the first text message, which is the one
        // expected to be marked. The other message keeps a null flag, not false.
        chat.onChatMessage("10002", message("msg_type_withdraw_message", "", 2000));
        List<ChatMessage> messages = MessageDao.getInstance().queryLatest("1000210001");
        assertEquals(2, messages.size());
        assertTrue(messages.get(0).getWithdrawn());
        assertNull(messages.get(1).getWithdrawn());

        // A body that is not JSON must be dropped without an exception and without storing a
        // message.
        chat.onChatMessage("10002", "not a message");
        assertEquals(2, MessageDao.getInstance().queryLatest("1000210001").size());
    }
}
