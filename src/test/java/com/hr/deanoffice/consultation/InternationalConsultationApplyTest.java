/*
 * Follows a consultation application from the work grid's consultation entry to its listing. The
 * apply screen is opened from the list's switch button. Each department or patient picker the
 * apply screen starts for a result is built here from the recorded intent, driven, and its result
 * code and intent passed back to the apply screen through receiveResult. The expert picker is
 * never started: a prepared result is handed back instead, the date dialog is accepted as it
 * opens, and the four summary fields are filled before submitting. A freshly opened list must then
 * hold three rows, with the new application first.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationApplyActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationPatientSearchActivity;
import com.hr.deanoffice.ui.consultation.fragment.ConsultationFragment;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** From W:MTTINTERNATIONALHZ → 申请, a department's patient is picked, the application submitted and listed. */
@RunWith(RobolectricTestRunner.class)
public class InternationalConsultationApplyTest {

    @Test
    public void anApplicationMadeOnTheApplyScreenIsListed() throws Exception {
        ConsultationSupport.loginDoctor();
        PatientManageActivity host = ConsultationSupport.start(PatientManageActivity.class, null);
        // Before the application is made, the doctor's list holds two rows, polled through the
        // fragment's own RecyclerView.
        ConsultationActivity list = ConsultationSupport.start(WorkGrid.tap(host, "MTTINTERNATIONALHZ", "国际会诊"));
        ConsultationFragment mine = ConsultationSupport.fragment(list, ConsultationFragment.class);
        Ui.waitFor(() -> mine.getView() != null && ConsultationSupport.count(ConsultationSupport.list(mine.getView(), R.id.ry)) == 2);
        mine.getView().findViewById(R.id.tv_switch).performClick();
        ConsultationApplyActivity apply = ConsultationSupport.start(shadowOf(list).getNextStartedActivity());

        // The department, then a patient of that department.
        click(apply.findViewById(R.id.tvDept));
        // The request is kept because the department screen's result must be delivered back with
        // the same intent.
        ShadowActivity.IntentForResult deptRequest = shadowOf(apply).getNextStartedActivityForResult();
        SearchApplyConsultationActivity depts = ConsultationSupport.start(deptRequest.intent);
        ListView deptList = depts.findViewById(R.id.slide_listview);
        Ui.waitFor(() -> deptList.getAdapter() != null && deptList.getAdapter().getCount() == 3);
        // The first department row is clicked through the ListView's item-click path, using a view
        // built from the adapter, which makes the picker set its result.
        deptList.performItemClick(deptList.getAdapter().getView(0, null, deptList), 0, 0);
        shadowOf(apply).receiveResult(deptRequest.intent, shadowOf(depts).getResultCode(), shadowOf(depts).getResultIntent());
        assertEquals("内分泌科", ((Custom1LinearLayout) apply.findViewById(R.id.tvDept)).getCenterText());

        click(apply.findViewById(R.id.tvName));
        ShadowActivity.IntentForResult patientRequest = shadowOf(apply).getNextStartedActivityForResult();
        ConsultationPatientSearchActivity patients = ConsultationSupport.start(patientRequest.intent);
        // The patient search for the chosen department lists one patient.
        Ui.waitFor(() -> ConsultationSupport.count(ConsultationSupport.list(patients.getWindow().getDecorView(), R.id.ry)) == 1);
        ConsultationSupport.list(patients.getWindow().getDecorView(), R.id.ry).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(apply).receiveResult(patientRequest.intent, shadowOf(patients).getResultCode(), shadowOf(patients).getResultIntent());
        assertEquals("周敏", ((Custom1LinearLayout) apply.findViewById(R.id.tvName)).getCenterText());

        // The invited expert as the colleague picker hands it back, the date, the case.
        click(apply.findViewById(R.id.tvDoctor));
        ArrayList<Child2> experts = new ArrayList<>();
        experts.add(new Child2("王五", "10003", "", true));
        // RESULT_OK with a one-element Child2 list under the extra key "list" is delivered to the
        // intent the tap recorded.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("list", experts));
        // The date dialog is accepted with its positive button, keeping whatever date it opens on.
        click(apply.findViewById(R.id.tvTime));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // summaries and texts are paired by index, so the two arrays must keep the same length and
        // order.
        int[] summaries = {R.id.tvDiseaseSummary1, R.id.tvDiseaseSummary2, R.id.tvDiseaseSummary3, R.id.tvDiseaseSummary4};
        String[] texts = {"血糖控制不佳伴胸闷", "2型糖尿病", "胰岛素治疗", "评估心血管风险"};
        for (int i = 0; i < summaries.length; i++) {
            ((Custom2LinearLayout) apply.findViewById(summaries[i])).getEditText().setText(texts[i]);
        }
        // Submitting asks for confirmation, and the apply screen finishes once the submission is
        // answered.
        click(apply.findViewById(R.id.tvBt));
        ConsultationSupport.tapInLatestDialog("确定");
        Ui.waitFor(apply::isFinishing);
        assertTrue(apply.isFinishing());

        // Listed first among the doctor's applications, its sex written as the other rows write it.
        ConsultationActivity again = ConsultationSupport.start(WorkGrid.tap(host, "MTTINTERNATIONALHZ", "国际会诊"));
        ConsultationFragment mineAgain = ConsultationSupport.fragment(again, ConsultationFragment.class);
        Ui.waitFor(() -> mineAgain.getView() != null && ConsultationSupport.count(ConsultationSupport.list(mineAgain.getView(), R.id.ry)) == 3);
        assertEquals(3, ConsultationSupport.count(ConsultationSupport.list(mineAgain.getView(), R.id.ry)));
        // getChildAt(0) is the first laid-out row; texts joins its TextViews, each followed by a
        // space, so the name and the sex appear as separate words.
        String first = texts(ConsultationSupport.list(mineAgain.getView(), R.id.ry).getChildAt(0));
        assertTrue(first, first.contains("周敏 女 "));
    }

    /** The texts a row shows. */
    private static String texts(View view) {
        // Depth-first join of each TextView's text with a trailing space; a view that is neither a
        // TextView nor a ViewGroup adds nothing.
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps a view; ButterKnife takes one click per main-looper turn. */
    private static void click(View view) {
        // Running the queued main-looper work first lets ButterKnife re-enable clicks after the
        // previous tap.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }
}
