/*
 * Drives the consultation screens under Robolectric, with each step that loads data waiting on
 * Backend.await before it asserts. The first test walks the UI. It lists the doctor's applied
 * consultations, opens one into the confirm screen and expands its first history record. It then
 * switches to the second tab, opens a pending consultation and submits the same opinion twice. The
 * second test calls the network tasks directly, in order: an application, an expert opinion, a
 * closing record, then a list query that finds the application finished. Task callbacks write into
 * small arrays because lambdas can capture only effectively final locals.
 */
package com.hr.deanoffice.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ConsultationModel;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.net.request.consultation.ConsultationListRequest;
import com.hr.deanoffice.net.request.consultation.ConsultationSubmitTask;
import com.hr.deanoffice.network.request.consultation.SubmitOpinionTask;
import com.hr.deanoffice.network.request.consultation.SubmitRecordOpinionTask;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.consultation.activity.ConsultationActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationConfirmActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationNotConfirmActivity;
import com.hr.deanoffice.ui.consultation.fragment.ConsultationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** International consultations applied for and asked of the doctor; an expert's opinion. */
@RunWith(RobolectricTestRunner.class)
public class InternationalConsultationTest {

    @Test
    public void consultationsAreListedOpenedAndAnswered() throws Exception {
        ConsultationSupport.loginDoctor();
        // The consultation kind travels as the "type2" label and "type3" is 0; the second test
        // starts the same activity with only "type3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class)
                .putExtra("type2", "国际会诊").putExtra("type3", 0);
        ConsultationActivity activity = ConsultationSupport.start(ConsultationActivity.class, intent);
        ConsultationFragment applied = ConsultationSupport.fragment(activity, ConsultationFragment.class);
        RecyclerView list = ConsultationSupport.list(applied.getView(), R.id.ry);
        // The list fills asynchronously, so the count is asserted only after await has seen both
        // rows.
        Backend.await(() -> ConsultationSupport.count(list) == 2);
        assertEquals(2, ConsultationSupport.count(list));

        // The recorded consultation opens with its opinions.
        ConsultationSupport.list(applied.getView(), R.id.ry).findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity only returns the intent the click queued; nothing is launched
        // until the test starts it itself.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultationConfirmActivity.class.getName(), open.getComponent().getClassName());
        // The confirm screen gets the whole row model as a parcelable under "type1", and row 0
        // must be IC5004.
        assertEquals("IC5004", ((ConsultationModel) open.getParcelableExtra("type1")).getId());
        ConsultationConfirmActivity confirm = ConsultationSupport.start(ConsultationConfirmActivity.class, open);
        // A record's detail (time, summaries) shows only once its title is tapped. The
        // screen's record list follows the history container, whose fragment holds another ry.
        android.view.View history = confirm.findViewById(R.id.his_record_container);
        android.view.ViewGroup column = (android.view.ViewGroup) history.getParent();
        // The record list is taken as the view right after the history container in the same
        // parent, so reordering that layout would break the cast or pick the wrong view.
        RecyclerView records = (RecyclerView) column.getChildAt(column.indexOfChild(history) + 1);
        Backend.await(() -> ConsultationSupport.count(records) > 0);
        // Forces a layout pass; without it findViewHolderForAdapterPosition can return null for a
        // list that has rows but no view holders yet.
        ConsultationSupport.layout(records);
        android.view.View record = records.findViewHolderForAdapterPosition(0).itemView;
        // The row starts collapsed, so its time field is not shown before the title is tapped.
        assertEquals(false, record.findViewById(R.id.tv_time).isShown());
        record.findViewById(R.id.rl_title).performClick();
        ConsultationSupport.settle();
        // The tap changes the row, so the list is laid out again and the holder is fetched afresh
        // rather than reusing the old itemView.
        ConsultationSupport.layout(records);
        assertEquals(true, records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time).isShown());

        // The second tab: consultations asking this doctor, still waiting for the doctor's opinion.
        ((ViewPager) activity.findViewById(R.id.viwpager)).setCurrentItem(1);
        // The tab's fragment is taken by its index in the fragment manager, which assumes the
        // asked page is the second fragment added.
        List<androidx.fragment.app.Fragment> pages = activity.getSupportFragmentManager().getFragments();
        ConsultationFragment asked = (ConsultationFragment) pages.get(1);
        // The page's view may not exist right after setCurrentItem, so the wait also checks
        // getView for null before counting.
        Backend.await(() -> asked.getView() != null && ConsultationSupport.count(ConsultationSupport.list(asked.getView(), R.id.ry)) == 2);
        ConsultationSupport.list(asked.getView(), R.id.ry).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent notConfirmed = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultationNotConfirmActivity.class.getName(), notConfirmed.getComponent().getClassName());
        // Unlike the confirm screen, this screen receives only the id, as a plain string under
        // "type1".
        assertEquals("IC5003", notConfirmed.getStringExtra("type1"));

        // The doctor's opinion is taken; a second one from the same doctor is refused.
        String[] result = new String[2];
        LiMap opinion = new LiMap();
        opinion.put("consultationId", "IC5003");
        opinion.put("specialistsCode", "D10001");
        opinion.put("specialistsName", "张三");
        opinion.put("diagnosis", "稳定型心绞痛");
        // The callback's second argument is the result code: "0" when the opinion is taken, "1"
        // when the same doctor has already answered this consultation.
        new SubmitOpinionTask(activity, opinion).execute((id, code) -> result[0] = code);
        Backend.await(() -> result[0] != null);
        assertEquals("0", result[0]);
        // The same map is sent again unchanged, so the only difference from the first call is that
        // an opinion already exists.
        new SubmitOpinionTask(activity, opinion).execute((id, code) -> result[1] = code);
        Backend.await(() -> result[1] != null);
        assertEquals("1", result[1]);
    }

    @Test
    public void anApplicationIsListedAnsweredAndRecorded() throws Exception {
        ConsultationSupport.loginDoctor();
        // The activity is needed only as the context the tasks are given; nothing on its screen is
        // checked.
        ConsultationActivity activity = ConsultationSupport.start(ConsultationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class).putExtra("type3", 0));
        LiMap application = new LiMap();
        application.put("name", "钱进");
        application.put("clinicCode", "M0009");
        application.put("applyDocCode", "N10002");
        application.put("applyDocName", "李四");
        application.put("specialistsCode", "10003");
        application.put("specialistsName", "王五");
        application.put("consultationDate", "2026-12-20 10:00");
        application.put("consultationDept", "0101");
        application.put("consultationDeptName", "心内科");
        String[] id = new String[1];
        // The callback's first argument is the new consultation id, which every later request
        // uses.
        new ConsultationSubmitTask(activity, application).execute((newId, code) -> id[0] = newId);
        Backend.await(() -> id[0] != null);

        // The invited expert answers; then the applicant writes the closing record.
        LiMap opinion = new LiMap();
        // Using the id returned by the submit ties this opinion to the application just created.
        opinion.put("consultationId", id[0]);
        opinion.put("specialistsCode", "A10003");
        opinion.put("diagnosis", "慢性阻塞性肺病");
        // One slot per task, so each wait watches only its own answer.
        String[] code = new String[2];
        new SubmitOpinionTask(activity, opinion).execute((x, c) -> code[0] = c);
        Backend.await(() -> code[0] != null);
        assertEquals("0", code[0]);
        LiMap record = new LiMap();
        record.put("id", id[0]);
        record.put("mainDiagnostic", "慢性阻塞性肺病");
        // The closing record keys the consultation as "id", not "consultationId" as the opinion
        // does.
        new SubmitRecordOpinionTask(activity, record).execute((x, c) -> code[1] = c);
        Backend.await(() -> code[1] != null);
        assertEquals("0", code[1]);

        // The records tab of the applicant (李四, so that the other test's lists stay as they are)
        // now holds it.
        LiMap query = new LiMap();
        // Querying by the applicant's job number and the patient's name narrows the result to the
        // one application this test made.
        query.put("jobNo", "10002");
        query.put("number", "3");
        query.put("query", "钱进");
        List<ConsultationModel> records = new java.util.ArrayList<>();
        new ConsultationListRequest(activity, query).execute((rows, c) -> records.addAll(rows));
        // The request appends rows in its callback, so the wait is for exactly one row, and the
        // state checked is the finished label.
        Backend.await(() -> records.size() == 1);
        assertEquals("已完成", records.get(0).getStateName());
    }
}
