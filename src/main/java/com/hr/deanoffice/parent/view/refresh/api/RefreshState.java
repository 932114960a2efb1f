package com.hr.deanoffice.parent.view.refresh.api;

/**
 * The states a SmartRefreshLayout shows in its header and footer.
 */
public final class RefreshState {
    /** Pulled, not yet far enough. */
    public static final int PULLING = 0;
    /** Pulled far enough: letting go starts it. */
    public static final int RELEASE_TO_START = 1;
    /** Refreshing / loading. */
    public static final int RUNNING = 2;
    public static final int FINISHED = 3;
    /** Footer only: the end of the data was reached. */
    public static final int NO_MORE_DATA = 4;

    private RefreshState() {
    }
}
