/*
 * Covers the outpatients reached from the patient-management hub. A waiting patient's workstation
 * must list that patient's earlier records, and an earlier lab test must open with its own result
 * lines. Both tests enter through outpatients(), which logs in, taps the hub's work-grid entry and
 * then its outpatient button. Screens built from captured intents go through
 * ClinicalSupport.start, so back-end answers may come before their first layout.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.activity.PMOutpatientPatientActivity;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.fragment.PMMedicalRecordWSFragment;
import com.hr.deanoffice.ui.fragment.PMInspectAndExamineWSFragment;
import com.hr.deanoffice.ui.fragment.PMMyWaitingDiagnoseFragment;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryExamineActivity;
import com.hr.deanoffice.ui.workstation.detailactivity.InspectResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The outpatients (W:MTTHZGLNEW → 门诊患者) and a patient's workstation with the record history. */
@RunWith(RobolectricTestRunner.class)
public class PMOutpatientTest {

    @Test
    public void waitingPatientOpensItsRecordHistory() throws Exception {
        PMOutpatientPatientActivity activity = outpatients();
        PMMyWaitingDiagnoseFragment waiting = ClinicalSupport.fragment(activity, PMMyWaitingDiagnoseFragment.class);
        // The doctor's waiting outpatients: 王小明, 赵丽, 钱芳.
        Ui.waitFor(() -> ClinicalSupport.rows(waiting.getView(), R.id.work_station_rcv) == 3);
        // Asserted after the wait so that a failure reports the actual count.
        assertEquals(3, ClinicalSupport.rows(waiting.getView(), R.id.work_station_rcv));
        // The list's refresh holder takes the whole page.
        assertEquals(waiting.getView().getHeight(), waiting.getView().findViewById(R.id.work_station_refresh).getHeight());

        // Row 0 is the first waiting patient; the list is laid out first so its view holder
        // exists.
        ClinicalSupport.list(waiting.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PMDiagnoseWsActivity.class.getName(), next.getComponent().getClassName());

        // Started the way the app starts it, so the record request may be answered before the
        // first layout.
        PMDiagnoseWsActivity ws = ClinicalSupport.start(next);
        PMMedicalRecordWSFragment records = ClinicalSupport.fragment(ws, PMMedicalRecordWSFragment.class);
        // 王小明's two earlier records, newest first.
        Ui.waitFor(() -> ClinicalSupport.rows(records.getView(), R.id.medicalRecordRcv) == 2);
        assertEquals(2, ClinicalSupport.rows(records.getView(), R.id.medicalRecordRcv));
        RecyclerView history = ClinicalSupport.list(records.getView(), R.id.medicalRecordRcv);
        // The history row title is the department and the doctor joined by two spaces.
        assertEquals("心内科  张三", ClinicalSupport.rowTitle(history, 0));
    }

    /** An earlier lab test (王小明's 血常规, L001) opens with its own two result lines. */
    @Test
    public void anEarlierLabTestShowsItsOwnResults() throws Exception {
        PMOutpatientPatientActivity activity = outpatients();
        PMMyWaitingDiagnoseFragment waiting = ClinicalSupport.fragment(activity, PMMyWaitingDiagnoseFragment.class);
        Ui.waitFor(() -> ClinicalSupport.rows(waiting.getView(), R.id.work_station_rcv) == 3);
        ClinicalSupport.list(waiting.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        PMDiagnoseWsActivity ws = ClinicalSupport.start(shadowOf(activity).getNextStartedActivity());
        ((ViewPager) ws.findViewById(R.id.wsViewPager)).setCurrentItem(2);
        // Runs the main looper so the page switch completes before the test tab's fragment and its
        // button are looked up.
        ShadowLooper.idleMainLooper();
        ClinicalSupport.fragment(ws, PMInspectAndExamineWSFragment.class).getView().findViewById(R.id.history_examine).performClick();
        // The history button's intent becomes the visit-history screen, which must list one
        // earlier visit.
        HistoryExamineActivity history = ClinicalSupport.start(shadowOf(ws).getNextStartedActivity());
        Ui.waitFor(() -> ClinicalSupport.rows(history.getWindow().getDecorView(), R.id.medical_record_rcv) == 1);
        // Tapping the visit opens it in place; the next line lays the list out again so that
        // visit's tests are drawn.
        ClinicalSupport.list(history.getWindow().getDecorView(), R.id.medical_record_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        ClinicalSupport.list(history.getWindow().getDecorView(), R.id.medical_record_rcv); // the opened visit's tests laid out
        // The test row is found by its full text: name, status and time, each separated by two
        // spaces.
        Ui.findText(history, "血常规  已出结果  2026-12-12 10:40:00").performClick();
        InspectResultActivity result = ClinicalSupport.start(shadowOf(history).getNextStartedActivity());
        // Waits for the first result lines, then settle gives half a second more, so any late
        // answer shows up before the exact count of two is checked.
        Ui.waitFor(() -> ClinicalSupport.rows(result.getWindow().getDecorView(), R.id.inspect_detail_rcv) > 0);
        ClinicalSupport.settle();
        assertEquals(2, ClinicalSupport.rows(result.getWindow().getDecorView(), R.id.inspect_detail_rcv));
    }

    /** 患者管理 from the work grid, then 门诊患者: the doctor's outpatients. */
    private static PMOutpatientPatientActivity outpatients() throws Exception {
        // Logging in first also starts the back end that every screen below queries.
        ClinicalSupport.loginDoctor();
        PatientManageActivity host = Robolectric.buildActivity(PatientManageActivity.class).setup().get();
        // The hub is started from the grid's intent through ClinicalSupport.start, the way the app
        // starts it.
        PatientManageActivity hub = ClinicalSupport.start(WorkGrid.tap(host, "MTTHZGLNEW", "患者管理"));
        hub.findViewById(R.id.outpatient).performClick();
        // Lets the click's queued work run so the outpatient screen's intent is recorded before it
        // is read.
        ShadowLooper.idleMainLooper();
        return ClinicalSupport.start(shadowOf(hub).getNextStartedActivity());
    }
}
