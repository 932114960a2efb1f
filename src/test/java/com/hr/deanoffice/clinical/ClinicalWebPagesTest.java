/*
 * Checks that two work-grid menu codes each open WebActivity on the back end's page for the
 * logged-in account. For each code, the grid tap yields an intent and WebActivity is built from
 * it. The test then checks the title bar and the URL the WebView last loaded, and fetches that URL
 * over HTTP to see what the back end returns for it.
 */
package com.hr.deanoffice.clinical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.utils.TextScrollUtil;
import com.hr.deanoffice.testing.WorkGrid;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

/** The H5 clinical pages of the work tab, opened in WebActivity for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ClinicalWebPagesTest {

    @Test
    public void menuRowsOpenTheBackEndsPageForTheUser() throws Exception {
        ClinicalSupport.loginDoctor();
        // Any screen of the app can host the work grid.
        PatientManageActivity host = Robolectric.buildActivity(PatientManageActivity.class).setup().get();
        // Each row holds a menu code, the title the page must show, and the path with its query,
        // relative to the server's base URL, that the loaded address must begin with; the query
        // carries the account name the login saved.
        String[][] pages = {{"MTTBQHZGL", "病区患者管理", "list/patient.action?account=zhangsan"},
                {"MTTHZXX", "患者信息", "doctor/listInfo.action?empJobNo=zhangsan"}};
        for (String[] page : pages) {
            Intent opened = WorkGrid.tap(host, page[0], page[0]);

            WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
            assertEquals(page[1], ((TextScrollUtil) web.findViewById(R.id.txt_title)).getText().toString());
            String url = shadowOf((WebView) web.findViewById(R.id.bwv_toolbar_check)).getLastLoadedUrl();
            // Only the prefix is compared because a user token follows it; the URL itself is the
            // failure message, so a mismatch shows the whole address.
            assertTrue(url, url.startsWith(ServerConfig.getInstance().getBaseUrl() + page[2] + "&user_token="));
            // The back end answers that address with the user's page.
            try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole response body as one token; the
                // expected data is the page title, one space and the account name.
                assertEquals(page[1] + " zhangsan", new JSONObject(in.useDelimiter("\\A").next()).getString("data"));
            }
        }
    }
}
