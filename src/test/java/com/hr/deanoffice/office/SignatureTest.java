package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ElectronicNameActivity;
import com.hr.deanoffice.ui.activity.ElectronicSignatureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My signature (MTTDZQM) and my seals and signatures (MTTDZQZ). */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    @Before
    public void login() throws Exception {
        // Runs before every test, so each screen below opens with a logged-in staff session.
        OfficeSession.login("zhangsan", "123456");
    }

    @Test
    public void sealsAndSignaturesAreListed() throws Exception {
        ElectronicSignatureActivity activity = Robolectric.buildActivity(ElectronicSignatureActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlv);
        // The adapter fills only after the screen's request is answered, so the count is polled
        // before it is asserted.
        Backend.await(() -> list.getAdapter().getItemCount() >= 2);
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void storedSignatureIsShownAndNeedsItsImage() throws Exception {
        ElectronicNameActivity activity = Robolectric.buildActivity(ElectronicNameActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        // A non-empty name field marks that the screen has loaded the stored signature.
        Backend.await(() -> name.getText().length() > 0);
        java.util.Map<String, String> form = new java.util.HashMap<>();
        form.put("userAccount", "zhangsan");
        org.json.JSONObject stored = new org.json.JSONObject(Backend.post("userSign", form)).getJSONObject("data");
        assertEquals(stored.getString("signName"), name.getText().toString());
        assertEquals("ZS", ((EditText) activity.findViewById(R.id.et_zi)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_psw)).setText("8899");
        // A password is given but no picture has been chosen, so applying is refused with the
        // toast that the signature image is not saved; the toast is read at once, without waiting.
        OfficeSession.click(activity.findViewById(R.id.bt_apply));
        assertEquals("签名图片未保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void croppedSignatureIsUploadedAndListed() throws Exception {
        ElectronicNameActivity activity = Robolectric.buildActivity(ElectronicNameActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        Backend.await(() -> name.getText().length() > 0);
        // Grants every permission the manifest requests, so that no runtime permission request
        // stops the picker path.
        String[] declared = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(declared);
        OfficeSession.click(activity.findViewById(R.id.et_signature));
        // Tapping the signature field opens a popup window, and its picture entry starts the
        // gallery for a result.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.picture).performClick();
        // the gallery hands back a picture, the crop screen the cropped bitmap
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Handing the gallery result back makes the screen start a second activity for result,
        // which must use the system crop action.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Bundle cropped = new Bundle();
        // The cropped picture comes back as a Bitmap parcelable under the data extra; its 40 by 20
        // size has no meaning of its own.
        cropped.putParcelable("data", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtras(cropped));
        name.setText("张三（会诊签名）");
        ((EditText) activity.findViewById(R.id.et_psw)).setText("8899");
        OfficeSession.click(activity.findViewById(R.id.bt_apply));
        // The screen finishes once the save is answered, so this wait ensures the toast read next
        // is the save result.
        Backend.await(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        ElectronicSignatureActivity list = Robolectric.buildActivity(ElectronicSignatureActivity.class).setup().get();
        RecyclerView signatures = list.findViewById(R.id.rlv);
        Backend.await(() -> signatures.getAdapter().getItemCount() >= 3);
        assertEquals(3, signatures.getAdapter().getItemCount()); // the two stored and the new one
    }
}
