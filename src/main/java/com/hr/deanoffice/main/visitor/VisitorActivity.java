/*
 * Shows a badge card for the logged-in account, with name, three detail lines, photo, a coloured
 * QR code, test status and vaccination status. init sets up a full-screen layout, sizes the QR
 * image on each pre-draw, loads the card, and checks for an app update. fetchCardInfo posts the
 * account and turns a successful reply into cardBean. updateCardViews then fills the header and
 * photo and calls showCardStatus for the QR code, test panel and vaccine text. cardBean and
 * qrColor are shared state: showCardStatus sets qrColor, and showQrHud reads both, so the popup
 * shows the card and colour drawn last.
 */
package com.hr.deanoffice.main.visitor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ElectronicCardBean;
import com.hr.deanoffice.bean.HRHttpRespond;
import com.hr.deanoffice.bean.UpdataVersionBean;
import com.hr.deanoffice.core.qrcode.encode.QrCodeEncoder;
import com.hr.deanoffice.core.net.ElectronicCardRequest;
import com.hr.deanoffice.net.request.VersionCheckRequest;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.main.hrkit.appupdate.AppUpdateProgressDialog;
import com.hr.deanoffice.main.hrkit.popview.HPopCenterHudView;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.view.dialog.UpgradeDialogUtils;
import com.hr.deanoffice.utils.UserUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class VisitorActivity extends BaseActivity {

    @BindView(R.id.btn_set)
    ImageButton btnSet;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sub_title1)
    TextView tvSubTitle1;
    @BindView(R.id.tv_sub_title2)
    TextView tvSubTitle2;
    @BindView(R.id.tv_sub_title3)
    TextView tvSubTitle3;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_qr_state)
    TextView tvQrState;

    @BindView(R.id.tv_qr_hud)
    TextView tvQrHud;
    @BindView(R.id.tv_qr_hud_look)
    TextView tvQrHudLook;
    @BindView(R.id.rl_qr_hud)
    RelativeLayout rlQrHud;

    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_check_data_root)
    LinearLayout llCheckDataRoot;
    @BindView(R.id.ll_check_yin)
    LinearLayout llCheckYin;
    @BindView(R.id.tv_check_yang)
    TextView tvCheckYang;
    @BindView(R.id.tv_check_yin)
    TextView tvCheckYin;
    @BindView(R.id.tv_time_check_left)
    TextView tvTimeCheckLeft;
    @BindView(R.id.tv_time_check)
    TextView tvTimeCheck;
    @BindView(R.id.tv_time_left_hud)
    TextView tvTimeLeftHud;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_vaccination)
    TextView tvVaccination;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_time_now)
    TextClock tvTimeNow;

    /**
     * The last card parsed from a "success" reply. A failed or null reply does not replace it, so
     * the screen keeps showing the previous card.
     */
    private ElectronicCardBean cardBean;
    // 二维码颜色
    private int qrColor = R.color.color_qr_green;
    /**
     * Edge length in pixels of both the QR bitmap and its image view. The pre-draw listener sets
     * it and clamps it to 355..600. It stays 0 until that listener first runs.
     */
    private int qrSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    protected void init() {
        // Content is laid out under a transparent status bar. The title and settings button are
        // pushed down by the status bar height so they are not covered.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        BarUtils.addMarginTopEqualStatusBarHeight(tvTitle);
        BarUtils.addMarginTopEqualStatusBarHeight(btnSet);

        // The listener stays registered and reads the measured height again before every draw.
        // Examples: 800 becomes 600, 200 becomes 355, and 450 is kept.
        imgQrcode.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                qrSize = imgQrcode.getMeasuredHeight();
                if (qrSize > 600) {
                    qrSize = 600;
                } else if (qrSize < 355) {
                    qrSize = 355;
                }

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgQrcode.getLayoutParams();
                // Set again only when the size changed: every setLayoutParams asks for another
                // layout and draw, which would otherwise never end.
                if (lp.width != qrSize || lp.height != qrSize) {
                    lp.width = qrSize;
                    lp.height = qrSize;
                    imgQrcode.setLayoutParams(lp);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until the reply callback in fetchCardInfo turns it off.
                swipeRefreshLayout.setRefreshing(true);
                fetchCardInfo();
            }
        });

        // The first load runs at startup without waiting for a pull gesture.
        fetchCardInfo();

        checkAppUpdate();
    }

    /**
     * 检查APP版本升级
     */
    private void checkAppUpdate() {
        VersionCheckRequest versionRequest = new VersionCheckRequest(context);
        versionRequest.execute(new Action1<List<UpdataVersionBean>>() {
            @Override
            public void call(List<UpdataVersionBean> updataVersionBeans) {
                // Only the first entry is checked. The dialog (type 1) appears only when its
                // newest version number is greater than the value from AppUtils.getAppVersionCode().
                if (updataVersionBeans != null && updataVersionBeans.size() > 0) {
                    UpdataVersionBean updataVersionBean = updataVersionBeans.get(0);
                    if (updataVersionBean != null) {
                        int navLV = AppUtils.getAppVersionCode();
                        if (updataVersionBean.getApk_newest_v_num() > navLV) {
                            showUpdateDialog(context, 1, updataVersionBean);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the refresh spinner is stopped after it.
        super.onBackPressed();
        swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.btn_set, R.id.tv_qr_hud_look})
    public void onClick(View v) {
        // One handler serves both bound ids: the settings button opens VisitorSetActivity, and the
        // look link opens the QR hint popup again.
        int id = v.getId();
        if (id == R.id.btn_set) {
            // 设置
            Intent mapIntent = new Intent(VisitorActivity.this, VisitorSetActivity.class);
            startActivity(mapIntent);
        } else if (id == R.id.tv_qr_hud_look) {
            // 显示详细提示
            showQrHud();
        }
    }

    private void fetchCardInfo() {
        // 读取电子胸卡信息
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", UserUtils.getAccount());
        ElectronicCardRequest request = new ElectronicCardRequest(context, params);
        request.request(new Action2<HRHttpRespond, String>() {
            @Override
            public void call(HRHttpRespond respond, String url) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // The spinner is stopped for every reply, including a null or failed one.
                swipeRefreshLayout.setRefreshing(false);

                if (respond != null) {
                    if (TextUtils.equals(respond.getResCode(), "success")) {
                        Gson gson = new Gson();
                        // Serialising respond.getData() back to JSON and parsing that as
                        // ElectronicCardBean turns whatever structure the data holds into the
                        // typed bean.
                        cardBean = gson.fromJson(gson.toJson(respond.getData()), ElectronicCardBean.class);
                    } else {
                        // A failed reply shows its message as a toast only when the message is
                        // non-empty. Otherwise it stays silent.
                        if (!TextUtils.isEmpty(respond.getResMsg())) {
                            ToastUtils.show(respond.getResMsg());
                        }
                    }
                }
                // This runs for every reply, so the screen is redrawn from the current cardBean,
                // or from local user data when no card was ever loaded.
                updateCardViews();
            }

        });
    }

    /**
     * 更新胸卡中各项数据的UI显示
     */
    private void updateCardViews() {
        // With a card, the server's employee data is used. Without one, only the name and photo
        // are filled, from UserUtils.
        if (cardBean != null) {
            tvName.setText(cardBean.getEmployee().getEmployee_name());

            // EMPLSOURCE "30" selects the visitor wording for the title and three lines. Any other
            // value, null included, selects the other wording.
            if (TextUtils.equals(cardBean.getEmployee().getEMPLSOURCE(), "30")) {
                // 访客证
                tvTitle.setText("访客证");
                tvSubTitle1.setText("被访人员：" + cardBean.getEmployee().getVISITEMPL());
                tvSubTitle2.setText("访问科室：" + cardBean.getEmployee().getVISITDEPT());
                tvSubTitle3.setText("单位名称：" + cardBean.getEmployee().getCOMPANY());
            } else {
                // 医辅人员证
                tvTitle.setText("医辅人员");
                tvSubTitle1.setText("主管科室：" + cardBean.getEmployee().getVirtual_dept_name());
                tvSubTitle2.setText("人员类别：" + cardBean.getEmployee().getEmployee_title());
                tvSubTitle3.setText("单位名称：" + cardBean.getEmployee().getCOMPANY());
            }



            // 显示头像
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.shape_bg_user_default_icon)
                    .transforms(new CenterCrop(), new RoundedCorners(20));
            // The photo is centre-cropped with 20 px rounded corners, and the default drawable
            // shows while loading and on error. Disk caching is off, so each load fetches the
            // image again, though the memory cache is still used.
            Glide.with(context)
                    .load(cardBean.getEmployee().getEmployee_photo())
                    .apply(options)
                    .error(R.drawable.shape_bg_user_default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imgIcon);
        } else {
            tvName.setText(UserUtils.getUserName());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.shape_bg_user_default_icon)
                    .transforms(new CenterCrop(), new RoundedCorners(20));
            Glide.with(context)
                    .load(UserUtils.getUserPhoto())
                    .apply(options)
                    .error(R.drawable.shape_bg_user_default_icon)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imgIcon);
        }

        // 显示数据
        showCardStatus();
    }

    /**
     * 胸卡中各项状态数据及对应的UI显示
     */
    private void showCardStatus() {
        // Any exception, such as a null nested object, is printed and the rest of this update is
        // skipped. Views set before the throw keep their new state.
        try {
            if (cardBean != null) {

                // EMPLSOURCE is saved through UserUtils before any view work, so it is stored even
                // if a later step throws.
                UserUtils.setEmplSource(cardBean.getEmployee().getEMPLSOURCE());

                // 二维码
                if (!TextUtils.isEmpty(cardBean.getTowCode())) {
                    tvQrState.setVisibility(View.VISIBLE);
                    imgQrcode.setVisibility(View.VISIBLE);

                    // Status 0, 1 and 2 choose green, yellow and red. Any other value changes
                    // neither qrColor nor the label, so the colour of the previous draw is used,
                    // or green on the first draw.
                    if (cardBean.getNucleicAcid().getTowCodeStatus() == 0) {
                        qrColor = R.color.color_qr_green;

                        tvQrState.setText("绿码");
                        rlQrHud.setVisibility(View.GONE);
                    } else if (cardBean.getNucleicAcid().getTowCodeStatus() == 1) {
                        qrColor = R.color.color_qr_yellow;

                        tvQrState.setText("黄码");
                        rlQrHud.setVisibility(View.VISIBLE);
                        rlQrHud.setBackground(getResources().getDrawable(R.drawable.shape_bg_btn_yellow));
                        tvQrHud.setTextColor(getResources().getColor(qrColor));
                        tvQrHudLook.setTextColor(getResources().getColor(qrColor));

                        tvQrHud.setText(cardBean.getNucleicAcid().getTipsMsgInfo());
                        // Yellow and red also open the hint popup at once, besides showing the
                        // bar.
                        showQrHud();
                    } else if (cardBean.getNucleicAcid().getTowCodeStatus() == 2) {
                        qrColor = R.color.color_qr_red;

                        tvQrState.setText("红码");
                        rlQrHud.setVisibility(View.VISIBLE);
                        rlQrHud.setBackground(getResources().getDrawable(R.drawable.shape_bg_btn_red));
                        tvQrHud.setTextColor(getResources().getColor(qrColor));
                        tvQrHudLook.setTextColor(getResources().getColor(qrColor));

                        tvQrHud.setText(cardBean.getNucleicAcid().getTipsMsgInfo());
                        showQrHud();
                    }

                    tvQrState.setTextColor(getResources().getColor(qrColor));
                    String imgCode = cardBean.getTowCode();
                    // The text is encoded into a square bitmap of qrSize in the chosen colour. If
                    // the encoder returns null, the previous image stays.
                    Bitmap bpCode = QrCodeEncoder.createQrCode(imgCode, qrSize, qrSize, true, getResources()
                            .getColor(qrColor));
                    if(null != bpCode){
                        imgQrcode.setImageBitmap(bpCode);
                    }
                } else {
                    imgQrcode.setVisibility(View.GONE);
                    tvQrState.setVisibility(View.GONE);
                    rlQrHud.setVisibility(View.GONE);
                }

                // 核酸检测
                if (TextUtils.isEmpty(cardBean.getNucleicAcid().getLastTime())) {
                    llCheck.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    llCheck.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);

                    // The boxed status gives three panels. Null shows the negative style with
                    // tvCheckYin INVISIBLE, which keeps its space. 0 shows tvCheckYin. Any other
                    // value shows the positive panel.
                    if (cardBean.getNucleicAcid().getTestingStatus() == null) {
                        llCheckYin.setVisibility(View.VISIBLE);
                        tvCheckYang.setVisibility(View.GONE);
                        tvCheckYin.setVisibility(View.INVISIBLE);
                        llCheckDataRoot.setBackground(getResources().getDrawable(R.drawable.shape_bg_check_yin));
                        if (cardBean.getNucleicAcid().getNegativeHours() == null) {
                            tvTimeCheckLeft.setText("");
                            tvTimeLeftHud.setText("");
                        } else if (cardBean.getNucleicAcid().getNegativeHours() > 72) {
                            int day = cardBean.getNucleicAcid().getNegativeHours() / 24;
                            // Evaluation runs left to right, so day + 1 is added as ints before
                            // the empty string turns the result into text: 4 + 1 gives "5", not
                            // "41".
                            tvTimeCheckLeft.setText(day + 1 + "");
                            tvTimeLeftHud.setText("天内");
                        } else {
                            tvTimeCheckLeft.setText(cardBean.getNucleicAcid().getNegativeHours() + "");
                            tvTimeLeftHud.setText("小时内");
                            tvTimeCheck.setText(cardBean.getNucleicAcid().getLastTime());
                        }
                    } else if (cardBean.getNucleicAcid().getTestingStatus() == 0) {
                        llCheckYin.setVisibility(View.VISIBLE);
                        tvCheckYang.setVisibility(View.GONE);
                        tvCheckYin.setVisibility(View.VISIBLE);
                        llCheckDataRoot.setBackground(getResources().getDrawable(R.drawable.shape_bg_check_yin));
                        // Unlike the null-status branch, null hours here clear only
                        // tvTimeCheckLeft and leave tvTimeLeftHud as it was.
                        if (cardBean.getNucleicAcid().getNegativeHours() == null) {
                            tvTimeCheckLeft.setText("");
                        } else if (cardBean.getNucleicAcid().getNegativeHours() > 72) {
                            int day = cardBean.getNucleicAcid().getNegativeHours() / 24;
                            tvTimeCheckLeft.setText(day + 1 + "");
                            tvTimeLeftHud.setText("天内");
                        } else {
                            tvTimeCheckLeft.setText(cardBean.getNucleicAcid().getNegativeHours() + "");
                            tvTimeLeftHud.setText("小时内");
                            tvTimeCheck.setText(cardBean.getNucleicAcid().getLastTime());
                        }
                    } else {
                        llCheckYin.setVisibility(View.GONE);
                        tvCheckYang.setVisibility(View.VISIBLE);
                        llCheckDataRoot.setBackground(getResources().getDrawable(R.drawable.shape_bg_check_yang));
                    }
                }

                // 疫苗注射
                if(cardBean.getNucleicAcid().getInoculationStatus() == null){
                    tvVaccination.setText("暂无数据");
                } else if(cardBean.getNucleicAcid().getInoculationStatus() == 0) {
                    tvVaccination.setText("未接种疫苗");
                } else {
                    tvVaccination.setText(
                            "已接种" + cardBean.getNucleicAcid().getInoculationStatus() + "剂");
                }
            } else {
                // With no card, the QR parts and test panel are hidden and the no-data text is
                // shown. The vaccination text is left as it was.
                imgQrcode.setVisibility(View.GONE);
                tvQrState.setVisibility(View.GONE);
                rlQrHud.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showQrHud() {
        // The popup takes the current card's tip title and text and the current qrColor. Touching
        // outside it does not close it.
        HPopCenterHudView hudView = new HPopCenterHudView(context, cardBean.getNucleicAcid()
                .getTipsMsgTitle(), cardBean.getNucleicAcid().getTipsMsgInfo(), qrColor, null);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(hudView)
                .show();
    }

    // 显示更新对话框
    private static void showUpdateDialog(final BaseActivity activity, final int updateType , final UpdataVersionBean updataVersionBean) {
        // The Action0 given here is run by UpgradeDialogUtils. It opens the download progress
        // dialog only when the download address is non-empty.
        UpgradeDialogUtils.getInstance().showUpgradeDialog(activity, updateType, updataVersionBean.getApk_version_name(),
                updataVersionBean.getForce_update_reason(), new Action0() {
                    @Override
                    public void call() {
                        String url = updataVersionBean.getApk_download_addr();
                        if (!TextUtils.isEmpty(url)) {

                            new AppUpdateProgressDialog(activity, url).show();
                        }

                    }
                });
    }
}
