/*
 * Lists messages and adds a selection mode with a checkbox per row. The selectionMode flag decides
 * what a tap does: outside the mode it opens WebActivity for the message, and inside it toggles
 * the row's checkbox. That checkbox's listener stores the state on the bean and reports the total
 * checked count to the SelectionListener. A long press toggles the mode, but only while at least
 * one message is unread. Mode changes reach rows directly through the holders kept in viewHolders,
 * and also through rebinding.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MessageManageBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.WebActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private ArrayList<MessageManageBean> messages;
    private boolean selectionMode = false;
    private SelectionListener selectionListener;
    /**
     * Every holder created in onCreateViewHolder is added here and none is removed, so entering
     * and leaving selection mode also reach holders that are not currently bound.
     */
    private List<ViewHolder> viewHolders = new ArrayList<>();

    public interface SelectionListener {
        void onSelectionStarted();

        void onSelectionCleared();

        void onSelectedCountChanged(int count);
    }

    public MessageManageAdapter(BaseActivity context, ArrayList<MessageManageBean> messages) {
        super();
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Unchecking each holder's box fires its listener, which clears the bean bound to that holder
     * and reports counts. The loop over messages then clears the remaining beans before the rebind
     * redraws every row without checkboxes.
     */
    public void exitSelectionMode() {
        selectionMode = false;
        for (ViewHolder viewHolder : viewHolders) {
            viewHolder.hideCheckbox();
            viewHolder.setChecked(false);
        }
        for (MessageManageBean message : messages) {
            message.setChecked(false);
        }
        if (selectionListener != null) {
            selectionListener.onSelectionCleared();
        }
        notifyDataSetChanged();
    }

    /**
     * Checked messages get isReadOrCheck set to a single space, which is not "0". After the rebind
     * their unread dot is hidden, and the long-press unread count skips them. The beans stay
     * checked and are returned as the same objects that messages holds.
     */
    public ArrayList<MessageManageBean> getCheckedMessages() {
        ArrayList<MessageManageBean> list = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            MessageManageBean messageManageBean = messages.get(i);
            if (messageManageBean.isChecked()) {
                messages.get(i).setIsReadOrCheck(" ");
                list.add(messageManageBean);
            }
        }
        notifyDataSetChanged();
        return list;
    }

    /**
     * No rebind happens here: existing holders show their checkbox frame directly, and rows bound
     * later take the frame from selectionMode.
     */
    public void enterSelectionMode() {
        selectionMode = true;
        for (ViewHolder viewHolder : viewHolders) {
            viewHolder.showCheckbox();
        }
        if (selectionListener != null) {
            selectionListener.onSelectionStarted();
        }
    }

    /**
     * Outside selection mode this does nothing. Inside it, the beans change first; the rebind then
     * sets each bound checkbox to match, and the checkbox listener reports the new count.
     */
    public void selectAll() {
        if (selectionMode) {
            for (MessageManageBean message : messages) {
                message.setChecked(true);
            }
            notifyDataSetChanged();
        }
    }

    public void deselectAll() {
        if (selectionMode) {
            for (MessageManageBean message : messages) {
                message.setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MessageManageBean messageManageBean = messages.get(position);
        // A null or negative top flag means not pinned, and so does any non-negative value other
        // than 1. With flag 1 the pin icon shows and the title gets eight leading spaces; menu
        // name A and title B give 【A】B, with those spaces in front when pinned.
        if (messageManageBean.getInfoTopFlg() != null && messageManageBean.getInfoTopFlg() >= 0) {
            if (messageManageBean.getInfoTopFlg() == 1) {
                //存在值为1
                viewHolder.ivTop.setVisibility(View.VISIBLE);
                viewHolder.nameTv.setText("        " + "【" + messageManageBean.getMenuName() + "】" + messageManageBean.getInfo_title());
            } else {
                //存在值，但不为1
                viewHolder.ivTop.setVisibility(View.GONE);
                viewHolder.nameTv.setText("【" + messageManageBean.getMenuName() + "】" + messageManageBean.getInfo_title());

            }
        } else {
            //为空表示不是置顶的消息
            viewHolder.ivTop.setVisibility(View.GONE);
            viewHolder.nameTv.setText("【" + messageManageBean.getMenuName() + "】" + messageManageBean.getInfo_title());
        }


        // Glide loads the thumbnail only when a title image is set. Otherwise the view is hidden,
        // so a reused row shows no leftover image.
        if (!TextUtils.isEmpty(messageManageBean.getInfo_titleimg())) {
            viewHolder.rl.setVisibility(View.VISIBLE);
            String infoTitleImg = messageManageBean.getInfo_titleimg();
            Glide.with(context).load(infoTitleImg).into(viewHolder.rl);
        } else {
            viewHolder.rl.setVisibility(View.GONE);
        }


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat format_hour = new SimpleDateFormat("HH:mm");
        SimpleDateFormat format_month = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat format_week = new SimpleDateFormat("EEEE");
        SimpleDateFormat format_year = new SimpleDateFormat("yyyy");
        long currentTime = System.currentTimeMillis();
        try {
            // Parsing and formatting with the same pattern keeps year through minute.
            // SimpleDateFormat.parse ignores trailing text, so a time that carries seconds is
            // shown without them.
            long timeInMillis = format.parse(messageManageBean.getInfo_pubtime()).getTime();
            viewHolder.timeTv.setText(format.format(timeInMillis));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the exact string "0" marks a message as unread and shows the update dot.
        if (messageManageBean.getIsReadOrCheck().equals("0")) {
            viewHolder.updateState.setVisibility(View.VISIBLE);
        } else {
            viewHolder.updateState.setVisibility(View.GONE);
        }

        // This is set on every bind because enterSelectionMode changes existing holders directly.
        if (selectionMode) {
            viewHolder.fl_checkbox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.fl_checkbox.setVisibility(View.GONE);
        }
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectionMode) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url_id", messageManageBean.getId());
                    // Both branches send type "2"; value is 2 for an unread message and 0
                    // otherwise.
                    if (messageManageBean.getIsReadOrCheck().equals("0")) {
                        intent.putExtra("type", "2");
                        intent.putExtra("value", 2);
                    } else {
                        intent.putExtra("type", "2");
                        intent.putExtra("value", 0);
                    }
                    context.startActivity(intent);
                } else {
                    // This flips the box to the opposite of the bean's stored state, and the
                    // checkbox listener then updates the bean.
                    viewHolder.item_checkbox.setChecked(!messageManageBean.isChecked());
                }
            }
        });
        viewHolder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Unread messages are counted across the whole list. If there are none, a toast is
                // shown and the press is consumed without changing the mode.
                int count = 0;
                for (int i = 0; i < messages.size(); i++) {
                    MessageManageBean messageManageBean = messages.get(i);
                    if (messageManageBean.getIsReadOrCheck().equals("0")) {
                        count++;
                    }
                }
                if (count == 0) {
                    Toast.makeText(context, "暂无未读消息", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (!selectionMode) {
                    enterSelectionMode();

                } else {
                    exitSelectionMode();
                }
                // Returning true consumes the long press, so the click listener does not also run
                // for it.
                return true;
            }
        });
        // The listener is replaced before the setChecked call below. The change that call fires is
        // then written to this position's bean, not to the bean a reused holder showed before.
        viewHolder.item_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                messageManageBean.setChecked(isChecked);
                if (selectionListener != null) {
                    // The count covers all messages, not only the rows shown; after selectAll on
                    // ten messages it reports ten.
                    int count = 0;
                    for (int i = 0; i < messages.size(); i++) {
                        MessageManageBean messageManageBean = messages.get(i);
                        if (messageManageBean.isChecked()) {
                            count++;
                        }
                    }
                    selectionListener.onSelectedCountChanged(count);
                }
            }
        });
        viewHolder.item_checkbox.setChecked(messageManageBean.isChecked());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_message2, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolders.add(viewHolder);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.thumbnail)
        ImageView rl;
        @BindView(R.id.ivTop)
        ImageView ivTop;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.update_state)
        View updateState;
        @BindView(R.id.fl_checkbox)
        FrameLayout fl_checkbox;
        @BindView(R.id.item_checkbox)
        CheckBox item_checkbox;
        private View itemView;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
            itemView = root;
        }

        public void hideCheckbox() {
            fl_checkbox.setVisibility(View.GONE);
        }

        public View getItemView() {
            return itemView;
        }

        public void showCheckbox() {
            fl_checkbox.setVisibility(View.VISIBLE);
        }

        public void setChecked(boolean isChecked) {
            item_checkbox.setChecked(isChecked);
        }
    }

}
