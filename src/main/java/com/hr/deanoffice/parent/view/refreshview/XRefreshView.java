package com.hr.deanoffice.parent.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container of the list screens: a vertical layout holding one content view (the
 * list, from the layout file) between an XRefreshViewHeader and an XRefreshViewFooter.
 * <p>
 * Pulling the content down (when it is at its top) past the header's height and letting go starts
 * a refresh; pulling it up at its bottom past the footer's height starts a load-more, and so does
 * scrolling the content to its end while auto load-more is on. The screen hears of both through
 * its XRefreshViewListener and ends them with stopRefresh() / stopLoadMore().
 */
public class XRefreshView extends LinearLayout {

    /** Header/footer grow by half the finger's travel. */
    private static final float DRAG_RATE = 0.5f;
    /** How long the "refresh complete" header stays before it folds away, in ms. */
    private static final int COMPLETE_SHOW_TIME = 400;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_COMPLETE = 3;

    private final XRefreshViewHeader header;
    private XRefreshViewFooter footer;
    private View content;
    private XRefreshViewListener listener;
    private TouchEventListener touchEventListener;

    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoLoadMore = true;
    private boolean autoRefresh;
    private boolean moveForHorizontal;
    private boolean laidOut;

    private boolean refreshing;
    private boolean loadingMore;
    private int headerState = STATE_NORMAL;
    private long lastRefreshTime;

    private final int touchSlop;
    private float downX;
    private float downY;
    /** 1 while the header is being pulled down, -1 while the footer is being pulled up. */
    private int dragging;
    private int headerHeight;
    private int footerHeight;
    private boolean footerReady;

    private final Runnable foldHeader = new Runnable() {
        @Override
        public void run() {
            setHeight(header, 0);
            header.hide();
            setHeaderState(STATE_NORMAL);
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // The content was scrolled to its end (and is longer than the screen).
                    if (autoLoadMore && pullLoadEnable && !refreshing && !loadingMore && dragging == 0
                            && content != null && content.canScrollVertically(-1)
                            && !content.canScrollVertically(1)) {
                        loadMore(true);
                    }
                }
            };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new XRefreshViewHeader(context);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        header.hide();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout file gives the content; it takes the room the header and footer leave.
        if (getChildCount() > 1) {
            content = getChildAt(1);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            content.setLayoutParams(lp);
        }
        footer = new XRefreshViewFooter(getContext());
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        footer.setRefreshView(this);
        footer.setVisibility(GONE);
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
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            laidOut = true;
            if (autoRefresh) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        startRefresh();
                    }
                });
            }
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /** Whether pulling down refreshes. */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    /** Whether pulling up (or scrolling to the end, see setAutoLoadMore) loads more. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable && !loadingMore && footer != null) {
            setHeight(footer, 0);
            footer.setVisibility(GONE);
        }
    }

    /** Whether reaching the end of the content by scrolling starts a load-more by itself (on by default). */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Whether the view refreshes by itself once it is first laid out. */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /** When set, mostly sideways drags stay with the content (swipe menus) instead of pulling. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /** Every touch on the view is shown to this listener first (XScrollView uses it). */
    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }

    /** Opens the header and refreshes, as if the user had pulled. */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        header.show();
        measureHeader();
        refresh(false);
    }

    /** Ends the running refresh: the header shows it is done, then folds away. */
    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
        header.showRefreshComplete(true);
        setHeaderState(STATE_COMPLETE);
        postDelayed(foldHeader, COMPLETE_SHOW_TIME);
    }

    /** Opens the footer and loads more (the footer's retry text calls this too). */
    public void startLoadMore() {
        loadMore(false);
    }

    /** Ends the running load-more and folds the footer away. */
    public void stopLoadMore() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        footer.showLoadComplete(false);
        setHeight(footer, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEventListener != null) {
            touchEventListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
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
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                return isEnabled();
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !startDrag(ev)) {
                    return true;
                }
                float offset = (ev.getY() - downY) * DRAG_RATE;
                if (dragging > 0) {
                    moveHeader((int) Math.max(0, offset));
                } else {
                    moveFooter((int) Math.max(0, -offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging > 0) {
                    releaseHeader();
                    if (listener != null) {
                        listener.onHeaderRelease();
                    }
                } else if (dragging < 0) {
                    releaseFooter();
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
        if (!isEnabled() || content == null || refreshing || loadingMore) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) < touchSlop || (moveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
            return false;
        }
        if (dy > 0 && pullRefreshEnable && !content.canScrollVertically(-1)) {
            removeCallbacks(foldHeader);
            dragging = 1;
            if (lastRefreshTime > 0) {
                header.setRefreshTime(lastRefreshTime);
            }
            header.show();
            measureHeader();
            header.showPullToRefresh();
            setHeaderState(STATE_NORMAL);
            downY = ev.getY();
            return true;
        }
        if (dy < 0 && pullLoadEnable && !content.canScrollVertically(1)) {
            dragging = -1;
            footer.setVisibility(VISIBLE);
            footerHeight = naturalHeight(footer);
            footer.showHint();
            footerReady = false;
            downY = ev.getY();
            return true;
        }
        return false;
    }

    private void moveHeader(int height) {
        setHeight(header, height);
        int state = height >= headerHeight ? STATE_READY : STATE_NORMAL;
        if (state != headerState) {
            if (state == STATE_READY) {
                header.showRefreshing();
            } else {
                header.showPullToRefresh();
            }
        }
        double percent = headerHeight > 0 ? height / (double) headerHeight : 1;
        header.onMove(percent, state, headerState);
        headerState = state;
        if (listener != null) {
            listener.onHeaderMove(percent, height);
        }
    }

    private void releaseHeader() {
        if (headerState == STATE_READY) {
            refresh(true);
        } else {
            foldHeader.run();
        }
    }

    private void refresh(boolean pullDown) {
        removeCallbacks(foldHeader);
        refreshing = true;
        setHeight(header, headerHeight);
        header.showLoading();
        setHeaderState(STATE_REFRESHING);
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(pullDown);
        }
    }

    private void moveFooter(int height) {
        setHeight(footer, height);
        footerReady = height >= footerHeight;
    }

    private void releaseFooter() {
        if (footerReady) {
            loadMore(false);
        } else {
            setHeight(footer, 0);
            footer.setVisibility(GONE);
        }
    }

    private void loadMore(boolean silence) {
        if (loadingMore || refreshing || footer == null) {
            return;
        }
        loadingMore = true;
        footer.showLoading();
        setHeight(footer, naturalHeight(footer));
        if (listener != null) {
            listener.onLoadMore(silence);
        }
    }

    private void setHeaderState(int state) {
        header.onMove(0, state, headerState);
        headerState = state;
    }

    private void measureHeader() {
        naturalHeight(header);
        headerHeight = header.getHeaderHeight();
    }

    /** Height the view wants at this view's width, whatever height it is given now. */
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

    /**
     * What the screen hears from an XRefreshView. Screens override only the callbacks they need.
     */
    public interface XRefreshViewListener {

        /** A refresh started (called just before onRefresh(boolean)). */
        default void onRefresh() {
        }

        /** A refresh started; isPullDown is false when startRefresh() began it. */
        default void onRefresh(boolean isPullDown) {
        }

        /** A load-more started; isSilence is true when scrolling to the end began it, not a pull. */
        default void onLoadMore(boolean isSilence) {
        }

        /** The header is being pulled: headerMovePercent is offsetY over the header's height. */
        default void onHeaderMove(double headerMovePercent, int offsetY) {
        }

        /** The pulled header was let go. */
        default void onHeaderRelease() {
        }

        /** A started load-more was given up (consultation lists override it). */
        default void onLoadCanceled() {
        }

        /** The user asked to try a failed load again (consultation lists override it). */
        default void onRetry() {
        }
    }

    /** A listener to extend when only some callbacks are needed and they call super. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
    }

    public interface TouchEventListener {
        void onTouchEvent(MotionEvent ev);
    }
}
