/*
 * Shows selectable examination items in a list. Tapping a row flips its checkbox and adds the item
 * to, or removes it from, one of the host activity's selection lists, chosen by selectionMode and
 * the item's type. Each bind recomputes the checkbox from those activity lists, so the lists, not
 * the views, hold the selection state. The lists are fetched from the activity on every bind and
 * tap and changed in place; the adapter never changes the items list itself.
 */
package com.hr.deanoffice.ui.medicalexamination.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationAddActivity;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.MoneyUtils;

import java.util.ArrayList;

/**
 * 体检添加项目数据适配器
 */
public class MedicalExaminationAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies getAllDetails, getRecommendedDetails and getSelectedDetails, whose lists this
     * adapter reads and edits in place, and is the context used to inflate rows.
     */
    private MedicalExaminationAddActivity activity;
    private ArrayList<MedicalExaminationDetailsModel> items;
    /**
     * When 1, type-1 items get their own routing and the check state also consults getAllDetails.
     * Any other value uses only getRecommendedDetails and always hides the recommend label.
     */
    private int selectionMode;

    public MedicalExaminationAddAdapter(MedicalExaminationAddActivity activity,
                                        ArrayList<MedicalExaminationDetailsModel> items,
                                        int selectionMode) {
        this.activity = activity;
        this.items = items;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void updateCheckState(String examItemCode, CheckBox checkBox) {
        // Cleared first because markIfSelected only ever sets true and rows are reused; without
        // this a recycled row would keep the previous item's tick.
        checkBox.setChecked(false);

        // In mode 1 a code found in either list ticks the box; otherwise only the recommended list
        // counts.
        if (selectionMode == 1) {
            markIfSelected(examItemCode, checkBox, activity.getAllDetails());
            markIfSelected(examItemCode, checkBox, activity.getRecommendedDetails());
        } else {
            markIfSelected(examItemCode, checkBox, activity.getRecommendedDetails());
        }
    }

    /**
     * Ticks the box at the first entry whose exam item code equals the given one, skipping null
     * entries; a null or empty list leaves the box as it is. TextUtils.equals treats two null
     * codes as equal.
     */
    private void markIfSelected(String examItemCode,
                                CheckBox checkBox,
                                ArrayList<MedicalExaminationDetailsModel> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i += 1) {
            MedicalExaminationDetailsModel currentItem = list.get(i);
            if (currentItem == null) {
                continue;
            }
            if (TextUtils.equals(currentItem.getExamItemCode(), examItemCode)) {
                checkBox.setChecked(true);
                return;
            }
        }
    }

    /**
     * Adds targetItem when addAction is true and no entry shares its code, or removes the matching
     * entry when false. The scan never stops early, so if duplicates exist selectedIndex ends at
     * the last match: codes [A, B, A] with target A give index 2, and only that copy is removed.
     */
    private void updateSelection(MedicalExaminationDetailsModel targetItem,
                                 boolean addAction,
                                 ArrayList<MedicalExaminationDetailsModel> list) {
        if (list != null && list.size() > 0) {
            int selectedIndex = -1;
            for (int i = 0; i < list.size(); i += 1) {
                MedicalExaminationDetailsModel currentItem = list.get(i);
                if (currentItem == null) {
                    continue;
                }
                if (TextUtils.equals(currentItem.getExamItemCode(), targetItem.getExamItemCode())) {
                    selectedIndex = i;
                }
            }
            if (addAction) {
                if (selectedIndex == -1) {
                    list.add(targetItem);
                }
            } else {
                if (selectedIndex != -1) {
                    try {
                        list.remove(selectedIndex);
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            // An empty list simply takes the item on add; a remove has nothing to do here.
            if (addAction) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(targetItem);
            }
        }
    }

    /**
     * Runs after the click listener has already flipped the box, so isChecked is the wanted new
     * state: true means add, false means remove.
     */
    private void onItemToggled(MedicalExaminationDetailsModel targetItem, CheckBox checkBox) {
        if (targetItem == null) {
            return;
        }

        boolean addAction = checkBox.isChecked();

        if (selectionMode == 1) {
            // A type-1 item whose code is already in getSelectedDetails is toggled in
            // getAllDetails; otherwise it is retyped to 4 and toggled in the recommended list. The
            // retype happens whether adding or removing.
            if (targetItem.getItemType() == 1) {
                ArrayList<MedicalExaminationDetailsModel> selectedList = activity.getSelectedDetails();

                boolean duplicated = false;
                if (selectedList != null && selectedList.size() > 0) {
                    for (int i = 0; i < selectedList.size(); i += 1) {
                        MedicalExaminationDetailsModel selectedItem = selectedList.get(i);
                        if (selectedItem == null) {
                            continue;
                        }
                        if (TextUtils.equals(targetItem.getExamItemCode(), selectedItem.getExamItemCode())) {
                            duplicated = true;
                            break;
                        }
                    }
                }

                if (duplicated) {
                    updateSelection(targetItem, addAction, activity.getAllDetails());
                } else {
                    targetItem.setItemType(4);
                    updateSelection(targetItem, addAction, activity.getRecommendedDetails());
                }
            } else {
                updateSelection(targetItem, addAction, activity.getRecommendedDetails());
            }
        } else {
            updateSelection(targetItem, addAction, activity.getRecommendedDetails());
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MedicalExaminationDetailsModel medicalExaminationCustomModel = items.get(position);
        if (medicalExaminationCustomModel == null) {
            return;
        }
        // Check state comes from the activity's lists by item code, not from anything stored on
        // the holder.
        updateCheckState(medicalExaminationCustomModel.getExamItemCode(), viewHolder.cb);

        viewHolder.tvName.setText(StringUtils.nullToEmpty(medicalExaminationCustomModel.getItemName()));
        viewHolder.tvPrice.setText(MoneyUtils.format(medicalExaminationCustomModel.getRealPrice()));

        int itemType = medicalExaminationCustomModel.getItemType();
        // In mode 1 the label shows for any type other than 1, including items retyped to 4 by
        // onItemToggled; in other modes it never shows.
        if (selectionMode == 1) {
            if (itemType == 1) {
                viewHolder.tvRecommendName.setVisibility(View.GONE);
            } else {
                viewHolder.tvRecommendName.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tvRecommendName.setVisibility(View.GONE);
        }

        // The whole row acts as the toggle: it flips the box itself, then records the change. Each
        // bind replaces the listener, so it always refers to the item now shown.
        viewHolder.rootView.setOnClickListener((v) -> {
            boolean isChecked = viewHolder.cb.isChecked();
            viewHolder.cb.setChecked(!isChecked);
            onItemToggled(medicalExaminationCustomModel, viewHolder.cb);
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View root = LayoutInflater.from(activity).inflate(R.layout.item_medical_examination_add, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from rootView through the
     * matching binding class in this package.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.tv_recommend_name)
        TextView tvRecommendName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, this.rootView);
        }
    }
}
