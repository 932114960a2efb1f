/*
 * Shows the signature entries fetched from the server, with a no-data panel in place of the list
 * when the reply is empty, and opens a full-screen popup from the plus button. init builds the
 * empty list and adapter first and then sends the request, so the request callback can use both. A
 * pull to refresh sends the same request again. Each reply refills the one shared signatures list
 * in place and notifies the adapter, which holds that same list object.
 */
package com.hr.deanoffice.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.ElectronicSignatureBean;
import com.hr.deanoffice.net.request.SignatureListRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.ElectronicSignatureAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ElectronicSignatureActivity extends BaseActivity {
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * The adapter is created over the signatures object itself, so replies must change that list
     * in place with clear and addAll; assigning a new list would leave the adapter showing the old
     * one.
     */
    private ElectronicSignatureAdapter adapter;
    private ArrayList<ElectronicSignatureBean> signatures;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_signature;
    }

    /**
     * Back closes the screen and the plus text opens the popup; any other id passed in does
     * nothing.
     */
    @OnClick({R.id.back_iv, R.id.jiahao_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.jiahao_txt:
                showPopup();
                break;
        }
    }

    /**
     * Called once from init and again on every pull to refresh. The request result decides which
     * of the two panels is visible.
     */
    private void loadSignatures() {
        // 从服务器端获取信息
        new SignatureListRequest(context).execute(new Action1<List<ElectronicSignatureBean>>() {
            @Override
            public void call(List<ElectronicSignatureBean> signatureList) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;
                // Clearing first means a refresh that returns nothing also drops what was shown
                // before; for example, 5 rows followed by an empty or null reply leave 0 rows and
                // the no-data panel showing.
                signatures.clear();
                if(signatureList != null && signatureList.size() > 0) {
                    signatures.addAll(signatureList);
                    rlNoData.setVisibility(View.GONE);
                    swip.setVisibility(View.VISIBLE);
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                    swip.setVisibility(View.GONE);
                }

                // Runs in both branches, so the adapter always matches the list whether it was
                // cleared or refilled.
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 弹出图片窗口
    private void showPopup() {

        // 1、加载Popup View
        View view = LayoutInflater.from(context).inflate(R.layout.popup_add, null);
        // MATCH_PARENT for both width and height, so the popup covers the screen. true makes
        // it focusable.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Looked up once per popup and captured by the touch listener below, which measures its
        // bounds on each touch.
        final ImageView popupImage = (ImageView) view.findViewById(R.id.iv_pop_up);
        // 2、抬起手指时若在图片以外则关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getTop, getLeft and the other bounds are relative to the image's parent, while
                // event.getX and getY are relative to the popup root. The hit test matches only
                // while the image sits directly in the root of popup_add.
                int popupImageBottom = popupImage.getBottom();
                int popupImageTop = popupImage.getTop();
                int popupImageLeft = popupImage.getLeft();
                int popupImageRight = popupImage.getRight();
                int touchY = (int)event.getY();
                int touchX = (int)event.getX();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        // Edges count as inside. Example: with the image spanning x 100..500 and y
                        // 300..700, lifting the finger at (50, 400) is left of it and closes the
                        // popup, while lifting at (200, 400) keeps it open.
                        if (touchY > popupImageBottom || touchY < popupImageTop ||
                                touchX < popupImageLeft || touchX > popupImageRight) {
                            // 点击在图片以外的区域
                            popupWindow.dismiss();
                        }
                        break;
                }
                // Returning true consumes every event, including the down, so the later ACTION_UP
                // of the same gesture also reaches this listener.
                return true;
            }
        });
        // 3、半透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));

        popupWindow.setOutsideTouchable(true);// 设置可以点击窗口外面

        //设置弹窗位置
        popupWindow.showAtLocation(backIv, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置签章列表
     */
    private void setupRecyclerView() {
        // Must run before loadSignatures, because the request callback uses both signatures and
        // adapter.
        signatures = new ArrayList<>();

        rlv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ElectronicSignatureAdapter(context, signatures);
        rlv.setAdapter(adapter);

        // The screen starts on the no-data panel until a non-empty reply arrives.
        rlNoData.setVisibility(View.VISIBLE);
        swip.setVisibility(View.GONE);
    }

    @Override
    protected void init() {
        // 设置列表
        setupRecyclerView();
        // 加载签名列表
        loadSignatures();

        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, not when the reply comes back, so it does not
                // wait on the request's outcome.
                swip.setRefreshing(false);
                loadSignatures();
            }
        });
    }

}
