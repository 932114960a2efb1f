/*
 * Shows the rooms the current user belongs to as a list, filled from a local database when the
 * view is set up and again on a refresh broadcast. initView creates the list, wires the adapter
 * and registers a receiver, and loadLocalRooms rebuilds the shared rooms list from GroupDbManager
 * and notifies the adapter. A pull-to-refresh, or a join, delete or change broadcast, runs
 * fetchRemoteRooms, which asks the server for the list on a background thread; its callback here
 * only sets the synced flag, so visible rows change when a refresh broadcast reloads the database.
 * Tapping a row opens GroupChatActivity with that room.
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
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.GroupRoomListInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.entity.GroupMember;
import com.hr.deanoffice.net.request.GroupListTask;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.activity.GroupChatActivity;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.utils.GroupDbManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhihu.matisse.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.functions.Action2;

public class WorkGroupFragment extends BaseFragment {


    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swip;
    @BindView(R.id.group_recycler)
    RecyclerView recyclerView;
    /**
     * rooms is created in initView before initAdapter hands it to the adapter, and loadLocalRooms
     * clears and refills that same list instance rather than replacing it.
     */
    private BaseRecyclerAdapter<GroupRoomListInfo> groupAdapter;
    private ArrayList<GroupRoomListInfo> rooms;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_work;
    }

    private void initAdapter() {
        groupAdapter = new BaseRecyclerAdapter<GroupRoomListInfo>(activity, rooms) {
            @Override
            protected void convert(RecyclerViewHolder holder, int position, GroupRoomListInfo model) {
                try {


                    TextView tvLetter = (TextView) holder.getView(R.id.tvLetter);
                    TextView textSize = (TextView) holder.getView(R.id.user_num);
                    CircularImage avatar = (CircularImage) holder.getView(R.id.img_photo);
                    TextView roomName = (TextView) holder.getView(R.id.tvName);

                    textSize.setText(rooms.get(position).getUserNumbers() + "人");
                    roomName.setText(rooms.get(position).getRoomName());

                    // A room shows an icon only when a file named after its room id exists in
                    // AppConstants.avatarDir. For example, room id 42 looks for 42.png.
                    File iconFile = new File(AppConstants.avatarDir, rooms.get(position).getRoomId() + ".png");
                    if (iconFile.exists()) {
                        avatar.setVisibility(View.VISIBLE);
                        tvLetter.setVisibility(View.GONE);
                        // Glide's disk and memory caches are both skipped, so an icon file
                        // rewritten under the same name is read afresh each time the row binds.
                        GlideApp.with(activity)
                                .load(iconFile.getAbsolutePath())
                                .error(R.drawable.default_photo)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(avatar);
                    } else {
                        avatar.setVisibility(View.GONE);
                        tvLetter.setVisibility(View.VISIBLE);
                    }


                } catch (Exception e) {
                    // a row that fails to bind is left as it is
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_user_device;
            }
        };

        recyclerView.setAdapter(groupAdapter);
        // The clicked model itself goes into the "room" extra, so GroupRoomListInfo has to be a
        // type putExtra accepts, such as Parcelable or Serializable.
        groupAdapter.setOnItemClickListener(new OnItemClickListener<GroupRoomListInfo>() {
            @Override
            public void onItemClick(RecyclerViewHolder holder, GroupRoomListInfo model, int position) {

                Intent intent = new Intent(activity, GroupChatActivity.class);
                intent.putExtra("room", model);
                startActivity(intent);

            }
        });
    }

    /**
     * Created and registered in registerReceiver and kept so onDestroy can unregister it.
     */
    private BroadcastReceiver receiver;

    /**
     * Clears rooms, then adds one GroupRoomListInfo per GroupMember row of the current user id,
     * copying room id, name, member count, picture and user id. With no rows the list ends up
     * empty and a toast says the user is in no group. notifyDataSetChanged runs in both cases, so
     * groupAdapter must already exist.
     */
    private void loadLocalRooms() {
        rooms.clear();
        GroupDbManager manager = GroupDbManager.getInstance();
        List<GroupMember> gours = manager.queryByUser(UserUtils.getUserId());
        if (gours != null && gours.size() > 0) {
            for (GroupMember groupMember : gours) {

                GroupRoomListInfo groupRoomListInfo = new GroupRoomListInfo(groupMember.getRoomId(), groupMember.getRoomName(), groupMember.getUserNumbers(), groupMember.getRoomPic(), groupMember.getUserId());
                rooms.add(groupRoomListInfo);
            }
        } else {
            ToastUtils.show("该用户没有所在群组");
        }
        groupAdapter.notifyDataSetChanged();
    }

    private void fetchRemoteRooms() {
        // A new single-thread executor is created on each call, and the request is started from
        // its thread.
        ExecutorService fixedThreadPool = Executors.newSingleThreadExecutor();
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // The callback's rooms parameter shadows the field and is not used. Only a result
                // id of "0" is acted on, by marking groups as synced.
                new GroupListTask(getActivity(), UserUtils.getUserId()).execute(new Action2<ArrayList<GroupRoomListInfo>, String>() {
                    @Override
                    public void call(ArrayList<GroupRoomListInfo> rooms, String resultId) {
                        if (resultId.equals("0")) {
                            UserUtils.setGroupsSynced(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Listens on the host activity for four actions: join, delete and change start a server fetch,
     * and refresh reloads from the database. A null or empty action is ignored.
     */
    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null || action.equals(""))
                    return;
                switch (action) {

                    case "com.android.broadcast_join_group_list":
                    case "com.android.broadcast_delete_group_list":
                    case "com.android.broadcast_change_group":
                        fetchRemoteRooms();
                        break;
                    case "com.android.broadcast_refresh_group_list":
                        loadLocalRooms();
                        break;
                }

            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.broadcast_refresh_group_list");
        filter.addAction("com.android.broadcast_join_group_list");
        filter.addAction("com.android.broadcast_delete_group_list");
        filter.addAction("com.android.broadcast_change_group");

        activity.registerReceiver(receiver, filter);
    }

    /**
     * Order matters: rooms must exist before initAdapter passes it to the adapter, and initAdapter
     * must run before loadLocalRooms, which calls groupAdapter.notifyDataSetChanged.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rooms = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        registerReceiver();
        initAdapter();
        loadLocalRooms();
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the fetch ends, because the
                // fetch callback never touches the view.
                swip.setRefreshing(false);
                fetchRemoteRooms();
            }
        });

    }


    /**
     * Unregisters from the activity the receiver was registered on. Any exception, such as one for
     * a receiver that is no longer registered, is swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {
                // receiver may not be registered any more
            }
    }
}
