package com.hr.deanoffice.parent.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.parent.base.BaseFragment;

/**
 * What {@link HSwipRefreshFragment} and {@link HSwipRefresh2Fragment} share: a pull clears the
 * host's data and asks for it again; the host then shows the result with {@link #showEmpty} or
 * the error, which also end the pull. A tap on the error reloads.
 */
public abstract class SwipRefreshBaseFragment<C extends RefreshSource> extends BaseFragment {

    @BindView(R.id.fl_loading)
    LoadingFrameLayout1 flLoading;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    C callbacks;

    /** Puts the host's content into the layout. */
    abstract void showContent(C callbacks);

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (callbacks == null) {
            return;
        }
        showContent(callbacks);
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

    void reload() {
        if (callbacks != null) {
            callbacks.clear();
            callbacks.getData();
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
    void showErrorState(boolean error) {
        if (flLoading == null) {
            return;
        }
        swip.setRefreshing(false);
        flLoading.setNetErrorVisible(error);
        flLoading.setVisibility(error ? View.VISIBLE : View.GONE);
    }
}
