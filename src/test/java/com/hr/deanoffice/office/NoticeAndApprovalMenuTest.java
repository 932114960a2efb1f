/*
 * Starts two screen chains directly and follows each by replaying every recorded intent into the
 * next screen. In the notice chain, the type menu's first row opens a list whose length and first
 * entry id must match what the noticeList endpoint returns for menu M01. In the article approval
 * chain, the unreviewed entry leads to a menu list. That list's third row leads to a details list
 * holding one article, which opens the web screen with the article's id.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.ApprovalManagementActivity;
import com.hr.deanoffice.ui.activity.ApprovalManagerDetailsListActivity;
import com.hr.deanoffice.ui.activity.ApprovalManagerListActivity;
import com.hr.deanoffice.ui.activity.NoticeActivity;
import com.hr.deanoffice.ui.activity.NoticeTypeListActivity;
import com.hr.deanoffice.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading notices by type, and article approval by menu: screens nothing in the
 * app opens, started here directly.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndApprovalMenuTest {

    @Before
    public void login() throws Exception {
        OfficeSession.login("zhangsan", "123456");
    }

    private static void tapRow(RecyclerView list, int position) {
        // Measure and layout first, so the tapped row's view holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void noticesOfATypeAreListedAndOpened() throws Exception {
        NoticeActivity types = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView menus = types.findViewById(2131297871);
        // Three notice types must be listed before the first row is tapped.
        Backend.await(() -> menus.getAdapter().getItemCount() == 3);
        tapRow(menus, 0); // 通知公告
        Intent byType = shadowOf(types).getNextStartedActivity();

        // what the stand-in holds for the type now (information management may have removed some)
        java.util.Map<String, String> form = new java.util.HashMap<>();
        form.put("info_menuid", "M01");
        // Both the expected count and the first id checked below come from this reply.
        org.json.JSONArray published = new org.json.JSONObject(Backend.post("noticeList", form)).getJSONArray("data");

        NoticeTypeListActivity list = Robolectric.buildActivity(NoticeTypeListActivity.class, byType).setup().get();
        ListView notices = list.findViewById(2131296776);
        // Waits until the adapter exists and its count equals the fetched length, whatever that
        // length is.
        Backend.await(() -> notices.getAdapter() != null && notices.getAdapter().getCount() == published.length());
        assertEquals(published.length(), notices.getAdapter().getCount());
        // performItemClick takes no view here, so the list needs no layout.
        notices.performItemClick(null, 0, 0);
        Intent read = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), read.getComponent().getClassName());
        // The web screen must receive the first notice's id as url_id.
        assertEquals(published.getJSONObject(0).getString("id"), read.getStringExtra("url_id"));
    }

    @Test
    public void articlesAwaitingApprovalAreFoundByMenu() throws Exception {
        ApprovalManagementActivity start = Robolectric.buildActivity(ApprovalManagementActivity.class).setup().get();
        // No wait comes before this tap, so the start screen's rows must exist as soon as setup()
        // returns.
        tapRow(start.findViewById(R.id.rlv), 0); // 未审核
        Intent pending = shadowOf(start).getNextStartedActivity();
        assertEquals(ApprovalManagerListActivity.class.getName(), pending.getComponent().getClassName());

        ApprovalManagerListActivity menus = Robolectric.buildActivity(ApprovalManagerListActivity.class, pending).setup().get();
        RecyclerView list = menus.findViewById(R.id.rlv);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        tapRow(list, 2); // 学术动态
        Intent details = shadowOf(menus).getNextStartedActivity();
        // The third menu must pass type "1" on to the details list.
        assertEquals("1", details.getStringExtra("type"));

        ApprovalManagerDetailsListActivity articles =
                Robolectric.buildActivity(ApprovalManagerDetailsListActivity.class, details).setup().get();
        ListView found = articles.findViewById(2131296776);
        // Exactly one article must be awaiting approval under that menu.
        Backend.await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        Intent approve = shadowOf(articles).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), approve.getComponent().getClassName());
        assertEquals("A201", approve.getStringExtra("url_id"));
    }
}
