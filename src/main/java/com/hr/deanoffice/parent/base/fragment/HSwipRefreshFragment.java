package com.hr.deanoffice.parent.base.fragment;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;

/**
 * A pull-to-refresh list whose adapter, layout and loading come from its host's
 * {@link ListFragmentCallbacks} (set before the fragment is shown). A pull clears the host's rows
 * and asks for them again; the host then shows the result with {@link #showEmpty} or
 * {@link #showNetError}, which also end the pull. A tap on the error reloads.
 */
public class HSwipRefreshFragment extends SwipRefreshBaseFragment<ListFragmentCallbacks> {

    @BindView(R.id.ry)
    RecyclerView ry;

    public void setCallbacks(ListFragmentCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h_swip_refresh;
    }

    @Override
    void showContent(ListFragmentCallbacks callbacks) {
        RecyclerView.LayoutManager manager = callbacks.getLayoutManager();
        ry.setLayoutManager(manager != null ? manager : new LinearLayoutManager(getContext()));
        if (callbacks.getDivider() != null) {
            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(callbacks.getDivider());
            ry.addItemDecoration(divider);
        }
        ry.setAdapter(callbacks.getAdapter());
    }

    /** Shows the network error over the list (true) or hides it; ends a running pull. */
    public void showNetError(boolean error) {
        showErrorState(error);
    }
}
