/*
 * Shows the full result list for one search category and opens the matching screen when a row is
 * tapped. The host activity fills one category at a time through the setX methods, which clear
 * every list and refill only the chosen one. Row positions are offset by one for a leading row at
 * position 0, and categories follow in a fixed order: contacts, employees, groups, item contacts,
 * private messages, group messages. For employee and message results, a scroll listener fetches
 * further pages of 50 from the DAOs when the user scrolls to the last row.
 */
package com.hr.deanoffice.ui.messagesearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.ItemContacts;
import com.hr.deanoffice.bean.M_employee;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.ui.activity.MessageSearchActivity;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.messagesearch.adapter.MessageSearchAdapter;
import com.hr.deanoffice.utils.EmployeeDao;
import com.hr.deanoffice.utils.GroupMessageDao;
import com.hr.deanoffice.utils.MessageDao;

import java.util.ArrayList;
import java.util.List;

public class ResultDetailFragment extends BaseFragment {
    @BindView(R.id.searchResultRcv)
    RecyclerView searchResultRcv;

    private MessageSearchAdapter adapter;

    private LinearLayoutManager layoutManager;

    private Context context;
    /**
     * These lists are created once and afterwards only cleared and refilled, so the objects handed
     * to the adapter in initView keep holding the current results.
     */
    private ArrayList<ChatMessage2> contacts = new ArrayList<>();
    private ArrayList<M_employee> employees = new ArrayList<>();
    private ArrayList<GroupMember> groups = new ArrayList<>();
    private ArrayList<ItemContacts> itemContacts=new ArrayList<>();
    private ArrayList<ChatMessage> messages=new ArrayList<>();
    private ArrayList<GroupMessageInfo> groupMessages=new ArrayList<>() ;

    /**
     * Set by every setter through resetResults. Only 1 (employees) and 4 (messages) turn on paging
     * in initView and the scroll listener.
     */
    private int resultType = 0;
    /**
     * 通讯录数量
     */
    private int contactCount = 0;
    /**
     * 员工数量
     */
    private int employeeCount = 0;
    /**
     * 群组数量
     */
    private int groupCount = 0;
    /**
     * The counts are cached copies of the list sizes, read by the scroll listener and by the click
     * offsets. They must be refreshed after any list change, as updateCounts and the load-more
     * methods do.
     */
    private int itemContactCount=0;

    /**
     * 聊天记录数量
     */
    private int messageCount=0;

    /**
     * 群聊记录数量
     */
    private int groupMessageCount=0;

    private String userId;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Casting the context requires the fragment to be attached to NewMessageSearchActivity,
        // and onAttach must already have stored it.
        keyword = ((NewMessageSearchActivity)context).getKeyword();
        adapter = new MessageSearchAdapter(context, keyword, contacts, employees,itemContacts,messages,groupMessages,groups, resultType);
        layoutManager = new LinearLayoutManager(context);
        searchResultRcv.setLayoutManager(layoutManager);
        // resultType is read only here, so a setter must run before the view is built for paging
        // to be wired up.
        if (resultType == 1|resultType==4) {
            searchResultRcv.addOnScrollListener(scrollListener);
        }
        searchResultRcv.setAdapter(adapter);
        searchResultRcv.scrollToPosition(0);
        adapter.setOnItemClickListener(clickListener);
        // Compared later with a message's recipient to decide which side of the chat is the other
        // party.
        userId= SettingsStore.getInstance().getString("userId");
    }

    @Override
    public void onAttach(@NonNull Context c) {
        super.onAttach(c);
        this.context = c;

    }


    /**
     * Like the other setters, this leaves only this category filled and records the type; the
     * adapter is not told here, and the new data reaches it through updateData in refreshKeyword
     * or after paging.
     */
    public void setEmployees(ArrayList<M_employee> results, int type) {
        resetResults(type);
        employees.addAll(results);
        updateCounts();
    }

    public void setContacts(ArrayList<ChatMessage2> results, int type) {
        resetResults(type);
        contacts.addAll(results);
        updateCounts();
    }

    /**
     * Reads the keyword again from the activity and pushes the current lists to the adapter;
     * groups is not part of this call.
     */
    public void refreshKeyword() {
        keyword = ((NewMessageSearchActivity)context).getKeyword();
        adapter.updateData(contacts, employees, itemContacts,messages,groupMessages,keyword);
    }

    public void setGroups(List<GroupMember> results, int type) {
        resetResults(type);
        groups.addAll(results);
        updateCounts();
    }

    public void setItemContacts(ArrayList<ItemContacts> results, int type) {
        resetResults(type);
        itemContacts.addAll(results);
        updateCounts();
    }

    /**
     * Private and group message results share type 4 and are filled together, with private
     * messages ahead of group messages in row order.
     */
    public void setMessages(List<ChatMessage> results , List<GroupMessageInfo> groupMessageInfos, int type) {
        resetResults(type);
        messages.addAll(results);
        groupMessages.addAll(groupMessageInfos);
        updateCounts();
    }

    /**
     * The type is recorded only after all six lists are emptied, so every setter starts from a
     * single-category state.
     */
    private void resetResults(int type) {
        contacts.clear();
        employees.clear();
        itemContacts.clear();
        messages.clear();
        groupMessages.clear();
        groups.clear();
        resultType = type;
    }

    private void updateCounts() {
        contactCount = contacts.size();
        employeeCount = employees.size();
        groupCount = groups.size();
        itemContactCount=itemContacts.size();
        messageCount=messages.size();
        groupMessageCount=groupMessages.size();
    }

    /**
     * Pages in more results when scrolling settles with the last row in view after a downward
     * move.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // True only if the latest scroll step had positive dy; an upward or zero step clears it,
        // so reaching the end by scrolling up never triggers a load.
        boolean scrolled = false;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                scrolled = true;
            } else {
                scrolled = false;
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // The check runs only once scrolling has stopped, so a fling past the end loads at
            // most once per stop.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (resultType == 1) {
                    // Position 0 is the leading row, so the last employee sits at position
                    // employeeCount. Example: with 50 rows, lastVisibleItem is 50 and 50 % 50 ==
                    // 0, so the next page is requested from offset 50. With 37 rows, the remainder
                    // shows the last page was short and no query runs.
                    if (scrolled && lastVisibleItem == employeeCount && employeeCount %50==0) {
                        boolean hasMore = loadMoreEmployees(employeeCount);
                        showLoadResult(hasMore);
                    }
                }
                else if (resultType==4){
                    // Private messages page by their own count; their last row is at messageCount
                    // while group messages follow below them.
                    if (scrolled && lastVisibleItem == messageCount && messageCount%50==0) {
                        boolean hasMore = loadMoreMessages(messageCount);
                        showLoadResult(hasMore);
                    }
                    // Group message rows end at messageCount + groupMessageCount, and their paging
                    // offset is the group message count alone.
                    if (scrolled && lastVisibleItem == messageCount+groupMessageCount && groupMessageCount%50==0) {
                        boolean hasMore = loadMoreGroupMessages(groupMessageCount);
                        showLoadResult(hasMore);
                    }
                }

            }
        }
    };

    /**
     * On success all lists are pushed to the adapter again with the current keyword; an empty page
     * only shows a toast.
     */
    private void showLoadResult(boolean hasMore) {
        if (hasMore) {
            adapter.updateData(contacts, employees, itemContacts, messages, groupMessages, keyword);
        } else {
            ToastUtils.show("没有更多数据了");
        }
    }

    /**
     * Locks on the MessageSearchActivity class object, shared with any other code that
     * synchronizes on that class. The DAO result is cast to ArrayList, so it must be one. Returns
     * false with no change when the page is empty.
     */
    private boolean loadMoreEmployees(int start) {
        synchronized (MessageSearchActivity.class) {
            ArrayList<M_employee> results = (ArrayList<M_employee>) EmployeeDao.getInstance().searchEmployees(keyword, start);
            if (results.size() == 0) {
                return false;
            }
            employees.addAll(results);
            employeeCount = employees.size();
            return true;
        }
    }


    /**
     * Appends the next page of private messages found from offset start and refreshes
     * messageCount. An empty page returns false so the caller shows the no-more-data toast.
     */
    private boolean loadMoreMessages(int start) {
        List<ChatMessage> results= MessageDao.getInstance().searchMessages(keyword,start);
        if (results.size()==0){
            return false;
        }
        messages.addAll(results);
        messageCount=messages.size();
        return true;
    }

    /**
     * Same as loadMoreMessages but for group messages; start is the number of group messages
     * already loaded.
     */
    private boolean loadMoreGroupMessages(int start){
        List<GroupMessageInfo> results= GroupMessageDao.getInstance().searchGroupMessages(keyword,start);
        if (results.size()==0){
            return false;
        }
        groupMessages.addAll(results);
        groupMessageCount=groupMessages.size();
        return true;
    }
    /**跳转*/
    OnItemClickListener2 clickListener = new OnItemClickListener2() {
        @Override
        public void onItemClick(View view, int pos) {
            if (pos==0){
                // 位置 0 不处理点击
            }else {
                // Example: with 2 contacts and 3 employees, positions 1–2 open contacts at index
                // pos-1, and positions 3–5 open employees at index pos-2-1.
                if (contactCount != 0 && pos < contactCount+1) {
                    Intent intent =new Intent(context, EmployeeActivity.class);
                    intent.putExtra("UserId",contacts.get(pos-1).getUsername());
                    intent.putExtra("isEmp","is");
                    context.startActivity(intent);
                }else if (employeeCount!=0&&pos<contactCount+employeeCount+1){
                    Intent intent =new Intent(context, EmployeeActivity.class);
                    intent.putExtra("UserId",employees.get(pos-contactCount-1).getEmployee_id());
                    intent.putExtra("isEmp","is");
                    context.startActivity(intent);
                }
                else if (groupCount!=0&&pos<contactCount+employeeCount+groupCount+1){
                    // A room descriptor is built from the member row so the group chat screen can
                    // open that room directly.
                    GroupMember groupContacts=groups.get(pos-contactCount-employeeCount-1);
                        String roomId = groupContacts.getRoomId();
                        String roomName = groupContacts.getRoomName();
                        String roomAvatar = groupContacts.getRoomPic();
                        String roomOwner = groupContacts.getCreateUser();
                        String roomType = groupContacts.getRoomType();
                        GroupRoomListInfo roomInfo = new GroupRoomListInfo(roomId, roomName, roomAvatar, roomOwner, roomType);
                        Intent intent = new Intent(context, GroupChatActivity.class);
                        intent.putExtra("room", roomInfo);

                        startActivity(intent);
                }
                else if (itemContactCount!=0&&pos<contactCount+employeeCount+groupCount+itemContactCount+1){
                    // ItemContacts 项不处理点击
                }
                else if (messageCount+groupMessageCount!=0&&pos<contactCount+employeeCount+groupCount+itemContactCount+messageCount+groupMessageCount+1){
                    // Within the message block, private messages come first and group messages
                    // take the positions after them.
                    if (pos<contactCount+employeeCount+groupCount+itemContactCount+messageCount+1){
                        Intent intent=new Intent(context,SearchChatActivity.class);
                        Bundle b = new Bundle();
                        ChatMessage message=messages.get(pos-contactCount-employeeCount-groupCount-itemContactCount-1);
                        // When the current user is the recipient, the chat partner is the sender;
                        // otherwise the partner is the recipient, shown under the message's
                        // display name.
                        boolean isSelf=TextUtils.equals(userId,message.getToUser());
                        Child child=new Child(isSelf?message.getFromUser():message.getToUser());
                        child.setName(isSelf?message.getFromName():message.getDisplayName());
                        b.putSerializable("toUser",child);
                        intent.putExtras(b);
                        // The send time passed here is read by SearchChatActivity as the point its
                        // history query starts from.
                        intent.putExtra("content",message.getContent());
                        intent.putExtra("time",message.getSendTime());
                        context.startActivity(intent);
                    }
                    else {
                    GroupMessageInfo messageInfo=groupMessages.get(pos-contactCount-employeeCount-groupCount-itemContactCount-messageCount-1);
                    Intent intent2=new Intent(context,SearchGroupChatActivity.class);
                    // The room is passed both as a descriptor and as a plain id, together with the
                    // message time, which SearchGroupChatActivity uses to load history.
                    intent2.putExtra("room",new GroupRoomListInfo(messageInfo.getRoomId(),messageInfo.getGroupName(),messageInfo.getGroupAvter()));
                    intent2.putExtra("roomId",messageInfo.getRoomId());
                    intent2.putExtra("time",messageInfo.getTime());
                    context.startActivity(intent2);
                }
                }
                else {
                    // Reached when the position is past every non-empty category.
                    ToastUtils.show("系统异常");
                }

            }
        }
    };

}
