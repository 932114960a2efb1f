/*
 * Edits a meeting's extra settings: three attendee lists (internal, external and view scope) shown
 * as removable tag rows, plus reminder, sign-in time and two toggles that are saved at once
 * through UserUtils. init creates the lists, builds one TagAdapter around each list object, then
 * fills them from the "json" extra using the keys "inner", "outer" and "show". Lists grow through
 * child activity results handled in onActivityResult and through the add-person popup, and shrink
 * when a tag is tapped. Leaving by the back key or the back icon calls returnResult, which writes
 * the three lists under the same keys into the "otherSetting" extra, so that output can be passed
 * back in later as "json".
 */
package com.hr.deanoffice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child2;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.FlowLayout;
import com.hr.deanoffice.ui.view.flowlayout.TagAdapter;
import com.hr.deanoffice.ui.view.flowlayout.TagFlowLayout;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.EmployeeDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingOtherActivity extends BaseActivity {

    @BindView(R.id.rcy_flow_inner)
    TagFlowLayout rcyFlowInner;
    @BindView(R.id.rcy_inner)
    RecyclerView rcyInner;
    @BindView(R.id.rcy_flow_outer)
    TagFlowLayout rcyFlowOuter;
    @BindView(R.id.rcy_outer)
    RecyclerView rcyOuter;
    @BindView(R.id.rcy_flow_show)
    TagFlowLayout rcyFlowShow;
    @BindView(R.id.rcy_show)
    RecyclerView rcyShow;
    @BindView(R.id.iv_more_search)
    ImageView ivMoreSearch;
    @BindView(R.id.iv_more_add)
    ImageView ivMoreAdd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rootLl)
    RelativeLayout rootLl;
    @BindView(R.id.tv_meeting_attendance)
    TextView tvMeetingAttendance;
    @BindView(R.id.to_meeting_attendance)
    ToggleButton toMeetingAttendance;
    @BindView(R.id.tv_meeting_cyclical)
    TextView tvMeetingCyclical;
    @BindView(R.id.to_meeting_schedule)
    ToggleButton toMeetingSchedule;
    @BindView(R.id.tv_meeting_schedule)
    TextView tvMeetingSchedule;
    @BindView(R.id.et_meeting_time_name)
    TextView et_meeting_time_name;
    @BindView(R.id.tv_meeting_notice)
    TextView tvMeetingNotice;
    @BindView(R.id.et_meeting_name)
    TextView etMeetingName;
    @BindView(R.id.et_meeting_internal_attendance)
    ImageView ivMeetingInternalAttendance;
    @BindView(R.id.et_meeting_external_attendance)
    ImageView etMeetingExternalAttendance;
    @BindView(R.id.et_meeting_range)
    ImageView etMeetingRange;

    /**
     * Each adapter keeps a reference to one of the lists below, so those lists are changed in
     * place (clear, addAll, add, remove) and never replaced; a new list object would leave its tag
     * row showing stale data.
     */
    private TagAdapter<Child2> innerAdapter;
    private TagAdapter<Child2> outerAdapter;
    private TagAdapter<Child2> showAdapter;

    private ArrayList<Child2> innerList;
    private ArrayList<Child2> outerList;
    private ArrayList<Child2> showList;
    private ArrayList<Child2> selectedStaff;
    private ArrayList<Child2> selectedNurses;
    private ArrayList<Child2> selectedDoctors;
    /**
     * Shared buffer for whichever option popup is open; showOptionPopup clears and refills it for
     * each popup type.
     */
    private ArrayList<String> options;
    /**
     * Holds only the most recently shown popup; every close, outside-tap and selection handler
     * dismisses whatever this field holds.
     */
    private PopupWindow popupWindow;
    private BaseRecyclerAdapter<Child2> searchAdapter;
    /**
     * Names typed into the add-person popup that are waiting to be confirmed; they reach outerList
     * only when the confirm view is tapped.
     */
    private ArrayList<Child2> searchResults;
    /**
     * The entries of these arrays are shown as they are and saved through UserUtils as the exact
     * strings, so changing their text changes the stored values.
     */
    private String[] reminderOptions = {"1小时", "3小时", "5小时", "1天"};
    private String[] signInTimeOptions = {"15分钟", "30分钟", "45分钟", "60分钟", "75分钟", "90分钟"};
    private String[] scopeOptions = {"选择科室", "选择人员"};

    @Override
    protected void init() {
        // The lists must exist before initFlowLayouts, because each TagAdapter is constructed
        // around the list object present at that moment.
        options = new ArrayList<>();
        selectedDoctors = new ArrayList<>();
        selectedNurses = new ArrayList<>();
        selectedStaff = new ArrayList<>();
        showList = new ArrayList<>();
        outerList = new ArrayList<>();
        innerList = new ArrayList<>();
        searchResults = new ArrayList<>();
        initViews();
        initFlowLayouts();
        // A missing or empty "json" extra leaves all three lists empty, which is the state for a
        // meeting with no other settings yet.
        String json = getIntent().getStringExtra("json");
        if (json != null && !json.equals("")) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                // Each key is optional; an absent key leaves that list empty while the others are
                // still loaded.
                if (jsonObj.has("inner")) {
                    String inner = jsonObj.optString("inner");
                    ArrayList<Child2> innerB = (ArrayList<Child2>) JsonUtils.fromJson(inner, new TypeToken<List<Child2>>() {
                    }.getType());
                    // Clearing and refilling the existing list, rather than assigning the parsed
                    // one, keeps the adapter bound to the data it displays.
                    innerList.clear();
                    innerList.addAll(innerB);
                    innerAdapter.notifyDataChanged();
                }
                if (jsonObj.has("outer")) {
                    String outer = jsonObj.optString("outer");
                    ArrayList<Child2> outerB = (ArrayList<Child2>) JsonUtils.fromJson(outer, new TypeToken<List<Child2>>() {
                    }.getType());
                    outerList.clear();
                    outerList.addAll(outerB);
                    outerAdapter.notifyDataChanged();
                }
                if (jsonObj.has("show")) {
                    String show = jsonObj.optString("show");
                    ArrayList<Child2> showB = (ArrayList<Child2>) JsonUtils.fromJson(show, new TypeToken<List<Child2>>() {
                    }.getType());
                    showList.clear();
                    showList.addAll(showB);

                    showAdapter.notifyDataChanged();

                }
            } catch (JSONException e) {
                // A JSONException can only come from building the outer JSONObject here, because
                // has and optString do not throw it, so malformed JSON leaves every list empty.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_other;
    }

    private void initViews() {
        tvTitle.setText("其他设置");
        ivMoreSearch.setVisibility(View.GONE);
        ivMoreAdd.setVisibility(View.GONE);
        // The saved states are applied before the listeners are attached, so restoring them does
        // not trigger a write back to UserUtils.
        toMeetingAttendance.setChecked(UserUtils.isMeetingAttendance());
        toMeetingSchedule.setChecked(UserUtils.isMeetingSchedule());
        etMeetingName.setText(UserUtils.getMeetingReminder());
        et_meeting_time_name.setText(UserUtils.getMeetingSignInTime());
        // Toggle changes are stored right away and are not part of the result JSON built by
        // returnResult.
        toMeetingAttendance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserUtils.setMeetingAttendance(isChecked);
            }
        });
        toMeetingSchedule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserUtils.setMeetingSchedule(isChecked);
            }
        });
    }

    /**
     * The three rows are independent of each other; each call only needs its list to exist
     * already.
     */
    private void initFlowLayouts() {
        initShowFlow();
        initOuterFlow();
        initInnerFlow();
    }

    private void initInnerFlow() {
        // Each tag shows only the person's name, inflated from the shared tag item layout.
        innerAdapter = new TagAdapter<Child2>(innerList) {
            @Override
            public View getView(FlowLayout parent, int position, Child2 s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_buget_tag, parent, false);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(s.getName());
                return view;
            }
        };
        rcyFlowInner.setAdapter(innerAdapter);
        // Tapping a tag removes that entry; for example with [A, B, C], tapping B gives position 1
        // and leaves [A, C].
        rcyFlowInner.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                innerList.remove(position);
                innerAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    private void initOuterFlow() {
        outerAdapter = new TagAdapter<Child2>(outerList) {
            @Override
            public View getView(FlowLayout parent, int position, Child2 s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_buget_tag, parent, false);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(s.getName());
                return view;
            }
        };
        rcyFlowOuter.setAdapter(outerAdapter);
        // Same tap-to-remove rule as the internal row, applied to the external people added by
        // name or by result 111.
        rcyFlowOuter.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                outerList.remove(position);
                outerAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    private void initShowFlow() {
        showAdapter = new TagAdapter<Child2>(showList) {
            @Override
            public View getView(FlowLayout parent, int position, Child2 s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_buget_tag, parent, false);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(s.getName());
                return view;
            }
        };
        rcyFlowShow.setAdapter(showAdapter);
        // Same tap-to-remove rule, applied to the departments or people chosen through the scope
        // popup.
        rcyFlowShow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                showList.remove(position);
                showAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * Adds 8dp above and below every item, so two neighbouring rows end up 16dp apart.
     */
    private void addItemSpacing(RecyclerView rcyChat) {
        rcyChat.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                outRect.bottom = DensityUtils.dp2px(8);
                outRect.top = DensityUtils.dp2px(8);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results change anything; a cancelled child activity leaves all lists as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The picker received the current internal list, so its result is the full
                // selection and replaces the list instead of being appended.
                case 110://内部人员
                    ArrayList<Child2> list = (ArrayList<Child2>) data.getSerializableExtra("list");
                    innerList.clear();
                    innerList.addAll(list);
                    innerAdapter.notifyDataChanged();
                    break;
                // Appends one external person built from the returned name and account; duplicates
                // are not checked, so picking the same person twice gives two tags.
                case 111:
                    String emailName = data.getStringExtra("name");
                    String emailAccount = data.getStringExtra("account");
                    outerList.add(new Child2(emailName, emailAccount));
                    outerAdapter.notifyDataChanged();
                    break;
                // Both scope choices in showOptionPopup start their activities with request code
                // 112, so a department or a person ends up here; a missing "code" extra gives
                // isAdmin 0.
                case 112:
                    String importantName = data.getStringExtra("name");
                    String importantAccount = data.getStringExtra("account");
                    int isAdmin = data.getIntExtra("code", 0);
                    Child2 c = new Child2(importantName, importantAccount);
                    c.setIsAdmin(isAdmin);
                    showList.add(c);
                    showAdapter.notifyDataChanged();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, otherwise the
        // caller would not receive it.
        returnResult();
        super.onBackPressed();
    }

    private void returnResult() {
        // LinkedHashMap keeps the keys in the order inner, outer, show, and they match the keys
        // init reads, so this JSON can be fed back as the "json" extra.
        LinkedHashMap<String, List<Child2>> params = new LinkedHashMap<>();
        params.put("inner", innerList);
        params.put("outer", outerList);
        params.put("show", showList);
        String resultJson = JsonUtils.toJson(params);
        Logger2.log("---json----0" + resultJson);
        // The lists reach the caller only as the JSON string in the "otherSetting" extra.
        setResult(Activity.RESULT_OK, new Intent(APPApplication.instance, MeetingInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("otherSetting", resultJson));
    }

    /**
     * The popup type numbers used below are 2 for reminder, 3 for sign-in time and 4 for view
     * scope, and showOptionPopup branches on them.
     */
    @OnClick({R.id.iv_back, R.id.et_meeting_name, R.id.et_meeting_internal_attendance, R.id.et_meeting_external_attendance, R.id.et_meeting_range, R.id.et_meeting_time_name})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon follows the same path as the back key, so the result is set either
                // way before the activity closes.
                returnResult();
                finish();
                break;
            case R.id.et_meeting_name:
                showOptionPopup(2);
                break;
            case R.id.et_meeting_internal_attendance:
                bundle = new Bundle();
                // The current internal list goes along in a bundle so the picker can show it, and
                // the picker's full result then replaces it under request code 110.
                bundle.putSerializable("list", innerList);
                startActivityForResult(new Intent(context, EmailInternalAddActivity.class).putExtra("bundle", bundle).putExtra("type", 1), 110);
                // startActivityForResult returns without waiting for the picker, so this reset
                // runs while the picker is opening, not after it returns.
                resetEmployeesClickable();
                break;
            case R.id.et_meeting_external_attendance:
                showAddPersonPopup();
                break;
            case R.id.et_meeting_range:
                showOptionPopup(4);
                break;
            case R.id.et_meeting_time_name:
                showOptionPopup(3);
                break;
        }
    }

    /**
     * Builds a full-screen popup where external people are added by typed name; the names collect
     * in searchResults and move to outerList on confirm.
     */
    private void showAddPersonPopup() {
        View view = LayoutInflater.from(APPApplication.instance).inflate(R.layout.layout_popup_meeting_add_person, null);
        // Passing true makes the popup focusable, which the EditText needs in order to receive
        // typing and show the keyboard.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView title = view.findViewById(R.id.title);
        EditText text = view.findViewById(R.id.text);
        TextView clear = view.findViewById(R.id.clear);
        RecyclerView rcy = view.findViewById(R.id.rv_person);
        TextView sure = view.findViewById(R.id.sure);
        title.setText("请输入要添加的人员姓名");
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Pending names are laid out in a vertical grid of four columns.
        rcy.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        addItemSpacing(rcy);
        // Clearing here means unconfirmed names from an earlier dismissed popup do not come back;
        // names already confirmed into outerList are not affected.
        searchResults.clear();
        searchAdapter = new BaseRecyclerAdapter<Child2>(context, searchResults) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, Child2 item) {
                TextView textView = holder.getView(R.id.tv_name);
                ImageView icon = holder.getView(R.id.iv_icon);
                textView.setText(item.getName());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_popup_select_user_detail;
            }
        };
        // Tapping a pending name removes it before confirmation, using the same in-place list
        // change as the tag rows.
        searchAdapter.setOnItemClickListener(new OnItemClickListener<Child2>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, Child2 itemData, int dataPosition) {
                searchResults.remove(dataPosition);
                searchAdapter.notifyDataSetChanged();
            }
        });
        rcy.setAdapter(searchAdapter);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The view bound to clear is visible only while the input has text, so it cannot be
            // tapped on an empty field.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
        });
        // Tapping it turns the trimmed input into a pending person whose account is a single space
        // and then empties the field; input that trims to nothing, for example three spaces, adds
        // nothing.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = text.getText().toString().trim();
                if (name != null && !name.equals("")) {
                    searchResults.add(new Child2(name, " "));
                    searchAdapter.notifyDataSetChanged();
                    text.setText("");
                }
            }
        });
        // Confirming appends every pending name to outerList without checking for duplicates, and
        // dismisses the popup even when nothing was pending.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchResults != null && searchResults.size() > 0) {
                    outerList.addAll(searchResults);
                    outerAdapter.notifyDataChanged();
                }
                popupWindow.dismiss();
            }
        });
        // The popup fills the screen, so an outside tap is detected by hand: a touch released
        // outside the bounds of rootLl dismisses it; returning true consumes every touch on the
        // background.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LinearLayout layout = view.findViewById(R.id.rootLl);
                int height = layout.getBottom();
                int top = layout.getTop();
                int left = layout.getLeft();
                int right = layout.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height || y < top || x < left || x > right) {
                        popupWindow.dismiss();

                    }
                }
                return true;
            }
        });
        popupWindow.setOutsideTouchable(true);
        // A background is set so the outside-touch setting takes effect; 0x80000000 is black at
        // about half opacity, which dims the screen behind.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // PopupWindow keeps only one soft input mode, so the pan mode set on the next line is the
        // one in effect and the window shifts to keep the input visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The anchor view only supplies the window to attach to; the popup itself is placed at the
        // bottom of the screen.
        popupWindow.showAtLocation(etMeetingName, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Type 2 lists reminder options, type 3 sign-in times and type 4 view scope choices; any other
     * type shows the popup with an empty list and no title text.
     */
    private void showOptionPopup(int type) {
        View view = LayoutInflater.from(APPApplication.instance).inflate(R.layout.layout_popup_meeting_settings, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView rcy = view.findViewById(R.id.rv_list);
        TextView title = view.findViewById(R.id.title);
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        if (type == 2) {//会议名称 -- 提醒设置
            title.setText("请选择提醒方式");
            // options is reused by all types, so it is cleared first to keep entries from an
            // earlier popup from piling up.
            options.clear();
            for (int i = 0; i < reminderOptions.length; i++) {
                options.add(reminderOptions[i]);
            }
            rcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            BaseRecyclerAdapter<String> optionAdapter = new BaseRecyclerAdapter<String>(context, options) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, String item) {
                    TextView textView = holder.getView(R.id.text);
                    textView.setText(item);
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_popup_select_user_person;
                }
            };
            rcy.setAdapter(optionAdapter);
            optionAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, String itemData, int dataPosition) {
                    // The choice is shown in the field and saved at once, independent of the JSON
                    // result.
                    etMeetingName.setText(itemData);
                    UserUtils.setMeetingReminder(itemData);
                    popupWindow.dismiss();
                }
            });
        } else if (type == 3) {//时间名称 -- 开始签到提醒
            title.setText("请选择开始签到时间");
            options.clear();
            for (int i = 0; i < signInTimeOptions.length; i++) {
                options.add(signInTimeOptions[i]);
            }
            rcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            BaseRecyclerAdapter<String> optionAdapter = new BaseRecyclerAdapter<String>(context, options) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, String item) {
                    TextView textView = holder.getView(R.id.text);
                    textView.setText(item);
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_popup_select_user_person;
                }
            };
            rcy.setAdapter(optionAdapter);
            optionAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, String itemData, int dataPosition) {
                    // Same pattern as the reminder: displayed and saved immediately, then the
                    // popup closes.
                    et_meeting_time_name.setText(itemData);
                    UserUtils.setMeetingSignInTime(itemData);

                    popupWindow.dismiss();
                }
            });
        } else if (type == 4) {//查看范围
            title.setText("请选择查看范围");
            options.clear();
            for (int i = 0; i < scopeOptions.length; i++) {
                options.add(scopeOptions[i]);
            }
            rcy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            BaseRecyclerAdapter<String> optionAdapter = new BaseRecyclerAdapter<String>(context, options) {
                @Override
                protected void convert(RecyclerViewHolder holder, int position, String item) {
                    TextView textView = holder.getView(R.id.text);
                    textView.setText(item);
                }

                @Override
                protected int getItemLayoutId() {
                    return R.layout.item_popup_select_user_person;
                }
            };
            rcy.setAdapter(optionAdapter);
            optionAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(RecyclerViewHolder holder, String itemData, int dataPosition) {
                    // Position 0 opens department selection and position 1 person search, both
                    // with TYPE 110 and request 112, so either result is appended to showList.
                    if (dataPosition == 0) {//科室
                        startActivityForResult(new Intent(context, DepAllAreaActivity.class).putExtra("TYPE", 110), 112);
                    } else if (dataPosition == 1) {//人员
                        startActivityForResult(new Intent(context, MessageSearchActivity.class).putExtra("TYPE", 110), 112);
                    }
                    // Dismissing after starting the activity means the popup is already gone when
                    // the user comes back.
                    popupWindow.dismiss();
                }
            });
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LinearLayout layout = view.findViewById(R.id.rootLl);
                int height = layout.getBottom();
                int top = layout.getTop();
                int left = layout.getLeft();
                int right = layout.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height || y < top || x < left || x > right) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Unlike the add-person popup, option popups are centred on the screen and do not set a
        // soft input mode, since they have no text input.
        popupWindow.showAtLocation(etMeetingName, Gravity.CENTER, 0, 0);
    }

    private void resetEmployeesClickable() {
        // Employees stored with can_click 2 are set back to 1 and saved one at a time; a null or
        // empty query result does nothing.
        List<M_employee> employees = EmployeeDao.getInstance().findEmployeesByCanClick(2);
        if (employees != null && employees.size() > 0) {
            for (M_employee employee : employees) {
                employee.setCan_click(1);
                EmployeeDao.getInstance().updateEmployee(employee);
            }
        }
    }
}
