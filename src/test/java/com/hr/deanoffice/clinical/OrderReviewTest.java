package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.ExamineMedicalOrderFragment;
import com.hr.deanoffice.ui.workstation.WorkStationActivity;
import com.hr.deanoffice.ui.workstation.detailfragment.MedicalOrderWSFragment;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The order-review rule of the outpatient workstation: a reviewing doctor (role "1") sees
 * the department's orders grouped by doctor; a patient opens on the order tab in review mode,
 * which lists only the orders waiting for review, each with a check box.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReviewTest {

    @Test
    public void aReviewedPatientOpensOnItsPendingOrders() throws Exception {
        ClinicalSupport.loginDoctor();
        UserUtils.setRoleType("1");
        UserUtils.setDeptCode("0101");
        UserUtils.setDeptName("心内科");
        WorkStationActivity activity = ClinicalSupport.startLaidOut(WorkStationActivity.class, null);
        ((ViewPager) activity.findViewById(R.id.ws_view_pager)).setCurrentItem(3);
        ClinicalSupport.settle();
        ExamineMedicalOrderFragment review = ClinicalSupport.fragment(activity, ExamineMedicalOrderFragment.class);
        RecyclerView list = ClinicalSupport.list(review.getView(), R.id.work_station_rcv);
        // One doctor of 心内科 with two patients: a header row and two patient rows.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("医生  马医生", ClinicalSupport.rowTitle(list, 0));

        ClinicalSupport.list(review.getView(), R.id.work_station_rcv).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiagnoseWsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("diagnose_ws_jump_type", 0));

        DiagnoseWsActivity ws = Robolectric.buildActivity(DiagnoseWsActivity.class, next).setup().get();
        MedicalOrderWSFragment orders = ClinicalSupport.fragment(ws, MedicalOrderWSFragment.class);
        RecyclerView pending = ClinicalSupport.list(orders.getView(), R.id.medical_order_detail_rcv);
        // M0001 has three orders, two of them waiting for review.
        Backend.await(() -> pending.getAdapter().getItemCount() == 2);
        assertEquals(2, pending.getAdapter().getItemCount());
        orders.getView().findViewById(R.id.all_select_tv).performClick();
        RecyclerView shown = ClinicalSupport.list(orders.getView(), R.id.medical_order_detail_rcv);
        assertTrue(((CheckBox) shown.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ws_item_check)).isChecked());
        assertEquals("取消全选", ((TextView) orders.getView().findViewById(R.id.all_select_tv)).getText().toString());
    }
}
