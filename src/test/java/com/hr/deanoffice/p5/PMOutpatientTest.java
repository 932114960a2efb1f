package com.hr.deanoffice.p5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.PMDiagnoseWsActivity;
import com.hr.deanoffice.ui.activity.PMOutpatientPatientActivity;
import com.hr.deanoffice.ui.fragment.PMMedicalRecordWSFragment;
import com.hr.deanoffice.ui.fragment.PMMyWaitingDiagnoseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job P5-3: the hub's outpatients and a patient's workstation with the record history. */
@RunWith(RobolectricTestRunner.class)
public class PMOutpatientTest {

    @Test
    public void waitingPatientOpensItsRecordHistory() throws Exception {
        P5Support.loginDoctor();
        PMOutpatientPatientActivity activity = P5Support.startLaidOut(PMOutpatientPatientActivity.class, null);
        PMMyWaitingDiagnoseFragment waiting = P5Support.fragment(activity, PMMyWaitingDiagnoseFragment.class);
        RecyclerView list = P5Support.list(waiting.getView(), R.id.work_station_rcv);
        // The doctor's waiting outpatients: 王小明, 赵丽, 钱芳.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        P5Support.list(waiting.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PMDiagnoseWsActivity.class.getName(), next.getComponent().getClassName());

        PMDiagnoseWsActivity ws = P5Support.startLaidOut(PMDiagnoseWsActivity.class, next);
        PMMedicalRecordWSFragment records = P5Support.fragment(ws, PMMedicalRecordWSFragment.class);
        RecyclerView history = P5Support.list(records.getView(), R.id.medicalRecordRcv);
        Backend.await(() -> history.getAdapter().getItemCount() == 2);
        // 王小明's two earlier records, newest first.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("心内科  张三", P5Support.rowTitle(P5Support.list(records.getView(), R.id.medicalRecordRcv), 0));
    }
}
