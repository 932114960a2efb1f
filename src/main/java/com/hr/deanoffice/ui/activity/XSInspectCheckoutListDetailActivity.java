/*
 * Shows one inspection or checkout record. On start it reads three intent extras, asks
 * InspectCheckoutListTask for the matching detail list, and fills the labels from the first entry
 * once a reply arrives. The shared details list is created in initData before the request starts.
 * Every reply replaces its contents and calls refreshViews, which switches between the filled
 * scroll view and the empty-state image. The image path of that first entry is kept in
 * pacsPathTopic so the select view can open it in WebActivity later.
 */
package com.hr.deanoffice.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XSInspectCheckoutListDetailBean;
import com.hr.deanoffice.net.request.InspectCheckoutListTask;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

import rx.functions.Action1;

public class XSInspectCheckoutListDetailActivity extends BaseActivity {

    @BindView(R.id.sv_inspect)
    ScrollView svInspect;
    @BindView(R.id.tv_select_dept)
    TextView tvSelectDept;
    /**
     * Holds the latest reply, but only index 0 is ever shown. It is created in initData, so it is
     * non-null whenever a callback runs.
     */
    private ArrayList<XSInspectCheckoutListDetailBean> details;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_conclusion)
    TextView tvConclusion;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_proposal)
    TextView tvProposal;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.rl_resident_select)
    RelativeLayout rlResidentSelect;
    /**
     * Image path of the shown entry. It stays empty until a detail with a path arrives, and it is
     * what the select view passes on.
     */
    private String pacsPathTopic = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xs_inspectcheckoutlist_detail;
    }


    private void loadDetail(String type, String ionId, String code) {
        // The first callback gets an int status; a value of 1 redraws from whatever details
        // already holds, without changing it.
        new InspectCheckoutListTask(context, type, ionId, code, new Action1() {
            @Override
            public void call(Object o) {
                if (isDestroyed()) return;
                int result = (int) o;
                if (result == 1) {
                    refreshViews();
                }
            }
        }).execute(new Action1<ArrayList<XSInspectCheckoutListDetailBean>>() {
            @Override
            public void call(ArrayList<XSInspectCheckoutListDetailBean> datas) {
                // A reply after the screen is closed finds the views unbound and leaves them alone.
                if (isDestroyed()) return;

                // Clearing first makes a later reply replace the old entries rather than append to
                // them. A null or empty reply leaves the list empty, so refreshViews shows the
                // empty state.
                details.clear();
                if (datas != null && datas.size() > 0) {
                    details.addAll(datas);
                }
                refreshViews();
            }
        });
    }

    @Override
    protected void init() {
        initData();
    }

    private void initData() {
        // This must exist before loadDetail runs, since both callbacks read it.
        details = new ArrayList<>();
        loadDetail(getIntent().getStringExtra("type"), getIntent().getStringExtra("ionid"), getIntent().getStringExtra("code"));
    }


    private void refreshViews()
    {

        // Example: a reply of two entries shows only the first, while zero entries hides the
        // scroll view and shows tvBack instead.
        if (details.size()>0)
        {
            svInspect.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.GONE);
            tvName.setText(details.get(0).getCHECK_NAME());
            tvPart.setText(details.get(0).getCHECH_PART());
            // Null or empty text becomes an empty label; otherwise surrounding whitespace is
            // trimmed. The conclusion below is handled the same way.
            tvSee.setText(TextUtils.isEmpty(details.get(0).getCHECK_VIEW())?"":details.get(0).getCHECK_VIEW().trim());
            tvConclusion.setText(TextUtils.isEmpty(details.get(0).getCHECK_RESULT())?"":details.get(0).getCHECK_RESULT().trim());
            tvMethod.setText(details.get(0).getEXAMMETHOD());
            tvResult.setText(details.get(0).getEXAMRESULTDETAIL());
            tvProposal.setText(details.get(0).getDOC_SUGGEST());
            pacsPathTopic = details.get(0).getPACSPATHTOPIC();

            // The image entry row is shown only when the path is non-empty.
            if (pacsPathTopic!=null && !TextUtils.isEmpty(pacsPathTopic))
            {
                rlResidentSelect.setVisibility(View.VISIBLE);
            }
            else {
                rlResidentSelect.setVisibility(View.GONE);
            }

        }
        else
        {
            svInspect.setVisibility(View.GONE);
            tvBack.setVisibility(View.VISIBLE);

        }
    }



    @OnClick({R.id.Bt_titlebar_back, R.id.tv_select_dept})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Bt_titlebar_back:
                this.finish();
                break;
            case R.id.tv_select_dept://检查详情-->查看影像
                // Passes the stored path, which is still empty if no entry with a path has loaded.
                Intent intent=new Intent(context, WebActivity.class);
                intent.putExtra("type","2500");
                intent.putExtra("path",pacsPathTopic);
                intent.putExtra("name","检查影像");
                context.startActivity(intent);
                break;
        }
    }
}
