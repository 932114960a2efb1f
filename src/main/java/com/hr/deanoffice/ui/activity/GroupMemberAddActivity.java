/*
 * Lets the user pick employees from the local employee database in a list sorted by pinyin
 * initial, with letter headers, a side letter index, and keyword search. init shows a loading
 * dialog, builds the adapter over the contacts list, then loads rows on a single-thread executor,
 * from the static cache or the database. The rows are handed to the UI thread, which then marks
 * preselected people as checked and disabled. Checked and disabled flags live in two maps keyed by
 * row position in contacts, so they stay valid only while that list keeps its order. The confirm
 * button sends the checked people to group creation, to an invite screen for result 1110, or back
 * to the caller.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.check.EmailUtils;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.QuickIndexBar;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.EmployeeDao;
import com.zhihu.matisse.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GroupMemberAddActivity extends BaseActivity {
    /**
     * Static, so it outlives this activity. Under key "list" it holds the sorted rows and under
     * "string" the index letters; once both are present, later openings skip the database.
     */
    public static HashMap<String, Object> cache = new HashMap();
    @BindView(R.id.bg_tv)
    TextView bgTv;
    @BindView(R.id.bow_search_cet)
    ClearEditText bowSearchCet;
    @BindView(R.id.bow_search_enter_rl)
    TextView bowSearchText;
    @BindView(R.id.ll)
    LinearLayout llt;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.select_define_tv)
    TextView selectDefineTv;
    @BindView(R.id.select_people_tv)
    TextView selectPeopleTv;
    @BindView(R.id.back)
    ImageView iv_back;
    @BindView(R.id.address_title)
    TextView addressTitle;

    private String chatType;
    private QuickIndexBar indexBar;
    private LoadingDialog progressDialog;
    /**
     * The adapter keeps this same instance as its items, so loading code fills it in place rather
     * than assigning a new list.
     */
    private ArrayList<Child> contacts;
    private LinearLayoutManager layoutManager;
    private MyAdapter adapter;
    private ArrayList<Child> selectedContacts;
    /**
     * Index characters in sorted order, with each initial once and "#" last; null until loading
     * produced at least one row.
     */
    private String[] letters;
    /**
     * People passed in through the "SelectList" extra; null when the caller sent none. Matching is
     * by username only.
     */
    private ArrayList<Child> preselected;
    private String groupDetails;
    private ExecutorService executor;
    /**
     * Bound to the main looper, so every runnable posted through it touches views on the UI
     * thread.
     */
    private android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    //记录选中的人
    HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    //记录已选中且禁用的人
    HashMap<Integer, Boolean> disabledStates = new HashMap<>();

    /**
     * Posted rather than run directly because it is called from the executor thread; nulling the
     * field makes later calls, and onPause, no-ops.
     */
    private void dismissProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * 刷新已选
     */
    private void refreshSelection(ArrayList<Child> checked) {
        // Reconciles the checked rows with the list returned from the invite screen. Any checked
        // row that is not disabled and whose username is absent from that list is unchecked.
        // Example: rows 1, 2 and 5 are checked, 5 is disabled, and the returned list holds only
        // row 2's user; row 1 is unchecked.
        ArrayList<Child> newSelect = new ArrayList<>();
        ArrayList<Child> disabledSelect = new ArrayList<>();
        try {
            for (Map.Entry<Integer, Boolean> e : checkedStates.entrySet()) {
                if (e.getValue())
                    newSelect.add(contacts.get(e.getKey()));
            }

            for (Map.Entry<Integer, Boolean> e : disabledStates.entrySet()) {
                if (e.getValue())
                    disabledSelect.add(contacts.get(e.getKey()));
            }
            // Preselected (disabled) rows are dropped from the candidates so they are never
            // unchecked here.
            for (Iterator<Child> it = newSelect.iterator(); it.hasNext(); ) {
                Child child_crew = it.next();
                for (int i = 0; i < disabledSelect.size(); i++) {
                    if (child_crew.getUsername().equals(disabledSelect.get(i).getUsername())) {
                        it.remove();
                    }
                }
            }

            // The count shown is the size of the returned list, not the number of checked rows.
            if (checked != null && checked.size() > 0) {
                selectPeopleTv.setText("已选择:" + checked.size() + "人");
                selectDefineTv.setEnabled(true);
                for (Iterator<Child> it = newSelect.iterator(); it.hasNext(); ) {
                    Child child_crew = it.next();
                    for (int i = 0; i < checked.size(); i++) {
                        if (child_crew.getUsername().equals(checked.get(i).getUsername())) {
                            it.remove();
                        }
                    }
                }
                for (int i = 0; i < contacts.size(); i++) {
                    for (int j = 0; j < newSelect.size(); j++) {
                        if (TextUtils.equals(contacts.get(i).getUsername(), newSelect.get(j).getUsername())) {
                            adapter.setChecked(i, false);
                        }
                    }
                }
            } else {
                // With an empty or null list, every checked row that is not disabled is unchecked
                // and the confirm button is turned off.
                selectPeopleTv.setText("已选择:");
                selectDefineTv.setEnabled(false);
                for (int i = 0; i < contacts.size(); i++) {
                    for (int j = 0; j < newSelect.size(); j++) {
                        if (TextUtils.equals(contacts.get(i).getUsername(), newSelect.get(j).getUsername())) {
                            adapter.setChecked(i, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Runs even when the try block failed part way, so the list redraws from whatever state
        // the maps reached.
        adapter.notifyDataSetChanged();
    }

    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public ArrayList<Child> filterNotPreselected(ArrayList<Child> all) {
        // Works on a copy, so the caller's list is not changed.
        ArrayList<Child> list_child = new ArrayList<Child>();
        list_child.addAll(all);
        ArrayList<Child> result = new ArrayList<Child>();
        // Any exception, for example a null username, is swallowed and yields an empty or partial
        // result instead of a crash.
        try {
            if (list_child.size() > 0) {
                for (Iterator<Child> it = list_child.iterator(); it.hasNext(); ) {
                    Child child_crew = it.next();
                    for (int i = 0; i < preselected.size(); i++) {
                        // The break stops at the first match, so each row is removed at most once.
                        if (child_crew.getUsername().equals(preselected.get(i).getUsername())) {
                            it.remove();
                            break;
                        }
                    }
                }
                result.addAll(list_child);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取选中的人的个数
     */
    public int countPreselectedIn(ArrayList<Child> result) {
        // Counts matching (contact, entry) pairs, so a username that appears twice in either list
        // counts twice. Example: two preselected users are both in contacts, giving 2.
        int count = 0;
        if (contacts != null && contacts.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                for (int j = 0; j < result.size(); j++) {
                    if (contacts.get(i).getUsername().equals(result.get(j).getUsername())) {
                        count += 1;
                    }
                }
            }
        }
        return count;
    }

    class PinyinComparator implements Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            Child p1 = (Child) obj1;
            Child p2 = (Child) obj2;
            // String.compareTo orders by character code, so the "^" bucket sorts after uppercase
            // A–Z and before lowercase letters. Each headpinyin is a single character after
            // loading.
            return p1.headpinyin.compareTo(p2.headpinyin);
        }
    }

    private synchronized void loadContacts() {
        // Runs off the UI thread; view changes and list writes are posted back through handler.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<Child> list = (ArrayList<Child>) GroupMemberAddActivity.cache.get("list");
                String[] array = (String[]) GroupMemberAddActivity.cache.get("string");
                // The database path runs only when either cache entry is missing; otherwise the
                // cached list and letters are reused.
                if (list == null || array == null) {
                    try {
                        List<M_employee> dbLiver = EmployeeDao.getInstance().queryAllEmployees();
                        if (dbLiver != null && dbLiver.size() > 0) {

                            GroupMemberAddActivity.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // As soon as the database has rows, iv_back is hidden and the
                                    // list shown; the empty case at the else branch does the
                                    // opposite.
                                    iv_back.setVisibility(View.GONE);
                                    ry.setVisibility(View.VISIBLE);
                                }
                            });
                            final ArrayList<Child> loaded = new ArrayList<>();
                            Iterator<M_employee> iterator = dbLiver.iterator();
                            while (iterator.hasNext()) {
                                M_employee duty = iterator.next();
                                if (duty != null) {
                                    Child crew = new Child();
                                    // Null code and name become empty strings, so later equals and
                                    // contains calls on them do not fail.
                                    crew.setUsername(duty.getEmployee_code() == null ? "" : duty.getEmployee_code());
                                    crew.setName(duty.getEmployee_name() == null ? "" : duty.getEmployee_name());
                                    String headpinyin = crew.getHeadpinyin();
                                    String pv;
                                    // The bucket is the first character of the Child's headpinyin,
                                    // or "^" when that is empty or EmailUtils.isLetter rejects the
                                    // whole headpinyin string.
                                    if (!TextUtils.isEmpty(headpinyin)) {
                                        pv = headpinyin.substring(0, 1);
                                    } else {
                                        pv = "^";
                                    }
                                    if (!EmailUtils.isLetter(headpinyin)) {
                                        pv = "^";
                                    }
                                    crew.setHeadpinyin(pv);

                                    loaded.add(crew);
                                }
                            }

                            // Sorting by the one-character bucket groups the rows so that equal
                            // initials are adjacent, which the letter headers in onBindViewHolder
                            // rely on.
                            if (loaded.size() > 0) {
                                Collections.sort(loaded, new PinyinComparator());
                            }
                            // Collects every non-"^" bucket in sorted order, then appends "#" to
                            // stand for the "^" rows. Example: buckets A, A, B, ^ give "AAB#".
                            String alphas = "";
                            if (loaded.size() > 0) {
                                Iterator<Child> iterator1 = loaded.iterator();
                                while (iterator1.hasNext()) {
                                    Child zl = iterator1.next();
                                    if (zl != null) {
                                        String pvTemp = zl.getHeadpinyin() == null ? "^" : zl.getHeadpinyin();
                                        if (!TextUtils.equals("^", pvTemp)) {
                                            alphas += pvTemp;
                                        }
                                    }
                                }
                                alphas += "#";
                            }
                            if (!TextUtils.isEmpty(alphas)) {
                                // The regex deletes each character that appears again later in the
                                // string, keeping its last occurrence. "AAB#" becomes "AB#", so
                                // letters is {"A", "B", "#"}.
                                alphas = alphas.replaceAll("(?s)(.)(?=.*\\1)", "");
                                letters = new String[alphas.length()];
                                for (int i = 0; i < letters.length; i++) {
                                    letters[i] = alphas.substring(i, i + 1);
                                }
                            }
                            // The cached list is the same object later copied into contacts, so
                            // the cache holds the sorted rows for the next opening.
                            cache.put("list", loaded);
                            cache.put("string", letters);

                            // The adapter's list is filled on the UI thread; refreshing posts its
                            // own view work.
                            GroupMemberAddActivity.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    contacts.addAll(loaded);
                                    refreshIndexAndSelection();
                                }
                            });

                        } else {
                            GroupMemberAddActivity.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    iv_back.setVisibility(View.VISIBLE);
                                    ry.setVisibility(View.GONE);
                                }
                            });
                        }
                        dismissProgress();
                    } catch (Exception e) {
                        dismissProgress();
                    }
                } else {
                    // Refills the same ArrayList instead of reassigning it, because the adapter
                    // was built over this instance in initViews; on the UI thread, as above.
                    GroupMemberAddActivity.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            contacts.clear();
                            contacts.addAll(list);
                            letters = array;
                            refreshIndexAndSelection();
                        }
                    });
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_add;
    }

    /**
     * Must run before loadContacts, because it creates contacts and the adapter that the loading
     * code fills and refreshes.
     */
    private void initViews() {
        addressTitle.setText("我的联系人");
        contacts = new ArrayList<>();
        selectedContacts = new ArrayList<>();
        chatType = getIntent().getStringExtra("Chat");
        // The cast trusts the caller to send an ArrayList of Child; a missing extra leaves
        // preselected null, which hides the check boxes unless chatType is "GroupChat".
        preselected = (ArrayList<Child>) getIntent().getSerializableExtra("SelectList");
        groupDetails = getIntent().getStringExtra("groupDetails");
        // Both selection modes start with the confirm button off; it is turned on in
        // ItemClickListener once something is checked.
        if (TextUtils.equals(chatType, "GroupChat")) {
            selectPeopleTv.setText("已选择:");
            selectDefineTv.setText(context.getString(R.string.select_define_group));
            selectDefineTv.setEnabled(false);
        } else if (preselected != null) {
            selectPeopleTv.setText("已选择:");
            if (TextUtils.equals("groupDetails", groupDetails)) {
                selectDefineTv.setText("邀请");
            } else {
                selectDefineTv.setText("确定");
            }
            selectDefineTv.setEnabled(false);
        }
        // Only the keyboard's search action starts a search; other editor actions fall through to
        // default handling.
        bowSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();

                    return true;
                }
                return false;
            }
        });

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ry.setLayoutManager(layoutManager);
        // The adapter shares the contacts instance, so filling contacts and calling
        // notifyDataSetChanged is enough to show the rows.
        adapter = new MyAdapter(contacts);
        ry.setAdapter(adapter);
    }

    @Override
    protected void init() {
        // A single thread runs loading and search tasks one after another, so a search queued
        // during loading sees the list after the load task has run.
        this.executor = Executors.newSingleThreadExecutor();
        // The dialog cannot be cancelled; it is closed by dismissProgress once loading ends or
        // fails, or by onPause.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
        initViews();
        loadContacts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1110:
                    ArrayList<Child> unfiltered = (ArrayList<Child>) data.getSerializableExtra("SelectList");
                    // The invite screen sets "groupDetailsModify" when the user edited the list
                    // there; the edited list then only updates the checks and this screen stays
                    // open.
                    if (TextUtils.equals("groupDetailsModify", data.getStringExtra("groupDetailsModify"))) {
                        refreshSelection(unfiltered);
                    } else {
                        // Otherwise the invite screen's list is passed straight to this activity's
                        // caller.
                        setResult(RESULT_OK, new Intent().putExtra("SelectList", unfiltered));
                        finish();
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.bow_search_enter_rl, R.id.back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                search();
                break;
            case R.id.bow_search_enter_rl:
                finish();
                break;
        }
    }

    private void search() {
        // Hides the keyboard using bowSearchText's window token, which is the same window as the
        // search field.
        hideKeyboard(bowSearchText);
        final String keyword = bowSearchCet.getText().toString().trim();
        // A blank keyword and an empty contact list each show a toast and do no scrolling.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(context.getResources().getString(R.string.group_member_add_failed));
        } else {
            if (contacts != null && contacts.size() > 0) {
                // Matching runs on the executor; only the scroll is sent back to the UI thread.
                this.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        scrollToMatch(keyword);
                    }
                });
            } else {
                ToastUtils.show(context.getResources().getString(R.string.group_member_select_hint));
            }
        }
    }

    private void scrollToMatch(String keyword) {
        if (contacts != null && contacts.size() > 0) {
            for (int i = 0; i < this.contacts.size(); i++) {
                Child crew = this.contacts.get(i);
                String data = crew.getName();
                if (data == null)
                    data = "";

                String userName = crew.getUsername();
                if (userName == null)
                    userName = "";

                boolean isContains = false;
                // Matching is a case-sensitive substring test on the name or username. The loop
                // stops at the first matching row, so later matches are never reached.
                isContains = data.contains(keyword) || userName.contains(keyword);
                if (isContains) {
                    final int position = i;
                    // Offset 0 puts the matched row at the top of the list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    });
                    break;
                }
            }
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Holds the most recently bound holder, which ItemClickListener uses for its check box
         * call.
         */
        private ViewHolder holder;
        private ArrayList<Child> items;
        /**
         * True only while onBindViewHolder sets a row's check state, so a click handled in that
         * window is ignored.
         */
        private boolean suppressCheck;

        public MyAdapter(ArrayList<Child> array) {
            this.items = array;
        }

        /**
         * A position missing from the map counts as not disabled; isChecked treats a missing
         * position the same way.
         */
        public Boolean isDisabled(int i) {
            Boolean isDisabled = disabledStates.get(i);
            return isDisabled == null ? false : isDisabled;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public Boolean isChecked(int i) {
            Boolean isDisabled = checkedStates.get(i);
            return isDisabled == null ? false : isDisabled;
        }

        public void setDisabled(int i, Boolean isDisabled) {
            disabledStates.put(i, isDisabled);
        }

        /**
         * Stores the flag in the activity's checkedStates map, which is keyed by position in
         * contacts.
         */
        public void setChecked(int i, Boolean isDisabled) {
            checkedStates.put(i, isDisabled);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
            holder = (ViewHolder) holders;
            final Child zl = items.get(position);

            // The check column shows in "GroupChat" mode or when a preselected list was passed in.
            if (TextUtils.equals(chatType, "GroupChat")) {
                holder.selectItemRl.setVisibility(View.VISIBLE);
            } else {
                if (preselected != null) {
                    holder.selectItemRl.setVisibility(View.VISIBLE);
                } else {
                    holder.selectItemRl.setVisibility(View.GONE);
                }
            }

            suppressCheck = true;
            holder.rootLl.setOnClickListener(new ItemClickListener(position));
            holder.selectItemCb.setChecked(isChecked(position));
            // Disabling the row's root stops preselected members from being toggled, because the
            // click listener sits on that root.
            holder.rootLl.setEnabled(!isDisabled(position));

            // Picks the check image. Checked and disabled uses the disabled image, checked and
            // enabled uses the selected image, and unchecked uses the unselected image.
            if (isDisabled(position) && isChecked(position)) {
                holder.selectItemCb.setBackgroundResource(R.drawable.ic_check_disabled);
            } else if (!isDisabled(position) && isChecked(position)) {
                holder.selectItemCb.setBackgroundResource(R.drawable.ic_check_selected);
            } else if (!isChecked(position)) {
                holder.selectItemCb.setBackgroundResource(R.drawable.ic_check_unselected);
            }
            suppressCheck = false;

            // A letter header shows only when this row's first bucket character differs from the
            // previous row's. With buckets A, A, B, headers appear on rows 0 and 2, and the "^"
            // bucket is labelled "#".
            String vv = "" + zl.headpinyin.charAt(0);
            if (position > 0) {
                String last = "" + items.get(position - 1).headpinyin.charAt(0);
                if (vv.equals(last)) {
                    holder.letterTv.setVisibility(View.GONE);
                } else {
                    holder.letterTv.setVisibility(View.VISIBLE);
                    if (vv.equals("^")) {
                        holder.letterTv.setText("#");
                    } else {
                        holder.letterTv.setText(vv);
                    }
                }
            } else {
                holder.letterTv.setVisibility(View.VISIBLE);
                if (vv.equals("^")) {
                    holder.letterTv.setText("#");
                } else {
                    holder.letterTv.setText(vv);
                }
            }
            final String pv = zl.getName();
            if (pv != null) {
                int length = pv.length();
                // The text avatar shows the last two characters of the name; names of one or two
                // characters show in full.
                if (length > 2) {
                    holder.iconIv.setText(pv.substring(length - 2, length));
                } else {
                    holder.iconIv.setText(pv);
                }
            }

            //本地头像文件以用户名命名
            String avatar = zl.getUsername();
            // A local avatar file named after the username replaces the text avatar; if none
            // exists, the text avatar stays visible.
            File file_pathlink = new File(AppConstants.avatarDir, avatar + ".png");
            if (file_pathlink.exists()) {
                holder.iconCircle.setVisibility(View.VISIBLE);
                holder.iconIv.setVisibility(View.GONE);
                GlideApp.with(APPApplication.instance)
                        .load(file_pathlink.getAbsolutePath())
                        .placeholder(R.drawable.ic_avatar_placeholder)
                        .error(R.drawable.ic_avatar_placeholder)
                        .into(holder.iconCircle);
            } else {
                holder.iconCircle.setVisibility(View.GONE);
                holder.iconIv.setVisibility(View.VISIBLE);
            }

            holder.addressRv.setBackgroundColor(0xFFFFFFFF);
            holder.friend_name.setVisibility(View.VISIBLE);
            String userName = zl.getUsername() != null ? zl.getUsername() : "";
            holder.friend_name.setText(zl.getName() + "(" + userName + ")");


            holder.callIv.setVisibility(View.GONE);
            holder.mailIv.setVisibility(View.GONE);
            holder.messageTv.setVisibility(View.GONE);
            holder.nameTv.setVisibility(View.GONE);

            // The confirm listener is replaced on each bind, so the one set by the most recent
            // bind is the one that runs.
            selectDefineTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedContacts.clear();
                    // Gathers every checked position, preselected ones included, into
                    // selectedContacts.
                    for (HashMap.Entry<Integer, Boolean> e : checkedStates.entrySet()) {
                        if (e.getValue())
                            selectedContacts.add(MyAdapter.this.items.get(e.getKey()));
                    }

                    // Without a preselected list in "GroupChat" mode, the choice opens group
                    // creation and this screen closes.
                    if (preselected == null &&
                            TextUtils.equals(chatType, "GroupChat")) {
                        Intent intent = new Intent(context, CreateGroupRoomActivity.class);
                        intent.putExtra("CreateGroup", selectedContacts);
                        startActivity(intent);
                        finish();
                    } else {
                        if (TextUtils.equals("groupDetails", groupDetails)) {
                            Intent intent = new Intent(context, DeteleGroupNumActivity.class);
                            // For the invite flow, preselected members are stripped out so only
                            // newly chosen people go to the next screen; its answer arrives in
                            // onActivityResult with code 1110.
                            intent.putExtra("SelectList", filterNotPreselected(selectedContacts));
                            intent.putExtra("groupDetailsAdd", "groupDetailsAdd");
                            startActivityForResult(intent, 1110);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("SelectList", selectedContacts);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the row's root layout parameters from XML are not
            // applied against the RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_group_member_add, null);
            return new ViewHolder(view);
        }

        class ItemClickListener implements View.OnClickListener {
            int position = 0;

            public ItemClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // The flag is reset at the end of each bind, so normal taps always pass this
                // check.
                if (suppressCheck) {
                    return;
                }
                Boolean isChecked = isChecked(position);
                holder.selectItemCb.setChecked(!isChecked);
                setChecked(position, !isChecked);
                notifyDataSetChanged();

                // The selection is rebuilt from the whole map after each toggle instead of
                // adjusted one person at a time.
                selectedContacts.clear();
                for (HashMap.Entry<Integer, Boolean> e : checkedStates.entrySet()) {
                    if (e.getValue())
                        selectedContacts.add(MyAdapter.this.items.get(e.getKey()));
                }

                if (selectedContacts != null && selectedContacts.size() == 0) {
                    selectPeopleTv.setText("已选择:");
                    selectDefineTv.setEnabled(false);
                } else if (selectedContacts != null && selectedContacts.size() > 0) {
                    // Preselected people stay checked, so they are subtracted to show only new
                    // picks. Example: 3 checked, 2 of them preselected, shows "已选择:1人".
                    if (preselected != null && preselected.size() > 0) {
                        selectPeopleTv.setText("已选择:" + (selectedContacts.size() - countPreselectedIn(preselected)) + "人");
                    } else
                        selectPeopleTv.setText("已选择:" + selectedContacts.size() + "人");
                    selectDefineTv.setEnabled(true);
                }
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.friend_name)
            TextView friend_name;
            @BindView(R.id.tv_initial)
            TextView letterTv;
            @BindView(R.id.icon_view)
            TextView iconIv;
            @BindView(R.id.name_view)
            TextView nameTv;
            @BindView(R.id.message_view)
            TextView messageTv;
            @BindView(R.id.address_rl)
            RelativeLayout addressRv;
            @BindView(R.id.call_iv)
            ImageView callIv;
            @BindView(R.id.mail_iv)
            ImageView mailIv;
            @BindView(R.id.chat_item_rl)
            RelativeLayout chatItemRl;
            @BindView(R.id.icon_circle)
            CircularImage iconCircle;

            @BindView(R.id.select_item_rl)
            RelativeLayout selectItemRl;
            @BindView(R.id.select_item_cb)
            CheckBox selectItemCb;
            @BindView(R.id.address_rl_item)
            RelativeLayout rootLl;

            ViewHolder(View view) {
                super(view);
                // Runs the generated binding, which fills every field below or throws if the row
                // layout lacks one of the ids.
                ButterKnife.bind(this, view);
            }
        }
    }

    private void showLetterHint(String letter) {
        // Clears every pending message on the shared handler, including an earlier hide and any
        // other queued post such as a pending dismissProgress, before showing the new letter.
        handler.removeCallbacksAndMessages(null);
        bgTv.setVisibility(View.VISIBLE);
        bgTv.setText(letter);
        // The letter bubble hides one second after the last index change.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgTv.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Called from the executor thread or the UI thread. The index bar is created once, but its listener is replaced
     * on every call.
     */
    private void refreshIndexAndSelection() {
        try {
            // With no letters, no index bar is built, but preselected marking and the refresh
            // below still run.
            if (letters != null && letters.length > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //加载右边字母
                        if (indexBar == null) {
                            // Sized for 25dp width and 20dp per letter, e.g. 3 letters give 60dp.
                            // It is added to llt only on the first call, so letters from later
                            // calls do not change an existing bar.
                            indexBar = new QuickIndexBar(context, letters);
                            indexBar.setBackgroundColor(getResources().getColor(R.color.index_bar_bg));

                            int width = DensityUtils.dp2px(25);
                            int height = DensityUtils.dp2px(letters.length * 20);
                            if (GroupMemberAddActivity.this.llt != null)
                                GroupMemberAddActivity.this.llt.addView(indexBar, width, height);
                        }

                        indexBar.setListener(new QuickIndexBar.OnLetterChangedListener() {
                            @Override
                            public void onLetterChanged(String letter) {
                                // A new thread per letter change searches for the first row whose
                                // bucket equals the letter, with "^" rows matched as "#"; the
                                // scroll is posted to the UI thread.
                                new Thread() {
                                    public void run() {
                                        if (contacts != null && contacts.size() > 0) {
                                            for (int i = 0; i < contacts.size(); i++) {
                                                String sortLetter = contacts.get(i).headpinyin;
                                                if (TextUtils.equals(sortLetter, "^")) {
                                                    sortLetter = "#";
                                                }
                                                if (TextUtils.equals(letter, sortLetter)) {
                                                    final int position = i;
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            layoutManager.scrollToPositionWithOffset(position, 0);
                                                        }
                                                    });
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }.start();
                                showLetterHint(letter);
                            }
                        });
                    }
                });
            }
            // Every row whose username matches a preselected entry becomes checked and disabled,
            // so it shows the disabled check image and cannot be clicked.
            if (preselected != null && preselected.size() > 0) {
                for (int i = 0; i < contacts.size(); i++) {
                    for (int j = 0; j < preselected.size(); j++) {
                        if (TextUtils.equals(contacts.get(i).getUsername(), preselected.get(j).getUsername())) {
                            adapter.setChecked(i, true);
                            adapter.setDisabled(i, true);
                        }
                    }
                }
            }
            // The redraw is posted so it happens on the UI thread whichever thread called this
            // method.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });

            // Closes the loading dialog once rows are shown; the catch does the same so a failure
            // never leaves the dialog open.
            dismissProgress();
        } catch (Exception e) {
            dismissProgress();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending hint hides, view updates and dismiss calls so none run against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed whenever the screen pauses; the later dismissProgress then finds
        // null and does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
