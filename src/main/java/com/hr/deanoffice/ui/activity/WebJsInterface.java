package com.hr.deanoffice.ui.activity;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHWebActivity;

/**
 * The object H5 pages call as {@code window.clickObj}: the page sets the screen's title, says
 * what the back key should do ("1": let the page go back itself), and on a recruitment page asks
 * for the trial's doctor team. Pages call it on a background thread; each call runs on the main
 * thread.
 * <p>In {@link WebActivity} the page also asks for the app's pickers (people, departments, mail
 * addresses, images, files; each answers through a javascript: callback of the page), downloads a
 * file, and sets the close flag ("true": the back key calls the page's phoneBack()).
 */
public class WebJsInterface {

    private final Activity activity;

    public WebJsInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void setTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof XHWebActivity) {
                    ((XHWebActivity) activity).setTitleText(title);
                } else if (activity instanceof WebActivity) {
                    ((WebActivity) activity).setTitleText(title);
                }
            }
        });
    }

    @JavascriptInterface
    public void setBackFlag(final String flag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof XHWebActivity) {
                    ((XHWebActivity) activity).setJsBackFlag(flag);
                }
            }
        });
    }

    @JavascriptInterface
    public void showDoctorTeam() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof XHWebActivity) {
                    XHWebActivity web = (XHWebActivity) activity;
                    web.loadDoctorTeam(web);
                }
            }
        });
    }

    /** Runs the call on the main thread when this interface belongs to a WebActivity. */
    private void onWeb(final WebCall call) {
        if (activity instanceof WebActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    call.run((WebActivity) activity);
                }
            });
        }
    }

    private interface WebCall {
        void run(WebActivity web);
    }

    @JavascriptInterface
    public void setCloseFlag(final String flag) {
        onWeb(web -> web.setCloseFlag(flag));
    }

    @JavascriptInterface
    public void choosePeople(final String name, final String type, final String json) {
        onWeb(web -> web.choosePeople(name, type, json));
    }

    @JavascriptInterface
    public void chooseDepts(final String name, final String type, final String json) {
        onWeb(web -> web.chooseDepts(name, type, json));
    }

    @JavascriptInterface
    public void chooseDeptsNew(final String dept, final String type, final String json) {
        onWeb(web -> web.chooseDeptsNew(dept, type, json));
    }

    @JavascriptInterface
    public void openEmailAdd(final String index, final String text) {
        onWeb(web -> web.openEmailAdd(index, text));
    }

    @JavascriptInterface
    public void openEmailInternalAdd(final String index, final String text) {
        onWeb(web -> web.openEmailInternalAdd(index, text));
    }

    @JavascriptInterface
    public void pickImages(final String domId) {
        onWeb(web -> web.pickImages(domId));
    }

    @JavascriptInterface
    public void selectFiles(final String domId) {
        onWeb(web -> web.selectFiles(domId));
    }

    @JavascriptInterface
    public void downloadFile(final String url, final String name) {
        onWeb(web -> web.downloadFile(url, name));
    }
}
