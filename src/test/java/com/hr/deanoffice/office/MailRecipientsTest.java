/*
 * Tests the mail recipient picker against the local address book. The employee helper writes rows
 * through EmployeeDao, as the address-book sync would, and then the picker is built with type 0
 * and searched by name. Searches run off the UI thread, so results are awaited with Backend.await.
 * The second test also checks that the list stays empty until the UI thread takes the answer.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.ui.activity.EmailInternalAddActivity;
import com.hr.deanoffice.utils.EmployeeDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The mailbox's recipient picker (opened from the H5 mailbox through WebActivity):
 * colleagues of the local address book are found by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MailRecipientsTest {

    /**
     * Every row gets department 101 and reuses its id as the employee code.
     */
    private static void employee(String id, String name, String jobNo) {
        M_employee e = new M_employee();
        e.setEmployee_id(id);
        e.setEmployee_name(name);
        e.setEmployee_jobno(jobNo);
        e.setEmployee_code(id);
        e.setDept_id("101");
        EmployeeDao.getInstance().updateEmployee(e);
    }

    @Test
    public void colleaguesAreFoundByName() throws Exception {
        OfficeSession.login("zhangsan", "123456");
        // what the address-book sync stores
        employee("10001", "张三", "10001");
        employee("10002", "李四", "10002");
        employee("10004", "张敏", "10004");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailInternalAddActivity.class)
                .putExtra("type", 0);
        EmailInternalAddActivity picker = Robolectric.buildActivity(EmailInternalAddActivity.class, intent).setup().get();
        // With an empty search box the button shows a prompt toast, read at once after the click.
        OfficeSession.click(picker.findViewById(R.id.tv_search));
        assertEquals("请输入要查询的信息", ShadowToast.getTextOfLatestToast());

        ((EditText) picker.findViewById(R.id.meeting_search_edit)).setText("张");
        // "张" matches two of the three stored names, so the list should hold 2 rows.
        OfficeSession.click(picker.findViewById(R.id.tv_search));
        RecyclerView people = picker.findViewById(R.id.ry1);
        Backend.await(() -> people.getAdapter().getItemCount() == 2);
        assertEquals(2, people.getAdapter().getItemCount());
    }

    @Test
    public void aSearchFillsTheListOnTheUiThread() throws Exception {
        OfficeSession.login("zhangsan", "123456");
        employee("10001", "张三", "10001");
        employee("10004", "张敏", "10004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailInternalAddActivity.class)
                .putExtra("type", 0);
        EmailInternalAddActivity picker = Robolectric.buildActivity(EmailInternalAddActivity.class, intent).setup().get();
        EditText search = picker.findViewById(R.id.meeting_search_edit);
        search.setText("张");
        // The keyboard's search action starts the same search as the button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView people = picker.findViewById(R.id.ry1);
        // The search runs on its own thread; the rows the list shows change only when the UI
        // thread takes its answer.
        for (int i = 0; i < 80 && people.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
        }
        // After the pause the count must still be 0; only the later await sees the two matches.
        assertEquals(0, people.getAdapter().getItemCount());
        Backend.await(() -> people.getAdapter().getItemCount() == 2);
        assertEquals(2, people.getAdapter().getItemCount());
    }
}
