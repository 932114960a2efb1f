/*
 * Robolectric tests drive the app from the main activity and check the pages and records the
 * backend returns. The scan screens are fed a code through a simulated scanner result. The
 * WebActivity address they then start is fetched over HTTP with get. A follow-up plan is renamed,
 * submitted and read back through InternetHospitalScreens.answer. The workstation tests walk from
 * a tab to a patient, a visit and a disease-history entry, or from a waiting patient into the
 * consultation form, whose doctor picker runs as its own activity and hands its result back.
 */
package com.hr.deanoffice.internethospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hr.deanoffice.R;
import com.hr.deanoffice.testing.Backend;
import com.hr.deanoffice.testing.Ui;
import com.hr.deanoffice.ui.activity.MainActivity;
import com.hr.deanoffice.ui.activity.SearchApplyConsultationDoctorActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.workstation.DiagnoseRecordActivity;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.WorkStationActivity;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseHistoryAdapter;
import com.hr.deanoffice.ui.workstation.adapter.DiagnoseRecordAdapter;
import com.hr.deanoffice.ui.workstation.detailfragment.ApplyConsultationWSFragment;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitPlanActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitPlanAdapter;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDOperateFollowVisitPlanActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNSweepCodeActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNSweepItemCodeActivity;
import com.google.zxing.client.android.Intents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * The pages the scans open, a follow-up plan saved as it came, a listed visit's disease history;
 * the consultation form's doctor pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesAndRecordsTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so Backend.settle is called
     * between tests.
     */
    @After
    public void settle() throws Exception {
        Backend.settle();
    }

    @Test
    public void bothScansOpenTheirRecordPagesAndAnUnknownCodeIsRefused() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        // scan answers the wristband screen's scanner with ZY002 and returns the path extra of the
        // WebActivity the screen starts next.
        String wristband = scan(InternetHospitalScreens.entry(main, 3, "腕带扫码", XNSweepCodeActivity.class), "ZY002");
        // The page for ZY002 must name its patient. Putting ZY999 into the same address must give
        // the not-found text, which get returns even when the response has an error status.
        assertTrue(get(wristband).contains("陈静"));
        assertTrue(get(wristband.replace("ZY002", "ZY999")).contains("记录不存在"));

        // The drug-barcode screen goes the same way: Y001 must give the drug's name, and Y999 the
        // not-found text.
        String drug = scan(InternetHospitalScreens.entry(main, 3, "药品条码扫码", XNSweepItemCodeActivity.class), "Y001");
        assertTrue(get(drug).contains("氨氯地平片"));
        assertTrue(get(drug.replace("Y001", "Y999")).contains("记录不存在"));
    }

    @Test
    public void aFollowUpPlanIsEditedAndSavedWithItsDates() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        XDFollowVisitPlanActivity plans = InternetHospitalScreens.entry(main, 3, "随访计划", XDFollowVisitPlanActivity.class);
        // The first row is clicked only once the plan list holds two rows, so the click never runs
        // against a list that has not loaded.
        Ui.waitFor(() -> InternetHospitalScreens.rows(plans, XDFollowVisitPlanAdapter.class) == 2);
        // The ll_item view inside row 0 starts the edit screen, and next picks up that started
        // activity.
        InternetHospitalScreens.click(InternetHospitalScreens.row(plans.getWindow().getDecorView(), XDFollowVisitPlanAdapter.class, 0).findViewById(R.id.ll_item));
        XDOperateFollowVisitPlanActivity plan = InternetHospitalScreens.next(XDOperateFollowVisitPlanActivity.class);
        ((EditText) plan.findViewById(R.id.et_name)).setText("高血压术后随访（调整）");
        // The save needs both the submit tap and the confirmation dialog. The screen finishing is
        // taken as the sign that the request went through.
        InternetHospitalScreens.click(plan.findViewById(R.id.tv_submit));
        InternetHospitalScreens.confirm();
        Ui.waitFor(plan::isFinishing);
        // The stored plans are queried with planName "调整", and the answer must hold the full
        // edited name.
        assertTrue(InternetHospitalScreens.answer("followVisitPlans", "planName", "调整").contains("高血压术后随访（调整）"));
    }

    @Test
    public void aListedVisitsDiseaseHistoryIsListedAndOpened() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        WorkStationActivity station = InternetHospitalScreens.entry(main, 2, "门诊医生工作站", WorkStationActivity.class);
        // getTabAt(1) returns null while fewer than two tabs exist, so the test waits for a second
        // tab before clicking it.
        Ui.waitFor(() -> ((TabLayout) station.findViewById(R.id.ws_menu_tab)).getTabCount() > 1);
        ((TabLayout) station.findViewById(R.id.ws_menu_tab)).getTabAt(1).view.performClick();
        // The patient row must match this text exactly, including the two spaces between name, sex
        // and age.
        Ui.waitFor(() -> Ui.findText(InternetHospitalScreens.laidOut(station.getWindow().getDecorView()), "孙强  男  60岁") != null);
        InternetHospitalScreens.tap(Ui.findText(station, "孙强  男  60岁"));
        // The visit list for that patient is expected to hold exactly one row before it is
        // clicked.
        DiagnoseRecordActivity visits = InternetHospitalScreens.next(DiagnoseRecordActivity.class);
        Ui.waitFor(() -> InternetHospitalScreens.rows(visits, DiagnoseRecordAdapter.class) == 1);
        InternetHospitalScreens.row(visits.getWindow().getDecorView(), DiagnoseRecordAdapter.class, 0).performClick();
        DiagnoseWsActivity visit = InternetHospitalScreens.next(DiagnoseWsActivity.class);
        // The opened visit's disease history must list two entries.
        Ui.waitFor(() -> InternetHospitalScreens.rows(visit, DiagnoseHistoryAdapter.class) == 2);
        assertEquals(2, InternetHospitalScreens.rows(visit, DiagnoseHistoryAdapter.class));

        // Clicking the first history entry starts WebActivity. Its path extra is fetched, and the
        // page must be the outpatient record.
        InternetHospitalScreens.row(visit.getWindow().getDecorView(), DiagnoseHistoryAdapter.class, 0).performClick();
        WebActivity page = InternetHospitalScreens.next(WebActivity.class);
        assertTrue(get(page.getIntent().getStringExtra("path")).contains("门诊病历"));
    }

    /** 门诊医生工作站 → a waiting patient → 申请会诊: the 会诊医生 pick lands in 会诊医生, not in 协助医生. */
    @Test
    public void theConsultingDoctorPickLandsInItsOwnField() throws Exception {
        MainActivity main = InternetHospitalScreens.start();
        WorkStationActivity station = InternetHospitalScreens.entry(main, 2, "门诊医生工作站", WorkStationActivity.class);
        // The wait searches every list under the decor view for work_station_rcv. It ends only
        // when that list has an adapter with at least one item.
        Ui.waitFor(() -> InternetHospitalScreens.lists(station.getWindow().getDecorView()).stream().anyMatch(l -> l.getId() == R.id.work_station_rcv
                && l.getAdapter() != null && l.getAdapter().getItemCount() > 0));
        RecyclerView waiting = station.findViewById(R.id.work_station_rcv);
        // findViewHolderForAdapterPosition returns null for a position with no bound view. The
        // views are laid out first so that position 0 has a holder to click.
        InternetHospitalScreens.laidOut(station.getWindow().getDecorView());
        waiting.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tab index 4 of the workstation menu brings up the consultation form. Its fragment's view
        // exists only after the fragment is created, hence the wait that follows.
        DiagnoseWsActivity ws = InternetHospitalScreens.next(DiagnoseWsActivity.class);
        ((TabLayout) ws.findViewById(R.id.ws_menu_tab)).getTabAt(4).view.performClick();
        Ui.waitFor(() -> ws.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ApplyConsultationWSFragment && f.getView() != null));
        // The first ApplyConsultationWSFragment among the attached fragments supplies the form
        // view. The fields are looked up in it and checked after the pick.
        android.view.View form = ws.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ApplyConsultationWSFragment).findFirst().get().getView();

        // Tapping the 会诊医生 field starts the picker for a result. The same request intent is later
        // used to build the picker and to route its answer back.
        InternetHospitalScreens.click(form.findViewById(R.id.userNameText));
        ShadowActivity.IntentForResult request = shadowOf(ws).getNextStartedActivityForResult();
        // The picker is built from the request intent, so it sees the extras that ws sent.
        SearchApplyConsultationDoctorActivity pick =
                Robolectric.buildActivity(SearchApplyConsultationDoctorActivity.class, request.intent).setup().get();
        ListView doctors = pick.findViewById(R.id.slide_listview);
        Ui.waitFor(() -> doctors.getAdapter() != null && doctors.getAdapter().getCount() > 0);
        // getView builds row 0 straight from the adapter. Its tel_name text is the name the form
        // must show after the pick.
        android.view.View row = doctors.getAdapter().getView(0, null, doctors);
        String name = ((TextView) row.findViewById(R.id.tel_name)).getText().toString();
        // The item click sets the picker's result. receiveResult hands the result code and data to
        // ws under the original request, so ws treats it as the answer to that request.
        doctors.performItemClick(row, 0, 0);
        shadowOf(ws).receiveResult(request.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals(name, ((TextView) form.findViewById(R.id.userNameText)).getText().toString());
        // The 协助医生 field must stay empty, which shows the pick filled only its own field.
        assertEquals("", ((TextView) form.findViewById(R.id.assistDoctorText)).getText().toString());
    }

    /** The scanner the screen starts answers the code; the address of the page the screen then opens. */
    private static String scan(Activity screen, String code) throws Exception {
        // The scanner start is taken as a for-result request so that its request code can be
        // answered.
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity(); // the same scanner, off the started list too
        // The code is returned under Intents.Scan.RESULT with RESULT_OK, the form in which the
        // screen reads a scan.
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        // The next activity the screen starts must be WebActivity, and its path extra is the
        // address returned.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("path");
    }

    /** The page at the address, as the web view would load it. */
    private static String get(String address) throws Exception {
        // The connection goes straight to the address, so a refused code's page is read the same
        // way as a found one.
        HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
        // For status 400 and above, getInputStream throws, so the error stream is read instead and
        // the body of a not-found page is still returned.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
             Scanner text = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as one token. An empty body would throw NoSuchElementException.
            return text.useDelimiter("\\A").next();
        }
    }
}
