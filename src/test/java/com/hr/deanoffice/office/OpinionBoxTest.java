/*
 * Logs in through OfficeSession.login before each test, then builds the opinion screens directly,
 * without the main screen. The send test reads manager A10003's inbox from the back end's 20007
 * request before and after sending. This checks that the opinion arrived, not only that the editor
 * closed. The draft test passes a hand-built OpinionInfo to the details screen and follows its
 * menu into the editor.
 */
package com.hr.deanoffice.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OpinionInfo;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.OpinionBoxActivity;
import com.hr.deanoffice.ui.activity.OpinionDetailsActivity;
import com.hr.deanoffice.ui.activity.OpinionEditActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The opinion box (MTTYJX): drafts are listed and a new opinion reaches the manager. */
@RunWith(RobolectricTestRunner.class)
public class OpinionBoxTest {

    @Before
    public void login() throws Exception {
        // The login answer is stored through UserUtils.saveLogin, which gives screens built
        // without the login screen a signed-in user.
        OfficeSession.login("zhangsan", "123456");
    }

    private static JSONArray inbox(String managerCode) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("emp_mange_code", managerCode);
        // Posts emp_mange_code to request 20007 and returns its data array, the opinions that
        // manager has received.
        return new JSONObject(Backend.post("20007", form)).getJSONArray("data");
    }

    @Test
    public void writtenOpinionIsSentToTheManager() throws Exception {
        OpinionBoxActivity box = Robolectric.buildActivity(OpinionBoxActivity.class).setup().get();
        RecyclerView drafts = box.findViewById(R.id.mRlv);
        Backend.await(() -> drafts.getAdapter().getItemCount() == 1);
        assertEquals(1, drafts.getAdapter().getItemCount());
        // The count taken before sending makes the later check relative to whatever earlier
        // requests left in this inbox.
        int before = inbox("A10003").length();

        OfficeSession.click(box.findViewById(R.id.opin_edit));
        Intent write = shadowOf(box).getNextStartedActivity();
        assertEquals(OpinionEditActivity.class.getName(), write.getComponent().getClassName());
        OpinionEditActivity edit = Robolectric.buildActivity(OpinionEditActivity.class, write).setup().get();
        OfficeSession.click(edit.findViewById(R.id.tv_send_opinion));
        // Sending with the field still empty must show the toast 没有输入内容. Only the toast is waited
        // for, not a request.
        Backend.await(() -> "没有输入内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_edit_opinion)).setText("建议门诊增设自助打印机");
        OfficeSession.click(edit.findViewById(R.id.tv_send_opinion));
        Backend.await(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // 8001 is the result code the editor sets when the send succeeds. The inbox is then one
        // longer and contains the sent text.
        assertEquals(8001, shadowOf(edit).getResultCode());
        JSONArray received = inbox("A10003");
        assertEquals(before + 1, received.length());
        assertTrue(received.toString().contains("建议门诊增设自助打印机"));
    }

    @Test
    public void aDraftsMenuOpensItForEditing() {
        OpinionInfo draft = new OpinionInfo();
        draft.setAdvice_code("D1");
        draft.setAdvice_content("食堂延长晚餐时间");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OpinionDetailsActivity.class)
                .putExtra("type", 3).putExtra("data", draft);
        OpinionDetailsActivity details = Robolectric.buildActivity(OpinionDetailsActivity.class, open).setup().get();
        Ui.findText(details, "菜单").performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        OpinionEditActivity editor = Robolectric.buildActivity(OpinionEditActivity.class, edit).setup().get();
        EditText field = editor.findViewById(R.id.et_edit_opinion);
        assertTrue(field.isShown());
        assertEquals("食堂延长晚餐时间", field.getText().toString());
    }
}
