/*
 * Searches the messages by keyword and lets the user act on several results at once in a selection
 * mode. search() reads the search box, asks MessageListRequest for one page of results and refills
 * messages, the same list the adapter shows, so notifyDataSetChanged is enough to redraw. The
 * adapter's SelectionListener swaps the toolbar between its normal and selection layouts. onClick
 * joins the checked ids into one string for DeleteMessageRequest and runs search() again when that
 * succeeds. search() runs from the keyboard search action, from a click on the search text and on
 * every onResume.
 */
package com.hr.deanoffice.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageManageBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.DeleteMessageRequest;
import com.hr.deanoffice.net.request.MessageListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.MessageManageAdapter;
import com.hr.deanoffice.ui.view.ClearEditText;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 信息搜索
 */
public class MessageInformationSearchActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ry)
    RecyclerView ry;
    @BindView(R.id.readed)
    LinearLayout readed;
    @BindView(R.id.m_clear_search)
    ClearEditText mClearSearch;
    private MessageManageAdapter adapter;
    /**
     * With pageNum fixed at 1 and pageSize at 10000, each search asks for one page of up to 10000
     * messages, and nothing here asks for a later page.
     */
    private ArrayList<MessageManageBean> messages;//信息类
    private int pageNum = 1;
    private int pageSize = 10000;
    private String keyword;
    @BindView(R.id.m_search_text)
    TextView mSearchText;
    @BindView(R.id.m_iv_back_iv)
    ImageView mIvBackIv;
    @BindView(R.id.select_all)
    TextView selectAll;
    @BindView(R.id.m_iv_more_search)
    ImageView mIvMoreSearch;
    @BindView(R.id.select_cancel)
    TextView selectCancel;


    /**
     * A box that is empty or only blanks (for example "   ", which trims to "") shows a prompt
     * toast and leaves the current list as it is. On a reply, the list is cleared and refilled in
     * place rather than replaced, because the adapter holds this same ArrayList.
     */
    private void search() {
        keyword = mClearSearch.getText().toString().trim();
        if (keyword != null && !keyword.equals("")) {
            new MessageListRequest(context, pageNum, pageSize, keyword)
                    .execute(new Action1<ArrayList<MessageManageBean>>() {
                        @Override
                        public void call(ArrayList<MessageManageBean> TodoList) {
                            messages.clear();
                            messages.addAll(TodoList);
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {
            ToastUtils.show("请输入要搜索的关键字");
        }
    }

    @Override
    protected void init() {
        //设置查询框内容
        mClearSearch.setHint("标题");
        // messages must exist before the adapter is built below, because the adapter is given this
        // reference and both then share it.
        messages = new ArrayList<>();
        tvTitle.setText("信息管理");
        ry.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_divider));
        ry.addItemDecoration(divider);
        adapter = new MessageManageAdapter(context, messages);
        ry.setAdapter(adapter);
        // Entering selection mode hides the back and search icons and shows the read, select-all
        // and cancel controls. Leaving it brings back only the back icon, so the search icon stays
        // hidden on this screen in both states.
        adapter.setSelectionListener(new MessageManageAdapter.SelectionListener() {
            @Override
            public void onSelectionStarted() {
                //信息已读
                readed.setVisibility(View.VISIBLE);
                //全选
                selectAll.setVisibility(View.VISIBLE);
                //取消
                selectCancel.setVisibility(View.VISIBLE);
                //返回
                mIvBackIv.setVisibility(View.GONE);
                //搜索
                mIvMoreSearch.setVisibility(View.GONE);
                tvTitle.setText("已选择0项");
            }

            @Override
            public void onSelectionCleared() {
                //信息已读
                readed.setVisibility(View.GONE);
                //全选
                selectAll.setVisibility(View.GONE);
                //取消
                selectCancel.setVisibility(View.GONE);
                //返回
                mIvBackIv.setVisibility(View.VISIBLE);
                //搜索
                mIvMoreSearch.setVisibility(View.GONE);
                tvTitle.setText("信息管理");
            }

            @Override
            public void onSelectedCountChanged(int count) {
                tvTitle.setText(String.format("已选择%s项", count));
                // When every loaded message is checked, the button switches to the deselect-all
                // label. onClick reads this label back to decide what the button does, so the two
                // must stay in step.
                if (count == messages.size()) {
                    selectAll.setText("全不选");
                } else {
                    selectAll.setText("全选");
                }
            }
        });


        mClearSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Any other editor action returns false
                // and is left to the default handling.
                switch (actionId) {
                    //3: 软键盘搜索键
                    case 3:
                        search();
                        return true;

                    default:
                        return false;
                }
            }
        });

        // Tapping the search text runs the same search as the keyboard's search key.
        mSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

    }

    /**
     * Back closes the screen; the other three act on the adapter's selection.
     */
    @OnClick({R.id.m_iv_back_iv, R.id.select_all, R.id.select_cancel, R.id.readed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_back_iv:
                finish();
                break;
            case R.id.select_all:
                // The button's current label is the only record of which way it toggles: "全选"
                // selects everything and flips the label, and any other label deselects
                // everything.
                if (selectAll.getText().equals("全选")) {
                    adapter.selectAll();
                    selectAll.setText("全不选");
                } else {
                    adapter.deselectAll();
                    selectAll.setText("全选");
                }
                break;
            case R.id.select_cancel:
                adapter.exitSelectionMode();
                break;
            case R.id.readed:
                readed.setVisibility(View.GONE);
                // The checked list is read before exitSelectionMode is called below. With two or
                // more checked, each id is followed by a comma, so ids 5 and 9 give "5,9,"; one
                // checked id gives "5"; a null or empty list leaves "", and the request is still
                // sent with it.
                ArrayList<MessageManageBean> checkedMessages = adapter.getCheckedMessages();
                StringBuilder sb = new StringBuilder();
                if (checkedMessages != null && checkedMessages.size() > 1) {
                    for (MessageManageBean mb : checkedMessages) {
                        sb.append(mb.getId()).append(",");
                    }
                } else if (checkedMessages != null && checkedMessages.size() == 1) {
                    sb.append(checkedMessages.get(0).getId());
                }

                adapter.exitSelectionMode();
                String id = sb.toString();
                // Sends the current user's id together with the joined ids. resCode "0" runs
                // search() again with whatever is still in the box, any other code shows a failure
                // toast, and JSON that cannot be parsed is only printed.
                new DeleteMessageRequest(this, UserUtils.getUserId(), id).execute(new Action1<String>() {
                    @Override
                    public void call(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optString("resCode").equals("0")) {
                                search();
                                String resMsg = jsonObject.optString("resMsg");
                            } else {
                                Toast.makeText(MessageInformationSearchActivity.this, "失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first after init, runs the search again, so an empty box on
        // entry shows the prompt toast instead of sending a request.
        search();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_information_search;
    }
}
