/*
 * Opens the create-group screen with two preselected members passed as a serializable list, then
 * presses the finish button twice. The first press has no name and must show a toast; the second
 * has a name. The test waits until the test back end's workGroups table holds the new room and the
 * screen has started another activity. It then checks the member string sent, the local
 * group-member row, and the first conversation record for the new room id.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.CreateGroupRoomActivity;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.GroupDbManager;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Creating a work group with chosen members; it exists on the server and on the device. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest {

    private CreateGroupRoomActivity create;

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
        // Only two members are picked; the creator 10001 is not in this list, yet it is expected
        // first in the stored members string.
        ArrayList<Child> members = new ArrayList<>(Arrays.asList(new Child("10002", "李四", ""), new Child("10003", "王五", "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateGroupRoomActivity.class).putExtra("CreateGroup", members);
        create = Robolectric.buildActivity(CreateGroupRoomActivity.class, intent).setup().get();
    }

    @Test
    public void aNamedGroupIsCreatedForTheChosenMembers() throws Exception {
        // A group needs a name.
        MessagingSupport.click(create.findViewById(R.id.btn_fin_create));
        assertEquals("请添写房间名称", String.valueOf(ShadowToast.getTextOfLatestToast()));

        ((EditText) create.findViewById(R.id.edit_groupName)).setText("夜班协作群");
        MessagingSupport.click(create.findViewById(R.id.btn_fin_create));
        // Polls until the room is in the back end's table and a next activity has been queued;
        // peek leaves that intent on the queue.
        Backend.await(() -> BackendServer.find(BackendServer.table("workGroups"), "roomName", "夜班协作群") != null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        JsonObject room = BackendServer.find(BackendServer.table("workGroups"), "roomName", "夜班协作群");
        assertNotNull(room);
        // Members are joined with commas, in order: the creator, then the two chosen ids.
        assertEquals("10001,10002,10003", BackendServer.str(room, "members"));
        // The room id is assigned by the back end, so the local lookups use the value read back
        // from its row.
        String roomId = BackendServer.str(room, "roomId");

        GroupMember mine = GroupDbManager.getInstance().findGroupMember("10001", roomId);
        assertEquals("夜班协作群", mine.getRoomName());
        assertEquals("开始聊天吧", ChatDbManager.getInstance().findRecord(roomId, "msg_type_group", "10001").getContent());
        // A room the user never joined gives null, so the lookup is keyed by both user and room
        // id.
        assertNull(GroupDbManager.getInstance().findGroupMember("10001", "room999"));
    }
}
