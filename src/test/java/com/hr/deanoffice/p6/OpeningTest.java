package com.hr.deanoffice.p6;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFamilyDoctorActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIMyPatientAdapter;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJReportReadActivity;
import com.hr.deanoffice.ui.xsmodule.xjhealth.XJWaitRevertAdapter;
import com.hr.deanoffice.ui.xsmodule.xkdiagnose.XKAlreadyAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xkdiagnose.XKDiagnoseListActivity;
import com.hr.deanoffice.ui.xsmodule.xlleaveword.XLLeaveWordListActivity;
import com.hr.deanoffice.ui.xsmodule.xlleaveword.XLWaitRevertAdapter;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNPatientFollowVisitActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNWaitAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XOClinicDiagnoseListAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorBLTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XONewAddBLTemplateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        Ui.waitFor(() -> false, 300);
        P6Screens.click(form.findViewById(R.id.iv_search));
        View popup = P6Screens.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(3, P6Screens.rows(popup, XOClinicDiagnoseListAdapter.class));
    }
}
