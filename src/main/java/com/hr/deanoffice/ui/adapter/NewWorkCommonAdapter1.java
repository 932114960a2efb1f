/*
 * Shows workbench menu groups as rows, each with a title, an add button, a sort button and a
 * four-column grid of child menus. The grid is filled by NewWorkDragGridAdapter1. The add button
 * opens an anchored popup that lists menus from MenuRepository; picking one writes it back and
 * posts SORT_COMPLETE. The sort button opens a full-screen popup where the children can be dragged
 * into a new order. Confirming stores that order on the group and posts refresh events. Removal
 * and edit actions from the child grid change the shared group list in place, then rebind every
 * row through notifyDataSetChanged.
 */
package com.hr.deanoffice.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.hr.deanoffice.R;

import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.bean.MessageEvent;
import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.MenuSortHelper;
import com.hr.deanoffice.ui.view.View.PopupLocationUtils;
import com.hr.deanoffice.utils.FileDownloader;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.MenuRepository;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are WorkMenuInfoList groups. Each group's type decides whether its header shows the add
 * button (type 1) or the sort button (any other type).
 */
public class NewWorkCommonAdapter1 extends RecyclerView.Adapter {

    private BaseActivity activity;
    /**
     * The list is held by reference, so the in-place edits made by the grid action listener also
     * change the caller's list.
     */
    private ArrayList<WorkMenuInfoList> workMenuList ;
    /**
     * Passed to MenuRepository.queryMenus as the menu type whenever the add popup is filled.
     */
    private int menuType = 1;

    /**
     * Shared by both popups and replaced on each show; the listeners read this field, so they
     * dismiss whichever popup was created last.
     */
    private PopupWindow popupWindow;
    private final MenuRepository menuRepository;
    /**
     * Overwritten on every bind, so it holds the grid adapter of the most recently bound row. The
     * sort confirm only stores the new order when it is non-null.
     */
    private NewWorkDragGridAdapter1 dragGridAdapter;

    public NewWorkCommonAdapter1(BaseActivity activity,ArrayList<WorkMenuInfoList> workMenuList){
        this.activity=activity;
         this.workMenuList=workMenuList;
        menuRepository = MenuRepository.getInstance();
    }

    /**
     * Lists dataList by menu name in a vertical popup and places it near workAdd. Tapping an entry
     * changes that menu in the repository rather than in workMenuList, and the change is announced
     * through EventBus.
     */
    private void showAddMenuPopup(List<MenuBean> dataList, ImageView workAdd) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_new_work_common_add_menu, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerView = view.findViewById(R.id.ry_2);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<MenuBean>(activity, dataList) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, final MenuBean item) {
                TextView textView = (TextView) holder.getView(R.id.text);
                textView.setText(item.getMENU_NAME());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_new_work_common;
            }
        };
        recyclerView.setAdapter(baseRecyclerAdapter);
        baseRecyclerAdapter.setOnItemClickListener(new OnItemClickListener< MenuBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, MenuBean menuBean, int position) {
                // The picked menu's order becomes its parent's order plus one, e.g. a parent order
                // of 4 gives 5. With no parent found, the existing order is kept.
                MenuBean parent = menuRepository.findMenu(menuBean.getMENU_PARENT());
                if (parent != null) {
                    menuBean.setMENU_ORDER(parent.getMENU_ORDER() + 1);
                }
                // Visible flag 0 is written here when a menu is added; the remove path in
                // onBindViewHolder writes 1.
                menuBean.setMENU_IS_VISIBLE(0);
                menuRepository.updateMenu(menuBean);
                popupWindow.dismiss();
                EventBus.getDefault().post(new MessageEvent("SORT_COMPLETE"));
            }
        });

        //设置popupwindow的焦点和点击事件
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The list's bounds are in the popup root's coordinates, and so are the event's
                // coordinates, so the two can be compared directly.
                int bottom = recyclerView.getBottom();
                int top = recyclerView.getTop();
                int left = recyclerView.getLeft();
                int right = recyclerView.getRight();
                // tx holds the vertical touch position and is checked against top and bottom; ty
                // holds the horizontal one and is checked against left and right.
                int tx = (int) event.getY();
                int ty = (int) event.getX();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (tx > bottom || tx < top || ty < left || ty > right) {
                        popupWindow.dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, so only release outside
                // the list is acted on.
                return true;
            }
        });

        int[] location2 = new int[2];
        view.getLocationOnScreen(location2);
        //设置popupwindow的背景透明效果，这种方法设置后可以在点击取消后popupwindow
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so that touches outside
        // the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        try {
            // The anchor-based position is shifted 50dp to the left. Any exception while placing
            // the popup is swallowed and it is simply not shown.
            int[] location = PopupLocationUtils.getLocation(workAdd, view);
            int adjust = DensityUtils.dp2px(50);
            location[0] = location[0] - adjust;
            popupWindow.showAtLocation(workAdd, Gravity.TOP | Gravity.START, location[0], location[1]);
        } catch (Exception e) {
        }
    }

    /**
     * Shows a full-screen popup with the group's children in four draggable columns. The confirm
     * button writes the new order onto workMenuInfo and returns the group to type 1.
     */
    private void showSortPopup(List<WorkMenuInfoList> dataList, final WorkMenuInfoList workMenuInfo) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_new_work_common_sort, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final RecyclerView recyclerView = view.findViewById(R.id.ry_2);
        TextView confirmText = view.findViewById(R.id.tv_add_2);

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4, OrientationHelper.VERTICAL, false));
        BaseRecyclerAdapter<WorkMenuInfoList> baseRecyclerAdapter = new BaseRecyclerAdapter<WorkMenuInfoList>(activity, dataList) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, WorkMenuInfoList item) {
                ImageView icon = (ImageView) holder.getView(R.id.item_image);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(48), DensityUtils.dp2px(48));
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                icon.setLayoutParams(params);
                TextView textView = (TextView) holder.getView(R.id.text_view);
                textView.setText(item.getUserMenusInfo().getMENU_NAME());
                // An icon is cached as <alias>.png in AppConstants.avatarDir. A cached file is
                // used directly; otherwise MENU_ICON, if non-empty, is downloaded to that path.
                File file = new File(AppConstants.avatarDir, item.getUserMenusInfo().getMENU_ALIAS() + ".png");
                if (file.exists()) {
                    ImageLoader.load(context, file.getAbsolutePath(), icon);
                } else {
                    if (item.getUserMenusInfo().getMENU_ICON() != null && item.getUserMenusInfo().getMENU_ICON().length() > 0) {
                        try {
                            File sdcardDir = Environment.getExternalStorageDirectory().getAbsoluteFile(); // 获取SDCard目录
                            File iconFolder = new File(sdcardDir, "hrchat" + "/personIcon");
                            if (!iconFolder.exists()) {
                                iconFolder.mkdirs();
                            }
                            FileDownloader.download(item.getUserMenusInfo().getMENU_ICON(), file);
                            // The file is checked again after the download; if it is still absent,
                            // or any step threw, the default menu drawable is shown.
                            if (file.exists()) {
                                ImageLoader.load(context, file.getAbsolutePath(), icon);
                            } else {
                                ImageLoader.loadResource(context,R.drawable.ic_menu_default,icon);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ImageLoader.loadResource(context,R.drawable.ic_menu_default,icon);
                        }
                    } else {
                        ImageLoader.loadResource(context,R.drawable.ic_menu_default,icon);
                    }
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_new_work_common_2;
            }
        };
        recyclerView.setAdapter(baseRecyclerAdapter);
        // MenuSortHelper is given the same dataList as the grid adapter and drives drag reordering
        // through the ItemTouchHelper.
        final MenuSortHelper sortHelper = new MenuSortHelper(activity, baseRecyclerAdapter, dataList);
        new ItemTouchHelper(sortHelper).attachToRecyclerView(recyclerView);

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Leaves sort mode: the group goes back to type 1 (add button shown) and every
                    // child's open state is reset to 0.
                    sortHelper.reset();
                    workMenuInfo.setType(1);
                    List<WorkMenuInfoList> refreshList = workMenuInfo.getWorkMenuInfoLists();
                    if(refreshList!=null&&refreshList.size()>0){
                        for (WorkMenuInfoList item : refreshList) {
                            item.setMenuOpenState(0);
                        }
                    }
                    // An empty or null sorted list posts no events, but the popup is still
                    // dismissed. The same holds if anything throws.
                    List<WorkMenuInfoList> sortedList = sortHelper.getSortedList();
                    if (sortedList != null && sortedList.size() > 0) {
                        if (dragGridAdapter != null) {
                            workMenuInfo.setWorkMenuInfoLists(sortedList);
                            EventBus.getDefault().post(new MessageEvent("REFRESH_NOTIFY_DATA"));
                        }
                        EventBus.getDefault().post(new MessageEvent("REFRESH_SORT_COMPLETE"));
                    }
                    popupWindow.dismiss();
                } catch (Exception e) {
                    popupWindow.dismiss();
                }
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int bottom = recyclerView.getBottom();
                int top = recyclerView.getTop();
                int left = recyclerView.getLeft();
                int right = recyclerView.getRight();
                int tx = (int) event.getY();
                int ty = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (tx > bottom || tx < top || ty < left || ty > right) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        //设置popupwindow的背景透明效果，这种方法设置后可以在点击取消后popupwindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Centred on the activity's decor view, unlike the add popup, which is anchored to its
        // button.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }



    @Override
    public int getItemCount() {
        return workMenuList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final ViewHolder holder=(ViewHolder)holder1;
        WorkMenuInfoList workMenuInfo = workMenuList.get(position);
        // Focus goes to the title, and the inner grid is later made non-focusable; both keep focus
        // off the nested RecyclerView.
        holder.name.requestFocus();
        // A null group leaves the recycled holder's previous text, buttons and grid unchanged.
        if(workMenuInfo==null){
            return;
        }
        final MenuBean menu = workMenuInfo.getUserMenusInfo();
        if (menu != null) {
            holder.name.setText(menu.getMENU_NAME());
        } else {
            holder.name.setText("");
        }

        // A null visibility flag is treated the same as false, so the button stays hidden until
        // the flag is explicitly true.
        if (workMenuInfo.getType() == 1) {
            holder.workSort.setVisibility(View.GONE);
            Boolean workAddVisible = workMenuInfo.getWorkAddVisible();
            if (workAddVisible == null) {
                holder.workAdd.setVisibility(View.GONE);
            } else {
                if (workAddVisible) {
                    holder.workAdd.setVisibility(View.VISIBLE);
                } else {
                    holder.workAdd.setVisibility(View.GONE);
                }
            }
        } else {
            holder.workAdd.setVisibility(View.GONE);
                Boolean workSortVisible = workMenuInfo.getWorkSortVisible();
                if (workSortVisible == null) {
                    holder.workSort.setVisibility(View.GONE);
                } else {
                    if (workSortVisible) {
                        holder.workSort.setVisibility(View.VISIBLE);
                    } else {
                        holder.workSort.setVisibility(View.GONE);
                    }
                }

        }


        // A group without children still gets a fresh grid adapter over an empty list, so the
        // action listener below can always be attached.
        final List<WorkMenuInfoList> workMenuInfoLists = workMenuInfo.getWorkMenuInfoLists();
        if (workMenuInfoLists != null && workMenuInfoLists.size() > 0) {
            dragGridAdapter = new NewWorkDragGridAdapter1(activity, workMenuInfoLists);
        } else {
            ArrayList<WorkMenuInfoList> dataList = new ArrayList<>();
            dragGridAdapter = new NewWorkDragGridAdapter1(activity, dataList);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4, OrientationHelper.VERTICAL, false);

        holder.workGridView.setLayoutManager(gridLayoutManager);
        holder.workGridView.setAdapter(dragGridAdapter);

        holder.workGridView.setFocusable(false);

        // The add popup opens only when the group has a menu and the repository returns at least
        // one candidate.
        holder.workAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu != null) {
                    List<MenuBean> dataList = menuRepository.queryMenus(menu.getMENU_ALIAS(), menuType);

                    if (dataList != null && dataList.size() > 0) {
                        showAddMenuPopup(dataList, holder.workAdd);
                    }
                }
            }
        });

        // The sort popup needs at least one child. Any exception while building it is swallowed.
        holder.workSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu != null) {
                    try {
                        if (workMenuInfoLists != null && workMenuInfoLists.size() > 0) {
                            showSortPopup(workMenuInfoLists,workMenuInfo);
                        }
                    } catch (Exception e) {
                    }
                }

            }
        });

        // Action 1 switches the group whose alias matches into edit mode: its children's open
        // state becomes 1 and its type becomes 2 (sort button shown). Any other action removes the
        // child with that alias from whichever group holds it.
        dragGridAdapter.setActionListener(new NewWorkDragGridAdapter1.MenuActionListener() {
            @Override
            public void onAction(int action, String alias) {
                if (action == 1) {
                    if (workMenuList != null && workMenuList.size() > 0) {
                        EventBus.getDefault().post(new MessageEvent("REFRESH_COMPLETE"));
                        for (WorkMenuInfoList workMenu : workMenuList) {
                            MenuBean menuBean = workMenu.getUserMenusInfo();
                            if (menuBean != null && TextUtils.equals(menuBean.getMENU_ALIAS(), alias)) {
                                List<WorkMenuInfoList> workList = workMenu.getWorkMenuInfoLists();
                                if (workList != null && workList.size() > 0) {
                                    for (WorkMenuInfoList work : workList) {
                                        work.setMenuOpenState(1);
                                    }
                                }
                                workMenu.setType(2);
                            }
                        }
                    }
                } else {
                    if (workMenuList != null && workMenuList.size() > 0) {
                        try {
                            for (WorkMenuInfoList workMenu : workMenuList) {
                                List<WorkMenuInfoList> workMenuChilds = workMenu.getWorkMenuInfoLists();
                                if (workMenuChilds != null && workMenuChilds.size() > 0) {
                                    for (WorkMenuInfoList workMenuChild : workMenuChilds) {
                                        MenuBean menuBean = workMenuChild.getUserMenusInfo();
                                        if (TextUtils.equals(menuBean.getMENU_ALIAS(), alias)) {
                                            // Removing the last child returns the group to type 1
                                            // and posts COMPLETE_MENU; otherwise it stays in type
                                            // 2.
                                            if (workMenuChilds.size() == 1) {
                                                workMenu.setType(1);
                                                EventBus.getDefault().post(new MessageEvent("COMPLETE_MENU"));
                                            } else {
                                                workMenu.setType(2);
                                            }
                                            menuBean.setMENU_IS_VISIBLE(1);
                                            workMenuChilds.remove(workMenuChild);
                                            // Sorting needs at least two children, e.g. a count of
                                            // 3 drops to 2 and sort stays visible, while 2 drops
                                            // to 1 and it is hidden. Each removal adds one to the
                                            // add count, so the add button is shown whenever that
                                            // count is positive.
                                            int sortCount = workMenu.getWorkSortCount();
                                            sortCount = sortCount - 1;
                                            workMenu.setWorkSortCount(sortCount);
                                            if (sortCount > 1) {
                                                workMenu.setWorkSortVisible(Boolean.TRUE);
                                            } else {
                                                workMenu.setWorkSortVisible(Boolean.FALSE);
                                            }
                                            int addCount = workMenu.getWorkAddCount();
                                            addCount = addCount + 1;
                                            workMenu.setWorkAddCount(addCount);
                                            if (addCount > 0) {
                                                workMenu.setWorkAddVisible(Boolean.TRUE);
                                            } else {
                                                workMenu.setWorkAddVisible(Boolean.FALSE);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // Rebinds every row, so each header reads the new type and flags and gets a new
                // grid adapter.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_new_work_common_3,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Field views are filled by ButterKnife.bind from the layout ids in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.work_add)
        ImageView workAdd;
        @BindView(R.id.work_sort)
        ImageView workSort;
        @BindView(R.id.work_grid_view)
        RecyclerView workGridView;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
