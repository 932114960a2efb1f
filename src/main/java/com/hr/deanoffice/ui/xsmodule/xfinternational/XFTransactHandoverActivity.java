/*
 * Shows one patient handover record and submits the handover with a chosen outcome. init reads the
 * record from the "bean" intent extra, keeps its JSON in rowJson, fills the header through selAge
 * and starts loading outcome options into list. A tap on the outcome row opens a popup over that
 * same list, and picking an item stores its name and code. Expanding the record section loads
 * diagnosis history by clinic number, and the submit dialog sends the JSON, the chosen outcome and
 * the user's job number and department as request "9", closing the screen on flag "2".
 */
package com.hr.deanoffice.ui.xsmodule.xfinternational;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.DiagnoseHistoryBean;
import com.hr.deanoffice.bean.LiMap;
import com.hr.deanoffice.bean.XFPatientHandoverManagerRequestBean;
import com.hr.deanoffice.bean.XXCommonReturnCodeRequestBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter;
import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;
import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.DiagnoseHistoryRequest;
import com.hr.deanoffice.parent.base.APPApplication;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.consultation.adapter.ConsultationHisMedicalRecordAdapter;
import com.hr.deanoffice.ui.view.dialog.ConfirmDialog;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.DataRequestTask;
import com.hr.deanoffice.ui.xsmodule.xdfovisystem.XDFollowVisitItemLayout;
import com.hr.deanoffice.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

public class XFTransactHandoverActivity extends BaseActivity {

    @BindView(R.id.xd_toward)
    XDFollowVisitItemLayout xdToward;
    @BindView(R.id.tv_look_bl)
    TextView tvLookBl;
    @BindView(R.id.ll_look_bl)
    LinearLayout llLookBl;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_MZ_number)
    TextView tvMZNumber;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.ry)
    RecyclerView ry;

    /**
     * Shared by selMoodData and the popup adapter, which reads this same instance, so refilling it
     * changes what the next popup shows.
     */
    private ArrayList<XXCommonReturnCodeRequestBean> list = new ArrayList<XXCommonReturnCodeRequestBean>();

    /**
     * Replaced each time initPop runs; the cancel button, outside taps and item clicks dismiss
     * whichever popup is current.
     */
    private PopupWindow popupWindow;
    /**
     * Chosen outcome name and code; both stay "" until an item is picked, and submit sends them as
     * they are.
     */
    private String name = "";
    private String code = "";

    /**
     * Sets up the list inside a freshly inflated popup and must run after popupWindow is assigned,
     * because item clicks dismiss it.
     */
    private void initPopup(RecyclerView recyclerView, TextView textView) {
        textView.setText("请选择转归去向");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BaseRecyclerAdapter<XXCommonReturnCodeRequestBean> mAdapter = new BaseRecyclerAdapter<XXCommonReturnCodeRequestBean>(context, list) {

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_xd_operate_follow_visit_plan;
            }

            @Override
            protected void convert(RecyclerViewHolder holder, int position, XXCommonReturnCodeRequestBean entity) {
                TextView tv = (TextView) holder.getView(R.id.text);
                tv.setText(entity.getName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<XXCommonReturnCodeRequestBean>() {
            @Override
            public void onItemClick(RecyclerViewHolder vh, XXCommonReturnCodeRequestBean entity, int position) {
                // Saves the selection into the fields read at submit time and shows the name in
                // the outcome row.
                name = entity.getName();
                code = entity.getEncode();
                xdToward.setMessage(name);
                popupWindow.dismiss();
            }
        });
    }

    private void selMoodData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("types", "outcom");
        new NoonListRequest(context, map)
                .execute(new Action1<List<XXCommonReturnCodeRequestBean>>() {
                    @Override
                    public void call(List<XXCommonReturnCodeRequestBean> beans) {
                        // Replaces rather than appends, so repeated loads never duplicate options;
                        // no popup opens here, so a tap made while the list is empty only loads,
                        // and a later tap shows the options.
                        list.clear();
                        list.addAll(beans);
                    }
                });
    }

    /**
     * Fills four header texts from the record: department, registration date, clinic number and
     * doctor.
     */
    private void selAge(XFPatientHandoverManagerRequestBean.Bean bean) {
        String info = "";
        if (bean.getDEPT_NAME() == null) {
            info = "";
        } else {
            info += bean.getDEPT_NAME();
        }
        tvDept.setText(info);

        if (bean.getREG_DATE() != null) {
            tvTime.setText("" + bean.getREG_DATE());

        } else {
            tvTime.setText("");
        }
        // These locals hide the code and name fields, so filling the header never changes the
        // chosen outcome.
        String code = "";
        if (bean.getCLINIC_CODE() == null) {
            // A null clinic code keeps the label with nothing after it, and the doctor line below
            // works the same way.
            code = "门诊号:";
        } else {
            code = "门诊号:  " + bean.getCLINIC_CODE();
        }
        tvMZNumber.setText(code);
        String name = "";
        if (bean.getDOCT_NAME() == null) {
            name = "医生:";
        } else {
            name = "医生:  " + bean.getDOCT_NAME();
        }
        tvDoctor.setText(name);
    }

    /**
     * Loads diagnosis history for the record's clinic number, or for an empty string when that is
     * null; it reads bean, so it only works after init has set it.
     */
    public void selByRegId() {
        LiMap map = new LiMap();
        String code = bean.getCLINIC_CODE() != null ? bean.getCLINIC_CODE() + "" : "";
        map.put("clinicNo", code);
        new DiagnoseHistoryRequest(context, map)
                .execute(new Action1<List<DiagnoseHistoryBean>>() {
                    @Override
                    public void call(List<DiagnoseHistoryBean> beans) {
                        // Replaces the history, refreshes the grid, and shows llLine only when at
                        // least one entry came back.
                        list_history.clear();
                        list_history.addAll(beans);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (list_history.size() > 0) {
                            llLine.setVisibility(View.VISIBLE);
                        } else {
                            llLine.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private String rowJson = "";
    private XFPatientHandoverManagerRequestBean.Bean bean;

    @Override
    protected void init() {
        Intent intent = getIntent();
        // bean is dereferenced right away, so the screen needs a "bean" extra.
        bean = (XFPatientHandoverManagerRequestBean.Bean) intent.getSerializableExtra("bean");
        rowJson = JsonUtils.toJson(bean);
        // History entries are shown in a three-column vertical grid.
        GridLayoutManager manager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        ry.setLayoutManager(manager);
        adapter = new ConsultationHisMedicalRecordAdapter(context, list_history);
        String code = bean.getCLINIC_CODE() != null ? bean.getCLINIC_CODE() + "" : "";
        // The adapter gets the same clinic number that selByRegId sends.
        adapter.setClinicNo(code);
        ry.setAdapter(adapter);
        ry.setNestedScrollingEnabled(false);
        // Options start loading here so they may already be there by the first tap on the outcome
        // row.
        selMoodData();
        selAge(bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xf_transact_handover;
    }

    private ConsultationHisMedicalRecordAdapter adapter;
    /**
     * True while the record section is expanded; tv_look_bl flips it.
     */
    private boolean isLook = false;
    private ArrayList<DiagnoseHistoryBean> list_history = new ArrayList<DiagnoseHistoryBean>();

    @OnClick({R.id.iv_title_back, R.id.xd_toward, R.id.tv_look_bl, R.id.tv_submit_handover})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.xd_toward:
                // Opens the popup only once options are loaded; otherwise it retries the load.
                if (list.size() > 0) {
                    initPop();
                } else {
                    selMoodData();
                }
                break;
            case R.id.tv_look_bl:
                isLook = !isLook;
                if (isLook) {
                    llLookBl.setVisibility(View.VISIBLE);
                    tvLookBl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_collapse, 0);
                    // History is fetched only on an expand that finds the list empty, so a result
                    // with no entries is requested again on the next expand.
                    if (list_history.size() <= 0) {
                        selByRegId();
                    }
                } else {
                    llLookBl.setVisibility(View.GONE);
                    tvLookBl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_expand, 0);
                }
                break;
            case R.id.tv_submit_handover:
                final ConfirmDialog dialog = new ConfirmDialog(context, 1);
                // Nothing is sent until the dialog is confirmed.
                dialog.setTitle("提示").setMessage("是否确认办理交接").onConfirm(new Action0() {
                    @Override
                    public void call() {
                        HashMap<String, Object> map = new HashMap<>();
                        // Request "9" carries the current user's job number and department, the
                        // record JSON, and the chosen outcome code and name.
                        map.put("jobNo", UserUtils.getEmpJobNo());
                        map.put("rowJson", rowJson);
                        map.put("handoveCode", code);
                        map.put("handoveName", name);
                        map.put("createDeptCode", UserUtils.getDeptCode());
                        new DataRequestTask(context, "9", map).request(new Action2<String, String>() {
                            @Override
                            public void call(String flag, String msg) {
                                // A toast appears when flag is non-null and msg is non-empty, and
                                // flag "2" closes the screen.
                                if (flag != null && !msg.equals("")) {
                                    ToastUtils.show(msg);
                                    if (flag.equals("2")) {
                                        finish();
                                    }
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * 初始化转归去向
     */
    private void initPop() {
        // A new PopupWindow is built on every open. MATCH_PARENT for width and height, and
        // true makes the popup focusable.
        View contentView = LayoutInflater.from(APPApplication.instance).inflate(R.layout.popup_xd_operate_follow_visit_plan_option, null);
        RecyclerView ry = contentView.findViewById(R.id.ry_2);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView title = contentView.findViewById(R.id.title);
        View cancel = contentView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Runs after popupWindow is assigned, because the item click handler dismisses it.
        initPopup(ry, title);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Compares the touch point with root_ll's edges; an ACTION_UP outside them
                // dismisses the popup, and returning true consumes every touch on the backdrop.
                int height = contentView.findViewById(R.id.root_ll).getBottom();
                int top = contentView.findViewById(R.id.root_ll).getTop();
                int left = contentView.findViewById(R.id.root_ll).getLeft();
                int right = contentView.findViewById(R.id.root_ll).getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height || y < top || x < left || x > right) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        popupWindow.setOutsideTouchable(true);
        // Half-transparent black backdrop (alpha 0x80) behind the full-screen popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x80, 0x00, 0x00, 0x00)));
        // Shown centred in the window that holds xdToward.
        popupWindow.showAtLocation(xdToward, Gravity.CENTER, 0, 0);
    }
}
