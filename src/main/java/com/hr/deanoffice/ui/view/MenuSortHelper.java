package com.hr.deanoffice.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.utils.MenuRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drag-to-sort for the work menu's sort grid: a long press picks an entry up, moving it over
 * others moves them aside (the list the grid shows is reordered in place). When sorting is done,
 * {@link #getSortedList()} gives the new order and stores it: the entries keep the MENU_ORDER
 * values they had among themselves, handed out again in the new order.
 */
public class MenuSortHelper extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter<?> adapter;
    private final List<WorkMenuInfoList> list;
    private boolean moved;
    private RecyclerView.ViewHolder lifted;

    public MenuSortHelper(Context context, RecyclerView.Adapter<?> adapter, List<WorkMenuInfoList> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        move(from, to);
        return true;
    }

    /** Moves the entry at from to position to, shifting those between. */
    public void move(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        moved = true;
        adapter.notifyItemMoved(from, to);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            lifted = viewHolder;
            viewHolder.itemView.setAlpha(0.7f);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1f);
        lifted = null;
    }

    /** Puts an entry still held back in place (sorting ends). */
    public void reset() {
        if (lifted != null) {
            lifted.itemView.setAlpha(1f);
            lifted = null;
        }
    }

    /**
     * The entries in their new order, stored with their new MENU_ORDER; empty when nothing was
     * moved.
     */
    public List<WorkMenuInfoList> getSortedList() {
        if (!moved) {
            return new ArrayList<>();
        }
        List<Integer> orders = new ArrayList<>();
        for (WorkMenuInfoList item : list) {
            orders.add(item.getUserMenusInfo().getMENU_ORDER());
        }
        Collections.sort(orders);
        MenuRepository repository = MenuRepository.getInstance();
        for (int i = 0; i < list.size(); i++) {
            MenuBean menu = list.get(i).getUserMenusInfo();
            menu.setMENU_ORDER(orders.get(i));
            repository.updateMenu(menu);
        }
        moved = false;
        return new ArrayList<>(list);
    }
}
