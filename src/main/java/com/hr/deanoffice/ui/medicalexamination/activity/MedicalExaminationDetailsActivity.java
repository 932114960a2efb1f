/*
 * Shows one examination order's details in two lists, each held by a
 * MedicalExaminationDetailsFragment in its own frame: fragment1 gets the response's vo list and
 * fragment2 its recommend list. init builds both fragments, then requestDetails fetches the order
 * by ordersListNo and bindFragment pushes each list into its fragment, while the header shows the
 * package name, item count and total cost sent by the server. recalculateTotals, which is public,
 * later replaces that count and price with values summed from the fragments' selected items.
 * submitOrder merges both selections, removes duplicates by item code and sends them with the
 * order number. The status and sex from the last successful response are kept in fields so lists
 * can be rebound with them in onActivityResult.
 */
package com.hr.deanoffice.ui.medicalexamination.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MedicalExaminationDetailsModel;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.medical.ExamDetailsRequest;
import com.hr.deanoffice.net.request.medical.SubmitExamRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.KeyboardHelper;
import com.hr.deanoffice.ui.medicalexamination.fragment.MedicalExaminationDetailsFragment;
import com.hr.deanoffice.ui.view.View.LoadingFrameLayout;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.MoneyUtils;
import com.hr.deanoffice.utils.StringUtils;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action2;

public class MedicalExaminationDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back_iv)
    ImageView ivBackIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    @BindView(R.id.iv_resident_qr)
    ImageView ivResidentQr;
    @BindView(R.id.iv_resident_search)
    ImageView ivResidentSearch;
    @BindView(R.id.rl_resident_search)
    RelativeLayout rlResidentSearch;
    @BindView(R.id.root_ll)
    RelativeLayout rootLl;
    @BindView(R.id.fl_loading)
    LoadingFrameLayout flLoading;
    /**
     * Created once in init and never reassigned, but every use still null-checks them; the "type"
     * argument (1 or 2) tells each instance which list it shows.
     */
    private MedicalExaminationDetailsFragment fragment1, fragment2;
    @BindView(R.id.packageName)
    TextView packageName;
    @BindView(R.id.packageNameContains)
    TextView packageNameContains;
    @BindView(R.id.packageNamePrice)
    TextView packageNamePrice;
    @BindView(R.id.framelayout1)
    FrameLayout framelayout1;
    @BindView(R.id.framelayout2)
    FrameLayout framelayout2;
    /**
     * Read from the intent extra "ordersListNo" and sent with every request, as "" when the extra
     * is absent.
     */
    private String ordersListNo;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * items1 and items2 are the lists actually handed to the fragments; bindFragment clears and
     * refills them in place. allItems is scratch space for submitOrder. All three are created in
     * init before any request starts.
     */
    private ArrayList<MedicalExaminationDetailsModel> items1, items2, allItems;
    /**
     * Kept from the last successful response so collectAllItems can return it under "type3";
     * onActivityResult does not update it.
     */
    private ArrayList<MedicalExaminationDetailsModel> voList;
    /**
     * True means the button reads exam_complete and a tap only resets the selections; false means
     * a tap opens the submit confirmation.
     */
    private boolean completed = false;
    private int sex;
    private String status;

    /**
     * Sets the title through KeyboardHelper and shows the complete button in its edit state only
     * for status "1"; any other non-empty status hides the button. A null model or empty status
     * changes no view, so the button keeps the hidden state set in init. The model is returned
     * unchanged.
     */
    private MedicalExaminationDetailsModel applyStatus(MedicalExaminationDetailsModel dMem) {
        if (dMem != null) {
            String status = dMem.getStatus();
            if (!TextUtils.isEmpty(status)) {
                KeyboardHelper.getInstance().handleStatus(context, tvTitle, status);
                // 只有状态为 "1" 时显示完成按钮
                if (TextUtils.equals(status, "1")) {
                    setCompleteState(false);
                    tvComplete.setVisibility(View.VISIBLE);
                } else {
                    tvComplete.setVisibility(View.GONE);
                }
            }
        }
        return dMem;
    }

    /**
     * 提交
     */
    private void submitOrder() {
        // allItems is a field reused on every submit, so without clearing it a second attempt
        // would also send the first attempt's items.
        allItems.clear();//先清空下
        if (fragment1 != null) {
            ArrayList<MedicalExaminationDetailsModel> items = fragment1.getSelectedItems();
            if (items != null) {
                allItems.addAll(items);
            }
        }
        if (fragment2 != null) {
            ArrayList<MedicalExaminationDetailsModel> items = fragment2.getSelectedItems();
            if (items != null) {
                allItems.addAll(items);
            }
        }
        //按检查项目编码去重
        HashMap<String, MedicalExaminationDetailsModel> speciallyMap = new HashMap<>();
        if (allItems != null && allItems.size() > 0) {
            for (MedicalExaminationDetailsModel model : allItems) {
                if (model != null) {
                    speciallyMap.put(model.getExamItemCode(), model);
                }
            }
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("ordersListNo", StringUtils.nullToEmpty(ordersListNo));
        //hospitalId 现在写死：1
        params.put("hospitalId", "1");
        params.put("confirmDoctCode", StringUtils.nullToEmpty(UserUtils.getUserCode()));
        // The map is sent as a JSON object keyed by item code, not as an array.
        params.put("vo", new Gson().toJson(speciallyMap));
        // Only code "0" closes the screen; any other code leaves it open with the selections
        // untouched. The Boolean argument is not used.
        new SubmitExamRequest(context, params).execute(new Action2<Boolean, String>() {
            @Override
            public void call(Boolean aBoolean, String code) {
                // The response can arrive after the activity has started finishing, so nothing is
                // touched then.
                if (context == null || context.isFinishing()) return;
                if (TextUtils.equals(code, "0")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_examination_details;
    }

    @Override
    protected void init() {
        // The complete button stays hidden until a response with status "1" shows it in
        // applyStatus.
        tvSelectDept.setVisibility(View.GONE);
        tvComplete.setVisibility(View.GONE);
        tvTitle.setText("");
        items1 = new ArrayList<>();
        items2 = new ArrayList<>();
        allItems = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            ordersListNo = intent.getStringExtra("ordersListNo");
            String title = intent.getStringExtra("title");
            tvTitle.setText(title);
        }

        fragment1 = new MedicalExaminationDetailsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        fragment1.setArguments(bundle1);
        fragment2 = new MedicalExaminationDetailsFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        fragment2.setArguments(bundle2);
        FragmentManager manager = getSupportFragmentManager();
        if (manager != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                // replace swaps out any fragment already sitting in each frame; commit only
                // schedules the transaction, it does not run it at once.
                transaction.replace(R.id.framelayout1, fragment1);
                transaction.replace(R.id.framelayout2, fragment2);
                transaction.commit();
            }
        }

        // Retry hides the error overlay first, then repeats the same request as the first load.
        flLoading.setNetErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNetError(false);
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // The first load and every retry use this one fixed trade code; requestDetails ignores a
        // code of 0.
        requestDetails(70137);
    }

    /**
     * Keys "type1" and "type2" are present whenever the fragments exist, even if their selected
     * lists are null; "type3" is added only when voList has at least one item. onActivityResult
     * reads lists back under the same "type1" and "type2" keys.
     */
    public HashMap<String, ArrayList<MedicalExaminationDetailsModel>> collectAllItems() {
        HashMap<String, ArrayList<MedicalExaminationDetailsModel>> result = new HashMap<>();
        if (fragment1 != null) {
            result.put("type1", fragment1.getSelectedItems());
        }
        if (fragment2 != null) {
            result.put("type2", fragment2.getSelectedItems());
        }
        //voList 不为空时一并放入
        if (voList != null && voList.size() > 0) {
            result.put("type3", voList);
        }
        return result;
    }

    public String getOrdersListNo() {
        return ordersListNo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Expects a HashMap stored in the extra "type3" with lists under "type1" and "type2";
            // a missing key gives a null list, which bindFragment turns into an empty list. Totals
            // are recomputed before resetFragments runs.
            if (requestCode == 257 && data != null) {
                HashMap<String, ArrayList<MedicalExaminationDetailsModel>> dataList = (HashMap<String, ArrayList<MedicalExaminationDetailsModel>>) data.getSerializableExtra("type3");
                ArrayList<MedicalExaminationDetailsModel> list1 = dataList.get("type1");
                ArrayList<MedicalExaminationDetailsModel> list2 = dataList.get("type2");
                bindFragment(fragment1, list1, items1, status, sex);
                bindFragment(fragment2, list2, items2, status, sex);
                recalculateTotals();
                resetFragments();
            }
        }
    }

    @OnClick({R.id.iv_back_iv, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_iv:
                finish();
                break;
            case R.id.tv_complete:
                // When completed is set, the tap only resets both fragments; otherwise a
                // confirmation dialog is built.
                if (completed) {
                    resetFragments();
                } else {
                    ConfirmDialog dlg = new ConfirmDialog(context, 1);
                    dlg.setTitle(context.getString(R.string.exam_submit_title)).setMessage(context.getString(R.string.exam_submit_message))
                            .onConfirm(new Action0() {
                                @Override
                                public void call() {
                                    if (fragment1 != null) {
                                        ArrayList<MedicalExaminationDetailsModel> items = fragment1.getSelectedItems();
                                        // Submitting is refused only when fragment1 returns a
                                        // non-null, empty selection; a null list, or an empty
                                        // selection in fragment2, does not stop it.
                                        if (items != null && items.size() == 0) {
                                            ToastUtils.show(getString(R.string.exam_keep_one_item));
                                            return;
                                        }
                                    }
                                    submitOrder();
                                }
                            });
                }
                break;
        }
    }

    /**
     * 显示无网络情况
     */
    private void showNetError(boolean visible) {
        // Overlay and content are shown as opposites; nothing changes if flLoading is null.
        if (flLoading != null) {
            flLoading.setNetErrorVisible(visible);
            flLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The flag and the label change together, and neither changes while tvComplete is null.
     */
    public void setCompleteState(boolean complete) {
        if (tvComplete != null) {
            completed = complete;
            if (complete) {
                tvComplete.setText(getString(R.string.exam_complete));
            } else {
                tvComplete.setText(getString(R.string.exam_edit));
            }
        }
    }

    /**
     * Example: fragment1 selects A (real price 100, del_flg "0") and B (del_flg "1"), fragment2
     * selects C (50, "0"); B is skipped, so the header shows 2 items and 150. The local items1 and
     * items2 shadow the fields and leave them unchanged.
     */
    public void recalculateTotals() {
        ArrayList<MedicalExaminationDetailsModel> validItems = new ArrayList<>();
        double totalPrice1 = 0;
        if (fragment1 != null) {
            ArrayList<MedicalExaminationDetailsModel> items1 = fragment1.getSelectedItems();
            if (items1 != null) {
                totalPrice1 = collectValidItems(validItems, items1, totalPrice1);
            }
            fragment1.setCount();
        }

        double totalPrice2 = 0;
        if (fragment2 != null) {
            ArrayList<MedicalExaminationDetailsModel> items2 = fragment2.getSelectedItems();
            if (items2 != null) {
                totalPrice2 = collectValidItems(validItems, items2, totalPrice2);
            }
            fragment2.setCount();
        }

        //主界面更新
        int size = validItems.size();
        setItemCount(size);

        double totalPrice = totalPrice1 + totalPrice2;
        setTotalPrice(totalPrice);
    }

    /**
     * Only non-null models whose del_flg equals "0" count; each one is appended to the shared
     * validItems and its real price is added to the running total passed in, which is returned.
     */
    private double collectValidItems(ArrayList<MedicalExaminationDetailsModel> validItems, ArrayList<MedicalExaminationDetailsModel> items, double totalPrice) {
        for (MedicalExaminationDetailsModel model : items) {
            if (model != null && TextUtils.equals("0", model.getDel_flg())) {
                totalPrice += model.getRealPrice();
                validItems.add(model);
            }
        }
        return totalPrice;
    }

    /**
     * 请求检查详情
     */
    private void requestDetails(int tradeCode) {
        // Returns without touching any view when the activity is finishing or the trade code is 0.
        if (context == null || context.isFinishing()) return;
        if (tradeCode == 0) return;
        // Content stays hidden until showDataEmpty(false) shows it again or an overlay replaces
        // it.
        if (llRoot != null) {
            llRoot.setVisibility(View.GONE);
        }
        // Selections are cleared before every fetch, so a reload never keeps old choices.
        resetFragments();
        HashMap<String, Object> params = new HashMap<>();
        params.put("ordersListNo", StringUtils.nullToEmpty(ordersListNo));
        ExamDetailsRequest request = new ExamDetailsRequest(context, params, tradeCode);
        request.execute(new Action2<MedicalExaminationDetailsModel, String>() {
            @Override
            public void call(MedicalExaminationDetailsModel dMem, String code) {
                if (context == null || context.isFinishing()) return;
                // "0" binds the data, "1" shows the empty state, and any other code clears both
                // backing lists and shows the network error overlay; the fragments are not told
                // about the cleared lists.
                if (TextUtils.equals(code, "0")) {
                    MedicalExaminationDetailsModel model = applyStatus(dMem);
                    status = model.getStatus();
                    voList = (ArrayList<MedicalExaminationDetailsModel>) model.getVoList();
                    List<MedicalExaminationDetailsModel> recommendList = model.getRecommendList();
                    sex = model.getSex();

                    packageName.setText(StringUtils.nullToEmpty(model.getPackageName()));
                    // These are the server's totals; a later recalculateTotals call overwrites
                    // them with locally summed values.
                    int itemCount = model.getItemTotal();
                    setItemCount(itemCount);
                    double totalPrice = model.getTotalCost();
                    setTotalPrice(totalPrice);

                    bindFragment(fragment1, voList, items1, status, sex);
                    bindFragment(fragment2, recommendList, items2, status, sex);
                    showDataEmpty(false);
                } else if (TextUtils.equals(code, "1")) {
                    showDataEmpty(true);
                } else {
                    items1.clear();
                    items2.clear();
                    showNetError(true);
                }
            }
        });
    }

    /**
     * The fragment always receives the same backing list object, refilled in place; a null list
     * leaves it empty rather than null.
     */
    private void bindFragment(MedicalExaminationDetailsFragment fragment, List<MedicalExaminationDetailsModel> list, ArrayList<MedicalExaminationDetailsModel> items, String status, int sex) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (fragment != null) {
            fragment.updateData(items, status, sex);
        }
    }

    /**
     * Both fragments get the same reset and the same operation tip, with the same resources.
     */
    private void resetFragments() {
        if (fragment1 != null) {
            fragment1.resetAllSelected();
            fragment1.showOperationTip(1, false, R.string.exam_operation_tip, R.color.chart_title, R.drawable.ic_operation_tip_left, R.drawable.ic_operation_tip_right);
        }
        if (fragment2 != null) {
            fragment2.resetAllSelected();
            fragment2.showOperationTip(1, false, R.string.exam_operation_tip, R.color.chart_title, R.drawable.ic_operation_tip_left, R.drawable.ic_operation_tip_right);
        }
    }

    /**
     * Same toggle as showNetError, but for the empty-data view of the overlay.
     */
    private void showDataEmpty(boolean show) {
        if (flLoading != null) {
            flLoading.setDataEmptyVisible(show);
            flLoading.setVisibility(show ? View.VISIBLE : View.GONE);
            llRoot.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void setItemCount(int count) {
        // The count is passed as text into the format argument of exam_package_contains.
        packageNameContains.setText(getString(R.string.exam_package_contains, String.valueOf(count)));
    }

    private void setTotalPrice(double count) {
        // MoneyUtils decides how the amount is formatted for display.
        packageNamePrice.setText(MoneyUtils.format(count));
    }
}
