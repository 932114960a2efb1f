/*
 * Shows a staff member's electronic health card: a profile header, a colored QR code, the latest
 * test result, the vaccination count and a web-loaded work card. requestCardData posts the account
 * to ElectronicCardRequest, and its callback stores the parsed ElectronicCardBean in cardBean. The
 * callback then calls setLayoutData, which fills the header and then calls initHealthStatus for
 * the health sections. cardBean and qrColor persist between refreshes, and qrSize is set by a
 * pre-draw listener on the QR image. Data is refreshed on first view, on swipe and each time the
 * fragment is shown again, and Back first cancels a running refresh.
 */
package com.hr.deanoffice.main.card;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.core.net.ElectronicCardRequest;
import com.hr.deanoffice.core.qrcode.encode.QrCodeEncoder;
import com.hr.deanoffice.main.hrkit.custom.HRWebContentView;
import com.hr.deanoffice.main.hrkit.popview.HPopCenterHudView;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.utils.UserInfoUtil;
import com.hr.deanoffice.utils.UserUtils;
import com.hr.deanoffice.data.config.ServerConfig;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;

import rx.functions.Action2;

/*
 *
 *  电子健康卡
 */
public class ElectronicCardFragment extends BaseFragment {


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.tv_qr_state)
    TextView tvQrState;
    @BindView(R.id.tv_time_now)
    TextClock tvTimeNow;
    @BindView(R.id.tv_time_check_left)
    TextView tvTimeCheckLeft;
    @BindView(R.id.tv_time_left_hud)
    TextView tvTimeLeftHud;
    @BindView(R.id.tv_time_check)
    TextView tvTimeCheck;
    @BindView(R.id.tv_Vaccination)
    TextView tvVaccination;
    @BindView(R.id.tv_qr_hud)
    TextView tvQrHud;
    @BindView(R.id.tv_qr_hud_look)
    TextView tvQrHudLook;
    @BindView(R.id.rl_qr_hud)
    RelativeLayout rlQrHud;
    @BindView(R.id.ll_check_yin)
    LinearLayout llCheckYin;
    @BindView(R.id.tv_check_yang)
    TextView tvCheckYang;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_check_data_root)
    LinearLayout llCheckDataRoot;
    @BindView(R.id.web_view)
    HRWebContentView webView;
    @BindView(R.id.tv_check_yin)
    TextView tvCheckYin;
    /**
     * Holds the last successfully parsed response. A failed or empty reply leaves the previous
     * value in place, and null means no card has been loaded yet.
     */
    private ElectronicCardBean cardBean;           //服务端返回数据
    /**
     * 二维码颜色 默认绿码
     */
    private int qrColor = R.color.qr_code_green;
    /**
     * Edge length in pixels for the generated QR bitmap. It is taken from the image's measured
     * height, clamped to 355..600 in initView, and stays 0 until the first pre-draw pass.
     */
    private int qrSize;

    /**
     * 初始化 顶部健康状态 二维码数据
     */
    private void initHealthStatus() {

        // Any exception from the nested getters is caught and printed, such as a null employee,
        // nucleic-acid block or code status. The steps after the failing one then keep whatever
        // they showed before.
        try {
            if (cardBean != null) {
                //1.设置二维码
                UserInfoUtil.setEmployeeSource(cardBean.getEmployee().getEMPLSOURCE());
                // The QR image and its label appear only when the code text is non-empty.
                // Otherwise they are hidden along with the hint bar.
                if (!TextUtils.isEmpty(cardBean.getTowCode())) {
                    tvQrState.setVisibility(View.VISIBLE);
                    imgQrcode.setVisibility(View.VISIBLE);
                    //判断二维码状态
                    if (cardBean.getNucleicAcid().getTowCodeStatus().intValue() == 0) {
                        //绿码
                        qrColor = R.color.qr_code_green;
                        // Status 0 hides the hint bar. A status other than 0, 1 or 2 matches no
                        // branch, so it keeps the qrColor of the previous refresh (green on first
                        // load) and the hint bar's previous visibility.
                        tvQrState.setText("绿码");
                        rlQrHud.setVisibility(View.GONE);
                    } else if (cardBean.getNucleicAcid().getTowCodeStatus().intValue() == 1) {
                        //黄码
                        qrColor = R.color.qr_code_yellow;
                        tvQrState.setText("黄码");
                        rlQrHud.setVisibility(View.VISIBLE);
                        // Statuses 1 and 2 run the same steps and differ only in background
                        // drawable and color. The hint bar colors both texts, shows the tip
                        // message, and the tip popup opens at once.
                        rlQrHud.setBackground(getResources().getDrawable(R.drawable.shape_card_hud_bg_yellow));
                        tvQrHud.setTextColor(getResources().getColor(qrColor));
                        tvQrHudLook.setTextColor(getResources().getColor(qrColor));
                        tvQrHud.setText(cardBean.getNucleicAcid().getTipsMsgInfo());
                        showQrTipPopup();
                    } else if (cardBean.getNucleicAcid().getTowCodeStatus().intValue() == 2) {
                        //设置红码
                        qrColor = R.color.qr_code_red;
                        tvQrState.setText("红码");
                        rlQrHud.setVisibility(View.VISIBLE);
                        rlQrHud.setBackground(getResources().getDrawable(R.drawable.shape_card_hud_bg_red));
                        tvQrHud.setTextColor(getResources().getColor(qrColor));
                        tvQrHudLook.setTextColor(getResources().getColor(qrColor));
                        tvQrHud.setText(cardBean.getNucleicAcid().getTipsMsgInfo());
                        showQrTipPopup();
                    }
                    // qrColor holds a color resource ID, not a color value, so it is resolved here
                    // and again for the QR foreground.
                    tvQrState.setTextColor(getResources().getColor(qrColor));

                    Bitmap bitmap;
                    // The bitmap is square at qrSize to match the clamped image size. A null
                    // result leaves the previously shown image in place.
                    bitmap = QrCodeEncoder.createQrCode(cardBean.getTowCode(), qrSize, qrSize, true, getResources().getColor(qrColor));
                    if (bitmap != null) {
                        imgQrcode.setImageBitmap(bitmap);
                    }
                } else {
                    imgQrcode.setVisibility(View.GONE);
                    tvQrState.setVisibility(View.GONE);
                    rlQrHud.setVisibility(View.GONE);
                }


                //2.检测数据
                if (TextUtils.isEmpty(cardBean.getNucleicAcid().getLastTime())) {
                    //无数据
                    llCheck.setVisibility(View.GONE);
                    // An empty last-test time counts as no test record, so the no-data text
                    // replaces the check block.
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    //有数据
                    llCheck.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    // A null testing status is shown like a negative result, except that the
                    // negative label is made INVISIBLE. That keeps its space in the layout.
                    if (cardBean.getNucleicAcid().getTestingStatus() == null) {
                        //阴性   暂定无阴
                        llCheckYin.setVisibility(View.VISIBLE);
                        tvCheckYang.setVisibility(View.GONE);
                        tvCheckYin.setVisibility(View.INVISIBLE);
                        llCheckDataRoot.setBackground(getResources().getDrawable(R.drawable.shape_card_check_bg));
                        //判断有效期 默认72小时方法
                        if (cardBean.getNucleicAcid().getNegativeHours() == null){
                            tvTimeCheckLeft.setText("");
                            tvTimeLeftHud.setText("");
                        }else {
                            // Validity over 72 hours is shown in days as hours / 24 + 1 with
                            // integer division, so 80 hours gives 3 + 1 = 4 and 96 hours gives 5.
                            // At 72 or fewer, the hours are shown unchanged, and only that branch
                            // writes the last test time.
                            if (cardBean.getNucleicAcid().getNegativeHours().intValue() > 72) {
                                int days = cardBean.getNucleicAcid().getNegativeHours().intValue() / (24) + 1;
                                tvTimeCheckLeft.setText(days + "");
                                tvTimeLeftHud.setText("天内");
                            } else {
                                tvTimeCheckLeft.setText(cardBean.getNucleicAcid().getNegativeHours() + "");
                                tvTimeLeftHud.setText("小时内");
                                tvTimeCheck.setText(cardBean.getNucleicAcid().getLastTime());
                            }
                        }
                    } else if (cardBean.getNucleicAcid().getTestingStatus().intValue() == 0) {
                        //阴性
                        llCheckYin.setVisibility(View.VISIBLE);
                        tvCheckYang.setVisibility(View.GONE);
                        tvCheckYin.setVisibility(View.VISIBLE);
                        llCheckDataRoot.setBackground(getResources().getDrawable(R.drawable.shape_card_check_bg));
                        //判断有效期 默认72小时方法
                        if (cardBean.getNucleicAcid().getNegativeHours() == null){
                            // Unlike the null-status branch, only the count is cleared here. The
                            // unit text keeps whatever it held before.
                            tvTimeCheckLeft.setText("");
                        }else {
                            if (cardBean.getNucleicAcid().getNegativeHours().intValue() > 72) {
                                int days = cardBean.getNucleicAcid().getNegativeHours().intValue() / (24) + 1;
                                tvTimeCheckLeft.setText(days + "");
                                tvTimeLeftHud.setText("天内");
                            } else {
                                tvTimeCheckLeft.setText(cardBean.getNucleicAcid().getNegativeHours() + "");
                                tvTimeLeftHud.setText("小时内");
                                tvTimeCheck.setText(cardBean.getNucleicAcid().getLastTime());
                            }
                        }
                    } else {
                        //阳性
                        llCheckYin.setVisibility(View.GONE);
                        // Any non-null status other than 0 lands here: the negative block is
                        // hidden and the red background is used. The validity texts are left
                        // untouched.
                        tvCheckYang.setVisibility(View.VISIBLE);
                        llCheckDataRoot.setBackground(getResources().getDrawable(R.drawable.shape_card_check_bg_red));
                    }
                }
                //3.接种疫苗
                if (cardBean.getNucleicAcid().getInoculationStatus() == null) {
                    // A null inoculation status shows the no-data text and 0 shows the
                    // not-vaccinated text. Any other value is written into the dose text as a
                    // count, so 2 appears as the number of doses.
                    tvVaccination.setText("暂无数据");
                } else if (cardBean.getNucleicAcid().getInoculationStatus().intValue() == 0) {
                    tvVaccination.setText("未接种疫苗");
                } else {
                    tvVaccination.setText("已接种" + cardBean.getNucleicAcid().getInoculationStatus() + "剂");
                }
            } else {
                //初始化二维码数据
                imgQrcode.setVisibility(View.GONE);
                // With no card loaded, the QR parts are hidden and the no-data text stands in for
                // the check block. The vaccination text is not touched.
                tvQrState.setVisibility(View.GONE);
                rlQrHud.setVisibility(View.GONE);
                //暂无检测数据
                tvNoData.setVisibility(View.VISIBLE);
                llCheck.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取健康状态 服务端接口
     */
    private void requestCardData() {
        // The request carries only the account, read from UserInfoUtil.
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", UserInfoUtil.getAccount());
        new ElectronicCardRequest(activity, map).request(new Action2<HRHttpRespond, String>() {
            @Override
            public void call(HRHttpRespond httpRespond, String error) {
                // The spinner stops on every reply, whether it succeeded, failed or came back
                // null.
                swipeRefreshLayout.setRefreshing(false);
                if (httpRespond != null) {
                    if (TextUtils.equals(httpRespond.getResCode(), "success")) {
                        // The data arrives untyped, so it is written back to JSON and parsed again
                        // into ElectronicCardBean. A failed reply keeps the previous cardBean
                        // rather than clearing it.
                        cardBean = new Gson().fromJson(new Gson().toJson(httpRespond.getData()), ElectronicCardBean.class);
                    } else {
                        // A failure message is shown only when the server sent one.
                        if (!TextUtils.isEmpty(httpRespond.getResMsg())) {
                            ToastUtils.show(httpRespond.getResMsg());
                        }
                    }
                }
                // Runs on every outcome, so the header falls back to the locally stored user
                // whenever no card has ever loaded.
                setLayoutData();
            }
        });
    }

    /**
     * 设置布局数据
     */
    private void setLayoutData() {
        // The header comes from the card's employee record when a card is loaded, otherwise from
        // values stored in UserInfoUtil. Both paths end by calling initHealthStatus.
        if (cardBean != null) {
            tvName.setText(cardBean.getEmployee().getEmployee_name());
            tvDeptName.setText("科室：" + cardBean.getEmployee().getVirtual_dept_name());
            tvPost.setText("职称：" + cardBean.getEmployee().getEmployee_title());
            tvUserId.setText("工号：" + cardBean.getEmployee().getEmployee_jobno());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.jiankangka_morentouxiang)
                    .transforms(new CenterCrop(), new RoundedCorners(20));
            // The photo is center-cropped with 20-pixel rounded corners and never written to
            // Glide's disk cache, so each load fetches it again. The default avatar shows while
            // loading and on error.
            Glide.with(activity)
                    .load(cardBean.getEmployee().getEmployee_photo())
                    .apply(requestOptions)
                    .error(R.drawable.jiankangka_morentouxiang)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imgIcon);
        } else {
            tvName.setText(UserInfoUtil.getEmployeeName());
            tvDeptName.setText("科室：" + UserInfoUtil.getDeptName());
            tvPost.setText("职称：" + UserInfoUtil.getEmployeeTitle());
            tvUserId.setText("工号：" + UserInfoUtil.getEmployeeJobNo());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.jiankangka_morentouxiang)
                    .transforms(new CenterCrop(), new RoundedCorners(20));
            Glide.with(activity)
                    .load(UserInfoUtil.getEmployeePhoto())
                    .apply(requestOptions)
                    .error(R.drawable.jiankangka_morentouxiang)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .into(imgIcon);
        }
        // The health sections are rebuilt after the header on every call, including when cardBean
        // is null.
        initHealthStatus();
    }

    private void loadWorkCard() {
        // The work card page URL is the server base URL plus the account as a query parameter. The
        // account is read from UserUtils, not UserInfoUtil.
        webView.getWebView().loadUrl(ServerConfig.getInstance().getBaseUrl() + "list/workCard.action?user_only_account=" + UserUtils.getAccount());
    }

    /**
     * 二维码提示 弹框
     */
    private void showQrTipPopup() {
        // The title, message and current qrColor come from the loaded card, so cardBean must be
        // set. The popup cannot be closed by tapping outside it.
        HPopCenterHudView popCenterHudView = new HPopCenterHudView(activity, cardBean.getNucleicAcid().getTipsMsgTitle(), cardBean.getNucleicAcid().getTipsMsgInfo(), qrColor, null);
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asCustom(popCenterHudView)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_card;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A swipe restarts the spinner and sends a new request, and the reply's callback is what
        // stops it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                requestCardData();
            }
        });
        // The first request goes out before the QR size listener is registered. qrSize is read
        // only when the reply is laid out.
        requestCardData();
        // Pushes the logo below the status bar, which is made transparent further down.
        BarUtils.addMarginTopEqualStatusBarHeight(imgLogo);
        //动态设置二维码大小
        imgQrcode.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs before every draw. A measured height of 700 becomes 600 and 200 becomes
                // 355, so the bitmap stays between those bounds.
                qrSize = imgQrcode.getMeasuredHeight();
                //图片过大优化
                if (qrSize>600){
                    qrSize = 600;
                }else if (qrSize<355){
                    qrSize = 355;
                }
                //设置二维码大小
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgQrcode.getLayoutParams();
                // Set again only when the size changed: every setLayoutParams asks for another
                // layout and draw, which would otherwise never end.
                if (layoutParams.width != qrSize || layoutParams.height != qrSize) {
                    layoutParams.width = qrSize;
                    layoutParams.height = qrSize;
                    imgQrcode.setLayoutParams(layoutParams);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        loadWorkCard();
        //刷新回退键拦截
        activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While a refresh is running, Back only stops the spinner and is consumed.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // For a normal Back, this callback disables itself so the dispatcher passes the
                // press on instead of calling it again, then re-enables for the next press. It is
                // bound to the view lifecycle and removed with the view.
                setEnabled(false);
                requireActivity().onBackPressed();
                setEnabled(true);
            }
        });
    }

    @OnClick(R.id.tv_qr_hud_look)
    public void onClick() {
        // Clicks arrive through the binding class's debounced listener on tv_qr_hud_look.
        showQrTipPopup();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-fetches the card and reloads the work card page. Hiding it
        // only stops the spinner, so a reply still in flight will still update the views.
        if (!hidden) {
            requestCardData();
            loadWorkCard();
        }else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
