/*
 * Shows follow-up visit records in a RecyclerView and manages an optional multi-select mode.
 * onBindViewHolder fills each row from its record bean and chooses which action views appear from
 * queryType, plan type, account and follow-up state. It then wires clicks that open the result
 * screen, a questionnaire web page or a chat, or that toggle the row's checkbox while selecting.
 * Checked state lives on the beans, not the rows: the checkbox listener writes it into the bean
 * and recounts all records for the SelectionListener, while checkAll, uncheckAll and
 * exitSelectMode rewrite the beans and rebind. enterSelectMode and exitSelectMode also reach rows
 * directly through the list of every holder created.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XDFollowVisitRecordRequestBean;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action2;

public class XDFollowVisitRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final BaseActivity context;

    /**
     * The caller's list is held by reference. Changes made to it appear once notifyDataSetChanged
     * runs.
     */
    private final ArrayList<XDFollowVisitRecordRequestBean> records;
    /**
     * When true, row taps toggle the checkbox instead of opening the result screen, and each bind
     * shows the checkbox frame.
     */
    private boolean selectMode = false;
    /**
     * Compared as a string. "0" and "1" hide the question link, and "2" shows it for plan type
     * "3". Long press toggles select mode only when the value is not "2".
     */
    public String queryType = "0";
    /**
     * Every holder created in onCreateViewHolder is appended, and none is removed here, so the
     * list includes recycled and off-screen rows.
     */
    private List<ViewHolder> viewHolders = new ArrayList<>();
    /**
     * May be null; each use checks it first.
     */
    private SelectionListener selectionListener;

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * 退出多选模式
     */
    public void exitSelectMode() {
        selectMode = false;

        // 隐藏所有项目的 CheckBox
        for (ViewHolder holder : viewHolders) {
            holder.hideCheckbox();
            // Unchecking fires the row's change listener. That writes false into the bean last
            // bound to this holder and, when a listener is set, reports a recount once per holder.
            holder.setItemChecked(false); // 重置选中状态
        }

        // 重置所有项目的选中状态
        for (XDFollowVisitRecordRequestBean element : records) {
            element.setChecked(false);
        }

        // 通知监听器
        if (selectionListener != null) {
            selectionListener.onSelectModeExited();
        }

        // 更新数据
        notifyDataSetChanged();
    }

    /**
     * 获取选中项目
     */
    public ArrayList<XDFollowVisitRecordRequestBean> getCheckedRecords() {
        // Scans records in list order and collects the checked ones. It also sets each collected
        // bean's isReadOrCheck to a single space; the beans stay checked. Example: with records A,
        // B and C where only B and C are checked, the result is [B, C].
        ArrayList<XDFollowVisitRecordRequestBean> checkedRecords = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            XDFollowVisitRecordRequestBean record = records.get(i);
            if (record.isChecked()) {
                record.setIsReadOrCheck((" "));
                checkedRecords.add(record);
            }
        }
        notifyDataSetChanged();
        return checkedRecords;
    }

    /**
     * 进入多选模式
     */
    public void enterSelectMode() {
        // Unlike exitSelectMode, this does not rebind. Existing rows show their checkbox through
        // their holders, and later binds show it because selectMode is true.
        selectMode = true;

        // 显示所有项目的 CheckBox
        for (ViewHolder holder : viewHolders) {
            holder.showCheckbox();
        }

        // 通知监听器
        if (selectionListener != null) {
            selectionListener.onSelectModeEntered();
        }
    }

    /**
     * 全选
     */
    public void checkAll() {
        // Does nothing outside select mode. Inside it, every bean is marked and the list rebinds,
        // and each row whose box changes reports the new count through its checkbox listener.
        if (selectMode) {
            for (XDFollowVisitRecordRequestBean record : records) {
                record.setChecked(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 取消全选
     */
    public void uncheckAll() {
        if (selectMode) {
            for (XDFollowVisitRecordRequestBean record : records) {
                record.setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    // 添加一个接口用于通知选择状态变化
    public interface SelectionListener {
        /**
         * Receives the number of checked records across the whole list, recounted after each
         * checkbox change.
         */
        void onCheckedCountChanged(int count);
        /**
         * Called only after the start-follow-up request returns a non-null body and a non-empty
         * message.
         */
        void onFollowStarted(); // 开始随访成功
        void onSelectModeEntered(); // 进入多选模式
        void onSelectModeExited();  // 退出多选模式
    }

    // 设置监听器
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }


    /**
     * Takes the host activity, used to inflate rows and to launch screens and dialogs, and the
     * list that backs the adapter.
     */
    public XDFollowVisitRecordAdapter(BaseActivity context, ArrayList<XDFollowVisitRecordRequestBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // A null entry returns before any view is touched, leaving the row as the previous bind
        // set it.
        XDFollowVisitRecordRequestBean bean = records.get(position);
        if (bean == null) {
            return;
        }
        holder.tvRecordName.setText(bean.getPlanName() == null ? "" : bean.getPlanName());
        if (bean.getPlanTypeName() == null) {
            holder.tvRecordTypeName.setVisibility(View.GONE);
        } else {
            holder.tvRecordTypeName.setVisibility(View.VISIBLE);
            holder.tvRecordTypeName.setText(bean.getPlanTypeName());
        }

        holder.tvPatientName.setText(bean.getPatientName() == null ? "" : bean.getPatientName());
        holder.tvPatientSexName.setText(bean.getPatientSexName() == null ? "" : bean.getPatientSexName());
        // The unit 岁 is appended only when an age is present: 45 shows "45岁", and null shows empty
        // text.
        holder.tvPatientAge.setText(bean.getAge() == null ? "" : bean.getAge() + "岁");
        holder.tvFollowupTime.setText(bean.getFollowUpTime() == null ? "" : bean.getFollowUpTime());
        // These four values are captured as non-null strings for the questionnaire link below, so
        // none of them is concatenated as "null".
        String planType = bean.getPlanType() == null ? "" : bean.getPlanType();
        String registerId = bean.getId() == null ? "" : bean.getId();
        String issueCode = bean.getQuestionNaire() == null ? "" : bean.getQuestionNaire();
        String name = bean.getQuestionName() == null ? "" : bean.getQuestionName();
        // queryType values other than "0", "1" and "2" leave tvQuestion's visibility and listener
        // as they were.
        if (queryType.equals("0")) {
            holder.tvQuestion.setVisibility(View.GONE);
        } else if (queryType.equals("1")) {
            holder.tvQuestion.setVisibility(View.GONE);
        } else if (queryType.equals("2")) {
            if (planType.equals("3")) {
                holder.tvQuestion.setVisibility(View.VISIBLE);
                holder.tvQuestion.setText("查看问卷");
                holder.tvQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("type", "27");
                        // Builds the page address from the configured base URL, with registerId
                        // and issueCode as query parameters.
                        intent.putExtra("path", ServerConfig.getInstance().getBaseUrl() + "list/startVisitBackPage.action" + "?registerId=" + registerId + "&issueCode=" + issueCode);
                        intent.putExtra("name", name);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.tvQuestion.setVisibility(View.GONE);
            }
        }
        // Listeners are replaced on every bind and capture this bean and holder, so a recycled row
        // always acts on its current record.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectMode){
                Intent intent = new Intent(context, XDOperateFollowVisitResultActivity.class);
                // type "0" is passed when the record has no result ID yet and "1" when it has one,
                // matching the add and view labels set on tvCompile below.
                if (bean.getResultId() == null || TextUtils.isEmpty(bean.getResultId())) {
                    intent.putExtra("type", "0");
                } else {
                    intent.putExtra("type", "1");
                }
                intent.putExtra("bean", bean);
                intent.putExtra("beanType", "record");
                context.startActivity(intent);
            }else{
                    // In select mode a tap only flips the checkbox. The change listener then
                    // stores the state in the bean and reports the count.
                    holder.item_checkbox.setChecked(!bean.isChecked());
                }
            }
        });

        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press toggles select mode only when queryType is not "2". It returns true
                // in every case, so the event is always consumed.
                if (!queryType.equals("2")) {

                    // The loop counts every record, so the count equals records.size() and the
                    // toast appears only when the list is empty.
                    int countCheckedItems = 0;
                    for (int i = 0; i < records.size(); i++) {
                        countCheckedItems++;
                    }
                    if (countCheckedItems == 0) {
                        Toast.makeText(context, "暂无未结束的随访", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (!selectMode) {
                        enterSelectMode();
                    } else {
                        exitSelectMode();
                    }
                }
                return true;
            }
        });

// 设置CheckBox的选中监听
        holder.item_checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            // This listener is installed before the setChecked call that restores the bean's
            // state. So on a recycled row, that restore reaches this bean's listener rather than
            // the one for the record the row showed before.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 更新数据模型的选中状态
                bean.setChecked(isChecked);
                // 计算并通知选中项数量变化
                if (selectionListener != null) {
                    int count = 0;
                    // The whole list is recounted rather than a running total adjusted, so the
                    // reported number stays right after checkAll, uncheckAll or rebinds change
                    // beans.
                    for (int i = 0; i < records.size(); i++) {
                        if (records.get(i).isChecked()) {
                            count++;
                        }
                    }
                    selectionListener.onCheckedCountChanged(count);
                }
            }
        });

// 确保复用的ViewHolder正确显示选中状态
        holder.item_checkbox.setChecked(bean.isChecked());


        // If plan type, account or follow-up state is null, the dialogue icon is hidden. The
        // remaining branches apply only to plan type "0" with a non-empty account, and choose by
        // follow-up state 0, 1 or 2.
        if (bean.getPlanType() == null || bean.getAccount() == null || bean.getFollowUpState() == null) {
            holder.ivDialogue.setVisibility(View.GONE);
        } else if (bean.getPlanType().equals("0") && !TextUtils.isEmpty(bean.getAccount())
                && bean.getFollowUpState() == 0) {
            holder.ivDialogue.setVisibility(View.VISIBLE);
            holder.ivDialogue.setImageResource(R.drawable.ic_dialogue);
            holder.ivDialogue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State 0: after confirmation, request type "3" is sent with the record id. On
                    // a non-null body and a non-empty message, the message is shown, the chat
                    // opens and the listener gets onFollowStarted.
                    new ConfirmDialog(context, 1)
                            .setTitle("开始随访")
                            .setMessage("确认开始随访")
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("id", bean.getId() == null ? "" : bean.getId());
                                    new DataRequestTask(context, "3", map).request(new Action2<String, String>() {
                                        @Override
                                        public void call(String body, String msg) {
                                            if (body != null && !TextUtils.isEmpty(msg.equals("") ? "" : msg)) {
                                                ToastUtils.show(msg);
                                                ChatHelper.getInstance().openChat(context, bean);
                                                if (selectionListener != null) {
                                                    selectionListener.onFollowStarted();
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                }
            });
        } else if (bean.getPlanType().equals("0") && !TextUtils.isEmpty(bean.getAccount())
                && bean.getFollowUpState() == 1) {
            // State 1 opens the chat directly, with no request.
            holder.ivDialogue.setVisibility(View.VISIBLE);
            holder.ivDialogue.setImageResource(R.drawable.ic_dialogue);
            holder.ivDialogue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatHelper.getInstance().openChat(context, bean);
                }
            });
        } else if (bean.getPlanType().equals("0") && !TextUtils.isEmpty(bean.getAccount())
                && bean.getFollowUpState() == 2) {
            // State 2 hides the icon and reuses tvQuestion as a chat history link. This overrides
            // the visibility chosen from queryType above.
            holder.ivDialogue.setVisibility(View.GONE);
            holder.tvQuestion.setVisibility(View.VISIBLE);
            holder.tvQuestion.setText("聊天记录");
            holder.tvQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ChatHelper.getInstance().openChat(context, bean);
                }
            });
        } else {
            holder.ivDialogue.setVisibility(View.GONE);
        }


        // A null or empty result ID labels the row for adding a result; otherwise the label is for
        // viewing one.
        if (bean.getResultId() == null || TextUtils.isEmpty(bean.getResultId())) {
            holder.tvCompile.setText("添加随访结果");
        } else {
            holder.tvCompile.setText("查看随访结果");
        }

        // Applied on every bind, so recycled rows and rows created after enterSelectMode follow
        // the current selectMode.
        if (selectMode) {
            holder.fl_checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.fl_checkbox.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_xd_follow_visit_record, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Registering the holder here lets enterSelectMode and exitSelectMode show or hide
        // checkboxes without a rebind.
        viewHolders.add(holder);
        return holder;
    }

    /**
     * ButterKnife fills the annotated fields from the row layout in the constructor. getItemView
     * returns the same view that was passed to super.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.tv_record_type_name)
        TextView tvRecordTypeName;
        @BindView(R.id.tv_patient_name)
        TextView tvPatientName;
        @BindView(R.id.tv_patient_sex_name)
        TextView tvPatientSexName;
        @BindView(R.id.tv_patient_age)
        TextView tvPatientAge;
        @BindView(R.id.tv_followup_time)
        TextView tvFollowupTime;
        @BindView(R.id.iv_dialogue)
        ImageView ivDialogue;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_compile)
        TextView tvCompile;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.item_checkbox)
        CheckBox item_checkbox;
        @BindView(R.id.fl_checkbox)
        FrameLayout fl_checkbox;
        private View itemView;

        public void hideCheckbox() {
            fl_checkbox.setVisibility(View.GONE);
        }

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }


        public View getItemView() {
            return itemView;
        }

        public void showCheckbox() {
            fl_checkbox.setVisibility(View.VISIBLE);
        }

        public void setItemChecked(boolean checked) {
            // setChecked fires the installed change listener when the state changes, which updates
            // the bean bound to this row.
            item_checkbox.setChecked(checked);
        }
    }

}
