package com.hr.deanoffice.p7;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.hr.deanoffice.service.DownFileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Job 13: attachments download through the platform's DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private static Intent download(String url, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), DownFileService.class)
                .putExtra(DownFileService.URL_EXTRA, url).putExtra(DownFileService.FILE_NAME_EXTRA, name);
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void attachmentIsHandedToTheDownloadManager() throws Exception {
        String url = "http://127.0.0.1:" + com.hr.deanoffice.testing.Backend.start() + "/files/report.pdf";
        Robolectric.buildService(DownFileService.class, download(url, "report.pdf")).create().startCommand(0, 1);
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), 1, downloads().getRequestCount());
        DownloadManager.Request request = downloads().getRequest(downloads().getRequestCount() - 1);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals("report.pdf", shadowOf(request).getTitle().toString());
    }

    @Test
    public void aNameLeavingTheDownloadFolderIsRefused() {
        Robolectric.buildService(DownFileService.class, download("http://127.0.0.1:1/x", "../../evil.apk")).create().startCommand(0, 1);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
    }
}
