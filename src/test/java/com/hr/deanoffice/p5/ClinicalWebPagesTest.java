package com.hr.deanoffice.p5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.adapter.NewWorkDragGridAdapter1;
import com.hr.deanoffice.utils.TextScrollUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Collections;
import java.util.Scanner;

/** Job P5-19: the H5 clinical pages of the work tab, opened in WebActivity for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ClinicalWebPagesTest {

    @Test
    public void menuRowsOpenTheBackEndsPageForTheUser() throws Exception {
        P5Support.loginDoctor();
        // Any screen of the app can host the work grid.
        PatientManageActivity host = Robolectric.buildActivity(PatientManageActivity.class).setup().get();
        String[][] pages = {{"MTTBQHZGL", "病区患者管理", "list/patient.action?account=zhangsan"},
                {"MTTHZXX", "患者信息", "doctor/listInfo.action?empJobNo=zhangsan"}};
        for (String[] page : pages) {
            MenuBean menu = new MenuBean();
            menu.setMENU_ALIAS(page[0]);
            menu.setMENU_NAME(page[0]);
            menu.setMENU_HAVESON(1);
            menu.setH5_FLG(0);
            WorkMenuInfoList row = new WorkMenuInfoList();
            row.setUserMenusInfo(menu);
            NewWorkDragGridAdapter1 grid = new NewWorkDragGridAdapter1(host, Collections.singletonList(row));
            RecyclerView.ViewHolder holder = grid.onCreateViewHolder(new FrameLayout(host), 0);
            grid.onBindViewHolder(holder, 0);
            holder.itemView.performClick();
            Intent opened = shadowOf(host).getNextStartedActivity();

            WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
            assertEquals(page[1], ((TextScrollUtil) web.findViewById(R.id.txt_title)).getText().toString());
            String url = shadowOf((WebView) web.findViewById(R.id.bwv_toolbar_check)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(ServerConfig.getInstance().getBaseUrl() + page[2] + "&user_token="));
            // The back end answers that address with the user's page.
            try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
                assertEquals(page[1] + " zhangsan", new JSONObject(in.useDelimiter("\\A").next()).getString("data"));
            }
        }
    }
}
