/*
 * Robolectric tests over the statistics, follow-up, questionnaire, template, prescription, visit
 * and lab-report screens. Most open a screen with InternetHospitalScreens.show, await the
 * adapter's row count and assert it. Others start from the main activity's grid, or follow a click
 * to the next activity either with next or by reading the started intent from the screen's shadow.
 * Pages handed to WebActivity are fetched by their path extra and checked for text. Saved edits
 * are read back through answer.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationActivity;
import com.hr.deanoffice.ui.medicalexamination.adapter.MedicalExaminationAdapter;
import com.hr.deanoffice.ui.workstation.DiagnoseRecordActivity;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseHistoryAdapter;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseRecordAdapter;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCPersonGoPostAdapter;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCPersonGoPostConditionActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCSingleDiseasePatientAmountActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCSingleDiseasePatientAmountAdapter;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCSingleDoctorDiagnoseTimeActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCSingleDoctorDiagnoseTimeAdapter;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xgdiagnosis.XGInspectCheckoutReportActivity;
import com.hr.deanoffice.ui.xsmodule.xgdiagnosis.XGInspectCheckoutReportAdapter;
import com.hr.deanoffice.ui.xsmodule.xgdiagnosis.XGResidentInspectionDetailsResultActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitRecordAdapter;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitResultActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitResultAdapter;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNPatientFollowVisitActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNWaitAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorBLTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorBLTemplateAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorBLTemplateBJActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorPrescriptionRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOPrescriptionDetailActivity;
import com.hr.deanoffice.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Statistics, follow-ups, questionnaires, templates and records against the back-end stand-in; a follow-up's questionnaire, and an examination order's. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsAndRecordsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so Backend.settle is called
     * between tests.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** Today's single-disease patients per campus. */
    @Test
    public void singleDiseasePatientsPerCampus() throws Exception {
        final XCSingleDiseasePatientAmountActivity screen = InternetHospitalScreens.show(XCSingleDiseasePatientAmountActivity.class);
        // Exactly two campus rows are expected for the single-disease counts.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XCSingleDiseasePatientAmountAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(screen, XCSingleDiseasePatientAmountAdapter.class));
    }

    /** Today's minutes per visit per campus. */
    @Test
    public void minutesPerVisitPerCampus() throws Exception {
        // The minutes-per-visit screen must also show exactly two campus rows.
        final XCSingleDoctorDiagnoseTimeActivity screen = InternetHospitalScreens.show(XCSingleDoctorDiagnoseTimeActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XCSingleDoctorDiagnoseTimeAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(screen, XCSingleDoctorDiagnoseTimeAdapter.class));
    }

    /** Today's staff on post. */
    @Test
    public void staffOnPostToday() throws Exception {
        final XCPersonGoPostConditionActivity screen = InternetHospitalScreens.show(XCPersonGoPostConditionActivity.class);
        // Only one row of staff on post is expected.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XCPersonGoPostAdapter.class) == 1);
        assertEquals(1, InternetHospitalScreens.rows(screen, XCPersonGoPostAdapter.class));
    }

    /** The follow-up results of the last week. */
    @Test
    public void followUpResults() throws Exception {
        // The follow-up results screen must list exactly two rows.
        final XDFollowVisitResultActivity screen = InternetHospitalScreens.show(XDFollowVisitResultActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XDFollowVisitResultAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(screen, XDFollowVisitResultAdapter.class));
    }

    /** An ended questionnaire follow-up shows 查看问卷 on the records (已结束) and on the results; each opens its page. */
    @Test
    public void anEndedQuestionnaireFollowUpOpensItsQuestionnaire() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        XDFollowVisitRecordActivity records = InternetHospitalScreens.entry(main, 3, "随访记录", XDFollowVisitRecordActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(records, XDFollowVisitRecordAdapter.class) == 2);
        // ll_title opens a popup filter. The latest popup's list gets an item click with a null
        // view and position and id both 2.
        InternetHospitalScreens.click(records.findViewById(R.id.ll_title));
        InternetHospitalScreens.listView(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 2, 2); // 已结束
        // After filtering, the test waits for a row offering 查看问卷 and opens its page through the
        // path extra of the next WebActivity.
        Ui.waitFor(() -> InternetHospitalScreens.shows(records, "查看问卷"));
        InternetHospitalScreens.click(Ui.findText(records, "查看问卷"));
        String fromRecord = InternetHospitalScreens.page(InternetHospitalScreens.next(WebActivity.class).getIntent().getStringExtra("path"));
        // The page must be the discharge questionnaire and name its patient 周九.
        assertTrue(fromRecord, fromRecord.contains("出院随访问卷") && fromRecord.contains("周九"));

        // The same main activity is used again to reach the follow-up results screen.
        XDFollowVisitResultActivity results = InternetHospitalScreens.entry(main, 3, "随访结果", XDFollowVisitResultActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.shows(results, "查看问卷"));
        InternetHospitalScreens.click(Ui.findText(results, "查看问卷"));
        // The results screen's questionnaire must be exactly the page the record gave, character
        // for character.
        assertEquals(fromRecord, InternetHospitalScreens.page(InternetHospitalScreens.next(WebActivity.class).getIntent().getStringExtra("path")));
    }

    /** The examination centre's 问卷 button (a booked order's second button) opens the order's questionnaire page. */
    @Test
    public void anExaminationOrdersQuestionnaireOpens() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        MedicalExaminationActivity centre = InternetHospitalScreens.entry(main, 2, "体检中心", MedicalExaminationActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(centre, MedicalExaminationAdapter.class) == 2);
        android.view.View order = InternetHospitalScreens.row(centre.getWindow().getDecorView(), MedicalExaminationAdapter.class, 0);
        // The expected name is the tv_name text up to its first space.
        String name = ((android.widget.TextView) order.findViewById(R.id.tv_name)).getText().toString().split(" ")[0];
        // 问卷 is found by text inside the first order row, so the other row's button is not tapped.
        InternetHospitalScreens.click(Ui.findText(order, "问卷"));
        String page = InternetHospitalScreens.page(InternetHospitalScreens.next(WebActivity.class).getIntent().getStringExtra("path"));
        // The page must show the questionnaire title, the order's package and the name read from
        // the row.
        assertTrue(page, page.contains("体检问卷") && page.contains("入职体检套餐") && page.contains(name));
    }

    /** The patients' questionnaires waiting for audit. */
    @Test
    public void questionnairesWaitingForAudit() throws Exception {
        final XNPatientFollowVisitActivity screen = InternetHospitalScreens.show(XNPatientFollowVisitActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XNWaitAuditAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(screen, XNWaitAuditAdapter.class));
    }

    /** The doctor's medical-record templates. */
    @Test
    public void medicalRecordTemplates() throws Exception {
        final XODoctorBLTemplateActivity screen = InternetHospitalScreens.show(XODoctorBLTemplateActivity.class);
        // The template list must show exactly two templates.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XODoctorBLTemplateAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(screen, XODoctorBLTemplateAdapter.class));
    }

    /** A medical-record template opened and saved keeps its diagnosis code (原发性高血压, I10). */
    @Test
    public void aMedicalRecordTemplateSavedKeepsItsDiagnosisCode() throws Exception {
        final XODoctorBLTemplateActivity screen = InternetHospitalScreens.show(XODoctorBLTemplateActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XODoctorBLTemplateAdapter.class) == 2);
        // rl_item in the first template row opens its edit screen.
        InternetHospitalScreens.click(InternetHospitalScreens.row(screen.getWindow().getDecorView(), XODoctorBLTemplateAdapter.class, 0).findViewById(R.id.rl_item));
        final XODoctorBLTemplateBJActivity template = InternetHospitalScreens.next(XODoctorBLTemplateBJActivity.class);
        ((EditText) template.findViewById(R.id.et_one)).setText("头晕");
        InternetHospitalScreens.click(template.findViewById(R.id.tv_two_tem)); // 通用: no card number asked
        ((EditText) template.findViewById(R.id.et_num)).setText("1");
        // The save takes effect only after the confirmation, and the edit screen finishing marks
        // it as sent.
        InternetHospitalScreens.click(template.findViewById(R.id.tv_save));
        InternetHospitalScreens.confirm();
        InternetHospitalScreens.await(template::isFinishing);
        // Querying the template list by the diagnosis name must return the edited description
        // together with the code I10.
        String saved = InternetHospitalScreens.answer("blTemplateList", "search", "原发性高血压");
        assertTrue(saved, saved.contains("\"describe\":\"头晕\"") && saved.contains("\"diagnosisCode\":\"I10\""));
    }

    /** The doctor's prescriptions; one opens its details. */
    @Test
    public void prescriptionRecordsOpenTheirDetails() throws Exception {
        final XODoctorPrescriptionRecordActivity screen = InternetHospitalScreens.show(XODoctorPrescriptionRecordActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.shows(screen, "赵六  K2002"));
        assertTrue(InternetHospitalScreens.shows(screen, "王五  K2001"));

        ((android.view.View) Ui.findText(screen.getWindow().getDecorView(), "王五  K2001").getParent()).performClick();
        // The click on the row text's parent starts the detail screen. The intent is read from the
        // list's shadow and checked before the detail is built from it.
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(XOPrescriptionDetailActivity.class.getName(), next.getComponent().getClassName());

        final XOPrescriptionDetailActivity detail = InternetHospitalScreens.show(XOPrescriptionDetailActivity.class, next);
        // The detail must show the drug's name and specification separated by two spaces.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.shows(detail, "氨氯地平片  5mg*28片"));
        assertTrue(InternetHospitalScreens.shows(detail, "氨氯地平片  5mg*28片"));
    }

    /** A past visit of the patient opens in the workstation with its disease history; an entry opens its page. */
    @Test
    public void diseaseHistoryOfAPastVisit() throws Exception {
        // The patient bean is built directly, with the id card number set after construction. It
        // is passed to the visit list as the diagnoseBean extra.
        WSWaitingDiagnoseBean patient = new WSWaitingDiagnoseBean("王小明", "45岁", "M0001", "男", "");
        patient.setIdCardNo("410100197901010011");
        final DiagnoseRecordActivity visits = InternetHospitalScreens.show(DiagnoseRecordActivity.class,
                new Intent().putExtra("diagnoseBean", patient));
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(visits, DiagnoseRecordAdapter.class) == 2);
        // The second of the two visits, at index 1, is the one opened.
        InternetHospitalScreens.row(visits.getWindow().getDecorView(), DiagnoseRecordAdapter.class, 1).performClick();
        Intent next = Shadows.shadowOf(visits).getNextStartedActivity();
        assertEquals(DiagnoseWsActivity.class.getName(), next.getComponent().getClassName());

        final DiagnoseWsActivity ws = InternetHospitalScreens.show(DiagnoseWsActivity.class, next);
        // The workstation for that visit must list two disease-history entries, one of them the
        // outpatient record.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(ws, DiagnoseHistoryAdapter.class) == 2);
        assertTrue(InternetHospitalScreens.shows(ws, "门诊病历"));
        // The first entry starts WebActivity, and its path is fetched here with a plain
        // connection.
        InternetHospitalScreens.row(ws.getWindow().getDecorView(), DiagnoseHistoryAdapter.class, 0).performClick();
        Intent page = Shadows.shadowOf(ws).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        java.net.URLConnection c = new java.net.URL(page.getStringExtra("path")).openConnection();
        // getInputStream throws for an error status, so a missing page fails the test rather than
        // being read.
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("门诊病历"));
        }
    }

    /** A report's lab test not yet out (血常规, sign "0") opens its result marked as not out. */
    @Test
    public void aLabTestNotYetOutOpensItsResultMarkedNotOut() throws Exception {
        final XGInspectCheckoutReportActivity reports = InternetHospitalScreens.show(XGInspectCheckoutReportActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(reports, XGInspectCheckoutReportAdapter.class) == 2);
        // llCheckout in the first report row opens the lab result screen.
        InternetHospitalScreens.click(InternetHospitalScreens.row(reports.getWindow().getDecorView(), XGInspectCheckoutReportAdapter.class, 0).findViewById(R.id.llCheckout));
        XGResidentInspectionDetailsResultActivity result = InternetHospitalScreens.next(XGResidentInspectionDetailsResultActivity.class);
        // The state text must use the clInvalidation colour. getColor(int) on the activity
        // resolves it with the activity's theme.
        assertEquals(result.getColor(R.color.clInvalidation), ((TextView) result.findViewById(R.id.tv_resodent_inspection_state)).getCurrentTextColor());
    }
}
