package com.hr.deanoffice.parent.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;

/**
 * Pull-to-refresh around a content view given by the host's {@link EmptyStateProvider} (set before
 * the fragment is shown). A pull clears the host's data and asks for it again; the host then shows
 * the result with {@link #showEmpty} or {@link #showError}, which also end the pull. A tap on the
 * error (or on the empty state, when the host allows) reloads.
 */
public class HSwipRefresh2Fragment extends BaseFragment {

    @BindView(R.id.fl_loading)
    LoadingFrameLayout1 flLoading;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    private EmptyStateProvider callback;

    public void setRefreshCallback(EmptyStateProvider callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h_swip_refresh2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (callback == null) {
            return;
        }
        View content = callback.getView();
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            llRoot.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        swip.setEnabled(callback.isRefreshEnabled());
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // The first load.
        callback.getData();
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flLoading.setNetErrorVisible(false);
                reload();
            }
        });
        flLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback.isEmptyButtonClickable()) {
                    reload();
                }
            }
        });
    }

    private void reload() {
        if (callback != null) {
            callback.clear();
            callback.getData();
        }
    }

    /** Shows the content (false) or the empty state (true); ends a running pull. */
    public void showEmpty(boolean empty) {
        if (flLoading == null) {
            return;
        }
        swip.setRefreshing(false);
        flLoading.setDataEmptyVisible(empty);
        flLoading.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** Shows the network error (true) or hides it; ends a running pull. */
    public void showError(boolean error) {
        if (flLoading == null) {
            return;
        }
        swip.setRefreshing(false);
        flLoading.setNetErrorVisible(error);
        flLoading.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    /** Hides the content view (true) or shows it. */
    public void hideContent(boolean hide) {
        if (llRoot != null) {
            llRoot.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    /** Turns pulling to refresh on or off. */
    public void setRefreshEnabled(boolean enabled) {
        if (swip != null) {
            swip.setEnabled(enabled);
        }
    }
}
