/*
 * Shows the details of one record fetched from a server and lets the user confirm its audit.
 * `init` reads an order code and a record id from the launching intent, and `loadDetails` sends
 * them through `DetailsRequest`. The response is then copied into ten text views. While loading
 * and after the reply, a status frame switches among loading, empty, error and hidden states. A
 * reply code of "0" with data fills the fields, "1" shows the empty state, and any other code
 * shows the error text, which reloads when tapped. The audit button appears only for approval
 * status "1". Confirming it calls `submitAudit`, which on success shows a toast and closes the
 * screen.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XLSaveLeaveWordBean;
import com.hr.deanoffice.bean.XMIndentDetailsBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;

import rx.functions.Action0;
import rx.functions.Action2;

public class XMFreezeEmbryoDetailsActivity extends BaseActivity {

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
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.tv_audit)
    TextView tvAudit;
    /**
     * Both ids start as "" but are replaced in `init` by the intent extras. `getStringExtra`
     * returns null when an extra is absent, so these can be null when sent.
     */
    private String ordersCode = "";
    private String recordId = "";
    /**
     * Container for the loading, empty and error states. The four helpers below set it and its two
     * children to one of four visibility combinations.
     */
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_error)
    TextView tvError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xm_freeze_embryo_details;
    }

    /**
     * Shows the frame with both the empty image and the error text hidden. The null checks let
     * these helpers run even when the bound views have been cleared.
     */
    private void showLoading() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole status frame together with its children. It is used once the detail fields
     * have been filled.
     */
    private void hideStatus() {
        if (fl != null) {
            fl.setVisibility(View.GONE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    /**
     * Frame visible with only the empty image shown, for reply code "1".
     */
    private void showEmpty() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.VISIBLE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.GONE);
        }
    }

    /**
     * Frame visible with only the error text shown. Tapping that text calls `loadDetails` again
     * through `onClick`.
     */
    private void showError() {
        if (fl != null) {
            fl.setVisibility(View.VISIBLE);
        }
        if (ivEmpty != null) {
            ivEmpty.setVisibility(View.GONE);
        }
        if (tvError != null) {
            tvError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the screen in the loading state and sends the record id and order code. The callback
     * receives the parsed bean and a reply code string.
     */
    public void loadDetails() {
        showLoading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", recordId);
        param.put("ordersCode", ordersCode);
        DetailsRequest request = new DetailsRequest(context, param);
        request.execute(new Action2<XMIndentDetailsBean, String>() {
            @Override
            public void call(XMIndentDetailsBean bean, String s) {
                // Skips all view updates when the activity is already closing, since the reply can
                // arrive after the user has left.
                if (context.isFinishing()) {
                    return;
                }
                // When the code is "0" but the bean is null, neither inner branch runs. In that
                // case the loading state stays on screen.
                if (TextUtils.equals(s, "0")) {
                    if (null != bean) {
                        // Every getter result is mapped to "" when null, so the `setText` and
                        // `equals` calls below never receive null.
                        String jzkh = bean.getIdCardCode() == null ? "" : bean.getIdCardCode();
                        String hzxm = bean.getPatientName() == null ? "" : bean.getPatientName();
                        String pchs = bean.getEmbryoNum() == null ? "" : bean.getEmbryoNum();
                        String jfsj = bean.getRroPtDueDateBefore() == null ? "" : bean.getRroPtDueDateBefore();
                        String xfnx = bean.getYears() == null ? "" : bean.getYears();
                        String zfje = bean.getSumCost() == null ? "" : bean.getSumCost();
                        String zfsj = bean.getPanmentDate() == null ? "" : bean.getPanmentDate();

                        String shsj = bean.getOrderApprovalDate() == null ? "" : bean.getOrderApprovalDate();
                        String shry = bean.getOrderApprovalName() == null ? "" : bean.getOrderApprovalName();
                        String dqsj = bean.getRroPtDueDateAfter() == null ? "" : bean.getRroPtDueDateAfter();
                        String status = bean.getOrderApprovalStatus() == null ? "" : bean.getOrderApprovalStatus();
                        tvOne.setText(jzkh);
                        tvTwo.setText(hzxm);
                        tvThree.setText(pchs);
                        tvFour.setText(jfsj);
                        tvFive.setText(xfnx);
                        tvSix.setText(zfje);
                        tvSeven.setText(zfsj);

                        // Each empty date or name is replaced by a fixed placeholder label in
                        // lighter grey (#666666). Real values use the darker #333333. For example,
                        // a null approval date gives the placeholder in grey.
                        if (shsj.equals("")) {
                            tvEight.setText("未审核");
                            tvEight.setTextColor(Color.parseColor("#666666"));
                        } else {
                            tvEight.setText(shsj);
                            tvEight.setTextColor(Color.parseColor("#333333"));
                        }
                        if (shry.equals("")) {
                            tvNine.setText("未审核");
                            tvNine.setTextColor(Color.parseColor("#666666"));
                        } else {
                            tvNine.setText(shry);
                            tvNine.setTextColor(Color.parseColor("#333333"));
                        }
                        if (dqsj.equals("")) {
                            tvTen.setText("未审核");
                            tvTen.setTextColor(Color.parseColor("#666666"));
                        } else {
                            tvTen.setText(dqsj);
                            tvTen.setTextColor(Color.parseColor("#333333"));
                        }

                        // The audit button is visible only when the approval status is exactly
                        // "1". Any other value, including "" from a null status, hides it.
                        if (status.equals("1")) {
                            tvAudit.setVisibility(View.VISIBLE);
                        } else {
                            tvAudit.setVisibility(View.GONE);
                        }
                        // Called last so that the fields are filled before the status frame
                        // disappears.
                        hideStatus();
                    }
                } else if (TextUtils.equals(s, "1")) {
                    showEmpty();
                } else {
                    showError();
                }
            }
        });
    }

    /**
     * Sends the record id, the logged-in account and the order code. Only reply code "0" with a
     * non-null bean has any effect: a toast and `finish()`. Every other code leaves the screen
     * open without a message.
     */
    public void submitAudit() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", recordId);
        param.put("account", UserUtils.getAccount());
        param.put("ordersCode", ordersCode);
        SaveLeaveRequest request = new SaveLeaveRequest(context, param);
        request.execute(new Action2<XLSaveLeaveWordBean, String>() {
            @Override
            public void call(XLSaveLeaveWordBean bean, String status) {
                if (context.isFinishing()) {
                    return;
                }
                if (TextUtils.equals(status, "0")) {
                    if (null != bean) {
                        ToastUtils.show("提交成功");
                        finish();
                    }
                } else if (TextUtils.equals(status, "1")) {

                } else {

                }
            }
        });
    }

    @Override
    protected void init() {
        // The extras must be read before `loadDetails`, since the request takes `recordId` and
        // `ordersCode` from these fields.
        ordersCode = getIntent().getStringExtra("xm_already_audit_one");
        recordId = getIntent().getStringExtra("xm_already_audit_two");
        loadDetails();
    }

    /**
     * Handles the three bound ids. For the audit button it builds a confirm dialog whose confirm
     * action is the only path to `submitAudit`.
     */
    @OnClick({R.id.tv_audit, R.id.tv_error, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_error:
                loadDetails();
                break;
            case R.id.tv_audit:
                new ConfirmDialog(context, 1).setTitle("审核确认").setMessage("该订单已通过审核确认?")
                        .onConfirm(new Action0() {
                            @Override
                            public void call() {
                                submitAudit();
                            }
                        });
                break;
        }
    }
}
