/*
 * Shows the current user's friends from the local chat store and opens a friend's employee page on
 * tap. initView creates the friends list, builds the adapter over it, fills it from ChatMessageDao
 * and registers a receiver for three broadcast actions. The delete-friend and refresh broadcasts
 * rebuild the list from local storage. The add-friend broadcast and pull-to-refresh ask the server
 * for the friend list on a background thread and only record that friends are synced; the screen
 * changes on the next local reload.
 */
package com.hr.deanoffice.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.MyFriendInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.entity.ChatMessage2;
import com.hr.deanoffice.net.request.FriendListRequest;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.ChatMessageDao;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhihu.matisse.GlideApp;
import com.hr.deanoffice.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import rx.functions.Action2;

public class MyFriendsFragment extends BaseFragment {
    @BindView(R.id.mRlv)
    RecyclerView mRlv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * Backing list shared with friendsAdapter; reloadFriendList clears and refills it in place, so
     * it must not be reassigned after setupList.
     */
    private List<Child> friends;
    private BaseRecyclerAdapter<Child> friendsAdapter;
    private BroadcastReceiver receiver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_friends;
    }

    private void setupList() {
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        mRlv.setLayoutManager(llm);
        friendsAdapter = new BaseRecyclerAdapter<Child>(activity, friends) {
            @Override
            protected void convert(RecyclerViewHolder holder, final int position, Child child) {
                // Any exception while binding a row is dropped, leaving that row partly filled.
                try {
                    holder.setText(R.id.item_contact_name, child.getName());
                    TextView photo = (TextView) holder.getView(R.id.tv_photo);
                    photo.setVisibility(View.GONE);
                    CircularImage headImage = (CircularImage) holder.getView(R.id.im_photo);
                    TextView tvPhotoImage = (TextView) holder.getView(R.id.tv_photo_image);
                    headImage.setVisibility(View.VISIBLE);
                    // Without an avatar file, the last two characters of the name are shown instead
                    if (child.getName() != null) {
                        // Example: a 3-character name gives start 1 and shows its last two
                        // characters; names of two characters or fewer are shown whole.
                        int size = child.getName().length();
                        if (size > 2) {
                            int start = size - 2;
                            tvPhotoImage.setText(child.getName().substring(start, size));
                        } else {
                            tvPhotoImage.setText(child.getName());
                        }

                    }
                    // The avatar is looked up as the username plus .png in AppConstants.avatarDir.
                    // When that file exists the image replaces the text; otherwise the text is
                    // shown.
                    File photoImage = new File(AppConstants.avatarDir, child.getUsername() + ".png");
                    if (photoImage.exists()) {
                        tvPhotoImage.setVisibility(View.GONE);
                        headImage.setVisibility(View.VISIBLE);
                        // Both Glide caches are bypassed, so the file is read again on every bind
                        // and a replaced avatar under the same name shows at once.
                        GlideApp.with(activity).load(photoImage.getAbsolutePath())
                                .error(R.drawable.ic_avatar_placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).into(headImage);
                    } else {
                        tvPhotoImage.setVisibility(View.VISIBLE);
                        headImage.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_my_friends;
            }
        };
        mRlv.setAdapter(friendsAdapter);
        friendsAdapter.setOnItemClickListener(new OnItemClickListener<Child>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, Child child, int position) {
                // Passes the username as UserId and the isEmp extra set to is.
                Intent info = new Intent(activity, EmployeeActivity.class);
                info.putExtra("UserId", child.getUsername());
                info.putExtra("isEmp", "is");
                startActivity(info);
            }
        });
    }

    /**
     * Runs the request on a new single-thread executor; status 0 sets the synced flag, and this
     * callback does not reload the list.
     */
    private void fetchFriendsFromServer() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String user_code = UserUtils.getUserId();
                FriendListRequest friendListRequest = new FriendListRequest(getActivity(), user_code);
                friendListRequest.execute(new Action2<List<MyFriendInfo>, String>() {
                    @Override
                    public void call(List<MyFriendInfo> myFriendInfos, String s) {
                        if (s.equals("0")) {
                            UserUtils.setFriendsSynced(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Registered on the hosting activity and unregistered there in onDestroy. A receiver
     * registered this way runs onReceive on the main thread, where reloadFriendList can touch the
     * adapter.
     */
    private void registerFriendReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only these three actions arrive, because the filter lists only them.
                switch (intent.getAction()) {
                    case "com.android.hr.broadcast_delete_friend": {
                        reloadFriendList();
                        break;
                    }
                    case "com.android.hr.broadcast_add_friend": {
                        fetchFriendsFromServer();
                        break;
                    }
                    case "com.android.broadcast_refresh_myfriends_list": {
                        reloadFriendList();
                        break;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.hr.broadcast_delete_friend");
        filter.addAction("com.android.hr.broadcast_add_friend");
        filter.addAction("com.android.broadcast_refresh_myfriends_list");
        activity.registerReceiver(receiver, filter);
    }

    /**
     * friends must exist before setupList hands it to the adapter, and the adapter must exist
     * before reloadFriendList notifies it.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.friends = new ArrayList<>();
        setupList();
        reloadFriendList();
        registerFriendReceiver();
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; the server fetch below never reports back to it.
                swip.setRefreshing(false);
                fetchFriendsFromServer();
            }
        });
    }

    /**
     * Entries that are null or have no username are skipped, and a null name leaves the Child's
     * default name. An empty store shows a toast but still notifies the adapter, so the list is
     * cleared on screen.
     */
    public void reloadFriendList() {
        friends.clear();
        List<ChatMessage2> chatMessage2s = ChatMessageDao.getInstance().queryFriends(UserUtils.getUserName());
        if (chatMessage2s != null && chatMessage2s.size() > 0) {
            int size = chatMessage2s.size();
            for (int i = 0; i < size; i++) {
                ChatMessage2 info = chatMessage2s.get(i);
                if (info != null && info.getUsername() != null) {
                    Child newRoster = new Child(info.getUsername());
                    if (info.getName() != null) {
                        newRoster.setName(info.getName());
                    }
                    newRoster.setRosterPhoto(info.getUserPhoto());
                    newRoster.setRosterEmail(info.getEmail());
                    this.friends.add(newRoster);
                }
            }
        } else {
            ToastUtils.show("该用户没有好友");
        }
        friendsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is ignored.
        if (this.receiver != null) {
            try {
                activity.unregisterReceiver(this.receiver);
            } catch (Exception e) {

            }
        }
    }
}
