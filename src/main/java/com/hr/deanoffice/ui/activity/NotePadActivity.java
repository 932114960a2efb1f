/*
 * Shows the current user's notes as a paged, pull-to-refresh list with keyword search, per-row
 * swipe delete and a multi-select edit mode for batch delete. loadNotes fetches one page and
 * either replaces noteList or appends to it. XRefreshView callbacks and the search actions set
 * pageIndex and searchShown before calling it. toggleEditMode switches row input between the
 * ListItemHelper touch listener (tap opens the editor, swipe shows delete) and an adapter click
 * listener that toggles check boxes. Both delete paths go through deleteNote, which reloads the
 * first page when the server returns resCode 0.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.NotePadInfo;
import com.hr.deanoffice.api.request.FormRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.common.utils.recycler.listener.ItemLongClickListener;
import com.hr.deanoffice.common.util.date.DateUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.library.common.net.callback.ResponseCallback;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.parent.view.list.helper.ListItemHelper;
import com.hr.deanoffice.parent.view.refreshview.XRefreshView;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.http.HttpClientUtil;
import com.hr.deanoffice.net.RequestConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 日志页面
 */
public class NotePadActivity extends BaseActivity implements XRefreshView.XRefreshViewListener {

    @BindView(R.id.search_text)
    TextView mSearchText;
    @BindView(R.id.clear_search)
    ClearEditText mClearSearch;
    @BindView(R.id.return1)
    ImageView mReturn;
    @BindView(R.id.complie_tv)
    TextView mComplieTv;
    @BindView(R.id.cancle_delete_tv)
    TextView mCancleDeleteTv;
    @BindView(R.id.select_all_tv)
    TextView mSelectAllTv;
    @BindView(R.id.menu_bottom_layout)
    LinearLayout mMenuBottomLayout;
    @BindView(R.id.opin_edit)
    ImageView mOpinEdit;
    @BindView(R.id.op_rlv)
    RecyclerView mRlv;
    @BindView(R.id.xrefreshview)
    XRefreshView mXRefrence;
    @BindView(R.id.no_have_data)
    TextView mNoHaveData;
    /**
     * Empty-list placeholder. loadNotes shows it whenever noteList is empty after a reply or after
     * an offline check.
     */
    @BindView(R.id.fl_back)
    ImageView mFlBack;
    /**
     * The adapter's backing list. It is cleared and refilled in place, so the adapter sees changes
     * after each notifyDataSetChanged.
     */
    private List<NotePadInfo> noteList;
    /**
     * A 1-based page number sent as "page". loadNotes resets it to 1 on a refresh.
     */
    private int pageIndex = 1;
    /**
     * Sent as "rows" and also used as the last-page test. A reply shorter than this turns pull-up
     * loading off.
     */
    private int pageSize = 15;
    /**
     * Set only by the search button. loadNotes reads the edit box itself rather than this field.
     */
    private String searchKeyword;
    /**
     * While true, rows show check boxes and a tap toggles a check instead of opening the editor.
     */
    private boolean inEditMode;
    /**
     * Whether the list on screen came from a search. It is set on each refresh so onLoadMore keeps
     * asking for the same kind of page.
     */
    private boolean searchShown;
    private BaseRecyclerAdapter<NotePadInfo> adapter;
    private ListItemHelper listHelper;
    private Animation showAnim, hideAnim;
    private PopupWindow popupWindow;
    /**
     * Last value applied by the select-all button. Each press flips it and writes it to every
     * loaded note.
     */
    private boolean allSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notepad;
    }

    @Override
    protected void init() {
        mClearSearch.setHint("输入标题或内容搜索");
        // The cursor stays hidden until the first touch on the box turns it on.
        mClearSearch.setCursorVisible(false);
        noteList = new ArrayList<>();
        mXRefrence.setXRefreshViewListener(this);
        mXRefrence.setMoveForHorizontal(true);
        mRlv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseRecyclerAdapter<NotePadInfo>(context, noteList) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_note;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, NotePadInfo item) {
                // convert rebinds every visible row on each notifyDataSetChanged, so edit-mode
                // changes and check changes show up without touching the rows directly.
                holder.setText(R.id.tv_time, DateUtils.formatDate(item.getCreateTime()));
                holder.setText(R.id.title, item.getNote_title());
                holder.setText(R.id.text_content, item.getNote_content());
                CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
                if (inEditMode) {
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
                // The check state comes from the item, not the view, so a recycled row shows its
                // own note's state.
                checkBox.setChecked(item.isCheck());
            }
        };
        mRlv.setAdapter(adapter);
        loadAnimations();
        initItemListeners();
        // The first load is page 1 of the plain, unsearched list.
        loadNotes(true, false);
        mClearSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's search key searches when the box has text and otherwise reloads
                // the plain list. Returning false leaves the default editor action handling in
                // place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (mClearSearch.getText().length() > 0) {
                        //有搜索内容
                        pageIndex = 1;
                        loadNotes(true, true);
                    } else {
                        pageIndex = 1;
                        loadNotes(true, false);
                    }
                }
                return false;
            }
        });
        // In normal mode, row taps and swipes are handled by listHelper. toggleEditMode removes it
        // while editing.
        mRlv.addOnItemTouchListener(listHelper);
        adapter.setOnItemLongClickListener(new ItemLongClickListener<NotePadInfo>() {
            @Override
            public void onItemLongClick(RecyclerViewHolder holder, NotePadInfo item, int position) {
                // A long press enters edit mode, or leaves it when already editing.
                toggleEditMode();
            }
        });
        // No adapter click in normal mode, because taps go through listHelper instead.
        adapter.setOnItemClickListener(null);
        mClearSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mClearSearch.setCursorVisible(true);
                }
                return false;
            }
        });
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(NotePadActivity.this, view);
                // The trimmed text only decides whether to search. loadNotes sends the box's text
                // as entered.
                searchKeyword = mClearSearch.getText().toString().trim();
                // The old rows are cleared before the request so they are not shown while the new
                // results load.
                noteList.clear();
                adapter.notifyDataSetChanged();
                if (searchKeyword.length() > 0) {
                    //有搜索内容
                    pageIndex = 1;
                    loadNotes(true, true);
                } else {
                    pageIndex = 1;
                    loadNotes(true, false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 321 reloads the first page. The request code is not checked, and any
        // other result leaves the list as it is.
        if (resultCode == 321) {
            loadNotes(true, false);
        }
    }

    /**
     * 动画初始化
     */
    private void loadAnimations() {
        showAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_in);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_out);
    }

    private void initItemListeners() {
        listHelper = new ListItemHelper(this, mRlv);
        listHelper.setClickable(new ListItemHelper.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                // Outside edit mode, a tap opens the editor with the tapped note and type 2, under
                // request code 123.
                if (!inEditMode) {
                    Intent intent = new Intent(context, NotePadEditActivity.class);
                    intent.putExtra("data", (Serializable) noteList.get(position));
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 123);
                }
            }

            @Override
            public void onItemLongClick(int position, int viewType) {
            }
        }).setSwipeOptionViews(R.id.delete_menu).setSwipeable(R.id.content, R.id.row_bg, new ListItemHelper.ItemChildClickCallback() {
            @Override
            public void onItemChildClick(int viewId, int position) {
                if (viewId == R.id.delete_menu) {
                    new ConfirmDialog(context).setMessage("是否确认删除").setRightColor(context.getResources().getColor(R.color.chart_title))
                            .setLeftColor(context.getResources().getColor(R.color.chart_title)).onConfirm(new Action0() {
                        @Override
                        public void call() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("account", UserUtils.getAccount());
                            // The position is read when the user confirms, so the note taken is
                            // whatever sits at that index at that moment.
                            map.put("note_code", noteList.get(position).getNote_code());
                            deleteNote(map);
                        }
                    });
                }
            }
        });
    }


    /**
     * Posts the map as request 20015. On success it leaves edit mode, shows any resMsg, and
     * reloads page 1 only when resCode is 0. Errors and unparsable replies are dropped without a
     * message.
     */
    private void deleteNote(Map<String, Object> map) {
        HttpClientUtil httpClientUtil = new HttpClientUtil(new ResponseCallback() {
            @Override
            public void onSuccess(String result, String method) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // Edit mode is left on any reply, whether or not the server reports success.
                if (inEditMode) {
                    toggleEditMode();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("resMsg")) {
                        ToastUtils.show(jsonObject.getString("resMsg"));
                    }
                    if (jsonObject.has("resCode") && jsonObject.getInt("resCode") == 0) {
                        loadNotes(true, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RequestError error) {
            }
        }, this, UserUtils.getToken(), UserUtils.getAccount());
        httpClientUtil.post(new RequestConfig(20015).build(map));
    }

    /**
     * A refresh forces page 1 and replaces noteList when the reply arrives. Otherwise the reply is
     * appended. isSearch adds the box text as a filter.
     */
    private void loadNotes(boolean isRefreash, boolean isSearch) {
        if (isRefreash) {
            pageIndex = 1;
        }
        // When offline, nothing is requested. A load-more step back undoes onLoadMore's increment
        // so the same page is asked for next time: pageIndex 3 returns to 2.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (!isRefreash) {
                pageIndex--;
            }
            mXRefrence.stopLoadMore();
            mXRefrence.stopRefresh();
            if (noteList != null && noteList.size() > 0) {
                mFlBack.setVisibility(View.GONE);
            } else {
                mFlBack.setVisibility(View.VISIBLE);
            }
            return;
        }
        FormRequest request = new FormRequest(context);
        // For example, a second load-more after a refresh sends page=3, rows=15 and the user's id.
        request.addParam("page", String.valueOf(pageIndex))
                .addParam("rows", String.valueOf(pageSize))
                .addParam("user_id", UserUtils.getUserId());
        if (isSearch) {
            // Only search requests carry note_content, so a plain load lists every note.
            request.addParam("note_content", mClearSearch.getText().toString());
        }
        Logger2.log(request.getParams().toString());
        request.execute(new Action1<List<NotePadInfo>>() {
            @Override
            public void call(List<NotePadInfo> notePadInfoList) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                mXRefrence.stopLoadMore();
                mXRefrence.stopRefresh();
                if (mNoHaveData.getVisibility() == View.VISIBLE) {
                    mNoHaveData.setVisibility(View.GONE);
                }
                // A refresh discards the old rows, records whether this list is a search result,
                // and re-enables pull-up loading that an earlier short page had turned off.
                if (isRefreash) {
                    noteList.clear();
                    searchShown = isSearch;
                    mXRefrence.setPullLoadEnable(true);
                    // The edit button is hidden only for an empty, unsearched list. An empty
                    // search result or a null reply keeps it visible.
                    if (notePadInfoList != null && notePadInfoList.size() < 1 && !isSearch) {
                        mComplieTv.setVisibility(View.GONE);
                    } else {
                        mComplieTv.setVisibility(View.VISIBLE);
                    }
                }
                // A short page marks the end. With 15 rows asked and 7 returned, pull-up loading
                // turns off. A null reply leaves it unchanged.
                if (notePadInfoList != null && notePadInfoList.size() < pageSize) {
                    mXRefrence.setPullLoadEnable(false);
                }
                if (notePadInfoList != null && notePadInfoList.size() > 0) {
                    noteList.addAll(notePadInfoList);
                }
                if (noteList != null && noteList.size() > 0) {
                    mFlBack.setVisibility(View.GONE);
                } else {
                    mFlBack.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A pull-down always reloads the plain list, even when search results were showing.
     */
    @Override
    public void onRefresh(boolean pullDownRefresh) {
        pageIndex = 1;
        loadNotes(true, false);
    }

    @Override
    public void onLoadMore(boolean pullUpRefresh) {
        // The page number is advanced before the request. loadNotes steps it back if the device is
        // offline.
        pageIndex++;
        loadNotes(false, searchShown);
    }

    @Override
    public void onHeaderMove(double nowVisiblePer, int heightDifferenc) {

    }

    @Override
    public void onRefresh() {

    }

    @OnClick({R.id.return1, R.id.complie_tv, R.id.opin_edit, R.id.select_all_tv, R.id.delete_layout, R.id.cancle_delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return1:
                finish();
                break;
            case R.id.complie_tv:
                toggleEditMode();
                break;
            case R.id.opin_edit:
                Intent intent = new Intent(this, NotePadEditActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 123);
                break;
            case R.id.cancle_delete_tv:
                toggleEditMode();
                break;
            case R.id.select_all_tv:
                // Select-all flips between checking and unchecking every loaded note, and its
                // label switches to match.
                allSelected = !allSelected;
                for (NotePadInfo note : noteList) {
                    note.setCheck(allSelected);
                }
                mSelectAllTv.setText(DensityUtils.getString(allSelected ? R.string.alreay_select : R.string.select_all));
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_layout:
                String ids = "";
                for (NotePadInfo notePadInfo : noteList) {
                    if (notePadInfo.isCheck()) {
                        ids += notePadInfo.getNote_code() + ",";
                    }
                }
                // With nothing checked, a toast appears and no dialog is shown.
                if (ids.length() < 1) {
                    ToastUtils.show("没有选择");
                    return;
                }
                showDeleteDialog(ids.substring(0, ids.length() - 1));
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog(String s) {
        View contentView = View.inflate(context, R.layout.confirm_dialog, null);
        // A focusable, full-screen popup whose background is black at alpha 0x80 dims the screen
        // behind the dialog.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        bindDeleteDialog(contentView, s);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x80, 0x00, 0x00, 0x00)));
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void bindDeleteDialog(View view, final String s) {
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView content = (TextView) view.findViewById(R.id.content_text);
        ok.setText("确定");
        content.setText("是否删除所选记录？");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("account", UserUtils.getAccount());
                map.put("note_code", s);
                deleteNote(map);
                // The popup closes as soon as the request is sent, not when the reply comes back.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        // Every touch on the full-screen content is consumed. A release outside pop_layout's
        // bounds closes the popup, and a release inside it does nothing here.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view1, MotionEvent motionEvent) {
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.pop_layout);
                int top = layout.getTop();
                int bottom = layout.getBottom();
                int left = layout.getLeft();
                int right = layout.getRight();
                int y = (int) motionEvent.getY();
                int x = (int) motionEvent.getX();
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (y > bottom || y < top || x < left || x > right) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Flips edit mode and updates the header. Leaving edit mode unchecks every note and hands row
     * input back to listHelper. Entering it removes listHelper and makes a row tap toggle that
     * note's check.
     */
    private void toggleEditMode() {
        inEditMode = !inEditMode;
        setEditMode(inEditMode);
        if (!inEditMode) {
            for (NotePadInfo item : noteList) {
                item.setCheck(false);
            }
            adapter.setOnItemClickListener(null);
            mRlv.addOnItemTouchListener(listHelper);
        } else {
            // listHelper is removed so its tap and swipe handling does not compete with the
            // adapter's click listener while notes are being selected.
            mRlv.removeOnItemTouchListener(listHelper);
            adapter.setOnItemClickListener(new OnItemClickListener<NotePadInfo>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, NotePadInfo item, int position) {
                    // Inverts the tapped note's check. The full redraw then refreshes its check
                    // box.
                    item.setCheck(!noteList.get(position).isCheck());
                    adapter.notifyDataSetChanged();
                }
            });
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Swaps the header controls for edit mode and slides the bottom delete menu in or out with the
     * animations loaded in init.
     */
    private void setEditMode(boolean inEditMode) {
        if (inEditMode) {
            mReturn.setVisibility(View.GONE);
            mComplieTv.setVisibility(View.GONE);
            mSelectAllTv.setVisibility(View.VISIBLE);
            mCancleDeleteTv.setVisibility(View.VISIBLE);
            mOpinEdit.setVisibility(View.GONE);
            mMenuBottomLayout.setVisibility(View.VISIBLE);
            mMenuBottomLayout.startAnimation(showAnim);
        } else {
            mReturn.setVisibility(View.VISIBLE);
            mComplieTv.setVisibility(View.VISIBLE);
            mSelectAllTv.setVisibility(View.GONE);
            mCancleDeleteTv.setVisibility(View.GONE);
            mOpinEdit.setVisibility(View.VISIBLE);
            mMenuBottomLayout.setVisibility(View.GONE);
            mMenuBottomLayout.startAnimation(hideAnim);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detached while paused. onResume attaches it again.
        mRlv.removeOnItemTouchListener(listHelper);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before adding keeps listHelper registered once, since init has already added it
        // before the first resume.
        mRlv.removeOnItemTouchListener(listHelper);
        mRlv.addOnItemTouchListener(listHelper);
    }
}
