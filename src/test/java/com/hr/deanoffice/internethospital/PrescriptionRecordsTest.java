/*
 * One Robolectric test reaches the prescription records from the main activity and opens 赵六's
 * draft into its writing screen. It checks the patient and the dose the draft shows, then submits
 * with a confirmation. Finally it reads the prescription's stored status back through
 * InternetHospitalScreens.answer.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorPrescriptionRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOOpenPrescriptionModifyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A draft in the doctor's prescriptions (处方记录) opens in its writing screen and is submitted there. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionRecordsTest {

    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    @Test
    public void aDraftOpensFromTheRecordsIntoItsWritingScreenAndIsSubmitted() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        XODoctorPrescriptionRecordActivity records = InternetHospitalScreens.entry(main, 2, "处方记录", XODoctorPrescriptionRecordActivity.class);
        // The row is tapped only after its text appears, so the tap finds a loaded row. The text
        // has two spaces between the name and the card number.
        Ui.waitFor(() -> InternetHospitalScreens.shows(records, "赵六  K2002"));
        InternetHospitalScreens.tap(Ui.findText(records.getWindow().getDecorView(), "赵六  K2002")); // 草稿 CF20261212001

        XOOpenPrescriptionModifyActivity draft = InternetHospitalScreens.next(XOOpenPrescriptionModifyActivity.class);
        // The writing screen must list exactly one drug row, the one the draft holds.
        Ui.waitFor(() -> InternetHospitalScreens.rows(draft, RecyclerView.Adapter.class) == 1);
        assertTrue(InternetHospitalScreens.shows(draft, "姓名 : 赵六")); // the patient and the dose (0.3 g) the draft holds
        // The dose is shown with two decimals.
        assertTrue(InternetHospitalScreens.shows(draft, "0.30"));
        InternetHospitalScreens.click(draft.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        // The screen finishing marks the submit as sent. The stored record for serial
        // CF20261212001 must then carry the 已提交 status.
        Ui.waitFor(draft::isFinishing);
        assertTrue(draft.isFinishing());
        assertTrue(InternetHospitalScreens.answer("xoPrescriptionDetail", "serialNo", "CF20261212001").contains("已提交"));
    }
}
