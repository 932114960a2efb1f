/*
 * Searches local chat messages, employees, phone contacts, group messages and group members as the
 * user types, and shows the matches in a summary fragment or a per-type detail fragment placed in
 * one frame. At start-up, init loads all chat messages and the phone's contacts on new threads
 * into allMessages and allContacts. Each text change trims the keyword and calls performSearch,
 * which reloads the keyword-based lists from the DAOs, filters the preloaded lists into the result
 * lists and then, on the main thread, hands those lists to the fragment on screen. The getters
 * return these same list objects, and every search clears them before refilling.
 */
package com.hr.deanoffice.ui.messagesearch;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ItemContacts;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.common.util.pinyin.PinyinUtils;
import com.hr.deanoffice.common.util.check.EmailUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatMessageDao;
import com.hr.deanoffice.utils.EmployeeDao;
import com.hr.deanoffice.utils.GroupDbManager;
import com.hr.deanoffice.utils.GroupMessageDao;
import com.hr.deanoffice.utils.MessageDao;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewMessageSearchActivity extends BaseActivity {
    private int currentType;//当前展示的结果类型
    //消息记录
    private List<ChatMessage> messageRecords = new ArrayList<>();
    private List<GroupMessageInfo> groupMessages = new ArrayList<>();
    //群聊成员
    private List<GroupMember> groupMembers = new ArrayList<>();
    private int messageCount;
    private int groupMessageCount;
    private int memberCount;

    //查询内容
    private String keyword;

    @BindView(R.id.searchBack_iv)
    ImageView searchBackIv;//返回按钮
    @BindView(R.id.search_et)
    ClearEditText searchEt;//搜索框
    @BindView(R.id.searchResult_fl)
    FrameLayout searchResultFl;//结果

    @BindView(R.id.inquireLine_ll)
    LinearLayout inquireLineLl;
    @BindView(R.id.inquireLine)
    View inquireLine;
    @BindView(R.id.inquireContent_ll)
    LinearLayout inquireContentLl;//内容

    private FragmentManager fragmentManager;
    private SearchResultFragment searchFragment; //搜索结果Fragment
    private ResultDetailFragment detailFragment;

    /**
     * Filled once, in the background, by loadAllMessages, loadContacts and then by loadEmployees
     * per search; the filters read them only up to messageTotal, contactTotal and employeeCount.
     */
    private ArrayList<ChatMessage2> allMessages = new ArrayList<>();
    private ArrayList<ItemContacts> allContacts = new ArrayList<>();
    private ArrayList<M_employee> allEmployees = new ArrayList<>();


    /**
     * These stay 0 until the background loads finish, so a keyword typed earlier walks no rows and
     * finds no message or contact matches.
     */
    private int messageTotal = 0;//消息数量
    private int contactTotal = 0;//联系人
    private int employeeCount;
    /**
     * True from the start of a non-empty search until the keyword is empty again; it lets the
     * empty branch clear the results only once.
     */
    private boolean searching = false;
    /**
     * Set in init. The first search result only attaches the search fragment and returns without
     * handing it that result, unless showSearch has attached it already.
     */
    private boolean pendingFragmentSwitch = false;
    /**
     * True while the summary fragment is in the frame; it decides what back does and whether
     * updateResultView refreshes the detail fragment.
     */
    private boolean showingSearch = true;

    private ArrayList<ItemContacts> contactResults = new ArrayList<>();
    private ArrayList<M_employee> employeeResults = new ArrayList<>();
    private ArrayList<ChatMessage2> messageResults = new ArrayList<>();

    /**
     * Replaces messageRecords with the DAO's matches for the current keyword; performSearch passes
     * 0 as userId.
     */
    private void loadMessages(int userId) {
        List<ChatMessage> chatMessages = MessageDao.getInstance().searchMessages(this.keyword, userId);
        this.messageRecords.clear();
        this.messageRecords.addAll(chatMessages);
        this.messageCount = this.messageRecords.size();
    }

    private void hideInquireViews() {
        this.inquireLineLl.setVisibility(View.INVISIBLE);
        this.inquireLine.setVisibility(View.INVISIBLE);
        this.inquireContentLl.setVisibility(View.INVISIBLE);
    }

    private void initFragments() {
        searchFragment = new SearchResultFragment();
        detailFragment = new ResultDetailFragment();
    }



    private void showInquireViews() {
        this.inquireLineLl.setVisibility(View.VISIBLE);
        // The divider stays invisible even when the other two inquire views are shown.
        this.inquireLine.setVisibility(View.INVISIBLE);
        this.inquireContentLl.setVisibility(View.VISIBLE);
    }

    /**
     * Non-empty keyword: load and filter, then update the fragments in a later main-thread turn.
     * Empty keyword: clear once, show the inquire views and return to the search fragment.
     */
    private void performSearch() {
        // The lock is on the class, shared by every instance. The work inside call runs at
        // subscription, under the lock.
        synchronized (NewMessageSearchActivity.class) {
            try {
                // onTextChange has trimmed the keyword, so input of only spaces takes the empty
                // branch.
                if (this.keyword.length() > 0) {
                    this.searching = true;

                    Observable.create(new Observable.OnSubscribe<ArrayList<ChatMessage2>>() {
                        @Override
                        public void call(Subscriber<? super ArrayList<ChatMessage2>> subscriber) {
                            // The filters only add to most result lists, so without this clear the
                            // matches for the previous keyword would stay mixed in.
                            clearResults();
                            loadEmployees(0);//加载人员数据
                            loadMessages(0);
                            loadGroupMessages(0);
                            loadGroupMembers();
                            // 按关键字的类型选择匹配方式
                            if (EmailUtils.isChinese(keyword)) {
                                filterByName();
                            } else if (EmailUtils.isNumeric(keyword)) {
                                filterByNameOrNumber();
                            } else if (EmailUtils.isLetters(keyword)) {
                                filterByPinyin();
                            } else {
                                filterByName();
                            }
                            // onNext ignores this list and reads the activity's fields instead.
                            subscriber.onNext(messageResults);
                        }
                    })
                            // Runs on the main thread: the result screen shows slices of these
                            // lists, which a search on another thread would change under it.
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ArrayList<ChatMessage2>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(ArrayList<ChatMessage2> chatMessage2s) {
                                    // The summary is updated first; updateResultView then acts
                                    // only if the detail fragment is showing.
                                    updateSearchFragment();
                                    updateResultView();
                                }
                            });
                    // Runs right after subscribe returns, so the inquire views are hidden for any
                    // non-empty keyword.
                    hideInquireViews();
                } else {
                    // Clearing again and passing an empty keyword happens only on the first empty
                    // text after a search, not on each further deletion.
                    if (this.searching) {
                        clearResults();
                        this.searchFragment.setResults(this.messageResults, this.employeeResults, this.contactResults, this.messageRecords, groupMessages, groupMembers, "");
                        updateResultView();
                    }
                    this.searching = false;
                    showInquireViews();
                    // Returns to the summary even from the detail fragment; for example, typing
                    // "a", opening a detail list and deleting the "a" shows the summary again.
                    showSearch();
                }
            } catch (Exception e) {
            }
        }
    }

    private void refreshDetailFragment() {
        // currentType selects one result list and its setter: 0 messageResults, 1 employees, 2
        // group members, 3 contacts, 4 message and group records; any other value changes nothing.
        switch (this.currentType) {
            case 0:
                this.detailFragment.setContacts(this.messageResults, this.currentType);
                return;
            case 1:
                this.detailFragment.setEmployees(this.employeeResults, this.currentType);
                return;
            case 2:
                this.detailFragment.setGroups(groupMembers, this.currentType);
                return;
            case 3:
                this.detailFragment.setItemContacts(this.contactResults, this.currentType);
                return;
            case 4:
                this.detailFragment.setMessages(this.messageRecords, groupMessages, this.currentType);
                return;
            default:
                return;
        }
    }

    private void updateResultView() {
        // The summary already got the new lists in updateSearchFragment, so only the detail
        // fragment needs refreshing here.
        if (!this.showingSearch) {
            refreshDetailFragment();
            this.detailFragment.refreshKeyword();
        }
    }

    private void updateSearchFragment() {
        try {
            if (this.pendingFragmentSwitch) {
                showFragment(this.searchFragment);
                // Cleared at once, so only the first result after init takes this path.
                this.pendingFragmentSwitch = false;
                return;
            }
            this.searchFragment.setResults(this.messageResults, this.employeeResults, this.contactResults, this.messageRecords, groupMessages, groupMembers, this.keyword);
        } catch (Exception e) {
        }
    }

    /**
     * Matching is a case-sensitive substring test on names, e.g. keyword "Ming" matches "Li Ming".
     * Employees are not filtered here: the list loadEmployees fetched for this keyword is copied
     * whole.
     */
    private void filterByName() {
        int i;
        for (i = 0; i < this.messageTotal; i++) {
            if (this.allMessages.get(i).getName().contains(this.keyword)) {
                this.messageResults.add(this.allMessages.get(i));
            }
        }
        this.employeeResults.clear();
        this.employeeResults.addAll(this.allEmployees);
        for (i = 0; i < this.contactTotal; i++) {
            if (this.allContacts.get(i).getName().contains(this.keyword)) {
                this.contactResults.add(this.allContacts.get(i));
            }
        }
    }

    private void filterByPinyin() {
        int i;
        // Lowercased so "ZH" and "zh" match alike; the names' pinyin is not lowercased here.
        String keyword = this.keyword.toLowerCase();
        for (i = 0; i < this.messageTotal; i++) {
            // Pinyin is computed per search for messages and employees, while contacts use the
            // pinyin stored once by loadContacts.
            if (PinyinUtils.toPinyin(this.allMessages.get(i).getName()).contains(keyword)) {
                this.messageResults.add(this.allMessages.get(i));
            }
        }
        for (i = 0; i < this.employeeCount; i++) {
            if (PinyinUtils.toPinyin(this.allEmployees.get(i).getEmployee_name()).contains(keyword)) {
                this.employeeResults.add(this.allEmployees.get(i));
            }
        }
        for (i = 0; i < this.contactTotal; i++) {
            if (this.allContacts.get(i).getNamePinYin().contains(keyword)) {
                this.contactResults.add(this.allContacts.get(i));
            }
        }
    }

    /**
     * A message matches on name or content and a contact on name or number, e.g. keyword "12345"
     * matches number "012345678". Content is non-null because loadAllMessages keeps only such
     * messages.
     */
    private void filterByNameOrNumber() {
        int i;
        for (i = 0; i < this.messageTotal; i++) {
            String name = this.allMessages.get(i).getName();
            String content = this.allMessages.get(i).getContent();
            if (name.contains(this.keyword) || content.contains(this.keyword)) {
                this.messageResults.add(this.allMessages.get(i));
            }
        }
        this.employeeResults.clear();
        this.employeeResults.addAll(this.allEmployees);
        for (i = 0; i < this.contactTotal; i++) {
            String name = this.allContacts.get(i).getName();
            String number = this.allContacts.get(i).getNumber();
            if (name.contains(this.keyword) || number.contains(this.keyword)) {
                this.contactResults.add(this.allContacts.get(i));
            }
        }
    }

    private void clearResults() {
        this.messageResults.clear();
        this.employeeResults.clear();
        this.contactResults.clear();
        this.messageRecords.clear();
        this.groupMessages.clear();
        this.groupMembers.clear();
    }

    /**
     * The manager is fetched once and kept; replace removes whatever fragment was in the frame,
     * and commit applies the change later on the main thread.
     */
    private void showFragment(Fragment fragment) {
        if (this.fragmentManager == null) {
            this.fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.replace(R.id.searchResult_fl, fragment);
        transaction.commit();
    }

    /**
     * Adds to allContacts without clearing, so it relies on being called once, from init.
     */
    private void loadContacts() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    // The three columns are read back by index 0, 1 and 2 in this order, so
                    // changing the projection changes which value lands in which field. Phone rows
                    // are one per number, so a contact with two numbers gives two items.
                    Cursor cursor = NewMessageSearchActivity.this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"display_name", "data1", "contact_id"}, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String contactName = cursor.getString(0);
                            String contactNumber = cursor.getString(1);
                            int contactId = cursor.getInt(2);
                            String contactPinyin = PinyinUtils.toPinyin(contactName);
                            ItemContacts itemContacts = new ItemContacts(contactName, contactPinyin, contactNumber, contactId);
                            NewMessageSearchActivity.this.allContacts.add(itemContacts);
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Written only after the loop, so filters never see a count larger than the
                    // rows already added.
                    NewMessageSearchActivity.this.contactTotal = NewMessageSearchActivity.this.allContacts.size();
                } catch (Exception e) {
                }
                // Sent even after a failed query; the observer does nothing with it.
                subscriber.onNext(NewMessageSearchActivity.this.contactTotal);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }
                });
    }


    private void loadEmployees(int userId) {
        // The same class lock as performSearch; Java locks are reentrant, so the call from inside
        // performSearch on the same thread does not block.
        synchronized (NewMessageSearchActivity.class) {
            ArrayList<M_employee> emps = (ArrayList) EmployeeDao.getInstance().searchEmployees(this.keyword, userId);
            this.allEmployees.clear();
            this.allEmployees.addAll(emps);
            this.employeeCount = this.allEmployees.size();
        }
    }

    private void loadGroupMessages(int userId) {
        List<GroupMessageInfo> groupRecords = GroupMessageDao.getInstance().searchGroupMessages(this.keyword, userId);
        this.groupMessages.clear();
        this.groupMessages.addAll(groupRecords);
        this.groupMessageCount = this.groupMessages.size();
    }

    /**
     * Unlike the other loads, this passes the logged-in user id; a null or empty DAO result leaves
     * groupMembers empty with memberCount 0.
     */
    private void loadGroupMembers() {
        List<GroupMember> groupMembers = GroupDbManager.getInstance().searchGroupMembers(this.keyword, UserUtils.getUserId());
        this.groupMembers.clear();
        if (groupMembers != null && groupMembers.size() > 0) {
            this.groupMembers.addAll(groupMembers);
        }
        this.memberCount = this.groupMembers.size();
    }

    /**
     * These getters return the live fields, whose contents are replaced on every search.
     */
    public List<GroupMember> getGroupMembers() {
        return this.groupMembers;
    }

    public List<ChatMessage> getMessageRecords() {
        return this.messageRecords;
    }

    public List<GroupMessageInfo> getGroupMessages() {
        return this.groupMessages;
    }


    public String getKeyword() {
        return this.keyword;
    }

    public void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Asks the window to keep the soft keyboard shown, so it opens with the screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void showDetail(int currentType) {
        showFragment(this.detailFragment);
        this.showingSearch = false;
        // currentType must be set before refreshDetailFragment, which switches on it.
        this.currentType = currentType;
        refreshDetailFragment();
    }

    public void showSearch() {
        showFragment(this.searchFragment);
        // Clearing the flag here means the next search result goes straight to setResults instead
        // of only attaching the fragment.
        this.pendingFragmentSwitch = false;
        this.showingSearch = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_or_creat_group;
    }

    @Override
    protected void init() {
        // Both loads start background threads and return at once; initFragments must run before
        // the first text change, which uses both fragments.
        loadAllMessages();
        loadContacts();
        initFragments();
        focusEditText(this.searchEt);
        this.pendingFragmentSwitch = true;
    }

    @Override
    public void onBackPressed() {
        // From the detail fragment, back returns to the summary instead of leaving the activity.
        if (this.showingSearch) {
            super.onBackPressed();
        } else {
            showSearch();
        }
    }


    @OnClick(R.id.searchBack_iv)
    public void onClick() {
        onBackPressed();
    }

    @OnTextChanged({R.id.search_et})
    public void onTextChange(CharSequence text) {
        this.keyword = text.toString().trim();
        performSearch();
    }


    public ArrayList<ItemContacts> getContactResults() {
        return this.contactResults;
    }



    public ArrayList<M_employee> getEmployeeResults() {
        return this.employeeResults;
    }

    /**
     * 聊天记录
     */
    public ArrayList<ChatMessage2> getMessageResults() {
        return this.messageResults;
    }


    public void loadAllMessages() {
        // Keeps only non-null messages with non-null content, then sets messageTotal, so the
        // filters can read content without null checks.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                List<ChatMessage2> messages = ChatMessageDao.getInstance().queryMessages(UserUtils.getUserId());
                if (messages != null && messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        ChatMessage2 chatMessage = messages.get(i);
                        if (chatMessage != null) {
                            if (chatMessage.getContent() != null)
                            NewMessageSearchActivity.this.allMessages.add(chatMessage);
                        }
                    }
                }
                NewMessageSearchActivity.this.messageTotal = NewMessageSearchActivity.this.allMessages.size();
                subscriber.onNext(NewMessageSearchActivity.this.messageTotal);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }
                });
    }

}
