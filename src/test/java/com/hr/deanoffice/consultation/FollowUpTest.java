/*
 * Drives the follow-up flow against the test back end. It first loads the follow-up patient list
 * through the request class itself, once for every department and once for a single department
 * code. It then opens the first patient's detail screen and follows two intents that screen
 * starts: one to the patient's laboratory tests and one to a new-plan editor. Each screen is
 * started through ConsultationSupport so that its layout comes before the back end's first
 * answers. The plan editor is tried twice, refused without a name and then saved, and the saved
 * plan is read back from the back end by inpatient number.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.FUPatientMsgBean;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.followup.FUBuildNewPlanActivity;
import com.hr.deanoffice.ui.followup.FUExamineMsgActivity;
import com.hr.deanoffice.net.request.FUPatientListApi;
import com.hr.deanoffice.ui.followup.FUPatientMsgDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Follow-up patients, a patient's tests, and a new follow-up plan saved for the patient. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    @Test
    public void patientsOpenTheirTestsAndTakeANewPlan() throws Exception {
        // The login is saved first because both the requests below and every screen read the
        // logged-in doctor.
        ConsultationSupport.loginDoctor();
        // The patient list of the follow-up screen (whose drawer layout waits for its resource
        // fix, see the report): all departments, then one department only.
        List<FUPatientMsgBean> all = new ArrayList<>();
        List<FUPatientMsgBean> one = new ArrayList<>();
        // One map serves both requests, with page 1 of 50 rows; for the second request only
        // deptCode is changed.
        Map<String, Object> query = new HashMap<>();
        query.put("deptCode", "all");
        query.put("notSelect", "");
        query.put("page", 1);
        query.put("rows", 50);
        // The cast selects the rx Action1 form of execute; each request appends its answer to its
        // own list, so the two results stay apart.
        new FUPatientListApi(RuntimeEnvironment.getApplication(), query).execute((rx.functions.Action1<List<FUPatientMsgBean>>) all::addAll);
        query.put("deptCode", "0301,");
        new FUPatientListApi(RuntimeEnvironment.getApplication(), query).execute((rx.functions.Action1<List<FUPatientMsgBean>>) one::addAll);
        // Waits until both answers have arrived: three patients for all departments and one for
        // department 0301.
        Backend.await(() -> all.size() == 3 && one.size() == 1);
        assertEquals(3, all.size());
        assertEquals("钱进", one.get(0).getPATIENTNAME());

        // The detail screen receives the whole first patient bean as an extra under the key it
        // reads.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), FUPatientMsgDetailActivity.class)
                .putExtra("fu_patient_msg_bean", all.get(0));
        FUPatientMsgDetailActivity detailScreen = ConsultationSupport.start(FUPatientMsgDetailActivity.class, detail);

        // The patient's laboratory tests.
        detailScreen.findViewById(R.id.exminie_msg_btn).performClick();
        // The button only records the started intent in the shadow, so the tests screen is built
        // here from that intent.
        FUExamineMsgActivity tests = ConsultationSupport.start(FUExamineMsgActivity.class, shadowOf(detailScreen).getNextStartedActivity());
        RecyclerView testList = ConsultationSupport.list(tests.getWindow().getDecorView(), R.id.examine_msg_rcv);
        // Rows arrive after the screen has started, so the list is polled until its adapter holds
        // two.
        Backend.await(() -> ConsultationSupport.count(testList) == 2);
        assertEquals(2, ConsultationSupport.count(testList));

        // A new plan: without a name nothing is saved; with one, the draft comes back in the patient's plans.
        detailScreen.findViewById(R.id.build_plan_order_btn).performClick();
        FUBuildNewPlanActivity plan = ConsultationSupport.start(FUBuildNewPlanActivity.class, shadowOf(detailScreen).getNextStartedActivity());
        // The save control is the view with the id menu; the first tap, with an empty name, must
        // only raise the toast checked below.
        View save = plan.findViewById(R.id.menu);
        save.performClick();
        assertEquals("随访计划名称不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) plan.findViewById(R.id.fu_bn_plan_name_et)).setText("冠心病出院随访");
        // Running the main looper between the two taps lets ButterKnife accept the second click on
        // the same control.
        ConsultationSupport.settle();
        save.performClick();
        ConsultationSupport.tapInLatestDialog("确定");
        // The editor finishes itself once the save is answered; the assertion message carries the
        // latest toast, so a refusal shows its text.
        Backend.await(plan::isFinishing);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), plan.isFinishing());
        // Reads the plans for inpatient number Z1001 straight from the back end and checks the
        // JSON text for the plan name and a planExecType of "0".
        String saved = Backend.post("fuPlanList", Collections.singletonMap("inpatientNo", "Z1001"));
        assertTrue(saved, saved.contains("冠心病出院随访") && saved.contains("\"planExecType\":\"0\""));
    }
}
