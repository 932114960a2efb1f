/*
 * Shows consultation records as RecyclerView rows, each with a title bar and a body that opens and
 * closes when the title is tapped. The adapter keeps the caller's list object rather than a copy,
 * so whoever changes that list must notify the adapter. The open state is stored on each record
 * through isSwitch and setSwitch, not on the holder, so it survives recycling. A tap flips that
 * state and rebinds every row; for a row low on the screen, it also hands the body's measured
 * height to the callback.
 */
package com.hr.deanoffice.ui.consultation.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ConsultationRecordModel;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.chat.util.ResultCallback;
import com.hr.deanoffice.ui.view.View.Custom1LinearLayout;
import com.hr.deanoffice.ui.view.View.Custom2LinearLayout;
import com.hr.deanoffice.utils.StringUtils;

import java.util.ArrayList;

public class ConsultationRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity activity;
    private ArrayList<ConsultationRecordModel.ListBean> items;
    /**
     * Receives a body height in pixels when a low row is opened. It may be null, and then nothing
     * is reported.
     */
    private ResultCallback<Integer> callback;

    public ConsultationRecordListAdapter(BaseActivity activity, ArrayList<ConsultationRecordModel.ListBean> beans, ResultCallback<Integer> callback) {
        this.activity = activity;
        items = beans;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;

        ConsultationRecordModel.ListBean item = items.get(position);

        // A null entry returns before any of the resets below, so a recycled holder keeps whatever
        // the previous row put in it.
        if (item == null) {
            return;
        }

        final int type = item.getType();

        // Holders are reused across rows, so focus, hint colour and hint are reset on every bind.
        // Setting focusable to false stops the summary fields from taking focus for typing.
        viewHolder.tvDiseaseSummary1.getEditText().setFocusable(false);
        viewHolder.tvDiseaseSummary2.getEditText().setFocusable(false);
        viewHolder.tvDiseaseSummary3.getEditText().setFocusable(false);
        viewHolder.tvDiseaseSummary4.getEditText().setFocusable(false);

        viewHolder.tvDiseaseSummary1.getEditText().setHintTextColor(ContextCompat.getColor(activity, R.color.text_hint));
        viewHolder.tvDiseaseSummary2.getEditText().setHintTextColor(ContextCompat.getColor(activity, R.color.text_hint));
        viewHolder.tvDiseaseSummary3.getEditText().setHintTextColor(ContextCompat.getColor(activity, R.color.text_hint));
        viewHolder.tvDiseaseSummary4.getEditText().setHintTextColor(ContextCompat.getColor(activity, R.color.text_hint));

        viewHolder.tvDiseaseSummary1.getEditText().setHint("");
        viewHolder.tvDiseaseSummary2.getEditText().setHint("");
        viewHolder.tvDiseaseSummary3.getEditText().setHint("");
        viewHolder.tvDiseaseSummary4.getEditText().setHint("");

        // Type 1 uses three summary fields with diagnostic and treatment labels and no doctor
        // line. Every other type shows the doctor line and all four fields. Both branches set
        // visibility explicitly so that a recycled holder never keeps the other type's layout.
        if (type == 1) {
            viewHolder.tvDoctor.setVisibility(View.GONE);
            viewHolder.tvDiseaseSummary4.setVisibility(View.GONE);
            viewHolder.tvDiseaseSummary1.setTopText(activity.getString(R.string.record_label_main_diagnostic));
            viewHolder.tvDiseaseSummary2.setTopText(activity.getString(R.string.record_label_secondary_diagnostic));
            viewHolder.tvDiseaseSummary3.setTopText(activity.getString(R.string.record_label_treatment));
        } else {
            viewHolder.tvDoctor.setVisibility(View.VISIBLE);
            viewHolder.tvDiseaseSummary4.setVisibility(View.VISIBLE);
            viewHolder.tvDiseaseSummary1.setTopText(activity.getString(R.string.record_label_main_condition));
            viewHolder.tvDiseaseSummary2.setTopText(activity.getString(R.string.record_label_check_result));
            viewHolder.tvDiseaseSummary3.setTopText(activity.getString(R.string.record_label_diagnosis));
            viewHolder.tvDiseaseSummary4.setTopText(activity.getString(R.string.record_label_dispose));
        }

        viewHolder.name.setText(activity.getString(R.string.consultation_dept_opinion, StringUtils.nullToEmpty(item.getDeptName())));

        // Despite the name, true means the body is open: the expand-less icon is shown and
        // llRootRecord is visible.
        final boolean isHidden = item.isSwitch();

        if (isHidden) {
            viewHolder.workAdd.setImageResource(R.drawable.ic_expand_less);
            viewHolder.llRootRecord.setVisibility(View.VISIBLE);
        } else {
            viewHolder.workAdd.setImageResource(R.drawable.ic_expand_more);
            viewHolder.llRootRecord.setVisibility(View.GONE);
        }

        viewHolder.tvDoctor.setCenterText(StringUtils.nullToEmpty(item.getSpecialistsName()));
        viewHolder.tvTime.setCenterText(StringUtils.nullToEmpty(item.getConsultationTime()));

        // The same four record getters fill the summaries for either type; for type 1 the fourth
        // field is filled but stays hidden.
        viewHolder.tvDiseaseSummary1.setEditHintText(StringUtils.nullToEmpty(item.getMainCondition()));
        viewHolder.tvDiseaseSummary2.setEditHintText(StringUtils.nullToEmpty(item.getCheckResult()));
        viewHolder.tvDiseaseSummary3.setEditHintText(StringUtils.nullToEmpty(item.getDiagnosis()));
        viewHolder.tvDiseaseSummary4.setEditHintText(StringUtils.nullToEmpty(item.getDispose()));

        viewHolder.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the flag on the model rather than on the holder keeps the choice when
                // the row scrolls away and comes back.
                item.setSwitch(!item.isSwitch());

                // Rebinds all rows, so this holder redraws with the new icon and body visibility.
                notifyDataSetChanged();

                // When expanding an item in the lower third of the screen, report the expanded height
                if (callback != null && item.isSwitch()) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // The multiplication runs before the division. With a 1920-pixel screen the
                    // threshold is 1920*2/3 = 1280, so a title at y=1500 reports and one at y=900
                    // does not. Computing 2/3 first would give 0, and every row would qualify.
                    if (location[1] > KeyboardHelper.getInstance().getScreenHeight(activity) * 2 / 3) {
                        // The block is still gone until the rebind is laid out, so it is measured
                        // here at the title's width.
                        viewHolder.llRootRecord.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        // The height is what the body needs when its height is left unbounded,
                        // passed on as a pixel count.
                        callback.onResult(viewHolder.llRootRecord.getMeasuredHeight());
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so that the row's layout params resolve against it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_consultation_record_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ButterKnife fills these fields through the matching ViewBinding class when the holder is
     * constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.work_add)
        ImageView workAdd;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_doctor)
        Custom1LinearLayout tvDoctor;
        @BindView(R.id.tv_time)
        Custom1LinearLayout tvTime;
        @BindView(R.id.tv_apply_doctor)
        Custom1LinearLayout tvApplyDoctor;
        @BindView(R.id.tv_disease_summary1)
        Custom2LinearLayout tvDiseaseSummary1;
        @BindView(R.id.tv_disease_summary2)
        Custom2LinearLayout tvDiseaseSummary2;
        @BindView(R.id.tv_disease_summary3)
        Custom2LinearLayout tvDiseaseSummary3;
        @BindView(R.id.tv_disease_summary4)
        Custom2LinearLayout tvDiseaseSummary4;
        @BindView(R.id.ll_root_record)
        LinearLayout llRootRecord;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
