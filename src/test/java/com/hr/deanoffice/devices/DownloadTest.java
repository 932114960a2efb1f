/*
 * Checks that downloads started through the download service and the update service become
 * requests in Robolectric's shadow DownloadManager, with the expected address and title. It also
 * checks that bad requests are refused with a failure toast instead. Each test builds the service
 * with Robolectric's service controller and reads the recorded requests back through downloads().
 * The update test first drives the main screen, the settings screen and the update dialog, so that
 * it gets the service intent the app itself started.
 */
package com.hr.deanoffice.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.hr.deanoffice.service.DownFileService;
import com.hr.deanoffice.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Attachments download through the platform's DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Builds the start intent the download service reads, with the URL and file name under the
     * service's own extra keys; a null url is stored as a null extra value.
     */
    private static Intent download(String url, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), DownFileService.class)
                .putExtra(DownFileService.URL_EXTRA, url).putExtra(DownFileService.FILE_NAME_EXTRA, name);
    }

    /**
     * The shadow records every enqueued request, so tests can count and inspect them; request
     * indexes run from 0 to getRequestCount() - 1.
     */
    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void attachmentIsHandedToTheDownloadManager() throws Exception {
        // Backend.start() gives the port of the local server, so the address points at a file
        // served on this machine.
        String url = "http://127.0.0.1:" + com.hr.deanoffice.testing.Backend.start() + "/files/report.pdf";
        Robolectric.buildService(DownFileService.class, download(url, "report.pdf")).create().startCommand(0, 1);
        // The latest toast text is the assertion message, so a refused download reports what the
        // service showed.
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), 1, downloads().getRequestCount());
        // The newest request sits at index count - 1.
        DownloadManager.Request request = downloads().getRequest(downloads().getRequestCount() - 1);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals("report.pdf", shadowOf(request).getTitle().toString());
    }

    /** My → settings → 检查更新 → 立即更新 downloads the new version through UpdataService. */
    @Test
    public void updateOfferedInTheSettingsDownloadsThroughTheUpdateService() throws Exception {
        com.hr.deanoffice.ui.activity.MainActivity main = DeviceSupport.main("zhangsan");
        // Selecting the tab builds its page later, so the test waits until the settings row exists
        // before tapping it.
        main.findViewById(com.hr.deanoffice.R.id.radio_button3).performClick();
        Ui.waitFor(() -> main.findViewById(com.hr.deanoffice.R.id.rlHomeNext) != null);
        // Drains the activities the main screen started earlier, so the next one read after the
        // tap is the settings screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started before
        }
        main.findViewById(com.hr.deanoffice.R.id.rlHomeNext).performClick();
        com.hr.deanoffice.ui.activity.MySettingActivity settings = Robolectric.buildActivity(
                com.hr.deanoffice.ui.activity.MySettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(com.hr.deanoffice.R.id.check_update).performClick();
        Ui.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && Ui.findText(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新") != null);
        Ui.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新").performClick();

        // Unbinding now, before the assertions, keeps a failing assertion from leaving this main
        // screen bound for later tests.
        DeviceSupport.leaveMain();
        // The queue can also hold the push-channel service started at login; those entries are
        // skipped, and the first other service must be the update service.
        Intent update = shadowOf(settings).getNextStartedService();
        while (update.getComponent().getClassName().endsWith("MQService")) {
            update = shadowOf(settings).getNextStartedService();
        }
        assertEquals(com.hr.deanoffice.service.UpdataService.class.getName(), update.getComponent().getClassName());
        Robolectric.buildService(com.hr.deanoffice.service.UpdataService.class, update).create().startCommand(0, 1);
        DownloadManager.Request request = downloads().getRequest(downloads().getRequestCount() - 1);
        assertEquals("http://127.0.0.1:" + com.hr.deanoffice.testing.Backend.start() + "/mobile-interface/download/deanoffice.apk",
                shadowOf(request).getUri().toString());
        assertEquals("deanoffice.apk", shadowOf(request).getTitle().toString());
    }

    @Test
    public void aNameLeavingTheDownloadFolderIsRefused() {
        // A file name with parent-directory segments would land outside the download folder, so
        // the service must toast the failure and enqueue nothing.
        Robolectric.buildService(DownFileService.class, download("http://127.0.0.1:1/x", "../../evil.apk")).create().startCommand(0, 1);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
    }

    /** A download without an address is refused, and the service then ends without crashing. */
    @Test
    public void aDownloadWithoutAnAddressEndsTheServiceCleanly() {
        // The controller is kept so that the service can be destroyed after the refused start,
        // which shows that teardown still runs without an exception.
        org.robolectric.android.controller.ServiceController<DownFileService> service =
                Robolectric.buildService(DownFileService.class, download(null, "a.pdf")).create().startCommand(0, 1);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        service.destroy();
    }
}
