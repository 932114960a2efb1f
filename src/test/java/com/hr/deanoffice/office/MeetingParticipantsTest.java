/*
 * Tests choosing meeting participants from the local address book. The dept helper stores
 * departments through EmployeeDao. The first test then walks the whole path: the range field opens
 * a popup, its first choice starts DepAllAreaActivity for a result, and the picked department's
 * code comes back. Once that result is received, the settings screen returns it in its
 * otherSetting text. The other tests check that the search label on the inner screen finishes with
 * RESULT_OK, and that the internal screen's popup swaps the list between the people adapter and
 * the department adapter.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.M_fictitious_dept;
import com.hr.deanoffice.ui.activity.AddMeetingInnerActivity;
import com.hr.deanoffice.ui.activity.DepAllAreaActivity;
import com.hr.deanoffice.ui.activity.MeetingInternalActivity;
import com.hr.deanoffice.ui.activity.MeetingOtherActivity;
import com.hr.deanoffice.ui.adapter.MeetingInternalDeptAdapter;
import com.hr.deanoffice.ui.adapter.MeetingInternalPeopleAdapter;
import com.hr.deanoffice.utils.EmployeeDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Picking a department of the local address book as meeting participants. */
@RunWith(RobolectricTestRunner.class)
public class MeetingParticipantsTest {

    /**
     * The code doubles as the department id; the pinyin decides the list's sort order.
     */
    private static void dept(String code, String name, String pinyin, long order) {
        M_fictitious_dept d = new M_fictitious_dept();
        d.setDept_id(code);
        d.setDept_code(code);
        d.setDept_name(name);
        d.setDept_pinyin(pinyin);
        d.setDept_order(order);
        EmployeeDao.getInstance().updateDept(d);
    }

    @Test
    public void departmentsAreListedByInitialAndPicked() throws Exception {
        // what the address-book sync stores
        dept("0101", "心内科", "xinneike", 1);
        dept("0104", "普外科", "puwaike", 2);
        dept("0105", "儿科", "erke", 3);

        // the meeting's other settings: "参会范围" offers departments and people
        MeetingOtherActivity other = Robolectric.buildActivity(MeetingOtherActivity.class).setup().get();
        OfficeSession.click(other.findViewById(R.id.et_meeting_range));
        // The scope choices show in a popup window, which the application shadow hands back as the
        // latest one.
        PopupWindow scope = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = scope.getContentView().findViewById(R.id.rv_list);
        // The popup's list must be measured and laid out before its view holders exist.
        choices.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 720, 2000);
        choices.findViewHolderForAdapterPosition(0).itemView.performClick(); // 科室
        // Position 0 is the department choice; it starts the picker for a result, and the shadow
        // records that start with its intent.
        ShadowActivity.IntentForResult pick = shadowOf(other).getNextStartedActivityForResult();
        assertEquals(DepAllAreaActivity.class.getName(), pick.intent.getComponent().getClassName());

        // The picker is built from the recorded intent, so it gets the same extras.
        DepAllAreaActivity activity = Robolectric.buildActivity(DepAllAreaActivity.class, pick.intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.ry);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        assertEquals(3, list.getAdapter().getItemCount());
        // sorted by the initial of the name's pinyin: E, P, X
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("儿科", ((TextView) first.findViewById(R.id.text)).getText().toString());

        first.performClick();
        // Clicking a row sets RESULT_OK with the department's code under "account": 0105 for 儿科.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("0105", shadowOf(activity).getResultIntent().getStringExtra("account"));

        // Hands the picker's result to the settings screen as a return would; the back button then
        // finishes it with the chosen range inside otherSetting.
        shadowOf(other).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        OfficeSession.click(other.findViewById(R.id.iv_back));
        String settings = shadowOf(other).getResultIntent().getStringExtra("otherSetting");
        assertTrue(settings, settings.contains("儿科"));
    }

    @Test
    public void theSearchLabelGoesBackWithItsAnswer() {
        AddMeetingInnerActivity inner = Robolectric.buildActivity(AddMeetingInnerActivity.class).setup().get();
        // Clicking the search label alone finishes the screen with RESULT_OK.
        OfficeSession.click(inner.findViewById(R.id.tv_search));
        assertEquals(Activity.RESULT_OK, shadowOf(inner).getResultCode());
        assertTrue(inner.isFinishing());
    }

    @Test
    public void byPersonListsPeopleAndByDepartmentListsDepartments() {
        // The same list view is kept while its adapter is replaced; tvSelect opens a popup each
        // time, and txt_people or txt_dept decides which adapter the list gets.
        MeetingInternalActivity internal = Robolectric.buildActivity(MeetingInternalActivity.class).setup().get();
        RecyclerView list = internal.findViewById(R.id.ry);
        OfficeSession.click(internal.findViewById(R.id.tvSelect));
        OfficeSession.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_people));
        assertTrue(list.getAdapter() instanceof MeetingInternalPeopleAdapter);
        OfficeSession.click(internal.findViewById(R.id.tvSelect));
        OfficeSession.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_dept));
        assertTrue(list.getAdapter() instanceof MeetingInternalDeptAdapter);
    }
}
