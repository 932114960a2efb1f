/*
 * Two Robolectric tests reach the report-reading reply screen through the family-doctor menu. They
 * attach pictures and files through simulated picker results, submit a written reply and read the
 * stored report detail back. pick answers whichever picker the screen started with a file URI.
 * picture writes a small PNG and file writes a short UTF-8 text into the app cache under the given
 * name, so the Chinese names pass through the upload into the saved record. The second test
 * removes its only picture before submitting and checks that its name is absent.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.adapter.ImageAdapter;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFamilyDoctorActivity;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJReportReadActivity;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJSubmitReportReadActivity;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJWaitRevertAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A report reply with two pictures and two files named in Chinese is uploaded and saved. */
@RunWith(RobolectricTestRunner.class)
public class ReportReplyTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so Backend.settle is called
     * between tests.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    @Test
    public void aReplyWithPicturesAndFilesNamedInChineseIsSaved() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        XIFamilyDoctorActivity doctor = InternetHospitalScreens.entry(main, 3, "家庭医生", XIFamilyDoctorActivity.class);
        XJReportReadActivity reports = InternetHospitalScreens.menu(doctor, "报告解读", XJReportReadActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(reports, XJWaitRevertAdapter.class) == 2);
        // tv_five in the first waiting row opens the reply screen for that report.
        InternetHospitalScreens.click(InternetHospitalScreens.row(reports.getWindow().getDecorView(), XJWaitRevertAdapter.class, 0).findViewById(R.id.tv_five));
        XJSubmitReportReadActivity reply = InternetHospitalScreens.next(XJSubmitReportReadActivity.class);
        // The question text appearing shows that the reply screen has loaded report R1's content.
        Ui.waitFor(() -> InternetHospitalScreens.shows(reply, "血常规结果是否正常？"));

        for (String name : new String[]{"化验单一.png", "化验单二.png"}) {
            // Each picture goes through the photo button and the dialog's album option before
            // pick. pick then takes the picker started by that option.
            InternetHospitalScreens.click(reply.findViewById(R.id.photo));
            InternetHospitalScreens.tap(Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
            pick(reply, picture(name));
        }
        for (String name : new String[]{"检查报告.pdf", "病情说明.docx"}) {
            // Files skip the dialog: the file button starts its picker directly.
            InternetHospitalScreens.click(reply.findViewById(R.id.file));
            pick(reply, file(name));
        }
        ((EditText) reply.findViewById(R.id.et_read_content)).setText("指标正常，见附件");
        InternetHospitalScreens.click(reply.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        Ui.waitFor(reply::isFinishing);

        // The saved detail of R1 must mention all four attachment names, two pictures and two
        // files.
        String saved = InternetHospitalScreens.answer("reportReadDetail", "id", "R1");
        for (String name : new String[]{"化验单一.png", "化验单二.png", "检查报告.pdf", "病情说明.docx"}) {
            assertTrue(name, saved.contains(name));
        }
    }

    @Test
    public void aReplyWhosePictureWasTakenOffIsSavedWithoutIt() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        XIFamilyDoctorActivity doctor = InternetHospitalScreens.entry(main, 3, "家庭医生", XIFamilyDoctorActivity.class);
        XJReportReadActivity reports = InternetHospitalScreens.menu(doctor, "报告解读", XJReportReadActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.shows(reports, "赵六"));
        // The row index is chosen by content: 0 if the first row holds 赵六, otherwise 1.
        int row = Ui.findText(InternetHospitalScreens.row(reports.getWindow().getDecorView(), XJWaitRevertAdapter.class, 0), "赵六") != null ? 0 : 1;
        InternetHospitalScreens.click(InternetHospitalScreens.row(reports.getWindow().getDecorView(), XJWaitRevertAdapter.class, row).findViewById(R.id.tv_five));
        XJSubmitReportReadActivity reply = InternetHospitalScreens.next(XJSubmitReportReadActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.shows(reply, "胸片需要复查吗？"));

        InternetHospitalScreens.click(reply.findViewById(R.id.photo));
        InternetHospitalScreens.tap(Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        pick(reply, picture("胸片.png"));
        // The delete button in the first row of the upload picture list removes the only attached
        // picture.
        InternetHospitalScreens.click(InternetHospitalScreens.row(reply.findViewById(R.id.rv_upload_picture), ImageAdapter.class, 0).findViewById(R.id.attachment_delete));
        ((EditText) reply.findViewById(R.id.et_read_content)).setText("无需复查");
        InternetHospitalScreens.click(reply.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        Ui.waitFor(reply::isFinishing);

        String saved = InternetHospitalScreens.answer("reportReadDetail", "id", "R2");
        // R2 must be saved with the written text but without the removed picture's name.
        assertTrue(saved, saved.contains("无需复查") && !saved.contains("胸片.png"));
    }

    /** The picker the screen started answers with the file. */
    private static void pick(Activity screen, File chosen) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same picker, off the started list too
        // The picker's answer is RESULT_OK with the chosen file's URI as data, under the original
        // request.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        // The condition never holds, so this waits for the full given time and lets the screen
        // handle the picked file before the next step.
        Ui.waitFor(() -> false, 100);
    }

    private static File picture(String name) throws Exception {
        // Files go into the app cache under the given name, and a repeated name overwrites the
        // earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40 by 40 ARGB bitmap is written as PNG. PNG is lossless, so the quality value of
            // 100 has no effect.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The content is "附件 " followed by the name in UTF-8, so each file is non-empty and
        // differs from the others.
        Files.write(f.toPath(), ("附件 " + name).getBytes(StandardCharsets.UTF_8));
        return f;
    }
}
