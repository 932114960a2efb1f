/*
 * Drives the outpatient doctor workstation from its waiting list into a patient's workstation and
 * checks what each screen loads from the back end. That covers tab titles and counts, search on
 * the waiting list, the record, order and test tabs, the visit date across tabs, and the
 * visit-history search. Every test starts from the same login with an empty role and department
 * 0101, set by setUp. The last two tests reach the patient's screen through openFirstPatient,
 * which returns only after the record's chief complaint has loaded.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.MyWaitingDiagnoseFragment;
import com.hr.deanoffice.ui.workstation.WorkStationActivity;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryRecordActivity;
import com.hr.deanoffice.ui.workstation.detailfragment.InspectAndExamineWSFragment;
import com.hr.deanoffice.ui.workstation.detailfragment.MedicalOrderWSFragment;
import com.hr.deanoffice.ui.workstation.detailfragment.MedicalRecordWSFragment;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The outpatient doctor workstation (W:MTTMZGZZ) and a patient's record in it. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientWorkstationTest {

    @Before
    public void setUp() throws Exception {
        ClinicalSupport.loginDoctor();
        // The role is cleared here so the workstation's tabs rest on the role it fetches, not on
        // one set before.
        UserUtils.setRoleType("");
        UserUtils.setDeptCode("0101");
        UserUtils.setDeptName("心内科");
    }

    @Test
    public void waitingPatientsOpenTheirWorkstationWithTheRecord() throws Exception {
        WorkStationActivity activity = Robolectric.buildActivity(WorkStationActivity.class).setup().get();
        // The first tab's title carries the waiting count in brackets, as 待诊(2) below, so waiting
        // for a '(' waits until that count has been filled in.
        Backend.await(() -> activity.findViewById(R.id.ws_view_pager) != null
                && ((ViewPager) activity.findViewById(R.id.ws_view_pager)).getAdapter() != null
                && ((ViewPager) activity.findViewById(R.id.ws_view_pager)).getAdapter().getPageTitle(0).toString().contains("("));

        // The role is fetched first ("1": the order-review tab exists), then the waiting list.
        TabLayout tabs = activity.findViewById(R.id.ws_menu_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals("待诊(2)", tabs.getTabAt(0).getText().toString());
        MyWaitingDiagnoseFragment waiting = ClinicalSupport.fragment(activity, MyWaitingDiagnoseFragment.class);
        RecyclerView list = ClinicalSupport.list(waiting.getView(), R.id.work_station_rcv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(ClinicalSupport.rowTitle(list, 0).contains("王小明"));

        // A search that matches nobody empties the list and shows the no-data image.
        ((EditText) activity.findViewById(R.id.bow_search_cet)).setText("无此人");
        // The search button sends the typed text, and the list empties only when the answer
        // arrives, hence the wait below.
        activity.findViewById(R.id.bow_search_tv).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());

        // Back to all; a tap on the first patient opens the patient's workstation.
        ((EditText) activity.findViewById(R.id.bow_search_cet)).setText("");
        // An empty search text brings back the full list of two.
        activity.findViewById(R.id.bow_search_tv).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // Laid out again because the search replaced the rows after the last layout.
        ClinicalSupport.list(waiting.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiagnoseWsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's bean travels in the intent under diagnoseBean; M0001 is the clinic
        // number of the first waiting patient.
        WSWaitingDiagnoseBean patient = (WSWaitingDiagnoseBean) next.getSerializableExtra("diagnoseBean");
        assertEquals("M0001", patient.getClinicNo());

        DiagnoseWsActivity ws = Robolectric.buildActivity(DiagnoseWsActivity.class, next).setup().get();
        MedicalRecordWSFragment record = ClinicalSupport.fragment(ws, MedicalRecordWSFragment.class);
        EditText complaint = record.getView().findViewById(R.id.et1);
        // The record arrives after setup, so the complaint field is waited on before its text and
        // the diagnosis field are compared.
        Backend.await(() -> complaint.getText().length() > 0);
        assertEquals("胸闷气短三天", complaint.getText().toString());
        assertEquals("冠状动脉粥样硬化性心脏病",
                ((EditText) record.getView().findViewById(R.id.et7)).getText().toString());

        // The order tab: the visit's three orders.
        ViewPager pages = ws.findViewById(R.id.ws_view_pager);
        // Page 1 holds the order tab; its fragment is looked up only after the switch.
        pages.setCurrentItem(1);
        MedicalOrderWSFragment orders = ClinicalSupport.fragment(ws, MedicalOrderWSFragment.class);
        RecyclerView orderList = ClinicalSupport.list(orders.getView(), R.id.medical_order_detail_rcv);
        Backend.await(() -> orderList.getAdapter().getItemCount() == 3);
        // Laid out again after the three orders have arrived, so row 0 has a view holder to read.
        assertTrue(ClinicalSupport.rowTitle(ClinicalSupport.list(orders.getView(), R.id.medical_order_detail_rcv), 0)
                .startsWith("阿司匹林肠溶片"));

        // The test tab: the patient's lab test and exam, found by the id card number.
        pages.setCurrentItem(2);
        InspectAndExamineWSFragment tests = ClinicalSupport.fragment(ws, InspectAndExamineWSFragment.class);
        RecyclerView testList = ClinicalSupport.list(tests.getView(), R.id.work_station_rcv);
        // The tab's list must reach two rows: one lab test and one exam.
        Backend.await(() -> testList.getAdapter().getItemCount() == 2);
        assertEquals(2, testList.getAdapter().getItemCount());
    }

    /** From the waiting list: the first patient's workstation, its record loaded. */
    private static DiagnoseWsActivity openFirstPatient() throws Exception {
        WorkStationActivity activity = Robolectric.buildActivity(WorkStationActivity.class).setup().get();
        Backend.await(() -> activity.findViewById(R.id.ws_view_pager) != null
                && ((ViewPager) activity.findViewById(R.id.ws_view_pager)).getAdapter() != null
                && ((ViewPager) activity.findViewById(R.id.ws_view_pager)).getAdapter().getPageTitle(0).toString().contains("("));
        MyWaitingDiagnoseFragment waiting = ClinicalSupport.fragment(activity, MyWaitingDiagnoseFragment.class);
        // rows counts 0 until the fragment's view and adapter exist, so this waits through both
        // creation and loading.
        Backend.await(() -> ClinicalSupport.rows(waiting.getView(), R.id.work_station_rcv) == 2);
        ClinicalSupport.list(waiting.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        DiagnoseWsActivity ws = Robolectric.buildActivity(DiagnoseWsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText complaint = ClinicalSupport.fragment(ws, MedicalRecordWSFragment.class).getView().findViewById(R.id.et1);
        // Callers get the screen only once the record has filled the chief complaint.
        Backend.await(() -> complaint.getText().length() > 0);
        return ws;
    }

    @Test
    public void anotherTabKeepsTheVisitsDiagnoseDate() throws Exception {
        DiagnoseWsActivity ws = openFirstPatient();
        TextView date = ws.findViewById(R.id.ws_attack_date);
        // The record's visit date, not today's, stays when another tab opens.
        String recorded = date.getText().toString();
        ((ViewPager) ws.findViewById(R.id.ws_view_pager)).setCurrentItem(1);
        // The text read before the switch must stand unchanged after page 1 has opened.
        assertEquals(recorded, date.getText().toString());
    }

    @Test
    public void aSearchedVisitShowsItsOwnHistory() throws Exception {
        DiagnoseWsActivity ws = openFirstPatient();
        // The history button starts HistoryRecordActivity; its intent is taken from the queue to
        // build that screen.
        ws.findViewById(R.id.ws_check_history).performClick();
        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class,
                shadowOf(ws).getNextStartedActivity()).setup().get();
        View root = history.getWindow().getDecorView();
        // Two visits are listed before any row is opened.
        Backend.await(() -> ClinicalSupport.rows(root, R.id.work_station_rcv) == 2);
        // The newest visit (today's) has no record entries; the one three days ago has two.
        ClinicalSupport.list(root, R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a row makes its detail line show that visit's entries; for the newest visit that
        // text is 无病历.
        Backend.await(() -> "无病历".equals(rowText(root, 0, R.id.ws_item_detail)));
        ((EditText) history.findViewById(R.id.bow_search_cet)).setText(rowText(root, 1, R.id.ws_item_time).substring(0, 10));
        // The search text is the first ten characters of the older visit's time, and the search
        // must leave only that one visit.
        history.findViewById(R.id.bow_search_text).performClick();
        Backend.await(() -> ClinicalSupport.rows(root, R.id.work_station_rcv) == 1);
        // The list is laid out again because the search replaced its rows, then the remaining
        // visit is opened.
        ClinicalSupport.list(root, R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Backend.await(() -> rowText(root, 0, R.id.ws_item_detail).contains("门诊病历"));
        // Each entry is its type and name joined by two spaces, and the entries are separated by a
        // newline.
        assertEquals("门诊病历  初诊记录\n检查申请单  申请单", rowText(root, 0, R.id.ws_item_detail));
    }

    /**
     * Lays the list out on every call, so the row exists even after the data has changed, then
     * reads the text of the view with the id inside that row.
     */
    private static String rowText(View root, int position, int id) {
        return ((TextView) ClinicalSupport.list(root, R.id.work_station_rcv).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(id)).getText().toString();
    }
}
