package com.hr.deanoffice.parent.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates {@link #getLayoutId()}, binds the ButterKnife
 * fields of the subclass to it and then runs {@link #initView(View, Bundle)}; the bindings are
 * cleared in onDestroyView. {@link #activity} is static, shared by every BaseFragment: the host
 * of the fragment attached last (when it is a {@link BaseActivity}), or what a fragment's setter
 * put there since. {@link #onLazyLoad()} runs once, the first time the fragment is both
 * resumed and visible to the user (inside a pager: when its page is shown).
 */
public abstract class BaseFragment extends Fragment {

    /** Shared by every BaseFragment: set in onAttach to the host, if it is a BaseActivity. */
    protected static BaseActivity activity;

    private Unbinder unbinder;
    private boolean lazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    /** The layout this fragment shows; called from onCreateView, with the host attached. */
    protected abstract int getLayoutId();

    /** Sets the fragment's views up; runs in onCreateView right after binding. */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /** Runs once, the first time the fragment is resumed while visible to the user. */
    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadIfShown();
    }

    private void lazyLoadIfShown() {
        if (!lazyLoaded && isResumed() && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
