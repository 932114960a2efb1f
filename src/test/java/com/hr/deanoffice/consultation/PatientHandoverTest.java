/*
 * Reaches the patient-handover list through the work-grid tile and taps the handover button on a
 * waiting patient's row. On the handover screen it picks a destination from the popup and submits,
 * confirming in the dialog. It then reads the stored destination name back from the backend's
 * handover table for clinic code C1001. Clicks go through click, which idles the main looper
 * first, and lists are laid out before they are searched.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.testing.WorkGrid;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFPatientHandoverManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFTransactHandoverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** W:MTTINTERNATIONALJJ (患者交接 → 交接): a waiting patient is handed over to the 去向 picked. */
@RunWith(RobolectricTestRunner.class)
public class PatientHandoverTest {

    @Test
    public void aPatientIsHandedOverToTheDestinationPicked() throws Exception {
        ConsultationSupport.loginDoctor();
        PatientManageActivity host = ConsultationSupport.start(PatientManageActivity.class, null);
        XFPatientHandoverManagerActivity list = ConsultationSupport.start(WorkGrid.tap(host, "MTTINTERNATIONALJJ", "患者交接"));
        View rows = list.findViewById(R.id.rv_data);
        // laidOut runs a layout pass inside the condition, so rows added by the latest answer have
        // views to search.
        Ui.waitFor(() -> Ui.findText(laidOut(rows), "John Smith") != null);
        click(Ui.findText(rows, "交接"));
        XFTransactHandoverActivity handover = ConsultationSupport.start(shadowOf(list).getNextStartedActivity());

        // 去向 lists the destinations of the code table; one is picked.
        Ui.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // the destinations have come
        click(handover.findViewById(R.id.xd_toward));
        // The choices open in a PopupWindow, which the application shadow tracks as the latest
        // shown.
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.waitFor(() -> Ui.findText(laidOut(choices.getContentView()), "收入住院") != null);
        // The click goes to the text's parent row, not to the text view itself.
        click((View) Ui.findText(choices.getContentView(), "收入住院").getParent());
        // After the pick, the chosen destination's text must appear on the handover screen.
        assertTrue(Ui.findText(handover, "收入住院") != null);

        click(handover.findViewById(R.id.tv_submit_handover));
        // Submitting asks for confirmation, and the screen finishes only after the confirm button
        // in that dialog is tapped.
        ConsultationSupport.tapInLatestDialog("确定");
        Ui.waitFor(handover::isFinishing);
        assertTrue(handover.isFinishing());
        assertEquals("收入住院", BackendServer.str(BackendServer.find(BackendServer.table("xfHandoverPatients"),
                "CLINIC_CODE", "C1001"), "HANDOVER_NAME"));
        // Drains the remaining backend work so nothing from this test runs on after it ends.
        Backend.settle();
    }

    /**
     * Returns the same view, so a layout pass can be put inline in a wait condition.
     */
    private static View laidOut(View view) {
        ConsultationSupport.layout(view);
        return view;
    }

    /** Taps a view; ButterKnife takes one click per main-looper turn. */
    private static void click(View view) {
        // Running the pending main-looper tasks first gives each click a turn of its own.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }
}
