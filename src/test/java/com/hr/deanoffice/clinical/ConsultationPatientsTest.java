/*
 * Walks the patient-management hub into consultation patients and checks that a patient on each of
 * the two tabs, booked and done, opens its own record screen with the expected rows. Screens
 * started from a captured intent go through ClinicalSupport.start, so the back end may answer
 * before their first layout. Each list is laid out by ClinicalSupport.list before a row is clicked
 * or read.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.PMConsultationPatientActivity;
import com.hr.deanoffice.ui.activity.PMMakeAnAppointmentRecordActivity;
import com.hr.deanoffice.ui.activity.PMYetDiagnoseRecordActivity;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.fragment.PMMakeAnAppointmentPatientFragment;
import com.hr.deanoffice.ui.fragment.PMYetDiagnosePatientFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Consultation patients (booked / done) and their records (W:MTTHZGLNEW → 会诊患者). */
@RunWith(RobolectricTestRunner.class)
public class ConsultationPatientsTest {

    @Test
    public void eachTabsPatientOpensItsOwnConsultationRecords() throws Exception {
        ClinicalSupport.loginDoctor();
        PatientManageActivity host = Robolectric.buildActivity(PatientManageActivity.class).setup().get();
        PatientManageActivity hub = ClinicalSupport.start(WorkGrid.tap(host, "MTTHZGLNEW", "患者管理"));
        hub.findViewById(R.id.consultation).performClick();
        // Runs what the click queued on the main looper, so the started intent is recorded before
        // it is read on the next line.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each later read sees only
        // screens started after this one.
        PMConsultationPatientActivity patients = ClinicalSupport.start(shadowOf(hub).getNextStartedActivity());

        // Booked: 周敏 and 吴刚; 周敏's two consultations.
        PMMakeAnAppointmentPatientFragment booked = ClinicalSupport.fragment(patients, PMMakeAnAppointmentPatientFragment.class);
        // rows gives 0 while the fragment has no view or adapter yet, so this wait holds through
        // the fragment's creation as well as through loading.
        Ui.waitFor(() -> ClinicalSupport.rows(booked.getView(), R.id.recyclerView) == 2);
        // Laying the list out first makes row 0's view holder exist; without a layout
        // findViewHolderForAdapterPosition returns null and the click would fail.
        ClinicalSupport.list(booked.getView(), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity records = ClinicalSupport.start(shadowOf(patients).getNextStartedActivity());
        assertEquals(PMMakeAnAppointmentRecordActivity.class, records.getClass());
        Ui.waitFor(() -> ClinicalSupport.rows(records.getWindow().getDecorView(), R.id.mRecyclerView) == 2);
        assertEquals(2, ClinicalSupport.rows(records.getWindow().getDecorView(), R.id.mRecyclerView));
        // The row title joins name, sex and age with two spaces between each.
        assertEquals("周敏  女  51岁", ClinicalSupport.rowTitle(ClinicalSupport.list(records.getWindow().getDecorView(), R.id.mRecyclerView), 0));

        // Done: 郑洁 and her one consultation.
        ((ViewPager) patients.findViewById(R.id.vp_container)).setCurrentItem(1);
        // Looked up only after the page change; the search also descends into child fragment
        // managers of added fragments.
        PMYetDiagnosePatientFragment done = ClinicalSupport.fragment(patients, PMYetDiagnosePatientFragment.class);
        Ui.waitFor(() -> ClinicalSupport.rows(done.getView(), R.id.recycler_view) == 1);
        ClinicalSupport.list(done.getView(), R.id.recycler_view).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(patients).getNextStartedActivity();
        Activity doneRecords = ClinicalSupport.start(next);
        assertEquals(PMYetDiagnoseRecordActivity.class, doneRecords.getClass());
        Ui.waitFor(() -> ClinicalSupport.rows(doneRecords.getWindow().getDecorView(), R.id.mRecyclerView) == 1);
        assertEquals("郑洁  女  40岁", ClinicalSupport.rowTitle(ClinicalSupport.list(doneRecords.getWindow().getDecorView(), R.id.mRecyclerView), 0));
    }
}
