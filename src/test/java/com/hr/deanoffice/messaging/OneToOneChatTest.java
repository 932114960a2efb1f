/*
 * Runs a real round trip between the app and a second user over the chat server. setUp logs in 张三,
 * starts MQService so that FriendManager connects, connects Peer 李四 and opens ChatActivity for
 * 10002; tearDown closes the peer and releases FriendManager. The test first checks that a blank
 * input is refused. It then sends a typed text, checks the JSON the peer receives, has the peer
 * answer, and waits for the record, the stored messages and the chat list to show that answer.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.mq.MQService;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.MessageDao;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * 张三 (10001) types a message in the chat with 李四 (10002); it reaches 李四 over the
 * chat server. 李四's answer arrives in 张三's conversation list and in the open chat.
 */
@RunWith(RobolectricTestRunner.class)
public class OneToOneChatTest {

    /**
     * Opened in setUp and closed in tearDown for each test, so its connection never outlives the
     * test.
     */
    private MessagingSupport.Peer lisi;
    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        // The main screen's push service logs the user in on the chat server and hands messages on.
        Robolectric.buildService(MQService.class).create().startCommand(0, 1);
        // The peer and the chat need the app's connection, so setUp waits for it. The assert after
        // the wait makes a timeout fail here rather than later at send.
        Backend.await(() -> FriendManager.getInstance().isConnected());
        assertTrue(FriendManager.getInstance().isConnected());
        lisi = new MessagingSupport.Peer("10002", "123456");
        // The toUser extra tells ChatActivity which peer to chat with; 10002 must be the user the
        // Peer logs in as.
        Child toUser = new Child("10002", "李四", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("toUser", toUser);
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    @After
    public void tearDown() {
        lisi.close();
        FriendManager.getInstance().release();
    }

    @Test
    public void aTypedMessageReachesThePeerAndTheAnswerArrives() throws Exception {
        ChatActivity chat = controller.get();
        EditText input = chat.findViewById(R.id.btn_pressed_et);
        RecyclerView list = chat.findViewById(R.id.message_rv);

        // An empty input is refused and nothing is sent.
        input.setText("   ");
        // click idles the looper, so the click is handled and its toast shown before the toast is
        // read.
        MessagingSupport.click(chat.findViewById(R.id.btn_send));
        assertEquals("输入不能为空", String.valueOf(ShadowToast.getTextOfLatestToast()));

        input.setText("明天上午查房");
        MessagingSupport.click(chat.findViewById(R.id.btn_send));
        // Delivery is asynchronous; laying out the list on each poll lets its rows update while
        // waiting.
        Backend.await(() -> {
            MessagingSupport.layOut(list);
            return lisi.received.stream().anyMatch(b -> b.contains("明天上午查房"));
        });
        assertTrue(lisi.received.stream().anyMatch(b -> b.contains("明天上午查房")));
        // The first body the peer received is the app's message, since nothing else was sent to
        // it. It is JSON carrying the sender and type fields.
        JSONObject sent = new JSONObject(lisi.received.get(0));
        assertEquals("10001", sent.getString("from"));
        assertEquals("mag_type_text_message", sent.getString("type"));

        // 李四 answers; the answer is stored and tops 张三's conversation with 李四.
        JSONObject answer = new JSONObject().put("type", "mag_type_text_message").put("from", "10002")
                .put("to", "10001").put("fromname", "李四").put("content", "收到")
                .put("fileType", "msg_type_text").put("sendTime", System.currentTimeMillis());
        // The answer has the same JSON shape the app sends and is addressed to 10001.
        lisi.send("10001", answer.toString());
        Backend.await(() -> {
            MessageRecord r = ChatDbManager.getInstance().findRecord("10002", "mag_type_text_message", "10001");
            // The record content keeps the text before the <@@deanoffice@@> separator, so the wait
            // checks only that prefix.
            return r != null && r.getContent().startsWith("收到<@@deanoffice@@>");
        });
        MessageRecord record = ChatDbManager.getInstance().findRecord("10002", "mag_type_text_message", "10001");
        assertEquals("收到", record.getContent().split("<@@deanoffice@@>")[0]);
        assertEquals("李四", record.getName());

        // Two items are expected: the sent message and the answer. Both sit in conversation
        // 1000210001 and in the open chat's list.
        Backend.await(() -> MessagingSupport.layOut(list).getAdapter().getItemCount() == 2);
        assertEquals(2, MessageDao.getInstance().queryLatest("1000210001").size());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
