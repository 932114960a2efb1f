/*
 * Shows a search screen where text typed into mSearchEt is sent as a friend search, the matching
 * employees are listed with a name and avatar, and tapping a row opens EmployeeActivity for that
 * employee. init wires the back button, the list adapter over searchResults, the row click, a text
 * watcher and the keyboard search action. Both the search button and the keyboard search action
 * lead to searchFriends. searchFriends rejects empty input and the signed-in user's own job number
 * or name, then replaces the contents of searchResults when the request calls back. searchResults
 * is shared by the request callback, the adapter and the row click, so its positions must match
 * the rows shown.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.SearchFriendsInfo;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.common.util.view.EditTextUtil;
import com.hr.deanoffice.net.request.FriendSearchRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.view.TitleBarView;
import com.hr.deanoffice.parent.view.pross.LoadingDialog;
import com.hr.deanoffice.ui.adapter.FriendListAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.CircularImage;
import com.hr.deanoffice.utils.CommonViewHolder;
import com.hr.deanoffice.utils.UserUtils;
import com.zhihu.matisse.GlideApp;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 添加好友
 */
public class AddFriendActivity extends BaseActivity {
    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.add_friend_list)
    ListView mLv;
    @BindView(R.id.add_friend_search)
    ClearEditText mSearchEt;
    /**
     * Created in init; searchFriends and the text watcher call notifyDataSetChanged on it, so they
     * rely on init having run first.
     */
    private FriendListAdapter<SearchFriendsInfo> searchAdapter;

    private LoadingDialog progressDialog;
    /**
     * Backing rows for mLv. It is cleared and refilled in place, never reassigned, and the row
     * click reads it by list position.
     */
    private List<SearchFriendsInfo> searchResults = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    /**
     * 查找好友
     */
    private void searchFriends() {
        // Empty input shows a toast and sends no request.
        if (EditTextUtil.isEmpty(mSearchEt)){
            ToastUtils.show("没有内容");
            return;
        }
        // Compares the text exactly as typed with the signed-in user's job number and user name. A
        // match only shows a toast and sends no request.
        if(UserUtils.getEmpJobNo().equals(mSearchEt.getText().toString()) || UserUtils.getUserName().equals(mSearchEt.getText().toString())){
            ToastUtils.show("不能添加自己为好友!");
        }else {
            // Every space is removed before sending, e.g. "10 23" is sent as "1023".
            new FriendSearchRequest(context,mSearchEt.getText().toString().replaceAll(" ","")).execute(new Action1<List<SearchFriendsInfo>>() {
                @Override
                public void call(List<SearchFriendsInfo> searchFriendsInfo) {
                    // A null result only shows a toast. The list is left as the text watcher last
                    // left it.
                    if (searchFriendsInfo == null) {
                        ToastUtils.show("搜索好友为空");
                        return;
                    }
                    // Clears and then refills the list, then notifies the adapter so the rows
                    // redraw from the new contents.
                    searchResults.clear();
                    searchResults.addAll(searchFriendsInfo);
                    searchAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    protected void init() {
        titleBarView.setOnLeftClick(new TitleBarView.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressDialog = new LoadingDialog(context);
        searchAdapter = new FriendListAdapter<SearchFriendsInfo>(context, searchResults, R.layout.item_person_list) {
            @Override
            public void convert(CommonViewHolder holder, SearchFriendsInfo info, int position) {
                holder.setText(R.id.txt_person_name, info.getEmployee_name());
                // 加载图片
                CircularImage small = (CircularImage) holder.getView(R.id.cir_person_small_photo);
                TextView big = (TextView) holder.getView(R.id.cir_person_big_photo);
                // The text avatar shows the first two characters of longer names, e.g. "ABCD"
                // gives "AB". Null names and names of two or fewer characters are set unchanged.
                if (info.getEmployee_name() != null && info.getEmployee_name().length()>2) {
                    holder.setText(R.id.cir_person_big_photo, info.getEmployee_name().substring(0, 2));
                } else {
                    holder.setText(R.id.cir_person_big_photo, info.getEmployee_name());
                }
                // Both avatar views are hidden first, and exactly one is made visible by the
                // branches below.
                big.setVisibility(View.GONE);
                small.setVisibility(View.GONE);
                // The photo is loaded only when the network is up and the photo URL is neither
                // null nor "". Otherwise the text avatar is shown.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    if (info.getEmployee_photo() == null || info.getEmployee_photo().equals("")) {
                        big.setVisibility(View.VISIBLE);
                        small.setVisibility(View.GONE);
                    } else {
                        big.setVisibility(View.GONE);
                        small.setVisibility(View.VISIBLE);
                        // With disk caching off and the memory cache skipped, each bind fetches
                        // the photo again. The placeholder covers the wait and the error image
                        // covers a failure.
                        GlideApp.with(AddFriendActivity.this.context).load(info.getEmployee_photo())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)//缓存测略
                                .skipMemoryCache(true)//跳过内存缓存
                                .placeholder(R.drawable.image_personal_icon)//占位图
                                .error(R.drawable.image_personal_icon)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        big.setVisibility(View.VISIBLE);
                                        small.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        big.setVisibility(View.GONE);
                                        small.setVisibility(View.VISIBLE);
                                        return false;
                                    }
                                })
                                .into(small);
                    }
                } else {
                    big.setVisibility(View.VISIBLE);
                    small.setVisibility(View.GONE);
                }
            }
        };
        mLv.setAdapter(searchAdapter);
        //每个item的点击事件的响应
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped row's job number as "UserId" and "is" as "isEmp". This screen
                // then finishes, so going back from EmployeeActivity skips the search.
                Intent intent = new Intent(context,EmployeeActivity.class);
                intent.putExtra("UserId",searchResults.get(position).getEmployee_jobno());
                intent.putExtra("isEmp","is");
                startActivity(intent);
                finish();
            }
        });

        //EditText的输入事件的监听
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the shown results, so rows from an earlier query never sit under
                // different text.
                searchResults.clear();
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears again once the field becomes empty, for example after the clear control
                // empties it.
                if (s.length() == 0) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
        //EDITTEXT的回车的事件的响应
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a search. Returning false leaves the event to
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchFriends();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.add_friend_search_bt)
    public void onClick(View v) {
        // The binding routes only add_friend_search_bt to this method.
        if(v.getId() == R.id.add_friend_search_bt){
                //查找按钮的点击事件的响应
              searchFriends();
        }
    }
}
