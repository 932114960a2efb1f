/*
 * Opens the group detail screen for room101 with the logged-in user's id 10001 in its extra and
 * checks two flows against the test back end. The first waits for the member count, renames the
 * group through a dialog, and checks the new name on screen and in the workGroups table. The
 * second follows the camera and crop intents that Robolectric records and writes image bytes to
 * the content Uris each step is handed. It then checks that the result is saved as the group's
 * picture file.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.start.Screens;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.GroupDetailActivity;
import com.hr.deanoffice.utils.PopupUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** A work group's members, and its owner renaming it. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {

    /**
     * Resource ids kept as raw numbers; each one is used only with findViewById on the detail
     * screen.
     */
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
        // Waits until the count view reads three members before reading any text.
        Backend.await(() -> "3人".contentEquals(count.getText()));
        assertEquals("3人", count.getText().toString());
        assertEquals("心内科工作组", ((TextView) detail.findViewById(GROUP_NAME)).getText().toString());

        MessagingSupport.click(detail.findViewById(RENAME));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename dialog keeps its EditText as the first child of AppCompat's custom frame, so
        // the input is reached through that frame.
        EditText name = (EditText) ((FrameLayout) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        name.setText("心内科病区群");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView title = detail.findViewById(GROUP_NAME);
        // The new title is awaited rather than read at once, and the server row is checked too, so
        // both the screen and the back end carry the new name.
        Backend.await(() -> "心内科病区群".contentEquals(title.getText()));
        assertEquals("心内科病区群", title.getText().toString());
        assertEquals("心内科病区群", BackendServer.str(BackendServer.find(BackendServer.table("workGroups"), "roomId", "room101"), "roomName"));
    }

    @Test
    public void aCameraPictureGoesThroughTheFileProviderAndBecomesTheGroupsPicture() throws Exception {
        Screens.grantPermissions();
        // FileProvider keeps each authority's folders in a static cache, and each test has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the map before the activity starts makes FileProvider build its roots again for
        // this test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("room", new GroupRoomListInfo("room101", "心内科工作组", "", "3", "10001"));
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();
        // The picture click opens a popup held in PopupUtil's static field, and the take-photo
        // item inside it is clicked.
        MessagingSupport.click(detail.findViewById(R.id.circularImage));
        PopupUtil.popupWindow.getContentView().findViewById(R.id.text_take_photo).performClick();
        ShadowActivity shadow = shadowOf(detail);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The camera request hands its output location in EXTRA_OUTPUT, and the shot must be
        // written to that Uri.
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Another app gets the app's files only as content Uris: a file Uri crashes on Android 7+.
        assertEquals(ContentResolver.SCHEME_CONTENT, shot.getScheme());
        // A 40 by 40 green bitmap is compressed as PNG at quality 100 and written through the
        // content resolver to the camera's output Uri.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        try (OutputStream os = detail.getContentResolver().openOutputStream(shot)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, os);
        }

        // RESULT_OK for the camera request makes the screen start the crop step, with the shot as
        // input data and a second content Uri for the output.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(ContentResolver.SCHEME_CONTENT, crop.intent.getData().getScheme());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ContentResolver.SCHEME_CONTENT, out.getScheme());
        // Copies the cropped input image to the output Uri, which is the crop step's job.
        try (InputStream in = detail.getContentResolver().openInputStream(crop.intent.getData());
             OutputStream os = detail.getContentResolver().openOutputStream(out)) {
            BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // After the crop result, a file named after the room id, room101.png, must exist in the
        // avatar folder.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertTrue(new File(AppConstants.avatarDir, "room101.png").isFile());
    }
}
