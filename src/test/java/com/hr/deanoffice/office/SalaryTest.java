/*
 * Logs in before each test, then builds the salary screens directly. The tests cover a wrong and
 * then right password, month picking and stepping on the salary list, and the forgotten-gesture
 * password route. Backend.await polls until the screen shows what an answer produces.
 * Backend.settle lets the current month's request finish before another month is asked for, so its
 * late reply cannot overwrite the picked month's list.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.SalaryForgetActivity;
import com.hr.deanoffice.ui.activity.SalaryInquiriesActivity;
import com.hr.deanoffice.ui.activity.SalaryManagementInformationActivity;
import com.hr.deanoffice.ui.activity.SalarySetGuestureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The salary lookup (MTTGZCX) by password, and the forgotten gesture. */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest {

    @Before
    public void login() throws Exception {
        OfficeSession.login("zhangsan", "123456");
    }

    @Test
    public void passwordOpensTheMonthlySalary() throws Exception {
        SalaryInquiriesActivity login = Robolectric.buildActivity(SalaryInquiriesActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.etPassword)).setText("654321");
        // The wrong password 654321 must give the toast 账号或密码错误 and leave the login screen open.
        // The right one then finishes it and starts the salary list.
        OfficeSession.click(login.findViewById(R.id.btLogin));
        Backend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        OfficeSession.click(login.findViewById(R.id.btLogin));
        Backend.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SalaryManagementInformationActivity.class.getName(), next.getComponent().getClassName());

        SalaryManagementInformationActivity salary =
                Robolectric.buildActivity(SalaryManagementInformationActivity.class, next).setup().get();
        Backend.settle(); // the current month's (empty) answer, before the picked month is asked for
        OfficeSession.click(salary.findViewById(R.id.ivMoreAdd));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so updateDate(2024, 3, 1) picks April. tvTime shows
        // it as "2024-4", without zero padding.
        picker.updateDate(2024, 3, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView months = salary.findViewById(R.id.ry);
        // The picked month's answer must fill the list with exactly one entry.
        Backend.await(() -> months.getAdapter().getItemCount() == 1);
        assertEquals("2024-4", ((TextView) salary.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(1, months.getAdapter().getItemCount());
    }

    @Test
    public void forgottenGestureIsSetAgainAfterThePassword() throws Exception {
        SalaryForgetActivity forget = Robolectric.buildActivity(SalaryForgetActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.et_psw)).setText("123456");
        // After the login password 123456, the screen finishes and starts
        // SalarySetGuestureActivity to set the gesture again.
        OfficeSession.click(forget.findViewById(R.id.btn_login));
        Backend.await(forget::isFinishing);
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(SalarySetGuestureActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Month index 2 picks March 2024, which has one entry. tvBefore then steps back to 2024-2,
     * whose empty answer must leave the list empty.
     */
    @Test
    public void aMonthWithoutSalaryListsNoEntries() throws Exception {
        SalaryInquiriesActivity login = Robolectric.buildActivity(SalaryInquiriesActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        OfficeSession.click(login.findViewById(R.id.btLogin));
        Backend.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        SalaryManagementInformationActivity salary =
                Robolectric.buildActivity(SalaryManagementInformationActivity.class, next).setup().get();
        Backend.settle(); // the current month's (empty) answer, before the picked month is asked for
        OfficeSession.click(salary.findViewById(R.id.ivMoreAdd));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView months = salary.findViewById(R.id.ry);
        Backend.await(() -> months.getAdapter().getItemCount() == 1);
        assertEquals(1, months.getAdapter().getItemCount());

        // 2024-2 has no salary: the entries of 2024-3 must not stay listed under it
        OfficeSession.click(salary.findViewById(R.id.tvBefore));
        // Waiting for zero checks that an empty answer clears the rows left from March instead of
        // keeping them.
        Backend.await(() -> months.getAdapter().getItemCount() == 0);
        assertEquals("2024-2", ((TextView) salary.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(0, months.getAdapter().getItemCount());
    }
}
