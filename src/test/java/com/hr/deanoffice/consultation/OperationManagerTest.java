/*
 * Covers the operation manager screens as a logged-in doctor. The application list opens a detail
 * screen that adds the patient block and then the application rows. A search with no match empties
 * the list and shows the no-data image, and the records page lists one row. A second test reaches
 * the records through the work-grid tile and checks the surgery detail's texts. A third edits an
 * operation row in the backend table before the screen loads, so the detail shows which entries
 * are custom.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.operationmanager.ApplyOperationFragment;
import com.hr.deanoffice.ui.operationmanager.OperationManagerActivity;
import com.hr.deanoffice.ui.operationmanager.OperationRecordFragment;
import com.hr.deanoffice.ui.operationmanager.detailactivity.ApplyOperationDetailActivity;
import com.hr.deanoffice.ui.workstation.detailactivity.OperationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The operation manager's applications, their detail, search and the records. */
@RunWith(RobolectricTestRunner.class)
public class OperationManagerTest {

    @Test
    public void applicationsOpenTheirDetailAndRecordsAreListed() throws Exception {
        ConsultationSupport.loginDoctor();
        OperationManagerActivity activity = ConsultationSupport.start(OperationManagerActivity.class, null);
        ApplyOperationFragment apply = ConsultationSupport.fragment(activity, ApplyOperationFragment.class);
        // The applied list is kept in this variable so the search step below can watch the same
        // RecyclerView empty.
        RecyclerView applied = ConsultationSupport.list(apply.getView(), R.id.work_station_rcv);
        Backend.await(() -> ConsultationSupport.count(applied) == 2);
        assertEquals(2, ConsultationSupport.count(applied));

        ConsultationSupport.list(apply.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail screen gets the row's id under "operation_id", and row 0 must be OP5101.
        assertEquals("OP5101", detail.getStringExtra("operation_id"));
        ApplyOperationDetailActivity detailScreen = ConsultationSupport.start(ApplyOperationDetailActivity.class, detail);
        LinearLayout rows = detailScreen.findViewById(R.id.operation_detail_ll);
        // The patient block (from the patient's record) comes first, then the application.
        Backend.await(() -> rows.getChildCount() > 20);
        assertTrue(rows.getChildCount() > 20);

        // A search nobody matches empties the list and shows the no-data picture.
        ((TextView) activity.findViewById(R.id.search_edit)).setText("没有这个人");
        // The search uses whatever text is in the edit field when the button is clicked.
        activity.findViewById(R.id.search_button).performClick();
        Backend.await(() -> ConsultationSupport.count(applied) == 0);
        // An empty list alone is not enough: the fragment must also make its no-data image
        // visible.
        assertEquals(View.VISIBLE, apply.getView().findViewById(R.id.no_data_iv).getVisibility());

        ((TextView) activity.findViewById(R.id.search_edit)).setText("");
        ((ViewPager) activity.findViewById(R.id.m_ws_view_pager)).setCurrentItem(1);
        // With the search field emptied and the pager on page 1, the records page is expected to
        // list exactly one row.
        OperationRecordFragment record = ConsultationSupport.fragment(activity, OperationRecordFragment.class);
        Backend.await(() -> ConsultationSupport.count(ConsultationSupport.list(record.getView(), R.id.work_station_rcv)) == 1);
        assertEquals(1, ConsultationSupport.count(ConsultationSupport.list(record.getView(), R.id.work_station_rcv)));
    }

    @Test
    public void aRecordFromTheWorkTabShowsItsSurgery() throws Exception {
        ConsultationSupport.loginDoctor();
        PatientManageActivity host = ConsultationSupport.start(PatientManageActivity.class, null);
        // WorkGrid.tap taps the tile with this code and label on the host and returns the intent
        // it queued, and start builds the activity from that intent.
        OperationManagerActivity activity = ConsultationSupport.start(WorkGrid.tap(host, "MTTSSGLNEW", "手术管理"));
        ((ViewPager) activity.findViewById(R.id.m_ws_view_pager)).setCurrentItem(1);
        OperationRecordFragment record = ConsultationSupport.fragment(activity, OperationRecordFragment.class);
        // The records page may have no view yet after setCurrentItem, so the condition checks
        // getView before counting.
        Ui.waitFor(() -> record.getView() != null
                && ConsultationSupport.count(ConsultationSupport.list(record.getView(), R.id.work_station_rcv)) == 1);
        ConsultationSupport.list(record.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperationDetailActivity.class.getName(), open.getComponent().getClassName());

        // 吴刚's record: the patient block, then the surgery with its diagnosis and staff.
        OperationDetailActivity detail = ConsultationSupport.start(open);
        LinearLayout rows = detail.findViewById(R.id.operationDetailLl);
        // The wait is on the surgery's name; the patient's name, the diagnosis and the staff entry
        // are then asserted on the same rows.
        Ui.waitFor(() -> Ui.findText(rows, "冠状动脉支架植入术") != null);
        assertNotNull(Ui.findText(rows, "吴刚"));
        assertNotNull(Ui.findText(rows, "冠状动脉支架植入术"));
        assertNotNull(Ui.findText(rows, "急性心肌梗死"));
        assertNotNull(Ui.findText(rows, "孙护士"));
    }

    @Test
    public void theCustomFlagsComeFromTheirOwnLists() throws Exception {
        ConsultationSupport.loginDoctor();
        // OP5101's diagnosis has its ICD code; its planned operation is typed in (no item id).
        BackendServer.find(BackendServer.table("operations"), "id", "OP5101")
                .getAsJsonObject("detail").getAsJsonArray("opNameList").get(0).getAsJsonObject().addProperty("itemId", "");
        OperationManagerActivity activity = ConsultationSupport.start(OperationManagerActivity.class, null);
        ApplyOperationFragment apply = ConsultationSupport.fragment(activity, ApplyOperationFragment.class);
        Backend.await(() -> ConsultationSupport.count(ConsultationSupport.list(apply.getView(), R.id.work_station_rcv)) == 2);
        ConsultationSupport.list(apply.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(0).itemView.performClick();
        ApplyOperationDetailActivity detail = ConsultationSupport.start(ApplyOperationDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        LinearLayout rows = detail.findViewById(R.id.operation_detail_ll);
        // The screen fills asynchronously, so it waits until the custom-diagnosis label row
        // exists.
        Backend.await(() -> Ui.findText(rows, "自定义诊断") != null);
        // Each label's parent row holds the value in message_text: the typed-in operation shows
        // "是" (yes) and the coded diagnosis "否" (no).
        assertEquals("是", ((TextView) ((View) Ui.findText(rows, "自定义手术").getParent()).findViewById(R.id.message_text)).getText().toString());
        assertEquals("否", ((TextView) ((View) Ui.findText(rows, "自定义诊断").getParent()).findViewById(R.id.message_text)).getText().toString());
    }
}
