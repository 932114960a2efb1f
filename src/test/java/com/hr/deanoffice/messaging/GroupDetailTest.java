package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.GroupDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A work group's members, and its owner renaming it. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {

    private static final int MEMBER_COUNT = 2131297879;
    private static final int GROUP_NAME = 2131297168;
    private static final int RENAME = 2131298122;

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
    }

    @Test
    public void theOwnerSeesTheMembersAndRenamesTheGroup() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("room", new GroupRoomListInfo("room101", "心内科工作组", "", "3", "10001"));
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        TextView count = detail.findViewById(MEMBER_COUNT);
        Backend.await(() -> "3人".contentEquals(count.getText()));
        assertEquals("3人", count.getText().toString());
        assertEquals("心内科工作组", ((TextView) detail.findViewById(GROUP_NAME)).getText().toString());

        MessagingSupport.click(detail.findViewById(RENAME));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) ((FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        name.setText("心内科病区群");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView title = detail.findViewById(GROUP_NAME);
        Backend.await(() -> "心内科病区群".contentEquals(title.getText()));
        assertEquals("心内科病区群", title.getText().toString());
        assertEquals("心内科病区群", BackendServer.str(BackendServer.find(BackendServer.table("workGroups"), "roomId", "room101"), "roomName"));
    }
}
