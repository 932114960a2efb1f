/*
 * Opens screens from the main screen's work entries under Robolectric and checks that each fills
 * its list with the expected number of rows. Some screens are reached through
 * InternetHospitalScreens.entry or menu. Others are started by hand from the intent
 * WorkGrid.tapEntry records, with Robolectric.buildActivity advanced only to create or to resume
 * and then paused with a short sleep, so that replies to what the screen asked for arrive before
 * it has views. Backend.settle runs after each test.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationActivity;
import com.hr.deanoffice.ui.medicalexamination.adapter.MedicalExaminationAdapter;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFamilyDoctorActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIMyPatientAdapter;
import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHDrugRecruitInfoActivity;
import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHDrugRecruitInfoAdapter;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJReportReadActivity;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJWaitRevertAdapter;
import com.hr.deanoffice.ui.xsmodule.xkdiagnose.XKAlreadyAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xkdiagnose.XKDiagnoseListActivity;
import com.hr.deanoffice.ui.xsmodule.xlleaveword.XLLeaveWordListActivity;
import com.hr.deanoffice.ui.xsmodule.xlleaveword.XLWaitRevertAdapter;
import com.hr.deanoffice.ui.xsmodule.xmembryo.XMFreezeEmbryoActivity;
import com.hr.deanoffice.ui.xsmodule.xmembryo.XMWaitAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNPatientFollowVisitActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNWaitAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XOClinicDiagnoseListAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorBLTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XONewAddBLTemplateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screens whose first answers come before their pages have views (the stand-in
 * answers at once) open from the work tab and list their rows.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningTest {

    /**
     * JUnit calls this after each test, pass or fail, so Backend.settle runs whatever state a test
     * left.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    @Test
    public void familyDoctorAndItsMenuScreensListTheirRows() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // Opens 家庭医生 from the main screen's entries; its patient list is expected to show two
        // rows.
        XIFamilyDoctorActivity doctor = InternetHospitalScreens.entry(main, 3, "家庭医生", XIFamilyDoctorActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(doctor, XIMyPatientAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(doctor, XIMyPatientAdapter.class));

        // menu opens each screen from the family-doctor screen's menu, and each list is expected
        // to hold two rows.
        XJReportReadActivity reports = InternetHospitalScreens.menu(doctor, "报告解读", XJReportReadActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(reports, XJWaitRevertAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(reports, XJWaitRevertAdapter.class));
        XKDiagnoseListActivity visits = InternetHospitalScreens.menu(doctor, "预约面诊", XKDiagnoseListActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(visits, XKAlreadyAuditAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(visits, XKAlreadyAuditAdapter.class));
        XLLeaveWordListActivity words = InternetHospitalScreens.menu(doctor, "留言板", XLLeaveWordListActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(words, XLWaitRevertAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(words, XLWaitRevertAdapter.class));
    }

    @Test
    public void questionnaireAuditListsAndNewCaseTemplateOffersItsDiagnoses() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // 问卷审核 comes from the same entries, and its wait-audit list must reach two rows.
        XNPatientFollowVisitActivity audit = InternetHospitalScreens.entry(main, 3, "问卷审核", XNPatientFollowVisitActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(audit, XNWaitAuditAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(audit, XNWaitAuditAdapter.class));

        // 病历模板 is opened, and its tv_add starts the new-template form.
        XODoctorBLTemplateActivity templates = InternetHospitalScreens.entry(main, 2, "病历模板", XODoctorBLTemplateActivity.class);
        InternetHospitalScreens.click(templates.findViewById(R.id.tv_add));
        XONewAddBLTemplateActivity form = InternetHospitalScreens.next(XONewAddBLTemplateActivity.class);
        // The diagnoses it loads on opening have come: the search opens only over them.
        Ui.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        // The search opens the diagnosis popup only after no dialog is showing.
        InternetHospitalScreens.click(form.findViewById(R.id.iv_search));
        // laidOut is applied before counting because RecyclerView creates row views only in a
        // layout pass; three diagnoses are expected.
        View popup = InternetHospitalScreens.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(3, InternetHospitalScreens.rows(popup, XOClinicDiagnoseListAdapter.class));
    }

    /** 冻胚续费审核 and 患者招募 list their rows when their first answer comes before their pages have views. */
    @Test
    public void embryoAuditAndRecruitmentListTheirRowsWhenAnsweredFirst() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // answeredFirst starts each screen with a pause between create and start, so its first
        // reply arrives before layout.
        XMFreezeEmbryoActivity embryos = answeredFirst(main, "冻胚续费审核", XMFreezeEmbryoActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(embryos, XMWaitAuditAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(embryos, XMWaitAuditAdapter.class));

        XHDrugRecruitInfoActivity recruits = answeredFirst(main, "患者招募", XHDrugRecruitInfoActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(recruits, XHDrugRecruitInfoAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(recruits, XHDrugRecruitInfoAdapter.class));
    }

    /** 体检中心 lists its booked orders when the answer to what its resume asked for comes before its pages have views. */
    @Test
    public void examinationCentreListsItsOrdersWhenAnsweredFirst() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // Robolectric records the intent this tap starts instead of launching the screen, and the
        // next line reads that intent back.
        WorkGrid.tapEntry(main, 2, "体检中心");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen is built from that intent and taken through create, start, postCreate and
        // resume before the pause, since this screen asks for its orders from resume.
        ActivityController<MedicalExaminationActivity> controller = Robolectric.buildActivity(MedicalExaminationActivity.class, intent)
                .create().start().postCreate(null).resume();
        // The 300 ms sleep gives the reply time to arrive while the window is not yet visible;
        // visible then attaches the window, and the list is checked.
        Thread.sleep(300);
        MedicalExaminationActivity centre = controller.visible().get();
        Ui.waitFor(() -> InternetHospitalScreens.rows(centre, MedicalExaminationAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(centre, MedicalExaminationAdapter.class));
    }

    /** Taps the internet-hospital entry and starts its screen, letting what its creation asked for be answered before its first layout. */
    private static <T extends Activity> T answeredFirst(MainActivity main, String name, Class<T> screen) throws Exception {
        WorkGrid.tapEntry(main, 3, name);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The recorded intent must target the expected screen, so a tap on the wrong entry fails
        // here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Only create runs before the sleep, and start, postCreate, resume and visible follow
        // after it, so replies to requests made in create land before the first layout.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        Thread.sleep(300);
        return controller.start().postCreate(null).resume().visible().get();
    }
}
