/*
 * On every text change, runs three searches, each through its own DAO: employees, chat messages
 * and group messages. Each result fills its own RecyclerView section, and a section with no hits
 * is hidden. Empty text shows the normal area and hides the results area; any other text does the
 * opposite. init gives the three lists their layout managers before onTextChange sets any adapter.
 * The employee list's scroll listener calls whatever FooterListener setFooterListener last
 * installed.
 */
package com.hr.deanoffice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.EmpInfo;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.SearchContactsAdapter;
import com.hr.deanoffice.ui.messagesearch.adapter.MessageSearchAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.EmployeeDao;
import com.hr.deanoffice.utils.GroupMessageDao;
import com.hr.deanoffice.utils.MessageDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Searching employees, chat messages and group messages as the user types (the older search
 * screen). With the intent extra "mode" 110 it picks an employee for a meeting and returns it as
 * the result; otherwise a hit opens the employee card. When the employee list is scrolled to its
 * end the footer ("no more") shows briefly.
 */
public class MessageSearchActivity extends BaseActivity {

    /** Told when the employee list has reached its end. */
    public interface FooterListener {
        void onAction();
    }

    ImageView searchBackIv;
    ClearEditText searchEt;
    RelativeLayout searchRl;
    RecyclerView searchContactsRv;
    LinearLayout searchContactsLl;
    LinearLayout searchResultLl;
    LinearLayout searchNormalLl;
    RelativeLayout searchMoreRl;
    RelativeLayout searchResultMoreRl;
    RecyclerView searchContactsMoreRv;
    TextView searchMoreTv;
    LinearLayout searchConMessageLl;
    RecyclerView searchConMoreRv;
    LinearLayout searchConMoreLl;
    RecyclerView searchConRv;
    RelativeLayout searchConMoreRl;
    TextView searchConMoreTv;
    RelativeLayout searchResultConMoreRl;
    TextView searchResultConMoreTv;
    LinearLayout searchChLl;
    RecyclerView searchChMoreRv;
    LinearLayout searchChMoreLl;
    RecyclerView searchChRv;
    RelativeLayout searchChMoreRl;
    RelativeLayout searchResultChMoreRl;
    NestedScrollView nestedScroll;

    /**
     * Stays null until setFooterListener is called. The scroll listener checks for null, so
     * reaching the end of the list before then does nothing.
     */
    private FooterListener footerListener;
    /**
     * Read from the intent in init, and 0 when the extra is missing. It is passed unchanged to
     * every SearchContactsAdapter built in onTextChange.
     */
    private int mode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_search;
    }

    @Override
    protected void init() {
        mode = getIntent().getIntExtra("mode", 0);
        searchContactsRv.setLayoutManager(new LinearLayoutManager(this));
        searchConRv.setLayoutManager(new LinearLayoutManager(this));
        searchChRv.setLayoutManager(new LinearLayoutManager(this));
        searchContactsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires each time a scroll settles to idle with the list unable to move further
                // down, so repeated scrolls to the bottom fire it repeatedly. A list short enough
                // to fit on screen also fires after any drag, because canScrollVertically(1) is
                // then false.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && footerListener != null) {
                    footerListener.onAction();
                }
            }
        });
        // Nothing is typed yet, so the normal area shows and the results area stays hidden.
        showResults(false);
    }

    public void setFooterListener(FooterListener listener) {
        this.footerListener = listener;
    }

    private void showResults(boolean show) {
        searchResultLl.setVisibility(show ? View.VISIBLE : View.GONE);
        searchNormalLl.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** The back icon. */
    void onClick() {
        finish();
    }

    /** Searches again for the typed text. */
    void onTextChange(CharSequence s) {
        // Null and whitespace-only text both count as empty. For example, "  " trims to "" and
        // returns to the normal area without querying any DAO.
        String keyword = s == null ? "" : s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showResults(false);
            return;
        }
        showResults(true);
        ArrayList<EmpInfo> people = new ArrayList<>();
        for (M_employee e : EmployeeDao.getInstance().searchEmployees(keyword)) {
            people.add(new EmpInfo(e.getEmployee_id(), e.getEmployee_name(), e.getEmployee_sex(), "",
                    e.getEmployee_officephone(), e.getEmployee_mobile(), e.getEmployee_email(), "", e.getEmployee_title()));
        }
        searchContactsLl.setVisibility(people.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter replaces the old one on every change, so each keystroke runs all three
        // searches again. A hidden section with no hits still gets its empty adapter.
        searchContactsRv.setAdapter(new SearchContactsAdapter(this, people, mode));

        List<ChatMessage> messages = MessageDao.getInstance().searchMessages(keyword, 0);
        searchConMessageLl.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        // The same adapter class serves both chat and group hits. Chat messages go in one argument
        // slot here, group messages go in another slot below, and the remaining list slots are
        // null.
        searchConRv.setAdapter(new MessageSearchAdapter(this, keyword, null, null, null, messages, null, null, 4));

        List<GroupMessageInfo> groupMessages = GroupMessageDao.getInstance().searchGroupMessages(keyword, 0);
        searchChLl.setVisibility(groupMessages.isEmpty() ? View.GONE : View.VISIBLE);
        searchChRv.setAdapter(new MessageSearchAdapter(this, keyword, null, null, null, null, groupMessages, null, 4));
    }
}
