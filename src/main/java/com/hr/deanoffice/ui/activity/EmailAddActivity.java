/*
 * Lets the user pick contacts from the server's friend list and returns the checked ones as JSON.
 * init decodes any earlier picks from the intent and calls loadFriends. That method turns each
 * server entry into a Child, re-checks earlier picks, sorts by pinyin initial and calls
 * setupIndexedList. setupIndexedList builds the letter index on an io thread and, on the main
 * thread, copies children into friends, the list the adapter shows and toggles. The side letter
 * bar and the search box only scroll to matching rows. Send collects the checked rows from friends
 * and finishes with RESULT_OK.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.bean.MyFriendInfo;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.network.state.NetworkUtils;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.FriendListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.ui.view.QuickIndexBar;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

/**
 * 添加好友字母分组排序
 */
public class EmailAddActivity extends BaseActivity {

    @BindView(R.id.search_tv)
    ClearEditText search_tv;
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    @BindView(R.id.bg_tv)
    TextView bgTv;
    @BindView(R.id.llt)
    LinearLayout llt;
    private ArrayList<Child> children;  // 是从服务器端获取到的联系人列表
    private ArrayList<Child> friends;   // 是一个Copy，用于列表更新
    /**
     * Distinct first letters of the sorted children, in order, for example heads A, A, C, D give
     * A, C, D; built in setupIndexedList and handed to the side bar.
     */
    private String[] indexLetters;
    /**
     * Used only to hide the letter hint after a delay; its pending callbacks are dropped in
     * onDestroy.
     */
    private Handler handler = new Handler();
    private QuickIndexBar quickIndexBar;
    private MyAdapter adapter;
    /**
     * Read from the intent in init and passed back unchanged in the result.
     */
    private String extraId;
    /**
     * Contacts picked earlier, decoded from the email extra; stays null when that extra is empty.
     */
    private ArrayList<Child> selectedChildren;
    /**
     * Created in setupIndexedList, so it stays null until a successful non-empty load; both letter
     * taps and search scroll through it.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email_add;
    }

    /**
     * 加载服务器上的好友列表
     */
    private void loadFriends() {
        // Without a network the request is not sent and a toast is shown, so the list stays empty.
        if(!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络连接异常，请重试!");
            return;
        }

        // The request is started from a new single-thread executor; the callback checks
        // isDestroyed before it touches any state.
        ExecutorService es = Executors.newSingleThreadExecutor();
        es.execute(new Runnable() {
            @Override
            public void run() {
                new FriendListRequest(context, UserUtils.getUserId()).execute(new Action2<List<MyFriendInfo>, String>() {
                    @Override
                    public void call(List<MyFriendInfo> friendInfoList, String errCode) {
                        // A reply after the screen is closed finds the views unbound and leaves them alone.
                        if (isDestroyed()) return;
                        // Only error code "0" with a non-empty list counts as success. Any other
                        // code, a null list or an empty one shows the no-friends toast and leaves
                        // the current rows as they are.
                        if(errCode != null && errCode.equals("0") && friendInfoList != null && friendInfoList.size() > 0) {
                            // A new children list replaces the old one on each successful load.
                            children = new ArrayList<>();

                            for(MyFriendInfo myFriendInfo : friendInfoList) {
                                Child child = new Child();
                                String rosterCode=myFriendInfo.getRosterCode();
                                String rosterName=myFriendInfo.getRosterName();
                                String rosterEmail=myFriendInfo.getRosterEmail();

                                if(!TextUtils.isEmpty(rosterCode))
                                    child.setUsername(rosterCode);

                                if(!TextUtils.isEmpty(rosterName))
                                    child.setName(rosterName);

                                // A contact with no email is disabled: its checkbox shows
                                // unchecked and taps on the row do nothing.
                                if(!TextUtils.isEmpty(rosterEmail)) {
                                    child.setRosterEmail(rosterEmail);
                                    child.setEnable(true);
                                } else {
                                    child.setEnable(false);
                                }

                                // 和已选中的联系人相比较，选中的则设为可用
                                if(selectedChildren != null && selectedChildren.size() > 0){
                                    for (Child selectedChild : selectedChildren){
                                        if(TextUtils.equals(selectedChild.getUsername(), child.getUsername())){
                                            child.setCheck(true);
                                            child.setEnable(true);
                                        }
                                    }
                                }

                                children.add(child);
                            }

                            // 按名称排序
                            if(children.size() > 0) {
                                // Sorting must come before setupIndexedList, because the index
                                // string, the header rows and the letter scrolling all assume
                                // equal initials sit next to each other.
                                Collections.sort(children, new PinyinComparator());
                                setupIndexedList();
                            }
                        } else {
                            ToastUtils.show("该用户无好友!");
                        }
                    }
                });
            }
        });
    }

    /**
     * 设置RecyclerView和侧边栏
     */
    private void setupIndexedList() {
        // A new layout manager and a new adapter are made on every call, both over the same
        // friends list.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        addressRv.setLayoutManager(layoutManager);
        adapter = new MyAdapter(friends);
        addressRv.setAdapter(adapter);

        // 获取字符串，进行分类
        Observable.create(new Observable.OnSubscribe<ArrayList<Child>>() {
            @Override
            public void call(Subscriber<? super ArrayList<Child>> subscriber) {
                // 组装联系人列表的姓名的首字母像"ABC..."
                String strIndex = "";

                if(children != null && children.size() > 0) {
                    for (Child child : children){
                        // Takes each child's first pinyin character in sorted order; for example,
                        // heads A, A, C, D build "AACD".
                        strIndex += child.getHeadpinyin().charAt(0);
                    }
                }

                // 如果长度大于0
                if(strIndex != null && strIndex.length() > 0) {
                    // 去掉重复的字母
                    strIndex = strIndex.replaceAll("(?s)(.)(?=.*\\1)", "");

                    // Each letter becomes its own one-character string for the side bar.
                    indexLetters = new String[strIndex.length()];

                    for (int i = 0; i < indexLetters.length; i++) {
                        indexLetters[i] = strIndex.substring(i, i + 1);
                    }
                }

                // Emits the children list itself; onNext copies its contents into friends.
                subscriber.onNext(children);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Child>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<Child> countries) {
                        if (isDestroyed()) return;
                        // friends is refilled in place because the adapter holds that list object.
                        friends.clear();
                        friends.addAll(countries);
                        adapter.notifyDataSetChanged();

                        // The bar is built only on the first load and sized from that load's
                        // letters: 25dp wide and 20dp per letter, so 3 letters give 60dp. Later
                        // loads reuse the same bar.
                        if (quickIndexBar == null) {
                            quickIndexBar = new QuickIndexBar(context,indexLetters);

                            // 设置侧边栏背景颜色
                            quickIndexBar.setBackgroundColor(getResources().getColor(R.color.bg_gray_lighter));

                            // 定义侧边栏宽、高及边距
                            int width = DensityUtils.dp2px(25);
                            int height = DensityUtils.dp2px(indexLetters.length * 20);

                            llt.addView(quickIndexBar, width, height);
                        }

                        // The listener is set again on every load, replacing the previous one.
                        quickIndexBar.setListener(new QuickIndexBar.OnLetterChangedListener() {
                            @Override
                            public void onLetterChanged(final String letter) {
                                // Scans friends on a separate thread for the first row whose
                                // initial matches, then scrolls there on the UI thread. If no row
                                // matches, the list stays where it is.
                                new Thread() {
                                    public void run() {
                                        for (int i = 0; i < friends.size(); i++) {
                                            String headPinyin = friends.get(i).getHeadpinyin();
                                            String firstLetter = headPinyin.charAt(0) + "";

                                            if (letter.equals(firstLetter)) {
                                                final int finalI = i;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // 滚动到指定条目
                                                        layoutManager.scrollToPositionWithOffset(finalI, 0);
                                                    }
                                                });

                                                // Stops at the first match so the list lands on the
                                                // top of that letter's group.
                                                break;
                                            }
                                        }
                                    }

                                    ;
                                }.start();

                                // The hint is shown even when no row starts with the letter.
                                showLetterHint(letter);
                            }

                        });
                    }


                });

    }

    /**
     * 显示当前字母在按索引查找时
     *
     * @param text
     */
    private void showLetterHint(String text) {
        // Dropping the pending hide first restarts the one-second timer on each new letter, so
        // quick taps keep the hint visible until 1000 ms after the last tap.
        handler.removeCallbacksAndMessages(null);

        bgTv.setVisibility(View.VISIBLE);

        bgTv.setText(text);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgTv.setVisibility(View.GONE);
            }
        }, 1000);
    }

    @Override
    protected void init() {
        // Created before any callback can refill it or an adapter can be built over it.
        friends = new ArrayList<>();

        // 获取邮件列表，反序列化为数组
        String email = getIntent().getStringExtra("email");
        extraId = getIntent().getStringExtra("id");

        if(!TextUtils.isEmpty(email)) {
            // The decoded picks are only compared by username in loadFriends.
            selectedChildren = (ArrayList<Child>) JsonUtils.fromJson(email, new TypeToken<ArrayList<Child>>() {
            }.getType());
        }

        loadFriends();
    }

    @OnClick({R.id.back_tv, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                this.finish();
                break;
            case R.id.send_tv:
                // This local list shadows the field. With nothing checked, an empty list is still
                // encoded and returned with RESULT_OK.
                ArrayList<Child> selectedChildren = new ArrayList<>();

                if(friends != null && friends.size() > 0) {
                    for (Child child : friends) {
                        if (child.isCheck()){
                            selectedChildren.add(child);
                        }
                    }
                }

                String jsonResult = JsonUtils.toJson(selectedChildren);

                // The intent serves only as result data; id carries back the value read in init.
                setResult(RESULT_OK, new Intent(context, WebActivity.class).putExtra("id", extraId).putExtra("email", jsonResult));
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending hide so it cannot run after the screen is gone.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();

    }

    @OnTextChanged(R.id.search_tv)
    public void onTextChange(CharSequence sequence){
        // After trimming, blank or whitespace-only text does nothing.
        String searchText = sequence.toString().trim();

        // 不为空值，从列表里筛选
        if(!TextUtils.isEmpty(searchText)){

            if(friends != null && friends.size() > 0) {

                // The loop does not stop at the first hit; each match scrolls in turn, so the last
                // match ends up on top. For example, matches at rows 2 and 7 leave row 7 at the
                // top.
                for (int i = 0; i < friends.size(); i++) {
                    // A plain substring test, case-sensitive, on the contact name only.
                    if (friends.get(i).getName().contains(searchText)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
            } else {
                ToastUtils.show("该用户无好友!");
            }
        }
    }

    // RecyclerView的适配器
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The same list object as the activity's friends field, held by reference.
         */
        private ArrayList<Child> items;

        public MyAdapter(ArrayList<Child> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder)holder;
            final Child child = items.get(position);

            final String name = child.getName();
            String email = child.getRosterEmail();

            viewHolder.nameTv.setText(name);

            if(!TextUtils.isEmpty(email)) {
                viewHolder.messageTv.setText(email);
            } else {
                // 空白处理
                viewHolder.messageTv.setText("");
            }

            // A disabled row always shows unchecked, even if its check flag is set.
            boolean isEnable = child.isEnable();
            boolean isCheck = child.isCheck();

            // 可以选中
            if(isEnable) {
                viewHolder.selectItemCb.setChecked(isCheck);
            } else {
                // 空白处理
                viewHolder.selectItemCb.setChecked(false);
            }

            // 将分类的首字母显示出来
            // 获取首字母
            String headPinyin = child.getHeadpinyin();
            String firstLetter = headPinyin.charAt(0) + "";

            // 显示首字母
            if (!TextUtils.isEmpty(firstLetter)) {
                viewHolder.letterTv.setText(firstLetter);
            }

            //防止出现这种情况  A a B B B...首字母会出现两次这种情况
            if (position > 0) {
                String header = "" + items.get(position - 1).getHeadpinyin().charAt(0);
                if (firstLetter.equals(header)) {

                    viewHolder.letterTv.setVisibility(View.GONE);
                } else {
                    viewHolder.letterTv.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.letterTv.setVisibility(View.VISIBLE);
            }

            // 设置点击事件
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isEnable = child.isEnable();
                    boolean isCheck= child.isCheck();

                    // 可以选中
                    if(isEnable) {
                        child.setCheck(!isCheck);
                        viewHolder.selectItemCb.setChecked(!isCheck);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view  = LayoutInflater.from(EmailAddActivity.this.context).inflate(R.layout.slide_item_leaf, null);

            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder{

            @BindView(R.id.letter_tv)
            TextView letterTv;//首字母
            @BindView(R.id.name_tv)
            TextView nameTv;//联系人名字
            @BindView(R.id.message_tv)
            TextView messageTv;//联系人邮件
            @BindView(R.id.root_ll)
            RelativeLayout rootLl;
            @BindView(R.id.select_item_cb)
            CheckBox selectItemCb;

            private View rootView;
            /**
             * Binding fills the five view fields; rootView keeps the whole item so the row's click
             * listener can be attached to it.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                rootView = itemView;
            }
        }
    }

    /**
     * 升序
     */
    class PinyinComparator implements Comparator {
        /**
         * Orders by the whole head pinyin string with String.compareTo, which is case-sensitive.
         * An empty head is overwritten with "W" on the Child itself, so that contact is also shown
         * and indexed under W.
         */
        public int compare(Object o1, Object o2) {
            Child en = (Child) o1;
            Child cn = (Child) o2;

            // 按照拼音首字母排序，没有拼音的按"W"处理
            if (TextUtils.isEmpty(en.getHeadpinyin()))
                en.setHeadpinyin("W");

            if (TextUtils.isEmpty(cn.getHeadpinyin()))
                cn.setHeadpinyin("W");

            return en.getHeadpinyin().compareTo(cn.getHeadpinyin());
        }

    }

}
