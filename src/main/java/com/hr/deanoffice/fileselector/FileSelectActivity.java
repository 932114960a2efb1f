/*
 * Lets the user browse storage from one root folder and returns the absolute paths of the files
 * picked. The screen is built in code: a bar holding the current path and a confirm button sits
 * above a ListView. Each call to show() fills entries and the adapter side by side, so a row's
 * position is its index in entries, with null standing for the ".." row. In multiple mode the
 * chosen paths outlive folder changes, and show() re-ticks them. finishWith() returns RESULT_OK
 * with the paths and the caller's request code.
 */
package com.hr.deanoffice.fileselector;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Picks files from the device's storage. Extras: "selector_is_multiple" (several files, confirmed
 * with "确定"; else the first file tapped) and "selector_request_code_key" (handed back). The result
 * carries the chosen absolute paths as the string list "selector_bundle_paths". Folders open on tap;
 * ".." goes up as far as the storage root.
 */
public class FileSelectActivity extends AppCompatActivity {

    public static final String EXTRA_MULTIPLE = "selector_is_multiple";
    public static final String EXTRA_REQUEST_CODE = "selector_request_code_key";
    public static final String EXTRA_PATHS = "selector_bundle_paths";

    /**
     * The starting folder. ".." is never offered here, so browsing cannot climb above it.
     */
    private File root;
    private File current;
    private boolean multiple;
    /**
     * Absolute paths in the order they were ticked; a second tap removes a path, so none appears
     * twice.
     */
    private final ArrayList<String> chosen = new ArrayList<>();
    /**
     * Runs parallel to the adapter rows: index i here is row i on screen.
     */
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView pathView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiple = getIntent().getBooleanExtra(EXTRA_MULTIPLE, false);
        root = Environment.getExternalStorageDirectory();
        // Falls back to the app's own files directory when external storage is absent.
        if (root == null || !root.exists()) {
            root = getFilesDir();
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        pathView = new TextView(this);
        bar.addView(pathView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView ok = new TextView(this);
        ok.setText("确定");
        ok.setPadding(24, 24, 24, 24);
        ok.setVisibility(multiple ? View.VISIBLE : View.GONE);
        ok.setOnClickListener(v -> finishWith(chosen));
        bar.addView(ok);
        layout.addView(bar);
        ListView list = new ListView(this);
        // In multiple mode the ListView toggles a tick on every tap, folders and ".." included;
        // show() then clears those ticks and re-ticks only the paths in chosen.
        list.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        adapter = new ArrayAdapter<>(this, multiple ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClicked(list, position);
            }
        });
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        show(root, list);
    }

    void onEntryClicked(ListView list, int position) {
        File file = entries.get(position);
        if (file == null) {
            // The parent is non-null here, because show() adds the null entry only when a parent
            // exists.
            show(current.getParentFile(), list);
        } else if (file.isDirectory()) {
            show(file, list);
        } else if (!multiple) {
            ArrayList<String> one = new ArrayList<>();
            one.add(file.getAbsolutePath());
            finishWith(one);
        } else if (chosen.contains(file.getAbsolutePath())) {
            chosen.remove(file.getAbsolutePath());
        } else {
            chosen.add(file.getAbsolutePath());
        }
    }

    private void show(File dir, ListView list) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(null);
            names.add("..");
        }
        // listFiles returns null when the folder can't be listed; then at most the ".." row is
        // shown.
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Folders come first, then names ignoring case: "Docs/" sorts before "a.txt",
                    // and "a.txt" before "B.txt".
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            for (File file : files) {
                // Hidden files are skipped in both lists, so entries and names stay aligned.
                if (file.isHidden()) {
                    continue;
                }
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        adapter.clear();
        adapter.addAll(names);
        // Ticks are kept by position, so without this the old folder's ticks would land on
        // unrelated rows.
        list.clearChoices();
        for (int i = 0; i < entries.size(); i++) {
            File file = entries.get(i);
            if (file != null && chosen.contains(file.getAbsolutePath())) {
                list.setItemChecked(i, true);
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_PATHS, paths);
        // Hands back the caller's request code, or 0 if none was passed.
        data.putExtra(EXTRA_REQUEST_CODE, getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0));
        // This is also RESULT_OK when the list is empty, since the confirm button sends chosen as
        // it stands.
        setResult(RESULT_OK, data);
        finish();
    }
}
