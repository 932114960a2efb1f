/*
 * Renders the examination items of a details screen, drawing each row's icon and colours from mode
 * and the item's del_flg. Taps restore a deleted item in mode 1 or delete a live one in mode 3,
 * each behind a ConfirmDialog. Both actions change the model or the shared items list in place,
 * refresh every row with notifyDataSetChanged and ask the activity to recalculateTotals. setMode
 * switches behaviour for all rows at once, and getItems returns the same list, so the activity
 * sees removals.
 */
package com.hr.deanoffice.ui.medicalexamination.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationDetailsActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.ArrayList;

import rx.functions.Action0;

public class MedicalExaminationDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MedicalExaminationDetailsActivity activity;
    private ArrayList<MedicalExaminationDetailsModel> items;
    /**
     * 1 marks deleted rows and allows restoring them, and 3 marks added rows and allows deleting
     * them. 2 or any other value draws every row as normal, and a tap does nothing.
     */
    private int mode;
    /**
     * When 1, a delete in mode 3 is refused while items holds a single entry, so the list cannot
     * be emptied from this screen.
     */
    private int lastItemLocked;

    public MedicalExaminationDetailsAdapter(MedicalExaminationDetailsActivity activity,
                                            ArrayList<MedicalExaminationDetailsModel> items,
                                            int mode,
                                            int lastItemLocked) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
        this.lastItemLocked = lastItemLocked;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArrayList<MedicalExaminationDetailsModel> getItems() {
        return items;
    }

    /**
     * Every row is rebound because the icon, colours and click behaviour all depend on mode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MedicalExaminationDetailsModel medicalExaminationDetailsModel = items.get(position);
        if (medicalExaminationDetailsModel == null) {
            return;
        }

        // Captured by the click listener at bind time; every change below calls
        // notifyDataSetChanged, which rebinds the row and captures the new value.
        String delFlg = medicalExaminationDetailsModel.getDel_flg();

        viewHolder.tvName.setText(StringUtils.nullToEmpty(medicalExaminationDetailsModel.getItemName()));
        viewHolder.tvPrice.setText(MoneyUtils.format(medicalExaminationDetailsModel.getRealPrice()));

        // Colours are reset to the default before the mode branches because rows are reused; only
        // the deleted branches override them.
        viewHolder.tvName.setTextColor(activity.getResources().getColor(R.color.text_dark));
        viewHolder.tvPrice.setTextColor(activity.getResources().getColor(R.color.text_dark));

        int itemType = medicalExaminationDetailsModel.getItemType();
        // Only a del_flg of exactly "0" counts as live; any other value, including null, gets the
        // deleted styling in modes 1 and 3.
        if (mode == 1) {
            if (TextUtils.equals(delFlg, "0")) {
                viewHolder.ivName.setImageResource(R.drawable.ic_exam_item_normal);
            } else {
                viewHolder.ivName.setImageResource(R.drawable.ic_exam_item_deleted);
                viewHolder.tvName.setTextColor(activity.getResources().getColor(R.color.exam_item_deleted));
                viewHolder.tvPrice.setTextColor(activity.getResources().getColor(R.color.exam_item_deleted));
            }
        } else if (mode == 2) {
            viewHolder.ivName.setImageResource(R.drawable.ic_exam_item_normal);
        } else if (mode == 3) {
            if (TextUtils.equals(delFlg, "0")) {
                viewHolder.ivName.setImageResource(R.drawable.ic_exam_item_added);
            } else {
                viewHolder.ivName.setImageResource(R.drawable.ic_exam_item_added_deleted);
                viewHolder.tvName.setTextColor(activity.getResources().getColor(R.color.exam_item_added_deleted));
                viewHolder.tvPrice.setTextColor(activity.getResources().getColor(R.color.exam_item_added_deleted));
            }
        } else {
            viewHolder.ivName.setImageResource(R.drawable.ic_exam_item_normal);
        }


        // The recommend label depends only on itemType 2, whatever the mode.
        if (itemType == 2) {
            viewHolder.tvRecommendName.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvRecommendName.setVisibility(View.GONE);
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 acts only on rows flagged "1" and mode 3 only on rows flagged "0"; any
                // other tap does nothing.
                if (mode == 1) {
                    if (TextUtils.equals(delFlg, "1")) {
                        new ConfirmDialog(activity, 1)
                                .setTitle(activity.getString(R.string.exam_item_restore_title))
                                .setMessage(activity.getString(R.string.exam_item_restore_message))
                                .onConfirm(new Action0() {
                                    @Override
                                    public void call() {
                                        // Restoring edits the model rather than the list, so the
                                        // row keeps its place and redraws with the live styling.
                                        medicalExaminationDetailsModel.setDel_flg("0");
                                        notifyDataSetChanged();
                                        if (activity != null) {
                                            activity.recalculateTotals();
                                        }
                                    }
                                });
                    }
                } else if (mode == 3 && TextUtils.equals(delFlg, "0")) {
                    new ConfirmDialog(activity, 1)
                            .setTitle(activity.getString(R.string.exam_item_delete_title))
                            .setMessage(activity.getString(R.string.exam_item_delete_message))
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    // With the lock on and items of size 1, the deletion is
                                    // dropped with a toast, and the list and totals stay
                                    // unchanged.
                                    if (lastItemLocked == 1) {
                                        if (items != null && items.size() == 1) {
                                            ToastUtils.show(activity.getString(R.string.exam_keep_one_item));
                                            return;
                                        }
                                    }

                                    // ArrayList.remove(Object) drops the first entry equal to this
                                    // model rather than using the adapter position, so it still
                                    // finds the item after earlier removals have shifted
                                    // positions.
                                    items.remove(medicalExaminationDetailsModel);
                                    notifyDataSetChanged();
                                    if (activity != null) {
                                        activity.recalculateTotals();
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(activity).inflate(R.layout.item_medical_examination_details, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    /**
     * Holds one row's views, filled by ButterKnife from rootView; rootView itself receives the
     * row's click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        @BindView(R.id.tv_recommend_name)
        TextView tvRecommendName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_name)
        ImageView ivName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, this.rootView);
        }
    }

}
