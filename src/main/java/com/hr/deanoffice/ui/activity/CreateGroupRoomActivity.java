/*
 * Lets the user name a new group room, choose its members and avatar, and submit it to the server.
 * The member list arrives in the CreateGroup extra and is shown in a horizontal RecyclerView. Two
 * picker screens edit that list, and their results replace its contents in place. onResume then
 * re-appends the current user and rebuilds the comma-joined memberIds. The avatar comes from the
 * camera or gallery, passes through a crop step and is saved under photoName. submitCreate sends
 * these values, records the room locally when no chat session for it exists, uploads the avatar in
 * the background and returns to MainActivity.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.R;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.entity.MessageRecord;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.GroupRoomInfo;
import com.hr.deanoffice.net.request.GroupRoomCreator;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.storage.SettingsStore;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.ui.chat.util.PermissionHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.GroupPicUploader;
import com.hr.deanoffice.ui.chat.util.ImageLoader;
import com.hr.deanoffice.utils.ImageUploadUtil;
import com.hr.deanoffice.utils.PopupUtil;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatDbManager;
import com.hr.deanoffice.utils.GroupDbManager;
import com.zhihu.matisse.GlideApp;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import rx.functions.Action1;

public class CreateGroupRoomActivity extends BaseActivity {

    @BindView(R.id.group_edit_text_name)
    EditText editText_GroupName;
    @BindView(R.id.group_circular_image)
    CircularImage circularImage;
    @BindView(R.id.group_add_group_num)
    ImageView add_group_number;
    @BindView(R.id.group_delete_group_num)
    ImageView clear_group_number;
    @BindView(R.id.group_number_txt)
    TextView txt_number;
    @BindView(R.id.group_title)
    TitleBarView titleBarView;
    @BindView(R.id.group_btn_finish_create)
    Button btn_fin_create;
    @BindView(R.id.group_addgroup_photo)
    RecyclerView recyclerView;
    /**
     * Members to put in the room, including the current user once onResume has added it; the
     * adapter and onActivityResult both work on this same list object.
     */
    private ArrayList<Child> selectedChildren;
    private Map<String, Object> requestParams;
    /**
     * Comma-joined usernames sent as the username parameter; it is rebuilt in init and onResume,
     * so it reflects the list as of the last resume.
     */
    private String memberIds;
    BaseRecyclerAdapter<Child> memberAdapter;
    /**
     * Distinct request codes let onActivityResult tell the member picker, crop, camera and gallery
     * results apart.
     */
    private final int REQUEST_SELECT_MEMBER = 0x111;
    private final int REQUEST_CROP = 0x122;
    private final int REQUEST_CAMERA = 0x123;
    private final int REQUEST_GALLERY = 0x124;
    private Bitmap photoBitmap;
    /**
     * Uri returned when the crop step is started; the crop result reads it back when no bitmap
     * comes inline.
     */
    private Uri photoUri;
    /**
     * Name the cropped avatar was saved under; submitCreate and saveChatMessage use it as a
     * SettingsStore key to fetch the room picture value.
     */
    private String photoName;

    /**
     * Each row shows the member's saved avatar if a PNG named after the username exists in the
     * avatar directory, and otherwise shows up to two characters of the name.
     */
    private void setupMemberAdapter() {
        memberAdapter = new BaseRecyclerAdapter<Child>(context, selectedChildren) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, Child item) {
                ImageView imgHead = (CircularImage) holder.getView(R.id.item_findgroup_photo);
                TextView txtHead = (TextView) holder.getView(R.id.item_findgroup_title);

                 Child child = selectedChildren.get(position);
                 String childName = child.getName();

                 // Only the first two characters are shown, so a four-character name displays its
                 // first two; a null name sets null text.
                 if (childName != null && childName.length() > 2) {
                     txtHead.setText(childName.substring(0, 2));
                 } else {
                     txtHead.setText(childName);
                 }
                 File ss = new File(AppConstants.avatarDir, item.getUsername()+".png");
                 if (ss.exists()) {
                     txtHead.setVisibility(View.GONE);
                     imgHead.setVisibility(View.VISIBLE);
                     // Memory and disk caching are turned off so that a replaced avatar file is
                     // reloaded rather than served from a cache.
                     GlideApp.with(CreateGroupRoomActivity.this.context).load(ss.getAbsolutePath())
                             .placeholder(R.drawable.default_avatar)
                             .error(R.drawable.default_avatar)
                             .diskCacheStrategy(DiskCacheStrategy.NONE)
                             .skipMemoryCache(true)
                             .into(imgHead);
                 } else {
                     txtHead.setVisibility(View.VISIBLE);
                     imgHead.setVisibility(View.GONE);
                 }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_recyclerview_groupnum;
            }
        };
    }

    /**
     * memberIds is used as last built in onResume, so it includes the current user, and roomPic is
     * whatever SettingsStore holds under photoName.
     */
    private void submitCreate() {
        requestParams = new HashMap<>();
        requestParams.put("username", memberIds);
        requestParams.put("roomName", editText_GroupName.getText().toString());
        requestParams.put("groupCreateUser", UserUtils.getUserId());
        requestParams.put("roomPic", SettingsStore.getInstance().getString(photoName));
        GroupRoomCreator creator = new GroupRoomCreator(this, requestParams);
        creator.execute(new Action1<List<GroupRoomInfo>>() {
            @Override
            public void call(final List<GroupRoomInfo> list) {
                // Only the first returned room is used.
                final GroupRoomInfo info = list.get(0);
                // Local rows and the three refresh broadcasts are produced only when no chat
                // session exists for this room and user, so a room already known locally is not
                // recorded twice.
                if (ChatDbManager.getInstance().findSession(info.getRoomId(), UserUtils.getUserId()) == null) {
                    saveChatMessage(info);
                    saveGroupRoom(info);
                    context.sendBroadcast(new Intent("com.android.hr.textmessage"));
                    context.sendBroadcast(new Intent("com.android.broadcast_refresh_group_list"));
                    context.sendBroadcast(new Intent("com.android.hr.update_state_0"));
                }
                //群头像上传
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        GroupPicUploader.getInstance().upload(info.getRoomPic(), info.getRoomId(), 1);
                    }
                });
                startActivity(new Intent(context, MainActivity.class));
                context.finish();
            }
        });
    }

    /**
     * Appends the current user to the end of the given list and returns that same list; the add
     * and delete handlers rely on this position when they remove the last entry.
     */
    private ArrayList<Child> addSelfChild(ArrayList<Child> list) {
        Child child = new Child(UserUtils.getUserId());
        child.setRosterPhoto(UserUtils.getUserPhoto());
        child.setName(UserUtils.getUserName());
        list.add(child);
        return list;
    }

    /**
     * Usernames a, b and c give "a,b,c": each name is followed by a comma and the final comma is
     * cut off. A null or empty list gives null.
     */
    private String joinMemberIds() {
        StringBuffer buffer = new StringBuffer();
        if (selectedChildren == null || selectedChildren.size() == 0) {
            return null;
        }
        for (Child child: selectedChildren) {
            buffer.append(child.getUsername());
            buffer.append(",");
        }
        return buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : null;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Puts a 20-pixel gap to the left of every member item.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(20));
        setupMemberAdapter();
        recyclerView.setAdapter(memberAdapter);
    }

    /**
     * Matches the current user by display name, not by id, so another member with the same name
     * also counts as the user.
     */
    private boolean isSelfInList() {
        for (Child child: selectedChildren) {
            if (child.getName() != null && child.getName().equals(UserUtils.getUserName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inserts or updates the current user's membership row for the room, keyed by user id and room
     * id, and fills it with the room details from the server.
     */
    private void saveGroupRoom(GroupRoomInfo info) {
        GroupMember member = GroupDbManager.getInstance().findGroupMember(UserUtils.getUserId(), info.getRoomId());
        if (member != null) {
            member.setUserId(UserUtils.getUserId());
            member.setRoomId(info.getRoomId());
            member.setRoomName(info.getRoomName());
            member.setRoomPic(info.getRoomPic());
            member.setUserNumbers(info.getUserNumbers());
            member.setCreateUser(info.getGroupCreateUser());
            GroupDbManager.getInstance().update(member);
        } else {
            member = new GroupMember();
            member.setUserId(UserUtils.getUserId());
            member.setRoomId(info.getRoomId());
            member.setRoomName(info.getRoomName());
            member.setRoomPic(info.getRoomPic());
            member.setUserNumbers(info.getUserNumbers());
            member.setCreateUser(info.getGroupCreateUser());
            GroupDbManager.getInstance().insertGroupMember(member);
        }
    }

    /**
     * Inserts or updates the room's group message record so the room shows in the chat list with a
     * starter message, marked unread, and with the avatar value from SettingsStore.
     */
    private void saveChatMessage(GroupRoomInfo info) {
        MessageRecord record = ChatDbManager.getInstance().findGroupRecord(info.getRoomId());
        if (record != null) {
            record.setMsgType("msg_type_group");
            record.setTargetId(info.getRoomId());
            record.setTime(System.currentTimeMillis());
            record.setContent("开始聊天吧");
            record.setRead(false);
            record.setFromName(info.getUsername());
            record.setTitle(info.getRoomName());
            record.setUserId(UserUtils.getUserId());
            record.setAvatar(SettingsStore.getInstance().getString(photoName));
            record.setSendStatus("0");
            record.setCreateUser(UserUtils.getUserId());
            ChatDbManager.getInstance().update(record);
        } else {
            MessageRecord msg = new MessageRecord();
            msg.setMsgType("msg_type_group");
            msg.setTargetId(info.getRoomId());
            msg.setTime(System.currentTimeMillis());
            msg.setContent("开始聊天吧");
            msg.setRead(false);
            msg.setFromName(info.getUsername());
            msg.setTitle(info.getRoomName());
            msg.setUserId(UserUtils.getUserId());
            msg.setAvatar(SettingsStore.getInstance().getString(photoName));
            msg.setSendStatus("0");
            msg.setCreateUser(UserUtils.getUserId());
            ChatDbManager.getInstance().insert(msg);
        }
    }

    @Override
    protected void init() {
        selectedChildren = new ArrayList<>();
        Intent intent = getIntent();
        // The extra replaces the list created on the line above; if the extra is absent the list
        // is null and onResume skips its work.
        selectedChildren = (ArrayList<Child>) intent.getSerializableExtra("CreateGroup");
        memberIds = joinMemberIds();
        initRecyclerView();
        titleBarView.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_create;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_SELECT_MEMBER:
                    // Refilled in place so the adapter, which holds this list, sees the new
                    // members; onResume runs after this result, adds the current user back and
                    // rebuilds memberIds.
                    selectedChildren.clear();
                    ArrayList<Child> list = (ArrayList<Child>) data.getSerializableExtra("SelectList");
                    selectedChildren.addAll(list);
                    txt_number.setText(selectedChildren.size()+"人");
                    break;
                case REQUEST_CROP: {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // A crop result may carry the bitmap inline under data; otherwise the
                        // image is read from photoUri in the branch below.
                        photoBitmap = extras.getParcelable("data");
                        photoBitmap = ImageLoader.roundBitmap(photoBitmap, 20.0F);
                        circularImage.setImageBitmap(photoBitmap);
                        // photoName is empId, then the current millisecond time, then the suffix
                        // group, so each crop saves under a new name.
                        photoName = SettingsStore.getInstance().getString("empId") + System.currentTimeMillis() + "group";
                        ImageUploadUtil.saveImage(context, "/honry/userhead/", photoName, photoBitmap);
                    } else {
                        try {
                            if (photoUri == null) return;
                            InputStream inputStream = context.getContentResolver().openInputStream(photoUri);
                            photoBitmap = BitmapFactory.decodeStream(inputStream);
                            photoBitmap = ImageLoader.roundBitmap(photoBitmap, 20.0F);
                            circularImage.setImageBitmap(photoBitmap);

                            photoName = SettingsStore.getInstance().getString("empId") + System.currentTimeMillis() + "group";
                            ImageUploadUtil.saveImage(context, "/honry/userhead/", photoName, photoBitmap);
                        } catch (Exception e) {
                            // 读取裁剪结果失败时忽略
                        }
                    }
                }
                break;
                case REQUEST_CAMERA: {
                    // The photo directory is prepared, and the crop step reads the photo the
                    // camera wrote to ImageUploadUtil.cameraFile.
                    ImageLoader.clearDir(context, ImageLoader.cacheDir);
                    // Created if it is missing after the clear and before the crop step starts.
                    File file = new File(ImageLoader.cacheDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The crop's Uri is kept in photoUri for the REQUEST_CROP branch, which reads
                    // it when no inline bitmap is returned.
                    photoUri = ImageUploadUtil.cropImage(Uri.fromFile(ImageUploadUtil.cameraFile(context)), context, REQUEST_CROP);
                    // The camera and gallery popup is closed once the crop has been started.
                    if (PopupUtil.popupWindow != null) {
                        PopupUtil.popupWindow.dismiss();
                    }
                }
                break;
                case REQUEST_GALLERY:
                    if (data != null && !"".equals(data)) {
                        // The picked image goes straight to the crop step, whose result comes back
                        // as REQUEST_CROP.
                        Uri imageFile = data.getData();
                        photoUri = ImageUploadUtil.cropImage(imageFile, context, REQUEST_CROP);
                        if (PopupUtil.popupWindow != null) {
                            PopupUtil.popupWindow.dismiss();
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.btn_fin_create, R.id.circularImage, R.id.clear_group_number, R.id.add_group_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_group_number: {
                Intent intent = new Intent(context, GroupMemberAddActivity.class);
                if (selectedChildren != null && selectedChildren.size() != 0) {
                    // addSelfChild appended the current user last, so removing the last element
                    // hands the picker only the chosen members; onResume adds the user back on
                    // return.
                    if (isSelfInList()) {
                        selectedChildren.remove(selectedChildren.size()-1);
                    }
                }
                intent.putExtra("SelectList", selectedChildren);
                startActivityForResult(intent, REQUEST_SELECT_MEMBER);
                break;
            }
            case R.id.btn_fin_create: {
                // Only an empty name is rejected; any other text reaches submitCreate.
                if (editText_GroupName.getText().toString().equals("")) {
                    ToastUtils.show("请添写房间名称");
                } else {
                    submitCreate();
                }
                break;
            }
            case R.id.circularImage: {
                PermissionHelper.getInstance().requestPermission(new ResultCallback<Boolean>() {

                    @Override
                    public void onResult(Boolean allow) {
                        // A null or false permission result shows nothing.
                        if (null != allow && allow){
                            View contentView = PopupUtil.createPopupView(context);

                            View camera = contentView.findViewById(R.id.tv_exterior_camera);
                            camera.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageUploadUtil.openCamera(context, REQUEST_CAMERA);
                                }
                            });

                            View gallery = contentView.findViewById(R.id.tv_exterior_photos);
                            gallery.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageUploadUtil.openGallery(context, REQUEST_GALLERY);
                                }
                            });

                            View cancel = contentView.findViewById(R.id.tv_exterior_look_cancel);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PopupUtil.dismiss();
                                }
                            });
                        }
                    }
                }, context);
                break;
            }
            case R.id.clear_group_number: {
                Intent intent = new Intent(context, DeteleGroupNumActivity.class);
                if (selectedChildren != null && selectedChildren.size() != 0) {
                    if (isSelfInList()) {
                        // Same removal of the current user as in the add branch, so the delete
                        // screen also receives only the chosen members.
                        selectedChildren.remove(selectedChildren.size()-1);
                    }
                }
                intent.putExtra("SelectList",selectedChildren);
                startActivityForResult(intent,REQUEST_SELECT_MEMBER);
                break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // selectedChildren is null when no CreateGroup extra was passed.
        if (selectedChildren != null){
            if (!isSelfInList()) {
                selectedChildren = addSelfChild(selectedChildren);
            }
            txt_number.setText(selectedChildren.size()+"人");
            memberIds = joinMemberIds();
            // The adapter is reattached and notified so the list, which may have changed in place,
            // is redrawn.
            recyclerView.setAdapter(memberAdapter);
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives each item a fixed left offset in pixels and no offset on the other sides.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;
        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
        }
    }

}
