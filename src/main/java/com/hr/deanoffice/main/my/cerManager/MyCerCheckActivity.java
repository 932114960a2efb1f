/*
 * Read-only screen showing the details of the first certificate returned by CerManager's cert
 * operator. init issues one asynchronous query and fills six text views from its result. The only
 * interaction is the back icon, which closes the screen.
 */
package com.hr.deanoffice.main.my.cerManager;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallback;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;

// 查看证书UI
public class MyCerCheckActivity extends BaseActivity {

    @BindView(R.id.titlebar_back)
    ImageView titlebarBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvOrgName)
    TextView tvOrgName;
    @BindView(R.id.tvDepeartName)
    TextView tvDepeartName;
    @BindView(R.id.tvIdentify)
    TextView tvIdentify;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvSeriesNumber)
    TextView tvSeriesNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.my_activity_cer_check;
    }

    @Override
    protected void init() {
        // 获取证书信息
        CerManager.getInstance(context).getCertOperator()
                .getCertNoPage("1000", 1, new ClientCertOperateCallback() {
                    @Override
                    public void onResult(String resultCode, String resultMsg, String businessNo, String callbackType, String resultData) {
                        // Results tagged with any business number other than the "1000" sent above
                        // are dropped, so the fields keep their layout text.
                        if (!businessNo.equals("1000"))
                            return;
                        if (resultCode.equals("0")) {
                            // Every value comes from getCertInfo on the same resultData and
                            // differs only in the index argument; the text before it is a fixed
                            // label.
                            tvName.setText("证书颁发者组织名：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 5));
                            tvOrgName.setText("证书拥有者组织名：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 14));
                            tvDepeartName.setText("证书拥有者部门名：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 15));
                            tvIdentify.setText("身份证号：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 17));
                            tvStartTime.setText("有效开始：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 11));
                            tvSeriesNumber.setText("证书序列号：" + CerManager.getInstance(context).getCertOperator().getCertInfo(resultData, 2));

                        } else {
                            // A failed query shows the callback type, business number, code,
                            // message and data in one toast, separated by "__".
                            ToastUtils.show(callbackType + "__" + businessNo + "__" + resultCode + "__" + resultMsg + "__" + resultData);
                        }
                    }
                });
    }


    /**
     * Takes no View parameter because the back icon is the only clickable view bound on this
     * screen.
     */
    @OnClick(R.id.titlebar_back)
    public void onViewClicked() {
        finish();
    }
}
