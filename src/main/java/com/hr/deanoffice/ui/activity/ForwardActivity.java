/*
 * Forwards a batch of chat messages, passed in as JSON through the intent, to any number of
 * contacts and groups. init decodes the batch either as one-to-one ChatMessage items (type 1) or
 * as group GroupMessageInfo items, then converts it into the other form so that a contact-ready
 * list and a group-ready list both exist. The list shows local friends and groups, leaving out the
 * conversation the messages came from, and checked rows arrive through updateSelection. On
 * confirm, a background thread sends every message to every selected contact and group, stores
 * each copy locally, updates the conversation records and broadcasts a refresh.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.ChatMessage;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.ForwardItemInfo;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.MessageInfo;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.manager.FriendManager;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.RequestConfig;
import com.hr.deanoffice.net.request.ApiRequest;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.http.error.RequestError;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ForwardItemAdapter;
import com.hr.deanoffice.ui.adapter.ForwardItemAdapter.OnItemClickListener;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.ChatMessageDao;
import com.hr.deanoffice.utils.GroupDbManager;
import com.hr.deanoffice.utils.GroupMessageDao;
import com.hr.deanoffice.utils.MessageDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ForwardActivity extends BaseActivity {
    @BindView(R.id.rlv)
    RecyclerView mRlv;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.select_define_tv)
    TextView selectDefineTv;
    /**
     * Created in setupRecyclerView; loadContactsAndGroups writes into it, so it must exist before
     * that call.
     */
    private ForwardItemAdapter adapter;
    private ArrayList<Child> children;
    private ArrayList<ForwardItemInfo> forwardItems;
    /**
     * Messages in contact form. For type 1 this is the decoded intent list; otherwise
     * convertToChatMessages builds it.
     */
    private ArrayList<ChatMessage> forwardMessages;
    /**
     * Messages in group form. For group sources this is the decoded intent list; otherwise
     * convertToGroupMessages builds it.
     */
    private ArrayList<GroupMessageInfo> groupMessages;
    /**
     * Set only when the source is a group; that group is left out of the target list.
     */
    private String groupId;
    /**
     * Set only when the source is a one-to-one chat; that contact is left out of the target list.
     */
    private String toUserId;

    /**
     * Builds groupMessages from one-to-one messages so they can be sent to groups. Null or empty
     * input returns early and leaves groupMessages untouched. Types map as text→1, img→3, file→4.
     * A null or other type still adds an entry, but with no message type or content set.
     */
    private void convertToGroupMessages(ArrayList<ChatMessage> messages) {
        if (messages == null || messages.size() <= 0) {
            return;
        }
        this.groupMessages = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            GroupMessageInfo groupMessageInfo = new GroupMessageInfo();
            ChatMessage chatMessage = messages.get(i);
            String msgType = chatMessage.getMsgType();
            if (msgType != null) {
                if (msgType.equals("msg_type_text")) {
                    groupMessageInfo.setMessageType(1);
                    if (chatMessage.getContent() != null) {
                        groupMessageInfo.setContent(chatMessage.getContent());
                    }
                } else if (msgType.equals("msg_type_img")) {
                    // For images and files, content holds the local file path and webUrl holds the
                    // remote address.
                    groupMessageInfo.setMessageType(3);
                    if (chatMessage.getFilePath() != null) {
                        groupMessageInfo.setContent(chatMessage.getFilePath());
                    }
                    if (chatMessage.getWebUrl() != null) {
                        groupMessageInfo.setWebUrl(chatMessage.getWebUrl());
                    }
                } else if (msgType.equals("msg_type_file")) {
                    groupMessageInfo.setMessageType(4);
                    if (chatMessage.getFilePath() != null) {
                        groupMessageInfo.setContent(chatMessage.getFilePath());
                    }
                    if (chatMessage.getWebUrl() != null) {
                        groupMessageInfo.setWebUrl(chatMessage.getWebUrl());
                    }
                    if (chatMessage.getFileName() != null) {
                        groupMessageInfo.setFileName(chatMessage.getFileName());
                    }
                    if (chatMessage.getFileSize() != null) {
                        groupMessageInfo.setFileSize(chatMessage.getFileSize());
                    }
                }
            }
            // Each copy is attributed to the current user; only the picture is taken from the
            // source message.
            groupMessageInfo.setFrom(UserUtils.getUserId());
            groupMessageInfo.setFromName(UserUtils.getUserName());
            if (chatMessage.getFromPic() != null) {
                groupMessageInfo.setFromPic(chatMessage.getFromPic());
            }
            groupMessageInfo.setGroupAvter("");
            groupMessageInfo.setIsRead(false);
            groupMessageInfo.setIsSuccess(1);
            groupMessageInfo.setMsg_type("msg_type_group");
            groupMessageInfo.setType("msg_type_group");
            // The timestamp is the conversion time, not the original send time.
            groupMessageInfo.setTime(System.currentTimeMillis());
            this.groupMessages.add(groupMessageInfo);
        }
    }

    /**
     * Inverse of convertToGroupMessages: maps group types 1, 3 and 4 to text, img and file chat
     * messages. Any other type still adds a message, but with no msgType or content. Null or empty
     * input returns early and leaves forwardMessages untouched.
     */
    private void convertToChatMessages(ArrayList<GroupMessageInfo> messages) {
        if (messages == null || messages.size() <= 0) {
            return;
        }
        this.forwardMessages = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage chatMessage = new ChatMessage();
            GroupMessageInfo groupMessageInfo = messages.get(i);
            if (groupMessageInfo.getMessageType() == 1) {
                if (groupMessageInfo.getContent() != null) {
                    chatMessage.setContent(groupMessageInfo.getContent());
                }
                chatMessage.setMsgType("msg_type_text");
                chatMessage.setRead(false);
                chatMessage.setMine(true);
            } else if (groupMessageInfo.getMessageType() == 3) {
                if (groupMessageInfo.getWebUrl() != null) {
                    chatMessage.setContent(groupMessageInfo.getWebUrl());
                    chatMessage.setWebUrl(groupMessageInfo.getWebUrl());
                }
                if (groupMessageInfo.getContent() != null) {
                    // An image sent by the current user uses the stored content as its file path.
                    // One from another member uses webUrl instead.
                    if (TextUtils.equals(groupMessageInfo.getFrom(), UserUtils.getUserId())) {
                        chatMessage.setFilePath(groupMessageInfo.getContent());
                    } else {
                        chatMessage.setFilePath(groupMessageInfo.getWebUrl());
                    }
                    String content = groupMessageInfo.getContent();
                    // The file name is whatever follows the last slash, e.g. "/sdcard/pics/a.jpg"
                    // gives "a.jpg". With no slash, lastIndexOf returns -1 and the whole string is
                    // kept.
                    chatMessage.setFileName(content.substring(content.lastIndexOf("/") + 1));
                }
                chatMessage.setMsgType("msg_type_img");
                chatMessage.setRead(true);
                chatMessage.setMine(true);
            } else if (groupMessageInfo.getMessageType() == 4) {
                if (groupMessageInfo.getWebUrl() != null) {
                    chatMessage.setContent(groupMessageInfo.getWebUrl());
                }
                chatMessage.setMsgType("msg_type_file");
                if (groupMessageInfo.getFileName() != null) {
                    chatMessage.setFileName(groupMessageInfo.getFileName());
                }
                if (groupMessageInfo.getFileSize() != null) {
                    chatMessage.setFileSize(groupMessageInfo.getFileSize());
                }
                if (groupMessageInfo.getContent() != null) {
                    chatMessage.setFilePath(groupMessageInfo.getContent());
                }
                chatMessage.setRead(true);
                chatMessage.setMine(true);
            }
            chatMessage.setFromUser(UserUtils.getUserId());
            chatMessage.setFromName(UserUtils.getUserName());
            chatMessage.setSendStatus("0");
            // Unlike the other direction, the original group message time is kept.
            chatMessage.setSendTime(groupMessageInfo.getTime());
            if (groupMessageInfo.getFromPic() != null) {
                chatMessage.setFromPic(groupMessageInfo.getFromPic());
            }
            this.forwardMessages.add(chatMessage);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forward;
    }

    @Override
    protected void init() {
        this.children = new ArrayList<>();
        this.forwardItems = new ArrayList<>();
        // The type extra defaults to 1, so an intent without it is read as a one-to-one source.
        if (getIntent().getIntExtra("type", 1) == 1) {
            String json = getIntent().getExtras().getString("json");
            this.toUserId = getIntent().getExtras().getString("toUserid");
            // The TypeToken carries the generic list type, so Gson-based decoding yields
            // ChatMessage elements rather than untyped maps.
            ArrayList<ChatMessage> messages = (ArrayList<ChatMessage>) JsonUtils.fromJson(json, new TypeToken<ArrayList<ChatMessage>>() {
            }.getType());
            this.forwardMessages = messages;
            // Both lists are needed at confirm time: contacts receive forwardMessages and groups
            // receive groupMessages.
            convertToGroupMessages(messages);
            Logger2.log("forward--->>>" + json);
        } else {
            String json = getIntent().getExtras().getString("json");
            this.groupId = getIntent().getExtras().getString("groupId");
            ArrayList<GroupMessageInfo> messages = (ArrayList<GroupMessageInfo>) JsonUtils.fromJson(json, new TypeToken<ArrayList<GroupMessageInfo>>() {
            }.getType());
            this.groupMessages = messages;
            convertToChatMessages(messages);
            Logger2.log("forward--->>>" + json);
        }
        // Order matters here: loadContactsAndGroups calls methods on the adapter that
        // setupRecyclerView creates.
        setupRecyclerView();
        loadContactsAndGroups();
    }

    private void setupRecyclerView() {
        // Two fixed entries are added before the adapter is built, so they take the first two
        // positions ahead of contacts and groups.
        ForwardItemInfo createChatItem = new ForwardItemInfo(0, "创建新的聊天", 1, false);
        ForwardItemInfo selectGroupItem = new ForwardItemInfo(1, "选择一个群", 1, false);
        this.forwardItems.add(createChatItem);
        this.forwardItems.add(selectGroupItem);
        this.mRlv.setLayoutManager(new LinearLayoutManager(this.context));
        ForwardItemAdapter forwardItemAdapter = new ForwardItemAdapter(this.forwardItems, this);
        this.adapter = forwardItemAdapter;
        this.mRlv.setAdapter(forwardItemAdapter);
        // A click only scrolls the list to the clicked position; selection changes reach this
        // activity through updateSelection.
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ForwardActivity.this.mRlv.scrollToPosition(i);
            }
        });
    }

    /**
     * Reads friends from ChatMessageDao and groups from GroupDbManager on the calling thread, then
     * hands both to the adapter. Friends with a null username, or whose username equals toUserId,
     * are skipped. A null friend list adds nothing and shows no toast, while an empty one shows
     * the no-friends toast. Groups are handled the same way, except that the source groupId is
     * filtered out.
     */
    private void loadContactsAndGroups() {
        ArrayList<GroupRoomListInfo> groupList = new ArrayList<>();
        List<ChatMessage2> queryFriends = ChatMessageDao.getInstance().queryFriends(UserUtils.getUserId());
        if (queryFriends != null) {
            if (queryFriends.size() > 0) {
                for (int i = 0; i < queryFriends.size(); i++) {
                    ChatMessage2 friend = queryFriends.get(i);
                    if (friend != null && friend.getUsername() != null && !TextUtils.equals(this.toUserId, friend.getUsername())) {
                        Child child = new Child(friend.getUsername());
                        if (friend.getName() != null) {
                            child.setName(friend.getName());
                        }
                        // The photo is copied even when null, unlike name and email.
                        child.setRosterPhoto(friend.getUserPhoto());
                        if (friend.getEmail() != null) {
                            child.setRosterEmail(friend.getEmail());
                        }
                        this.children.add(child);
                    }
                }
                // Children are sorted and pushed only when at least one friend passed the filter;
                // otherwise the adapter keeps its current state.
                if (this.children != null && this.children.size() > 0) {
                    Collections.sort(this.children, new ChildPinyinComparator());
                    this.adapter.setChildren(this.children);
                    this.adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show("该用户没有好友");
            }
        }
        List<GroupMember> queryGroups = GroupDbManager.getInstance().queryByUser(UserUtils.getUserId());
        if (queryGroups != null && queryGroups.size() > 0) {
            for (GroupMember groupMember : queryGroups) {
                // TextUtils.equals tolerates a null groupId, so for one-to-one sources no group is
                // excluded.
                if (!TextUtils.equals(this.groupId, groupMember.getRoomId())) {
                    groupList.add(new GroupRoomListInfo(groupMember.getRoomId(), groupMember.getRoomName(), groupMember.getRoomPic(), groupMember.getUserNumbers(), groupMember.getRoomFlag()));
                }
            }
            // When every group is filtered out, an empty list is still passed on and no toast
            // appears.
            this.adapter.setGroups(groupList);
            this.adapter.notifyDataSetChanged();
            // Returning here skips the no-groups toast, which is reached only when the query
            // returned null or nothing.
            return;
        }
        ToastUtils.show("该用户没有所在群组");
    }

    @OnClick({R.id.back_iv, R.id.select_define_tv})
    public void onClick(View view) {
        int id = view.getId();
        // The view with id cancel closes the screen without sending.
        if (id == R.id.cancel) {
            finish();
        } else if (id == R.id.select_define_tv) {
            // Each confirm click creates its own executor. Local writes and socket sends then run
            // off the UI thread, one message after another.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // selectedChildren stays null until updateSelection runs; in that case no
                    // contact receives anything.
                    if (ForwardActivity.this.selectedChildren != null && ForwardActivity.this.selectedChildren.size() > 0) {
                        for (int i = 0; i < ForwardActivity.this.selectedChildren.size(); i++) {
                            if (ForwardActivity.this.forwardMessages != null && ForwardActivity.this.forwardMessages.size() > 0) {
                                for (ChatMessage chatMessage : ForwardActivity.this.forwardMessages) {
                                    ForwardActivity.this.sendMessageToChild(ForwardActivity.this.selectedChildren.get(i), chatMessage);
                                }
                            }
                        }
                    }
                    if (ForwardActivity.this.selectedGroups != null && ForwardActivity.this.selectedGroups.size() > 0) {
                        for (int groupIndex = 0; groupIndex < ForwardActivity.this.selectedGroups.size(); groupIndex++) {
                            if (ForwardActivity.this.groupMessages != null && ForwardActivity.this.groupMessages.size() > 0) {
                                for (GroupMessageInfo groupMessageInfo : ForwardActivity.this.groupMessages) {
                                    ForwardActivity.this.sendGroupMessage(ForwardActivity.this.selectedGroups.get(groupIndex), groupMessageInfo);
                                }
                            }
                        }
                    }
                    // This runs after every local write and socket send in the loops. Group server
                    // requests started by sendGroupMessage may still be pending at this point.
                    ToastUtils.show("已发送");
                    Intent intent = new Intent();
                    intent.setAction("com.android.hr.textmessage");
                    ForwardActivity.this.context.sendBroadcast(intent);
                }
            });
            // The task keeps running after finish and still reads this activity's fields and
            // context.
            finish();
        }
    }

    /**
     * Sends one message to one group. It builds a fresh copy from the source, stores it, updates
     * or creates the room's conversation record, then posts the copy to the server with request
     * code 20053. isSuccess starts at 1 and becomes 2 on a network error, a non-zero resCode or an
     * unparseable response. A response without resCode leaves it as it is. A null source message
     * does nothing.
     */
    private void sendGroupMessage(GroupRoomListInfo groupRoomListInfo, GroupMessageInfo sourceMessage) {
        Logger2.log("msgTipDoInfo --->>>  sendGroupMessage");
        if (sourceMessage != null) {
            final GroupMessageInfo groupMessageInfo = new GroupMessageInfo();
            groupMessageInfo.setIsSuccess(1);
            if (sourceMessage.getContent() != null) {
                groupMessageInfo.setContent(sourceMessage.getContent());
            }
            groupMessageInfo.setFrom(UserUtils.getUserId());
            groupMessageInfo.setFromName(UserUtils.getUserName());
            groupMessageInfo.setFromPic(UserUtils.getUserPhoto());
            groupMessageInfo.setRoomId(groupRoomListInfo.getRoomId());
            groupMessageInfo.setGroupName(groupRoomListInfo.getRoomName());
            groupMessageInfo.setGroupAvter(groupRoomListInfo.getRoomPic());
            groupMessageInfo.setIsRead(false);
            groupMessageInfo.setMessageType(sourceMessage.getMessageType());
            groupMessageInfo.setTime(System.currentTimeMillis());
            groupMessageInfo.setType("msg_type_group");
            // webUrl is copied even when null; file name and size are copied only when present.
            groupMessageInfo.setWebUrl(sourceMessage.getWebUrl());
            groupMessageInfo.setMsg_type("msg_type_group");
            if (sourceMessage.getFileName() != null) {
                groupMessageInfo.setFileName(sourceMessage.getFileName());
            }
            if (sourceMessage.getFileSize() != null) {
                groupMessageInfo.setFileSize(sourceMessage.getFileSize());
            }
            // A fresh random id per copy gives distinct ids when the same source goes to several
            // groups.
            groupMessageInfo.setMsg_relation_uuid(UUID.randomUUID().toString());
            GroupMessageDao.getInstance().insert(groupMessageInfo);
            // The conversation record is looked up by room id, the group type and the current user
            // id.
            MessageRecord queryGroupRecord = ChatDbManager.getInstance().findRecord(groupRoomListInfo.getRoomId(), "msg_type_group", UserUtils.getUserId());
            if (queryGroupRecord != null) {
                // The preview reads "sender:text" for text, or a bracketed placeholder for types
                // 2, 3 and 4. For example, sender "X" forwarding an image gives "X:[图片]". Any
                // other type keeps the record's previous content.
                if (sourceMessage.getMessageType() == 1) {
                    queryGroupRecord.setContent(groupMessageInfo.getFromName() + ":" + groupMessageInfo.getContent());
                } else if (groupMessageInfo.getMessageType() == 2) {
                    queryGroupRecord.setContent(groupMessageInfo.getFromName() + ":[语音]");
                } else if (groupMessageInfo.getMessageType() == 3) {
                    queryGroupRecord.setContent(groupMessageInfo.getFromName() + ":[图片]");
                } else if (groupMessageInfo.getMessageType() == 4) {
                    queryGroupRecord.setContent(groupMessageInfo.getFromName() + ":[文件]");
                }
                queryGroupRecord.setTargetId(groupMessageInfo.getRoomId());
                queryGroupRecord.setTime(groupMessageInfo.getTime());
                queryGroupRecord.setMsgType("msg_type_group");
                queryGroupRecord.setNewMessage(true);
                queryGroupRecord.setName(groupMessageInfo.getFromName());
                queryGroupRecord.setGroupName(groupMessageInfo.getGroupName());
                queryGroupRecord.setUserId(UserUtils.getUserId());
                queryGroupRecord.setAvatar(groupRoomListInfo.getRoomPic());
                queryGroupRecord.setSendStatus("0");
                ChatDbManager.getInstance().update(queryGroupRecord);
            } else {
                // No record exists yet for this room, so a new one is created with a random record
                // id.
                MessageRecord messageRecord = new MessageRecord();
                messageRecord.setNewMessage(true);
                if (groupMessageInfo.getMessageType() == 1) {
                    messageRecord.setContent(groupMessageInfo.getFromName() + ":" + groupMessageInfo.getContent());
                } else if (groupMessageInfo.getMessageType() == 2) {
                    messageRecord.setContent(groupMessageInfo.getFromName() + ":[语音]");
                } else if (groupMessageInfo.getMessageType() == 3) {
                    messageRecord.setContent(groupMessageInfo.getFromName() + ":[图片]");
                } else if (groupMessageInfo.getMessageType() == 4) {
                    messageRecord.setContent(groupMessageInfo.getFromName() + ":[文件]");
                }
                messageRecord.setTargetId(groupMessageInfo.getRoomId());
                messageRecord.setTime(groupMessageInfo.getTime());
                messageRecord.setMsgType("msg_type_group");
                messageRecord.setName(groupMessageInfo.getFromName());
                messageRecord.setGroupName(groupMessageInfo.getGroupName());
                messageRecord.setUserId(UserUtils.getUserId());
                messageRecord.setAvatar(groupRoomListInfo.getRoomPic());
                messageRecord.setSendStatus("0");
                messageRecord.setRecordId(UUID.randomUUID().toString());
                ChatDbManager.getInstance().insert(messageRecord);
            }
            GroupMessageDao.getInstance().updateMessage(groupMessageInfo);
            // The callbacks capture the final groupMessageInfo, so they can change its status and
            // write it back after the request completes.
            ApiRequest<String> request = new ApiRequest<String>(this.context) {
                @Override
                protected RequestConfig createRequest() {
                    return new RequestConfig(20053).withContext(context);
                }

                @Override
                public void onError(RequestError errorInfo) {
                    // Network errors are logged, and the stored message is marked as failed.
                    Logger2.log("发送失败,请检查网络");
                    groupMessageInfo.setIsSuccess(2);
                    GroupMessageDao.getInstance().updateMessage(groupMessageInfo);
                }

                @Override
                public void onSuccess(String s, String msg) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("resCode")) {
                            // optInt falls back to 1 when resCode is not an integer, so such a
                            // value counts as a failure.
                            if (jsonObject.optInt("resCode", 1) == 0) {
                                groupMessageInfo.setIsSuccess(1);
                                GroupMessageDao.getInstance().updateMessage(groupMessageInfo);
                            } else {
                                groupMessageInfo.setIsSuccess(2);
                                GroupMessageDao.getInstance().updateMessage(groupMessageInfo);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        groupMessageInfo.setIsSuccess(2);
                        GroupMessageDao.getInstance().updateMessage(groupMessageInfo);
                    }
                }
            };
            // The whole stored copy, including its relation uuid and status, is sent as one JSON
            // string parameter named msgJson.
            request.addParam("msgJson", JsonUtils.toJson(groupMessageInfo));
            request.execute();
        }
    }

    /**
     * Rebuilds both selection lists from scratch on each call, so the two maps must describe the
     * whole current selection. Map keys are ignored, and HashMap iteration order sets the send
     * order. The label shows the counts, and confirm is enabled only when something is chosen. For
     * example, two contacts and one group give "已选择:2人 ,1个群组".
     */
    public void updateSelection(HashMap<Integer, ForwardItemInfo> selectedChildMap, HashMap<Integer, ForwardItemInfo> selectedGroupMap) {
        this.selectedChildren = new ArrayList<>();
        this.selectedGroups = new ArrayList<>();
        for (Map.Entry<Integer, ForwardItemInfo> entry : selectedChildMap.entrySet()) {
            Child child = new Child(entry.getValue().getEmpID(), entry.getValue().getName(), entry.getValue().getRosterPhoto());
            this.selectedChildren.add(child);
        }
        for (Map.Entry<Integer, ForwardItemInfo> entry : selectedGroupMap.entrySet()) {
            GroupRoomListInfo groupRoomListInfo = new GroupRoomListInfo(entry.getValue().getRoomId(), entry.getValue().getRoomName(), entry.getValue().getRoomPic(), entry.getValue().getUserNumbers());
            this.selectedGroups.add(groupRoomListInfo);
        }
        if (selectedChildMap.size() > 0 && selectedGroupMap.size() > 0) {
            this.selectTv.setText("已选择:" + selectedChildMap.size() + "人 ," + selectedGroupMap.size() + "个群组");
            this.selectDefineTv.setEnabled(true);
        } else if (selectedChildMap.size() > 0) {
            this.selectTv.setText("已选择:" + selectedChildMap.size() + "人");
            this.selectDefineTv.setEnabled(true);
        } else if (selectedGroupMap.size() > 0) {
            this.selectTv.setText("已选择:" + selectedGroupMap.size() + "个群组");
            this.selectDefineTv.setEnabled(true);
        } else {
            this.selectTv.setText("已选择:");
            this.selectDefineTv.setEnabled(false);
        }
    }

    /**
     * Both lists are null until the first updateSelection call.
     */
    private ArrayList<Child> selectedChildren;
    private ArrayList<GroupRoomListInfo> selectedGroups;

    /**
     * 数组排序
     */
    class ChildPinyinComparator implements Comparator {
        /**
         * Orders children by headpinyin using case-sensitive String.compareTo. A null or empty
         * value is treated as "WZ", which sorts after "WA" and before "XA".
         */
        public int compare(Object o1, Object o2) {
            Child child1 = (Child) o1;
            Child child2 = (Child) o2;
            // The fallback is written into the Child itself, so it stays after sorting.
            if (child1.headpinyin == null || child1.headpinyin.equals("")) {
                child1.headpinyin = "WZ";
            }
            if (child2.headpinyin == null || child2.headpinyin.equals("")) {
                child2.headpinyin = "WZ";
            }

            return child1.headpinyin.compareTo(child2.headpinyin);
        }

    }

    /**
     * Forwards one message to a contact and updates that conversation's record.
     */
    private void sendMessageToChild(Child child, ChatMessage chatMessage) {
        ChatMessage forwardMessage = new ChatMessage();
        forwardMessage.setFromUser(UserUtils.getUserId());
        forwardMessage.setFromName(UserUtils.getUserName());
        forwardMessage.setToUser(child.getUsername());
        // The conversation key is the contact's username followed by the current user id, e.g.
        // "u2" and "u1" give "u2u1".
        forwardMessage.setConversationKey(child.getUsername() + UserUtils.getUserId());
        forwardMessage.setSendTime(System.currentTimeMillis());
        forwardMessage.setContent(chatMessage.getContent());
        forwardMessage.setOwnerAccount(child.getUsername());
        forwardMessage.setMine(false);
        forwardMessage.setMsgType(chatMessage.getMsgType());
        forwardMessage.setRead(chatMessage.isRead());
        forwardMessage.setMsgType(chatMessage.getMsgType());
        // A message typed msg_type_video is forwarded as unread text reading "[语音]" instead of its
        // original content.
        if (chatMessage.getMsgType() != null && chatMessage.getMsgType().equals("msg_type_video")) {
            forwardMessage.setRead(false);
            forwardMessage.setMsgType("msg_type_text");
            forwardMessage.setContent("[语音]");
        }
        forwardMessage.setFromPic(UserUtils.getUserPhoto());
        // Status "2" stays if there is no connection. A send attempt changes it to "0" on success
        // or "1" on failure.
        forwardMessage.setSendStatus("2");
        forwardMessage.setDisplayName(child.getName());
        forwardMessage.setFileName(chatMessage.getFileName());
        forwardMessage.setFileSize(chatMessage.getFileSize());
        forwardMessage.setWebUrl(chatMessage.getWebUrl());
        forwardMessage.setFilePath(chatMessage.getFilePath());

        // The uuid is assigned before sending and the local insert, so both carry the same id.
        forwardMessage.setMsgId(UUID.randomUUID().toString());
        // Delivery is tried only while FriendManager reports a connection. The message is stored
        // locally either way.
        if (FriendManager.getInstance().isConnected()) {
            // Every forwarded contact message goes out with type "mag_type_text_message" and the
            // current time; the real kind travels in fileType.
            MessageInfo messageInfo = new MessageInfo(forwardMessage.getFromUser(), forwardMessage.getToUser(), "mag_type_text_message", forwardMessage.getContent(), System.currentTimeMillis(), forwardMessage.getFromName());
            messageInfo.setMsg_uuid(forwardMessage.getMsgId());

            messageInfo.setFile(true);
            if (chatMessage.getMsgType() != null) {
                messageInfo.setFileType(chatMessage.getMsgType());
            }
            if (forwardMessage.getFileName() != null) {
                messageInfo.setFileName(forwardMessage.getFileName());
            }
            if (forwardMessage.getWebUrl() != null) {
                // The remote URL is sent as the compress path.
                messageInfo.setFileCompressPath(forwardMessage.getWebUrl());
            }
            if (forwardMessage.getFileSize() != null) {
                messageInfo.setFileSize(forwardMessage.getFileSize());
            }
            // This sets the final file flag: true for any type other than text, whatever was set
            // before.
            messageInfo.setFile(!TextUtils.equals(forwardMessage.getMsgType(), "msg_type_text"));
            messageInfo.setRosterPhoto(UserUtils.getUserPhoto());
            messageInfo.setToName(forwardMessage.getDisplayName());
            if (FriendManager.getInstance().sendMessage(JsonUtils.toJson(messageInfo), child.getUsername())) {
                forwardMessage.setSendStatus("0");
            } else {
                forwardMessage.setSendStatus("1");
            }
        }
        // The insert comes after the send attempt, so the stored status reflects its outcome.
        MessageDao.getInstance().insert(forwardMessage);
        // The conversation record is looked up by contact username, the one-to-one type and the
        // current user id.
        MessageRecord queryFriendRecord = ChatDbManager.getInstance().findRecord(child.getUsername(), "mag_type_text_message", UserUtils.getUserId());
        if (queryFriendRecord != null) {
            queryFriendRecord.setTargetId(child.getUsername());
            queryFriendRecord.setTime(System.currentTimeMillis());
            queryFriendRecord.setMsgType("mag_type_text_message");
            queryFriendRecord.setNewMessage(true);
            // The preview is a placeholder for video, image and file, and the text itself for
            // text. Any other type leaves the content unchanged.
            if (TextUtils.equals(chatMessage.getMsgType(), "msg_type_video")) {
                queryFriendRecord.setContent("[语音]");
            } else if (TextUtils.equals(chatMessage.getMsgType(), "msg_type_img")) {
                queryFriendRecord.setContent("[图片]");
            } else if (TextUtils.equals(chatMessage.getMsgType(), "msg_type_file")) {
                queryFriendRecord.setContent("[文件]");
            } else if (TextUtils.equals(chatMessage.getMsgType(), "msg_type_text")) {
                queryFriendRecord.setContent(chatMessage.getContent());
            }
            queryFriendRecord.setName(child.getName());
            // For one-to-one records, the group name field also holds the contact's name.
            queryFriendRecord.setGroupName(child.getName());
            queryFriendRecord.setUserId(UserUtils.getUserId());
            queryFriendRecord.setAvatar(child.getRosterPhoto());
            queryFriendRecord.setSendStatus("0");
            ChatDbManager.getInstance().update(queryFriendRecord);
            // Returning here keeps the new-record branch below from creating a second record.
            return;
        }
        MessageRecord messageRecord = new MessageRecord();
        messageRecord.setTargetId(child.getUsername());
        messageRecord.setTime(System.currentTimeMillis());
        messageRecord.setMsgType("mag_type_text_message");
        messageRecord.setNewMessage(true);
        if (TextUtils.equals(chatMessage.getMsgType(), "msg_type_video")) {
            messageRecord.setContent("[语音]");
        } else if (TextUtils.equals(chatMessage.getMsgType(), "msg_type_img")) {
            messageRecord.setContent("[图片]");
        } else if (TextUtils.equals(chatMessage.getMsgType(), "msg_type_file")) {
            messageRecord.setContent("[文件]");
        } else if (TextUtils.equals(chatMessage.getMsgType(), "msg_type_text")) {
            messageRecord.setContent(chatMessage.getContent());
        }
        messageRecord.setName(child.getName());
        messageRecord.setGroupName(child.getName());
        messageRecord.setUserId(UserUtils.getUserId());
        messageRecord.setAvatar(child.getRosterPhoto());
        messageRecord.setSendStatus("0");
        // The new record gets its own random id, separate from the message id.
        messageRecord.setRecordId(UUID.randomUUID().toString());
        ChatDbManager.getInstance().insert(messageRecord);
    }

}
