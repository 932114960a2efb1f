package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCLoadingFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A searchable list screen (layout xf_activity_diagnose_manage): a title, a search box that loads
 * again on the keyboard's search key, the rows, and a loading frame whose error view loads again.
 * A subclass gives the adapter and the request; the request's answer goes to {@link #show}.
 */
public abstract class XFSearchListActivity<T> extends BaseActivity {

    protected final ArrayList<T> rows = new ArrayList<>();
    protected EditText etSearch;
    private RecyclerView.Adapter<?> adapter;
    private XCLoadingFrameLayout flLoading;
    private final String title;
    private final String hint;

    /** The hint is left as the layout has it when null. */
    protected XFSearchListActivity(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    protected abstract RecyclerView.Adapter<?> createAdapter();

    /** Loads the rows matching the search text, answering {@link #show}. */
    protected abstract void load();

    @Override
    protected int getLayoutId() {
        return R.layout.xf_activity_diagnose_manage;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.xf_manage_title)).setText(title);
        flLoading = findViewById(R.id.xf_manage_loading);
        etSearch = findViewById(R.id.xf_manage_search);
        if (hint != null) {
            etSearch.setHint(hint);
        }
        RecyclerView rv = findViewById(R.id.xf_manage_list);
        adapter = createAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
        findViewById(R.id.xf_manage_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    load();
                    return true;
                }
                return false;
            }
        });
        load();
    }

    /** Shows a request's answer: its rows when the code is "0"; the error view unless it is "0" or "1" (none). */
    protected void show(List<? extends T> result, String code) {
        if (isFinishing()) {
            return;
        }
        rows.clear();
        if (TextUtils.equals(code, "0") && result != null) {
            rows.addAll(result);
        }
        adapter.notifyDataSetChanged();
        boolean error = !TextUtils.equals(code, "0") && !TextUtils.equals(code, "1");
        flLoading.setNetErrorVisible(error);
        flLoading.setDataEmptyVisible(!error && rows.isEmpty());
        flLoading.setVisibility(error || rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Rows of two lines (android's simple_list_item_2); a tap opens the row. */
    protected abstract class TwoLineRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        protected abstract void bind(T row, TextView text1, TextView text2);

        protected abstract void open(T row);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final T row = rows.get(position);
            bind(row, (TextView) holder.itemView.findViewById(android.R.id.text1), (TextView) holder.itemView.findViewById(android.R.id.text2));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(row);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
