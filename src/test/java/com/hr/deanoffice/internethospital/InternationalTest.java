/*
 * Exercises the international department's screens: appointment confirmation and the
 * replacement-doctor list it leads to, the handover and triage patient lists, the triage doctor
 * search, and a screen destroyed while its first answers are still outstanding. Two tests change a
 * row in BackendServer's tables after Backend.start and before show, so the screen's first load
 * sees the changed data. Each listing test waits for a row count before asserting on it.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hr.deanoffice.ui.xsmodule.xfinternational.XFAppointmentConfirmActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFAppointmentConfirmAdapter;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFDiagnoseDoctorManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFDiagnosePatientManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFPatientHandoverManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFPatientHandoverManagerAdapter;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFReplaceDoctorChoiceActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFReplaceDoctorChoiceAdapter;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.testing.Backend;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The international department. */
@RunWith(RobolectricTestRunner.class)
public class InternationalTest {

    /**
     * Runs after each test regardless of outcome, so Backend.settle is never skipped.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** The appointment schedules waiting for the doctor's confirmation. */
    @Test
    public void appointmentsToConfirm() throws Exception {
        final XFAppointmentConfirmActivity screen = InternetHospitalScreens.show(XFAppointmentConfirmActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XFAppointmentConfirmAdapter.class) == 2);

        assertEquals(2, InternetHospitalScreens.rows(screen, XFAppointmentConfirmAdapter.class));
    }

    /** The answer to a screen destroyed without finishing, as on rotation, is let go. */
    @Test
    public void anAnswerAfterRotationIsLetGo() throws Exception {
        // login stores the session the screen's requests need, without building a screen the way
        // show does.
        InternetHospitalScreens.login();
        // This holds the same lock that show holds while building a screen, so the screen is set
        // up and destroyed before its first requests can be answered.
        synchronized (BackendServer.class) {
            ActivityController<XFAppointmentConfirmActivity> screen =
                    Robolectric.buildActivity(XFAppointmentConfirmActivity.class).setup();
            // The screen is destroyed without finishing, as on rotation, so any answer has to
            // arrive after destroy.
            screen.pause().stop().destroy();
        }
        // Settling after the lock is released lets the pending answers come back to the destroyed
        // screen; the test has no assert, so a thrown exception is its only way to fail.
        Backend.settle();
    }

    /** A doctor whose name starts with a letter outside GBK is listed for replacement. */
    @Test
    public void aDoctorWithALatinNameIsListedForReplacement() throws Exception {
        Backend.start();
        // deepCopy leaves the source row unchanged; only EMPL_CODE and EMPL_NAME are replaced, so
        // the copy is a second doctor with all other fields filled in.
        JsonObject doctor = BackendServer.table("xfDoctors").get(0).deepCopy();
        doctor.addProperty("EMPL_CODE", "10003");
        doctor.addProperty("EMPL_NAME", "Émile Durand");
        BackendServer.table("xfDoctors").add(doctor);
        final XFAppointmentConfirmActivity screen = InternetHospitalScreens.show(XFAppointmentConfirmActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XFAppointmentConfirmAdapter.class) == 2);
        // The replace view in the first appointment row opens the replacement-doctor choice, which
        // next then checks.
        InternetHospitalScreens.click(InternetHospitalScreens.row(screen.getWindow().getDecorView(), XFAppointmentConfirmAdapter.class, 0)
                .findViewById(com.hr.deanoffice.R.id.tv_replace));
        final XFReplaceDoctorChoiceActivity doctors = InternetHospitalScreens.next(XFReplaceDoctorChoiceActivity.class);
        // The replacement list is awaited at two rows before the name is looked for, so a
        // still-loading list cannot pass for a missing doctor.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(doctors, XFReplaceDoctorChoiceAdapter.class) == 2);

        assertTrue(InternetHospitalScreens.shows(doctors, "Émile Durand"));
    }

    /** The patients waiting to be handed over. */
    @Test
    public void patientsToHandOver() throws Exception {
        final XFPatientHandoverManagerActivity screen = InternetHospitalScreens.show(XFPatientHandoverManagerActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XFPatientHandoverManagerAdapter.class) == 2);

        assertEquals(2, InternetHospitalScreens.rows(screen, XFPatientHandoverManagerAdapter.class));
        assertTrue(InternetHospitalScreens.shows(screen, "John Smith"));
    }

    /** A patient with no registration date or noon shows neither, not the row above's. */
    @Test
    public void aPatientWithoutRegistrationTimeShowsNone() throws Exception {
        Backend.start();
        // Both keys are removed before show, so the screen's first load already lacks them for
        // this patient.
        JsonObject patient = BackendServer.find(BackendServer.table("xfHandoverPatients"), "NAME", "Maria Garcia");
        patient.remove("REG_DATE");
        patient.remove("NOON_NAME");
        final XFPatientHandoverManagerActivity screen = InternetHospitalScreens.show(XFPatientHandoverManagerActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XFPatientHandoverManagerAdapter.class) == 2);

        // Row 1 is read; the row above it keeps its date, and none of that date may appear here.
        TextView time = InternetHospitalScreens.row(screen.getWindow().getDecorView(), XFPatientHandoverManagerAdapter.class, 1)
                .findViewById(com.hr.deanoffice.R.id.tv_time);
        // The label followed by spaces and nothing else means both the date and the noon were left
        // out.
        assertEquals("挂号时间:    ", time.getText().toString());
    }

    /** The triage patients and doctors; a name search keeps the matching one. */
    @Test
    public void triagePatientsAndDoctors() throws Exception {
        final XFDiagnosePatientManagerActivity patients = InternetHospitalScreens.show(XFDiagnosePatientManagerActivity.class);
        // The triage patient screen uses XFPatientHandoverManagerAdapter as well, so rows matches
        // on that class here.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(patients, XFPatientHandoverManagerAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(patients, XFPatientHandoverManagerAdapter.class));

        final XFDiagnoseDoctorManagerActivity doctors = InternetHospitalScreens.show(XFDiagnoseDoctorManagerActivity.class);
        // Waiting for 李四 ensures the doctor list has arrived before 张三 is checked.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.shows(doctors, "李四"));
        assertTrue(InternetHospitalScreens.shows(doctors, "张三"));
        ((android.widget.EditText) doctors.findViewById(com.hr.deanoffice.R.id.xf_manage_search)).setText("李");
        ((android.widget.EditText) doctors.findViewById(com.hr.deanoffice.R.id.xf_manage_search))
                .onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key; the wait
        // lasts until 张三 is no longer shown.
        InternetHospitalScreens.await(() -> !InternetHospitalScreens.shows(doctors, "张三"));
        RecyclerView list = doctors.findViewById(com.hr.deanoffice.R.id.xf_manage_list);
        // The adapter count, not just the missing text, shows that exactly one doctor matched 李.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
