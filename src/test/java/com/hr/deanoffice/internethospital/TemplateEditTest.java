/*
 * Drives one prescription template through edit, save and delete, checking the backend's stored
 * template after each step. The helper open taps the first template in the list and returns its
 * editor once it holds exactly one drug row, and the test calls it twice because both save and
 * delete finish the editor. A drug is changed on its own screen, and that screen's result is
 * handed back to the editor by hand. The save is then checked by looking for the typed text in the
 * template detail for CF1, and the delete by the not-found text.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOAddDrugListTwoAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorCFTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorCFTemplateAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorCFTemplateBJActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOModifyDrugTwoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A prescription template opens (its editor is bound), a drug is changed, the template saved and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TemplateEditTest {

    /**
     * Runs after every test, even one that failed, so the backend is settled before the next test
     * starts.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    @Test
    public void aPrescriptionTemplateIsChangedSavedAndDeleted() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        XODoctorCFTemplateActivity templates = InternetHospitalScreens.entry(main, 2, "处方模板", XODoctorCFTemplateActivity.class);
        XODoctorCFTemplateBJActivity template = open(templates);

        // Row 0 is the only drug row, because open waited for exactly one; its tv_modify control
        // starts the drug screen that next returns.
        InternetHospitalScreens.click(InternetHospitalScreens.row(template.getWindow().getDecorView(), XOAddDrugListTwoAdapter.class, 0).findViewById(R.id.tv_modify));
        XOModifyDrugTwoActivity drug = InternetHospitalScreens.next(XOModifyDrugTwoActivity.class);
        ((EditText) drug.findViewById(2131296965)).setText("饭后服用");
        InternetHospitalScreens.click(drug.findViewById(2131298880));
        // Robolectric does not deliver a child's result to the screen that started it, so the drug
        // screen's code and intent are passed to the editor, paired with the intent the editor
        // started.
        shadowOf(template).receiveResult(shadowOf(template).getNextStartedActivityForResult().intent,
                shadowOf(drug).getResultCode(), shadowOf(drug).getResultIntent());
        ((EditText) template.findViewById(R.id.et_num)).setText("1");
        InternetHospitalScreens.click(template.findViewById(R.id.tv_add));
        // Only when the confirmation is accepted does the editor save and finish, which the wait
        // below depends on.
        InternetHospitalScreens.confirm();
        Ui.waitFor(template::isFinishing);
        assertTrue(InternetHospitalScreens.answer("cfTemplateDetail", "id", "CF1").contains("饭后服用"));

        // The first editor has finished, so the template is opened again from the still-running
        // list.
        XODoctorCFTemplateBJActivity again = open(templates);
        InternetHospitalScreens.click(again.findViewById(R.id.tv_delete));
        InternetHospitalScreens.confirm();
        Ui.waitFor(again::isFinishing);
        assertTrue(InternetHospitalScreens.answer("cfTemplateDetail", "id", "CF1").contains("模板不存在"));
    }

    /** Taps the first template of the list; its editor, once its drugs have come. */
    private static XODoctorCFTemplateBJActivity open(XODoctorCFTemplateActivity templates) throws Exception {
        // Waits for at least one template row to be loaded before row 0 is tapped, since the list
        // fills only after the backend answers.
        Ui.waitFor(() -> InternetHospitalScreens.rows(templates, XODoctorCFTemplateAdapter.class) >= 1);
        InternetHospitalScreens.click(InternetHospitalScreens.row(templates.getWindow().getDecorView(), XODoctorCFTemplateAdapter.class, 0).findViewById(R.id.rl_item));
        XODoctorCFTemplateBJActivity template = InternetHospitalScreens.next(XODoctorCFTemplateBJActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(template, XOAddDrugListTwoAdapter.class) == 1);
        return template;
    }
}
