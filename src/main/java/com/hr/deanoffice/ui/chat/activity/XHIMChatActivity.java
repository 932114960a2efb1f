/*
 * Shows the message history for one order and one receiver, fetched page by page and kept in
 * send-time order. init reads the order number, receiver and two more values from the launching
 * intent, gives the adapter the displayMessages list and runs the first loadMessages;
 * pull-to-refresh runs it again. Each successful load adds the new page to imMessages and sorts
 * everything by send time. It then stores the oldest message id for the next request, converts the
 * whole list with convertToDbMessages, and refills displayMessages. displayMessages is only ever
 * cleared and refilled, never reassigned, so it stays the same list object the adapter was built
 * with.
 */
package com.hr.deanoffice.ui.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.bean.dbmodel.DBMsgTextDoInfo;
import com.hr.deanoffice.bean.dbmodel.IMMessageInfo;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.adapter.XHIMChatAdapter;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

public class XHIMChatActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    private XHIMChatAdapter adapter;
    /**
     * Reused output buffer for convertToDbMessages: each call clears it, so every call returns
     * this same list object with new contents.
     */
    private ArrayList<DBMsgTextDoInfo> dbMessages = new ArrayList<>();
    private ArrayList<DBMsgTextDoInfo> displayMessages = new ArrayList<>();
    /**
     * Holds every page received since the screen opened. It is re-sorted after each load and is
     * the source for the whole display.
     */
    private ArrayList<IMMessageInfo> imMessages = new ArrayList<>();
    /**
     * Sent as "id" on each request. It starts empty, and after each non-empty page it holds the
     * msgId of the oldest loaded message, or empty if that msgId is null.
     */
    private String lastMsgId = "";
    private String orderNo = "";
    private String receiverId = "";
    private String chatExtraThree = "";
    private String chatExtraFour = "";

    /**
     * 转换
     */
    private ArrayList<DBMsgTextDoInfo> convertToDbMessages(List<IMMessageInfo> list) {
        // Clearing here replaces what the previous call returned; loadMessages copies the result
        // into displayMessages straight away, so nothing else keeps the old contents.
        dbMessages.clear();
        for (int i = 0; i < list.size(); i++) {
            IMMessageInfo bean = list.get(i);
            DBMsgTextDoInfo message = new DBMsgTextDoInfo();
            // The send time serves as both the record id and its creation time, so two messages
            // sent at the same time get the same id.
            message.setId(bean.getSendTime());
            message.setMsgtext_relation_account("");
            message.setMsgtext_create_time(bean.getSendTime());//消息的时间
            message.setMsgtext_from(bean.getFrom() == null ? "" : bean.getFrom());
            message.setMsgtext_from_patientid(bean.getFromId() == null ? "" : bean.getFromId());
            message.setMsgtext_from_name(bean.getFromName() == null ? "" : bean.getFromName());//名字
            message.setMsgtext_from_roster_photo(bean.getFromPhoto() == null ? "" : bean.getFromPhoto());//头像
            message.setMsgtext_to(bean.getTo() == null ? "" : bean.getTo());
            message.setMsgtext_to_patientid(bean.getToId() == null ? "" : bean.getToId());
            message.setMsgtext_to_name(bean.getToName() == null ? "" : bean.getToName());
            message.setMsgtext_to_roster_photo(bean.getToPhoto() == null ? "" : bean.getToPhoto());
            message.setMsgtext_content_type(bean.getContentType());//类型
            message.setMsgtext_content(bean.getContent() == null ? "" : bean.getContent());//内容
            // The file path is taken from the content field, so for file messages the content
            // string does double duty as the path.
            message.setMsgtext_file_path(bean.getContent() == null ? "" : bean.getContent());//文件路径
            message.setMsgtext_file_name(bean.getFileName() == null ? "" : bean.getFileName());//文件名称
            message.setMsgtext_file_size("");//文件大小
            message.setMsgtext_is_read(true);//是否已读
            message.setMsgtext_withdraw_message(bean.isWithdraw());//消息撤回
            message.setMsgtext_is_login(true);
            message.setMsgtext_content1(bean.getContent1() == null ? "" : bean.getContent1());
            message.setMsgtext_content2(bean.getContent2() == null ? "" : bean.getContent2());
            message.setMsgtext_content3("");
            message.setMsgtext_content4("");
            message.setMsgtext_content5("");
            message.setMsgtext_content6("");
            message.setMsgtext_content7("");
            message.setMsgtext_content8("");
            message.setMsgtext_content9("");
            message.setMsgtext_content10("");
            message.setMsgtext_is_succeed(0);
            message.setMsgtext_from_domain_name("");
            message.setMsgtext_to_domain_name("");
            // The server's msgId is kept in the relation uuid field, with null mapped to "".
            message.setMsgtext_relation_uuid(bean.getMsgId() == null ? "" : bean.getMsgId());
            message.setMsgtext_audio_time(bean.getAudioTime());//语音时间
            message.setMsgtext_chat_type(bean.getChatType());
            message.setMsgtext_relation_orderno(bean.getOrdersListNo() == null ? "" : bean.getOrdersListNo());//订单号
            message.setMsgtext_withdraw_message_save(true);
            message.setMsgtext_withdraw_message_time(bean.getWithdrawTime() == null ? "" : bean.getWithdrawTime());//撤回时间
            message.setMsgtext_current_account("");
            message.setMsgtext_content11("");
            message.setMsgtext_content12("");
            message.setMsgtext_content13("");
            message.setMsgtext_content14("");
            message.setMsgtext_relation_hospital_id("");
            dbMessages.add(message);
        }
        return dbMessages;
    }

    /**
     * page is always 1 and rows always 16. Only "id" (lastMsgId) changes between calls, so it
     * alone moves the query through older messages.
     */
    public void loadMessages() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderState", 1);
        map.put("orderNo", orderNo);
        map.put("sender", UserUtils.getAccount());
        map.put("receiver", receiverId);
        map.put("page", 1);
        map.put("rows", 16);
        map.put("id", lastMsgId);
        new ChatMessageLoader(context, map).execute(new Action2<List<IMMessageInfo>, String>() {
            @Override
            public void call(List<IMMessageInfo> imMessageInfos, String s) {
                // The result can arrive after the user has left the screen; returning here keeps
                // the callback away from the adapter of a finishing activity.
                if (context.isFinishing()) {
                    return;
                }

                // Only status "0" with at least one message changes the screen. Any other status,
                // or an empty list, leaves the current messages as they are.
                if (TextUtils.equals(s, "0")) {
                    if (imMessageInfos != null && imMessageInfos.size() > 0) {
                        imMessages.addAll(imMessageInfos);
                        // Sorting the whole accumulated list ascending puts the oldest first; for
                        // example, send times 300, 100, 200 become 100, 200, 300.
                        Collections.sort(imMessages, new Comparator<IMMessageInfo>() {
                            @Override
                            public int compare(IMMessageInfo o1, IMMessageInfo o2) {
                                return Long.compare(o1.getSendTime(), o2.getSendTime());
                            }
                        });
                        // After that sort, index 0 is the oldest message, the one with time 100 in
                        // the example, and its id is sent on the next refresh.
                        lastMsgId = imMessages.get(0).getMsgId() == null ? "" : imMessages.get(0).getMsgId();
                        // The whole accumulated list is converted again, not just the new page, so
                        // the display always matches imMessages exactly.
                        ArrayList<DBMsgTextDoInfo> text = convertToDbMessages(imMessages);
                        displayMessages.clear();
                        displayMessages.addAll(text);
                        adapter.notifyDataSetChanged();
                    }
                } else if (TextUtils.equals(s, "1")) {
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mi_msg_chat;
    }

    @Override
    protected void init() {
        tvTitleCenter.setText("聊天记录");
        // getStringExtra returns null when the extra is missing, which replaces the "" defaults;
        // orderNo and receiverId then go into the request map as null.
        orderNo = this.getIntent().getStringExtra("h_im_chat_one");
        receiverId = this.getIntent().getStringExtra("h_im_chat_two");
        chatExtraThree = this.getIntent().getStringExtra("h_im_chat_three");
        chatExtraFour = this.getIntent().getStringExtra("h_im_chat_four");
        ry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new XHIMChatAdapter(context, displayMessages, chatExtraThree, chatExtraFour);
        ry.setAdapter(adapter);
        swip.setColorSchemeResources(R.color.chart_title);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, before the asynchronous load has finished.
                swip.setRefreshing(false);
                // 请求数据
                loadMessages();
            }
        });
        // 加载数据
        loadMessages();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                this.finish();
            }
            break;
        }
    }
}
