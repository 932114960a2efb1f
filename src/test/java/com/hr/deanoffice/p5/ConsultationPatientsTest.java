package com.hr.deanoffice.p5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.PMConsultationPatientActivity;
import com.hr.deanoffice.ui.activity.PMMakeAnAppointmentRecordActivity;
import com.hr.deanoffice.ui.fragment.PMMakeAnAppointmentPatientFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job P5-6: consultation patients (booked) and a patient's consultation records. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationPatientsTest {

    @Test
    public void bookedPatientsOpenTheirConsultationRecords() throws Exception {
        P5Support.loginDoctor();
        PMConsultationPatientActivity activity = Robolectric.buildActivity(PMConsultationPatientActivity.class).setup().get();
        PMMakeAnAppointmentPatientFragment booked = P5Support.fragment(activity, PMMakeAnAppointmentPatientFragment.class);
        RecyclerView list = P5Support.list(booked.getView(), R.id.recyclerView);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        P5Support.list(booked.getView(), R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PMMakeAnAppointmentRecordActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(PMMakeAnAppointmentRecordActivity.class, next).setup();
    }
}
