/*
 * Opens work-tab entries in WebActivity and checks the H5 pages they load by fetching each loaded
 * URL over HTTP and reading the served HTML. The "clickObj" bridge is called by hand. The test
 * captures the picker Activity it starts, drives that picker, and feeds the picker's result back
 * through receiveResult. The reply to the page then shows up as the WebView's last loaded
 * "javascript:" URL. Every test starts with OfficeSession.start, which logs in and selects the
 * radio_button2 tab, and uses tapEntry to scroll to an entry by its text and take the Intent it
 * started.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.fileselector.FileSelectActivity;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.AffairsAvtivity;
import com.hr.deanoffice.ui.activity.ChoosePeopleActivity;
import com.hr.deanoffice.ui.activity.EmailInternalAddActivity;
import com.hr.deanoffice.ui.activity.InformationManagementActivity;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.MessageManageActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.activity.WebJsInterface;
import com.hr.deanoffice.xListView.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Scanner;

/**
 * The office H5 pages opened in WebActivity are served by the stand-in, built
 * from their records; their bridge calls (made here as the page's buttons make them, since
 * Robolectric's WebView runs no script) open the app's pickers, whose picks go back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeWebPagesTest {

    /**
     * The delimiter \A matches only at the start of the input, so next() returns the whole body up
     * to the end of the stream. An empty body would make next() throw NoSuchElementException
     * instead of returning an empty string.
     */
    private static String fetch(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Every test reads both the last loaded URL and the "clickObj" bridge from the view with this
     * id.
     */
    private static WebView webView(WebActivity web) {
        return web.findViewById(R.id.bwv_toolbar_check);
    }

    /** Opens the WebActivity the Intent names and returns the page its WebView loaded. */
    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * Goes from 事务审批 to the leave form of one pending affair, then checks that the form's
     * choosePeople call leads through ChoosePeopleActivity and back to the page as a
     * setuserAndsetdepartment call.
     */
    @Test
    public void affairFormPicksTheNextApproverThroughTheApp() throws Exception {
        MainActivity main = OfficeSession.start("zhangsan", "123456", R.id.radio_button2);
        AffairsAvtivity affairs = Robolectric.buildActivity(AffairsAvtivity.class,
                OfficeSession.tapEntry(main, "事务审批")).setup().get();
        XListView list = affairs.findViewById(R.id.xListView);
        // The test waits for exactly five rows, so getView below reads a list that has finished
        // loading rather than one still filling.
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        list.getAdapter().getView(1, null, list).performClick(); // the newest pending affair
        WebActivity web = open(shadowOf(affairs).getNextStartedActivity());

        String url = shadowOf(webView(web)).getLastLoadedUrl();
        // The URL must carry both the account and the task id T1001 from the tapped row; fetch
        // then reads the form as the back end renders it for that task.
        assertTrue(url, url.contains("oa/flow/leaveForm.action?userAccount=zhangsan&humanTaskId=T1001"));
        String page = fetch(url);
        assertTrue(page, page.contains("<title>请假申请-李四</title>") && page.contains("科室主任审批"));
        // The served page must contain the exact call made by hand below, which keeps the
        // hand-made bridge call in step with what the page's button would do.
        assertTrue(page, page.contains("clickObj.choosePeople('next','1','')"));

        ((WebJsInterface) shadowOf(webView(web)).getJavascriptInterface("clickObj")).choosePeople("next", "1", "");
        // The picker may be started after the bridge call returns, so the test polls with
        // peekNextStartedActivity. Peek leaves the Intent queued for getNextStartedActivity on the
        // next line.
        Ui.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent pick = shadowOf(web).getNextStartedActivity();
        assertEquals(ChoosePeopleActivity.class.getName(), pick.getComponent().getClassName());
        ChoosePeopleActivity people = Robolectric.buildActivity(ChoosePeopleActivity.class, pick).setup().get();
        // OfficeSession.click re-arms ButterKnife's click guard first, so this click is taken even
        // if an earlier click was just handled. The click shows a popup, and its tv_choose_people
        // item is tapped before searching.
        OfficeSession.click(people.findViewById(R.id.tv_select));
        PopupWindow mode = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        mode.getContentView().findViewById(R.id.tv_choose_people).performClick();
        ((EditText) people.findViewById(R.id.meeting_search_edit)).setText("李四");
        OfficeSession.click(people.findViewById(R.id.tv_search));
        RecyclerView found = people.findViewById(R.id.ry);
        // The list gets no layout pass in this test. Measuring and laying it out at 720 by 2000
        // makes it bind its first rows; without this, findViewHolderForAdapterPosition(0) returns
        // null.
        found.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 720, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a found row ends the picker, so its result code and Intent are already set when
        // read on the next step.
        assertTrue(people.isFinishing());

        // receiveResult delivers the picker's result to WebActivity as onActivityResult would.
        // WebActivity answers by loading a javascript: URL, which the waitFor polls for.
        shadowOf(web).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        Ui.waitFor(() -> shadowOf(webView(web)).getLastLoadedUrl().startsWith("javascript:"));
        String back = shadowOf(webView(web)).getLastLoadedUrl();
        // The script's JSON starts with name "next", the first argument of choosePeople, and
        // carries the picked person. The final check ties the setuserAndsetdepartment callback to
        // this same served page.
        assertTrue(back, back.startsWith("javascript:setuserAndsetdepartment({\"name\":\"next\"") && back.contains("李四"));
        assertTrue(page.contains("setuserAndsetdepartment=show"));
    }

    /**
     * Opens 邮箱 directly in WebActivity. A recipient picked in EmailInternalAddActivity must return
     * as setUserData, and a file picked in FileSelectActivity must return as callbackFileload with
     * an /upload/ path.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void mailboxPicksRecipientsAndAttachmentsThroughTheApp() throws Exception {
        MainActivity main = OfficeSession.start("zhangsan", "123456", R.id.radio_button2);
        WebActivity web = open(OfficeSession.tapEntry(main, "邮箱"));

        String url = shadowOf(webView(web)).getLastLoadedUrl();
        assertTrue(url, url.contains("page/mailMain.jsp?account=zhangsan"));
        String page = fetch(url);
        assertTrue(page, page.contains("zhangsan@hospital.local") && page.contains("五月排班表"));
        // The page must offer both the openEmailInternalAdd('to','') call and the setUserData
        // callback, which are the two ends this test drives.
        assertTrue(page, page.contains("clickObj.openEmailInternalAdd('to','')") && page.contains("setUserData=show"));

        ((WebJsInterface) shadowOf(webView(web)).getJavascriptInterface("clickObj")).openEmailInternalAdd("to", "");
        Ui.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent pick = shadowOf(web).getNextStartedActivity();
        assertEquals(EmailInternalAddActivity.class.getName(), pick.getComponent().getClassName());
        EmailInternalAddActivity people = Robolectric.buildActivity(EmailInternalAddActivity.class, pick).setup().get();
        ((EditText) people.findViewById(R.id.meeting_search_edit)).setText("李四");
        OfficeSession.click(people.findViewById(R.id.tv_search));
        RecyclerView found = people.findViewById(R.id.ry1);
        // This picker fills ry1 only after its search answer arrives, so the test waits for at
        // least one item before the layout pass.
        Ui.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        found.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 720, 2000);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker is checked as finished only after tv_complete, so the test does not rely on a
        // row tap alone to return the pick.
        OfficeSession.click(people.findViewById(R.id.tv_complete));
        assertTrue(people.isFinishing());

        shadowOf(web).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        Ui.waitFor(() -> shadowOf(webView(web)).getLastLoadedUrl().startsWith("javascript:"));
        String back = shadowOf(webView(web)).getLastLoadedUrl();
        assertTrue(back, back.startsWith("javascript:setUserData({\"id\":\"to\"") && back.contains("李四"));

        // an attachment: picked in the app's file picker, uploaded, handed to the page
        java.io.File dir = android.os.Environment.getExternalStorageDirectory();
        // mkdirs makes sure the external storage directory exists before the file is written there
        // for FileSelectActivity to list. Its result is ignored when the directory is already
        // present.
        dir.mkdirs();
        java.nio.file.Files.write(new java.io.File(dir, "会议纪要.txt").toPath(), "纪要".getBytes("UTF-8"));
        ((WebJsInterface) shadowOf(webView(web)).getJavascriptInterface("clickObj")).selectFiles("attach");
        Ui.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent select = shadowOf(web).getNextStartedActivity();
        FileSelectActivity files = Robolectric.buildActivity(FileSelectActivity.class, select).setup().get();
        // The file list has no id of its own: it is the second child of the first child of the
        // content view. Any change to FileSelectActivity's view tree breaks this lookup.
        ListView entries = (ListView) ((ViewGroup) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // getPosition finds the entry by its shown name and returns -1 when the name is not in the
        // adapter. The unchecked cast to ArrayAdapter of String is why the method suppresses
        // unchecked warnings.
        int at = ((ArrayAdapter<String>) entries.getAdapter()).getPosition("会议纪要.txt");
        entries.performItemClick(entries.getAdapter().getView(at, null, entries), at, at);
        // The confirm button is found by its text, 确定, since it is not reached by id here.
        Ui.findText(files.getWindow().getDecorView(), "确定").performClick();
        shadowOf(web).receiveResult(select, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        // The file is uploaded before the page is told about it, so the test waits for the
        // callbackFileload script. Its JSON must name "attach", the dom id passed to selectFiles.
        Ui.waitFor(() -> shadowOf(webView(web)).getLastLoadedUrl().startsWith("javascript:callbackFileload"));
        back = shadowOf(webView(web)).getLastLoadedUrl();
        assertTrue(back, back.contains("\"domid\":\"attach\"") && back.contains("会议纪要.txt") && back.contains("/upload/"));
    }

    @Test
    public void personalScheduleAndResearchPagesShowTheUsersRecords() throws Exception {
        MainActivity main = OfficeSession.start("zhangsan", "123456", R.id.radio_button2);
        // Each pair holds a work-tab entry and a text its served page must contain. 排班管理 is
        // checked for its choosePeople('staff',…) call rather than for a record.
        String[][] pages = {{"个人排班", "白班 08:00-17:00"}, {"排班管理", "clickObj.choosePeople('staff','0','')"},
                {"科研管理", "心衰患者远程随访研究"}};
        for (String[] entry : pages) {
            // The same main screen is reused for every entry. tapEntry scrolls to each name and
            // takes the Intent that tap started.
            WebActivity web = open(OfficeSession.tapEntry(main, entry[0]));
            String page = fetch(shadowOf(webView(web)).getLastLoadedUrl());
            assertTrue(page, page.contains(entry[1]));
        }
    }

    /** The first row of a screen's list (R.id.ry) once its answer is in. */
    private static View firstRow(android.app.Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.ry);
        // The test waits for at least one item, then lays the list out 4000 high so the holder at
        // position 0 exists; otherwise the holder lookup returns null.
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Taps the first row of 文章审批 and then of 信息管理. Each must open a detail page whose title and
     * status match that row's record.
     */
    @Test
    public void articleAndNoticePagesShowTheirRecords() throws Exception {
        MainActivity main = OfficeSession.start("zhangsan", "123456", R.id.radio_button2);
        InformationManagementActivity articles = Robolectric.buildActivity(InformationManagementActivity.class,
                OfficeSession.tapEntry(main, "文章审批")).setup().get();
        firstRow(articles).performClick();
        WebActivity web = open(shadowOf(articles).getNextStartedActivity());
        String page = fetch(shadowOf(webView(web)).getLastLoadedUrl());
        assertTrue(page, page.contains("<title>护理部开展技能比武</title>") && page.contains("审核通过"));

        MessageManageActivity notices = Robolectric.buildActivity(MessageManageActivity.class,
                OfficeSession.tapEntry(main, "信息管理")).setup().get();
        firstRow(notices).performClick();
        web = open(shadowOf(notices).getNextStartedActivity());
        page = fetch(shadowOf(webView(web)).getLastLoadedUrl());
        // The notice page must show, as a table row, that zhangsan has read it.
        assertTrue(page, page.contains("<title>院内消防演练通知</title>") && page.contains("<td>已读</td><td>zhangsan</td>"));
    }
}
