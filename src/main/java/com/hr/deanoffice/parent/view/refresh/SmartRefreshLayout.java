package com.hr.deanoffice.parent.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.hr.deanoffice.parent.view.refresh.api.RefreshFooter;
import com.hr.deanoffice.parent.view.refresh.api.RefreshFooterCreator;
import com.hr.deanoffice.parent.view.refresh.api.RefreshHeader;
import com.hr.deanoffice.parent.view.refresh.api.RefreshHeaderCreator;
import com.hr.deanoffice.parent.view.refresh.api.RefreshState;
import com.hr.deanoffice.parent.view.refresh.control.RefreshLayout;
import com.hr.deanoffice.parent.view.refresh.footer.ClassicsFooter;
import com.hr.deanoffice.parent.view.refresh.header.ClassicsHeader;
import com.hr.deanoffice.parent.view.refresh.listener.OnLoadMoreListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshListener;
import com.hr.deanoffice.parent.view.refresh.listener.OnRefreshLoadMoreListener;

/**
 * Pull-down-to-refresh / pull-up-to-load-more container: a vertical layout holding one content
 * view (the list, from the layout file) between a header and a footer. The header and footer come
 * from the creators APPApplication registers (ClassicsHeader / ClassicsFooter when none is).
 * <p>
 * Pulling the content down at its top past the header's height and letting go refreshes; pulling
 * it up at its end past the footer's height (or scrolling to its end, with auto load-more on)
 * loads more. The screen hears of both through its listener and ends them with finishRefresh /
 * finishLoadMore. Once finishLoadMoreWithNoMoreData or setNoMoreData(true) marked the end of the
 * data, pulling up only shows "no more data"; the next finished refresh clears the mark.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    /** Header/footer grow by half the finger's travel. */
    private static final float DRAG_RATE = 0.5f;
    /** How long the "finished" header/footer stays before it folds away, in ms. */
    private static final int FINISH_SHOW_TIME = 300;

    private static RefreshHeaderCreator headerCreator;
    private static RefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private Integer primaryColor;

    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private float downY;
    /** 1 while the header is being pulled down, -1 while the footer is being pulled up. */
    private int dragging;
    private int headerHeight;
    private int footerHeight;
    private boolean releaseToStart;

    private final Runnable foldHeader = new Runnable() {
        @Override
        public void run() {
            setHeight(header.getView(), 0);
            header.onStateChanged(RefreshState.PULLING);
        }
    };

    private final Runnable foldFooter = new Runnable() {
        @Override
        public void run() {
            setHeight(footer.getView(), 0);
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // The content was scrolled to its end (and is longer than the screen).
                    if (enableAutoLoadMore && enableLoadMore && !noMoreData && !refreshing && !loading
                            && dragging == 0 && content != null && content.canScrollVertically(-1)
                            && !content.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The header every SmartRefreshLayout made from now on gets. */
    public static void setDefaultRefreshHeaderCreator(RefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    /** The footer every SmartRefreshLayout made from now on gets. */
    public static void setDefaultRefreshFooterCreator(RefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout file gives the content; it takes the room the header and footer leave.
        if (getChildCount() > 0) {
            content = getChildAt(0);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
        }
        Context context = getContext();
        header = headerCreator != null ? headerCreator.createHeader(context, this) : new ClassicsHeader(context);
        footer = footerCreator != null ? footerCreator.createFooter(context, this) : new ClassicsFooter(context);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        if (primaryColor != null) {
            header.setPrimaryColor(primaryColor);
            footer.setPrimaryColor(primaryColor);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        removeCallbacks(foldHeader);
        removeCallbacks(foldFooter);
        super.onDetachedFromWindow();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorId(int primaryColorId) {
        primaryColor = ContextCompat.getColor(getContext(), primaryColorId);
        // Called from the header creator, before the header is in place; onFinishInflate applies it then.
        if (header != null) {
            header.setPrimaryColor(primaryColor);
        }
        if (footer != null) {
            footer.setPrimaryColor(primaryColor);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        // Like a pull, the refresh starts from the message queue, so a listener set right after
        // this call still hears it.
        post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !loading && header != null) {
                    headerHeight = naturalHeight(header.getView());
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) {
                    return;
                }
                refreshing = false;
                noMoreData = false;
                header.onStateChanged(RefreshState.FINISHED);
                postDelayed(foldHeader, FINISH_SHOW_TIME);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                endLoadMore();
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        endLoadMore();
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    private void endLoadMore() {
        if (!loading) {
            return;
        }
        loading = false;
        footer.onStateChanged(noMoreData ? RefreshState.NO_MORE_DATA : RefreshState.FINISHED);
        postDelayed(foldFooter, FINISH_SHOW_TIME);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return dragging != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Also reached when the content does not take the touch (an empty list).
                downY = ev.getY();
                dragging = 0;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !startDrag(ev)) {
                    return true;
                }
                int offset = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (dragging > 0) {
                    int height = Math.max(0, offset);
                    setHeight(header.getView(), height);
                    showReleaseState(header, null, height >= headerHeight);
                } else {
                    int height = Math.max(0, -offset);
                    setHeight(footer.getView(), height);
                    if (!noMoreData) {
                        showReleaseState(null, footer, height >= footerHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging > 0) {
                    if (releaseToStart) {
                        startRefresh();
                    } else {
                        foldHeader.run();
                    }
                } else if (dragging < 0) {
                    if (releaseToStart && !noMoreData) {
                        startLoadMore();
                    } else {
                        foldFooter.run();
                    }
                }
                dragging = 0;
                return true;
            default:
                return true;
        }
    }

    /** Decides whether a move begins a pull: down at the content's top, or up at its end. */
    private boolean startDrag(MotionEvent ev) {
        if (dragging != 0) {
            return true;
        }
        if (!isEnabled() || content == null || header == null || refreshing || loading) {
            return false;
        }
        float dy = ev.getY() - downY;
        if (Math.abs(dy) < touchSlop) {
            return false;
        }
        if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) {
            removeCallbacks(foldHeader);
            dragging = 1;
            headerHeight = naturalHeight(header.getView());
            releaseToStart = false;
            header.onStateChanged(RefreshState.PULLING);
        } else if (dy < 0 && enableLoadMore && !content.canScrollVertically(1)) {
            removeCallbacks(foldFooter);
            dragging = -1;
            footerHeight = naturalHeight(footer.getView());
            releaseToStart = false;
            footer.onStateChanged(noMoreData ? RefreshState.NO_MORE_DATA : RefreshState.PULLING);
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    private void showReleaseState(RefreshHeader header, RefreshFooter footer, boolean ready) {
        if (ready == releaseToStart) {
            return;
        }
        releaseToStart = ready;
        int state = ready ? RefreshState.RELEASE_TO_START : RefreshState.PULLING;
        if (header != null) {
            header.onStateChanged(state);
        } else {
            footer.onStateChanged(state);
        }
    }

    private void startRefresh() {
        removeCallbacks(foldHeader);
        refreshing = true;
        setHeight(header.getView(), headerHeight);
        header.onStateChanged(RefreshState.RUNNING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        removeCallbacks(foldFooter);
        loading = true;
        setHeight(footer.getView(), naturalHeight(footer.getView()));
        footer.onStateChanged(RefreshState.RUNNING);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Height the view wants at this layout's width, whatever height it is given now. */
    private int naturalHeight(View view) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
