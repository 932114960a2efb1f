/*
 * Seeds the conversation table through ChatDbManager with a one-to-one chat, a group chat that has
 * a draft, a friend request, and a record owned by another user. It then shows the message-list
 * fragment in the host activity and waits until the chat row is laid out. One test checks each
 * row's text and that a click opens the screen that matches the record's msgType. The other logs
 * in to FriendManager, accepts the request in a dialog, and checks that the request record is
 * replaced by a friend entry and a text record. tearDown releases the FriendManager session and
 * settles the back end.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.ui.fragment.HomeListMessagesFragment;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.ChatMessageDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message tab lists the stored conversations (unread marks,
 * drafts), opens each row by its kind, and accepts a friend request.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    private MessagingHostActivity host;
    /**
     * The conversation RecyclerView, looked up once the fragment has been committed.
     */
    private RecyclerView list;

    /**
     * Sets name, title and group name to the same string, so the label is the same whichever of
     * those fields a row shows. The record is stored and returned so that the caller can change it
     * and call update.
     */
    private static MessageRecord record(String target, String type, String name, String content, long time, boolean read) {
        MessageRecord r = new MessageRecord();
        r.setTargetId(target);
        r.setMsgType(type);
        r.setName(name);
        r.setTitle(name);
        r.setGroupName(name);
        r.setContent(content);
        r.setTime(time);
        r.setRead(read);
        ChatDbManager.getInstance().insert(r);
        return r;
    }

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        // Timestamps one second apart fix the records' order by time: the chat is newest, then the
        // group, then the request.
        long now = System.currentTimeMillis();
        record("10002", "mag_type_text_message", "李四", "明天上午查房", now, false);
        MessageRecord drafted = record("room101", "msg_type_group", "心内科工作组", "李四:收到", now - 1000, true);
        drafted.setDraftText("下午三点");
        // The draft is set after the insert and saved with update, so the stored row holds both
        // the last message and a draft.
        ChatDbManager.getInstance().update(drafted);
        record("10003", "msg_type_add_friend", "王五", "王五添加您为好友", now - 2000, false);
        // Another user's conversation on the same device is not listed.
        MessageRecord other = new MessageRecord();
        other.setTargetId("10001");
        other.setMsgType("mag_type_text_message");
        other.setName("张三");
        // Owned by user 10002 rather than the logged-in 10001; the test later checks that no row
        // carries its name.
        other.setUserId("10002");
        ChatDbManager.getInstance().insert(other);

        host = Robolectric.buildActivity(MessagingHostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(MessagingHostActivity.CONTAINER, new HomeListMessagesFragment()).commitNow();
        list = host.findViewById(R.id.message_rl);
        // The fragment fills the list after it is committed, so setUp waits for the chat row
        // before any test reads the list.
        Backend.await(() -> rowOf("李四") != null);
    }

    @After
    public void tearDown() throws InterruptedException {
        FriendManager.getInstance().release();
        Backend.settle();
    }

    /**
     * Returns the first laid-out row whose TextView with this id shows exactly the given text, or
     * null; rows that are not laid out are not searched.
     */
    private View rowOf(String name) {
        MessagingSupport.layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView nameTv = row.findViewById(2131297819);
            if (nameTv != null && name.contentEquals(nameTv.getText())) {
                return row;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheUsersConversationsAndOpensEachByItsKind() {
        View chat = rowOf("李四");
        assertEquals("明天上午查房", text(chat, 2131297741));
        // The record was stored unread, and the view with this id must be visible on its row.
        assertEquals(View.VISIBLE, chat.findViewById(2131299471).getVisibility());
        // The group row shows its draft instead of the last message.
        assertEquals("张三:下午三点", text(rowOf("心内科工作组"), 2131297741));
        // The request row carries a fixed title instead of the requester's name, and its text
        // differs from the stored content, so it is built from the requester's name rather than
        // copied.
        assertEquals("王五申请添加您为好友", text(rowOf("新的好友"), 2131297741));
        // No row appears for the record owned by user 10002.
        assertTrue(rowOf("张三") == null);

        Application app = RuntimeEnvironment.getApplication();
        // The click goes to a view inside the row, not to the row itself. It opens the chat and
        // also marks the stored record as read, as findRecord under owner 10001 confirms.
        chat.findViewById(2131298346).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10002", ((Child) opened.getSerializableExtra("toUser")).getUsername());
        assertTrue(ChatDbManager.getInstance().findRecord("10002", "mag_type_text_message", "10001").isRead());

        // Drains work posted by the first click before the group row is looked up again.
        ShadowLooper.idleMainLooper();
        rowOf("心内科工作组").findViewById(2131298346).performClick();
        assertEquals(GroupChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAcceptedFriendRequestMakesAFriend() throws Exception {
        // Accepting the request goes through FriendManager, so it is logged in as 10001 first.
        assertTrue(FriendManager.getInstance().login("10001", "123456"));
        rowOf("新的好友").findViewById(2131298346).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The friend entry is written in the background, under the owner account string and
        // username 10003.
        Backend.await(() -> ChatMessageDao.getInstance().find("zhangsan", "10003") != null);
        ChatMessage2 friend = ChatMessageDao.getInstance().find("zhangsan", "10003");
        assertEquals("王五", friend.getName());
        // After the request is accepted, its record is gone and a text record with fixed content
        // exists for the same target.
        assertFalse(ChatDbManager.getInstance().findRecord("10003", "msg_type_add_friend", "10001") != null);
        assertEquals("你们已经是好友",
                ChatDbManager.getInstance().findRecord("10003", "mag_type_text_message", "10001").getContent());
    }
}
