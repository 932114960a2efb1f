/*
 * Opens the examination centre's list as a logged-in doctor and follows one booked list and the
 * two tab titles, which carry their counts in parentheses. Confirming an existing order moves it
 * from the booked count to the confirmed count, and confirming an unknown id changes neither.
 * Opening an order through ChatHelper starts the details screen, which loads the order's package
 * name. Every check after a change first waits for the asynchronous reload.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationActivity;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationDetailsActivity;
import com.hr.deanoffice.ui.medicalexamination.fragment.MedicalExaminationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The examination centre's booked orders, their counts, confirming one, an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class MedicalExaminationTest {

    @Test
    public void bookedOrdersAreCountedConfirmedAndOpened() throws Exception {
        ConsultationSupport.loginDoctor();
        Intent intent = new Intent().putExtra("type1", 1).putExtra("type2", "体检中心");
        MedicalExaminationActivity activity = ConsultationSupport.start(MedicalExaminationActivity.class,
                intent.setClassName("com.hr.deanoffice", MedicalExaminationActivity.class.getName()));
        MedicalExaminationFragment booked = ConsultationSupport.fragment(activity, MedicalExaminationFragment.class);
        RecyclerView list = ConsultationSupport.list(booked.getView(), R.id.ry);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The list and the tab titles update separately, so the wait needs both the two rows and
        // the booked title's count.
        Backend.await(() -> ConsultationSupport.count(list) == 2 && "已预约(2)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals(2, ConsultationSupport.count(list));
        assertEquals("已确认(1)", String.valueOf(tabs.getTabAt(1).getText()));

        // Confirming a booked order moves it to the doctor's confirmed orders.
        activity.confirmOrder("E5001");
        // Trace: the booked list goes from 2 to 1 row and the confirmed title from 1 to 2.
        Backend.await(() -> ConsultationSupport.count(list) == 1 && "已确认(2)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals(1, ConsultationSupport.count(list));
        assertEquals("已确认(2)", String.valueOf(tabs.getTabAt(1).getText()));
        // An order that does not exist is refused: nothing is reloaded, the counts stay.
        activity.confirmOrder("E9999");
        // Nothing is expected to change here, so the test drains pending work with settle instead
        // of waiting for a condition.
        ConsultationSupport.settle();
        assertEquals(1, ConsultationSupport.count(list));
        assertEquals("已确认(2)", String.valueOf(tabs.getTabAt(1).getText()));

        // The first button of a row opens the order's detail with its package.
        ChatHelper.getInstance().openOrder(activity, "E5002");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedicalExaminationDetailsActivity.class.getName(), detail.getComponent().getClassName());
        MedicalExaminationDetailsActivity details = ConsultationSupport.start(MedicalExaminationDetailsActivity.class, detail);
        TextView packageName = details.findViewById(R.id.packageName);
        Backend.await(() -> "入职体检套餐".equals(packageName.getText().toString()));
        assertEquals("入职体检套餐", packageName.getText().toString());
    }
}
