/*
 * Walks a doctor from the patient management screen into the outpatient workstation, opens the
 * first waiting patient and switches to the consultation tab. There it picks a department through
 * the search screen, which hands the chosen row back as an activity result, and then opens the
 * history list. Each screen is built by hand from the intent the previous one recorded, and
 * backend answers are awaited before rows are counted.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationActivity;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.WorkStationActivity;
import com.hr.deanoffice.ui.workstation.MyWaitingDiagnoseFragment;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryConsultationActivity;
import com.hr.deanoffice.ui.workstation.detailfragment.ApplyConsultationWSFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A consultation request's department pick and history (W:MTTMZGZZ → patient → 申请会诊). */
@RunWith(RobolectricTestRunner.class)
public class ApplyConsultationTest {

    @Test
    public void departmentIsPickedAndEarlierRequestsAreShown() throws Exception {
        ClinicalSupport.loginDoctor();
        // Role and department are set directly after login so the workstation loads with a known
        // department.
        UserUtils.setRoleType("");
        UserUtils.setDeptCode("0101");
        UserUtils.setDeptName("心内科");
        PatientManageActivity host = Robolectric.buildActivity(PatientManageActivity.class).setup().get();
        WorkStationActivity station = ClinicalSupport.start(WorkGrid.tap(host, "MTTMZGZZ", "门诊工作站"));
        MyWaitingDiagnoseFragment waiting = ClinicalSupport.fragment(station, MyWaitingDiagnoseFragment.class);
        // Two waiting patients must be listed before the first row is clicked.
        Ui.waitFor(() -> ClinicalSupport.rows(waiting.getView(), R.id.work_station_rcv) == 2);
        ClinicalSupport.list(waiting.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        DiagnoseWsActivity ws = ClinicalSupport.start(shadowOf(station).getNextStartedActivity());
        ((ViewPager) ws.findViewById(R.id.ws_view_pager)).setCurrentItem(4);
        ApplyConsultationWSFragment tab = ClinicalSupport.fragment(ws, ApplyConsultationWSFragment.class);

        // The department list: three departments, narrowed by a search, the pick handed back.
        tab.getView().findViewById(R.id.deptText).performClick();
        // The department field starts the search screen for a result; the same intent is later
        // passed to receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(ws).getNextStartedActivityForResult();
        assertEquals(SearchApplyConsultationActivity.class.getName(), request.intent.getComponent().getClassName());
        SearchApplyConsultationActivity search =
                Robolectric.buildActivity(SearchApplyConsultationActivity.class, request.intent).setup().get();
        ListView depts = search.findViewById(R.id.slide_listview);
        // Three departments load from the backend; typing 神经 and pressing search narrows the same
        // adapter to one.
        Backend.await(() -> depts.getAdapter().getCount() == 3);
        ((EditText) search.findViewById(R.id.mEt)).setText("神经");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(1, depts.getAdapter().getCount());
        View row = depts.getAdapter().getView(0, null, depts);
        // Clicking row 0 sets result code 1 with the department's name in the name extra.
        depts.performItemClick(row, 0, 0);
        assertEquals(1, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("神经内科", picked.getStringExtra("name"));
        // The tab receives the pick through the intent of its own request, as a real return would
        // deliver it.
        shadowOf(ws).receiveResult(request.intent, 1, picked);
        // The department lands in its own field, not in the applying doctor's.
        assertEquals("神经内科", ((TextView) tab.getView().findViewById(R.id.deptText)).getText().toString());
        assertNotEquals("神经内科", ((TextView) tab.getView().findViewById(R.id.applyDoctorText)).getText().toString());

        // The history entry lists the patient's earlier consultation requests.
        tab.getView().findViewById(R.id.commonToolBarNoBackHistoryTv).performClick();
        Intent next = shadowOf(ws).getNextStartedActivity();
        assertEquals(HistoryConsultationActivity.class.getName(), next.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(HistoryConsultationActivity.class, next).setup().get();
        RecyclerView list = ClinicalSupport.list(history.getWindow().getDecorView(), R.id.medical_record_rcv);
        // The history loads asynchronously; this patient has two earlier requests.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
