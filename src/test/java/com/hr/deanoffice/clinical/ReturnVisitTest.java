/*
 * Books a return visit through the workstation's return-visit tab. setUp opens the diagnosis
 * workstation for a fixed patient, moves its pager to page 5 and keeps the tab fragment in a
 * field. The test first saves with no day picked and waits for the refusal toast. It then picks a
 * date and the afternoon period in the picker dialog, saves, and waits for the server table
 * returnVisits to hold a row. Finally it calls setUp again to show the kept booking is read back.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WSWaitingDiagnoseBean;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.detailfragment.RegisterSecondDiagnoseWSFragment;
import com.hr.deanoffice.utils.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Booking a return visit (day and period) for the current patient; it is kept. */
@RunWith(RobolectricTestRunner.class)
public class ReturnVisitTest {

    /**
     * Replaced on each setUp call, so calling setUp in the middle of the test swaps in a fresh
     * screen.
     */
    private DiagnoseWsActivity ws;
    private RegisterSecondDiagnoseWSFragment tab;

    @Before
    public void setUp() throws Exception {
        ClinicalSupport.loginDoctor();
        WSWaitingDiagnoseBean patient = new WSWaitingDiagnoseBean("王小明", "45岁", "M0003", "男", "");
        // The patient bean and jump type 0 go in as extras, so the workstation opens for this
        // patient.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseWsActivity.class)
                .putExtra("diagnoseBean", patient).putExtra("diagnose_ws_jump_type", 0);
        ws = Robolectric.buildActivity(DiagnoseWsActivity.class, intent).setup().get();
        ((ViewPager) ws.findViewById(R.id.ws_view_pager)).setCurrentItem(5);
        // Looked up once the pager has moved to page 5, where this fragment sits; the looper is
        // settled afterwards.
        tab = ClinicalSupport.fragment(ws, RegisterSecondDiagnoseWSFragment.class);
        ClinicalSupport.settle();
    }

    @Test
    public void aBookedReturnVisitIsKeptAndShownAgain() throws Exception {
        // Saving before a day is picked is refused with the server's reason.
        save();
        // The toast comes from an asynchronous answer, so its text is polled; String.valueOf keeps
        // a missing toast from throwing inside the wait.
        Backend.await(() -> "请选择复诊时间".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("请选择复诊时间", ShadowToast.getTextOfLatestToast());

        // Pick a day and the afternoon period, then save.
        tab.getView().findViewById(R.id.bt_01).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is January and the label below reads 2027-01-08.
        picker.getDatePicker().updateDate(2027, 0, 8);
        // The period column sits in the dialog's window beside the date picker, so the search
        // skips the date picker's own columns.
        NumberPicker noon = findNumberPicker(picker.getWindow().getDecorView());
        // Value 1 picks the second period, which the label below shows as 下午.
        noon.setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper before reading the label lets any update posted by the button reach
        // it.
        ShadowLooper.idleMainLooper();
        TextView shown = tab.getView().findViewById(R.id.tv);
        assertEquals("2027-01-08 下午", shown.getText().toString());
        save();
        // Polls the server's table directly, so the test proves a row was written rather than just
        // that the dialog closed.
        Backend.await(() -> !BackendServer.table("returnVisits").isEmpty()); // the booking is kept

        // Opening the patient's workstation again shows the booked visit.
        setUp();
        TextView again = tab.getView().findViewById(R.id.tv);
        // The second screen loads the booking asynchronously, so its label is polled until the
        // period appears.
        Backend.await(() -> again.getText().toString().contains("下午"));
        assertEquals("2027-01-08 下午", again.getText().toString());
    }

    /** Taps save and the confirm button ("确定") of the question dialog. */
    private void save() {
        // Each save asks for confirmation first; the confirm dialog is taken as the latest one
        // shown.
        tab.getView().findViewById(R.id.save_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Ui.findText(confirm.getWindow().getDecorView(), "确定").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The period column: the number picker that is not part of the date picker. */
    private static NumberPicker findNumberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // DatePicker subtrees are not entered, since their day, month and year columns are
        // NumberPickers too; the search is depth-first and returns the first match.
        if (view instanceof ViewGroup && !(view instanceof DatePicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findNumberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither this view nor any child outside a DatePicker is a NumberPicker.
        return null;
    }
}
