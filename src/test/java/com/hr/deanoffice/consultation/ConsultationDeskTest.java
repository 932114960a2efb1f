/*
 * Drives the consultation to-do desk. The first test reads the waiting count from its label,
 * follows the expert-confirmation and preparation links, submits an opinion on one consultation,
 * and pauses and resumes the desk to see the count drop by one. The second test opens the
 * preparations list, scrolls to its end and sends an upward drag to the refresh layout so that a
 * next page is asked for. That page comes back empty, and the list must keep its three rows and
 * stay visible.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.network.request.consultation.SubmitOpinionTask;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.consultation.activity.ConsultationBusinessAgentActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationPreparationActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFDiagnoseExpertConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/** The consultation to-do desk's counts, its preparations and the expert confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationDeskTest {

    @Test
    public void countsFollowTheOpinionsAndTheDeskOpensItsLists() throws Exception {
        ConsultationSupport.loginDoctor();
        ActivityController<ConsultationBusinessAgentActivity> controller =
                Robolectric.buildActivity(ConsultationBusinessAgentActivity.class).setup();
        ConsultationBusinessAgentActivity desk = controller.get();
        TextView waiting = desk.findViewById(R.id.tv_name1);
        // Consultations asking this doctor that the doctor has not answered (2 in the sample data,
        // less any another test of this run answered).
        Backend.await(() -> waiting.getText().toString().startsWith("待办 "));
        // Strips every non-digit, so "待办 2 条" gives 2; the label expected after the opinion is
        // worked out from this value.
        int before = Integer.parseInt(waiting.getText().toString().replaceAll("\\D", ""));
        assertEquals("暂无待办", ((TextView) desk.findViewById(R.id.tv_name2)).getText().toString());

        desk.findViewById(R.id.tv_expert_confirm).performClick();
        Intent expert = shadowOf(desk).getNextStartedActivity();
        assertEquals(XFDiagnoseExpertConfirmActivity.class.getName(), expert.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check instead of passing by chance.
        assertEquals(1, expert.getIntExtra("index", 0));

        desk.findViewById(R.id.tv_preparation).performClick();
        ConsultationPreparationActivity preparation =
                ConsultationSupport.start(ConsultationPreparationActivity.class, shadowOf(desk).getNextStartedActivity());
        RecyclerView list = ConsultationSupport.list(preparation.getWindow().getDecorView(), R.id.ry);
        Backend.await(() -> ConsultationSupport.count(list) == 3);
        assertEquals(3, ConsultationSupport.count(list));

        // After the doctor answers one consultation, coming back shows one less to do.
        LiMap opinion = new LiMap();
        opinion.put("consultationId", "IC5002");
        opinion.put("specialistsCode", "D10001");
        String[] code = new String[1];
        // Only the arrival of the answer code is awaited, not its value.
        new SubmitOpinionTask(desk, opinion).execute((id, c) -> code[0] = c);
        Backend.await(() -> code[0] != null);
        // The count is expected to refresh on resume, so the same desk is paused and resumed
        // rather than rebuilt.
        controller.pause().resume();
        // With before = 2 this gives "待办 1 条"; with before = 1 the desk shows its empty text
        // instead of a zero count.
        String after = before == 1 ? "暂无待办" : "待办 " + (before - 1) + " 条";
        Backend.await(() -> after.equals(waiting.getText().toString()));
        assertEquals(after, waiting.getText().toString());
    }

    /** Scrolling to the end of the preparations loads the next page; an empty one keeps the list. */
    @Test
    public void loadingMorePastTheLastPageKeepsTheList() throws Exception {
        ConsultationSupport.loginDoctor();
        ConsultationBusinessAgentActivity desk = Robolectric.buildActivity(ConsultationBusinessAgentActivity.class).setup().get();
        desk.findViewById(R.id.tv_preparation).performClick();
        ConsultationPreparationActivity preparation =
                ConsultationSupport.start(ConsultationPreparationActivity.class, shadowOf(desk).getNextStartedActivity());
        RecyclerView list = ConsultationSupport.list(preparation.getWindow().getDecorView(), R.id.ry);
        Backend.await(() -> ConsultationSupport.count(list) == 3);

        // The finger scrolls to the last row and pulls up past it: page 2 is asked for and has nothing.
        list.scrollBy(0, 10000);
        // Waits until the list cannot scroll any further down, so the drag starts from the last
        // row.
        Backend.await(() -> !list.canScrollVertically(1));
        View pull = preparation.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The drag starts centred horizontally and 10 px above the layout's bottom edge.
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 10f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 60 px each, 16 ms apart, carry the finger 600 px up, which matches the
            // y - 600 of the UP event.
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Waits for the list to leave VISIBLE, the sign that the next load has begun, then settles
        // so the empty answer is handled.
        Backend.await(() -> list.getVisibility() != View.VISIBLE);
        Backend.settle();

        // After the empty page the list is visible again and still holds the first page's three
        // rows.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, ConsultationSupport.count(list));
    }
}
