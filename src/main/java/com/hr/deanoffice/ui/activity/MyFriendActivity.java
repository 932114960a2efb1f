/*
 * Shows the current user's friends from the local chat database as a list sorted by headpinyin,
 * with a letter index bar and a live search, and also serves as a friend picker. init reads the
 * intent extras that fix the mode, then calls loadFriends. loadFriends builds Child objects, sorts
 * them and calls setupAddressList, which works out the index letters on an io thread and fills
 * friendList and the adapters on the main thread. Checked rows live in position-keyed maps and are
 * gathered into selectedList on each toggle and on confirm. Confirm then forwards a message
 * through sendToFriend, opens group creation or returns the selection as the result. A delete
 * broadcast clears the lists and loads them again.
 */
package com.hr.deanoffice.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.R;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.MessageInfo;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.check.EmailUtils;
import com.hr.deanoffice.common.util.pinyin.PinyinUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.adapter.SearchFriendAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.QuickIndexBar;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.ChatMessageDao;
import com.hr.deanoffice.utils.MessageDao;
import com.qwertysearch.model.PinyinSearchUnit;
import com.qwertysearch.util.PinyinUtil;
import com.qwertysearch.util.QwertyUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Screen listing the user's friends. Besides plain browsing it acts as a picker in four modes,
 * chosen by intent extras: "send" forwards a message, "Chat"=="GroupChat" starts a group,
 * "email_friend_select" picks mail recipients, and "SelectList" returns a selection. init,
 * setupAddressList and onBindViewHolder test these modes in the same order, so keep them in step.
 */
public class MyFriendActivity extends BaseActivity {
    /**
     * Tapping this opens the search panel. init hides it in every picker mode, and
     * setupAddressList shows it again only in plain browsing.
     */
    @BindView(R.id.searchTv)
    TextView searchTv;
    /**
     * Large letter overlay that showQuickHint shows while the index bar is touched and hides again
     * one second later.
     */
    @BindView(R.id.bg_tv)
    TextView bgTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.address_title)
    TextView addressTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Every text change is handled by onTextChange, which searches friendList.
     */
    @BindView(R.id.et_search)
    ClearEditText searchEt;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    /**
     * Shows searchResults through searchAdapter. It is visible only while the search keyword is
     * not empty.
     */
    @BindView(R.id.search_address_rv)
    RecyclerView searchAddressRv;
    @BindView(R.id.address_rl)
    RelativeLayout address_rl;
    /**
     * Full friend list, bound to MyAdapter over friendList and scrolled by layoutManager when an
     * index letter is touched.
     */
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    /**
     * Container that receives the QuickIndexBar built in setupAddressList.
     */
    @BindView(R.id.llt)
    LinearLayout llt;
    /**
     * Bar with the selected count and the confirm button. setupAddressList shows it only in the
     * four picker modes.
     */
    @BindView(R.id.select_rl)
    RelativeLayout selectRl;
    @BindView(R.id.select_person_tv)
    TextView selectPeopleTv;
    /**
     * Confirm button. It starts disabled and is enabled by RootClickListener once at least one row
     * is checked. Its click listener is set again on every row bind.
     */
    @BindView(R.id.select_define_tv)
    TextView selectDefineTv;
    /**
     * Distinct first characters of headpinyin in sorted order, one per element, built on the io
     * thread in setupAddressList. It stays null until a non-empty list has been processed.
     */
    private String[] indexLetters;
    /**
     * Created on the first delivery of setupAddressList and kept after that. Later reloads only
     * replace its letter listener.
     */
    private QuickIndexBar quickIndexBar;
    /**
     * Dismissed and set to null in onPause, so a pause never dismisses the same dialog twice.
     */
    private LoadingDialog progressDialog;
    /**
     * Main-thread handler. It only schedules the runnable that hides the letter hint, and
     * onDestroy clears its queue.
     */
    private Handler uiHandler = new Handler();
    /**
     * Kept so the index bar listener can scroll addressRv to the first row of a letter.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Created once, in the first delivery of setupAddressList. Later reloads reuse it with the
     * refilled friendList.
     */
    private MyAdapter adapter;
    /**
     * List behind MyAdapter and the search. Its contents are replaced in setupAddressList's
     * onNext, while the search and the letter scan read it on background threads.
     */
    private ArrayList<Child> friendList;
    /**
     * List behind searchAdapter. It is cleared and refilled only on the main thread, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<Child> searchResults;
    /**
     * Created in setupAddressList, so it is still null if no friend was ever loaded. Callers check
     * that searchResults is non-empty before notifying it.
     */
    private SearchFriendAdapter searchAdapter;
    /**
     * Taken from FriendManager in init. sendToFriend looks the connection up again for each send
     * instead of using this field.
     */
    private XMPPTCPConnection connection;
    /**
     * Every loaded friend in database order. loadFriends appends to it and returns it, and the
     * delete receiver clears it before a reload.
     */
    ArrayList<Child> friends;
    private PopupWindow popupWindow;
    /**
     * Friends passed in by the caller under "SelectList". When it is non-null and no earlier mode
     * applies, the screen is in selection mode, and these friends start checked and locked.
     */
    private ArrayList<Child> selectList;//选择器中的item
    /**
     * Holds the same Child objects as friends, but sorted by FriendPinyinComparator. It is the
     * source of the sorted list copy and the list countInList scans.
     */
    private ArrayList<Child> allFriends;
    /**
     * Rebuilt from checkedStates on every toggle and on confirm. It is passed on as "CreateGroup"
     * or returned as "SelectList".
     */
    private ArrayList<Child> selectedList;
    /**
     * Keyed by adapter position, not by user, so they are only valid while the list order stays
     * the same.
     */
    HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Positions locked because their friend was preselected. It uses the same position keys as
     * checkedStates.
     */
    HashMap<Integer, Boolean> disabledStates = new HashMap<>();
    private final int requestCode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myfriend;
    }

    @Override
    protected void init() {
        addressTitle.setText("我的好友");
        // Both lists must exist before loadFriends runs, because setupAddressList's onNext and the
        // search write into them.
        friendList = new ArrayList<>();
        searchResults = new ArrayList<>();
        // Any of the picker extras hides the search entry. The selection bar is shown later in
        // setupAddressList.
        sendMessage = (MessageInfo) getIntent().getSerializableExtra("send");
        // A value of "GroupChat" turns on group mode. Any other value, or none, leaves the
        // decision to the following extras.
        chatType=getIntent().getStringExtra("Chat");
        // Unchecked cast of the serialized list the caller passed. If the extra is missing the
        // result is null, which means the screen is not in selection mode.
        selectList = (ArrayList<Child>) getIntent().getSerializableExtra("SelectList");
        emailFriendSelect=getIntent().getStringExtra("email_friend_select");
        // The modes are tested in a fixed order: send, then GroupChat, then email, then
        // SelectList. The first one that matches decides.
        if (sendMessage != null) {
            searchTv.setVisibility(View.GONE);
        }else if (TextUtils.equals(chatType,"GroupChat")){
            searchTv.setVisibility(View.GONE);
        }else if (TextUtils.equals(emailFriendSelect,"email_friend_select")){
            searchTv.setVisibility(View.GONE);
        } else if (selectList != null) {
            searchTv.setVisibility(View.GONE);
        } else {
            searchTv.setVisibility(View.VISIBLE);
        }
        // Created before loadFriends, because loadFriends appends to friends and allFriends
        // without creating them.
        selectedList = new ArrayList<>();
        friends = new ArrayList<>();
        allFriends = new ArrayList<>();
        // Taken from the FriendManager singleton.
        connection = FriendManager.getInstance()
                .getConnection();
        // Loading must come before the receiver is registered, because a delete broadcast clears
        // the lists and loads them again.
        loadFriends();
        deleteReceiver = new DeleteFriendReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.hr.broadcast_delete_friend");
        // Registered on the activity context. onDestroy unregisters it with the same reference.
        registerReceiver(deleteReceiver, filter);

    }

    @OnClick({R.id.back_iv, R.id.searchTv, R.id.searchBackIv})
    public void onClick(View view) {
        // Each view id selects one branch. Any other view falls through to default and does
        // nothing.
        switch (view.getId()) {
            //返回键
            case R.id.back_iv:
                finish();
                break;
            //搜索
            case R.id.searchTv:
                // Search mode hides the title bar and shows the search box and the result list.
                searchAddressRv.setVisibility(View.VISIBLE);
                searchRl.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
                searchTv.setVisibility(View.GONE);
                break;
            //取消
            case R.id.searchBackIv:
                // Restores the list and title bar. The setText("") that follows also fires
                // onTextChange with an empty keyword, which clears every friend's stored match
                // keyword.
                address_rl.setVisibility(View.VISIBLE);
                searchAddressRv.setVisibility(View.GONE);
                searchRl.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                searchTv.setVisibility(View.VISIBLE);
                searchEt.setText("");
                // searchAdapter is created only in setupAddressList, which runs only when at least
                // one friend was loaded.
                if (searchResults != null && searchResults.size() > 0) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                }
                // Hides the soft keyboard that was opened for searchEt.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending hint-hiding runnable so it cannot touch bgTv after the activity is
        // gone.
        uiHandler.removeCallbacksAndMessages(null);
        // Pairs with the registerReceiver in init.
        unregisterReceiver(deleteReceiver);
        // The popup is created only when a message is being sent, so it may be null here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set to null so a later pause does not dismiss the same dialog twice.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @OnTextChanged(R.id.et_search)
    public void onTextChange(CharSequence cs) {
        // Input that is all whitespace counts as empty and restores the full list.
        final String keyword = cs.toString().trim();
        if (keyword.length() > 0) {
            // Cleared here on the main thread. Matches are collected into a new list on the io
            // thread and copied into the shared list on the main thread, where the adapter is
            // notified.
            if (searchResults != null && searchResults.size() > 0) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
            }
            address_rl.setVisibility(View.GONE);
            searchAddressRv.setVisibility(View.VISIBLE);
            // The matching runs in OnSubscribe on the io thread and reads friendList without
            // copying it.
            Observable<List<Child>> observable = Observable.create(new Observable.OnSubscribe<List<Child>>() {
                @Override
                public void call(Subscriber<? super List<Child>> subscriber) {
                    List<Child> results = new ArrayList<>();
                    //中文直接匹配
                    if (EmailUtils.isChinese(keyword)) {
                        // Plain substring match on the display name. A matching child also stores
                        // the keyword through setColorName.
                        for (int i = 0; i < friendList.size(); i++) {
                            Child child = friendList.get(i);
                            if (child.getName().contains(keyword)) {
                                child.setColorName(keyword);
                                results.add(child);
                            }

                        }
                    }
                    //字母搜索、数字
                    if (EmailUtils.isAlphanumeric(keyword)) {
                        // Same substring test as the Chinese branch, used when the keyword
                        // consists of letters or digits.
                        for (int i = 0; i < friendList.size(); i++) {
                            Child child = friendList.get(i);
                            if (child.getName().contains(keyword)) {
                                child.setColorName(keyword);
                                results.add(child);
                            }
                        }
                    }
                    //qwerty
                    if (EmailUtils.isLetters(keyword)) {
                        // Matching first looks for the keyword's first letter in the name's
                        // pinyin, then runs the full QwertyUtil match. The matched part of the
                        // keyword is stored with setColorName.
                        String search = keyword.toLowerCase();
                        // Each name is converted to pinyin and parsed into a PinyinSearchUnit on
                        // every keystroke, so the cost grows with the number of friends.
                        for (int i = 0; i < friendList.size(); i++) {
                            Child child = friendList.get(i);
                            String mSourceStr = child.getName();
                            String pinyin = PinyinUtils.toPinyin(mSourceStr);
                            PinyinSearchUnit psu = new PinyinSearchUnit(mSourceStr);
                            PinyinUtil.parse(psu);
                            // A friend is considered only if its pinyin contains the keyword's
                            // first letter, and it is added only if QwertyUtil also matches.
                            if (pinyin.contains((search.substring(0, 1)))) {
                                if (QwertyUtil.match(psu, keyword)) {
                                    child.setColorName(psu.getMatchKeyword().toString());
                                    results.add(child);
                                }
                            }
                        }
                    }
                    // Emits the new list of matches, not the shared searchResults list.
                    subscriber.onNext(results);
                    subscriber.onCompleted();
                }

            });
            // The search runs on the io thread and its result is delivered on the main thread,
            // which is where the adapter may be touched.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<Child>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<Child> strings) {
                            // Throws the result away if the box text changed while this search
                            // ran, so a slow older search cannot overwrite the results of a newer
                            // keyword.
                            if (!TextUtils.equals(keyword, searchEt.getText().toString().trim())) {
                                return;
                            }
                            searchResults.clear();
                            searchResults.addAll(strings);
                            searchAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            // An empty keyword shows the full list again and hides the search results.
            address_rl.setVisibility(View.VISIBLE);
            searchAddressRv.setVisibility(View.GONE);
            if (searchResults != null && searchResults.size() > 0) {
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
            }
            // Clears the stored match keyword on every friend once the search is emptied.
            new Thread() {
                @Override
                public void run() {
                    // Runs on a plain background thread, so it returns before every color name has
                    // been reset.
                    if (friendList != null && friendList.size() > 0) {
                        for (int i = 0; i < friendList.size(); i++) {
                            friendList.get(i).setColorName("");
                        }
                    }
                }
            }.start();
        }

    }

    private DeleteFriendReceiver deleteReceiver;

    /**
     * Reloads from the database when the delete broadcast arrives. Both lists are cleared first
     * because loadFriends only appends.
     */
    class DeleteFriendReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the delete action is handled. Other actions do nothing.
            switch (intent.getAction()) {
                case "com.android.hr.broadcast_delete_friend":
                    friends.clear();
                    allFriends.clear();
                    // loadFriends ends in setupAddressList, which refills friendList in place, so
                    // the existing adapter shows the new data.
                    loadFriends();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the stored friends of the current user and skips rows without a username. The same
     * Child objects go into both friends and allFriends. If no rows are found, setupAddressList is
     * not called and the adapters stay unset.
     */
    public ArrayList<Child> loadFriends() {
        // Only rows stored for the current user id are read. A null or empty result leaves both
        // lists as they were.
        List<ChatMessage2> users = ChatMessageDao.getInstance().getFriends(UserUtils.getUserId());
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                ChatMessage2 user = users.get(i);
                if (user != null && user.getUsername() != null) {
                    // The username is the friend's identity. The name and email are copied only
                    // when they are present.
                    Child data = new Child(user.getUsername());
                    if (user.getName() != null) {
                        data.setName(user.getName());
                    }
                    if (user.getEmail() != null) {
                        data.setRosterEmail(user.getEmail());
                    }
                    // The photo is copied without a null check.
                    data.setRosterPhoto(user.getUserPhoto());
                    friends.add(data);
                    allFriends.add(data);
                }
            }
            // Sorting touches only allFriends. friends keeps database order.
            if (allFriends != null && allFriends.size() > 0) {
                // 使用Collections的sort方法进行排序
                Collections.sort(allFriends, new FriendPinyinComparator());
                if (allFriends.size() > 0)
                    setupAddressList();
            }
        }

        return friends;
    }

    //   按字母排序
    class FriendPinyinComparator implements Comparator {

        /**
         * A missing or empty headpinyin is written back into the Child as "WZ", so later code that
         * reads charAt(0) sees "W" for that friend. Order is plain String.compareTo, which
         * compares by character code and so is case sensitive.
         */
        @Override
        public int compare(Object o1, Object o2) {
            Child bean1 = (Child) o1;
            Child bean2 = (Child) o2;
            if (bean1.headpinyin == null || bean1.headpinyin.equals("")) {
                bean1.headpinyin = "WZ";
            }
            if (bean2.headpinyin == null || bean2.headpinyin.equals("")) {
                bean2.headpinyin = "WZ";
            }
            int flag = bean1.headpinyin.compareTo(bean2.headpinyin);

            return flag;
        }

    }

    //初始化通讯录
    private void setupAddressList() {
        // Picker modes show the selection bar with the confirm button disabled until something is
        // checked. Plain browsing shows search instead.
        if (sendMessage != null) {//传送
            selectRl.setVisibility(View.VISIBLE);
            selectPeopleTv.setText("已选择:");
            selectDefineTv.setText("确定");
            selectDefineTv.setEnabled(false);
        } else {
            if (TextUtils.equals(chatType,"GroupChat")){//群聊
                selectRl.setVisibility(View.VISIBLE);
                selectPeopleTv.setText("已选择:");
                selectDefineTv.setText("发起群聊");
                selectDefineTv.setEnabled(false);
            }else if (TextUtils.equals(emailFriendSelect,"email_friend_select")){
                selectRl.setVisibility(View.VISIBLE);
                selectPeopleTv.setText("已选择:");
                selectDefineTv.setText("完成");
                selectDefineTv.setEnabled(false);
            }
            else if (selectList != null) {//选择好友
                selectRl.setVisibility(View.VISIBLE);
                selectPeopleTv.setText("已选择:");
                selectDefineTv.setText("确定");
                selectDefineTv.setEnabled(false);
            } else {//通讯录
                searchTv.setVisibility(View.VISIBLE);
            }
        }
        // Vertical, not reversed. The index bar listener uses this manager to scroll.
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        addressRv.setLayoutManager(layoutManager);
        searchAddressRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The io thread works on a snapshot, so a later clear of allFriends by the delete receiver
        // does not change what this run delivers.
        final ArrayList<Child> sorted = new ArrayList<>(allFriends);
        Observable<ArrayList<Child>> observable = Observable.create(new Observable.OnSubscribe<ArrayList<Child>>() {
            @Override
            public void call(Subscriber<? super ArrayList<Child>> subscriber) {
                // 生成字母索引
                String sort_key = "";
                if (sorted.size() > 0)
                    for (int i = 0; i < sorted.size(); i++) {
                        // Takes one character per friend, e.g. three friends under A and two under
                        // B give "AAABB".
                        String key = String.valueOf(sorted.get(i).headpinyin.charAt(0));
                        sort_key = sort_key + key;
                    }
                if (sort_key != null && sort_key.length() > 0) {
                    // Removes every character that occurs again later in the string, keeping its
                    // last occurrence. Because the list is sorted, equal letters sit together,
                    // e.g. "AABBBC" becomes "ABC". (?s) lets "." also match line breaks.
                    String sort = sort_key.replaceAll("(?s)(.)(?=.*\\1)", "");
                    // Splits the deduplicated string into single-character strings, e.g. "AB"
                    // becomes {"A", "B"}, which is the letter set handed to QuickIndexBar.
                    indexLetters = new String[sort.length()];
                    for (int i = 0; i < indexLetters.length; i++) {
                        indexLetters[i] = sort.substring(i, i + 1);
                    }
                }
                // The emitted list is a copy that onNext moves into friendList. onNext never
                // completes the stream.
                subscriber.onNext(sorted);
            }
        });
        // The letters are built on the io thread, and the views are filled on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Child>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<Child> friends) {
                        // The same friendList object is kept and only its contents are swapped,
                        // because MyAdapter holds a reference to it.
                        friendList.clear();
                        friendList.addAll(friends);
                        //显示列表
                        if (adapter == null) {
                            adapter = new MyAdapter(friendList);
                            addressRv.setAdapter(adapter);
                        }
                        // Friends who are already in selectList are shown checked and disabled, so
                        // they cannot be unchecked. Matching is by username.
                        if (selectList != null && selectList.size() > 0) {
                            // Compares every loaded friend with every preselected one. For
                            // example, friends [a, b, c] and selectList [c] lock position 2 as
                            // checked.
                            for (int i = 0; i < friends.size(); i++) {
                                for (int j = 0; j < selectList.size(); j++) {
                                    if (TextUtils.equals(friends.get(i).getUsername(),
                                            selectList.get(j).getUsername())) {
                                        adapter.setChecked(i, true);
                                        adapter.setDisabled(i, true);
                                    }
                                }
                            }
                        }

                        // An empty preselection resets the bar to its empty state with confirm
                        // disabled.
                        if (selectList != null && selectList.size() == 0) {
                            selectPeopleTv.setText("已选择:");
                            selectDefineTv.setEnabled(false);
                        } else if (selectList != null) {
                            int size = selectList.size();
                        }
                        //字母导航显示
                        if (quickIndexBar == null) {
                            // The bar is 25 dp wide and 20 dp tall per letter, e.g. five letters
                            // give a 100 dp high bar.
                            quickIndexBar = new QuickIndexBar(context, indexLetters);
                            quickIndexBar.setBackgroundColor(getResources().getColor(R.color.mm_transparent_initial_black));
                            int width = DensityUtils.dp2px(25);
                            int height = DensityUtils.dp2px(indexLetters.length * 20);
                            llt.addView(quickIndexBar, width, height);

                        }
                        // A new listener replaces the old one on every reload, so it always scans
                        // the current friendList.
                        quickIndexBar.setListener(new QuickIndexBar.OnLetterChangedListener() {
                            @Override
                            public void onLetterChanged(final String letter) {
                                new Thread() {
                                    @Override
                                    public void run() {
                                        // Scans for the first friend whose headpinyin starts with
                                        // the touched letter and scrolls that row to the top
                                        // (offset 0) on the UI thread.
                                        for (int i = 0; i < friendList.size(); i++) {
                                            // Uses the same first-character rule as the index
                                            // letters, so every letter on the bar has at least one
                                            // matching row.
                                            String key = String.valueOf(friendList.get(i).headpinyin.charAt(0));
                                            if (letter.equals(key)) {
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
                                }.start();
                                // The hint appears right away, while the scan for the row runs on
                                // its own thread.
                                showQuickHint(letter);
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }
                });
        // Created on each call, always over the same searchResults list.
        searchAdapter = new SearchFriendAdapter(context, searchResults);
        searchAddressRv.setAdapter(searchAdapter);
    }

    //    快速导航时，显示提号信息
    private void showQuickHint(String letter) {
        // Removing earlier callbacks restarts the 1000 ms timer, so touching letters quickly keeps
        // the hint visible.
        uiHandler.removeCallbacksAndMessages(null);
        bgTv.setVisibility(View.VISIBLE);
        bgTv.setText(letter);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread through uiHandler one second after the last letter
                // touch.
                bgTv.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Row adapter for the friend list. Checked and disabled states live in the activity's
     * position-keyed maps, not in the rows.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The same list object as friendList, so refilling friendList changes what this adapter
         * shows.
         */
        private ArrayList<Child> items;
        /**
         * True only while onBindViewHolder sets the checkbox and listener, so clicks fired during
         * binding are ignored.
         */
        private boolean binding;
        /**
         * The holder most recently bound, replaced on every bind. It is not necessarily the row
         * that was clicked.
         */
        private ViewHolder holder;

        public MyAdapter(ArrayList<Child> arrayList) {
            items = arrayList;
        }

        public Boolean isDisabled(int position) {
            Boolean disabled = disabledStates.get(position);
            // A position with no entry counts as false.
            return disabled == null ? false : disabled;
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * A position with no entry counts as unchecked.
         */
        public Boolean isChecked(int position) {
            Boolean checked = checkedStates.get(position);
            return checked == null ? false : checked;
        }


        /**
         * Writes only to the map and does not notify the adapter. Callers call
         * notifyDataSetChanged themselves.
         */
        public void setDisabled(int position, Boolean isDisabled) {
            disabledStates.put(position, isDisabled);
        }

        public void setChecked(int position, Boolean isChecked) {
            checkedStates.put(position, isChecked);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row root's layout_width and layout_height are not
            // applied by the inflater.
            View view = LayoutInflater.from(context).inflate(R.layout.item_address, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Stored for RootClickListener, which flips this holder's checkbox at once on a click.
            this.holder = (ViewHolder) holder;
            Child child = items.get(position);
            // The picker checkbox area is shown in every picker mode and hidden only in plain
            // browsing, using the same mode order as init.
            if (sendMessage != null) {
                ((ViewHolder) holder).selectItemRl.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.equals(chatType,"GroupChat")){
                    ((ViewHolder) holder).selectItemRl.setVisibility(View.VISIBLE);
                }else if (TextUtils.equals(emailFriendSelect,"email_friend_select")){
                    ((ViewHolder) holder).selectItemRl.setVisibility(View.VISIBLE);
                } else if (selectList != null) {
                    ((ViewHolder) holder).selectItemRl.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).selectItemRl.setVisibility(View.GONE);
                    ((ViewHolder) holder).addressRv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In browsing mode a tap on the row content opens EmployeeActivity for
                            // this friend's username, with isEmp set to "is".
                            Intent intent = new Intent(context, EmployeeActivity.class);
                            intent.putExtra("UserId", child.getUsername());
                            intent.putExtra("isEmp", "is");
                            startActivity(intent);
                        }
                    });
                }
            }
            // RootClickListener ignores clicks while this flag is set during binding.
            binding = true;
            ((ViewHolder) holder).rootLl.setOnClickListener(new RootClickListener(position));
            ((ViewHolder) holder).selectItemCb.setChecked(isChecked(position));
            ((ViewHolder) holder).rootLl.setEnabled(!isDisabled(position));
            // Disabled and checked uses the grey style, enabled and checked the normal style,
            // unchecked the empty style.
            if (isDisabled(position) && isChecked(position)) {
                ((ViewHolder) holder).selectItemCb.setBackgroundResource(R.drawable.circle_checkbox_select_unable);
            } else if (!isDisabled(position) && isChecked(position)) {
                ((ViewHolder) holder).selectItemCb.setBackgroundResource(R.drawable.circle_checkbox_check);
            } else if (!isChecked(position)) {
                ((ViewHolder) holder).selectItemCb.setBackgroundResource(R.drawable.circle_checkbox_nocheck);
            }
            // Binding is over, so clicks are handled again.
            binding = false;
            // A letter header is shown only on the first row of each initial. This needs the list
            // sorted by headpinyin.
            if (position > 0) {
                String key = String.valueOf(child.headpinyin.charAt(0));
                String prevKey = String.valueOf(items.get(position - 1).headpinyin.charAt(0));
                if (key.equals(prevKey)) {
                    ((ViewHolder) holder).letterTv.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).letterTv.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).letterTv.setText(key);
                }
            } else {
                ((ViewHolder) holder).letterTv.setVisibility(View.VISIBLE);
                String key = String.valueOf(child.headpinyin.charAt(0));
                ((ViewHolder) holder).letterTv.setText(key);
            }
            // A null name leaves the initials text unchanged.
            String names = child.getName();
            if (names != null) {
                // At most the last two characters of the name, e.g. a four-character name shows
                // its third and fourth.
                int index = names.length();
                if (index > 2) {
                    ((ViewHolder) holder).iconIv.setText(names.substring(index - 2, index));
                } else {
                    ((ViewHolder) holder).iconIv.setText(names);
                }
            }
            // The avatar is used only if a file named after the username exists in AVATAR_DIR.
            // Otherwise the text initials are shown.
            File file = new File(AppConstants.avatarDir, child.getUsername() + ".png");
            if (file.exists()) {
                ((ViewHolder) holder).iconCircle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iconIv.setVisibility(View.GONE);
                // Loaded through Glide with the application instance, so the request is not tied
                // to this activity.
                Glide.with(APPApplication.instance).load(file.getAbsolutePath())
                        .into(((ViewHolder) holder).iconCircle);
            } else {
                ((ViewHolder) holder).iconCircle.setVisibility(View.GONE);
                ((ViewHolder) holder).iconIv.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).addressRv.setBackgroundColor(Color.WHITE);

            ((ViewHolder) holder).friend_name.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).friend_name.setText(child.getName());
            ((ViewHolder) holder).callIv.setVisibility(View.GONE);
            ((ViewHolder) holder).mailIv.setVisibility(View.GONE);
            ((ViewHolder) holder).messageTv.setVisibility(View.GONE);
            ((ViewHolder) holder).nameTv.setVisibility(View.GONE);
            // Replaced on every bind. All versions read the same checkedStates and items.
            selectDefineTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Built again from the map at confirm time, so it matches the checkboxes the
                    // user sees.
                    selectedList.clear();
                    // selectedList follows HashMap iteration order, not list order. Preselected,
                    // disabled friends are included because they are also marked checked.
                    for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
                        if (entry.getValue()) {
                            selectedList.add(items.get(entry.getKey()));
                        }
                    }
                    if (sendMessage != null) {
                        // The modal popup goes up first. It stays until the callback for the last
                        // friend dismisses it.
                        showSendPopup();
                        // One independent send per selected friend. Their results may arrive in
                        // any order.
                        for (int i = 0; i < selectedList.size(); i++) {
                            // The last index is passed as size so the callback for the final
                            // friend can show the result toast. For example, 3 friends give index
                            // 0..2 with size 2.
                            sendToFriend(selectedList.get(i), i, selectedList.size() - 1);
                        }
                    }
                    if (selectList == null && TextUtils.equals(emailFriendSelect,"email_friend_select")){
                        // Collects the roster email of every selected friend, then closes the
                        // screen.
                        ArrayList<String> addresses=new ArrayList<>();
                        for (int i = 0; i <selectedList.size() ; i++) {
                            addresses.add(selectedList.get(i).getRosterEmail());
                        }
                        finish();
                    }
                    // In send and email modes this branch still runs, so a
                    // RESULT_OK with the selection is set as well.
                    if (selectList == null && TextUtils.equals(chatType,"GroupChat")) {//群聊
                        // Group mode hands the selection to CreateGroupRoomActivity under
                        // "CreateGroup" and closes this screen.
                        Intent intent = new Intent(MyFriendActivity.this, CreateGroupRoomActivity.class);
                        intent.putExtra("CreateGroup", selectedList);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("SelectList", selectedList);
                        setResult(RESULT_OK, intent);
                        // In send mode the screen stays open here, and sendToFriend closes it
                        // after the last result.
                        if (sendMessage == null) {
                            finish();
                        }
                    }
                }
            });
        }

        /**
         * Toggles the row at the given position. In email mode a row can only be toggled if the
         * friend has an email; otherwise a toast is shown.
         */
        class RootClickListener implements View.OnClickListener {
            /**
             * The row position this listener toggles, fixed when the listener is created during
             * binding.
             */
            int position = 0;

            public RootClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Clicks that arrive while a row is being bound are dropped.
                if (!binding) {
                    Boolean checked = isChecked(position);
                    // Shows the new state right away on the last bound holder. The
                    // notifyDataSetChanged below redraws the rows from checkedStates.
                    holder.selectItemCb.setChecked(!checked);//这里设置点击前的反色
                    //邮件群发
                    if (selectList == null && TextUtils.equals(emailFriendSelect,"email_friend_select")){
                        // Only a value equal to "" counts as no email. TextUtils.equals treats
                        // null as different from "", so a null email is not blocked by this test.
                        String roseterEmail = items.get(position).getRosterEmail();
                        if (!TextUtils.equals("",roseterEmail)){
                            setChecked(position, !checked);
                            notifyDataSetChanged();
                            // The count is rebuilt from all checked entries, not adjusted by one,
                            // so it stays correct whatever order rows were toggled in.
                            selectedList.clear();
                            for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
                                if (entry.getValue()) {
                                    selectedList.add(items.get(entry.getKey()));
                                }
                            }
                            if (selectedList != null && selectedList.size() == 0) {
                                selectPeopleTv.setText("已选择:");
                                selectDefineTv.setEnabled(false);
                            } else if (selectedList != null && selectedList.size() > 0) {
                                selectPeopleTv.setText("已选择:" + selectedList.size() + "人");
                                selectDefineTv.setEnabled(true);
                            }
                        }else {
                            ToastUtils.show("该用户还未绑定邮箱");
                        }
                    }else {//群聊或者选择好友
                        // Group, send and selection modes toggle without the email check.
                        setChecked(position, !checked);
                        notifyDataSetChanged();
                        selectedList.clear();
                        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
                            if (entry.getValue()) {
                                selectedList.add(items.get(entry.getKey()));
                            }
                        }
                        if (selectedList != null && selectedList.size() == 0) {
                            selectPeopleTv.setText("已选择:");
                            selectDefineTv.setEnabled(false);
                        } else if (selectedList != null && selectedList.size() > 0) {
                            if (selectList != null && selectList.size() > 0) {
                                // Preselected friends are subtracted from the count. For example,
                                // 5 checked with 2 of them already in selectList shows "已选择:3人".
                                selectPeopleTv.setText("已选择:" + (selectedList.size() - countInList(selectList)) + "人");
                            } else {
                                selectPeopleTv.setText("已选择:" + selectedList.size() + "人");
                            }
                            selectDefineTv.setEnabled(true);
                        }
                    }
                }
            }
        }

        /**
         * Views of one friend row, bound by ButterKnife against the inflated item layout.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.letter_tv)
            TextView letterTv;
            @BindView(R.id.icon_iv)
            TextView iconIv;
            @BindView(R.id.name_tv)
            TextView nameTv;
            @BindView(R.id.message_tv)
            TextView messageTv;
            @BindView(R.id.address_rv)
            RelativeLayout addressRv;
            @BindView(R.id.call_iv)
            ImageView callIv;
            @BindView(R.id.mail_iv)
            ImageView mailIv;
            @BindView(R.id.friend_name)
            TextView friend_name;
            @BindView(R.id.chat_item_rl)
            RelativeLayout chatItemRl;
            @BindView(R.id.icon_circle)
            CircularImage iconCircle;
            @BindView(R.id.select_item_rl)
            RelativeLayout selectItemRl;
            @BindView(R.id.select_item_cb)
            CheckBox selectItemCb;
            @BindView(R.id.root_ll)
            RelativeLayout rootLl;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Counts how many entries in allFriends have a username that occurs in the given list. Each
     * matching pair adds one.
     */
    public int countInList(ArrayList<Child> selectList) {
        // For example, allFriends [a, b, c] and selectList [b, c] give 2. allFriends entries
        // always have a username, because loadFriends skips rows without one.
        int count = 0;
        for (int i = 0; i < allFriends.size(); i++) {
            for (int j = 0; j < selectList.size(); j++) {
                if (allFriends.get(i).getUsername().equals(selectList.get(j).getUsername())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The message to forward, read from the "send" extra. When it is non-null, send mode takes
     * precedence over every other mode.
     */
    private MessageInfo sendMessage;
    /**
     * 文本类型的消息发送
     */
    private void sendToFriend(final Child friend,final int index,final int size) {
        // A fresh message from the current user to this friend. It copies the content, file type,
        // file flag and, when set, the file name and size from sendMessage.
        final MessageInfo message = new MessageInfo(UserUtils.getUserId(), friend.getUsername(), "mag_type_text_message",
                sendMessage.getContent(), System.currentTimeMillis(), UserUtils.getMessageFlag());

        message.setFileType(sendMessage.getFileType());
        //到对方信息设置（对方名字和头像）
        message.setFile(sendMessage.isFile());
        message.setRosterPhoto(UserUtils.getUserPhoto());
        message.setToName(friend.getName());
        if(sendMessage.getFileName()!=null){
            message.setFileName(sendMessage.getFileName());
        }
        if(sendMessage.getFileSize()!=null){
            message.setFileSize(sendMessage.getFileSize());
        }
        // JsonUtils.toJson runs on the calling thread before the stream starts, while the network
        // send in map runs on the io thread.
        Observable.just(JsonUtils.toJson(message))
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String strings) {
                        // The connection is looked up for each send. If it is missing or not
                        // connected, the result is false without an attempt to send.
                        AbstractXMPPConnection connection=FriendManager.getInstance().getConnection();
                        if(connection!=null&&connection.isConnected()){
                            return  FriendManager.getInstance()
                                    .sendMessage(strings,friend
                                            .getUsername());
                        }
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Only a successful send is stored locally as a ChatMessage and updates
                        // the conversation record.
                        if(aBoolean) {
                            ChatMessage chatMessage = new ChatMessage(UserUtils.getUserId(),
                                    friend.getUsername(), System.currentTimeMillis(),
                                    sendMessage.getContent(), friend.getUsername(), true);
                            // The local message type follows the forwarded file type. A file also
                            // carries its name and size when present.
                            if(TextUtils.equals(sendMessage.getFileType(),"msg_type_video")) {
                                chatMessage.setMsgType("msg_type_video");
                            }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_text")) {
                                chatMessage.setMsgType("msg_type_text");
                            }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_img")) {
                                chatMessage.setMsgType("msg_type_img");
                            }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_file")) {
                                chatMessage.setMsgType("msg_type_file");
                                if(sendMessage.getFileName()!=null){
                                    chatMessage.setFileName(sendMessage.getFileName());
                                }
                                if(sendMessage.getFileSize()!=null){
                                    chatMessage.setFileSize(sendMessage.getFileSize());
                                }
                            }
                            chatMessage.setMedia(sendMessage.isFile());
                            chatMessage.setMessageFlag(UserUtils.getMessageFlag());
                            // Session key is the friend's username followed by the current user's.
                            chatMessage.setConversationKey(friend.getUsername()+ UserUtils.getUserId());
                            chatMessage.setFromPic(UserUtils.getUserPhoto());
                            chatMessage.setDisplayName(friend.getName());
                            // The send status is stored as "0" on both the message and the session
                            // record.
                            chatMessage.setSendStatus("0");
                            MessageDao.getInstance().insert(
                                    chatMessage);

                            // 发送成功后
                            MessageRecord record =
                                    ChatDbManager.getInstance()
                                            .findRecord
                                                    (
                                                            friend.getUsername(),
                                                            "mag_type_text_message",  UserUtils.getUserId());
                            // Updates the existing session record for this friend and type, or
                            // inserts a new one. The preview text depends on the file type; other
                            // types leave it unset.
                            if (record != null) {

                                record.setTargetId(friend.getUsername());

                                record.setTime(System.currentTimeMillis());

                                record.setMsgType("mag_type_text_message");
                                record.setSent(true);

                                if(TextUtils.equals(sendMessage.getFileType(),"msg_type_video")){
                                    record.setContent("[语音]");
                                }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_img")){
                                    record.setContent("[图片]");
                                }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_file")){
                                    record.setContent("[文件]");
                                }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_text")){
                                    record.setContent(sendMessage.getContent());
                                }
                                record.setName(friend.getName());

                                record.setName(friend.getName());

                                record.setUserId(UserUtils.getUserId());
                                record.setAvatar(friend.getRosterPhoto());
                                record.setSendStatus("0");
                                ChatDbManager.getInstance().update(record);
                            } else {
                                MessageRecord records = new MessageRecord();
                                records.setTargetId(friend.getUsername());

                                records.setTime(System.currentTimeMillis());

                                records.setMsgType("mag_type_text_message");
                                records.setSent(true);
                                if(TextUtils.equals(sendMessage.getFileType(),"msg_type_video")){
                                    records.setContent("[语音]");
                                }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_img")){
                                    records.setContent("[图片]");
                                }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_file")){
                                    records.setContent("[文件]");
                                }else if(TextUtils.equals(sendMessage.getFileType(),"msg_type_text")){
                                    records.setContent(sendMessage.getContent());
                                }
                                records.setName(friend.getName());
                                records.setName(friend.getName());
                                records.setUserId(UserUtils.getUserId());
                                records.setAvatar(friend.getRosterPhoto());
                                records.setSendStatus("0");
                                ChatDbManager.getInstance().insert(records);
                            }


                            // Lets other screens reload their message lists.
                            Intent intent = new Intent();
                            // Broadcast on the activity context after the local records are
                            // written.
                            intent.setAction("com.android.hr.textmessage");
                            context.sendBroadcast(intent);
                        }
                        // Only the last friend's result is reported and closes the popup. Failures
                        // of earlier friends are not shown.
                        if(index==size&&aBoolean){
                            ToastUtils.show("已成功发送");
                            // popupWindow was set by showSendPopup before any send started, so it
                            // exists by the time this callback runs.
                            popupWindow.dismiss();
                            finish();
                        }else if(index==size&&aBoolean==false){
                            popupWindow.dismiss();
                            ToastUtils.show("发送失败,请检查网络");
                            finish();
                        }
                    }
                });
    }

    /**
     * Covers the whole screen with a modal popup while the sends run. It is focusable and ignores
     * outside touches, so the list cannot be tapped until sendToFriend dismisses it.
     */
    private void showSendPopup() {
        View views = LayoutInflater.from(APPApplication.instance)
                .inflate(R.layout
                        .dialog_popup_room, null);
        // The popup is created once and then reused. Integer.MIN_VALUE as a color is
        // half-transparent black (alpha 0x80).
        if (popupWindow == null)
            popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
        // selectDefineTv only supplies the window token. Gravity.CENTER with zero offsets centers
        // the popup on the screen.
        popupWindow.showAtLocation(selectDefineTv, Gravity.CENTER, 0, 0);

    }

    /**
     * Read from the "Chat" extra. Only the exact value "GroupChat" selects group mode.
     */
    private String chatType;
    /**
     * Read from the "email_friend_select" extra. Email mode applies only when it equals that same
     * string and no earlier mode matched.
     */
    private String emailFriendSelect;
}
