package com.hr.deanoffice.parent.view.list.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch handling for the rows of a RecyclerView, added by the screen with
 * addOnItemTouchListener: a tap on a row calls {@link ItemClickCallback#onItemClick}, a long press
 * {@link ItemClickCallback#onItemLongClick}. With {@link #setSwipeable}, a swipe to the left on a
 * row slides its foreground view aside to show the option views behind it (those named by
 * {@link #setSwipeOptionViews}); a tap on a shown option calls
 * {@link ItemChildClickCallback#onItemChildClick} with the option's id, any other tap closes the
 * row again.
 */
public class ListItemHelper implements RecyclerView.OnItemTouchListener {

    /** Taps and long presses on rows. */
    public interface ItemClickCallback {
        void onItemClick(int position);

        /** @param viewType the row's view type */
        void onItemLongClick(int position, int viewType);
    }

    /** Taps on a row's swipe options. */
    public interface ItemChildClickCallback {
        void onItemChildClick(int viewId, int position);
    }

    private final RecyclerView recyclerView;
    private final GestureDetector detector;
    private ItemClickCallback clickCallback;
    private ItemChildClickCallback childCallback;
    private int[] optionIds = new int[0];
    private int foregroundId;
    private int backgroundId;
    /** The row whose options are shown, or null. */
    private View openRow;
    private int openPosition = RecyclerView.NO_POSITION;

    public ListItemHelper(Activity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View row = ListItemHelper.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = positionOf(row);
                if (row != null && position != RecyclerView.NO_POSITION && clickCallback != null) {
                    clickCallback.onItemLongClick(position,
                            ListItemHelper.this.recyclerView.getChildViewHolder(row).getItemViewType());
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return onSwipe(e1, e2);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return Math.abs(distanceX) > Math.abs(distanceY) && onSwipe(e1, e2);
            }
        });
    }

    public ListItemHelper setClickable(ItemClickCallback callback) {
        this.clickCallback = callback;
        return this;
    }

    /** The ids of the option views shown behind a swiped row. */
    public ListItemHelper setSwipeOptionViews(int... ids) {
        this.optionIds = ids;
        return this;
    }

    /**
     * Lets rows be swiped.
     *
     * @param foregroundId the view that slides aside
     * @param backgroundId the view holding the options behind it
     */
    public ListItemHelper setSwipeable(int foregroundId, int backgroundId, ItemChildClickCallback callback) {
        this.foregroundId = foregroundId;
        this.backgroundId = backgroundId;
        this.childCallback = callback;
        return this;
    }

    private int positionOf(View row) {
        return row == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(row);
    }

    private boolean onTap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (openRow != null) {
            if (row == openRow && childCallback != null) {
                for (int id : optionIds) {
                    View option = row.findViewById(id);
                    if (option != null && hit(option, e)) {
                        int position = openPosition;
                        closeOpenRow();
                        childCallback.onItemChildClick(id, position);
                        return true;
                    }
                }
            }
            closeOpenRow();
            return true;
        }
        int position = positionOf(row);
        if (position != RecyclerView.NO_POSITION && clickCallback != null) {
            clickCallback.onItemClick(position);
        }
        return true;
    }

    private boolean onSwipe(MotionEvent e1, MotionEvent e2) {
        if (e1 == null || foregroundId == 0) {
            return false;
        }
        View row = recyclerView.findChildViewUnder(e1.getX(), e1.getY());
        if (row == null) {
            return false;
        }
        View foreground = row.findViewById(foregroundId);
        View background = row.findViewById(backgroundId);
        if (foreground == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        if (dx < 0 && row != openRow) {
            closeOpenRow();
            int width = background != null && background.getWidth() > 0 ? background.getWidth() : row.getWidth() / 4;
            if (background != null) {
                background.setVisibility(View.VISIBLE);
            }
            foreground.setTranslationX(-width);
            openRow = row;
            openPosition = positionOf(row);
        } else if (dx > 0 && row == openRow) {
            closeOpenRow();
        }
        return true;
    }

    private void closeOpenRow() {
        if (openRow != null) {
            View foreground = openRow.findViewById(foregroundId);
            if (foreground != null) {
                foreground.setTranslationX(0);
            }
        }
        openRow = null;
        openPosition = RecyclerView.NO_POSITION;
    }

    /** Whether the event falls inside the view, as laid out on screen. */
    private static boolean hit(View view, MotionEvent e) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
