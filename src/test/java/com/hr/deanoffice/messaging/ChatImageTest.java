/*
 * Stores two picture messages of one conversation straight into the message DAO, opens the chat
 * with the other party and taps the newer picture's row. The started intent is then built into the
 * full-screen viewer, whose pager should hold both pictures and start on the one tapped.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ChatActivity;
import com.hr.deanoffice.ui.activity.ImageShowActivity;
import com.hr.deanoffice.utils.MessageDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tapping a picture in a chat shows the conversation's pictures full screen, opened at
 * the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatImageTest {

    /**
     * Builds an incoming image message from 10002 to 10001 with send status "0". The conversation
     * key joins the two ids into "1000210001" and is the same for both pictures.
     */
    private static void picture(String name, long time) {
        ChatMessage m = new ChatMessage("10002", "10001", time, "", "10002", true);
        m.setConversationKey("10002" + "10001");
        m.setMsgType("msg_type_img");
        m.setMedia(true);
        m.setFileName(name);
        m.setSendStatus("0");
        MessageDao.getInstance().insert(m);
    }

    @Test
    public void aTappedChatPictureOpensFullScreenAtThatPicture() throws Exception {
        MessagingSupport.loginZhangsan();
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the app's manifest requests before the chat opens.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        long now = System.currentTimeMillis();
        // The pictures are a minute apart, and the test expects the older one in row 0 and the
        // newer one in row 1.
        picture("a.jpg", now - 60000);
        picture("b.jpg", now);
        Intent intent = new Intent(app, ChatActivity.class).putExtra("toUser", new Child("10002", "李四", ""));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.message_rv);
        // Lays the list out by hand on each check, because a RecyclerView gets its children only
        // through layout.
        Backend.await(() -> MessagingSupport.layOut(list).getChildCount() == 2);

        list.getChildAt(1).findViewById(R.id.chatToPictureIv).performClick();
        Intent shown = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), shown.getComponent().getClassName());
        ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class, shown).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Index 1 is the second of the two pictures, the one that was tapped.
        assertEquals(1, pager.getCurrentItem());
    }
}
