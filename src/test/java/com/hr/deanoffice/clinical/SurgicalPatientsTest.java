/*
 * Opens the surgical patients screen, waits for its booked-patients fragment to load, and checks
 * that it lists one patient. Clicking that row must start the surgery history screen with the
 * medical record id as a string extra. The history screen is then built from that same intent, and
 * its operations list is awaited until it holds two rows.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.SurgicalHistoricalSurgeryActivity;
import com.hr.deanoffice.ui.activity.SurgicalPatientsActivity;
import com.hr.deanoffice.ui.fragment.SurgicalPatientsFGFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Surgical patients (booked / operated) and a patient's surgery history. */
@RunWith(RobolectricTestRunner.class)
public class SurgicalPatientsTest {

    @Test
    public void bookedPatientOpensItsSurgeryHistory() throws Exception {
        ClinicalSupport.loginDoctor();
        SurgicalPatientsActivity activity = Robolectric.buildActivity(SurgicalPatientsActivity.class).setup().get();
        SurgicalPatientsFGFragment booked = ClinicalSupport.fragment(activity, SurgicalPatientsFGFragment.class);
        RecyclerView list = ClinicalSupport.list(booked.getView(), R.id.ry);
        // Waits for any rows, then checks the exact count, so an extra row fails the assert
        // instead of hanging the wait.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The booked tab lists 刘洋 only (杨帆 was operated already).
        assertEquals(1, list.getAdapter().getItemCount());

        ClinicalSupport.list(booked.getView(), R.id.ry).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent is read straight after the click, with no wait.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SurgicalHistoricalSurgeryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MR20001", next.getStringExtra("medicalrecordId"));

        // Building from the captured intent hands the medical record id to the history screen.
        SurgicalHistoricalSurgeryActivity history =
                Robolectric.buildActivity(SurgicalHistoricalSurgeryActivity.class, next).setup().get();
        RecyclerView operations = ClinicalSupport.list(history.getWindow().getDecorView(), R.id.ry);
        Backend.await(() -> operations.getAdapter() != null && operations.getAdapter().getItemCount() == 2);
        assertEquals(2, operations.getAdapter().getItemCount());
    }
}
