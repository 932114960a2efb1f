/*
 * Menu screen for certificate tasks: applying, viewing, changing the PIN and freezing. Applying
 * opens MyCerApplyActivity straight away. Each of the other three first runs CerManager.checkAuth,
 * then checkCert in its success callback, then branches on hasCert. With a certificate present the
 * action goes ahead; without one a confirm dialog offers the apply screen. CerManager is released
 * in onDestroy, after the base class teardown.
 */
package com.hr.deanoffice.main.my.cerManager;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallback;
import com.hr.deanoffice.R;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action0;

// 证书管理UI
public class MyCerManagerActivity extends BaseActivity {

    @BindView(R.id.titlebar_back)
    ImageView titlebarBack;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.tvApplyCer)
    TextView tvApplyCer;
    @BindView(R.id.tvCheckCer)
    TextView tvCheckCer;
    @BindView(R.id.tvCaChangePin)
    TextView tvCaChangePin;
    @BindView(R.id.tvCaStop)
    TextView tvCaStop;


    @Override
    protected int getLayoutId() {
        return R.layout.my_activity_cer_manager;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onDestroy() {
        // release is called only after the base class has finished its own destroy work.
        super.onDestroy();
        CerManager.getInstance(context).release();
    }

    @OnClick({R.id.titlebar_back, R.id.tvApplyCer, R.id.tvCheckCer, R.id.tvCaChangePin, R.id.tvCaStop})
    public void onViewClicked(View view) {
        // Every branch except back and apply nests the same two checks. onFail is empty in each,
        // so a failed authorization or certificate check ends the action with no message from this
        // class.
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.tvApplyCer:
                // Opens the apply screen without running checkAuth or checkCert.
                startActivity(new Intent(context, MyCerApplyActivity.class));
                break;
            case R.id.tvCheckCer:
                // checkCert starts only after checkAuth reports success, and hasCert is read only
                // after checkCert succeeds.
                CerManager.getInstance(context).checkAuth(new ApplyCallback() {
                    @Override
                    public void onSuccess() {
                        CerManager.getInstance(context).checkCert(new ApplyCallback() {
                            @Override
                            public void onSuccess() {
                                if (CerManager.getInstance(context).hasCert()) {
                                    // Started through context with FLAG_ACTIVITY_NEW_TASK, as is
                                    // the apply screen offered in the branch below.
                                    context.startActivity(new Intent(context, MyCerCheckActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                } else {
                                    // With no certificate, the dialog's confirm action opens the
                                    // apply screen instead of the viewer.
                                    new ConfirmDialog(context, 1).setTitle("提示").setMessage("当前没有证书，立即申请").onConfirm(new Action0() {
                                        @Override
                                        public void call() {
                                            context.startActivity(new Intent(context, MyCerApplyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.tvCaChangePin:
                CerManager.getInstance(context).checkAuth(new ApplyCallback() {
                    @Override
                    public void onSuccess() {
                        CerManager.getInstance(context).checkCert(new ApplyCallback() {
                            @Override
                            public void onSuccess() {
                                if (CerManager.getInstance(context).hasCert()) {
                                    // 修改证书PIN码
                                    CerManager.getInstance(context).getCertOperator()
                                            .motifyPinWithPage(new ClientCertOperateCallback() {
                                                @Override
                                                public void onResult(@NotNull String resultCode, @NotNull String resultMsg, @NotNull String businessNo, @NotNull String callbackType, @NotNull String resultData) {
                                                    // Shows resultMsg for every result code, success or
                                                    // failure.
                                                    ToastUtils.show(resultMsg);
                                                }
                                            });
                                } else {
                                    new ConfirmDialog(context, 1).setTitle("提示").setMessage("当前没有证书，立即申请").onConfirm(new Action0() {
                                        @Override
                                        public void call() {
                                            context.startActivity(new Intent(context, MyCerApplyActivity.class));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.tvCaStop:
                CerManager.getInstance(context).checkAuth(new ApplyCallback() {
                    @Override
                    public void onSuccess() {
                        CerManager.getInstance(context).checkCert(new ApplyCallback() {
                            @Override
                            public void onSuccess() {
                                if (CerManager.getInstance(context).hasCert()) {
                                    // 冻结所有证书的key
                                    new ConfirmDialog(context, 1).setTitle("提示").setMessage("确认冻结已申请证书").onConfirm(new Action0() {
                                        @Override
                                        public void call() {
                                            // Runs only from the confirm action of the dialog
                                            // built above. It freezes with business number "1000"
                                            // and null as the second argument, and toasts
                                            // resultData rather than resultMsg for any result
                                            // code.
                                            CerManager.getInstance(context).getCertOperator()
                                                    .frozenInAllCertKey("1000",null,new ClientCertOperateCallback() {
                                                        @Override
                                                        public void onResult(@NotNull String resultCode, @NotNull String resultMsg, @NotNull String businessNo, @NotNull String callbackType, @NotNull String resultData) {
                                                            ToastUtils.show(resultData);
                                                        }
                                                    });
                                        }
                                    });
                                } else {
                                    // Same fallback as the other branches: the confirm action
                                    // opens the apply screen.
                                    new ConfirmDialog(context, 1).setTitle("提示").setMessage("当前没有证书，立即申请").onConfirm(new Action0() {
                                        @Override
                                        public void call() {
                                            context.startActivity(new Intent(context, MyCerApplyActivity.class));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
        }
    }

}
