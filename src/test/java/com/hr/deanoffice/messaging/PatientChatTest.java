/*
 * Opens HIMChatActivity with a built IMMessageInfo and checks what it reads from the back end for
 * the order. Chat type 9 orders are inquiries: the header shows the patient, and
 * ChatHelper.cancelInquiry succeeds once and is refused the second time. Chat type 12 orders show
 * a consultation status. The last test adds a file to a case-description record in BackendServer,
 * opens the case description from the chat and watches the download dialog. It then empties that
 * file list again.
 */
package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hr.backend.BackendServer;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.XBDiseaseCaseDescribeActivity;
import com.hr.deanoffice.ui.chat.activity.HIMChatActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The chat with a patient reads its order's state from the back end: an inquiry shows
 * its patient and can be cancelled once; a family-doctor consultation shows open or finished.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientChatTest {

    @Before
    public void setUp() throws Exception {
        MessagingSupport.loginZhangsan();
    }

    /**
     * Builds the chat_model extra from the chat type, order number and patient, with 10001 as
     * sender, then sets the activity up. The order number is what the screen queries the back end
     * with.
     */
    private static HIMChatActivity open(int chatType, String order, String patient) {
        IMMessageInfo chat = new IMMessageInfo();
        chat.setChatType(chatType);
        chat.setOrdersListNo(order);
        chat.setFrom("10001");
        chat.setTo(patient);
        chat.setToId(patient);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HIMChatActivity.class).putExtra("chat_model", chat);
        return Robolectric.buildActivity(HIMChatActivity.class, intent).setup().get();
    }

    @Test
    public void anInquiryShowsItsPatientAndIsCancelledOnce() throws Exception {
        HIMChatActivity chat = open(9, "ORD9001", "p0001");
        TextView top = chat.findViewById(R.id.tv_inquiry_top_name);
        // The header is filled from a back-end answer, so the wait checks only its start. The full
        // text, with name, sex and age separated by two spaces, is checked afterward.
        Backend.await(() -> top.getText().toString().startsWith("王小明"));
        assertEquals("王小明  男  35", top.getText().toString());

        List<Boolean> answers = new ArrayList<>();
        // The callback appends each answer to the list. Waiting on the list size keeps the two
        // calls in order, so the second runs only after the first has changed the order's state.
        ChatHelper.getInstance().cancelInquiry(chat, "ORD9001", answers::add);
        Backend.await(() -> answers.size() == 1);
        // A second cancel of the now cancelled inquiry is refused.
        ChatHelper.getInstance().cancelInquiry(chat, "ORD9001", answers::add);
        Backend.await(() -> answers.size() == 2);
        assertEquals(true, answers.get(0));
        assertEquals(false, answers.get(1));
    }

    @Test
    public void aFamilyDoctorConsultationIsOpenOrFinished() throws Exception {
        // Both screens are opened before the wait, so their queries run together. JT9007 is
        // expected to show open and JT9008 finished.
        TextView open = open(12, "JT9007", "p0007").findViewById(R.id.tv_top_family_status);
        TextView done = open(12, "JT9008", "p0008").findViewById(R.id.tv_top_family_status);
        Backend.await(() -> open.getText().length() > 0 && done.getText().length() > 0);
        assertEquals("咨询中", open.getText().toString());
        assertEquals("已完成", done.getText().toString());
        // An unknown order code sent straight to queryListStatus must get an answer holding the
        // not-found text.
        assertTrue(Backend.post("queryListStatus", java.util.Collections.singletonMap("ordersCode", "JT0000")).contains("咨询不存在"));
    }

    /** The case description opens with no download dialog; a tap on its file shows one until the file has come. */
    @Test
    public void theCaseDescriptionShowsTheDownloadDialogOnlyWhileItsFileDownloads() throws Exception {
        JsonObject file = new JsonObject();
        file.addProperty("name", "检查报告.pdf");
        file.addProperty("url", "download/deanoffice.apk");
        file.addProperty("absoluteUrl", "download/deanoffice.apk");
        JsonArray files = new JsonArray();
        files.add(file);
        // The record is taken from the back end's table and changed in place, so the details
        // screen later reads this one file.
        JsonObject record = BackendServer.find(BackendServer.table("caseDescriptions"), "ordersCode", "ORD9001");
        record.add("fileList", files);
        try {
            HIMChatActivity chat = open(9, "ORD9001", "p0001");
            ChatHelper.getInstance().openPatientDetails(chat, "p0001", "ORD9001");
            // openPatientDetails starts the details screen from the chat activity; the test builds
            // that screen from the recorded intent.
            XBDiseaseCaseDescribeActivity details = Robolectric.buildActivity(XBDiseaseCaseDescribeActivity.class,
                    shadowOf(chat).getNextStartedActivity()).setup().get();
            RecyclerView list = details.findViewById(R.id.opinion_select_files_rlv);
            Backend.await(() -> list.getAdapter().getItemCount() == 1);
            // A dialog counts as the download dialog only while it is showing and holds the 取消下载
            // text.
            BooleanSupplier downloading = () -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && Ui.findText(d.getWindow().getDecorView(), "取消下载") != null);
            assertFalse(downloading.getAsBoolean());

            // Tapping the first file row starts the download, so the dialog must show at once and
            // then close when the file has come.
            MessagingSupport.layOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue(downloading.getAsBoolean());
            Backend.await(() -> !downloading.getAsBoolean());
            assertFalse(downloading.getAsBoolean());
        } finally {
            // Puts back an empty file list in finally, so the changed record does not carry the
            // file into later reads, even when an assertion fails.
            record.add("fileList", new JsonArray());
        }
    }
}
