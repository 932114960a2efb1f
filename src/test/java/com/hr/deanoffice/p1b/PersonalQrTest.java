package com.hr.deanoffice.p1b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hr.deanoffice.R;
import com.hr.deanoffice.main.global.activity.HScanQRActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.PersonalQRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 18: my personal QR code, and scanning a colleague's to ask for friendship. */
@RunWith(RobolectricTestRunner.class)
public class PersonalQrTest {

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static View rightButton(TitleBarView bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no right button");
    }

    @Test
    public void myCodeCarriesMyAccountAndScanningAColleagueSendsTheRequest() throws Exception {
        P1bSupport.login("zhangsan", "123456");
        PersonalQRActivity qr = Robolectric.buildActivity(PersonalQRActivity.class).setup().get();
        ImageView code = qr.findViewById(R.id.personal_qr_img);
        if (code.getMeasuredWidth() == 0) {
            code.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        }
        code.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals("zhangsan", decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
        assertEquals("张三", ((android.widget.TextView) qr.findViewById(R.id.personal_qr_name)).getText().toString());

        P1bSupport.click(rightButton(qr.findViewById(R.id.topTitleBarView)));
        ShadowActivity shadow = shadowOf(qr);
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(HScanQRActivity.class.getName(), scan.intent.getComponent().getClassName());

        // Nothing scanned: asked to scan again, the screen stays.
        shadow.receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("扫码失败，请重新扫码", ShadowToast.getTextOfLatestToast());

        P1bSupport.click(rightButton(qr.findViewById(R.id.topTitleBarView)));
        scan = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(scan.intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.google.zxing.client.android.Intents.Scan.RESULT, "lisi"));
        Backend.await(qr::isFinishing);
        assertTrue(qr.isFinishing());
        // Without the chat server here the request cannot leave and the user is told so.
        String told = ShadowToast.getTextOfLatestToast();
        assertTrue(told, "好友申请已发送".equals(told) || "好友申请发送失败".equals(told));
    }
}
