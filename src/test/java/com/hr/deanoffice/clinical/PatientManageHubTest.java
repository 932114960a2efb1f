/*
 * Drives the patient-management hub as a logged-in doctor and checks that clicking each of its
 * five buttons starts the matching patient-list screen. Two parallel arrays pair each button id
 * with its expected activity class by index, so their order must stay in step. The loop clicks,
 * drains the main looper, then takes the next started intent from the hub's shadow.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.activity.InpatientsWorkstationActivity;
import com.hr.deanoffice.ui.activity.PMConsultationPatientActivity;
import com.hr.deanoffice.ui.activity.PMOutpatientPatientActivity;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.activity.PatientManageRegisterAppointmentActivity;
import com.hr.deanoffice.ui.activity.SurgicalPatientsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The patient-management hub (W:MTTHZGLNEW) and its five buttons. */
@RunWith(RobolectricTestRunner.class)
public class PatientManageHubTest {

    @Test
    public void eachButtonOpensItsPatientList() throws Exception {
        ClinicalSupport.loginDoctor();
        PatientManageActivity hub = Robolectric.buildActivity(PatientManageActivity.class).setup().get();
        // Index i in this array must match index i in screens below; adding a button means adding
        // its screen at the same position.
        int[] buttons = {R.id.register_appointment, R.id.outpatient, R.id.inpatients, R.id.surgical, R.id.consultation};
        Class<?>[] screens = {PatientManageRegisterAppointmentActivity.class, PMOutpatientPatientActivity.class,
                InpatientsWorkstationActivity.class, SurgicalPatientsActivity.class, PMConsultationPatientActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            // ButterKnife takes one click per main-looper turn.
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen started by its own click.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
