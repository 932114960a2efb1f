/*
 * Shows a grid of work menu tiles, one per WorkMenuInfoList entry: the name, a Glide-loaded icon,
 * and a delete badge shown when the entry's open state is non-zero. At state 0 a tap either pops
 * up sub-menus from MenuRepository or passes the menu to openMenuItem, which maps MENU_ALIAS to a
 * native screen, a WebActivity page, a chat or permission flow, or a placeholder toast. At a
 * non-zero state a tap sets the menu visible and reports action 2 to the MenuActionListener. A
 * long press sets the parent menu's open state and reports action 1. The adapter calls no notify
 * method, so changes show only after rows are rebound.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.hr.deanoffice.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hr.deanoffice.bean.WorkMenuInfoList;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.config.path.PathConfig;
import com.hr.deanoffice.entity.MenuBean;
import com.hr.deanoffice.main.my.cerManager.ApplyCallback;
import com.hr.deanoffice.main.my.cerManager.CerManager;
import com.hr.deanoffice.main.my.cerManager.MyCerApplyActivity;
import com.hr.deanoffice.main.work.ca.CAScanQRCodeActivity;
import com.hr.deanoffice.main.work.call.BedCallScanActivity;
import com.hr.deanoffice.net.request.GestureStatusRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.AffairsAvtivity;
import com.hr.deanoffice.ui.activity.AntisepsisDrugCaseActivity;
import com.hr.deanoffice.ui.activity.ApprovalMeetingActivity;
import com.hr.deanoffice.ui.activity.AtHospitalPersonTimeActivity;
import com.hr.deanoffice.ui.activity.CMConsultationManageActivity;
import com.hr.deanoffice.ui.activity.CalendarActivity;
import com.hr.deanoffice.ui.activity.Certifica;
import com.hr.deanoffice.ui.activity.DoorRegistrationQuantityActivity;
import com.hr.deanoffice.ui.activity.DrugIncomeActivity;
import com.hr.deanoffice.ui.activity.DrugTwoTenCaseActivity;
import com.hr.deanoffice.ui.activity.ElectronicNameActivity;
import com.hr.deanoffice.ui.activity.ElectronicSignatureActivity;
import com.hr.deanoffice.ui.activity.EverydaysituationActivity;
import com.hr.deanoffice.ui.activity.HospitalCostFormCaseActivity;
import com.hr.deanoffice.ui.activity.HospitalDoctorWorkloadStatisticsActivity;
import com.hr.deanoffice.ui.activity.HospitalOfficeWorkloadStatisticsActivity;
import com.hr.deanoffice.ui.activity.InComeListActivity;
import com.hr.deanoffice.ui.activity.InformationManagementActivity;
import com.hr.deanoffice.ui.activity.MeetingApplicationActivity;
import com.hr.deanoffice.ui.activity.MessageManageActivity;
import com.hr.deanoffice.ui.activity.MettIngActivity;
import com.hr.deanoffice.ui.activity.MyAffairsActivity;
import com.hr.deanoffice.ui.activity.MyMeetingActivity;
import com.hr.deanoffice.ui.activity.NewEmergencyAttendanceStatisticsActivity;
import com.hr.deanoffice.ui.activity.NewHospitalizationIncomeActivity;
import com.hr.deanoffice.ui.activity.NewMenzhenDoctorActivity;
import com.hr.deanoffice.ui.activity.NewMenzhenKeshiActivity;
import com.hr.deanoffice.ui.activity.NewOfficeInComeActivity;
import com.hr.deanoffice.ui.activity.NewSurgeonWorkloadActivity;
import com.hr.deanoffice.ui.activity.NewSurgicalIncomeActivity;
import com.hr.deanoffice.ui.activity.NewTotalHospitalIncomeActivity;
import com.hr.deanoffice.ui.activity.NoDrugIncomeActivity;
import com.hr.deanoffice.ui.activity.NotePadActivity;
import com.hr.deanoffice.ui.activity.OperationOfficeWorkloadActivity;
import com.hr.deanoffice.ui.activity.OperationTimeStatisticsActivity;
import com.hr.deanoffice.ui.activity.OpinionBoxActivity;
import com.hr.deanoffice.ui.activity.OutpatientIncomeActivity;
import com.hr.deanoffice.ui.activity.PatientManageActivity;
import com.hr.deanoffice.ui.activity.PatientTerritoryDistributionActivity;
import com.hr.deanoffice.ui.activity.ResidentWorkstationActivity;
import com.hr.deanoffice.ui.activity.RuyuanChuyuanActivity;
import com.hr.deanoffice.ui.activity.SalaryGuestureLoginActivity;
import com.hr.deanoffice.ui.activity.SalarySetGuestureActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.activity.YewuliangListActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.consultation.activity.ConsultationActivity;
import com.hr.deanoffice.ui.consultation.activity.ConsultationBusinessAgentActivity;
import com.hr.deanoffice.ui.followup.FUPatientManagerActivity;
import com.hr.deanoffice.ui.inquiry_schedule.activity.InquiryScheduleActivity;
import com.hr.deanoffice.ui.inquiry_schedule.activity.InquiryScheduleNewActivity;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationActivity;
import com.hr.deanoffice.ui.operationmanager.OperationManagerActivity;
import com.hr.deanoffice.ui.view.View.PopupLocationUtils;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.workstation.WorkStationActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCGardenOutpatientHospitalAmountActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCHospitalOverallStatisticsChartActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCPersonGoPostConditionActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCSingleDiseasePatientAmountActivity;
import com.hr.deanoffice.ui.xsmodule.xcdataanalyze.XCSingleDoctorDiagnoseTimeActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitPlanActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitResultActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFAppointmentConfirmActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFDiagnoseDoctorManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFDiagnosePatientManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFPatientHandoverManagerActivity;
import com.hr.deanoffice.ui.xsmodule.xhrecruit.XHDrugRecruitInfoActivity;
import com.hr.deanoffice.ui.xsmodule.xifamily.XIFamilyDoctorActivity;
import com.hr.deanoffice.ui.xsmodule.xmembryo.XMFreezeEmbryoActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNPatientFollowVisitActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNSweepCodeActivity;
import com.hr.deanoffice.ui.xsmodule.xnfollow.XNSweepItemCodeActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorBLTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorCFTemplateActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorMedicalRecordActivity;
import com.hr.deanoffice.ui.xsmodule.xochat.XODoctorPrescriptionRecordActivity;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.MenuRepository;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

/**
 * The caller's activity is the context for inflating rows and popups, for Glide requests and for
 * every screen started from a menu. Its startActivityForResult also receives the result for the
 * MTTYJX alias.
 */
public class NewWorkDragGridAdapter1 extends RecyclerView.Adapter {
    private BaseActivity activity;
    /**
     * Taken once from MenuRepository.getInstance() in the constructor. Sub-menu queries, parent
     * lookups and the updates made on taps and long presses all go through this one reference.
     */
    private final MenuRepository menuRepository;
    /**
     * The list passed to the constructor is stored without copying, so the caller's later edits
     * appear once rows are rebound. It must not be null, because getItemCount and every handler
     * read it directly.
     */
    private List<WorkMenuInfoList> menuList;
    /**
     * Set through setActionListener. A tap in the non-zero open state and every long press call it
     * without a null check, so it must be set before the grid takes input.
     */
    private MenuActionListener actionListener;
    /**
     * Open state of the WorkMenuInfoList being bound; a tap reads its own row's. 0 is normal
     * mode: the delete badge is hidden and a tap opens the item. Any other value shows the badge
     * and turns a tap into a visibility change reported as action 2.
     */
    private int menuOpenState = 0;

    /**
     * Receives 1 with the parent menu's alias after a long press has set that parent's open state
     * to 1. Receives 2 with a menu's own alias after a tap in the non-zero state has marked that
     * menu visible.
     */
    public interface MenuActionListener {
        void onAction(int actionType, String menuAlias);
    }

    /**
     * Because Glide is started with this activity, the image requests made in onBindViewHolder
     * follow the activity's lifecycle.
     */
    public NewWorkDragGridAdapter1(BaseActivity activity, List<WorkMenuInfoList> menuList) {
        this.activity = activity;
        this.menuList = menuList;
        this.menuRepository = MenuRepository.getInstance();
    }

    @Override
    public int getItemCount() {
        // One grid cell per list entry; all rows share a single view type.
        return menuList.size();
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setActionListener(MenuActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Binds a row from the list entry at position: the label from MENU_NAME, the icon through
     * Glide, the badge from the entry's open state, and then fresh click and long-click listeners.
     * These replace any listeners left on a recycled holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        // The cast holds because onCreateViewHolder builds only this ViewHolder.
        final ViewHolder holder = (ViewHolder) holder1;
        // position is the adapter position at bind time, and both listeners below capture this
        // same value.
        WorkMenuInfoList menuInfo = menuList.get(position);
        // An entry that reaches bind must carry a MenuBean, since its name is read straight away.
        final MenuBean menuBean = menuInfo.getUserMenusInfo();
        holder.itemText.setText(menuBean.getMENU_NAME());
        // Overwritten on every bind, so after a pass over the grid the field holds the most
        // recently bound row's state. It is only read within this method.
        menuOpenState = menuInfo.getMenuOpenState();

        // skipMemoryCache(false) keeps Glide's memory cache in use, and DiskCacheStrategy.ALL
        // stores both the fetched and the transformed image on disk. Scrolling back to a tile can
        // therefore reuse the icon instead of fetching it again.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A null or failing MENU_ICON_PATH ends in ic_menu_default, which also fills the cell
        // while a load is in progress.
        Glide.with(activity)
                .load(menuBean.getMENU_ICON_PATH())
                .apply(options)
                .placeholder(R.drawable.ic_menu_default)
                .error(R.drawable.ic_menu_default)
                .into(holder.itemImage);

        // Example: an entry whose getMenuOpenState() returns 1, or any other non-zero value, shows
        // the delete badge. A value of 0 hides it with GONE, so the badge takes no space in the
        // cell.
        if (menuOpenState == 0) {
            holder.deleteImage.setVisibility(View.GONE);
        } else {
            holder.deleteImage.setVisibility(View.VISIBLE);
        }

        // Reads the entry again from menuList at tap time instead of using menuBean from above, so
        // the entry's state at that moment decides what the tap does.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuBean menuBean1 = menuList.get(position).getUserMenusInfo();
                // A tap on a row whose entry has no MenuBean does nothing.
                if (menuBean1 != null) {
                    if (menuList.get(position).getMenuOpenState() == 0) {
                        // The repository is asked for menus under this alias, with second argument
                        // 0, only when MENU_HAVESON is 0. Any other MENU_HAVESON value opens the
                        // item directly.
                        if (menuBean1.getMENU_HAVESON() == 0) {
                            List<MenuBean> subMenuList = menuRepository.queryMenus(menuBean1.getMENU_ALIAS(), 0);
                            // Example: if the query returns two menus, a two-row popup appears at
                            // the icon. A null or empty result falls through to openMenuItem on
                            // the tapped menu itself.
                            if (subMenuList != null && subMenuList.size() > 0) {
                                showSubMenuPopup(subMenuList, holder.itemImage);
                            } else {
                                openMenuItem(menuBean1);;
                            }
                        } else {
                            openMenuItem(menuBean1);
                        }
                    } else {
                        // The bean is marked visible and passed to updateMenu before the listener
                        // hears action 2. The repository therefore has the change by the time the
                        // listener runs.
                        menuBean1.setMENU_IS_VISIBLE(1);
                        menuRepository.updateMenu(menuBean1);
                        actionListener.onAction(2, menuBean1.getMENU_ALIAS());
                    }
                }
            }
        });

        // A long press on any row acts on that row's parent menu, not on the row itself. The
        // parent is found by MENU_PARENT, its open state is set to 1 and handed to updateMenu, and
        // action 1 is sent with the parent alias.
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String parentAlias = menuList.get(position).getUserMenusInfo().getMENU_PARENT();
                // findMenu's result is used without a check, so the alias in MENU_PARENT must
                // resolve to a stored menu.
                MenuBean parentMenu = menuRepository.findMenu(parentAlias);
                // The badge reads WorkMenuInfoList.getMenuOpenState(), which this adapter never
                // sets, so nothing here changes a badge directly.
                parentMenu.setMENU_OPEN_STATE(1);
                menuRepository.updateMenu(parentMenu);
                actionListener.onAction(1, parentAlias);
                // Returning false leaves the long press unconsumed, so the view still performs a
                // click when the finger lifts and the click listener above runs as well.
                return false;
            }
        });
    }

    /**
     * viewType is ignored, since every row uses item_new_work_drag_grid.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item layout's root params are not resolved against
        // the RecyclerView. The RecyclerView supplies default params when it attaches the view.
        View view = View.inflate(activity, R.layout.item_new_work_drag_grid, null);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife fills the three annotated fields through the generated
     * NewWorkDragGridAdapter1$ViewHolder_ViewBinding. That class writes the fields directly, so
     * they cannot be private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.deleteImage)
        ImageView deleteImage;
        @BindView(R.id.item_text)
        TextView itemText;

        /**
         * The whole item view. The tap and long-press listeners are attached here so that the
         * entire cell responds, not just the icon or the label.
         */
        private View rootView;

        /**
         * ButterKnife looks the three views up inside the given item view before rootView is
         * stored.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.rootView = view;
        }
    }

    /**
     * Points at the most recently built sub-menu popup. Each call of showSubMenuPopup replaces it,
     * and the item-click and outside-touch listeners dismiss whatever it holds when they fire.
     */
    private PopupWindow popupWindow;

    /**
     * Builds a new popup listing subMenuList by MENU_NAME and shows it at a position computed from
     * the tapped icon. Picking an entry routes it through openMenuItem just like a grid tile, and
     * then closes the popup.
     */
    private void showSubMenuPopup(List<MenuBean> subMenuList, ImageView anchorView) {
        // Inflated with a null root; the popup's size comes from the WRAP_CONTENT values passed to
        // the PopupWindow constructor.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_new_work_common_add_menu, null);
        // The last argument makes the popup focusable, so it takes key input such as the back key,
        // which dismisses it.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        // The popup layout must contain rv_menu, because it is used without a null check.
        RecyclerView rv = popupView.findViewById(R.id.rv_menu);
        // A vertical, non-reversed list with one sub-menu per row.
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Rows use item_new_work_common and only set the text view. The sub-menus arrive already
        // queried, so this adapter does no filtering.
        BaseRecyclerAdapter<MenuBean> menuAdapter = new BaseRecyclerAdapter<MenuBean>(activity, subMenuList) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, MenuBean item) {
                TextView tv_text = (TextView) holder.getView(R.id.text);
                holder.getView(R.id.view_line);
                tv_text.setText(item.getMENU_NAME());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_new_work_common;
            }
        };
        rv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new OnItemClickListener<MenuBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder,MenuBean item, int position) {
                // The item is opened before the popup closes. openMenuItem checks the sub-menu's
                // own MENU_OPEN_STATE and H5_FLG, so a sub-menu may open a web page, a native
                // screen or only a toast.
                openMenuItem(item);
                popupWindow.dismiss();
            }
        });

        // Dismiss the popup when a touch is released outside the menu list
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The list's bounds are in its parent's coordinates and are tested against the
                // touch point in popupView's coordinates. The two systems agree when the list sits
                // directly inside popupView.
                int height = rv.getBottom();
                int top = rv.getTop();
                int left = rv.getLeft();
                int right = rv.getRight();
                int clickY = (int) event.getY();
                int clickx = (int) event.getX();
                // Only ACTION_UP is tested; DOWN and MOVE events are simply consumed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: with the list at top 20, bottom 300, left 0 and right 200, a
                    // release at (50, 350) lies below it and closes the popup. A release at (50,
                    // 100) leaves it open.
                    if (clickY > height || clickY < top || clickx < left || clickx > right) {
                        popupWindow.dismiss();
                    }
                }
                // Returning true for ACTION_DOWN is what keeps the rest of the gesture, including
                // ACTION_UP, coming to this listener.
                return true;
            }
        });

        int[] location = new int[2];
        popupView.getLocationOnScreen(location);
        // An empty ColorDrawable background together with setOutsideTouchable(true) lets a touch
        // outside the window dismiss the popup as well.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // Any exception from computing the position or showing the window is caught and dropped,
        // so the tap then shows nothing.
        try {
            int[] location1 = PopupLocationUtils.getLocation(anchorView, popupView);
            // The two values from PopupLocationUtils.getLocation are used as x and y with START |
            // TOP gravity; the anchor view only supplies the window to attach to.
            popupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, location1[0], location1[1]);
        } catch (Exception e) {

        }
    }

    /**
     * Opens a single menu from its own fields. MENU_OPEN_STATE must be 0. Then an H5_FLG of 0
     * sends MENU_ALIAS through the switch to a native screen or action, while any other H5_FLG
     * opens WebActivity with the menu's H5_PATH.
     */
    private void openMenuItem(MenuBean menuBean) {
        if (menuBean.getMENU_OPEN_STATE() == 0) {
            String menuName = menuBean.getMENU_NAME();
            if (menuBean.getH5_FLG() == 0) {
                String menuAlias = menuBean.getMENU_ALIAS();
                // A switch on a String calls hashCode on it, so a null MENU_ALIAS throws a
                // NullPointerException here. An alias that matches no case lands in default.
                switch (menuAlias) {
                    case "MTTGZZHZGL":
                        activity.startActivity(new Intent(activity, CMConsultationManageActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTHZGLNEW":
                        activity.startActivity(new Intent(activity, PatientManageActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    // The cases from here through MTTMZSR start their screens with no extras and
                    // no flags.
                    case "MTTFYGC":
                        activity.startActivity(new Intent(activity, HospitalCostFormCaseActivity.class));
                        break;
                    case "MTTZYSSLSTJ":
                        activity.startActivity(new Intent(activity, OperationTimeStatisticsActivity.class));
                        break;
                    case "MTTSS":
                        activity.startActivity(new Intent(activity, DrugTwoTenCaseActivity.class));
                        break;
                    case "MTTOPKJYW":
                        activity.startActivity(new Intent(activity, AntisepsisDrugCaseActivity.class));
                        break;
                    case "MTTMZKSGZL":
                        activity.startActivity(new Intent(activity, NewMenzhenKeshiActivity.class));
                        break;
                    case "MTTMZYSGZL":
                        activity.startActivity(new Intent(activity, NewMenzhenDoctorActivity.class));
                        break;
                    case "MTTMZSSYSGZL":
                        activity.startActivity(new Intent(activity, NewSurgeonWorkloadActivity.class));
                        break;
                    case "MTTZYSSKSGZL":
                        activity.startActivity(new Intent(activity, OperationOfficeWorkloadActivity.class));
                        break;
                    case "MTTSSGLNEW":
                        activity.startActivity(new Intent(activity, OperationManagerActivity.class));
                        break;
                    case "MTTMZGHL":
                        activity.startActivity(new Intent(activity, DoorRegistrationQuantityActivity.class));
                        break;
                    case "MTTMZGZZ":
                        activity.startActivity(new Intent(activity, WorkStationActivity.class));
                        break;
                    case "MTTFYPSR":
                        activity.startActivity(new Intent(activity, NoDrugIncomeActivity.class));
                        break;
                    case "MTTMZSR":
                        activity.startActivity(new Intent(activity, OutpatientIncomeActivity.class));
                        break;
                    // The "type" extra for WebActivity is always a String code such as "22". Other
                    // screens below get "type" as an int, so each receiver must read it with the
                    // matching getter.
                    case "MTTPBGL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "22")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    // This XC screen and several others below receive the menu's MENU_NAME as the
                    // String extra "type2".
                    case "MTTDGQK":
                        activity.startActivity(new Intent(activity, XCPersonGoPostConditionActivity.class)
                                .putExtra("type2", menuName));
                        break;
                    case "MTTYSGZLTJ":
                        activity.startActivity(new Intent(activity, HospitalDoctorWorkloadStatisticsActivity.class));
                        break;
                    case "MTTKSGZLTJ":
                        activity.startActivity(new Intent(activity, HospitalOfficeWorkloadStatisticsActivity.class));
                        break;
                    // The two XO record screens and the resident workstation take no extras, only
                    // FLAG_ACTIVITY_NEW_TASK.
                    case "MTTMEDRECORDS":
                        activity.startActivity(new Intent(activity, XODoctorMedicalRecordActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTADVICERECORDS":
                        activity.startActivity(new Intent(activity, XODoctorPrescriptionRecordActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTZYGZZ":
                        activity.startActivity(new Intent(activity, ResidentWorkstationActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTHLYZGL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "13")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTSMTZLR":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "12")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYYZSR":
                        activity.startActivity(new Intent(activity, NewTotalHospitalIncomeActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYWLTJ":
                        activity.startActivity(new Intent(activity, YewuliangListActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTKSSR":
                        activity.startActivity(new Intent(activity, NewOfficeInComeActivity.class));
                        break;
                    case "MTTZYSR":
                        activity.startActivity(new Intent(activity, NewHospitalizationIncomeActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTSSSR":
                        activity.startActivity(new Intent(activity, NewSurgicalIncomeActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYPSR":
                        activity.startActivity(new Intent(activity, DrugIncomeActivity.class));
                        break;
                    case "MTTZYRCTJ":
                        activity.startActivity(new Intent(activity, AtHospitalPersonTimeActivity.class));
                        break;
                    case "MTTSZTJ":
                        // Named intent1 because a local declared directly in the switch body stays
                        // in scope for all later cases. Two of those later cases declare their own
                        // intent inside braces.
                        Intent intent1 = new Intent(activity, InComeListActivity.class);
                        activity.startActivity(intent1.addFlags(FLAG_ACTIVITY_NEW_TASK).putExtra("type", 1));
                        break;
                    // Shows the same toast as default; listing the alias only makes that branch
                    // explicit.
                    case "MTTQRQZL":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTZTMZLZYL":
                        activity.startActivity(new Intent(activity, XCGardenOutpatientHospitalAmountActivity.class)
                                .putExtra("type2", menuName));
                        break;
                    case "MTTDBZRS":
                        activity.startActivity(new Intent(activity, XCSingleDiseasePatientAmountActivity.class)
                                .putExtra("type2", menuName));
                        break;
                    case "MTTKZRC":
                        activity.startActivity(new Intent(activity, XCSingleDoctorDiagnoseTimeActivity.class)
                                .putExtra("type2", menuName));
                        break;
                    case "MTTQYHZTJ":
                        activity.startActivity(new Intent(activity,XCHospitalOverallStatisticsChartActivity.class)
                                .putExtra("type2", menuName));
                        break;
                    case "MTTSFGLTOJH":
                        activity.startActivity(new Intent(activity, XDFollowVisitPlanActivity.class)
                                .putExtra("type2", menuName)
                                .putExtra("type2", menuName));
                        break;
                    case "MTTSFGLTORECORD":
                        activity.startActivity(new Intent(activity, XDFollowVisitRecordActivity.class)
                                .putExtra("type2", menuName)
                                .putExtra("type2", menuName));
                        break;
                    case "MTTSFGLTOHZ":
                        activity.startActivity(new Intent(activity, FUPatientManagerActivity.class)
                                .putExtra("type2", menuName)
                                .putExtra("type2", menuName));
                        break;
                    case "MTTSFGLTORESULT":
                        activity.startActivity(new Intent(activity, XDFollowVisitResultActivity.class)
                                .putExtra("type2", menuName)
                                .putExtra("type2", menuName));
                        break;
                    // Starts no activity here. It hands ChatHelper the menu name passed through
                    // StringUtils.encode, an empty string, PathConfig.SFGL_PATH and 2.
                    case "MTTPATIENTCUSTOMER":
                        ChatHelper.getInstance().sendPatientMessage(StringUtils.encode(menuName), "",
                                PathConfig.SFGL_PATH, 2);
                        break;
                    // This alias and MTTDOCWZ also hand off to ChatHelper: both pass the activity,
                    // and MTTDOCWZ also passes the menu name.
                    case "MTTSFGLTOCHAT":
                        ChatHelper.getInstance().openFollowUpConsultation(activity);
                        break;
                    case "MTTDOCWZ":
                        ChatHelper.getInstance().openDocWz(activity, menuName);
                        break;
                    case "MTTINTERNATIONALHZ":
                        activity.startActivity(new Intent(activity, ConsultationActivity.class)
                                .putExtra("type2",menuName)
                                .putExtra("type3", 0));
                        break;
                    case "MTTINTERNATIONALFZHZ":
                        activity.startActivity(new Intent(activity, XFDiagnosePatientManagerActivity.class));
                        break;
                    case "MTTINTERNATIONALDB":
                        activity.startActivity(new Intent(activity, ConsultationBusinessAgentActivity.class)
                                .putExtra("type2",menuName));
                        break;
                    case "MTTINTERNATIONALZZ":
                        activity.startActivity(new Intent(activity, XFDiagnoseDoctorManagerActivity.class));
                        break;
                    case "MTTINTERNATIONALJJ":
                        activity.startActivity(new Intent(activity, XFPatientHandoverManagerActivity.class));
                        break;
                    case "MTTINTERNATIONALYYQR":
                        activity.startActivity(new Intent(activity, XFAppointmentConfirmActivity.class));
                        break;
                    case "MTTIHDOCSCHE":
                        activity.startActivity(new Intent(activity, InquiryScheduleNewActivity.class)
                                .putExtra("type2", menuName));
                        break;
                    // RuyuanChuyuanActivity is shared: this alias passes the int type 2, and
                    // MTTRYRCTJ further down passes 1.
                    case "MTTCYRCTJ":
                        activity.startActivity(new Intent(activity, RuyuanChuyuanActivity.class)
                                .putExtra("type",2));
                        break;
                    case "MTTRJZYFY":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTRJMZFY":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTKSZYL":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTRJSSFY":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTRJZYR":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTGZLTJ":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTYYZZC":
                        ToastUtils.show("正在建设中...");
                        break;
                    // Certifica opens only once PermissionHelper reports true; false or null
                    // leaves the tap with no visible result.
                    case "MTTFINANCEBX":
                        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                if (result != null && result) {
                                    activity.startActivity(new Intent(activity, Certifica.class)
                                            .addFlags(FLAG_ACTIVITY_NEW_TASK));
                                }
                            }
                        }, activity);
                        break;
                    case "MTTHZDYFB":
                        activity.startActivity(new Intent(activity, PatientTerritoryDistributionActivity.class));
                        break;
                    case "MTTYJX":
                        // Started for a result, so the outcome comes back to the hosting
                        // activity's onActivityResult with request code 1000.
                        activity.startActivityForResult(new Intent(activity, OpinionBoxActivity.class), 1000);
                        break;
                    case "MTTRCAP":
                        activity.startActivity(new Intent(activity, CalendarActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTJSB":
                        activity.startActivity(new Intent(activity, NotePadActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTMJZRCTJ":
                        activity.startActivity(new Intent(activity, NewEmergencyAttendanceStatisticsActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTBQHZGL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "9")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTHLGL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "11")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTHZXX":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "14")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTJCJY":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "18")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTXXGL":
                        activity.startActivity(new Intent(activity, MessageManageActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    // InformationManagementActivity gets "type" as the int 1, unlike WebActivity's
                    // text codes.
                    case "MTTWZSP":
                        activity.startActivity(new Intent(activity, InformationManagementActivity.class)
                                .putExtra("type", 1)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYWSP": {
                        Intent intent = new Intent(activity, AffairsAvtivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", "query_pending");
                        intent.putExtra("select", 1);
                        intent.putExtra("todo_flg", "0");
                        activity.startActivity(intent);
                        break;
                    }
                    case "MTTYWSQ": {
                        Intent intent = new Intent(activity, MyAffairsActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("select", 1);
                        intent.putExtra("type", "xinjian");
                        intent.putExtra("todo_flg", "1");
                        activity.startActivity(intent);
                        break;
                    }
                    case "MTTYWZC":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTYXGL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "8")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYZCX":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "17")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYZKL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "20")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    // The four meeting screens from here through MTTHYTX take no extras, only
                    // FLAG_ACTIVITY_NEW_TASK.
                    case "MTTHYQD":
                        activity.startActivity(new Intent(activity, MettIngActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTHYSQ":
                        activity.startActivity(new Intent(activity, MeetingApplicationActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTHYSP":
                        activity.startActivity(new Intent(activity, ApprovalMeetingActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTHYTX":
                        activity.startActivity(new Intent(activity, MyMeetingActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTBLLR":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "19")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTKYGL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "21")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYZSP":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "16")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTFGHZ":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "15")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTDZQM":
                        activity.startActivity(new Intent(activity, ElectronicNameActivity.class));
                        break;
                    case "MTTDZQZ":
                        activity.startActivity(new Intent(activity, ElectronicSignatureActivity.class));
                        break;
                    case "MTTGRPB":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "10")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTMJZGL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "25")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTZYGL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "24")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTDZBL":
                        activity.startActivity(new Intent(activity, WebActivity.class)
                                .putExtra("type", "23")
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTRYRCTJ":
                        activity.startActivity(new Intent(activity, RuyuanChuyuanActivity.class)
                                .putExtra("type",1));
                        break;
                    case "MTTZXPB":
                        // Both this InquiryScheduleActivity and InquiryScheduleNewActivity under
                        // MTTIHDOCSCHE receive only the menu name as "type2".
                        activity.startActivity(new Intent(activity, InquiryScheduleActivity.class)
                                .putExtra("type2",menuName));
                        break;
                    // Three aliases share MedicalExaminationActivity and differ only in the int
                    // they pass on: 1, 2 or 3.
                    case "MTTTJCENTER":
                        openExaminationCenter(menuName, 1);
                        break;
                    case "MTTTJCENTERZD":
                        openExaminationCenter(menuName, 2);
                        break;
                    case "MTTTJCENTERHJ":
                        openExaminationCenter(menuName, 3);
                        break;
                    // The screens from here through MTTJTYS all start with FLAG_ACTIVITY_NEW_TASK
                    // and no extras.
                    case "MTTLDPTWJSH":
                        activity.startActivity(new Intent(activity, XNPatientFollowVisitActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTLDPTPAIDAPPROVAL":
                        activity.startActivity(new Intent(activity, XMFreezeEmbryoActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTWDSM":
                        activity.startActivity(new Intent(activity, XNSweepCodeActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYPTMSM":
                        activity.startActivity(new Intent(activity, XNSweepItemCodeActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTHZZM":
                        activity.startActivity(new Intent(activity, XHDrugRecruitInfoActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTJTYS":
                        activity.startActivity(new Intent(activity, XIFamilyDoctorActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTYYTJ":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTCYZYL":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTBCSYL":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTZYGZLTJ":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTZYSWLTJ":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTSSTJ":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTYJTJ":
                        ToastUtils.show("正在建设中...");
                        break;
                    case "MTTJYRB":
                        activity.startActivity(new Intent(activity, EverydaysituationActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    // Salary goes through openSalaryPage, which checks the network and the gesture
                    // status before any screen opens.
                    case "MTTGZCX":
                        openSalaryPage();
                        break;
                    // The two template screens take FLAG_ACTIVITY_NEW_TASK and no extras.
                    case "MTTDOCBLTEMPLATE":
                        activity.startActivity(new Intent(activity, XODoctorBLTemplateActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    case "MTTDOCCFTEMPLATE":
                        activity.startActivity(new Intent(activity, XODoctorCFTemplateActivity.class)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                        break;
                    // As with MTTFINANCEBX, the scanner opens only when the permission callback
                    // reports true.
                    case "MTTHJYW":
                        PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                if (result) {
                                    activity.startActivity(new Intent(activity, BedCallScanActivity.class)
                                            .addFlags(FLAG_ACTIVITY_NEW_TASK));
                                }
                            }
                        }, activity);
                        break;
                    case "MTTCARZ":
                       // Each step runs only from the previous step's success: permission,
                       // checkAuth, checkCert, then hasCert. With a
                       // certificate the QR scanner opens. Without one, a ConfirmDialog offers
                       // MyCerApplyActivity. onFailure at either certificate step does nothing.
                       PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                if (result) {
                                    CerManager.getInstance(activity).checkAuth(
                                            new ApplyCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    CerManager.getInstance(activity).checkCert(
                                                            new ApplyCallback() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    if (CerManager.getInstance(activity).hasCert()) {
                                                                        activity.startActivity(new Intent(activity, CAScanQRCodeActivity.class)
                                                                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                                                                    } else {
                                                                        new ConfirmDialog(activity, 1).setTitle("提示")
                                                                                .setMessage("当前没有证书，立即申请")
                                                                                .onConfirm(new Action0() {
                                                                                    @Override
                                                                                    public void call() {
                                                                                        activity.startActivity(new Intent(activity, MyCerApplyActivity.class)
                                                                                                .addFlags(FLAG_ACTIVITY_NEW_TASK));
                                                                                    }
                                                                                });
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFail() {

                                                                }
                                                            });
                                                }

                                                @Override
                                                public void onFail() {

                                                }
                                            });
                                }
                            }
                        }, activity);
                        break;
                    // Any alias without a case gets the same toast as the explicit placeholder
                    // cases, so a new native menu needs its own case here to open anything.
                    default:
                        ToastUtils.show("正在建设中...");
                }
            } else {
                // H5 menus skip the alias switch. WebActivity gets type "110" plus the H5_PATH,
                // the display name and the alias, so any alias works here without a case.
                String path = menuBean.getH5_PATH();
                String menuAlias = menuBean.getMENU_ALIAS();
                Intent intent = new Intent(activity, WebActivity.class)
                        .putExtra("type", "110")
                        .putExtra("path", path)
                        .putExtra("name", menuName)
                        .putExtra("menuAlias", menuAlias)
                        .addFlags(FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            // A non-zero MENU_OPEN_STATE blocks both native and H5 menus and shows the placeholder
            // toast instead.
            ToastUtils.show("正在建设中...");
        }
    }

    /**
     * Starts MedicalExaminationActivity with the mode as the int "type1" and the menu name as
     * "type2"; for example, MTTTJCENTERZD gives type1 = 2. No NEW_TASK flag is added.
     */
    private void openExaminationCenter(String title,int type) {
        Intent intent = new Intent(activity, MedicalExaminationActivity.class);
        intent.putExtra("type1",type);
        intent.putExtra("type2",title);
        activity.startActivity(intent);
    }

    /**
     * Checks connectivity, then runs GestureStatusRequest and uses its answer to choose between
     * the gesture login screen and the gesture setup screen.
     */
    private void openSalaryPage() {
        // Without a network the request is never sent: a toast is shown and nothing opens.
        if (!NetworkUtils.isNetworkAvailable(activity)){
            ToastUtils.show("请检查网络连接");
            return;
        }
        // Only the result string drives the choice; nothing here handles a failed request.
        new GestureStatusRequest(activity).execute(new Action1<String>() {
            @Override
            public void call(String result) {
                // A null or empty result opens nothing. For example, "0" opens
                // SalaryGuestureLoginActivity, while "1" or any other non-empty text opens
                // SalarySetGuestureActivity.
                if (result!=null&&!result.equals("")) {
                    if (result.equals("0")) {
                        activity.startActivity(new Intent(activity, SalaryGuestureLoginActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        //设置手势登录
                        activity.startActivity(new Intent(activity, SalarySetGuestureActivity.class).addFlags(FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            }
        });
    }
}
