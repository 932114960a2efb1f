/*
 * Thread wrapper that asks ApkDownloader to download a group message's web URL into a given file.
 * It reports to a FileDownloadCallback that holds this thread, so the callback can reach the
 * message and the target file.
 */
package com.hr.deanoffice.ui.adapter;

import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.utils.ApkDownloader;

import java.io.File;

class FileDownloadThread extends Thread {

    final GroupMessageHolder holder;
    final GroupMessageInfo info;
    final File file;

    FileDownloadThread(final GroupMessageHolder holder, final GroupMessageInfo info, final File file) {
        this.holder = holder;
        this.info = info;
        this.file = file;
    }

    @Override
    public void run() {
        super.run();
        ApkDownloader.getInstance().download(info.getWebUrl(), this.file, new FileDownloadCallback(this));
    }
}
