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
 * Issue 21 item 1: screens whose first answers come before their pages have views (the stand-in
 * answers at once) open from the work tab and list their rows.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningTest {

    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    @Test
    public void familyDoctorAndItsMenuScreensListTheirRows() throws Exception {
        MainActivity main = P6Screens.start();
        XIFamilyDoctorActivity doctor = P6Screens.entry(main, 3, "家庭医生", XIFamilyDoctorActivity.class);
        Ui.waitFor(() -> P6Screens.rows(doctor, XIMyPatientAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(doctor, XIMyPatientAdapter.class));

        XJReportReadActivity reports = P6Screens.menu(doctor, "报告解读", XJReportReadActivity.class);
        Ui.waitFor(() -> P6Screens.rows(reports, XJWaitRevertAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(reports, XJWaitRevertAdapter.class));
        XKDiagnoseListActivity visits = P6Screens.menu(doctor, "预约面诊", XKDiagnoseListActivity.class);
        Ui.waitFor(() -> P6Screens.rows(visits, XKAlreadyAuditAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(visits, XKAlreadyAuditAdapter.class));
        XLLeaveWordListActivity words = P6Screens.menu(doctor, "留言板", XLLeaveWordListActivity.class);
        Ui.waitFor(() -> P6Screens.rows(words, XLWaitRevertAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(words, XLWaitRevertAdapter.class));
    }

    @Test
    public void questionnaireAuditListsAndNewCaseTemplateOffersItsDiagnoses() throws Exception {
        MainActivity main = P6Screens.start();
        XNPatientFollowVisitActivity audit = P6Screens.entry(main, 3, "问卷审核", XNPatientFollowVisitActivity.class);
        Ui.waitFor(() -> P6Screens.rows(audit, XNWaitAuditAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(audit, XNWaitAuditAdapter.class));

        XODoctorBLTemplateActivity templates = P6Screens.entry(main, 2, "病历模板", XODoctorBLTemplateActivity.class);
        P6Screens.click(templates.findViewById(R.id.tv_add));
        XONewAddBLTemplateActivity form = P6Screens.next(XONewAddBLTemplateActivity.class);
        // The diagnoses it loads on opening have come: the search opens only over them.
        Ui.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        P6Screens.click(form.findViewById(R.id.iv_search));
        View popup = P6Screens.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(3, P6Screens.rows(popup, XOClinicDiagnoseListAdapter.class));
    }

    /** Issue 27 item 1: 冻胚续费审核 and 患者招募 list their rows when their first answer comes before their pages have views. */
    @Test
    public void embryoAuditAndRecruitmentListTheirRowsWhenAnsweredFirst() throws Exception {
        MainActivity main = P6Screens.start();
        XMFreezeEmbryoActivity embryos = answeredFirst(main, "冻胚续费审核", XMFreezeEmbryoActivity.class);
        Ui.waitFor(() -> P6Screens.rows(embryos, XMWaitAuditAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(embryos, XMWaitAuditAdapter.class));

        XHDrugRecruitInfoActivity recruits = answeredFirst(main, "患者招募", XHDrugRecruitInfoActivity.class);
        Ui.waitFor(() -> P6Screens.rows(recruits, XHDrugRecruitInfoAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(recruits, XHDrugRecruitInfoAdapter.class));
    }

    /** 体检中心 lists its booked orders when the answer to what its resume asked for comes before its pages have views. */
    @Test
    public void examinationCentreListsItsOrdersWhenAnsweredFirst() throws Exception {
        MainActivity main = P6Screens.start();
        WorkGrid.tapEntry(main, 2, "体检中心");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MedicalExaminationActivity> controller = Robolectric.buildActivity(MedicalExaminationActivity.class, intent)
                .create().start().postCreate(null).resume();
        Thread.sleep(300);
        MedicalExaminationActivity centre = controller.visible().get();
        Ui.waitFor(() -> P6Screens.rows(centre, MedicalExaminationAdapter.class) == 2);
        assertEquals(2, P6Screens.rows(centre, MedicalExaminationAdapter.class));
    }

    /** Taps the internet-hospital entry and starts its screen, letting what its creation asked for be answered before its first layout. */
    private static <T extends Activity> T answeredFirst(MainActivity main, String name, Class<T> screen) throws Exception {
        WorkGrid.tapEntry(main, 3, name);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        Thread.sleep(300);
        return controller.start().postCreate(null).resume().visible().get();
    }
}
