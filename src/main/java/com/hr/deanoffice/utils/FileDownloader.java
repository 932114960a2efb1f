package com.hr.deanoffice.utils;

import com.hr.deanoffice.http.HttpClientUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/** Fetches a file by URL onto the device, waiting for it (so not on the main thread). */
public class FileDownloader {

    private FileDownloader() {
    }

    /**
     * Downloads url into file; on any failure the file is not left behind half written.
     *
     * @throws IOException when the file cannot be fetched or written
     */
    public static void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        File part = new File(file.getPath() + ".part");
        try (Response response = HttpClientUtil.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            part.delete();
        }
    }
}
