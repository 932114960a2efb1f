/*
 * Calls the request classes behind the workstation screens directly, each on a bare Activity built
 * in setUp, and checks their answers. The cases are a failed ward request, a paged inspection list
 * and its total, a refused return visit, a consultation refused then accepted, and twelve screens
 * torn down while their requests are still out. Callbacks write into small arrays so the lambdas
 * can hand results back, and Backend.await polls until they are set.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.bean.ResidentWorkstationBean;
import com.hr.deanoffice.bean.XSInspectCheckoutListBean;
import com.hr.deanoffice.main.visitor.VisitorActivity;
import com.hr.deanoffice.net.request.ApplyConsultationRequest;
import com.hr.deanoffice.net.request.InpatientInspectionRequest;
import com.hr.deanoffice.net.request.InspectionListLoader;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.CMChoiceInHospitalPatientActivity;
import com.hr.deanoffice.ui.activity.CMChoiceOutpatientPatientActivity;
import com.hr.deanoffice.ui.activity.CMConsultationManageActivity;
import com.hr.deanoffice.ui.activity.ElectronicNameActivity;
import com.hr.deanoffice.ui.activity.ElectronicSignatureActivity;
import com.hr.deanoffice.ui.activity.PMOutpatientPatientActivity;
import com.hr.deanoffice.ui.activity.SalaryForgetActivity;
import com.hr.deanoffice.ui.activity.SalaryInquiriesActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationDoctorActivity;
import com.hr.deanoffice.ui.activity.XSInspectCheckoutListDetailActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.DataRequestTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The request rules the workstation screens rest on, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkstationRulesTest {

    /**
     * A plain Activity serves as the context the requests take; no app screen is involved.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ClinicalSupport.loginDoctor();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aFailedWardRequestReportsStatusOneAndNoRows() throws Exception {
        // The status callback and the list callback fill separate holders, so the failure report
        // can be told apart from a delivered list.
        Object[] status = new Object[1];
        Object[] rows = new Object[1];
        // Type 9 names no request the server knows.
        new InpatientInspectionRequest(activity, 9, "ZY001", o -> status[0] = o)
                .execute((ArrayList<ResidentWorkstationBean> list) -> rows[0] = list);
        // Waits only on the status; the list holder is expected to stay null because no rows are
        // handed on after the failure.
        Backend.await(() -> status[0] != null);
        assertEquals(1, status[0]);
        assertNull(rows[0]);
    }

    @Test
    public void inspectionPagesCarryTheTotal() throws Exception {
        Object[] page = new Object[1];
        new InspectionListLoader(activity, "MR20001", "2", "1", o -> { })
                .execute((ArrayList<XSInspectCheckoutListBean> list) -> page[0] = list);
        Backend.await(() -> page[0] != null);
        assertEquals(2, ((ArrayList<?>) page[0]).size());
        // totalCount is static, so after the callback it still holds the total from the last
        // loaded page.
        assertEquals(2, InspectionListLoader.totalCount);
    }

    @Test
    public void anUnbookableReturnVisitIsRefusedWithItsReason() throws Exception {
        Map<String, Object> visit = new HashMap<>();
        visit.put("clinicCode", "M0002");
        // An empty start time is what the server refuses, with the reason checked below.
        visit.put("startTime", "");
        String[] answer = new String[2];
        // The callback receives a flag and a message; the flag is compared against
        // DataRequestTask.FAILED.
        new DataRequestTask(activity, "8", visit).request((flag, msg) -> {
            answer[0] = flag;
            answer[1] = msg;
        });
        Backend.await(() -> answer[0] != null);
        assertEquals(DataRequestTask.FAILED, answer[0]);
        assertEquals("请选择复诊时间", answer[1]);
    }

    @Test
    public void aConsultationWithoutDepartmentIsRefusedThenKeptOnceNamed() throws Exception {
        String[] answers = new String[2];
        // Both requests are sent before waiting: the one with an empty department code is refused
        // and the one naming 0202 is accepted.
        new ApplyConsultationRequest(activity, "10001", "", "会诊").execute((String s) -> answers[0] = s);
        new ApplyConsultationRequest(activity, "10001", "0202", "会诊").execute((String s) -> answers[1] = s);
        Backend.await(() -> answers[0] != null && answers[1] != null);
        // The answers arrive as raw JSON strings; resCode carries the outcome and resMsg the
        // reason.
        assertEquals("fail", new JSONObject(answers[0]).optString("resCode"));
        assertEquals("请选择会诊科室", new JSONObject(answers[0]).optString("resMsg"));
        assertEquals("success", new JSONObject(answers[1]).optString("resCode"));
    }

    /** Answers reaching a screen already closed are let go: its views are unbound by then. */
    @Test
    public void answersAfterTheScreenClosesAreLetGo() throws Exception {
        // Each screen is built and destroyed under the BackendServer class lock, so its
        // outstanding answer can only arrive after it has closed; the test passes if nothing
        // throws.
        for (Class<? extends Activity> screen : Arrays.asList(CMChoiceInHospitalPatientActivity.class,
                CMChoiceOutpatientPatientActivity.class, CMConsultationManageActivity.class,
                SearchApplyConsultationActivity.class, SearchApplyConsultationDoctorActivity.class,
                PMOutpatientPatientActivity.class, XSInspectCheckoutListDetailActivity.class,
                ElectronicNameActivity.class, ElectronicSignatureActivity.class, SalaryForgetActivity.class,
                SalaryInquiriesActivity.class, VisitorActivity.class)) {
            synchronized (BackendServer.class) {
                Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            }
            // Settling inside the loop delivers each screen's answer before the next one is built,
            // so any throw points at a single screen.
            Backend.settle();
        }
    }
}
