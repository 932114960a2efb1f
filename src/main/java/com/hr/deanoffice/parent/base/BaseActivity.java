package com.hr.deanoffice.parent.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the layout from {@link #getLayoutId()}, binds the
 * ButterKnife fields of the subclass (so they are set once super.onCreate returns), hands the
 * saved state to {@link #restoreState} and then runs {@link #init()}. The bindings are cleared
 * in onDestroy.
 *
 * <p>A screen can cover its content with a load-state view: {@link #showPageLoading()},
 * {@link #showPageError()} (a tap on it calls {@link #onReload()}) and {@link #showPageContent()};
 * {@link #getLoadState()} tells which one is showing. The view starts
 * {@link #getLoadingViewTopMargin()} pixels below the top of the content, so a title bar can stay
 * visible above it. (The names differ from the private showLoading/showContent/showError that
 * many screens keep for their own views.)
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /** The content is showing (also the state before any load-state call). */
    public static final int LOAD_STATE_CONTENT = 1;
    /** The loading view covers the content. */
    public static final int LOAD_STATE_LOADING = 2;
    /** The network-error view covers the content. */
    public static final int LOAD_STATE_ERROR = 3;

    /** This activity, set in onCreate before init runs. */
    public BaseActivity context;

    private Unbinder unbinder;
    private LoadingFrameLayout loadStateView;
    private int loadState = LOAD_STATE_CONTENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        restoreState(savedInstanceState);
        init();
    }

    /**
     * Reads back what onSaveInstanceState kept, when the screen is recreated (the bundle is null
     * on a first start); runs just before {@link #init()}. Does nothing unless overridden.
     */
    protected void restoreState(Bundle savedInstanceState) {
    }

    /** The layout this screen shows. */
    protected abstract int getLayoutId();

    /** Sets the screen up; runs at the end of onCreate, with the views bound. */
    protected abstract void init();

    /** Called when the user taps the error view shown by {@link #showPageError()}. */
    protected void onReload() {
    }

    /** Distance in pixels between the top of the content and the load-state view. */
    protected int getLoadingViewTopMargin() {
        return 0;
    }

    /** Covers the content with the loading view. */
    public void showPageLoading() {
        LoadingFrameLayout view = loadStateView();
        view.setNetErrorVisible(false);
        view.setDataEmptyVisible(false);
        view.setVisibility(View.VISIBLE);
        loadState = LOAD_STATE_LOADING;
    }

    /** Covers the content with the network-error view; tapping it calls {@link #onReload()}. */
    public void showPageError() {
        LoadingFrameLayout view = loadStateView();
        view.setDataEmptyVisible(false);
        view.setNetErrorVisible(true);
        view.setVisibility(View.VISIBLE);
        loadState = LOAD_STATE_ERROR;
    }

    /** Removes the load-state view from over the content. */
    public void showPageContent() {
        if (loadStateView != null) {
            loadStateView.setVisibility(View.GONE);
        }
        loadState = LOAD_STATE_CONTENT;
    }

    /** One of {@link #LOAD_STATE_CONTENT}, {@link #LOAD_STATE_LOADING}, {@link #LOAD_STATE_ERROR}. */
    public int getLoadState() {
        return loadState;
    }

    private LoadingFrameLayout loadStateView() {
        if (loadStateView == null) {
            loadStateView = new LoadingFrameLayout(this);
            loadStateView.setNetErrorOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReload();
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = getLoadingViewTopMargin();
            ViewGroup content = findViewById(android.R.id.content);
            content.addView(loadStateView, params);
        }
        return loadStateView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
