/*
 * Drives the internet hospital's audit screens under Robolectric: replying to a leave word, the
 * diagnosis and frozen-embryo audit lists, and the questionnaire audit tabs, each of which opens a
 * web page. Most tests start their screen with InternetHospitalScreens.show, which logs the sample
 * doctor in first. They then wait until the list with the expected adapter reaches a row count and
 * assert on counts and visible text. The questionnaire test instead reaches its screen from the
 * main screen's work grid after a real login.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.XSBundleWebActivity;
import com.hr.deanoffice.ui.xsmodule.xkdiagnose.XKAlreadyAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xkdiagnose.XKDiagnoseListActivity;
import com.hr.deanoffice.ui.xsmodule.xlleaveword.XLSaveLeaveWordActivity;
import com.hr.deanoffice.ui.xsmodule.xmembryo.XMFreezeEmbryoActivity;
import com.hr.deanoffice.ui.xsmodule.xmembryo.XMWaitAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNAlreadyAuditAdapter;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNPatientFollowVisitActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNWaitAuditAdapter;
import com.hr.deanoffice.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Leave words, diagnosis audits, frozen-embryo renewals; the questionnaires' pages. */
@RunWith(RobolectricTestRunner.class)
public class AuditsTest {

    /**
     * JUnit runs this after each test even when an assertion has failed, so Backend.settle is
     * never skipped.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    /** An empty reply is refused on the spot; a written one is saved as replied. */
    @Test
    public void replyToALeaveWord() throws Exception {
        // The final check reads back the saved reply with the same "L1" value, so the reply it
        // finds is the one this test wrote.
        Intent extras = new Intent().putExtra("xj_wait_revert_one", "L1").putExtra("xj_wait_revert_two", "p_wangwu");
        final XLSaveLeaveWordActivity screen = InternetHospitalScreens.show(XLSaveLeaveWordActivity.class, extras);
        // Waiting for the question text makes sure the leave word's details have arrived before
        // submit is tried.
        InternetHospitalScreens.await(() -> InternetHospitalScreens.shows(screen, "降压药饭前还是饭后吃？"));

        // With the reply field still empty, this tap must end in the toast below; click idles the
        // main looper, so the toast is already showing when it is read.
        InternetHospitalScreens.click(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_read_content)).setText("饭后服用");
        InternetHospitalScreens.click(screen.findViewById(R.id.tv_submit));
        // A written reply is only submitted after confirmation; confirm taps 确定 in the dialog
        // shown last.
        InternetHospitalScreens.confirm();
        // The screen finishing is taken as the sign that the save went through; the assert repeats
        // the condition so that a wait which gave up fails here.
        InternetHospitalScreens.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // answer posts id=L1 under the leaveWordDetail key and returns the raw reply, so contains
        // checks the stored content rather than the screen.
        assertTrue(InternetHospitalScreens.answer("leaveWordDetail", "id", "L1").contains("饭后服用"));
    }

    /** The diagnoses waiting for audit, from the family doctor's menu. */
    @Test
    public void diagnosesWaitingForAudit() throws Exception {
        // rows takes the largest item count among the screen's lists whose adapter is an
        // XKAlreadyAuditAdapter, and gives 0 when no such list exists.
        final XKDiagnoseListActivity screen = InternetHospitalScreens.show(XKDiagnoseListActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XKAlreadyAuditAdapter.class) == 2);

        assertEquals(2, InternetHospitalScreens.rows(screen, XKAlreadyAuditAdapter.class));
        assertTrue(InternetHospitalScreens.shows(screen, "患者姓名：赵六"));
    }

    /** The frozen-embryo renewals waiting for audit. */
    @Test
    public void embryoRenewalsWaitingForAudit() throws Exception {
        final XMFreezeEmbryoActivity screen = InternetHospitalScreens.show(XMFreezeEmbryoActivity.class);
        InternetHospitalScreens.await(() -> InternetHospitalScreens.rows(screen, XMWaitAuditAdapter.class) == 2);

        assertEquals(2, InternetHospitalScreens.rows(screen, XMWaitAuditAdapter.class));
    }

    /** 问卷审核 → a waiting questionnaire, then an audited one, opens its page, served from its record. */
    @Test
    public void waitingAndAuditedQuestionnairesOpenTheirPages() throws Exception {
        // start logs zhangsan in through the login screen; entry then taps work page 3 and the
        // 问卷审核 item, as a user would.
        MainActivity main = InternetHospitalScreens.start();
        XNPatientFollowVisitActivity audit = InternetHospitalScreens.entry(main, 3, "问卷审核", XNPatientFollowVisitActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(audit, XNWaitAuditAdapter.class) == 2);
        // row lays the window out at 1080×1920 before asking for the view holder, so position 0 is
        // a bound view; its tv_six view opens the questionnaire page.
        InternetHospitalScreens.click(InternetHospitalScreens.row(audit.getWindow().getDecorView(), XNWaitAuditAdapter.class, 0).findViewById(R.id.tv_six));
        // next fails unless the activity started is XSBundleWebActivity; path reads the page
        // address from it, and page fetches that address, reading the error body when the status
        // is 400 or above.
        String waiting = InternetHospitalScreens.page(path(InternetHospitalScreens.next(XSBundleWebActivity.class)));
        // Passing the page as the message prints the whole page when any of the three texts is
        // missing.
        assertTrue(waiting, waiting.contains("血压随访问卷") && waiting.contains("王五") && waiting.contains("待审核"));

        // tap climbs from the 已审核 label to its first clickable ancestor, stopping below any
        // RecyclerView, so the tab itself receives the click.
        InternetHospitalScreens.tap(Ui.findText(audit, "已审核"));
        Ui.waitFor(() -> InternetHospitalScreens.rows(audit, XNAlreadyAuditAdapter.class) == 1);
        InternetHospitalScreens.click(InternetHospitalScreens.row(audit.getWindow().getDecorView(), XNAlreadyAuditAdapter.class, 0).findViewById(R.id.tv_six));
        String audited = InternetHospitalScreens.page(path(InternetHospitalScreens.next(XSBundleWebActivity.class)));
        assertTrue(audited, audited.contains("钱七") && audited.contains("已审核") && audited.contains("张三"));
    }

    /**
     * Reads path_bundle_web from the bundle_login extra; if that bundle is missing, getBundleExtra
     * returns null and this throws a NullPointerException.
     */
    private static String path(XSBundleWebActivity page) {
        return page.getIntent().getBundleExtra("bundle_login").getString("path_bundle_web");
    }
}
