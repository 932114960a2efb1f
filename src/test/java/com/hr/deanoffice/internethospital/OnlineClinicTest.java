/*
 * Exercises the doctor app's online-clinic flows under Robolectric, from a seeded patient chat to
 * what the backend holds afterwards. chat inserts a message tip for an order and opens that chat
 * from the 医生问诊 list, and record or prescribe then opens the case-record or prescription screen
 * from it. pharmacyPicked, pick and oneDayOneBox fill the add-drug and edit-drug forms. Screens
 * started for a result are taken with next, and their results are handed back by hand through
 * shadowOf(...).receiveResult, using the request captured beforehand and going innermost screen
 * first. Most tests end by checking InternetHospitalScreens.answer for the backend's reply, and
 * Backend.settle runs after every test.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.dbmodel.DBMsgTipDoInfo;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.chat.activity.HIMChatActivity;
import com.hr.deanoffice.ui.chat.activity.HIMInquiryChatListActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOAddDrugActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOAddDrugListAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XOBLTemplateAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XODrugListAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XOModifyDrugActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOPharmacyListAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XONewBLTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XONewCFTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XONewCFTemplateAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XOQueryCFTemplateDetailActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOSelectBLTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOTemplateCFInfoAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XOOpenPrescriptionActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOPrescriptionRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOPrescriptionRecordAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XOOpenPrescriptionModifyActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOClinicDiagnoseListAdapter;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorMedicalRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorPrescriptionRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XOOpenMedicalHistoryActivity;
import com.hr.deanoffice.utils.MessageTipManager;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The patient chat's case-record entry opens the writing screen; the record written there is listed.
 * A draft from a chat's order. A recorded order's chat offers its writing entries.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineClinicTest {

    /**
     * JUnit runs this after each test, including one that fails or throws, so Backend.settle is
     * reached whatever state a test leaves behind.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    @Test
    public void aCaseRecordIsWrittenFromThePatientChatAndListed() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // chat(main) seeds and opens 赵六's chat for order O1002, and record then opens the
        // case-record screen from the chat's title menu and waits for the patient's name.
        XOOpenMedicalHistoryActivity record = record(chat(main));

        // tv_one is clicked before the text fields are filled; the three EditTexts then receive
        // the complaint texts, and et_two's text is looked for in the saved record at the end.
        InternetHospitalScreens.click(record.findViewById(R.id.tv_one)); // 初诊
        ((EditText) record.findViewById(R.id.et_one)).setText("胸闷三天");
        ((EditText) record.findViewById(R.id.et_two)).setText("活动后胸闷");
        ((EditText) record.findViewById(R.id.et_three)).setText("无");
        // Position 0 takes the first row of the diagnosis search popup, setting the record's
        // diagnosis before submit.
        diagnosis(record, 0);
        InternetHospitalScreens.click(record.findViewById(R.id.tv_submit));
        // Submit is followed by confirm, and the screen finishing is then awaited as the sign that
        // the save went through.
        InternetHospitalScreens.confirm();
        Ui.waitFor(record::isFinishing);
        // The assert repeats the awaited condition, so the test fails at this point if the screen
        // never finished.
        assertTrue(record.isFinishing());

        // Opens the 病历记录 list from the main screen's work entries, a screen separate from the
        // chat.
        XODoctorMedicalRecordActivity records = InternetHospitalScreens.entry(main, 2, "病历记录", XODoctorMedicalRecordActivity.class);
        // Two rows are awaited, and the row text 赵六 with K2002 is then looked for on the screen.
        Ui.waitFor(() -> InternetHospitalScreens.rows(records, RecyclerView.Adapter.class) == 2);
        assertTrue(InternetHospitalScreens.shows(records, "赵六  K2002"));
        // Reads the backend's xoMedicalDetail reply for order O1002 and checks that it holds the
        // text typed into et_two, so the check is on what was saved and not only on what is shown.
        assertTrue(InternetHospitalScreens.answer("xoMedicalDetail", "orderNo", "O1002").contains("活动后胸闷"));
    }

    /** A diagnosis picked in the search and then replaced by a template's (原发性高血压) is saved with the template's code. */
    @Test
    public void aRecordFilledFromATemplateKeepsTheTemplatesDiagnosisCode() throws Exception {
        XOOpenMedicalHistoryActivity record = record(chat(InternetHospitalScreens.start()));
        // Position 2 is picked first so that the template has to replace a diagnosis already set
        // rather than fill an empty one.
        diagnosis(record, 2); // 肺炎, J18
        InternetHospitalScreens.click(record.findViewById(R.id.tv_template));
        // The record's request for the template list is captured now, before next takes that
        // screen, so its result can be delivered back at the end of the chain.
        ShadowActivity.IntentForResult pick = shadowOf(record).getNextStartedActivityForResult();
        XONewBLTemplateActivity templates = InternetHospitalScreens.next(XONewBLTemplateActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(templates, XOBLTemplateAdapter.class) == 2);
        // Clicking row 0's rl_item opens that template's detail screen for a result.
        InternetHospitalScreens.click(InternetHospitalScreens.row(templates.getWindow().getDecorView(), XOBLTemplateAdapter.class, 0).findViewById(R.id.rl_item));
        ShadowActivity.IntentForResult open = shadowOf(templates).getNextStartedActivityForResult();
        XOSelectBLTemplateActivity template = InternetHospitalScreens.next(XOSelectBLTemplateActivity.class);
        // tv_submit sets the detail screen's result code and intent, which are read from its
        // shadow on the next line.
        InternetHospitalScreens.click(template.findViewById(R.id.tv_submit));
        // Results travel up in order: first the detail's result into the template list, then the
        // list's result into the record. Swapping these two lines would read the list's result
        // before the list had received the template.
        shadowOf(templates).receiveResult(open.intent, shadowOf(template).getResultCode(), shadowOf(template).getResultIntent());
        shadowOf(record).receiveResult(pick.intent, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        ((EditText) record.findViewById(R.id.et_one)).setText("头晕");
        InternetHospitalScreens.click(record.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        Ui.waitFor(record::isFinishing);
        // The saved record is read back by order number O1002, the order the seeded chat belongs
        // to.
        String saved = InternetHospitalScreens.answer("xoMedicalDetail", "orderNo", "O1002");
        // saved is the assert's message, so a failure prints the whole reply; both the name and
        // the code I10 must come from the template, not from the J18 diagnosis picked first.
        assertTrue(saved, saved.contains("\"diagnosis\":\"原发性高血压\"") && saved.contains("\"diagnosisCode\":\"I10\""));
    }

    @Test
    public void aPrescriptionIsDraftedFromATemplateThenSubmittedAndListed() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        HIMChatActivity chat = chat(main);
        XOOpenPrescriptionActivity prescription = prescribe(chat);
        // This uses the same two-level result chain as the case-record template test: the list,
        // then the detail with tv_confirm, then back through the list into the prescription.
        InternetHospitalScreens.click(prescription.findViewById(R.id.tv_template));
        ShadowActivity.IntentForResult pick = shadowOf(prescription).getNextStartedActivityForResult();
        XONewCFTemplateActivity templates = InternetHospitalScreens.next(XONewCFTemplateActivity.class);
        // At least one template row is enough, as only row 0 is used.
        Ui.waitFor(() -> InternetHospitalScreens.rows(templates, XONewCFTemplateAdapter.class) >= 1);
        InternetHospitalScreens.click(InternetHospitalScreens.row(templates.getWindow().getDecorView(), XONewCFTemplateAdapter.class, 0).findViewById(R.id.rl_item));
        ShadowActivity.IntentForResult open = shadowOf(templates).getNextStartedActivityForResult();
        XOQueryCFTemplateDetailActivity template = InternetHospitalScreens.next(XOQueryCFTemplateDetailActivity.class);
        // The detail is awaited until its drug list holds one row, so tv_confirm acts on a loaded
        // template.
        Ui.waitFor(() -> InternetHospitalScreens.rows(template, XOTemplateCFInfoAdapter.class) == 1);
        InternetHospitalScreens.click(template.findViewById(R.id.tv_confirm));
        shadowOf(templates).receiveResult(open.intent, shadowOf(template).getResultCode(), shadowOf(template).getResultIntent());
        shadowOf(prescription).receiveResult(pick.intent, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        // The prescription's own drug list must show the template's one drug before it is saved as
        // a draft.
        Ui.waitFor(() -> InternetHospitalScreens.rows(prescription, XOAddDrugListAdapter.class) == 1);

        InternetHospitalScreens.click(prescription.findViewById(R.id.tv_cg)); // 草稿
        InternetHospitalScreens.confirm();
        Ui.waitFor(prescription::isFinishing);
        // The records for O1002 are parsed and entry 1 of data is taken as the new draft's
        // serialNo, so the test depends on the backend placing the draft at index 1.
        String draft = new JSONObject(InternetHospitalScreens.answer("xoPrescriptionRecords", "orderNo", "O1002")).getJSONArray("data")
                .getJSONObject(1).getString("serialNo");

        // A second prescription screen is opened from the same chat to reach the order's record
        // list through tv_record.
        XOOpenPrescriptionActivity again = prescribe(chat);
        InternetHospitalScreens.click(again.findViewById(R.id.tv_record));
        XOPrescriptionRecordActivity records = InternetHospitalScreens.next(XOPrescriptionRecordActivity.class);
        // Two records are awaited; row 1, the same index as in the parsed reply, is the draft, and
        // its tv_twelve opens it for editing.
        Ui.waitFor(() -> InternetHospitalScreens.rows(records, XOPrescriptionRecordAdapter.class) == 2);
        InternetHospitalScreens.click(InternetHospitalScreens.row(records.getWindow().getDecorView(), XOPrescriptionRecordAdapter.class, 1).findViewById(R.id.tv_twelve));
        XOOpenPrescriptionModifyActivity modify = InternetHospitalScreens.next(XOOpenPrescriptionModifyActivity.class);
        // The reopened draft must show the one drug it was saved with before it is submitted.
        Ui.waitFor(() -> InternetHospitalScreens.rows(modify, RecyclerView.Adapter.class) == 1);
        InternetHospitalScreens.click(modify.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        Ui.waitFor(modify::isFinishing);
        assertTrue(modify.isFinishing());
        // The doctor-wide record list, searched by the patient's name, must include the draft's
        // serial number, and the detail for that same serialNo must then read 已提交.
        String listed = InternetHospitalScreens.answer("xoDoctorPrescriptionRecords", "search", "赵六");
        assertTrue(listed.contains("\"serialNo\":\"" + draft + "\""));
        assertTrue(new JSONObject(InternetHospitalScreens.answer("xoPrescriptionDetail", "serialNo", draft)).toString().contains("已提交"));
    }

    /** From 王小明's chat (ORD9001) + → 其他 shows the patient, and a draft of two drugs is kept for the order and reopens with them. */
    @Test
    public void aDraftOfTwoDrugsIsKeptForTheChatsOrder() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // The six-argument chat seeds a different order and patient, and the second argument to
        // prescribe is the name the prescription screen must show.
        XOOpenPrescriptionActivity prescription = prescribe(chat(main, "ORD9001", "p0001", "王小明", "男", "35"), "王小明");
        // Picker positions 0 and 1 give the two drugs named in the later assert; each addDrug runs
        // the whole add-drug form and returns its result.
        addDrug(prescription, 0);
        addDrug(prescription, 1);
        Ui.waitFor(() -> InternetHospitalScreens.rows(prescription, XOAddDrugListAdapter.class) == 2);
        InternetHospitalScreens.click(prescription.findViewById(R.id.tv_cg)); // 存为草稿
        InternetHospitalScreens.confirm();
        Ui.waitFor(prescription::isFinishing);
        assertTrue(prescription.isFinishing());
        // kept is the assert's message; the reply for ORD9001 must name the patient and both
        // drugs.
        String kept = InternetHospitalScreens.answer("xoPrescriptionRecords", "orderNo", "ORD9001");
        assertTrue(kept, kept.contains("王小明") && kept.contains("氨氯地平片") && kept.contains("布洛芬缓释胶囊"));

        // reopened from 处方记录, the draft shows its patient and each drug's dose (5 mg, 0.3 g)
        XODoctorPrescriptionRecordActivity records = InternetHospitalScreens.entry(main, 2, "处方记录", XODoctorPrescriptionRecordActivity.class);
        // The row text is the name followed by two spaces, as the list writes it, and that text is
        // then tapped to open the draft.
        Ui.waitFor(() -> InternetHospitalScreens.shows(records, "王小明  "));
        InternetHospitalScreens.tap(Ui.findText(records.getWindow().getDecorView(), "王小明  "));
        XOOpenPrescriptionModifyActivity draft = InternetHospitalScreens.next(XOOpenPrescriptionModifyActivity.class);
        // Two rows, one per drug, are awaited in the modify screen.
        Ui.waitFor(() -> InternetHospitalScreens.rows(draft, RecyclerView.Adapter.class) == 2);
        // The doses are matched as 5.00 and 0.30, the two-decimal form the screen shows.
        assertTrue(InternetHospitalScreens.shows(draft, "姓名 : 王小明") && InternetHospitalScreens.shows(draft, "5.00") && InternetHospitalScreens.shows(draft, "0.30"));
    }

    /** After a search in the drug picker that found nothing, the picker opens again, showing that nothing matched. */
    @Test
    public void theDrugPickerOpensAgainAfterASearchThatFoundNothing() throws Exception {
        // The add-drug form is opened with its first pharmacy picked, and the drug picker opens
        // from rl_drug within that form.
        XOAddDrugActivity add = pharmacyPicked(prescribe(chat(InternetHospitalScreens.start())));
        InternetHospitalScreens.click(add.findViewById(R.id.rl_drug));
        // The drug picker's list must have rows before a keyword is typed, so the later empty
        // state comes from the search and not from a list that had not loaded.
        Ui.waitFor(() -> InternetHospitalScreens.rows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), XODrugListAdapter.class) > 0);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) picker.findViewById(2131296989)).setText("青霉素");
        InternetHospitalScreens.click(picker.findViewById(2131299329)); // 搜索
        InternetHospitalScreens.click(picker.findViewById(2131298921)); // 取消
        // Opening rl_drug again shows the picker a second time, which is the state under test.
        InternetHospitalScreens.click(add.findViewById(R.id.rl_drug));
        // The latest dialog is fetched on each check because the reopened picker may be a new
        // dialog. empty is null-checked because findViewById returns null when that dialog lacks
        // the view.
        BooleanSupplier noneShown = () -> {
            View empty = ShadowDialog.getLatestDialog().findViewById(2131297042); // the picker's empty view
            return ShadowDialog.getLatestDialog().isShowing() && empty != null && empty.isShown();
        };
        Ui.waitFor(noneShown);
        // The supplier is evaluated once more, so a wait that timed out still fails the test.
        assertTrue(noneShown.getAsBoolean());
    }

    /** A drug row edited to another pharmacy (东院药房) is kept with that pharmacy's code. */
    @Test
    public void aDrugRowEditedToAnotherPharmacyKeepsThatPharmacysCode() throws Exception {
        XOOpenPrescriptionActivity prescription = prescribe(chat(InternetHospitalScreens.start(), "ORD9001", "p0001", "王小明", "男", "35"), "王小明");
        addDrug(prescription, 0);
        Ui.waitFor(() -> InternetHospitalScreens.rows(prescription, XOAddDrugListAdapter.class) == 1);
        // tv_modify on the one drug row opens the edit-drug form for a result, and the request is
        // captured right after.
        InternetHospitalScreens.click(InternetHospitalScreens.row(prescription.getWindow().getDecorView(), XOAddDrugListAdapter.class, 0).findViewById(R.id.tv_modify));
        ShadowActivity.IntentForResult edit = shadowOf(prescription).getNextStartedActivityForResult();
        XOModifyDrugActivity drug = InternetHospitalScreens.next(XOModifyDrugActivity.class);
        // Position 1 picks the second pharmacy, and a drug is then picked again from that
        // pharmacy's list.
        pick(drug.findViewById(R.id.ll_pharmacy), XOPharmacyListAdapter.class, 1);
        pick(drug.findViewById(R.id.ll_drug), XODrugListAdapter.class, 0);
        // This reuses the add-drug finish: confirm, one day and one box, then the form's result
        // returned with the edit request.
        oneDayOneBox(prescription, edit, drug);
        InternetHospitalScreens.click(prescription.findViewById(R.id.tv_cg)); // 存为草稿
        InternetHospitalScreens.confirm();
        Ui.waitFor(prescription::isFinishing);
        String kept = InternetHospitalScreens.answer("xoPrescriptionRecords", "orderNo", "ORD9001");
        // The kept JSON must carry both the store name and the store code of the second pharmacy,
        // not those of the first pharmacy picked when the drug was added.
        assertTrue(kept, kept.contains("\"dStoreName\":\"东院药房\"") && kept.contains("\"dStoreCode\":\"03\""));
    }

    /** 赵六's chat (O1002, an order the online clinic's records name) is under way: + and 其他 show and open the prescription. */
    @Test
    public void aRecordedOrdersChatShowsItsWritingEntries() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        HIMChatActivity chat = chat(main);
        // iv_add_press is the + button, and the test waits for it to become visible for this
        // order.
        View add = chat.findViewById(R.id.iv_add_press);
        Ui.waitFor(add::isShown);
        assertTrue(add.isShown());
        // Clicking + opens the feature panel that holds 其他.
        InternetHospitalScreens.click(add);
        Ui.waitFor(() -> Ui.findText(chat, "其他") != null); // the panel opens after a short delay
        assertNotNull(Ui.findText(chat, "其他"));
        InternetHospitalScreens.click(Ui.findText(chat, "其他"));
        // 其他 opens the prescription screen, whose patient line must read 赵六.
        XOOpenPrescriptionActivity prescription = InternetHospitalScreens.next(XOOpenPrescriptionActivity.class);
        Ui.waitFor(() -> Ui.findText(prescription, "姓名 : 赵六") != null);
        assertNotNull(Ui.findText(prescription, "姓名 : 赵六"));
    }

    /** A keyword searched in the order's prescription records (处方记录) lists only the records that name it. */
    @Test
    public void theOrdersPrescriptionRecordsAreSearchedByKeyword() throws Exception {
        XOOpenPrescriptionActivity prescription = prescribe(chat(InternetHospitalScreens.start()));
        // tv_record opens the order's prescription records.
        InternetHospitalScreens.click(prescription.findViewById(R.id.tv_record));
        XOPrescriptionRecordActivity records = InternetHospitalScreens.next(XOPrescriptionRecordActivity.class);
        // Rows must be loaded before searching, so the later single row is the search's result.
        Ui.waitFor(() -> InternetHospitalScreens.rows(records, XOPrescriptionRecordAdapter.class) > 0);
        EditText search = records.findViewById(R.id.bow_search_cet);
        View empty = records.findViewById(R.id.iv_empty);
        // A keyword that matches no record should hide the list and show iv_empty.
        search.setText("无此处方");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, which starts
        // the query here.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitFor(empty::isShown);
        assertTrue(empty.isShown());
        // A full serial number then brings the list back with exactly one row.
        search.setText("CF20261212001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitFor(records.findViewById(R.id.rv)::isShown);
        assertEquals(1, InternetHospitalScreens.rows(records, XOPrescriptionRecordAdapter.class));
    }

    /** The chat's case-record entry (病历记录): the record screen, its patient shown. */
    private static XOOpenMedicalHistoryActivity record(HIMChatActivity chat) throws Exception {
        // tv_title_right opens a list dialog, and item 2 of it is clicked with both position and
        // id set to 2.
        InternetHospitalScreens.click(chat.findViewById(R.id.tv_title_right));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2); // 病历记录
        // next returns the record screen started from the chat.
        XOOpenMedicalHistoryActivity record = InternetHospitalScreens.next(XOOpenMedicalHistoryActivity.class);
        // The diagnoses it loads on opening come too: the search opens only over them.
        Ui.waitFor(() -> Ui.findText(record, "姓名 : 赵六") != null
                && ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing));
        // The screen is returned only once the patient name shows and no dialog is open, so
        // callers can open the diagnosis search at once.
        return record;
    }

    /** The record's diagnosis search, the diagnosis at the position picked. */
    private static void diagnosis(XOOpenMedicalHistoryActivity record, int position) throws Exception {
        // iv_search opens the diagnosis popup as the latest dialog.
        InternetHospitalScreens.click(record.findViewById(R.id.iv_search));
        View diagnoses = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The popup's rows may fill after it opens, so the row at position is awaited before it is
        // clicked.
        Ui.waitFor(() -> InternetHospitalScreens.row(diagnoses, XOClinicDiagnoseListAdapter.class, position) != null);
        InternetHospitalScreens.row(diagnoses, XOClinicDiagnoseListAdapter.class, position).performClick();
    }

    /** The chat's other-feature entry (开具处方): the prescription screen for the chat's order, its patient shown. */
    private static XOOpenPrescriptionActivity prescribe(HIMChatActivity chat) throws Exception {
        // 赵六 is the patient of the chat that chat(main) seeds, so this default must match it.
        return prescribe(chat, "赵六");
    }

    private static XOOpenPrescriptionActivity prescribe(HIMChatActivity chat, String patient) throws Exception {
        // The + button opens the panel, and tv_other_feature_1 in it opens prescribing.
        InternetHospitalScreens.click(chat.findViewById(R.id.iv_add_press));
        InternetHospitalScreens.click(chat.findViewById(R.id.tv_other_feature_1));
        XOOpenPrescriptionActivity prescription = InternetHospitalScreens.next(XOOpenPrescriptionActivity.class);
        // The screen counts as ready once its patient line reads 姓名 : followed by the name, for
        // example 姓名 : 赵六.
        Ui.waitFor(() -> Ui.findText(prescription, "姓名 : " + patient) != null);
        assertNotNull(Ui.findText(prescription, "姓名 : " + patient));
        return prescription;
    }

    /** 添加药品: the first pharmacy, the drug at the position, its defaults confirmed, 1 day and 1 box; the drug comes back to the prescription. */
    private static void addDrug(XOOpenPrescriptionActivity prescription, int drug) throws Exception {
        // pharmacyPicked leaves the form open with pharmacy 0 set, and the drug is picked after
        // it.
        XOAddDrugActivity add = pharmacyPicked(prescription);
        // This captures the prescription's request that started the form, which is needed to
        // return the form's result.
        ShadowActivity.IntentForResult pick = shadowOf(prescription).getNextStartedActivityForResult();
        // drug is a position in the picker, not an id.
        pick(add.findViewById(R.id.rl_drug), XODrugListAdapter.class, drug);
        oneDayOneBox(prescription, pick, add);
    }

    /** The drug form's picked drug confirmed, 1 day and 1 box added; the form's result goes back to the prescription. */
    private static void oneDayOneBox(XOOpenPrescriptionActivity prescription, ShadowActivity.IntentForResult started, Activity form) throws Exception {
        // Picking a drug raises a dialog with the text 确认药品; it is awaited and confirmed before
        // the day and box counts change.
        Ui.waitFor(() -> Ui.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认药品") != null);
        InternetHospitalScreens.confirm();
        // Each plus button is clicked once, adding one day and one box.
        InternetHospitalScreens.click(form.findViewById(R.id.iv_add_day));
        InternetHospitalScreens.click(form.findViewById(R.id.iv_add_all));
        // tv_add finishes the form with its result, which the next line reads from its shadow and
        // delivers to the prescription with the captured request.
        InternetHospitalScreens.click(form.findViewById(R.id.tv_add));
        shadowOf(prescription).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /** 添加药品 opened from the prescription, its first pharmacy picked. */
    private static XOAddDrugActivity pharmacyPicked(XOOpenPrescriptionActivity prescription) throws Exception {
        InternetHospitalScreens.click(prescription.findViewById(R.id.tv_add_drug));
        XOAddDrugActivity add = InternetHospitalScreens.next(XOAddDrugActivity.class);
        // Position 0 is the first row of the pharmacy picker.
        pick(add.findViewById(R.id.rl_pharmacy), XOPharmacyListAdapter.class, 0);
        return add;
    }

    /** Taps the entry and, in the picker it opens, the row at the position. */
    private static void pick(View entry, Class<?> adapter, int position) throws Exception {
        InternetHospitalScreens.click(entry);
        // rows > position ensures that the row at position exists; the latest dialog is looked up
        // afresh for both the wait and the click.
        Ui.waitFor(() -> InternetHospitalScreens.rows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), adapter) > position);
        InternetHospitalScreens.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), adapter, position).performClick();
    }

    /** The doctor's inquiry chats (医生问诊), with the one patient 赵六 has started; that chat opened. */
    private static HIMChatActivity chat(MainActivity main) throws Exception {
        // The defaults are order O1002, account p_zhaoliu, 赵六, 女 and 43, and the tests that open
        // the prescription without a name rely on this patient.
        return chat(main, "O1002", "p_zhaoliu", "赵六", "女", "43");
    }

    /** The doctor's inquiry chats (医生问诊), with the one the patient has started for the order; that chat opened. */
    private static HIMChatActivity chat(MainActivity main, String order, String account, String name, String sex, String age) throws Exception {
        // The tip is built field by field and inserted through MessageTipManager, so the chat list
        // finds it without any message exchange.
        DBMsgTipDoInfo tip = new DBMsgTipDoInfo();
        tip.setMsgtip_relation_account("10001");
        // The chat relation key joins the account 10001, the patient account and the order; with
        // the defaults it is 10001p_zhaoliuO1002.
        tip.setMsgtip_chat_relation_account("10001" + account + order);
        // The order number is set both as the relation uuid and as content8, while the patient's
        // name, sex and age go into content4, content5 and content6.
        tip.setMsgtip_relation_uuid(order);
        tip.setMsgtip_chat_view_type(9);
        tip.setMsgtip_type(9);
        tip.setMsgtip_to(account);
        tip.setMsgtip_to_name(name);
        tip.setMsgtip_content("医生您好，我胸闷");
        tip.setMsgtip_content4(name);
        tip.setMsgtip_content8(order);
        tip.setMsgtip_content5(sex);
        tip.setMsgtip_content6(age);
        // The tip is stamped with the current time and inserted unread and not pinned.
        tip.setMsgtip_create_time(System.currentTimeMillis());
        tip.setMsgtip_is_read(false);
        tip.setMsgtip_is_top(0);
        MessageTipManager.getInstance().insertTip(tip); // as the chat server delivers a patient's first message

        // Opens the 医生问诊 list from the main screen's entries.
        HIMInquiryChatListActivity list = InternetHospitalScreens.entry(main, 3, "医生问诊", HIMInquiryChatListActivity.class);
        RecyclerView rows = list.findViewById(R.id.ry);
        // Exactly one row, the seeded chat, is awaited, so any other tip present would change the
        // count.
        Ui.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The list's window is passed through laidOut before child 0 is read, because RecyclerView
        // creates its row views only in a layout pass.
        InternetHospitalScreens.laidOut(list.getWindow().getDecorView());
        InternetHospitalScreens.click(rows.getChildAt(0));
        return InternetHospitalScreens.next(HIMChatActivity.class);
    }
}
