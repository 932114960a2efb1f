/*
 * Shows the packages or items of one examination order, together with delete, add and clear
 * buttons that appear only while the order can still be edited. The host
 * MedicalExaminationDetailsActivity pushes rows in through updateData. updateData sets the adapter
 * mode and the button visibility from cure_sts, then refreshes the counted title. The delete
 * button toggles between select-all mode 3 and normal mode 1 and reports the state to the activity
 * through setCompleteState. Add opens MedicalExaminationAddActivity with the activity's current
 * items, the order type and the order number.
 */
package com.hr.deanoffice.ui.medicalexamination.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationAddActivity;
import com.hr.deanoffice.ui.medicalexamination.activity.MedicalExaminationDetailsActivity;
import com.hr.deanoffice.ui.medicalexamination.adapter.MedicalExaminationDetailsAdapter;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;

import java.util.ArrayList;

import rx.functions.Action0;

public class MedicalExaminationDetailsFragment extends BaseFragment {
    @BindView(R.id.tv_package_name)
    TextView tvPackageName;
    @BindView(R.id.tv_package_delete)
    TextView tvPackageDelete;
    @BindView(R.id.tv_package_add)
    TextView tvPackageAdd;
    @BindView(R.id.tv_package_clear)
    TextView tvPackageClear;
    @BindView(R.id.ry)
    RecyclerView ry;


    /**
     * Flipped by each delete click. resetAllSelected clears it without changing the button text or
     * the adapter mode.
     */
    private boolean isAllSelect;
    private MedicalExaminationDetailsActivity activity;
    private ArrayList<MedicalExaminationDetailsModel> dataList;
    private MedicalExaminationDetailsAdapter adapter;
    private int type;
    /**
     * Adapter mode: 1 or 2 depending on the order state, 3 when everything is selected.
     */
    private int status = 1;
    /**
     * Saved by updateData and sent as the "type4" extra when adding.
     */
    private int orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_examination_details;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        activity = (MedicalExaminationDetailsActivity) getActivity();
        // All three buttons start hidden; only updateData shows them.
        setViewVisible(tvPackageDelete, false);
        setViewVisible(tvPackageAdd, false);
        setViewVisible(tvPackageClear, false);

        dataList = new ArrayList<>();
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", 1);
            // Runs while dataList is still empty, so the title first shows a count of 0.
            setCount();
        }
        ry.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new MedicalExaminationDetailsAdapter(activity, dataList, status, type);
        ry.setAdapter(adapter);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // by itself.
        ry.setNestedScrollingEnabled(false);
    }

    /**
     * Returns the adapter's items, or a new empty list if initView has not yet made the adapter.
     */
    public ArrayList<MedicalExaminationDetailsModel> getSelectedItems() {
        ArrayList<MedicalExaminationDetailsModel> itemList = new ArrayList<>();
        if (adapter != null) {
            itemList = adapter.getItems();
        }
        return itemList;
    }

    /**
     * The next delete click flips the flag to true again and so enters mode 3.
     */
    public void resetAllSelected() {
        this.isAllSelect = false;
    }

    @OnClick({R.id.tv_package_delete, R.id.tv_package_add, R.id.tv_package_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_package_delete:
                // The first click enters mode 3, shows the select-over label and passes true to
                // the activity. The next click returns to mode 1 with the batch-delete label.
                isAllSelect = !isAllSelect;
                if (isAllSelect) {
                    showOperationTip(3, true, R.string.select_over, R.color.green, R.drawable.cancel, R.drawable.error);
                } else {
                    showOperationTip(
                            1,
                            false,
                            R.string.batch_delete,
                            R.color.chart_title,
                            R.drawable.remove,
                            R.drawable.new_add
                    );
                }
                break;
            case R.id.tv_package_add:
                Intent intent = new Intent(activity, MedicalExaminationAddActivity.class);
                intent.putExtra("type3", activity.collectAllItems());
                intent.putExtra("type4", orderType);
                intent.putExtra("type5", activity.getOrdersListNo());
                // Called on the activity, so the result arrives in the activity's
                // onActivityResult, not in this fragment.
                activity.startActivityForResult(intent, 257);
                break;
            case R.id.tv_package_clear:
                // The rows are cleared only after the user confirms, and the activity then
                // recalculates its totals.
                new ConfirmDialog(activity, 1).setMessage(activity.getString(R.string.clear_msg)).setTitle(activity.getString(R.string.clear_tip)).onConfirm(new Action0() {
                    @Override
                    public void call() {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        if (activity != null) {
                            activity.recalculateTotals();
                        }
                    }
                });
                break;
        }
    }

    public void showOperationTip(
            int status,
            boolean isAllSelect,
            int stringId,
            int colorId,
            int drawableLeftId,
            int drawableId
    ) {
        // getString would throw while the fragment is not attached, so nothing changes then.
        if (!isAdded()) {
            return;
        }
        updateAdapterMode(status);
        setActivityEditable(isAllSelect);
        DensityUtils.setTextAndDrawables(activity, tvPackageDelete, getString(stringId), colorId, drawableLeftId, drawableId);
    }

    /**
     * With cure_sts "1", mode 1 is used: type 1 shows only delete, other types show all three
     * buttons. Any other value gives mode 2 with all three buttons hidden. data must not be null,
     * because addAll reads it.
     */
    public void updateData(ArrayList<MedicalExaminationDetailsModel> data, String cure_sts, int orderType) {
        this.orderType = orderType;
        if (TextUtils.equals(cure_sts, "1")) {
            status = 1;
            if (type == 1) {
                setViewVisible(tvPackageDelete, true);
            } else {
                setViewVisible(tvPackageDelete, true);//删除按钮
                setViewVisible(tvPackageAdd, true);//新增按钮
                setViewVisible(tvPackageClear, true);//清除按钮
            }
        } else {
            status = 2;
            setViewVisible(tvPackageDelete, false);//删除按钮
            setViewVisible(tvPackageAdd, false);//新增按钮
            setViewVisible(tvPackageClear, false);//清除按钮
        }
        dataList.clear();
        dataList.addAll(data);
        adapter.setMode(status);
        setCount();
    }


    /**
     * Counts only rows whose del_flg is "0". For example, flags "0", "1", "0" give 2, and that
     * count is passed into the title string.
     */
    public void setCount() {
        String str = "";

        int size = 0;
        if (dataList != null && dataList.size() > 0) {
            for (MedicalExaminationDetailsModel model : dataList) {
                if (model != null && TextUtils.equals(model.getDel_flg(), "0")) {
                    size++;
                }
            }
        }

        if (type == 1) {
            str = getString(R.string.package_name, size);//文字+变量
        } else {
            str = getString(R.string.medical_item_title, size);
        }
        tvPackageName.setText(str);
    }

    /**
     * Visibility is left as it is before the activity is set or once it is finishing.
     */
    private void setViewVisible(TextView textView, boolean isShow) {
        if (activity != null && !activity.isFinishing()) {
            textView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void setActivityEditable(boolean isAllSelect) {
        if (activity != null) {
            activity.setCompleteState(isAllSelect);
        }
    }

    private void updateAdapterMode(int status) {
        if (adapter != null) {
            adapter.setMode(status);
        }
    }
}
