/*
 * Exercises the resident workstation ward by ward: the department code set through UserUtils
 * before the screen is built decides which ward patients the list fragment loads. The first test
 * clicks a patient and checks that the intent carries the inpatient number. It then builds the
 * patient screen from that intent and moves its pager to the orders tab. The second test checks
 * another ward's count. The third destroys the screen inside a lock on BackendServer.class and
 * only then lets the answer arrive.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ResidentWorkstationActivity;
import com.hr.deanoffice.ui.activity.ResidentWorkstationNextActivity;
import com.hr.deanoffice.ui.fragment.ResidentListsFragment;
import com.hr.deanoffice.ui.fragment.ResidentLongMedicalAdviceFragment;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The resident doctor's workstation (W:MTTZYGZZ): ward patients, then one patient. */
@RunWith(RobolectricTestRunner.class)
public class ResidentWorkstationTest {

    @Test
    public void wardPatientsOpenThePatientView() throws Exception {
        ClinicalSupport.loginDoctor();
        // Set before the screen is built so its first load asks for ward W01.
        UserUtils.setSelectedDeptCode("W01");
        ResidentWorkstationActivity activity = Robolectric.buildActivity(ResidentWorkstationActivity.class).setup().get();
        ResidentListsFragment lists = ClinicalSupport.fragment(activity, ResidentListsFragment.class);
        RecyclerView list = ClinicalSupport.list(lists.getView(), R.id.ry);
        // The adapter can still be null right after setup, hence the null check before counting.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Ward W01 holds 刘洋 (01床) and 陈静 (02床).
        assertEquals(2, list.getAdapter().getItemCount());

        ClinicalSupport.list(lists.getView(), R.id.ry).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The patient screen is started asynchronously, so the intent is awaited with peek, which
        // leaves it queued for the get on the next line.
        Backend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResidentWorkstationNextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ZY001", next.getStringExtra("inpatientNo"));
        // The patient view: its order tab lists the long-term orders of the stay.
        ResidentWorkstationNextActivity patient =
                Robolectric.buildActivity(ResidentWorkstationNextActivity.class, next).setup().get();
        ((ViewPager) patient.findViewById(R.id.viwpager)).setCurrentItem(1);
        // Page 1 of the pager holds the long-term orders fragment; settling lets the pager create
        // it before it is looked up.
        ClinicalSupport.settle();
        ResidentLongMedicalAdviceFragment orders = ClinicalSupport.fragment(patient, ResidentLongMedicalAdviceFragment.class);
        RecyclerView orderList = ClinicalSupport.list(orders.getView(), R.id.ry);
        Backend.await(() -> orderList.getAdapter() != null && orderList.getAdapter().getItemCount() > 0);
        assertNotNull(orderList.getAdapter());
        // The wait only needs more than 0 rows to know loading finished; the stay of ZY001 is then
        // expected to hold exactly one long-term order.
        assertEquals(1, orderList.getAdapter().getItemCount());
    }

    @Test
    public void theChosenWardDecidesThePatients() throws Exception {
        ClinicalSupport.loginDoctor();
        UserUtils.setSelectedDeptCode("W02");
        ResidentWorkstationActivity activity = Robolectric.buildActivity(ResidentWorkstationActivity.class).setup().get();
        ResidentListsFragment lists = ClinicalSupport.fragment(activity, ResidentListsFragment.class);
        RecyclerView list = ClinicalSupport.list(lists.getView(), R.id.ry);
        // Waiting for exactly 1 means a wrong ward's larger list would time out here rather than
        // pass.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Ward W02 holds only 杨帆.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The ward's patients answering a screen destroyed as on rotation are let go. */
    @Test
    public void anAnswerAfterRotationIsLetGo() throws Exception {
        ClinicalSupport.loginDoctor();
        UserUtils.setSelectedDeptCode("W01");
        // Setup and teardown run while holding the BackendServer class lock, so any server work
        // that takes the same lock waits until the screen is destroyed.
        synchronized (BackendServer.class) {
            ActivityController<ResidentWorkstationActivity> screen =
                    Robolectric.buildActivity(ResidentWorkstationActivity.class).setup();
            screen.pause().stop().destroy();
        }
        // Lets the pending answer be delivered after the lock is released; the test passes if
        // handing it to the destroyed screen throws nothing.
        Backend.settle();
    }
}
