/*
 * Shows the doctor's common phrases as a titled list and hands the tapped phrase's text to the
 * callback. Each call to show builds a fresh dialog from the same list.
 */
package com.hr.deanoffice.ui.xsmodule.xnfollow;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.hr.deanoffice.bean.XCommonlanguageBean;
import com.hr.deanoffice.ui.chat.util.ResultCallback;

import java.util.List;

/** Picks one of the doctor's common phrases; the callback gets its text. */
public class CommonLanguageDialog {

    private final Activity activity;
    /**
     * Rows appear in this list's order, which is how a tapped index maps back to its phrase.
     */
    private final List<XCommonlanguageBean> phrases;
    private final ResultCallback<String> callback;

    public CommonLanguageDialog(Activity activity, List<XCommonlanguageBean> phrases, ResultCallback<String> callback) {
        this.activity = activity;
        this.phrases = phrases;
        this.callback = callback;
    }

    /** @param cancelable whether tapping outside closes it */
    public void show(boolean cancelable) {
        // An empty list still opens the dialog, with its title and no rows.
        String[] items = new String[phrases.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = phrases.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("常用语")
                .setCancelable(cancelable)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog closes itself after an item tap. The callback gets the same
                        // name text that the row showed.
                        callback.onResult(phrases.get(which).getName());
                    }
                })
                .show();
    }
}
