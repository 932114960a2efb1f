/*
 * Keeps a flat list of floor rows (type 1) and their section rows (type 2) in books, and lets the
 * row holders drive it through one shared OnBookSelectListener. Opening a floor first collapses
 * any other chosen floor. It then looks up the floor's sections in ContactManager and either
 * reports the floor's own id at once or inserts the sections right below it. Each change ends in
 * changed(), which leaves scrolling and redrawing to the host.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OAPublicBook;
import com.hr.deanoffice.entity.FloorDetail;
import com.hr.deanoffice.utils.ContactManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The public address book's left list: the floors of a building (first level, type 1) and, under
 * an opened floor, its sections when it has any (second level, type 2). Opening a floor without
 * sections, or choosing a section, shows its rooms (FloorSelectListener.onFloorSelected).
 */
public class LeftFloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the host does with the list's choices. */
    public interface FloorSelectListener {
        void onScrollTo(int position);

        void onFloorSelected(String code);

        void onDataChanged();
    }

    private final Context context;
    private final List<OAPublicBook> books;
    private FloorSelectListener floorSelectListener;
    /**
     * Position of the floor row to open on its next bind, which is then bound with 0 instead of
     * -1; -1 means no row.
     */
    private int clickPosition = -1;

    private final OnBookSelectListener bookListener = new OnBookSelectListener() {
        @Override
        public void onFirstExpand(int position, OAPublicBook book) {
            // Loops over a copy because collapse removes section rows from books during the loop.
            for (OAPublicBook other : new ArrayList<>(books)) {
                if (other != book && other.getType() == 1 && other.isChoose()) {
                    other.setChoose(false);
                    collapse(other);
                }
            }
            int at = books.indexOf(book);
            // Sections are looked up by the floor's id; an empty list means the floor itself is
            // the choice.
            List<FloorDetail> sections = ContactManager.getInstance().getFloors(book.getOaPublicBook().getId());
            book.setExpand(true);
            if (sections.isEmpty()) {
                select(book.getOaPublicBook().getId());
            } else {
                List<OAPublicBook> children = new ArrayList<>();
                for (int i = 0; i < sections.size(); i++) {
                    children.add(new OAPublicBook(2, 2, i == 0, false, false, sections.get(i)));
                }
                // Inserted right below the floor: a floor at index 3 with two sections puts them
                // at 4 and 5, pushing later floors down by two.
                books.addAll(at + 1, children);
            }
            // The index is found after the other floors have collapsed, so the host scrolls to the
            // floor's current row.
            changed(at);
        }

        @Override
        public void onFirstCollapse(int position, OAPublicBook book) {
            collapse(book);
            changed(books.indexOf(book));
        }

        @Override
        public void onSecondSelect(int position, OAPublicBook book, boolean byUser) {
            // Only the other sections are cleared here, including those under other floors; the
            // chosen section's own flag is left as the holder set it.
            for (OAPublicBook other : books) {
                if (other != book && other.getType() == 2) {
                    other.setChoose(false);
                }
            }
            select(book.getOaPublicBook().getId());
            // A choice not made by the user reports the section without asking the host to redraw.
            if (byUser) {
                changed(-1);
            }
        }

        @Override
        public void setClickPosition(int position) {
            clickPosition = position;
        }
    };

    public LeftFloorAdapter(Context context, List<OAPublicBook> books) {
        this.context = context;
        this.books = books;
    }

    public void setFloorSelectListener(FloorSelectListener listener) {
        this.floorSelectListener = listener;
    }

    /** Opens the row at position as if it had been tapped (on its next bind). */
    public void select(int position) {
        // The position stays in clickPosition until the holders or this method change it.
        clickPosition = position;
        notifyDataSetChanged();
    }

    private void collapse(OAPublicBook book) {
        int at = books.indexOf(book);
        // Removes the section rows that follow the floor, stopping at the next floor row or the
        // end; a floor missing from books (index -1) removes nothing.
        while (at >= 0 && at + 1 < books.size() && books.get(at + 1).getType() == 2) {
            books.remove(at + 1);
        }
    }

    private void select(String code) {
        if (floorSelectListener != null) {
            floorSelectListener.onFloorSelected(code);
        }
    }

    private void changed(int scrollTo) {
        if (floorSelectListener != null) {
            // A negative position, as sent for a section choice, redraws without scrolling.
            if (scrollTo >= 0) {
                floorSelectListener.onScrollTo(scrollTo);
            }
            floorSelectListener.onDataChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type is its view type, so 2 gives a section holder and anything else a floor
        // holder.
        return books.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 2) {
            return new FloorSecondViewHolder(inflater.inflate(R.layout.item_floor_second, parent, false));
        }
        return new FloorFirstViewHolder(inflater.inflate(R.layout.item_floor_first, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OAPublicBook book = books.get(position);
        if (holder instanceof FloorSecondViewHolder) {
            ((FloorSecondViewHolder) holder).bind(book, position, bookListener);
        } else {
            ((FloorFirstViewHolder) holder).bind(book, position == clickPosition ? 0 : -1, position, bookListener);
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
