/*
 * Exercises the general web screen and two simpler web hosts under Robolectric. There the WebView
 * loads nothing, and each loaded URL or javascript: call is read back as the shadow's last loaded
 * URL. Tests build WebActivity from an intent with type, name, path and menu alias. They then call
 * the page-facing WebJsInterface methods directly, as the page's script would, and idle the main
 * looper so the posted UI work runs. Finally they check the started activities and services, and
 * the script sent back to the page.
 */
package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.fileselector.FileSelectActivity;
import com.hr.deanoffice.service.DownFileService;
import com.hr.deanoffice.service.UpdataService;
import com.hr.deanoffice.ui.activity.ChoosePeopleActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.activity.WebJsInterface;
import com.hr.deanoffice.utils.TextScrollUtil;
import com.hr.deanoffice.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The general H5 host with its "clickObj" bridge; a plain page (HWebActivity). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * The page addresses carry the logged-in account, so each test logs in first.
     */
    @Before
    public void login() throws Exception {
        DeviceSupport.login("zhangsan", "123456");
    }

    /**
     * The menu alias is fixed, so that URL checks can expect it next to the account.
     */
    private WebActivity open(String type, String name, String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("type", type).putExtra("name", name).putExtra("path", path).putExtra("menuAlias", "MTTTEST");
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * Robolectric records every loadUrl, including javascript: calls, so this reads page loads and
     * script answers alike; it is null when nothing was loaded.
     */
    private static String lastUrl(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void menuPageLoadsWithTheUserAndAnswersThePagesPickers() {
        WebActivity web = open("110", "科研管理", "srManage/list.action");
        WebView view = web.findViewById(R.id.bwv_toolbar_check);
        String url = lastUrl(view);
        // Type 110 appends the path to the base URL and adds account, menu alias and a token; the
        // token varies, so only the prefix is checked.
        assertTrue(url, url.startsWith(ServerConfig.getInstance().getBaseUrl()
                + "srManage/list.action?userAcc=zhangsan&menuAlias=MTTTEST&user_token="));
        assertEquals("科研管理", ((TextScrollUtil) web.findViewById(R.id.txt_title)).getText().toString());

        // The page sets the title and asks for people.
        WebJsInterface js = new WebJsInterface(web);
        js.setTitle("项目申报");
        // An empty title is sent second; the check below shows that it leaves the previous title
        // in place.
        js.setTitle("");
        // The name "members" given here must come back in the callback payload.
        js.choosePeople("members", "1", "[]");
        ShadowLooper.idleMainLooper();
        assertEquals("项目申报", ((TextScrollUtil) web.findViewById(R.id.txt_title)).getText().toString());
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(ChoosePeopleActivity.class.getName(), pick.getComponent().getClassName());

        // The people picked go back to the page's callback, under the name the page gave.
        Intent result = new Intent().putExtra("json",
                "[{\"Name\":\"张三\",\"empId\":\"10001\"},{\"Name\":\"李四\",\"empId\":\"10002\"}]");
        // The picker answers with a JSON list of two people; the screen sends it back by loading
        // javascript:setuserAndsetdepartment with the page's name and the ids.
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        String js2 = lastUrl(view);
        assertTrue(js2, js2.startsWith("javascript:setuserAndsetdepartment({\"name\":\"members\""));
        assertTrue(js2, js2.contains("10001") && js2.contains("10002"));
    }

    @Test
    public void filesAndDownloadsGoToTheirScreens() {
        WebActivity web = open("27", "附件", "http://127.0.0.1:1/page");
        WebJsInterface js = new WebJsInterface(web);
        // The dom id names the page element, and the file selector must open in multiple-selection
        // mode.
        js.selectFiles("dom1");
        ShadowLooper.idleMainLooper();
        Intent files = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(FileSelectActivity.class.getName(), files.getComponent().getClassName());
        assertTrue(files.getBooleanExtra("selector_is_multiple", false));

        // The download call starts DownFileService with the address and file name as extras.
        js.downloadFile("http://127.0.0.1:1/files/a.pdf", "a.pdf");
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(web).getNextStartedService();
        assertEquals(DownFileService.class.getName(), service.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/files/a.pdf", service.getStringExtra(UpdataService.URL_EXTRA));
        assertEquals("a.pdf", service.getStringExtra(UpdataService.FILE_NAME_EXTRA));
    }

    @Test
    public void anUnknownTypeShowsTheInformationPage() {
        // Type "12" (W:MTTSMTZLR) has no branch of its own: it falls to the information page.
        WebActivity web = open("12", null, null);
        assertEquals("信息浏览", ((TextScrollUtil) web.findViewById(R.id.txt_title)).getText().toString());
        // No id extra was given, so the address carries infoId=null together with the current
        // account.
        assertTrue(lastUrl(web.findViewById(R.id.bwv_toolbar_check))
                .contains("oa/userPortal/viewInformationById.action?infoId=null&userAccount=" + UserUtils.getAccount()));
    }

    @Test
    public void closeFlagHandsTheBackKeyToThePage() {
        WebActivity web = open("110", "表单", "oa/form.action");
        // With the flag set, the next back press calls the page's phoneBack() instead of finishing
        // the screen.
        new WebJsInterface(web).setCloseFlag("true");
        ShadowLooper.idleMainLooper();
        // Idling after the back press runs the posted javascript: load before it is read.
        web.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:phoneBack()", lastUrl(web.findViewById(R.id.bwv_toolbar_check)));
        assertTrue(!web.isFinishing());
        // The flag is spent: the next back closes the screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void plainPageShowsItsAddressAndTitle() {
        // HWebActivity reads its address and title under its own keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.hr.deanoffice.main.global.web.HWebActivity.class)
                .putExtra("HWEBACTIVITY_KEY", "http://127.0.0.1:1/p").putExtra("HWEBACTIVITY_TITLE_KEY", "设备信息");
        Activity page = Robolectric.buildActivity(com.hr.deanoffice.main.global.web.HWebActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1:1/p", lastUrl(page.findViewById(R.id.web_view)));
        assertEquals("设备信息", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // Without an address the page stays blank.
        Activity blank = Robolectric.buildActivity(com.hr.deanoffice.main.global.web.HWebActivity.class).setup().get();
        // Without an address the activity calls loadUrl not at all, so the last loaded URL stays
        // null.
        assertNull(lastUrl(blank.findViewById(R.id.web_view)));
        assertNotNull(blank);
    }

    /** A questionnaire page (XSBundleWebActivity) opens on its address with no download dialog, as nothing downloads. */
    @Test
    public void bundlePageOpensWithoutADownloadDialog() {
        // XSBundleWebActivity reads its title and path from a Bundle nested under "bundle_login";
        // the address it loads gains a user_token query.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("title_bundle_web", "随访问卷");
        bundle.putString("path_bundle_web", "http://127.0.0.1:1/q");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.hr.deanoffice.ui.activity.XSBundleWebActivity.class)
                .putExtra("bundle_login", bundle);
        Activity page = Robolectric.buildActivity(com.hr.deanoffice.ui.activity.XSBundleWebActivity.class, intent).setup().get();
        assertTrue(lastUrl(page.findViewById(R.id.webView)).startsWith("http://127.0.0.1:1/q?user_token="));
        // Robolectric clears dialog state between tests, so null means that this screen opened no
        // dialog.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
