/*
 * Opens the inpatient workstation list and checks that the doctor's own patients load. It then
 * follows a tap on the first patient into the per-patient screen, whose test tab must list the
 * stay's tests. Each wait goes through Backend.await on a condition, and each list is laid out
 * again after its data arrives so that its rows exist.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.InpatientsWorkstationActivity;
import com.hr.deanoffice.ui.activity.InpatientsWorkstationNextActivity;
import com.hr.deanoffice.ui.fragment.InpatientsDoctorInspectionFragment;
import com.hr.deanoffice.ui.fragment.InpatientsListsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ward patients of the patient-management hub and the inpatient workstation. */
@RunWith(RobolectricTestRunner.class)
public class InpatientWorkstationTest {

    @Test
    public void ownPatientsOpenTheInpatientWorkstation() throws Exception {
        ClinicalSupport.loginDoctor();
        InpatientsWorkstationActivity activity = Robolectric.buildActivity(InpatientsWorkstationActivity.class).setup().get();
        InpatientsListsFragment lists = ClinicalSupport.fragment(activity, InpatientsListsFragment.class);
        // This first layout happens before any rows arrive, and the adapter may still be null,
        // hence the null check in the wait below.
        RecyclerView list = ClinicalSupport.list(lists.getView(), R.id.ry);
        // The doctor (10001) is in charge of 刘洋 and 杨帆.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Laid out again because the rows arrived after the first layout, so row 0 has no view
        // holder until now.
        ClinicalSupport.list(lists.getView(), R.id.ry).findViewHolderForAdapterPosition(0).itemView.performClick();
        // peekNextStartedActivity leaves the intent queued, so waiting on it does not consume what
        // the next line reads.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InpatientsWorkstationNextActivity.class.getName(), next.getComponent().getClassName());
        // The inpatient workstation: its test tab lists the tests of the stay.
        InpatientsWorkstationNextActivity patient =
                Robolectric.buildActivity(InpatientsWorkstationNextActivity.class, next).setup().get();
        ((ViewPager) patient.findViewById(R.id.viwpager)).setCurrentItem(2);
        // Half a second of main-looper turns lets the switched page's fragment start and its
        // answers arrive before the fragment is looked up.
        ClinicalSupport.settle();
        InpatientsDoctorInspectionFragment tests = ClinicalSupport.fragment(patient, InpatientsDoctorInspectionFragment.class);
        RecyclerView testList = ClinicalSupport.list(tests.getView(), R.id.ry);
        Backend.await(() -> testList.getAdapter() != null && testList.getAdapter().getItemCount() > 0);
        // The wait accepts any row at all; the exact count is asserted here so a wrong number
        // fails with both values shown.
        assertEquals(2, testList.getAdapter().getItemCount());
    }
}
