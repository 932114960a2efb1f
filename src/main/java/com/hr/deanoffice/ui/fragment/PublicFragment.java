/*
 * Shows a two-pane picker: the left list holds the floors for the "id" fragment argument, and the
 * right list holds the details of the floor picked on the left. initView builds both adapters and
 * their backing lists first, then loadFloorList wraps each floor from ContactManager in an
 * OAPublicBook and selects the first one after a short delay. The left adapter's onFloorSelected
 * callback feeds loadRoomsForFloor, which refills the right list from the same ContactManager.
 * Both lists are shared with their adapters and are only cleared and refilled in place.
 */
package com.hr.deanoffice.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.FloorDetail;
import com.hr.deanoffice.bean.OAPublicBook;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.adapter.LeftFloorAdapter;
import com.hr.deanoffice.ui.adapter.PublicFloorDetailsAdapter;
import com.hr.deanoffice.utils.ContactManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共
 */
public class PublicFragment extends BaseFragment {
    private final int mode = 1;
    /**
     * Handed to floorAdapter in initData and never reassigned afterwards, so every update clears
     * and refills this same instance.
     */
    private List<OAPublicBook> books;
    /**
     * Backing list of roomAdapter; like books, it is only changed in place.
     */
    private List<FloorDetail> rooms;

    @BindView(R.id.ry_left)
    RecyclerView ryLeft;
    @BindView(R.id.ry_right)
    RecyclerView ryRight;

    private LeftFloorAdapter floorAdapter;
    private PublicFloorDetailsAdapter roomAdapter;
    private ContactManager bookRepository;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initData must run first, because loadFloorList writes to books and notifies
        // floorAdapter, which are both created there.
        initData();
        loadFloorList();
    }

    private void loadFloorList() {
        // Kept in a field because loadRoomsForFloor reuses it, so rooms can only load after this
        // has run.
        bookRepository = ContactManager.getInstance();
        Bundle arguments = getArguments();
        String id = arguments.getString("id");
        List<FloorDetail> floors = bookRepository.getFloors(id);
        // A null or empty result leaves the left list unchanged and selects nothing, so the right
        // pane stays empty.
        if (floors != null && floors.size() > 0) {
            //给左边楼层赋值
            books.clear();
            List<OAPublicBook> lists = new ArrayList<>();
            for (int i = 0; i < floors.size(); i++) {
                // Every floor gets the same fixed flag values; only the wrapped FloorDetail
                // differs.
                lists.add(new OAPublicBook(1, 1, false, false, false, floors.get(i)));
            }
            books.addAll(lists);
            floorAdapter.notifyDataSetChanged();
            // Handler() posts on the current thread's Looper; selection of the first floor waits
            // 500 ms after the notify.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    floorAdapter.select(0);
                }
            }, 500);
        }
    }

    private void initData() {
        books = new ArrayList<>();
        floorAdapter = new LeftFloorAdapter(BaseFragment.activity, books);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(BaseFragment.activity, LinearLayoutManager.VERTICAL, false);
        ryLeft.setLayoutManager(layoutManager);
        ryLeft.setAdapter(floorAdapter);
        floorAdapter.setFloorSelectListener(new LeftFloorAdapter.FloorSelectListener() {
            @Override
            public void onScrollTo(int position) {
                // Each listener callback returns early once the fragment is detached, so no view
                // or adapter work happens after that.
                if (isDetached()){
                    return;
                }
                // An offset of 0 puts the chosen floor at the top edge of the left list.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onFloorSelected(String code) {
                if (isDetached()){
                    return;
                }
                loadRoomsForFloor(code);
            }

            @Override
            public void onDataChanged() {
                if (isDetached()){
                    return;
                }
                // RecyclerView throws if an adapter is notified during a layout pass, so the
                // refresh runs only when the list is idle and not laying out; a skipped change is
                // not retried here.
                if (ryLeft.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    if(!ryLeft.isComputingLayout()){
                        floorAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        rooms = new ArrayList<>();
        roomAdapter = new PublicFloorDetailsAdapter(BaseFragment.activity, rooms);
        LinearLayoutManager manager = new LinearLayoutManager(BaseFragment.activity, LinearLayoutManager.VERTICAL, false);
        ryRight.setLayoutManager(manager);
        ryRight.setAdapter(roomAdapter);
    }

    /**
     * 根据楼code,加载room
     */
    public void loadRoomsForFloor(String code) {
        // A null result still clears rooms, so picking such a floor empties the right list.
        List<FloorDetail> beans = bookRepository.getFloorDetails(code);
        rooms.clear();
        if (beans != null) {
            rooms.addAll(beans);
        }
        roomAdapter.notifyDataSetChanged();
    }
}
