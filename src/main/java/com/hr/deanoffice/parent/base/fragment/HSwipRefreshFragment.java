package com.hr.deanoffice.parent.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;

/**
 * A pull-to-refresh list whose adapter, layout and loading come from its host's
 * {@link ListFragmentCallbacks} (set before the fragment is shown). A pull clears the host's rows
 * and asks for them again; the host then shows the result with {@link #showEmpty} or
 * {@link #showNetError}, which also end the pull. A tap on the error reloads.
 */
public class HSwipRefreshFragment extends BaseFragment {

    @BindView(R.id.fl_loading)
    LoadingFrameLayout1 flLoading;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    private ListFragmentCallbacks callbacks;

    public void setCallbacks(ListFragmentCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h_swip_refresh;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (callbacks == null) {
            return;
        }
        RecyclerView.LayoutManager manager = callbacks.getLayoutManager();
        ry.setLayoutManager(manager != null ? manager : new LinearLayoutManager(getContext()));
        if (callbacks.getDivider() != null) {
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(callbacks.getDivider());
            ry.addItemDecoration(divider);
        }
        ry.setAdapter(callbacks.getAdapter());
        swip.setEnabled(callbacks.isRefreshEnabled());
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // The first load.
        callbacks.getData();
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flLoading.setNetErrorVisible(false);
                reload();
            }
        });
    }

    private void reload() {
        if (callbacks != null) {
            callbacks.clear();
            callbacks.getData();
        }
    }

    /** Shows the rows (false) or the empty state (true); ends a running pull. */
    public void showEmpty(boolean empty) {
        if (flLoading == null) {
            return;
        }
        swip.setRefreshing(false);
        flLoading.setDataEmptyVisible(empty);
        flLoading.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Shows the network error over the list (true) or hides it; ends a running pull. */
    public void showNetError(boolean error) {
        if (flLoading == null) {
            return;
        }
        swip.setRefreshing(false);
        flLoading.setNetErrorVisible(error);
        flLoading.setVisibility(error ? View.VISIBLE : View.GONE);
    }
}
