/*
 * Opens one activity with a bean in its "gister" extra and reads the name and age back from its
 * item views. This shows that layouts, ids and view binding resolve together in the built app. The
 * plain Application in the config keeps the app's own start-up out of this test.
 */
package com.hr.deanoffice.build;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.RegisterAppointmentBean;
import com.hr.deanoffice.ui.activity.RegisterAppointmentParticularsActivity;
import com.hr.deanoffice.ui.view.RegisterAppointmentParticularsItemLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resources, manifest and ViewBindings work together: a first-commit screen opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // APPApplication joins the build with the start
public class ViewBindingTest {

    @Test
    public void activityInflatesItsLayoutAndBindsItsViews() {
        // The age is set as an int and shown as the text "35", so the screen converts it.
        RegisterAppointmentBean bean = new RegisterAppointmentBean();
        bean.setPreregisterName("张三");
        bean.setPreregisterAge(35);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                RegisterAppointmentParticularsActivity.class).putExtra("gister", bean);

        RegisterAppointmentParticularsActivity activity =
                Robolectric.buildActivity(RegisterAppointmentParticularsActivity.class, intent).setup().get();

        // The item view inflates its layout by the number the code writes; public.xml pins it.
        assertEquals(2131493705, R.layout.view_register_appointment_particulars_item_layout);
        // Each field is an item layout whose value sits in its own rap_content TextView, so the
        // lookup goes through the item first.
        RegisterAppointmentParticularsItemLayout name = activity.findViewById(R.id.act_particulars_tv_name);
        TextView content = name.findViewById(R.id.rap_content);
        assertEquals("张三", content.getText().toString());
        RegisterAppointmentParticularsItemLayout age = activity.findViewById(R.id.act_particulars_tv_age);
        assertEquals("35", ((TextView) age.findViewById(R.id.rap_content)).getText().toString());
    }
}
