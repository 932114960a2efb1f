/*
 * Covers the consultation management screen for a doctor in department 0101. Its application tab
 * loads two rows, a row opens the detail screen with the record under "gister", and the search box
 * narrows the shown tab to one match or to the empty layer. The test then pages to the
 * confirmation and record tabs and checks their counts. The second test searches for M0005 and
 * calls onRefresh on the fragment to show that a refresh reloads with the searched keyword.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.CMConsultationApplyBean;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.CMConsultationApplyItemActivity;
import com.hr.deanoffice.ui.activity.CMConsultationManageActivity;
import com.hr.deanoffice.ui.fragment.CMConsultationApplyFragment;
import com.hr.deanoffice.ui.fragment.CMConsultationConfirmFragment;
import com.hr.deanoffice.ui.fragment.CMConsultationRecordFragment;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Consultation management, its three tabs, search and the detail of a row. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationManageTest {

    @Test
    public void applicationsConfirmationsAndRecordsAreListedAndSearched() throws Exception {
        ConsultationSupport.loginDoctor();
        // Set before the screen starts, so it loads for department 0101.
        UserUtils.setDepartmentName("心内科");
        UserUtils.setDepartmentValue("0101");
        CMConsultationManageActivity activity = ConsultationSupport.start(CMConsultationManageActivity.class, null);
        CMConsultationApplyFragment apply = ConsultationSupport.fragment(activity, CMConsultationApplyFragment.class);
        RecyclerView applied = ConsultationSupport.list(apply.getView(), R.id.ry_consultations);
        Backend.await(() -> ConsultationSupport.count(applied) == 2);
        assertEquals(2, ConsultationSupport.count(applied));

        // A row opens its detail with the record under "gister".
        ConsultationSupport.list(apply.getView(), R.id.ry_consultations).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CMConsultationApplyItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("王小明", ((CMConsultationApplyBean) detail.getSerializableExtra("gister")).getPatientName());
        // Building the detail screen from the intent checks that it starts with that extra;
        // nothing on it is asserted.
        Robolectric.buildActivity(CMConsultationApplyItemActivity.class, detail).setup();

        // Searching the shown tab by name keeps the one match; a name nobody has shows the empty layer.
        TextView box = activity.findViewById(R.id.search_ET);
        box.setText("赵丽");
        activity.findViewById(R.id.search_Btn).performClick();
        // The same RecyclerView found before the search is read again, so its count reflects the
        // search answer.
        Backend.await(() -> ConsultationSupport.count(applied) == 1);
        assertEquals(1, ConsultationSupport.count(applied));
        box.setText("没有这个人");
        activity.findViewById(R.id.search_Btn).performClick();
        // A name with no match is checked through the fragment's empty layer fl_back rather than
        // through the row count.
        Backend.await(() -> apply.getView().findViewById(R.id.fl_back).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, apply.getView().findViewById(R.id.fl_back).getVisibility());

        // The other tabs: those asking this doctor, and the records of the department.
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.ws_view_pager)).setCurrentItem(1);
        // Each tab's fragment is looked up after its page is selected, and its list is awaited
        // separately because each tab loads on its own.
        CMConsultationConfirmFragment confirm = ConsultationSupport.fragment(activity, CMConsultationConfirmFragment.class);
        Backend.await(() -> ConsultationSupport.count(ConsultationSupport.list(confirm.getView(), R.id.ry_consultations)) == 2);
        assertEquals(2, ConsultationSupport.count(ConsultationSupport.list(confirm.getView(), R.id.ry_consultations)));
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.ws_view_pager)).setCurrentItem(2);
        CMConsultationRecordFragment record = ConsultationSupport.fragment(activity, CMConsultationRecordFragment.class);
        // The record tab's list is rv_record, not ry_consultations.
        Backend.await(() -> ConsultationSupport.count(ConsultationSupport.list(record.getView(), R.id.rv_record)) == 1);
        assertEquals(1, ConsultationSupport.count(ConsultationSupport.list(record.getView(), R.id.rv_record)));
    }

    @Test
    public void aPullToRefreshKeepsTheSearchedKeyword() throws Exception {
        ConsultationSupport.loginDoctor();
        UserUtils.setDepartmentName("心内科");
        UserUtils.setDepartmentValue("0101");
        CMConsultationManageActivity activity = ConsultationSupport.start(CMConsultationManageActivity.class, null);
        CMConsultationApplyFragment apply = ConsultationSupport.fragment(activity, CMConsultationApplyFragment.class);
        RecyclerView applied = ConsultationSupport.list(apply.getView(), R.id.ry_consultations);
        // The search must wait for the first load, or that load's answer could arrive after the
        // search and overwrite it.
        Backend.await(() -> ConsultationSupport.count(applied) == 2); // the first list, before the search
        ((TextView) activity.findViewById(R.id.search_ET)).setText("M0005");
        activity.findViewById(R.id.search_Btn).performClick();
        Backend.await(() -> ConsultationSupport.count(applied) == 1);
        // onRefresh is called directly on the fragment instead of through a pull gesture.
        apply.onRefresh(true);
        ConsultationSupport.settle();
        // One row means the refresh reused M0005; a refresh without the keyword would bring back
        // the two rows of the first load.
        assertEquals(1, ConsultationSupport.count(applied));
    }
}
