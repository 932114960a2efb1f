/*
 * Shows follow-up result records as list rows and opens further screens from them.
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills it from the
 * record at the given position, turning null fields into blank text. A row whose follow-up state
 * is "2" and plan type is "3" also shows a questionnaire entry that opens a web page for that
 * record, and tapping anywhere on the row opens XDOperateFollowVisitResultActivity with the whole
 * record. The context passed in serves both for inflating rows and for starting those activities.
 */
package com.hr.deanoffice.ui.xsmodule.xdfovisystem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XDFollowVisitResultRequestBean;
import com.hr.deanoffice.data.config.ServerConfig;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.WebActivity;

import java.util.ArrayList;

public class XDFollowVisitResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity given to the constructor; it inflates every row and starts every activity
     * launched from a click.
     */
    private final Context context;
    /**
     * Stored as given, not copied, so the item count and bound content follow whatever the list
     * holds when RecyclerView next asks.
     */
    private final ArrayList<XDFollowVisitResultRequestBean> beans;

    public XDFollowVisitResultAdapter(BaseActivity activity, ArrayList<XDFollowVisitResultRequestBean> beans) {
        this.context = activity;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Position indexes straight into the list; a null entry returns before any view or
        // listener is touched.
        final XDFollowVisitResultRequestBean bean = beans.get(position);
        if (bean == null) {
            return;
        }
        //随访结果名称显示
        viewHolder.tvResultName.setText(bean.getPlanName() == null ? "" :
                bean.getPlanName());
        //随访结果类型名称显示
        if (bean.getPlanTypeName() == null) {
            viewHolder.tvResultTypeName.setVisibility(View.GONE);

        } else {
            viewHolder.tvResultTypeName.setVisibility(View.VISIBLE);
            viewHolder.tvResultTypeName.setText(bean.getPlanTypeName());
        }
        //名称
        viewHolder.tvPatientName.setText(bean.getPatientName() == null ? " " :
                bean.getPatientName());
        //性别名称
        viewHolder.tvPatientSexName.setText(bean.getPatientSexName() ==
                null ? " " : bean.getPatientSexName());
        //年龄
        viewHolder.tvPatientAge.setText(bean.getAge() == null ? " " :
                bean.getAge() + "岁");
        //随访时间
        viewHolder.tvFollowupTime.setText(bean.getFollowUpTime() == null ? " " :
                bean.getFollowUpTime());
        //身高
        viewHolder.tvHeight.setText(bean.getPatientHeight() == null ? " " : bean.getPatientHeight() + "");
        //体重
        viewHolder.tvWeight.setText(bean.getPatientWeight() == null ? " " : bean.getPatientWeight() + "");
        //体温
        viewHolder.tvTemperature.setText(bean.getTemperature() == null ? " " : bean.getTemperature() + "");
        //血压
        viewHolder.tvBloodPressure.setText(bean.getBloodPressure() == null ? " " : bean
                .getBloodPressure() + "");
        //心率
        viewHolder.tvHeartRate.setText(bean.getHeartRate() == null ? " " : bean.getHeartRate() + "");

        // Null fields become empty strings so the equals checks below cannot throw and the URL
        // built on click never contains the text "null".
        String planType = bean.getPlanType() == null ? "" : bean.getPlanType();
        String questionnaire = bean.getQuestionNaire() == null ? "" : bean.getQuestionNaire();
        String questionName = bean.getQuestionName() == null ? "" : bean.getQuestionName();
        String recordId = bean.getRecordId() == null ? "" : bean.getRecordId();
        // The questionnaire entry appears only for state "2" with plan type "3"; for example state
        // "2" with type "1" falls to the else branch and hides it.
        if ((bean.getFollowUpState() == null ? "" : bean.getFollowUpState()).equals("2") && planType.equals("3")) {

            viewHolder.tvQuestion.setVisibility(View.VISIBLE);

            viewHolder.tvQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("type", "27");
                    // With recordId "r1" and questionnaire "q9" the page opened is the server base
                    // URL followed by list/startVisitBackPage.action?registerId=r1&issueCode=q9.
                    intent.putExtra("path", ServerConfig.getInstance().getBaseUrl()
                            + "list/startVisitBackPage.action?registerId=" + recordId + "&issueCode=" + questionnaire);
                    intent.putExtra("name", questionName);
                    context.startActivity(intent);
                }
            });
        } else {
            // Recycled views must not keep the questionnaire entry of a previous item
            viewHolder.tvQuestion.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the item this recycled row
        // showed before, so a tap opens the record now bound.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, XDOperateFollowVisitResultActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("bean", bean);
                intent.putExtra("beanType", "result");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout parameters from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow_visit_result, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views; ButterKnife fills the annotated fields from the row view when the
     * holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        @BindView(R.id.tv_result_name)
        TextView tvResultName;
        @BindView(R.id.tv_result_type_name)
        TextView tvResultTypeName;
        @BindView(R.id.tv_patient_name)
        TextView tvPatientName;
        @BindView(R.id.tv_patient_sex_name)
        TextView tvPatientSexName;
        @BindView(R.id.tv_patient_age)
        TextView tvPatientAge;
        @BindView(R.id.tv_followup_time)
        TextView tvFollowupTime;
        @BindView(R.id.tv_height)
        TextView tvHeight;
        @BindView(R.id.tv_weight)
        TextView tvWeight;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.tv_heart_rate)
        TextView tvHeartRate;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_compile)
        TextView tvCompile;

        ViewHolder(View view) {
            super(view);
            rootView = view;
            // Fills every annotated field here, so a holder is complete before onBindViewHolder
            // first uses it, and a missing id fails at creation.
            ButterKnife.bind(this, view);
        }
    }
}
