/*
 * Builds the reminder screen on its own and taps edit_text2. The screen must then finish with
 * RESULT_OK and an Intent holding the title 10分钟之前, the amount 10 and the unit "m".
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hr.deanoffice.R;
import com.hr.deanoffice.ui.activity.RemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking a reminder lead time (a screen nothing in the app opens). */
@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    @Test
    public void chosenLeadTimeIsHandedBack() {
        RemindActivity activity = Robolectric.buildActivity(RemindActivity.class).setup().get();
        // OfficeSession.click re-arms ButterKnife's click guard, so this first click is taken even
        // right after setup.
        OfficeSession.click(activity.findViewById(R.id.edit_text2));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("10分钟之前", result.getStringExtra("title"));
        assertEquals(10, result.getIntExtra("schedule_time_minus", 0));
        assertEquals("m", result.getStringExtra("schedule_time_unit"));
    }
}
