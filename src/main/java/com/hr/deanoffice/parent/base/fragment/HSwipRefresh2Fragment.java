package com.hr.deanoffice.parent.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hr.deanoffice.R;

/**
 * Pull-to-refresh around a content view given by the host's {@link EmptyStateProvider} (set before
 * the fragment is shown). A pull clears the host's data and asks for it again; the host then shows
 * the result with {@link #showEmpty} or {@link #showError}, which also end the pull. A tap on the
 * error (or on the empty state, when the host allows) reloads.
 */
public class HSwipRefresh2Fragment extends SwipRefreshBaseFragment<EmptyStateProvider> {

    public void setRefreshCallback(EmptyStateProvider callback) {
        this.callbacks = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h_swip_refresh2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        if (callbacks == null) {
            return;
        }
        flLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks.isEmptyButtonClickable()) {
                    reload();
                }
            }
        });
    }

    @Override
    void showContent(EmptyStateProvider callback) {
        View content = callback.getView();
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            llRoot.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shows the network error (true) or hides it; ends a running pull. */
    public void showError(boolean error) {
        showErrorState(error);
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
