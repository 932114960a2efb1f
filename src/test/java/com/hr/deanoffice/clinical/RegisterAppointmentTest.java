/*
 * Opens today's registration appointments as a logged-in doctor and waits for the list to load. It
 * then searches by patient name twice: once for a name with no bookings, expecting an empty list
 * and the empty frame, and once for a single match. Clicking that match must start the particulars
 * screen with the booking passed as a serializable extra under "gister". Backend.await polls until
 * each asynchronous answer has reached the adapter before asserting.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.RegisterAppointmentBean;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.PatientManageRegisterAppointmentActivity;
import com.hr.deanoffice.ui.activity.RegisterAppointmentParticularsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's registration appointments, searched, and one opened. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAppointmentTest {

    @Test
    public void todaysAppointmentsAreListedSearchedAndOpened() throws Exception {
        ClinicalSupport.loginDoctor();
        PatientManageRegisterAppointmentActivity activity =
                Robolectric.buildActivity(PatientManageRegisterAppointmentActivity.class).setup().get();
        RecyclerView list = ClinicalSupport.list(activity.getWindow().getDecorView(), R.id.consultingRoomRecyclerView);
        // The list is filled by an asynchronous answer, so the count is polled rather than read
        // straight after setup.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        // Three bookings fall on today; the fourth is tomorrow's.
        assertEquals(3, list.getAdapter().getItemCount());

        // A name nobody booked under leaves the list empty and shows the empty frame.
        ((EditText) activity.findViewById(R.id.clearSearch)).setText("无此人");
        activity.findViewById(R.id.searchText).performClick();
        // The wait keys on the empty frame becoming visible; the count is then checked to be 0 as
        // well.
        Backend.await(() -> activity.findViewById(R.id.Fl_back).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.clearSearch)).setText("赵丽");
        activity.findViewById(R.id.searchText).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        // Position 0 is the only row left after the search for this name.
        ClinicalSupport.list(activity.getWindow().getDecorView(), R.id.consultingRoomRecyclerView)
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterAppointmentParticularsActivity.class.getName(), next.getComponent().getClassName());
        // Y002 is the booking number expected for the one match of this name in the sample data.
        assertEquals("Y002", ((RegisterAppointmentBean) next.getSerializableExtra("gister")).getPreregisterNo());
    }
}
