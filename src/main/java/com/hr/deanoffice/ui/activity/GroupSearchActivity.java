/*
 * Searches one group chat's saved messages as the user types and returns the chosen message's id
 * to the screen that opened it. init reads the "roomId" extra, loads every message of that room
 * into allMessages, and attaches an adapter that shows searchResults. Each text change clears the
 * results and scans allMessages on the io scheduler. The scan matches Chinese text, digits or
 * pinyin letters. Back on the main thread, searchResults is refilled only if the field still holds
 * the keyword that was searched. Tapping a row hides the keyboard, sets RESULT_OK with the
 * "GroupMessId" extra and finishes.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.R;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.bean.dbmodel.GroupMessageInfo;
import com.hr.deanoffice.common.util.check.EmailUtils;
import com.hr.deanoffice.common.util.pinyin.PinyinUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.ClearEditText;
import de.hdodenhof.circleimageview.CircleImageView;
import com.hr.deanoffice.utils.GroupMessageDao;
import com.qwertysearch.model.PinyinSearchUnit;
import com.qwertysearch.util.PinyinUtil;
import com.qwertysearch.util.QwertyUtil;
import com.zhihu.matisse.GlideApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索群聊消息搜索界面
 *
 */
public class GroupSearchActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bowSearch_text)
    TextView bowSearchText;
    @BindView(R.id.bowSearch_cet)
    ClearEditText bowSearchCet;
    /**
     * The adapter's convert and click code read rows by position from this list, so it is cleared
     * and refilled in place and never reassigned once the adapter exists.
     */
    private List<GroupMessageInfo> searchResults;//查询的消息
    /**
     * Filled once in loadMessages and afterwards only read, including by the background scan in
     * onTextChange.
     */
    private List<GroupMessageInfo> allMessages;// 所有的的消息数据，需要查询的消息
    private String roomId;
    private BaseRecyclerAdapter<GroupMessageInfo> adapter;


    /**
     * 加载消息
     */
    private void loadMessages(String roomId) {
        // Starts a fresh list and copies every stored message of the room into it, in the order
        // the DAO returns them.
        allMessages = new ArrayList<>();
        // 加载群聊天记录
        List<GroupMessageInfo> list = GroupMessageDao.getInstance().queryByRoomId(roomId);
        for (GroupMessageInfo msg : list) {
            allMessages.add(msg);
        }
        // The adapter is created here, after loading, while searchResults is still empty, so the
        // list shows nothing until the first keyword.
        initRecyclerView();
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<GroupMessageInfo>(context, searchResults) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.adapter_chat_search_group_item;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, GroupMessageInfo model) {
                // Any exception while binding a row is swallowed. For example, a null sender name
                // throws at name.length(), and that row's time text is then left as it was.
                try {
                    ((TextView) holder.getView(R.id.name_text)).setText(searchResults.get(position).getFromName());
                    ((TextView) holder.getView(R.id.data_text)).setText(searchResults.get(position).getContent());

                    TextView teacher_img = (TextView) holder.getView(R.id.teacher_img);
                    TextView time_text = (TextView) holder.getView(R.id.time_text);
                    CircleImageView head_img = (CircleImageView) holder.getView(R.id.head_img);

                    // Avatars are files named after the sender id plus ".png". Memory and disk
                    // caching are both skipped, so a replaced file is read again on every bind.
                    File file = new File(AppConstants.avatarDir, model.getFrom() + ".png");
                    if (file.exists()) {
                        teacher_img.setText("");
                        GlideApp.with(context).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(head_img);
                    } else {
                        // A recycled holder may still carry another sender's avatar or pending
                        // load, so both are cleared before the text placeholder is shown.
                        GlideApp.with(context).clear(head_img);
                        head_img.setImageDrawable(null);
                        String name = searchResults.get(position).getFromName();
                        // The placeholder is the first two characters of the sender name. For
                        // example, "abcd" shows "ab", while a one- or two-character name is shown
                        // whole.
                        if (name.length() > 2) {
                            teacher_img.setText(name.substring(0, 2));
                        } else {
                            teacher_img.setText(name);
                        }
                    }

                    Long time = searchResults.get(position).getTime();
                    // getTime is formatted as epoch milliseconds. A null time throws here and is
                    // caught above.
                    time_text.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time));

                } catch (Exception e) {
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<GroupMessageInfo>() {
            @Override
            public void onItemClick(RecyclerViewHolder viewHolder, GroupMessageInfo model, int position) {
                // The keyboard is hidden before finishing so it does not stay over the screen that
                // is returned to.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                Intent intent = new Intent();
                // The caller gets the tapped message's id under "GroupMessId".
                intent.putExtra("GroupMessId", searchResults.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bowsearch;
    }


    /**
     * Notifies the adapter only when there was something to remove.
     */
    private void clearResults() {
        if (searchResults != null && searchResults.size() != 0) {
            searchResults.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void init() {
        bowSearchText.setText( "取消");
        bowSearchText.setTextSize(15);
        bowSearchText.setTextColor(context.getResources().getColor(R.color.chart_title));
        bowSearchText.setBackground(null);
        bowSearchCet.setHint("搜索");
        bowSearchCet.setTextSize(13);
        bowSearchCet.setSingleLine();
        // Must exist before loadMessages, because initAdapter hands this list to the adapter.
        searchResults = new ArrayList<>();
        roomId = getIntent().getStringExtra("roomId");
        loadMessages(roomId);

    }

    @OnClick(R.id.bowSearch_text)
    public void onClick() {
        finish();
    }

    @OnTextChanged(value = R.id.bowSearch_cet, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence content) {
        final String keyword = content.toString().trim();
        // Old results disappear at once, before the new scan has finished.
        clearResults();
        // The scan runs on the io scheduler. The results are copied into the shared list and the
        // adapter notified back on the main thread.
        Observable.create(new Observable.OnSubscribe<List<GroupMessageInfo>>() {
            @Override
            public void call(Subscriber<? super List<GroupMessageInfo>> subscriber) {
                List<GroupMessageInfo> found = new ArrayList<>();

                /**
                 * 查询汉字
                 */
                if (EmailUtils.isChinese(keyword)) {
                    // Chinese keywords use a plain substring match on the message content.
                    for (int i = 0; i < allMessages.size(); i++) {
                        GroupMessageInfo result = allMessages.get(i);
                        if (result.getContent().contains(keyword)) {
                            found.add(result);
                        }
                    }
                }

                /**
                 * 查询数字
                 */
                if (EmailUtils.isNumeric(keyword)) {
                    // Numeric keywords use the same substring match.
                    for (int i = 0; i < allMessages.size(); i++) {
                        GroupMessageInfo result = allMessages.get(i);
                        if (result.getContent().contains(keyword)) {
                            found.add(result);
                        }
                    }
                }


                /**
                 * 查询拼音(非全拼)
                 */
                if (EmailUtils.isLetters(keyword)) {
                    // Letter keywords first need the lower-cased first letter to appear somewhere
                    // in the content's pinyin. QwertyUtil.match then runs against the parsed
                    // search unit. For example, "ZX" checks that "z" occurs in the pinyin, then
                    // matches the unit against "ZX".
                    String query = keyword.toLowerCase();
                    for (int i = 0; i < allMessages.size(); i++) {
                        GroupMessageInfo result = allMessages.get(i);
                        String base = result.getContent();
                        String py = PinyinUtils.toPinyin(base);
                        PinyinSearchUnit unit = new PinyinSearchUnit(base);
                        PinyinUtil.parse(unit);
                        if (py.contains(query.substring(0, 1)) && QwertyUtil.match(unit, keyword)) {
                            found.add(result);
                        }
                    }
                }

                // The emitted list is a private copy; onNext moves it into the list the adapter
                // holds.
                subscriber.onNext(found);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GroupMessageInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<GroupMessageInfo> result) {
                        // Earlier scans are not cancelled, so a slow result can arrive after the
                        // text has changed. For example, if the scan for "a" ends when the field
                        // already shows "ab", that result is dropped.
                        if (!keyword.equals(bowSearchCet.getText().toString().trim())) {
                            return;
                        }
                        searchResults.clear();
                        searchResults.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                });
    }


}
