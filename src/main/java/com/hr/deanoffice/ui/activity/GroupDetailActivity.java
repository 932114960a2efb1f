/*
 * Shows a group chat's details and carries out the actions on that room: renaming, changing the
 * avatar, pinning, inviting, removing members, transferring ownership and leaving. init reads a
 * GroupRoomListInfo from the "room" extra and overrides its owner and picture with values from the
 * local ChatDbManager record and GroupDbManager member row. It then shows or hides the owner-only
 * controls and calls loadMembers, which refills the shared members list and rebuilds the
 * horizontal member adapter. Clicks open picker screens for a result, and onActivityResult turns
 * what they return into parameter maps for the invite, remove and transfer tasks. When the server
 * answers "0", the matching local database rows are updated and broadcasts tell other screens to
 * reload. Because the handlers read roomInfo, init has to have set it first.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.GroupRoomInfo;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.net.task.GroupMembersTask;
import com.hr.deanoffice.net.task.GroupOperationTask;
import com.hr.deanoffice.net.task.InviteMemberTask;
import com.hr.deanoffice.net.task.TransferOwnerTask;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.Logger2;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.dialog.GroupNameDialog;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.ImageUploadUtil;
import com.hr.deanoffice.utils.PopupUtil;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.GroupDbManager;
import com.hr.deanoffice.utils.GroupMessageDao;
import com.zhihu.matisse.GlideApp;
import com.hr.deanoffice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import rx.functions.Action0;
import rx.functions.Action1;

public class GroupDetailActivity extends BaseActivity {
    @BindView(R.id.txt_groupName)
    TextView txt_groupName;

    @BindView(R.id.bottom_txt_groupName)
    TextView bottom_txt_groupName;

    @BindView(R.id.file_test)
    TextView file_test;

    @BindView(R.id.txt_pic_ce)
    TextView txt_pic_ce;

    @BindView(R.id.member_count)
    TextView member_count;

    @BindView(R.id.tv_exit)
    TextView tvExit;

    @BindView(R.id.rl_transfer_owner)
    RelativeLayout rlTransferOwner;

    @BindView(R.id.group_top)
    ToggleButton groupTop;

    @BindView(R.id.message_notice)
    ToggleButton messageNotice;

    @BindView(R.id.linearlayout)
    LinearLayout linearLayout;

    @BindView(R.id.lin_group_pic)
    LinearLayout lin_group_pic;

    @BindView(R.id.lin_group_file)
    LinearLayout lin_group_file;

    @BindView(R.id.image_clear)
    ImageView image_clear;


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.image_add)
    ImageView image_add;

    @BindView(R.id.circularImage)
    CircularImage circularImage;

    /**
     * Rounded bitmap produced by the crop step; it is shown in circularImage and handed to the
     * avatar upload or save call.
     */
    private Bitmap avatarBitmap;

    /**
     * Built from the stored "empId", the current time in milliseconds and the suffix "group", so
     * each crop gives a new name; for example, empId "E1" at time 1000 gives "E11000group".
     */
    private String avatarName;

    /**
     * Request codes for startActivityForResult. They are distinct constant ints, so
     * onActivityResult can use them directly as case labels to route each result.
     */
    private final int requestAddMember = 0x123;
    private final int requestDelete = 0x124;

    private final int requestTransfer = 0x129;

    /**
     * The camera and gallery codes go to ImageUploadUtil when the picker is opened, and the crop
     * code goes to cropImage, so each stage of the avatar flow comes back here under its own case.
     */
    private final int requestCamera = 0x125;
    private final int requestGallery = 0x126;
    private final int requestCrop = 0x127;
    private final int requestSearch = 0x128;

    /**
     * Backing list of the member adapter. loadMembers clears and refills this same instance, and
     * the pickers receive it as the "SelectList" extra so they start from the current membership.
     */
    private ArrayList<Child> members = new ArrayList<>();

    /**
     * Room being shown, taken from the intent in init; the owner is later changed by transferOwner
     * and the name by the rename dialog.
     */
    private GroupRoomListInfo roomInfo;

    /**
     * Replaced by a new instance each time setupMemberList runs.
     */
    BaseRecyclerAdapter<Child> adapter;

    /**
     * Uri returned by cropImage; the requestCrop case reads the cropped image from it when the
     * crop result carries no extras bundle.
     */
    private Uri cropUri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }


    /**
     * Wraps the members list itself rather than a copy, so the adapter shows whatever the list
     * holds at bind time.
     */
    private void createAdapter() {
        adapter = new BaseRecyclerAdapter<Child>(context, members) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_member_griditem;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, Child item) {

                CircularImage img = (CircularImage) holder.getView(R.id.photo);

                TextView textView = (TextView) holder.getView(R.id.name);

                // The count label is refreshed whenever a row binds; five members show "5人". An
                // empty list binds no rows, so the label keeps its previous text.
                member_count.setText(members.size() + "人");
                String name = members.get(position).getName();

                // Names longer than two characters are cut to their first two as a text avatar; a
                // four-character name shows only its first two characters, and a null name goes to
                // setText unchanged.
                if (name != null && name.length() > 2) {
                    textView.setText(name.substring(0, 2));
                } else {
                    textView.setText(name);
                }

                // Member photos are looked up by username as <username>.png in
                // AppConstants.avatarDir. The rosterPhoto value set in loadMembers is not used for
                // display here.
                File file = new File(AppConstants.avatarDir, item.getUsername() + ".png");

                // If the file exists, the image replaces the text avatar; otherwise the
                // two-character text is shown. Glide's disk and memory caches are turned off, so a
                // file rewritten under the same name is loaded fresh.
                if (file.exists()) {

                    textView.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    GlideApp
                            .with(context)
                            .load(file.getAbsolutePath())
                            .placeholder(R.drawable.user_head)
                            .error(R.drawable.user_head)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(img);
                } else {

                    textView.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * 获取群成员
     */
    private void loadMembers(String roomID) {
        // GroupMembersTask delivers the room's member list to this callback, which replaces the
        // contents of members, rebuilds the list UI and broadcasts a group-list refresh.
        new GroupMembersTask(context, roomID).execute(new Action1<List<GroupRoomInfo>>() {
            @Override
            public void call(List<GroupRoomInfo> o) {
                members.clear();
                // Each server entry becomes a Child carrying username, display name, photo and
                // admin flag.
                for (GroupRoomInfo entity : o) {
                    Child child = new Child(entity.getUsername());
                    child.setName(entity.getName());
                    child.setRosterPhoto(entity.getEmployee_photo());
                    child.setIsAdmin(entity.getIsAdmin());
                    members.add(child);

                }
                // Runs after the list is filled, so the new adapter starts out with the full
                // membership.
                setupMemberList();
                // Tells group-list screens to reload, because invites and removals also end here
                // and may have changed the member count.
                context.sendBroadcast(new Intent("com.android.broadcast_refresh_group_list"));

            }
        });
    }


    /**
     * Removes from users any entry whose username already appears in members (this mutates the
     * caller's list), then joins the remaining usernames, each followed by a comma. With members
     * {a, b} and users [b, c], b is removed and the result is "c,".
     */
    private String joinNewUsernames(List<Child> users) {
        StringBuffer buf = new StringBuffer();
        if (users != null && users.size() != 0) {
            for (Child member : members) {
                for (int i = 0; i < users.size(); i++) {
                    if (member.getUsername().equals(users.get(i).getUsername())) {
                        users.remove(i);
                    }
                }
            }
        }
        for (int i = 0; i < users.size(); i++) {
            buf.append(users.get(i).getUsername());
            buf.append(",");
        }

        return buf.toString();
    }

    /**
     * Builds the display text for the remove confirmation: the first three names, each followed by
     * a comma, then "等N人" with the total count if there are more than three. Five users A to E
     * give "A,B,C,等5人"; two users give "A,B,"; an empty or null list gives "".
     */
    private String joinNames(List<Child> users) {
        StringBuffer buf = new StringBuffer();
        if (users != null && users.size() != 0) {
            for (int i = 0; i < users.size(); i++) {
                if (i >= 3) {
                    buf.append("等" + users.size() + "人");
                    break;
                } else {
                    buf.append(users.get(i).getName());
                    buf.append(",");
                }
            }
        }

        return buf.toString();
    }

    /**
     * Joins every username, each followed by a comma, for the remove request; [a, b] gives "a,b,".
     */
    private String joinUsernames(List<Child> users) {
        StringBuffer buf = new StringBuffer();
        for (Child entity : users) {
            buf.append(entity.getUsername());
            buf.append(",");
        }
        return buf.toString();
    }

    /**
     * Sets a new horizontal LinearLayoutManager and a new adapter on each call. Tapping a member
     * opens EmployeeActivity with the username as "UserId" and "isEmp" set to "is".
     */
    private void setupMemberList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//可以采用瀑布、网格、线性等布局方式
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);//这里设置的是横向滚动
        mRecyclerView.setLayoutManager(linearLayoutManager);

        createAdapter();

        mRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener<Child>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHolder, Child item, int position) {

                Intent intent = new Intent(context, EmployeeActivity.class);
                intent.putExtra("UserId", item.getUsername());
                intent.putExtra("isEmp", "is");

                startActivity(intent);
            }
        });

    }

    /**
     * Sends the room id, the comma-joined new usernames, the current user as "invate_user" and the
     * room picture, with nulls replaced by "". Only the result "0" leads to a member reload; any
     * other result changes nothing on screen.
     */
    private void inviteMember(String addUsernames) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomInfo.getRoomId() == null ? "" : roomInfo.getRoomId());
        params.put("username", addUsernames == null ? "" : addUsernames);
        params.put("invate_user", UserUtils.getUserId() == null ? "" : UserUtils.getUserId());
        params.put("roomPic", roomInfo.getRoomPic() == null ? "" : roomInfo.getRoomPic());
        new InviteMemberTask(context, params).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s != null && !s.equals("")) {
                    if (s.equals("0")) {
                        loadMembers(roomInfo.getRoomId());

                    }
                }
            }
        });
    }

    /**
     * The caller builds params with roomId and the comma-joined usernames. A result of "0" reloads
     * members and shows a success toast, any other non-empty result shows a failure toast, and a
     * null or empty result does nothing.
     */
    private void removeMembers(Map<String, Object> params) {
        new GroupOperationTask(context, params).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s != null && !s.equals("")) {
                    if (s.equals("0")) {
                        loadMembers(roomInfo.getRoomId());
                        ToastUtils.show("删除群员成功");
                    } else {
                        ToastUtils.show("删除群员失败");
                    }
                }
            }
        });
    }

    /**
     * The same GroupOperationTask used for removal; the map from the tv_exit handler marks an
     * owner with "isGroupCreateUser", and the messages below likewise depend on whether the
     * current user owns the room.
     */
    private void exitGroup(Map<String, Object> params) {
        new GroupOperationTask(context, params).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.equals("0")) {
                        //退出群组-同时更新列表，清空聊天记录，finish界面
                        if (TextUtils.equals(UserUtils.getUserId(), roomInfo.getGroupCreateUser())) {
                            ToastUtils.showLong("您已解散群");
                        } else {
                            ToastUtils.showLong("您已退出群");
                        }
                        // Local cleanup after a successful exit: the chat record is deleted (with
                        // a message-list broadcast), then the user's group member row (with a
                        // group-list broadcast), then all stored messages of the room, before
                        // returning to MainActivity.
                        MessageRecord record = ChatDbManager.getInstance().findGroupRecord(roomInfo.getRoomId());
                        if (record != null) {
                            ChatDbManager.getInstance().delete(record);

                            context.sendBroadcast(new Intent("com.android.hr.textmessage"));
                        }
                        GroupMember groupMember = GroupDbManager.getInstance().findGroupMember(UserUtils.getUserId(), roomInfo.getRoomId());
                        if (groupMember != null) {
                            GroupDbManager.getInstance().delete(groupMember);
                            context.sendBroadcast(new Intent("com.android.broadcast_refresh_group_list"));
                        }
                        // Runs whether or not the record and member row were found.
                        GroupMessageDao.getInstance().deleteByRoom(roomInfo.getRoomId());
                        context.startActivity(new Intent(context, MainActivity.class));
                        finish();
                    } else {
                        if (TextUtils.equals(UserUtils.getUserId(), roomInfo.getGroupCreateUser())) {
                            ToastUtils.showLong("解散群失败,请稍后再试");
                        } else {
                            ToastUtils.showLong("退群失败,请稍后再试");
                        }
                    }
                }
            }
        });
    }

    /**
     * newOwner is the transEmpId from the picker result. On "0" it becomes the owner in roomInfo,
     * in the local member row and in the chat record, and the owner-only controls are hidden.
     */
    private void transferOwner( Map<String, Object> params, String newOwner) {
        new TransferOwnerTask(context, params).execute(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s != null && !s.equals("")) {
                    if (s.equals("0")) {
                        // Later owner checks in this screen (rename, exit wording) compare against
                        // newOwner, so the current user loses the owner actions right away.
                        roomInfo.setGroupCreateUser(newOwner);
                        rlTransferOwner.setVisibility(View.GONE);
                        image_clear.setVisibility(View.GONE);
                        tvExit.setText("退出");

                        ToastUtils.showLong("转让群主成功");
                        // The member row is looked up by UserUtils.getUserId() while the chat
                        // record is looked up by UserUtils.getEmpId(), matching how these tables
                        // are keyed elsewhere in this class.
                        GroupMember groupMember = GroupDbManager.getInstance().findGroupMember(UserUtils.getUserId(), roomInfo.getRoomId());
                        if (groupMember != null) {
                            groupMember.setCreateUser(newOwner);
                            GroupDbManager.getInstance().update(groupMember);
                        }
                        MessageRecord record = ChatDbManager.getInstance().findRecord(roomInfo.getRoomId(), UserUtils.getEmpId());
                        if (record != null) {
                            record.setCreateUser(newOwner);
                            ChatDbManager.getInstance().update(record);
                        }
                        sendBroadcast(new Intent("com.android.hr.message.refresh"));

                        Logger2.log("room===" + roomInfo.toString());
                    } else {
                        ToastUtils.showLong("群主转让失败，请稍后再试");
                    }
                }
            }
        });
    }

    /**
     * ButterKnife sends clicks on all listed view ids to this method, which switches on the view
     * id.
     */
    @OnClick({R.id.image_clear, R.id.image_add, R.id.circularImage,
            R.id.lin_group_pic, R.id.lin_group_file, R.id.linearlayout, R.id.back_iv,
            R.id.rl_transfer_owner, R.id.message_notice, R.id.group_top, R.id.tv_exit, R.id.group_name_left, R.id.group_nameicon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_clear://移除群成员
                // Opens the member picker for removal; its selection comes back under
                // requestDelete.
                Intent intent = new Intent(this, DeleteFormGroupActivity.class);
                intent.putExtra("SelectList", members);
                startActivityForResult(intent, requestDelete);

                break;
            case R.id.image_add://邀请群成员
                // The "groupDetails" extra is passed along; the selection returns under
                // requestAddMember, where members already in the group are filtered out.
                Intent intent1 = new Intent(this, GroupMemberAddActivity.class);
                intent1.putExtra("SelectList", members);
                intent1.putExtra("groupDetails", "groupDetails");
                startActivityForResult(intent1, requestAddMember);
                break;
            case R.id.rl_transfer_owner://群主转让
                // The same picker with "transfor" set to 1 returns the chosen new owner under
                // requestTransfer.
                Intent intent2 = new Intent(this, DeleteFormGroupActivity.class);
                intent2.putExtra("SelectList", members);
                intent2.putExtra("transfor", 1);
                startActivityForResult(intent2, requestTransfer);
                break;
            case R.id.group_name_left:
                // With "transfor" set to 2 it is started without a request code, so no result
                // comes back to this screen.
                Intent intent3 = new Intent(this, DeleteFormGroupActivity.class);
                intent3.putExtra("SelectList", members);
                intent3.putExtra("transfor", 2);
                startActivity(intent3);
                break;
            case R.id.circularImage: //修改群头像
                // After the permission check succeeds, a popup offers camera, gallery or cancel;
                // the chosen source returns under requestCamera or requestGallery and then goes on
                // to cropping.
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // A null result is treated the same as a refusal.
                        if (result != null && result) {

                            View popupView = PopupUtil.createPopupView(context);
                            popupView.findViewById(R.id.text_take_photo).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageUploadUtil.openCamera(context, requestCamera);
                                }
                            });
                            popupView.findViewById(R.id.text_choose_photo).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageUploadUtil.openGallery(context, requestGallery);
                                }
                            });
                            popupView.findViewById(R.id.text_cance).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PopupUtil.dismiss();
                                }
                            });
                        }

                    }
                }, context);

                break;
            case R.id.back_iv: //返回
                finish();
                break;
            case R.id.lin_group_pic: //群聊图片
                // The room's pictures screen opens only when the permission callback reports true;
                // the file screen below follows the same pattern.
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result != null && result) {
                            Intent intent1 = new Intent(context, DisplayPictureActivity.class);
                            intent1.putExtra("roomId", roomInfo.getRoomId());

                            startActivity(intent1);
                        }
                    }
                }, context);


                break;
            case R.id.lin_group_file: //群聊文件

                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result != null && result) {

                            Intent intent1 = new Intent(context, DisplayFileActivity.class);
                            intent1.putExtra("roomId", roomInfo.getRoomId());

                            startActivity(intent1);
                        }
                    }
                }, context);


                break;
            case R.id.linearlayout: //查找聊天内容

                // Started for a result so a selected message id can come back under requestSearch.
                Intent intent4 = new Intent(context, GroupSearchActivity.class);
                intent4.putExtra("roomId", roomInfo.getRoomId());
                startActivityForResult(intent4, requestSearch);
                break;

            case R.id.group_nameicon:
                //群聊名称
                //修改群名
                if (TextUtils.equals(UserUtils.getUserId(),roomInfo.getGroupCreateUser())){
                    // The dialog gets the current name and room id, and its callback receives the
                    // new name as an Object; an empty name ends the callback without changes.
                    GroupNameDialog groupName = new GroupNameDialog(context, roomInfo.getRoomName(), roomInfo.getRoomId(), new Action1() {
                        @Override
                        public void call(Object o) {
                            String groupName = (String) o;
                            if (TextUtils.isEmpty(groupName)){
                                return;
                            }
                            // The two name labels are updated at once on the calling thread, and
                            // the stored copies are updated on a background thread.
                            roomInfo.setRoomName(groupName);
                            final String roomName = roomInfo.getRoomName();

                            txt_groupName.setText(roomName);
                            bottom_txt_groupName.setText(roomName);

                        // A new single-thread executor runs the database updates: the chat
                        // record's group name, the member row's room name and the group name on
                        // each stored message of the room. It then sends three broadcasts, the
                        // last carrying roomName and roomId.
                        Executors.newSingleThreadExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                MessageRecord record = ChatDbManager.getInstance().findRecord(roomInfo.getRoomId(), UserUtils.getEmpId());
                                if (record != null) {
                                    record.setGroupName(roomName);
                                    ChatDbManager.getInstance().update(record);

                                }
                                GroupMember member=GroupDbManager.getInstance().findGroupMember(UserUtils.getUserId(), roomInfo.getRoomId());
                                if (member!=null){
                                    member.setRoomName(roomName);
                                    GroupDbManager.getInstance().update(member);
                                }
                                List<GroupMessageInfo> msgInfos=GroupMessageDao.getInstance().queryByRoomId(roomInfo.getRoomId());
                                if (msgInfos!=null){
                                    for (GroupMessageInfo info:msgInfos){
                                        if (info!=null){
                                            info.setGroupName(roomName);
                                            GroupMessageDao.getInstance().updateMessage(info);
                                        }
                                    }
                                }

                                context.sendBroadcast(new Intent("com.android.hr.message.refresh"));
                                context.sendBroadcast(new Intent("com.android.broadcast_refresh_group_list"));
                                context.sendBroadcast(new Intent("com.android.modify.group.name").putExtra("roomName", roomName)
                                        .putExtra("roomId", roomInfo.getRoomId()));
                            }
                        });

                        }
                    });
                    groupName.show();
                }else {
                    ToastUtils.show(context.getResources().getString(R.string.group_detail_no_edit_group_name));
                }
                break;
            case R.id.message_notice://消息免打扰
                if (messageNotice.isChecked()) {
                    Logger2.log("message", "true" + "");
                } else {

                    Logger2.log("message", "false" + "");
                }
                break;
            case R.id.group_top: // 置顶
                // Pinning sets topState to 1 and topOrder to one more than the order of the record
                // findTopRecord returns, so an existing top order of 4 gives 5; with no such
                // record, the room's own order is increased by one. Unpinning resets both fields
                // to 0.
                MessageRecord record = ChatDbManager.getInstance().findRecord(roomInfo.getRoomId(), UserUtils.getEmpId());
                if (groupTop.isChecked()) {
                    if (record != null) {
                        record.setTopState(1);
                        MessageRecord messageRecord = ChatDbManager.getInstance().findTopRecord(UserUtils.getEmpId());
                        if (messageRecord != null) {
                            record.setTopOrder(messageRecord.getTopOrder() + 1);
                        } else {
                            record.setTopOrder(record.getTopOrder() + 1);
                        }
                        ChatDbManager.getInstance().update(record);
                    }

                    Logger2.log("groupTop", "true");

                } else {
                    if (record != null) {
                        record.setTopOrder(0);
                        record.setTopState(0);
                        ChatDbManager.getInstance().update(record);
                    }
                    Logger2.log("groupTop", "false");
                }
                // Sent in both branches, even when the room has no local record.
                sendBroadcast(new Intent("com.android.broadcast_group_top"));
                break;
            case R.id.tv_exit: //退出群
                // Only the owner's request carries "isGroupCreateUser" = "yes"; every request
                // carries roomId and the current user as username. exitGroup runs only from the
                // dialog's confirm action, and cancel does nothing.
                Map<String, Object> params = new HashMap<>();
                if (TextUtils.equals(roomInfo.getGroupCreateUser(), UserUtils.getUserId())) {

                    params.put("isGroupCreateUser", "yes");
                }
                params.put("roomId", roomInfo.getRoomId());
                params.put("username", UserUtils.getUserId());

                new ConfirmDialog(this.context).setMessage("退出后将不再接收此群消息")
                        .setRightColor(this.context.getResources().getColor(R.color.chart_title))
                        .setLeftColor(this.context.getResources().getColor(R.color.chart_title))
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                exitGroup(params);
                            }
                        }).setOnCancel(new Action0() {
                    @Override
                    public void call() {

                    }
                });
                break;
        }
    }


    @Override
    protected void init() {
        // The "room" extra is used right away in the lookup below, so the screen must be started
        // with it.
        roomInfo = (GroupRoomListInfo) getIntent().getSerializableExtra("room");

        // The pin toggle is checked only when the local record exists and has topState 1.
        MessageRecord record = ChatDbManager.getInstance().findRecord(roomInfo.getRoomId(), UserUtils.getEmpId());

        if (record != null) {

            if (record.getTopState() == 1) {

                groupTop.setChecked(true);
            } else {

                groupTop.setChecked(false);
            }
        } else {

            groupTop.setChecked(false);

        }
        GroupMember groupMember = GroupDbManager.getInstance().findGroupMember(UserUtils.getUserId(), roomInfo.getRoomId());

        // A non-empty creator on the chat record overrides the intent's owner, and a non-empty
        // creator on the member row overrides both. The room picture is taken from the member row
        // only in that second case.
        if (record != null && record.getCreateUser() != null && !record.getCreateUser().equals("")) {

            roomInfo.setGroupCreateUser(record.getCreateUser());
        }

        if (groupMember != null && groupMember.getCreateUser() != null && !groupMember.getCreateUser().equals("")) {

            roomInfo.setGroupCreateUser(groupMember.getCreateUser());
            if (groupMember.getRoomPic() != null && groupMember.getRoomPic().length() > 0)
                roomInfo.setRoomPic(groupMember.getRoomPic());
        }
        Logger2.log("group===" + roomInfo.toString());

        // Owner-only controls (remove member, transfer owner) and the delete-and-exit wording
        // depend on this comparison.
        if (TextUtils.equals(UserUtils.getUserId(), roomInfo.getGroupCreateUser())) {

            tvExit.setText("删除并退出");
            rlTransferOwner.setVisibility(View.VISIBLE);
            image_clear.setVisibility(View.VISIBLE);
        } else {
            tvExit.setText("退出");
            rlTransferOwner.setVisibility(View.GONE);
            image_clear.setVisibility(View.GONE);
        }

        // Added once here rather than in setupMemberList, so repeated member reloads do not stack
        // extra spacing.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(20));

        if (roomInfo != null) {

            txt_groupName.setText(roomInfo.getRoomName());
            bottom_txt_groupName.setText(roomInfo.getRoomName());

            // The room picture is loaded with Glide's caches turned off, so a changed picture at
            // the same address is fetched again.
            if (roomInfo.getRoomPic() != null && !roomInfo.getRoomPic().equals("")) {
                GlideApp
                        .with(this)
                        .load(roomInfo.getRoomPic())
                        .placeholder(R.drawable.user_head)
                        .error(R.drawable.user_head)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .centerCrop()
                        .into(circularImage);
            }

            loadMembers(roomInfo.getRoomId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker or crop leaves everything as it
        // was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestAddMember:
                    // The add picker returns the whole selection; joinNewUsernames keeps only
                    // usernames not already in members before inviting.
                    List<Child> newMembers = (List<Child>) data.getSerializableExtra("SelectList");
                    String addUsernames = joinNewUsernames(newMembers);
                    inviteMember(addUsernames);

                    break;
                case requestDelete:
                    // The usernames go into the request and the names into the confirmation text;
                    // removeMembers runs only from the dialog's confirm action.
                    List<Child> selectMembers = (List<Child>) data.getSerializableExtra("SelectList");
                    String delUsernames = joinUsernames(selectMembers);
                    String delNames = joinNames(selectMembers);
                    Map<String, Object> params = new HashMap<>();
                    params.put("roomId", roomInfo.getRoomId());
                    params.put("username", delUsernames);

                    new ConfirmDialog(this.context).setMessage("是否将" + delNames + "移除本群")
                            .setLeftColor(this.context.getResources().getColor(R.color.chart_title))
                            .setRightColor(this.context.getResources().getColor(R.color.chart_title))
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    removeMembers(params);
                                }
                            });
                    break;

                case requestCamera: // 相机
                    // The cache directory is prepared before cropping. The crop reads the photo
                    // the camera wrote to ImageUploadUtil.cameraFile. The Uri returned here is
                    // kept in cropUri for the requestCrop step.
                    File photoDir = new File(ImageLoader.cacheDir);
                    ImageLoader.clearDir(this.context, ImageLoader.cacheDir);
                    if (!photoDir.exists()) {
                        photoDir.mkdirs();
                    }

                    // The cropped output location is kept in cropUri for the fallback path of
                    // requestCrop.
                    cropUri = ImageUploadUtil.cropImage(Uri.fromFile(ImageUploadUtil.cameraFile(context)), context, requestCrop);

                    // The source-choice popup is closed once a photo has been taken or picked.
                    if (PopupUtil.popupWindow != null) {
                        PopupUtil.popupWindow.dismiss();
                    }
                    break;

                case requestGallery: //从相册获取
                    if (data != null && !"".equals(data)) {
                        cropUri = (ImageUploadUtil.cropImage(data.getData(), context, requestCrop));
                        if (PopupUtil.popupWindow != null) {
                            PopupUtil.popupWindow.dismiss();
                        }
                    }

                    break;

                case requestCrop: // 裁剪照片

                    // When the crop result carries an extras bundle, its "data" bitmap is rounded
                    // with radius 20, shown and sent with uploadGroupAvatar. Otherwise the image
                    // is decoded from cropUri and sent with saveGroupAvatar.
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        //bundle不为空，则使用bundle方法
                        //data是返回的Bitmap图片
                        avatarBitmap = bundle.getParcelable("data");
                        avatarBitmap = ImageLoader.roundBitmap(avatarBitmap, 20.0F);
                        circularImage.setImageBitmap(avatarBitmap);

                        avatarName = SettingsStore.getInstance().getString("empId") + System.currentTimeMillis() + "group";
                        ToastUtils.show("开始保存图片" + avatarName);

                        ImageUploadUtil.uploadGroupAvatar(context, "/examplesoft/userhead/", avatarBitmap, avatarName, roomInfo.getRoomId());

                    } else {
                        //否则使用裁剪后保存的Uri
                        try {
                            // No crop Uri means there is nothing to decode, so the method returns
                            // without changing the avatar.
                            if (cropUri == null) {
                                return;
                            }
                            // Any exception from opening or decoding the stream is caught below
                            // and ends this branch with no message.
                            Bitmap bmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(cropUri));
                            avatarBitmap = ImageLoader.roundBitmap(bmap, 20.0F);

                            circularImage.setImageBitmap(avatarBitmap);
                            avatarName = SettingsStore.getInstance().getString("empId") + System.currentTimeMillis() + "group";
                            ToastUtils.show("开始保存图片" + avatarName);

                            ImageUploadUtil.saveGroupAvatar(context, "/examplesoft/userhead/", avatarBitmap, avatarName, roomInfo.getRoomId());


                        } catch (Exception e) {
                        }
                    }
                    break;
                case requestSearch:
                    // The picked message id (0 when absent) is broadcast with action "ceshi", and
                    // this screen then finishes.
                    long groupMessId = data.getLongExtra("GroupMessId", 0L);
                    context.sendBroadcast(new Intent("ceshi").putExtra("GroupMessId", groupMessId));
                    context.finish();
                    break;

                case requestTransfer:
                    // transEmpId is sent as "toMember" and later becomes the new owner; the
                    // current owner is sent as "fromMember". transferOwner runs only from the
                    // dialog's confirm action.
                    String transEmpId = data.getStringExtra("transEmpId");
                    String transUserName = data.getStringExtra("transUserName");
                    Logger2.log("empid==" + transEmpId + transUserName);
                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("roomId", roomInfo.getRoomId());
                    params2.put("toMember", transEmpId);
                    params2.put("fromMember", roomInfo.getGroupCreateUser());
                    new ConfirmDialog(this.context).setMessage("是否将群转让给" + transUserName)
                            .setLeftColor(this.context.getResources().getColor(R.color.chart_title))
                            .setRightColor(this.context.getResources().getColor(R.color.chart_title))
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    transferOwner( params2, transEmpId);
                                }
                            });

                    break;
                default:
                    break;

            }
        }


    }

    /**
     * Sets each item's left offset to spacing pixels, leaving the other sides as set by the base
     * class; with 20, every item, including the first, is shifted 20 px from whatever is to its
     * left.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;//Item Decoration间隔数

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
        }
    }


}
