/*
 * Shows a summary of search results with at most three rows per category and passes header taps to
 * the activity, which opens the full list of that category. Source lists are taken from the host
 * activity in onAttach or handed in through setResults. updateCounts then cuts each one to a
 * sublist of up to three items. Row positions here have no leading row, so a tap is mapped to its
 * category and index by running sums of the shown counts, in the same category order used by
 * ResultDetailFragment.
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
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.messagesearch.adapter.SearchResultAdapter;
import com.hr.deanoffice.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {



    @BindView(R.id.searchResultRcv)
    RecyclerView searchResultRcv;

    private SearchResultAdapter adapter;

    private Context context;
    /**
     * Full result lists owned by the activity or the caller of setResults; this fragment only
     * reads them and cuts views from them.
     */
    private ArrayList<ChatMessage2> contacts;
    private ArrayList<M_employee> employees;
    private List<GroupMember> groups;
    private ArrayList<ItemContacts> itemContacts;
    private List<ChatMessage> messages;
    private List<GroupMessageInfo> groupMessages;

    private int contactCount;
    private int employeeCount;
    private int groupCount;
    private int itemContactCount;
    private int messageCount;
    private int groupMessageCount;

    /**
     * 展示通讯录记录
     */
    private List<ChatMessage2> shownContacts = new ArrayList<>();
    /**
     * 展示所有员工记录
     */
    private List<M_employee> shownEmployees = new ArrayList<>();
    private List<ItemContacts> shownItemContacts = new ArrayList<>();
    /**
     * 展示私聊结果
     */
    private List<ChatMessage> shownMessages = new ArrayList<>();
    /**
     * 展示群聊结果
     */
    private List<GroupMessageInfo> shownGroupMessages = new ArrayList<>();

    /**
     * 群聊显示
     */
    private List<GroupMember> shownGroups = new ArrayList<>();

    private int shownContactCount;
    /**
     * 展示员工数量
     */
    private int shownEmployeeCount;

    private int shownItemContactCount;

    /**
     * 展示消息记录数量
     */
    private int shownMessageCount;

    /**
     * 展示群聊记录数量
     */
    private int shownGroupMessageCount;

    /**
     * 群聊展示
     */
    private int shownGroupCount;

    private String userId;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Built from the shown sublists that were current when the view was created; later changes
        // reach the adapter only through updateData in setResults.
        adapter = new SearchResultAdapter(context, keyword, shownContacts, shownEmployees, shownItemContacts,shownMessages,shownGroupMessages,shownGroups,headerListener);

        searchResultRcv.setLayoutManager(new LinearLayoutManager(context));
        searchResultRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(clickListener);
    }

    @Override
    public void onAttach(@NonNull Context c) {
        super.onAttach(c);
        this.context = c;
        // The host must be NewMessageSearchActivity. The sources and keyword are read here so the
        // counts exist before initView builds the adapter.
        NewMessageSearchActivity activity = (NewMessageSearchActivity) context;
        loadSources(activity);
        keyword = activity.getKeyword();
        userId=SettingsStore.getInstance().getString("userId");
        updateCounts();
    }

    /**
     * Each category is capped at three rows, except that private and group messages share one
     * budget of three. Example: 2 private and 5 group messages give shownMessageCount 2 and
     * shownGroupMessageCount min(5, 3-2) = 1.
     */
    private void updateCounts() {
        contactCount = contacts.size();
        employeeCount = employees.size();
        itemContactCount=itemContacts.size();
        messageCount=messages.size();
        groupMessageCount=groupMessages.size();
        groupCount = groups.size();
        shownContactCount = contactCount > 3 ? 3 : contactCount;
        shownGroupCount = groupCount > 3 ? 3 : groupCount;
        shownEmployeeCount = employeeCount > 3 ? 3 : employeeCount;
        shownItemContactCount=itemContactCount>3?3:itemContactCount;
        shownMessageCount=messageCount>3?3:messageCount;
        shownGroupMessageCount=groupMessageCount>3-shownMessageCount?3-shownMessageCount:groupMessageCount;
        // subList returns views backed by the source lists, not copies, so the shown rows reflect
        // the first items of those lists.
        shownContacts = contacts.subList(0, shownContactCount);
        shownEmployees = employees.subList(0, shownEmployeeCount);
        shownItemContacts=itemContacts.subList(0,shownItemContactCount);
        shownMessages=messages.subList(0,shownMessageCount);
        shownGroupMessages=groupMessages.subList(0,shownGroupMessageCount);
        shownGroups=groups.subList(0,shownGroupCount);
    }


    /**
     * Replaces the source lists by reference, recomputes the sublists, and passes them to the
     * adapter along with the new keyword.
     */
    public void setResults(ArrayList<ChatMessage2> contacts,
                           ArrayList<M_employee> employees,
                           ArrayList<ItemContacts> itemContacts,
                           List<ChatMessage> messages,
                           List<GroupMessageInfo> groupMessages,
                           List<GroupMember> groups,
                           String keyword) {
        this.contacts = contacts;
        this.employees = employees;
        this.itemContacts=itemContacts;
        this.messages=messages;
        this.groupMessages=groupMessages;
        this.groups=groups;
        this.keyword = keyword;
        updateCounts();
        adapter.updateData(shownContacts, shownEmployees, shownItemContacts,shownMessages,shownGroupMessages,shownGroups, keyword);
    }

    private void loadSources(NewMessageSearchActivity activity) {
        contacts = activity.getMessageResults();
        itemContacts=activity.getContactResults();
        employees = activity.getEmployeeResults();
        messages=activity.getMessageRecords();
        groupMessages=activity.getGroupMessages();
        groups=activity.getGroupMembers();
    }


    SearchResultAdapter.OnHeaderClickListener headerListener = new SearchResultAdapter.OnHeaderClickListener() {
        @Override
        public void onHeaderClick(int position) {
            LogUtil.log("-----" + position);
            // A position equal to the last shown index of a section opens that section's detail,
            // with types 0–4 in the same order as in the click mapping. Example: with 3 contacts
            // and 2 employees shown, position 2 opens type 0 and position 4 opens type 1.
            if (shownContactCount != 0 && position == shownContactCount - 1) {
                ((NewMessageSearchActivity) context).showDetail(0);
            } else if (shownEmployeeCount != 0 && position == shownContactCount + shownEmployeeCount - 1) {
                ((NewMessageSearchActivity) context).showDetail(1);
            } else if (shownGroupCount != 0 && position == shownContactCount + shownEmployeeCount + shownGroupCount - 1) {
                ((NewMessageSearchActivity) context).showDetail(2);
            }else if (shownItemContactCount!=0&&position==shownContactCount+shownGroupCount+shownEmployeeCount+shownItemContactCount-1){
                ((NewMessageSearchActivity) context).showDetail(3);
            }
            else if (shownMessageCount+shownGroupMessageCount!=0&&position==shownContactCount+shownGroupCount+shownEmployeeCount+shownItemContactCount+shownMessageCount+shownGroupMessageCount-1){
                ((NewMessageSearchActivity) context).showDetail(4);
            }
            else {
                ToastUtils.show("系统异常");
            }

        }
    };

    /**
     * 点击事件
     */
    OnItemClickListener2 clickListener = new OnItemClickListener2() {
        @Override
        public void onItemClick(View view, int pos) {
            LogUtil.log("-----" + pos);
            // No leading row here, so positions index the shown lists directly. Example: with 3
            // contacts and 2 employees shown, pos 4 opens employee index 4-3 = 1.
            if (shownContactCount != 0 && pos < shownContactCount) {
                Intent intent =new Intent(context, EmployeeActivity.class);
                intent.putExtra("UserId",shownContacts.get(pos).getUsername());
                intent.putExtra("isEmp","is");
                context.startActivity(intent);
            }else if (shownEmployeeCount!=0&&pos<shownContactCount+shownEmployeeCount){
                Intent intent =new Intent(context, EmployeeActivity.class);
                intent.putExtra("UserId",shownEmployees.get(pos-shownContactCount).getEmployee_id());
                intent.putExtra("isEmp","is");
                context.startActivity(intent);
            }
            else if (shownGroupCount!=0&&pos<shownContactCount+shownEmployeeCount+shownGroupCount){
                GroupMember groupContacts=shownGroups.get(pos-shownContactCount-shownEmployeeCount);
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
            else if (shownItemContactCount!=0&&pos<shownContactCount+shownGroupCount+shownEmployeeCount+shownItemContactCount){
                // ItemContacts 项不处理点击
            }
            else if (shownMessageCount+shownGroupMessageCount!=0&&pos<shownContactCount+shownGroupCount+shownEmployeeCount+shownItemContactCount+shownMessageCount+shownGroupMessageCount){
                // The private message rows are followed by group message rows, which take the
                // remaining positions of the shared message section.
                if (pos<shownContactCount+shownGroupCount+shownEmployeeCount+shownItemContactCount+shownMessageCount){
                    Intent intent=new Intent(context,SearchChatActivity.class);

                    Bundle b = new Bundle();
                    ChatMessage message=shownMessages.get(pos-shownContactCount-shownGroupCount-shownEmployeeCount-shownItemContactCount);
                    // When the current user is the recipient, the partner is the sender; otherwise
                    // the recipient, named by the message's display name.
                    boolean isSelf=TextUtils.equals(userId,message.getToUser());
                    Child child=new Child(isSelf?message.getFromUser():message.getToUser());
                    child.setName(isSelf?message.getFromName():message.getDisplayName());
                    b.putSerializable("toUser",child);
                    intent.putExtras(b);
                    intent.putExtra("content",message.getContent());
                    intent.putExtra("time",message.getSendTime());
                    context.startActivity(intent);
                }
                else {
                   Intent intent=new Intent(context,SearchGroupChatActivity.class);
                    GroupMessageInfo messageInfo=shownGroupMessages.get(pos-shownContactCount-shownGroupCount-shownEmployeeCount-shownItemContactCount-shownMessageCount);
                    // The room id goes both inside the descriptor and as its own extra, next to
                    // the message time that SearchGroupChatActivity passes to loadHistory.
                    intent.putExtra("room",new GroupRoomListInfo(messageInfo.getRoomId(),messageInfo.getGroupName(),messageInfo.getGroupAvter()));
                    intent.putExtra("roomId",messageInfo.getRoomId());
                    intent.putExtra("time",messageInfo.getTime());
                    context.startActivity(intent);
                }
            }
            else {
                // Reached for a position beyond every non-empty shown section.
                ToastUtils.show("系统异常");
            }

        }
    };
}
