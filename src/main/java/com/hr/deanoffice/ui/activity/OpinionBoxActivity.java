/*
 * Shows the user's opinion-box messages in one list that switches between drafts, sent items and,
 * when the stored manager flag is "0", an inbox. Each tab keeps its own cached list, and
 * displayList, the list handed to the adapter, is refilled from that cache or from paged
 * ListRequest replies. Drafts can be swiped to delete, or long-pressed into a multi-select mode
 * whose bottom bar deletes or sends the checked drafts. Tapping a row, or returning from
 * OpinionEditActivity through request code 7001, reloads or opens items, and inbox rows are marked
 * read on open. Paging state (pageNumber, noMoreData) is shared by the current tab and is reset
 * before every first-page load.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.api.request.ListRequest;
import com.hr.deanoffice.bean.MenuInfo;
import com.hr.deanoffice.bean.OpinionInfo;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.library.common.net.callback.ResponseCallback;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.utils.recycler.listener.ItemLongClickListener;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.parent.view.list.helper.ListItemHelper;
import com.hr.deanoffice.ui.view.popup.DropDownMenu;
import com.hr.deanoffice.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * @ClassName OpinionBoxActivity
 * @Description 意见箱 草稿 已发送 收件箱
 */
public class OpinionBoxActivity extends BaseActivity implements XRefreshView.XRefreshViewListener{

    @BindView(R.id.fl_back)
    ImageView mFlBack;
    @BindView(R.id.menu_bottom_layout)
    LinearLayout mMenuBottomLayout;

    @BindView(R.id.title_menu_layout)
    RelativeLayout mTitleMenuLayout;

    @BindView(R.id.return_tv)
    ImageView mReturn;
    @BindView(R.id.mComplieTv)
    TextView mComplieTv;
    @BindView(R.id.cancle_delete_tv)
    TextView mCancleDeleteTv;
    @BindView(R.id.select_all_tv)
    TextView mSelectAllTv;
    @BindView(R.id.opin_edit)
    ImageView mOpinEdit;
    @BindView(R.id.menu_tip_img)
    ImageView mMenuTipImg;
    @BindView(R.id.mNoHaveData)
    TextView mNoHaveData;
    @BindView(R.id.mOpinTypeTv)
    TextView mOpinTypeTv;

    @BindView(R.id.mNoHaveDataTip)
    LinearLayout mNoHaveDataTip;
    @BindView(R.id.mSwip)
    XRefreshView mSwip;

    @BindView(R.id.mRlv)
    RecyclerView mRlv;



    /**
     * 当前布局 0：草稿箱，1：已发送；2：收件箱
     */
    private int currentMenuCode=0;
    /**
     * 当前请求数据类型
     */
    private int currentType=20005;
    /**
     * 是否编辑草稿状态
     */
    private boolean isEditMode;
    /**
     * 分页码
     */
    private int pageNumber=1;
    /**
     * 默认分页大小
     */
    private int pageSize=15;
    /**
     * 是否没有更多数据
     */
    private boolean noMoreData=false;
    /**
     * 当前意见相关
     */
    private List<OpinionInfo> draftList;
    private List<OpinionInfo> sentList;
    private List<OpinionInfo> inboxList;
    /**
     * The same list object is handed to the adapter, so every change to the screen is made by
     * changing this list and then calling notifyDataSetChanged.
     */
    private List<OpinionInfo> displayList;
    private BaseRecyclerAdapter<OpinionInfo> adapter;


    /**
     * Touch helper giving swipe-to-delete and tap-to-open; it is attached only while the drafts
     * tab is showing and edit mode is off.
     */
    private ListItemHelper itemMenuHelper;

    /**
     * Set after drafts are sent, so the next switch to the sent tab refreshes it instead of
     * showing the cached copy.
     */
    private boolean refreshAfterSend=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion_box;
    }

    @Override
    public void finish() {
        // The result code has to be set before super.finish() for the calling activity to receive
        // it.
        setResult(1002);
        super.finish();
    }

    /**
     * Kept so each button or outside touch can dismiss the open confirm popup; it is cleared to
     * null on dismiss so a second dismiss is skipped.
     */
    private PopupWindow deletePopup;

    @Override
    protected void init() {
        // Runs asynchronously; a type menu opened before the reply arrives still uses whatever
        // manager flag UserUtils already holds.
        fetchManagerFlag(UserUtils.getUserId());
        // The lists must exist before initRecyclerView, because the adapter is built around
        // displayList.
        draftList=new ArrayList<>();
        sentList=new ArrayList<>();
        inboxList=new ArrayList<>();
        displayList=new ArrayList<>();
        mSwip.setXRefreshViewListener(this);
        mSwip.setMoveForHorizontal(true);
        // Pull-to-refresh stays off until the first load succeeds; loadData turns it back on.
        mSwip.setPullRefreshEnable(false);
        // The animations must be loaded before updateEditUi can start them.
        initAnimations();
        initRecyclerView();
        showProgress();
        currentType=20005;
        loadData(20005,true);
        mOpinTypeTv.setText(DensityUtils.getString(R.string.drafts_name));
        currentMenuCode=0;
        // Drafts is the opening tab, so the swipe helper is attached here. The item click set in
        // initRecyclerView is cleared below, so taps on drafts go through the helper's own click
        // callback to openEdit.
        mRlv.addOnItemTouchListener(itemMenuHelper);

        /**
         * 长按事件
         */
        adapter.setOnItemLongClickListener(new ItemLongClickListener<OpinionInfo>() {
            @Override
            public void onItemLongClick(RecyclerViewHolder holder, OpinionInfo opinionInfo, int position) {
                toggleEditMode();
            }
        });
        adapter.setOnItemClickListener(null);
    }

    @Override
    protected int getLoadingViewTopMargin() {
        // Converts 44dp into pixels for the current screen density.
        return DensityUtils.dp2px(44);
    }

    @Override
    protected void onReload() {
        showProgress();
        // Reloads the current tab as a first-page refresh but reuses the current pageNumber, which
        // by then may be above 1.
        loadData(currentType,true);
    }

    /**
     * 显示菜单 0：草稿箱，1：已发送；2：收件箱
     */
    private void showTypeMenu() {
        // The arrow points up while the menu is open; the dismiss listener below sets it back to
        // down.
        mMenuTipImg.setImageResource(R.drawable.icon_up);
        DropDownMenu menu = new DropDownMenu(context);
        menu.addItem(0, "草稿箱", null, currentMenuCode==0);
        menu.addItem(1, "已发送", null, currentMenuCode==1);
        // The inbox entry is offered only when fetchManagerFlag stored "0"; any other isManager
        // value stored "1".
        if(UserUtils.getManagerFlag().equals("0")){
            menu.addItem(2, "收件箱", null, currentMenuCode==2);
        }
        menu.build();
        menu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {

            @Override
            public void onMenuItemSelected(MenuInfo item) {
                // Every tab switch starts from an empty display and page 1, and it leaves
                // multi-select mode so that no checked rows carry over.
                pageNumber=1;
                noMoreData=false;
                displayList.clear();
                if(isEditMode){
                    // setEditMode is used here rather than toggleEditMode, so the listeners are
                    // left for each case below to set.
                    setEditMode(false);
                }
                currentMenuCode=item.getMenuCode();
                switch (item.getMenuCode()){
                    case 0:
                        mFlBack.setVisibility(View.GONE);
                        /**
                         * 草稿箱
                         */
                        mRlv.addOnItemTouchListener(itemMenuHelper);
                        adapter.setOnItemLongClickListener(new ItemLongClickListener<OpinionInfo>() {
                            @Override
                            public void onItemLongClick(RecyclerViewHolder holder, OpinionInfo opinionInfo, int position) {
                                toggleEditMode();
                            }
                        });
                        adapter.setOnItemClickListener(null);
                        mComplieTv.setVisibility(View.VISIBLE);
                        currentType=20005;
                        mOpinTypeTv.setText(DensityUtils.getString(R.string.drafts_name));
                        // An empty cache triggers a network load. Otherwise the display is rebuilt
                        // from the cache with no request at all.
                        if(draftList.size()==0){
                            showProgress();
                            mSwip.setPullRefreshEnable(false);
                            loadData(20005,true);
                        }else{
                            if(getLoadState()==2||getLoadState()==3){
                                showPageContent();
                            }

                            // Ceiling division recovers the last page already fetched, so the next
                            // load-more asks for the page after it. For example, 31 cached drafts
                            // give (31+14)/15 = 3.
                            pageNumber=(draftList.size()+pageSize-1)/pageSize;
                            displayList.addAll(draftList);
                            adapter.notifyDataSetChanged();

                            if(mNoHaveDataTip.getVisibility()== View.VISIBLE){
                                mNoHaveDataTip.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 1:
                        mFlBack.setVisibility(View.GONE);
                        /**
                         * 已发送
                         */
                        mRlv.removeOnItemTouchListener(itemMenuHelper);
                        adapter.setOnItemClickListener(itemClickListener);
                        adapter.setOnItemLongClickListener(null);
                        mMenuBottomLayout.setVisibility(View.GONE);
                        mComplieTv.setVisibility(View.GONE);
                        currentType=20006;
                        mOpinTypeTv.setText(DensityUtils.getString(R.string.send_opinion_name));
                        if(sentList.size()==0){
                            showProgress();
                            mSwip.setPullRefreshEnable(false);
                            loadData(20006,true);
                        }else{
                            // A refresh that starts here reloads page 1 from the server; it does
                            // not copy the stale cache into the display.
                            if(refreshAfterSend){
                                mSwip.startRefresh();
                                refreshAfterSend=false;
                            }else{
                                if(getLoadState()==2||getLoadState()==3){
                                    showPageContent();
                                }
                                // A cache whose size is not a multiple of pageSize already ended
                                // on a short page, so load-more is turned off. For example, 20 %
                                // 15 = 5.
                                if(sentList.size()%pageSize!=0){
                                    mSwip.setPullLoadEnable(false);
                                }
                                pageNumber=(sentList.size()+pageSize-1)/pageSize;
                                displayList.addAll(sentList);
                                adapter.notifyDataSetChanged();
                            }
                            if(mNoHaveDataTip.getVisibility()== View.VISIBLE){
                                mNoHaveDataTip.setVisibility(View.GONE);
                            }

                        }
                        break;
                    case 2:
                        mFlBack.setVisibility(View.GONE);
                        /**
                         * 收件箱
                         */
                        mRlv.removeOnItemTouchListener(itemMenuHelper);
                        adapter.setOnItemClickListener(itemClickListener);
                        adapter.setOnItemLongClickListener(null);
                        mMenuBottomLayout.setVisibility(View.GONE);
                        mComplieTv.setVisibility(View.GONE);
                        currentType=20007;
                        mOpinTypeTv.setText(DensityUtils.getString(R.string.inbox_name));
                        if(inboxList.size()==0){
                            showProgress();
                            mSwip.setPullRefreshEnable(false);
                            loadData(20007,true);
                        }else{
                            if(getLoadState()==2||getLoadState()==3){
                                showPageContent();
                            }
                            if(inboxList.size()%pageSize!=0){
                                mSwip.setPullLoadEnable(false);
                            }
                            pageNumber=(inboxList.size()+pageSize-1)/pageSize;
                            displayList.addAll(inboxList);
                            adapter.notifyDataSetChanged();

                            if(mNoHaveDataTip.getVisibility()== View.VISIBLE){
                                mNoHaveDataTip.setVisibility(View.GONE);
                            }

                        }
                        break;
                }
            }
        });
        // The menu is anchored below the title bar layout.
        menu.showAsDropDown(mTitleMenuLayout);
        menu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuTipImg.setImageResource(R.drawable.icon_down);
            }
        });
    }

    @OnClick({R.id.return_tv, R.id.select_all_tv, R.id.mComplieTv, R.id.cancle_delete_tv, R.id.opin_edit,
            R.id.opin_type_layout, R.id.mNoHaveData,R.id.delete_tv, R.id.send_tv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.return_tv:
                finish();
                break;
            case R.id.select_all_tv:
                // Flips every displayed row's check state together; the button label switches
                // between select_all and reverse_select to show what the next tap will do.
                allSelected=!allSelected;
                for(OpinionInfo o:displayList){
                    o.setCheck(allSelected);
                }
                mSelectAllTv.setText(DensityUtils.getString(allSelected?R.string.reverse_select:R.string.select_all));
                adapter.notifyDataSetChanged();
                break;
            case R.id.mComplieTv:
                toggleEditMode();
                break;
            case R.id.cancle_delete_tv:
                toggleEditMode();
                break;
            case R.id.opin_type_layout:
                showTypeMenu();
                break;
            case R.id.opin_edit:
                Intent intentEdit=new Intent(context, OpinionEditActivity.class);
                intentEdit.putExtra("type",1);
                // type 1 is passed when the compose button is used; a result on 7001 reloads the
                // current tab in onActivityResult.
                startActivityForResult(intentEdit,7001);
                break;
            case R.id.delete_tv:
                // Collects the checked drafts' advice codes into one comma-separated string. For
                // example, checked codes A1 and B2 give "A1,B2," before the trim below.
                String deleteCodeList="";
                for(OpinionInfo o:draftList){
                    if(o.isCheck()){
                        deleteCodeList+=o.getAdvice_code()+",";
                    }
                }
                // An empty string means nothing was checked, so no request is sent.
                if(deleteCodeList.length()<1){
                    ToastUtils.show("没有选择");
                    return;
                }
                // Drops the trailing comma, so "A1,B2," becomes "A1,B2".
                deleteCodeList=deleteCodeList.substring(0,deleteCodeList.length()-1);
                showDeleteConfirm(deleteCodeList);
                break;
            case R.id.send_tv:
                // Builds the same comma-separated code list as delete, and also counts how many
                // drafts are checked.
                String sendCodeList="";
                int sendCount=0;
                for(OpinionInfo o:draftList){
                    if(o.isCheck()){
                        sendCodeList+=o.getAdvice_code()+",";
                        sendCount++;
                    }
                }
                if(sendCodeList.length()<1){
                    ToastUtils.show("没有选择");
                    return;
                }
                sendCodeList=sendCodeList.substring(0,sendCodeList.length()-1);
                sendDrafts(sendCodeList,sendCount);
                break;
        }
    }

    /**
     * 删除确认弹窗
     * @param deleteCodeList
     */
    private void showDeleteConfirm(final String deleteCodeList) {
        View delteView = View.inflate(context, R.layout.popup_item_delete, null);
        // A full-screen, focusable popup with a semi-transparent black backdrop; the dialog box is
        // centered and outside taps are handled in bindDeletePopup.
        deletePopup = new PopupWindow(delteView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        bindDeletePopup(delteView,deleteCodeList);
        deletePopup.setOutsideTouchable(true);
        deletePopup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        deletePopup.showAtLocation(delteView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onHeaderMove(double percent, int offsetY) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // The page is raised before loading; loadData lowers it again if that page cannot be
        // fetched.
        if(!noMoreData){
            pageNumber++;
            loadData(currentType,false);
        }else{
            // On the first page the end of the list is silent, and the toast appears only after
            // paging has begun.
            if(pageNumber>1) {
                ToastUtils.show("没有更多数据了");
            }

        }

    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Pull-down always restarts the current tab from page 1 and clears the end-of-list flag. A
        // type other than the three known ones loads nothing.
        pageNumber=1;
        noMoreData=false;
        switch(currentType){
            case 20005:
                loadData(20005,true);
                break;
            case 20006:
                loadData(20006,true);
                break;
            case 20007:
                loadData(20007,true);
                break;
        }
    }

    /**
     * 列表的点击监听事件
     */
    private OnItemClickListener<OpinionInfo> itemClickListener=new OnItemClickListener<OpinionInfo>() {
        @Override
        public void onItemClick(RecyclerViewHolder holder, OpinionInfo data, int position) {
            // The "type" extra tells OpinionEditActivity how to open the item: 3 for drafts, 2 for
            // sent, 4 for inbox.
            Intent intentEdit=new Intent(context, OpinionEditActivity.class);
            switch (currentType){
                case 20005:
                    intentEdit.putExtra("type",3);
                    break;
                case 20006:
                    intentEdit.putExtra("type",2);
                    break;
                case 20007:
                    intentEdit.putExtra("type",4);
                    // The row is marked read locally at once, so its grey styling shows without
                    // waiting for the markRead reply.
                    if(data.getIs_read()==0){//未读changetoread
                        markRead(data.getAdvice_code());
                        data.setIs_read(1);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }

            intentEdit.putExtra("data",data);
            startActivityForResult(intentEdit,7001);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from OpinionEditActivity the inbox is left as is. The drafts and sent tabs
        // reload page 1, so new, edited or sent items appear.
        if(requestCode==7001){
            /**
             * 刷新草稿列表
             */
            if(currentType==20007){
                return;
            }
            mSwip.setAutoRefresh(true);
            pageNumber=1;
            noMoreData=false;
            loadData(currentType,true);
            if(currentType==20005){
                // Drafts must have the swipe helper back after the edit screen; onPause removed
                // it.
                mRlv.addOnItemTouchListener(itemMenuHelper);
            }
        }
    }

    private void deleteDraft(String codeList){
        new HttpClientUtil(new ResponseCallback() {
            @Override
            public void onSuccess(String result,String cell) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if(isDestroyed()) return;
                // Multi-select is left whatever the server answers, so the checkboxes and bottom
                // bar close.
                if(isEditMode){
                    toggleEditMode();
                }
                try {
                    JSONObject resultJson=new JSONObject(result);
                    // Any message the server returns is shown, whether or not the delete
                    // succeeded.
                    if(resultJson.has("resMsg")){
                        ToastUtils.show(resultJson.getString("resMsg"));
                    }
                    if(resultJson.has("resCode")){
                        // A resCode of 0 reloads the drafts from page 1, so the deleted items
                        // vanish from the cache and the display.
                        if(resultJson.getInt("resCode")==0){
                                pageNumber=1;
                                noMoreData=false;
                                loadData(20005,true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
                ToastUtils.show("删除失败");
            }
        },this, UserUtils.getToken(),UserUtils.getUserId()).post(new RequestConfig(20009).withDelete(codeList,UserUtils.getUserId()));
    }

    /**
     * 获取列表相关数据
     * @param requestType
     * @param needRefresh
     */
    private void loadData(final int requestType,final boolean needRefresh){
        // Without a network the pending animations are stopped, and a load-more page increment is
        // undone so the next attempt asks for the same page. The list is left untouched.
        if(!NetworkUtils.isNetworkAvailable(context)){
            mSwip.stopRefresh();
            mSwip.stopLoadMore();
            if(!needRefresh){
                pageNumber--;
            }
            // mFlBack is shown only when the requested tab's cache holds no items.
            switch (requestType){
                case 20005:
                    if(draftList!=null&&draftList.size()>0){
                        mFlBack.setVisibility(View.GONE);
                    }else{
                        mFlBack.setVisibility(View.VISIBLE);
                    }
                    break;
                case 20006:
                    if(sentList!=null&&sentList.size()>0){
                        mFlBack.setVisibility(View.GONE);
                    }else{
                        mFlBack.setVisibility(View.VISIBLE);
                    }

                    break;
                case 20007:
                    if(inboxList!=null&&inboxList.size()>0){
                        mFlBack.setVisibility(View.GONE);
                    }else{
                        mFlBack.setVisibility(View.VISIBLE);
                    }

                    break;
            }
            return;
        }
        // The drafts and sent requests send the user code as emp_code; the inbox request sends it
        // as emp_mange_code.
        ListRequest loader = new ListRequest(context,requestType);
        switch (requestType){
            case 20005:
                loader.put("emp_code", UserUtils.getUserCode());
                break;
            case 20006:
                loader.put("emp_code", UserUtils.getUserCode());
                break;
            case 20007:
                loader.put("emp_mange_code", UserUtils.getUserCode());
                break;
        }
        loader.put("page", pageNumber)
                .put("rows", pageSize)
                .execute(new Action1<List<OpinionInfo>>() {
                    @Override
                    public void call(List<OpinionInfo> opinionInfos) {
                        // A reply after the screen is closed finds the views unbound and leaves them alone.
                        if(isDestroyed()) return;
                        // This first check looks only at the new page; the switch below overrides
                        // it using the whole cached list for the tab.
                        if(opinionInfos.size()==0){
                            mFlBack.setVisibility(View.VISIBLE);
                        }else{
                            mFlBack.setVisibility(View.GONE);
                        }
                        // Turns pull-to-refresh back on after it was turned off at startup or on a
                        // tab switch while loading.
                        if(!mSwip.getPullRefreshEnable()){
                            mSwip.setPullRefreshEnable(true);
                        }
                        if(opinionInfos.size()>0&&mNoHaveDataTip.getVisibility()== View.VISIBLE){
                            mNoHaveDataTip.setVisibility(View.GONE);
                        }
                        mSwip.stopRefresh();
                        mSwip.stopLoadMore();
                        // A first-page load turns load-more back on; it is turned off again at the
                        // end if this page is short.
                        if(needRefresh){
                            mSwip.setPullLoadEnable(true);
                        }
                        // When getLoadState() reports 2 or 3, the page content view is brought
                        // back.
                        if(getLoadState()==2||getLoadState()==3){
                            showPageContent();
                        }
                        switch (requestType){
                            case 20005:
                                // The draft edit button is shown only when the refreshed first
                                // page has items.
                                if(needRefresh){
                                    draftList.clear();
                                    if(opinionInfos.size()==0){
                                        mComplieTv.setVisibility(View.GONE);
                                    }else{
                                        mComplieTv.setVisibility(View.VISIBLE);
                                    }
                                }
                                draftList.addAll(opinionInfos);
                                break;
                            case 20006:
                                if(needRefresh){
                                    sentList.clear();
                                }
                                sentList.addAll(opinionInfos);
                                break;
                            case 20007:
                                if(needRefresh){
                                    inboxList.clear();
                                }
                                inboxList.addAll(opinionInfos);
                                break;
                        }

                        // A refresh replaces the display, while load-more appends the new page to
                        // it.
                        if(needRefresh){
                            displayList.clear();
                        }
                        displayList.addAll(opinionInfos);
                        switch (requestType){
                            case 20005:
                                if(draftList!=null&&draftList.size()>0){
                                    mFlBack.setVisibility(View.GONE);
                                }else{
                                    mFlBack.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 20006:
                                if(sentList!=null&&sentList.size()>0){
                                    mFlBack.setVisibility(View.GONE);
                                }else{
                                    mFlBack.setVisibility(View.VISIBLE);
                                }

                                break;
                            case 20007:
                                if(inboxList!=null&&inboxList.size()>0){
                                    mFlBack.setVisibility(View.GONE);
                                }else{
                                    mFlBack.setVisibility(View.VISIBLE);
                                }

                                break;
                        }
                        adapter.notifyDataSetChanged();
                        // A page shorter than pageSize is the last one. For example, 7 rows
                        // against 15 sets noMoreData and turns load-more off; exactly 15 leaves it
                        // on.
                        if(opinionInfos.size()<pageSize){
                            noMoreData=true;
                            mSwip.setPullLoadEnable(false);
                        }
                    }
                }, new Action1<RequestError>() {
                    @Override
                    public void call(RequestError requestError) {
                        if(isDestroyed()) return;
                        mSwip.stopRefresh();
                        mSwip.stopLoadMore();
                        // A failed load-more undoes its page increment. The error page replaces
                        // the list only when nothing is shown yet; otherwise the list stays and
                        // the message is toasted.
                        if(!needRefresh){
                            pageNumber--;
                        }
                        if(displayList.size()==0){
                            showPageError();
                        }else{
                            ToastUtils.show(requestError.getMessage());
                        }
                    }
                });
    }

    private Animation showAnim,hideAnim;

    /**
     * 初始化显示，隐藏动画
     */
    private void initAnimations() {
        // Slide animations played on the bottom bar when multi-select opens and closes.
        showAnim= AnimationUtils.loadAnimation(this,R.anim.translate_form_to_bottom);
        hideAnim=AnimationUtils.loadAnimation(this,R.anim.translate_bottom_to_form);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mRlv.setLayoutManager(new LinearLayoutManager(context));
        // Rows use the item_meeting layout.
        adapter = new BaseRecyclerAdapter<OpinionInfo>(context,displayList) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_meeting;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, final int position, final OpinionInfo data) {
                TextView content=(TextView) holder.getView(R.id.title);
                TextView date=(TextView)holder.getView(R.id.date);
                content.setText(data.getAdvice_content());
                try {
                    // advice_date is parsed as yyyy-MM-dd and shown as the send_out_date label, a
                    // colon, then year 年 month 月 day 日. If parsing throws, the rest of this block
                    // is skipped, so the colors and checkbox for this row are not updated.
                    SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
                    Date d = sdfSource.parse(data.getAdvice_date());
                    SimpleDateFormat fyear=new SimpleDateFormat("yyyy");
                    SimpleDateFormat fmonth=new SimpleDateFormat("MM");
                    SimpleDateFormat fday=new SimpleDateFormat("dd");
                    date.setText(DensityUtils.getString(R.string.send_out_date)+":"+fyear.format(d)+"年"+fmonth.format(d)+"月"+fday.format(d)+"日");
                    // The default colors are set first, because rows are reused and an inbox row
                    // may still carry the grey read color.
                    content.setTextColor(DensityUtils.getColor(R.color.text_color));
                    date.setTextColor(DensityUtils.getColor(R.color.big_text_color));
                    CheckBox mSelect=(CheckBox)holder.getView(R.id.mSelect);
                    // Only inbox rows are styled by read state; read ones use small_text_color.
                    if(currentType==20007){
                        if(data.getIs_read()==1){
                            content.setTextColor(DensityUtils.getColor(R.color.small_text_color));
                            date.setTextColor(DensityUtils.getColor(R.color.small_text_color));
                        }else{
                            content.setTextColor(DensityUtils.getColor(R.color.text_color));
                            date.setTextColor(DensityUtils.getColor(R.color.big_text_color));
                        }
                    }
                    if(isEditMode){
                        mSelect.setVisibility(View.VISIBLE);
                    }else{
                        mSelect.setVisibility(View.GONE);
                    }
                    // The checkbox mirrors the item's check flag, and it is visible only in
                    // multi-select mode.
                    mSelect.setChecked(data.isCheck());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mRlv.setAdapter(adapter);
        // This listener is replaced by init, which clears it for the drafts tab, and later by
        // showTypeMenu and toggleEditMode.
        adapter.setOnItemClickListener(itemClickListener);

        initItemMenu();
    }
    /**
     * 列表条目触摸事件
     */
    private void initItemMenu() {
        // Taps handled by the helper open the item through openEdit, using the position in
        // displayList.
        itemMenuHelper = new ListItemHelper(OpinionBoxActivity.this,mRlv).setClickable(new ListItemHelper.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                openEdit(position);
            }

            @Override
            public void onItemLongClick(int position, int id) {

            }
        }).setSwipeOptionViews(R.id.delete_item_tv).setSwipeable(R.id.content, R.id.swipe_menu_layout, new ListItemHelper.ItemChildClickCallback() {
            @Override
            public void onItemChildClick(final int id, final int position) {
                if(id==R.id.delete_item_tv){
                    new ConfirmDialog(OpinionBoxActivity.this.context).setMessage("是否确认删除").setRightColor(OpinionBoxActivity.this.context.getResources().getColor(R.color.chart_title)).setLeftColor(OpinionBoxActivity.this.context.getResources().getColor(R.color.chart_title)).onConfirm(new Action0()
                    {
                        @Override
                        public void call() {
                            // The position is looked up in draftList, and that draft's code is
                            // sent alone to deleteDraft.
                            deleteDraft(draftList.get(position).getAdvice_code());
                        }
                    });
                }
            }
        });

    }

    /**
     * Same routing as itemClickListener, but it starts from a position in displayList, because the
     * swipe helper reports only positions.
     */
    private void openEdit(int position) {
        Intent intentEdit=new Intent(context, OpinionEditActivity.class);
        switch (currentType){
            case 20005:
                intentEdit.putExtra("type",3);
                break;
            case 20006:
                intentEdit.putExtra("type",2);
                break;
            case 20007:
                intentEdit.putExtra("type",4);
                // Unread inbox items are marked read on the server and set read locally, so the
                // row restyles at once.
                if(displayList.get(position).getIs_read()==0){
                    markRead(displayList.get(position).getAdvice_code());
                    displayList.get(position).setIs_read(1);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        intentEdit.putExtra("data",displayList.get(position));
        startActivityForResult(intentEdit,7001);
    }


    /**
     * Shared select-all state for the bottom-bar toggle; it is not reset when multi-select is
     * left.
     */
    private boolean allSelected=false;

    /**
     * 将草稿发送
     * @param adviceCode
     * @param sendCount
     */
    private void sendDrafts(String adviceCode,final int sendCount){
        ApiRequest<String> request = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                // Posts the comma-separated advice codes as advice_code in one request.
                return new RequestConfig(20016).withContext(context);
            }

            @Override
            public void onSuccess(String response,String cell) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if(isDestroyed()) return;
                // Multi-select is left before the reply is examined, as in deleteDraft.
                if(isEditMode){
                    toggleEditMode();
                }
                try {
                    JSONObject resultJson=new JSONObject(response);
                    if(resultJson.has("resCode")){
                        // On success the drafts are reloaded from page 1, and refreshAfterSend
                        // makes the next visit to the sent tab fetch fresh data.
                        if(resultJson.getInt("resCode")==0){
                            ToastUtils.show("发送成功");
                            pageNumber=1;
                            noMoreData=false;
                            loadData(20005,true);
                            refreshAfterSend=true;
                        }else{
                            if(resultJson.has("resMsg")){
                                ToastUtils.show(resultJson.getString("resMsg"));
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(RequestError error) {

            }
        };
        request.addParam("advice_code",adviceCode);
        request.execute();
    }

    /**
     * 切换是否开启草稿编辑
     */
    private void toggleEditMode() {
        // Flips the mode and updates the bars in one step. Leaving the mode clears every check and
        // gives the rows back to the swipe helper.
        updateEditUi(isEditMode = !isEditMode);
        if(!isEditMode){
            for(OpinionInfo o:displayList){
                o.setCheck(false);
            }
            adapter.setOnItemClickListener(null);
            mRlv.addOnItemTouchListener(itemMenuHelper);
        }else{
            // The swipe helper is removed while selecting, so a tap toggles a row's check instead
            // of opening or swiping it.
            mRlv.removeOnItemTouchListener(itemMenuHelper);
            adapter.setOnItemClickListener(new OnItemClickListener<OpinionInfo>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, OpinionInfo data, int position) {
                    // The new state comes from the row at the same position in displayList, which
                    // is the row that was tapped.
                    data.setCheck(!displayList.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                }
            });
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 设置是否开启草稿编辑
     * @param isMode
     */
    private void setEditMode(boolean isMode) {
        // Unlike toggleEditMode, this leaves the item listeners and the swipe helper alone; the
        // caller sets them.
        isEditMode=isMode;
        updateEditUi(isEditMode);
        if(!isEditMode){
            for(OpinionInfo o:displayList){
                o.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Detached while paused; onResume puts it back only when drafts are showing outside edit
        // mode.
        mRlv.removeOnItemTouchListener(itemMenuHelper);
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(currentType==20005&&!isEditMode){
            // Removing before adding keeps the helper from being registered twice when it was
            // already attached.
            mRlv.removeOnItemTouchListener(itemMenuHelper);
            mRlv.addOnItemTouchListener(itemMenuHelper);
        }
    }

    /**
     * 有网络时显示加载中动画
     */
    private void showProgress(){
        // Offline, the loading view is not shown; loadData then stops its spinners and returns
        // without a request.
        if(NetworkUtils.isNetworkAvailable(context)){
            showPageLoading();
        }
    }

    /**
     * 获取是否为管理员标识
     * @param userInfo
     */
    private void fetchManagerFlag(String userInfo){
        ApiRequest<String> apiRequest = new ApiRequest<String>(context) {
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(20011).withContext(context);
            }

            @Override
            public void onSuccess(String response,String cell) {

                try {
                    JSONObject resultJson=new JSONObject(response);
                    // Reads isManager from the first element of the data array. A value of 0
                    // stores "0", and any other value stores "1"; missing keys leave the flag as
                    // it was, and a parse failure is caught.
                    if(resultJson.has("data")){
                        JSONObject dataJson=resultJson.getJSONArray("data").getJSONObject(0);
                        if(dataJson.has("isManager")){
                            int manageFlag=dataJson.getInt("isManager");
                            if(manageFlag==0){


                                UserUtils.setManagerFlag("0");

                            }else{
                                UserUtils.setManagerFlag("1");

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(RequestError error) {

            }
        };
        apiRequest.addParam("emp_id",userInfo);
        apiRequest.execute();
    }

    /**
     * 更新菜单栏显示
     * @param isEdit 是否是编辑草稿状态
     */
    private void updateEditUi(boolean isEdit) {
        // Multi-select hides the back, mComplieTv and compose controls, and shows select-all,
        // cancel and the animated bottom bar; leaving it reverses each change.
        if(isEdit){
            mReturn.setVisibility(View.GONE);
            mComplieTv.setVisibility(View.GONE);
            mSelectAllTv.setVisibility(View.VISIBLE);
            mCancleDeleteTv.setVisibility(View.VISIBLE);
            mOpinEdit.setVisibility(View.GONE);
            mMenuBottomLayout.setVisibility(View.VISIBLE);
            mMenuBottomLayout.startAnimation(showAnim);
        }else{
            mReturn.setVisibility(View.VISIBLE);
            mComplieTv.setVisibility(View.VISIBLE);
            mSelectAllTv.setVisibility(View.GONE);
            mCancleDeleteTv.setVisibility(View.GONE);
            mOpinEdit.setVisibility(View.VISIBLE);
            mMenuBottomLayout.setVisibility(View.GONE);
            mMenuBottomLayout.startAnimation(hideAnim);
        }
    }

    /**
     * 绑定点击监听事件
     * @param deleteView
     * @param deleteCodeList
     */
    private void bindDeletePopup(final View deleteView,final String deleteCodeList){
        TextView sureTv = deleteView.findViewById(R.id.sure_tv);
        TextView cancelTv = deleteView.findViewById(R.id.cancel_tv);
        TextView deleteTip=deleteView.findViewById(R.id.delete_tip);
        sureTv.setText("确定");
        deleteTip.setText("是否删除所选草稿？");
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete is requested before the popup is dismissed. The reference is then nulled,
                // so the other dismiss paths skip it.
                deleteDraft(deleteCodeList);
                if(deletePopup!=null){
                    deletePopup.dismiss();
                    deletePopup = null;
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(deletePopup!=null){
                    deletePopup.dismiss();
                    deletePopup = null;
                }
            }
        });
        // Every touch on the popup is consumed, so nothing behind it reacts. A finger lifted
        // outside the bounds of R.id.mm closes the popup without deleting.
        deleteView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LinearLayout popLayout = deleteView.findViewById(R.id.mm);
                int height = popLayout.getTop();
                int bottom = popLayout.getBottom();
                int left = popLayout.getLeft();
                int right = popLayout.getRight();
                int y = (int) motionEvent.getY();
                int x = (int) motionEvent.getX();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y > bottom || y < height || x < left || x > right) {
                        if(deletePopup!=null){
                            deletePopup.dismiss();
                            deletePopup = null;
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * 标记为已读
     */
    private void markRead(String adviceCode){
        ApiRequest<String> apiRequest = new ApiRequest<String>(context){
            @Override
            protected RequestConfig createRequest() {
                return new RequestConfig(20012).withContext(context);
            }

            @Override
            public void onSuccess(String result,String cell) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // Only a non-zero resCode is reported; the item was already marked read
                    // locally before this request was sent.
                    if(jsonObject.has("resCode")&&jsonObject.getInt("resCode")!=0){
                        ToastUtils.show(jsonObject.getString("resMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(RequestError error) {

            }
        };
        apiRequest.addParam("advice_code",adviceCode);
        apiRequest.execute();
    }
}
