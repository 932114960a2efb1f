/*
 * Shows a list of prescription records in a RecyclerView, one item_prescription_record row per
 * bean, and passes taps on the detail, select and delete views to a single listener.
 * onBindViewHolder skips null beans and hands the rest to bindPrescription. That method turns null
 * fields into empty text, picks the tag style and button visibility from the advice state, and
 * shows the divider only on the last row. The mode given at construction, together with the
 * record's stateFlg, decides whether a state-1 record can be selected. Listener calls happen only
 * once setListener has been given a non-null listener.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryCFRecordListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XOPrescriptionRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnPrescriptionActionListener listener;
    private List<XOQueryCFRecordListBean> records;
    /**
     * Compared with 1 in bindPrescription. The constructor always overwrites this initial -1.
     */
    private int mode = -1;

    public XOPrescriptionRecordAdapter(BaseActivity context, List<XOQueryCFRecordListBean> records, int mode) {
        this.context = context;
        this.records = records;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // The constructor stores the caller's list itself, so records must be non-null. Changes
        // the caller makes to the list appear once this adapter is notified.
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_prescription_record, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XOQueryCFRecordListBean bean = records.get(position);
        // A null entry keeps whatever text and listeners the recycled row last had, since nothing
        // is reset for it.
        if (bean == null) return;
        bindPrescription(holder, bean, position);
    }

    private void bindPrescription(RecyclerView.ViewHolder holder, XOQueryCFRecordListBean bean, int position) {
        ViewHolderList h = (ViewHolderList) holder;
        String adviceNo = bean.getAdviceNo() == null ? "" : bean.getAdviceNo();
        // A missing state becomes 100. That value matches none of the handled states, so it falls
        // to the final branch, which hides both delete and select.
        Integer adviceState = bean.getAdviceState() == null ? 100 : bean.getAdviceState();
        String adviceStateName = bean.getAdviceStateName() == null ? "" : bean.getAdviceStateName();
        String adviceName = bean.getAdviceName() == null ? "" : bean.getAdviceName();
        String adviceTime = bean.getAdviceTime() == null ? "" : bean.getAdviceTime();
        String pName = bean.getpName() == null ? "" : bean.getpName();
        String cardNo = bean.getCardNo() == null ? "" : bean.getCardNo();
        String seeTime = bean.getSeeTime() == null ? "" : bean.getSeeTime();
        String adviceDeviceName = bean.getAdviceDeviceName() == null ? "" : bean.getAdviceDeviceName();
        String patientSeeflgName = bean.getPatientSeeflgName() == null ? "" : bean.getPatientSeeflgName();

        String stateFlgName = bean.getStateFlgName() == null ? "" : bean.getStateFlgName();
        String stateFlg = bean.getStateFlg() == null ? "" : bean.getStateFlg() ;

        h.tvEleven.setText("处方状态: " + stateFlgName);
        h.tvTen.setText("患者是否可见: " + patientSeeflgName);
        h.tvOne.setText("处方编号: " + adviceNo);
        h.tvTwo.setText(adviceStateName);
        // States 0 and 3 share the same tag colour and background, but only state 3 shows delete
        // and select. State 2 hides both.
        if (adviceState == 0) {
            h.tvDelete.setVisibility(View.GONE);
            h.tvTwelve.setVisibility(View.GONE);
            h.tvTwo.setTextColor(Color.parseColor("#ffa53a"));
            h.tvTwo.setBackgroundResource(R.drawable.bg_prescription_tag_one);
        } else if (adviceState == 1) {
            h.tvDelete.setVisibility(View.GONE);
            // Select shows for state 1 only when stateFlg is exactly "0" and the adapter was built
            // with mode 1; for example, stateFlg "0" with mode 2 keeps it hidden. A null stateFlg
            // was already turned into "", so equals is never called on null.
            if (stateFlg.equals("0") && mode == 1) {
                h.tvTwelve.setVisibility(View.VISIBLE);
            } else {
                h.tvTwelve.setVisibility(View.GONE);
            }
            h.tvTwo.setTextColor(Color.parseColor("#b6b6b6"));
            h.tvTwo.setBackgroundResource(R.drawable.bg_prescription_tag_two);
        } else if (adviceState == 2) {
            h.tvDelete.setVisibility(View.GONE);
            h.tvTwelve.setVisibility(View.GONE);
            h.tvTwo.setTextColor(Color.parseColor("#017572"));
            h.tvTwo.setBackgroundResource(R.drawable.bg_prescription_tag_three);
        } else if (adviceState == 3) {
            h.tvDelete.setVisibility(View.VISIBLE);
            h.tvTwelve.setVisibility(View.VISIBLE);
            h.tvTwo.setTextColor(Color.parseColor("#ffa53a"));
            h.tvTwo.setBackgroundResource(R.drawable.bg_prescription_tag_one);
        } else {
            h.tvDelete.setVisibility(View.GONE);
            h.tvTwelve.setVisibility(View.GONE);
        }
        h.tvThree.setText("开具医生: " + adviceName);
        h.tvFour.setText("开具时间: " + adviceTime);
        h.tvFive.setText("患者姓名: " + pName);
        h.tvSix.setText("就诊卡号: " + cardNo);
        h.tvSeven.setText("就诊时间: " + seeTime);
        h.tvEight.setText("开具设备: " + adviceDeviceName);
        // With 5 records, only position 4 shows the divider. Every other row hides it explicitly
        // so that recycled rows don't keep it.
        if (position == records.size() - 1) {//最后一个显示一个分割线
            h.view.setVisibility(View.VISIBLE);
        } else {
            h.view.setVisibility(View.GONE);
        }

        // Listeners are reattached on every bind and capture the position this row was bound at.
        // The listener field is read at click time, so setListener may be called after binding.
        h.tvNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDetailClick(view, position);
                }
            }
        });
        h.tvTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelectClick(view, position);
                }
            }
        });
        h.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(view, position);
                }
            }
        });
    }

    /**
     * Callbacks for the three tappable views, each given the clicked view and the row position.
     */
    public interface OnPrescriptionActionListener {
        void onDetailClick(View v, int position);

        void onSelectClick(View v, int position);

        void onDeleteClick(View v, int position);
    }

    public void setListener(OnPrescriptionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holder whose annotated view fields are filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View itemView;

        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_five)
        TextView tvFive;
        @BindView(R.id.tv_six)
        TextView tvSix;
        @BindView(R.id.tv_seven)
        TextView tvSeven;
        @BindView(R.id.tv_eight)
        TextView tvEight;
        @BindView(R.id.tv_nine)
        TextView tvNine;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_ten)
        TextView tvTen;
        @BindView(R.id.tv_eleven)
        TextView tvEleven;
        @BindView(R.id.tv_twelve)
        TextView tvTwelve;
        @BindView(R.id.view)
        View view;

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
