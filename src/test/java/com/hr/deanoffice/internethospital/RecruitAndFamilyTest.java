/*
 * Robolectric tests for the recruitment and family-doctor screens. Some tests open a screen
 * directly with InternetHospitalScreens.show, and others reach it through the main activity's
 * grid. Row counts come from the adapters, visible text from shows and findText, and saved data is
 * read back with answer. The longest test chains the follow-up service form, its mode dialog, an
 * article chooser started for a result and the submit. It then reopens the family-doctor screen
 * from the intent the form started and checks the service-record page.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHDrugRecruitInfoActivity;
import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHDrugRecruitInfoAdapter;
import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHSelfDeptFragment;
import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHWebActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIChoiceArticleAdapter;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIChoiceArticleNewActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFamilyDoctorActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFollowVisitServiceActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIMyPatientAdapter;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIServiceRecordAdapter;
import com.hr.deanoffice.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Drug-trial recruitment, the family doctor, pushing a follow-up service; a recruitment's details. */
@RunWith(RobolectricTestRunner.class)
public class RecruitAndFamilyTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so Backend.settle is called
     * between tests.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** Every recruitment notice on the first tab, view counts shortened. */
    @Test
    public void allRecruitmentNotices() throws Exception {
        final XHDrugRecruitInfoActivity screen = InternetHospitalScreens.show(XHDrugRecruitInfoActivity.class);
        // The first tab must list exactly two notices.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XHDrugRecruitInfoAdapter.class) == 2);

        assertEquals(2, InternetHospitalScreens.rows(screen, XHDrugRecruitInfoAdapter.class));
        // At least one view count must appear in its shortened 万 form, as the text 1.2万.
        assertTrue(InternetHospitalScreens.shows(screen, "1.2万"));
    }

    /** 患者招募 → a recruitment opens its details page, served from its record. */
    @Test
    public void aRecruitmentOpensItsDetails() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        XHDrugRecruitInfoActivity recruits = InternetHospitalScreens.entry(main, 3, "患者招募", XHDrugRecruitInfoActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.shows(recruits, "降压新药III期临床试验招募"));
        InternetHospitalScreens.tap(Ui.findText(recruits, "降压新药III期临床试验招募"));
        XHWebActivity details = InternetHospitalScreens.next(XHWebActivity.class);
        // The details screen loads its page into the WebView. The last loaded URL is read from the
        // WebView's shadow and fetched with page.
        String page = InternetHospitalScreens.page(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
        // The page is passed as the assertion message, so a failure shows what was actually
        // served.
        assertTrue(page, page.contains("降压新药III期") && page.contains("招募原发性高血压患者"));
    }

    /** 患者招募 → 本科室 lists the recruitments of the user's department (the app sends the user's employee code). */
    @Test
    public void ownDepartmentTabListsItsRecruitments() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        XHDrugRecruitInfoActivity recruits = InternetHospitalScreens.entry(main, 3, "患者招募", XHDrugRecruitInfoActivity.class);
        // After the 本科室 tab is tapped, the fragment is matched by exact class, so a subclass would
        // not be picked.
        InternetHospitalScreens.tap(Ui.findText(recruits.getWindow().getDecorView(), "本科室"));
        View dept = recruits.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == XHSelfDeptFragment.class).findFirst().get().getView();
        // Rows are counted only inside that fragment's view, so rows on the other tab do not add
        // to the count of one.
        Ui.waitFor(() -> InternetHospitalScreens.rows(dept, XHDrugRecruitInfoAdapter.class) == 1);
        assertTrue(Ui.findText(InternetHospitalScreens.laidOut(dept), "降压新药III期临床试验招募") != null);
    }

    /** The family doctor's signed patients. */
    @Test
    public void familyDoctorsPatients() throws Exception {
        final XIFamilyDoctorActivity screen = InternetHospitalScreens.show(XIFamilyDoctorActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XIMyPatientAdapter.class) == 2);

        assertEquals(2, InternetHospitalScreens.rows(screen, XIMyPatientAdapter.class));
    }

    /** After a rotation the search filters the signed patients the pager shows. */
    @Test
    public void familyDoctorSearchesItsPatientsAfterARotation() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // tapEntry only starts the activity. The intent is taken from the application's started
        // list and built here, so that the controller can recreate the screen later.
        WorkGrid.tapEntry(main, 3, "家庭医生");
        ActivityController<XIFamilyDoctorActivity> screen = Robolectric.buildActivity(XIFamilyDoctorActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Ui.waitFor(() -> InternetHospitalScreens.rows(screen.get(), XIMyPatientAdapter.class) == 2);
        // recreate destroys and rebuilds the activity as a rotation does. Every later step uses
        // the new instance that it returns.
        XIFamilyDoctorActivity doctor = screen.recreate().get();
        Ui.waitFor(() -> InternetHospitalScreens.rows(doctor, XIMyPatientAdapter.class) == 2);
        ((EditText) doctor.findViewById(R.id.etSearch)).setText("赵六");
        // Searching 赵六 must narrow the two signed patients to one row.
        InternetHospitalScreens.click(doctor.findViewById(R.id.tvSearch));
        Ui.waitFor(() -> InternetHospitalScreens.rows(doctor, XIMyPatientAdapter.class) == 1);

        assertEquals(1, InternetHospitalScreens.rows(doctor, XIMyPatientAdapter.class));
    }

    /** An article chosen for a signed patient is pushed, kept, and listed in the service records. */
    @Test
    public void pushAnArticleToAPatient() throws Exception {
        final XIFamilyDoctorActivity doctor = InternetHospitalScreens.show(XIFamilyDoctorActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(doctor, XIMyPatientAdapter.class) == 2);
        // tv_five in the first patient row starts the follow-up service form. show builds that
        // form from the started intent.
        InternetHospitalScreens.row(doctor.getWindow().getDecorView(), XIMyPatientAdapter.class, 0).findViewById(R.id.tv_five).performClick();
        final XIFollowVisitServiceActivity form = InternetHospitalScreens.show(XIFollowVisitServiceActivity.class,
                shadowOf(doctor).getNextStartedActivity());
        // The form carries over the first patient, 王五.
        assertEquals("王五", ((TextView) form.findViewById(R.id.tv_one)).getText().toString());

        // The mode picker opens once the modes have come (their loading dialog is gone).
        InternetHospitalScreens.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // rl_two opens the mode dialog. The latest dialog's views are laid out so that the 文章 text
        // can be found, and the click goes to that text's parent view.
        InternetHospitalScreens.click(form.findViewById(R.id.rl_two));
        View modes = InternetHospitalScreens.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ((View) Ui.findText(modes, "文章").getParent()).performClick();
        // Choosing the article mode makes the article row rl_four visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_four).getVisibility());

        InternetHospitalScreens.click(form.findViewById(R.id.rl_four));
        // The chooser start is taken as a for-result request so that its answer can be delivered
        // under the same request.
        ShadowActivity.IntentForResult choose = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity(); // the same chooser, off the started list too
        final XIChoiceArticleNewActivity chooser = InternetHospitalScreens.show(XIChoiceArticleNewActivity.class, choose.intent);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(chooser, XIChoiceArticleAdapter.class) == 2);
        // The first attached fragment is the chooser's first tab. Its row 0 is picked and
        // confirmed there.
        View firstTab = chooser.getSupportFragmentManager().getFragments().get(0).getView();
        InternetHospitalScreens.row(firstTab, XIChoiceArticleAdapter.class, 0).performClick();
        InternetHospitalScreens.click(firstTab.findViewById(R.id.tv_confirm));
        InternetHospitalScreens.confirm();
        // The chooser must have set RESULT_OK before its result intent is handed back to the form.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        shadowOf(form).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // The chosen article's title must then appear in tv_four.
        assertEquals("高血压患者的饮食", ((TextView) form.findViewById(R.id.tv_four)).getText().toString());

        InternetHospitalScreens.click(form.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        // After submitting, the test waits until the form starts its next activity, which must be
        // the family-doctor screen.
        InternetHospitalScreens.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(XIFamilyDoctorActivity.class.getName(), back.getComponent().getClassName());
        // The stored service records, queried by the patient's name, must include the pushed
        // article.
        assertTrue(InternetHospitalScreens.answer("familyServiceRecords", "query", "王五").contains("高血压患者的饮食"));

        // The family-doctor screen is rebuilt from the form's intent. Pager page 2 is selected,
        // and its service-record list must reach three rows including the new article.
        final XIFamilyDoctorActivity again = InternetHospitalScreens.show(XIFamilyDoctorActivity.class, back);
        ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.mPager)).setCurrentItem(2);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(again, XIServiceRecordAdapter.class) == 3);
        assertTrue(InternetHospitalScreens.shows(again, "高血压患者的饮食"));
    }
}
