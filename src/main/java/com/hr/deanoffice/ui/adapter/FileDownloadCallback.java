/*
 * Download listener for FileDownloadThread: on success it stores the absolute path of the thread's
 * target file as the message content. Failures are only logged, and progress reports are ignored.
 */
package com.hr.deanoffice.ui.adapter;

import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.utils.ApkDownloader;

class FileDownloadCallback implements ApkDownloader.DownloadListener {

    final FileDownloadThread thread;

    FileDownloadCallback(final FileDownloadThread thread) {
        this.thread = thread;
    }

    @Override
    public void onSuccess() {
        this.thread.info.setContent(this.thread.file.getAbsolutePath());
    }

    @Override
    public void onFailure() {
        Logger2.log("接收：下载文件失败");
    }

    @Override
    public void onProgress(int progress) {
    }
}
