package com.hr.deanoffice.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.config.path.PathConfig;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.utils.TextScrollUtil;
import com.hr.deanoffice.testing.WorkGrid;

import com.hr.deanoffice.utils.StringUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The work menu's patient customer service opens its page for the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class PatientCustomerServiceTest {

    @After
    public void tearDown() {
        ChatHelper.getInstance().bindActivity(null);
    }

    @Test
    public void theMenuEntryOpensTheCustomerServicePage() throws Exception {
        MessagingSupport.loginZhangsan();
        MessagingHostActivity host = Robolectric.buildActivity(MessagingHostActivity.class).setup().get();
        // The main screen binds itself to ChatHelper, which opens its pages from there.
        ChatHelper.getInstance().bindActivity(host);
        Intent opened = WorkGrid.tap(host, "MTTPATIENTCUSTOMER", "患者客服");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        assertEquals("患者客服", ((TextScrollUtil) web.findViewById(R.id.txt_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.bwv_toolbar_check)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ServerConfig.getInstance().getBaseUrl() + PathConfig.SFGL_PATH + "?userAcc=zhangsan"));
        // The address carries what the menu entry passes: its (encoded) name, the content and the type.
        assertTrue(url, url.contains("&name=" + StringUtils.encode("患者客服") + "&content=&type=2"));
    }
}
