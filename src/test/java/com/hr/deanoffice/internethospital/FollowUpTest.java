/*
 * Covers the follow-up visit screens: the plan list and stopping a plan, the visit record list,
 * what a visit result sends once its height field has been wiped, and the patient list filtered by
 * ticked departments. Screens come from show, except in the department test, which goes through a
 * real login and the main screen's work grid. The saved result is checked directly in
 * BackendServer's followVisitResults table. The table's size before submitting marks where the new
 * record will land.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.backend.BackendServer;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.followup.FUPatientManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitPlanActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitPlanAdapter;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitRecordAdapter;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDOperateFollowVisitResultActivity;
import com.hr.deanoffice.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow-up visit plans and records; follow-up patients by department. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /**
     * Runs after every test, even one whose assertion failed, so Backend.settle is not skipped.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** The published plans of the last week; stopping one takes it off the list. */
    @Test
    public void publishedPlansAndStoppingOne() throws Exception {
        final XDFollowVisitPlanActivity screen = InternetHospitalScreens.show(XDFollowVisitPlanActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XDFollowVisitPlanAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(screen, XDFollowVisitPlanAdapter.class));
        assertTrue(InternetHospitalScreens.shows(screen, "高血压术后随访"));

        // Only one 停止 is tapped, so exactly one of the two plans should remain after confirming.
        assertTrue(InternetHospitalScreens.shows(screen, "停止"));
        InternetHospitalScreens.click(Ui.findText(screen.getWindow().getDecorView(), "停止"));
        // Stopping needs confirmation; confirm taps 确定 in the latest dialog and idles the main
        // looper so the list can update.
        InternetHospitalScreens.confirm();
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XDFollowVisitPlanAdapter.class) == 1);
        assertEquals(1, InternetHospitalScreens.rows(screen, XDFollowVisitPlanAdapter.class));
    }

    /** The follow-up visits not started yet. */
    @Test
    public void visitsNotStarted() throws Exception {
        final XDFollowVisitRecordActivity screen = InternetHospitalScreens.show(XDFollowVisitRecordActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XDFollowVisitRecordAdapter.class) == 2);

        assertEquals(2, InternetHospitalScreens.rows(screen, XDFollowVisitRecordAdapter.class));
        assertTrue(InternetHospitalScreens.shows(screen, "王五"));
    }

    /** A height typed, then wiped by going back into its field, is not sent with the result. */
    @Test
    public void aWipedHeightIsNotSent() throws Exception {
        final XDFollowVisitRecordActivity screen = InternetHospitalScreens.show(XDFollowVisitRecordActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XDFollowVisitRecordAdapter.class) == 2);
        // The first record row opens the result screen; next fails if any other activity was
        // started.
        InternetHospitalScreens.row(screen.getWindow().getDecorView(), XDFollowVisitRecordAdapter.class, 0).performClick();
        XDOperateFollowVisitResultActivity result = InternetHospitalScreens.next(XDOperateFollowVisitResultActivity.class);
        // laidOut measures and lays the result window out at 1080×1920 before the height field is
        // looked up and focused.
        EditText height = InternetHospitalScreens.laidOut(result.getWindow().getDecorView()).findViewById(R.id.et_height);
        // Order matters here: 170 is typed while height has focus, focus leaves for weight, and
        // only the return to height wipes it. Dropping the last step would leave 170 in the field.
        height.requestFocus();
        height.setText("170");
        result.findViewById(R.id.et_weight).requestFocus();
        height.requestFocus();
        // The size before submitting is both the wait's threshold and the index of the record this
        // submit adds; for example, with 3 stored, the new one is get(3).
        int saved = BackendServer.table("followVisitResults").size();
        InternetHospitalScreens.click(result.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        InternetHospitalScreens.await(() -> BackendServer.table("followVisitResults").size() > saved);

        assertEquals(saved + 1, BackendServer.table("followVisitResults").size());
        // has checks for the key itself, so a patientHeight key sent with an empty value would
        // still fail the test.
        assertFalse(BackendServer.table("followVisitResults").get(saved).has("patientHeight"));
    }

    /** 随访患者 → 全选 off, 心内科 → 确定 lists its 2 patients; 呼吸内科 ticked too → 确定 lists 3. */
    @Test
    public void tickedDepartmentsListTheirPatients() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // entry taps work page 2 and the 随访患者 item on the main screen's work tab.
        FUPatientManagerActivity screen = InternetHospitalScreens.entry(main, 2, "随访患者", FUPatientManagerActivity.class);
        RecyclerView depts = screen.findViewById(R.id.dept_rcv);
        RecyclerView patients = screen.findViewById(R.id.fu_pm_patients_rcv);
        Ui.waitFor(() -> patients.getAdapter().getItemCount() == 3); // the first list, of all departments, has come
        InternetHospitalScreens.click(screen.findViewById(R.id.fu_pm_select_all_tv)); // all departments start ticked: none now
        // Each pair is a department to tick and the patient count expected with all ticks so far
        // applied, so the counts accumulate: 2 for 心内科 alone, then 3 once 呼吸内科 is added.
        String[][] picks = {{"心内科", "2"}, {"呼吸内科", "3"}};
        for (String[] pick : picks) {
            // The department list may still be loading; laying it out inside the wait lets
            // findText see rows that arrived since the last check.
            Ui.waitFor(() -> Ui.findText(InternetHospitalScreens.laidOut(depts), pick[0]) != null);
            InternetHospitalScreens.tap(Ui.findText(depts, pick[0]));
            InternetHospitalScreens.click(screen.findViewById(R.id.common_confirm_tv));
            // The count is parsed into an effectively final local so that the wait's lambda can
            // capture it.
            int count = Integer.parseInt(pick[1]);
            Ui.waitFor(() -> patients.getAdapter().getItemCount() == count);
            // The department name is used as the message, telling which pick failed.
            assertEquals(pick[0], count, patients.getAdapter().getItemCount());
        }
    }
}
