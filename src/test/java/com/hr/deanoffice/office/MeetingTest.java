/*
 * Walks the meeting booking flow across three logged-in accounts: the applicant, a second
 * applicant and the room's admin. Tests type into the application form, choose room, nature and
 * cycle from picker popups by row position, and submit. Results are checked both on screen and by
 * posting to the meetingApplications endpoint through Backend, which shows the stored state
 * without the UI. Each login switches the acting user, so the order of steps inside a test decides
 * whose lists a screen shows.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MeetingBean;
import com.hr.deanoffice.bean.MyMeetingBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ApprovalMeetingActivity;
import com.hr.deanoffice.ui.activity.MeetingApplicationActivity;
import com.hr.deanoffice.ui.activity.MeetingInfoActivity;
import com.hr.deanoffice.ui.activity.MyMeetingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * A meeting applied for (MTTHYSQ) waits in the applicant's list, is approved by the
 * room's admin (MTTHYSP) and then shows among the applicant's meetings (MTTHYTX).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    /** Lays the list out and taps its row, as a finger would. */
    private static void tapRow(RecyclerView list, int position) {
        // RecyclerView binds view holders only after measure and layout. A 720 by 4000 pixel box
        // leaves room for the rows tapped here, so findViewHolderForAdapterPosition finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the form's picker popup and picks its row. */
    private static void pick(MeetingInfoActivity form, int fieldId, int row, int rows) throws Exception {
        // Clicking the field opens a PopupWindow, and the shadow application's latest popup is the
        // one just shown.
        OfficeSession.click(form.findViewById(fieldId));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rcv);
        // The picker rows load after the popup opens. Waiting for the exact count (2 rooms, 4
        // natures, 3 cycles in the calls below) ensures the tapped position exists.
        Backend.await(() -> list.getAdapter().getItemCount() == rows);
        tapRow(list, row);
    }

    private static int countOf(Fragment fragment) {
        // The fragment's view must already exist. rlv is the list id shared by the fragments
        // counted here.
        RecyclerView list = fragment.getView().findViewById(R.id.rlv);
        return list.getAdapter().getItemCount();
    }

    /**
     * Posts userCode with queryType "1" and returns the data array of the JSON reply, so
     * assertions see what the back end stored.
     */
    private static JSONArray applicationsOf(String userCode) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("userCode", userCode);
        form.put("queryType", "1");
        return new JSONObject(Backend.post("meetingApplications", form)).getJSONArray("data");
    }

    @Test
    public void waitingApplicationIsRevokedByItsApplicant() throws Exception {
        OfficeSession.login("zhangsan", "123456");
        MeetingApplicationActivity mine = OfficeSession.show(MeetingApplicationActivity.class);
        // The first fragment the manager holds is used as the waiting tab.
        Fragment waiting = mine.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> countOf(waiting) >= 1);
        RecyclerView list = waiting.getView().findViewById(R.id.rlv);
        // Laid out by hand, as in tapRow, so each row's view holder can be looked up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View row = null;
        // Checks every row's meeting name text and keeps the last row that matches.
        for (int i = 0; i < countOf(waiting); i++) {
            View candidate = list.findViewHolderForAdapterPosition(i).itemView;
            if ("护理质量分析会".equals(((TextView) candidate.findViewById(R.id.tv_meeting_name)).getText().toString())) {
                row = candidate;
            }
        }
        row.findViewById(R.id.tv_button_three).performClick();
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(2131298477).performClick();
        // Waiting on the toast text shows the revoke round trip has ended before the back end is
        // queried.
        Backend.await(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        JSONArray applications = applicationsOf("D10001");
        // Only the application with id 3 is checked: after revoking, its meetingApptype must be 3.
        for (int i = 0; i < applications.length(); i++) {
            if ("3".equals(applications.getJSONObject(i).getString("id"))) {
                assertEquals(3, applications.getJSONObject(i).getInt("meetingApptype")); // revoked
            }
        }
    }

    @Test
    public void roomTakenAtThatTimeIsRefused() throws Exception {
        OfficeSession.login("lisi", "123456");
        MeetingInfoActivity form = Robolectric.buildActivity(MeetingInfoActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_meeting_name)).setText("护理部例会");
        ((EditText) form.findViewById(R.id.et_meeting_theme)).setText("排班");
        pick(form, R.id.et_meeting_home, 0, 2); // 第一会议室, where 五月院务会 is 09:00-11:00
        // Rows are picked by position, and each call passes the picker's total row count so the
        // wait knows the list is complete.
        pick(form, R.id.et_meeting_nature, 1, 4);
        pick(form, R.id.et_meeting_cyclical, 0, 3);
        ((TextView) form.findViewById(R.id.et_meeting_start_no_time)).setText("2030-05-20 10:00");
        ((TextView) form.findViewById(R.id.et_meeting_end_time1_time)).setText("2030-05-20 12:00");
        ((EditText) form.findViewById(R.id.et_meeting_summary)).setText("李四");
        // The 10:00 to 12:00 slot overlaps the room's 09:00 to 11:00 booking by one hour, so the
        // submission must be refused.
        OfficeSession.click(form.findViewById(R.id.bt_application));
        Backend.await(() -> "该会议室在此时段已被预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该会议室在此时段已被预约", ShadowToast.getTextOfLatestToast());
        // The refused meeting must not appear among the stored applications for this applicant's
        // code.
        assertTrue(!applicationsOf("N10002").toString().contains("护理部例会"));
    }

    @Test
    public void appliedMeetingIsApprovedAndListedForTheApplicant() throws Exception {
        // ---- zhangsan applies ----
        OfficeSession.login("zhangsan", "123456");
        MeetingInfoActivity form = Robolectric.buildActivity(MeetingInfoActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_meeting_name)).setText("新技术准入论证会");
        // With only a name filled in, submission stops at the theme check on the screen, so the
        // toast is read with no wait.
        OfficeSession.click(form.findViewById(R.id.bt_application));
        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_meeting_theme)).setText("介入新技术");
        // Row 1 of 2 must write the second room's name into the field.
        pick(form, R.id.et_meeting_home, 1, 2);
        assertEquals("第二会议室", ((TextView) form.findViewById(R.id.et_meeting_home)).getText().toString());
        pick(form, R.id.et_meeting_nature, 2, 4);
        pick(form, R.id.et_meeting_cyclical, 0, 3);
        // what the date pickers write
        ((TextView) form.findViewById(R.id.et_meeting_start_no_time)).setText("2030-06-03 14:00");
        ((TextView) form.findViewById(R.id.et_meeting_end_time1_time)).setText("2030-06-03 16:00");
        ((EditText) form.findViewById(R.id.et_meeting_summary)).setText("张三");
        OfficeSession.click(form.findViewById(R.id.bt_application));
        // A query that throws during the wait counts as not yet stored, so the wait keeps going
        // instead of ending the test.
        Backend.await(() -> {
            try {
                return applicationsOf("D10001").toString().contains("新技术准入论证会");
            } catch (Exception e) {
                return false;
            }
        });

        assertTrue(applicationsOf("D10001").toString().contains("新技术准入论证会"));
        // The applicant's own list is opened and loaded, and the stored application must still be
        // there afterwards.
        MeetingApplicationActivity mine = OfficeSession.show(MeetingApplicationActivity.class);
        Fragment waiting = mine.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> countOf(waiting) >= 1);
        assertTrue(applicationsOf("D10001").toString().contains("新技术准入论证会"));

        // ---- wangwu, the room's admin, approves it ----
        OfficeSession.login("wangwu", "123456");
        // Logging in as the admin first makes the approval screen show that account's pending
        // meetings.
        ApprovalMeetingActivity approvals = OfficeSession.show(ApprovalMeetingActivity.class);
        Fragment oneOff = approvals.getSupportFragmentManager().getFragments().get(0);
        Backend.await(() -> countOf(oneOff) >= 1);
        RecyclerView list = oneOff.getView().findViewById(R.id.rlv);
        MeetingBean applied = null;
        // Each row's first button starts the detail screen with the meeting as a Serializable
        // extra. The row is identified by the name in that extra rather than by its position.
        for (int i = 0; i < countOf(oneOff); i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_button_one).performClick();
            // getNextStartedActivity consumes the recorded intent, so each pass sees only the one
            // its own click started.
            Intent detail = shadowOf(approvals).getNextStartedActivity();
            MeetingBean bean = (MeetingBean) detail.getSerializableExtra("meeting");
            if ("新技术准入论证会".equals(bean.getMeetingName())) {
                applied = bean;
                // Replays the recorded intent into a real detail screen and presses its pass
                // button. The screen finishing marks the approval as done.
                MeetingInfoActivity check = Robolectric.buildActivity(MeetingInfoActivity.class, detail).setup().get();
                OfficeSession.click(check.findViewById(R.id.bt_meeting_pass));
                Backend.await(check::isFinishing);
                assertTrue(check.isFinishing());
            }
        }
        // The approved meeting must be booked in the room chosen on the form.
        assertEquals("第二会议室", applied.getMeetName());

        // ---- zhangsan's upcoming meetings now hold it ----
        OfficeSession.login("zhangsan", "123456");
        MyMeetingActivity meetings = OfficeSession.show(MyMeetingActivity.class);
        Fragment upcoming = meetings.getSupportFragmentManager().getFragments().get(0);
        // The count must reach three before the exact check, since the upcoming list loads
        // asynchronously.
        Backend.await(() -> countOf(upcoming) >= 3);
        assertEquals(3, countOf(upcoming)); // 五月院务会, 心内科病例讨论 and the new one
    }
}
