/*
 * Shows a patient's medical orders in one of two modes, chosen from the host's jump type. Mode 3
 * is a verify mode: it has a select-all control, a verify panel and a selectable adapter over
 * verifyOrderBeans. Any other mode shows a plain list over orderBeans, and a timer places the
 * create-order button once the layout has been measured. Each load method clears and refills the
 * list that its adapter holds, then shows the no-data image if the list is empty. The host must be
 * a DiagnoseWsActivity, because initView and openHistory cast getActivity() to that type.
 */
package com.hr.deanoffice.ui.workstation.detailfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.net.request.MedicalOrderLoader;
import com.hr.deanoffice.net.request.VerifyMedicalOrderLoader;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.parent.base.BaseFragment;
import com.hr.deanoffice.parent.view.refresh.util.DensityUtil;
import com.hr.deanoffice.ui.adapter.OnItemClickListener2;
import com.hr.deanoffice.ui.view.dialog.LoadingDialog;
import com.hr.deanoffice.ui.workstation.DiagnoseWsActivity;
import com.hr.deanoffice.ui.workstation.adapter.MedicalOrderAdapter2;
import com.hr.deanoffice.ui.workstation.adapter.MedicalOrderVerifyAdapter;
import com.hr.deanoffice.ui.workstation.detailactivity.HistoryMedicalOrderActivity;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class MedicalOrderWSFragment extends BaseFragment {

    @BindView(R.id.all_select_tv)
    TextView allSelectTv;
    @BindView(R.id.medical_order_detail_rcv)
    RecyclerView medicalOrderDetailRcv;
    @BindView(R.id.verify_medical_order_fl)
    FrameLayout verifyMedicalOrderFl;
    @BindView(R.id.no_data_iv)
    ImageView noDataIv;
    @BindView(R.id.create_new_medical_order_tv)
    TextView createNewMedicalOrderTv;

    private MedicalOrderAdapter2 orderAdapter;
    private MedicalOrderVerifyAdapter verifyAdapter;
    private List<VerifyMedicalOrderDetailBean> orderBeans = new ArrayList<>();
    private BaseActivity activity;
    private List<VerifyMedicalOrderDetailBean> verifyOrderBeans = new ArrayList<>();
    /**
     * The value 3 selects verify mode, and any other value selects the plain list. onClick reads
     * it again when no_data_iv is tapped.
     */
    private int mode;
    /**
     * Both toggleSelectAll and the verify adapter's callback write this flag, so the label follows
     * whichever changed the selection last.
     */
    private boolean isAllSelect = false;
    private String doctorCode,patientNo;
    /**
     * The host's font scale, passed unchanged to whichever adapter is created.
     */
    private float scaleSize;
    @BindView(R.id.fl_all)
    FrameLayout flAll;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        patientNo = ((DiagnoseWsActivity)getActivity()).getClinicNo();
        mode = ((DiagnoseWsActivity)getActivity()).getJumpType();
        doctorCode = UserUtils.getUserCode();
        scaleSize = ((DiagnoseWsActivity)getActivity()).getFontScale();
        if(mode==3){
            setVerifyMode();
        }else {
            setAdapterMode();
        }
    }

    /**
     * 验证状态
     */
    private void setVerifyMode(){
        allSelectTv.setVisibility(View.VISIBLE);
        verifyMedicalOrderFl.setVisibility(View.VISIBLE);
        // The adapter reports a Boolean meaning "all rows selected". The flag is overwritten with
        // it so that a later toggleSelectAll flips from the adapter's actual state.
        verifyAdapter = new MedicalOrderVerifyAdapter(activity, verifyOrderBeans,scaleSize, new Action1() {
            @Override
            public void call(Object o) {
                isAllSelect = (Boolean) o;
                Drawable drawable;
                if(isAllSelect){
                    allSelectTv.setText("取消全选");
                    drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_blue_right);
                }else {
                    allSelectTv.setText("全选");
                    drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_blue_circle);
                }
                // setCompoundDrawables draws using the drawable's existing bounds, so the bounds
                // are set to its intrinsic size first. Without this, the icon has no size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                allSelectTv.setCompoundDrawablePadding(20);
                allSelectTv.setCompoundDrawables(drawable,null,null,null);
            }
        });
        medicalOrderDetailRcv.setLayoutManager(new LinearLayoutManager(activity));
        medicalOrderDetailRcv.setAdapter(verifyAdapter);
        verifyAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row toggles only that row through the adapter. The select-all label
                // follows through the callback above.
                verifyAdapter.selectItem(position);
            }
        });
        loadVerifyOrders(patientNo);
    }

    private void setAdapterMode(){
        allSelectTv.setVisibility(View.GONE);
        verifyMedicalOrderFl.setVisibility(View.GONE);
        orderAdapter = new MedicalOrderAdapter2(activity, orderBeans, scaleSize);
        medicalOrderDetailRcv.setLayoutManager(new LinearLayoutManager(activity));
        medicalOrderDetailRcv.setAdapter(orderAdapter);
        loadOrders(patientNo);
        // The first run waits 800 ms so that flAll has been measured. Before layout, its measured
        // sizes are 0 and the margins would be negative.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with a 1080x1920 px parent and 3 px per dp, 90 dp is 270 px.
                        // That gives topMargin 1650 and leftMargin 810, and the 180 px (60 dp)
                        // button ends 90 px (30 dp) from the right and bottom edges.
                        int parentWidth = flAll.getMeasuredWidth();
                        int parentHeight = flAll.getMeasuredHeight();

                        // 设置固定宽高
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                DensityUtil.dp2px(60f),
                                DensityUtil.dp2px(60f)
                        );

                        // 右下角：top = 父高度 - 按钮高度 - margin；left = 父宽度 - 按钮宽度 - margin
                        params.topMargin = parentHeight - DensityUtil.dp2px(90f);
                        params.leftMargin = parentWidth - DensityUtil.dp2px(90f);

                        createNewMedicalOrderTv.setLayoutParams(params);

                        // Cancelling from inside the posted runnable stops the 4000 ms repeat
                        // after the first placement, so the button is normally positioned once per
                        // setAdapterMode call.
                        timer.cancel();
                    }
                });

            }
        },800,4000);

    }

    /**
     * The list is cleared and refilled rather than replaced, because verifyAdapter holds this same
     * list object.
     */
    public void loadVerifyOrders(String patientNo){
        VerifyMedicalOrderLoader orderLoader = new VerifyMedicalOrderLoader(activity,patientNo,doctorCode);
        orderLoader.execute(new Action1<List<VerifyMedicalOrderDetailBean>>() {
            @Override
            public void call(List<VerifyMedicalOrderDetailBean> verifyMedicalOrderDetailBeans) {
                verifyOrderBeans.clear();
                verifyOrderBeans.addAll(verifyMedicalOrderDetailBeans);
                verifyAdapter.notifyDataSetChanged();
                if(verifyOrderBeans.size()>0){
                    noDataIv.setVisibility(View.GONE);
                }else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void loadOrders(String patientNo){
        // The fallback to getContext() covers a call that arrives before onAttach has set
        // activity.
        if(activity==null){
            activity = (BaseActivity) getContext();
        }
        MedicalOrderLoader orderLoader = new MedicalOrderLoader(activity,patientNo,doctorCode);
        orderLoader.execute(new Action1<List<VerifyMedicalOrderDetailBean>>() {
            @Override
            public void call(List<VerifyMedicalOrderDetailBean> verifyMedicalOrderDetailBeans) {
                orderBeans.clear();
                orderBeans.addAll(verifyMedicalOrderDetailBeans);
                orderAdapter.notifyDataSetChanged();
                if(orderBeans.size()>0){
                    noDataIv.setVisibility(View.GONE);
                }else {
                    noDataIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity. setVerifyMode and setAdapterMode later
        // use this as the adapters' context.
        activity = (BaseActivity) context;
    }

    @OnClick({R.id.history_medical_order,R.id.create_medical_order_tv,R.id.all_select_tv,R.id.write_sick_memo_tv,R.id.send_main_doctor_tv,R.id.no_data_iv,R.id.create_new_medical_order_tv})
    public void onClick(View v){
        // Tapping no_data_iv rebuilds the current mode: it creates a new adapter and reloads. In
        // plain mode it also schedules another placement timer. Four of the entries only show the
        // function_future toast.
        switch (v.getId()){
            case R.id.history_medical_order:
                openHistory();
                break;
            case R.id.create_medical_order_tv:
                ToastUtils.show(getString(R.string.function_future));
                break;
            case R.id.all_select_tv:
                toggleSelectAll();
                break;
            case R.id.write_sick_memo_tv:
                ToastUtils.show(getString(R.string.function_future));
                break;
            case R.id.send_main_doctor_tv:
                ToastUtils.show(getString(R.string.function_future));
                break;
            case R.id.no_data_iv:
                if(mode==3){
                    setVerifyMode();
                }else {
                    setAdapterMode();
                }
                break;
            case R.id.create_new_medical_order_tv:
                ToastUtils.show(getString(R.string.function_future));
                break;
        }
    }

    /**
     * all_select_tv is visible only in verify mode, and that is the only mode that creates
     * verifyAdapter. The flag is flipped first so that the adapter and the label receive the new
     * state.
     */
    private void toggleSelectAll(){
        isAllSelect = !isAllSelect;
        verifyAdapter.setAllSelected(isAllSelect);
        Drawable drawable;
        if(isAllSelect){
            allSelectTv.setText("取消全选");
            drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_blue_right);
        }else {
            allSelectTv.setText("全选");
            drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_blue_circle);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        allSelectTv.setCompoundDrawablePadding(20);
        allSelectTv.setCompoundDrawables(drawable,null,null,null);
    }

    public void openHistory(){
        Intent intent = new Intent(activity, HistoryMedicalOrderActivity.class);
        // The extra is named "patientNo" but carries the host's medical record id, not the clinic
        // number that the loaders use.
        intent.putExtra("patientNo",((DiagnoseWsActivity)getActivity()).getMedicalRecordId());
        startActivity(intent);
    }

    LoadingDialog loadingDialog = new LoadingDialog() {
    };
}
