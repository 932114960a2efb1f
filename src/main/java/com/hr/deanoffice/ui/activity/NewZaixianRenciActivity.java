/*
 * Shows the in-hospital patient count screen: init stamps today's date and the title, looks up the
 * lists, total text and empty views, then starts two independent requests. One request fills the
 * nursing-level list and the other fills the inpatient total and rows. Each callback parses its
 * JSON, then either sets a fresh adapter on its own list or shows its own empty view. The two
 * responses may arrive in either order because neither depends on the other. A JSON parse failure
 * is only printed and leaves that list and empty view as they were.
 */
package com.hr.deanoffice.ui.activity;

import com.hr.deanoffice.common.util.date.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InHospitalPatientBean;
import com.hr.deanoffice.bean.NursingLevelBean;
import com.hr.deanoffice.net.JsonUtils;
import com.hr.deanoffice.net.request.InHospitalCountRequest;
import com.hr.deanoffice.net.request.NursingLevelRequest;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.adapter.InpatientAdapter;
import com.hr.deanoffice.ui.adapter.NursingLevelAdapter;
import com.hr.deanoffice.utils.NoScrollListview;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class NewZaixianRenciActivity extends BaseActivity {
    @BindView(R.id.return_1)
    ImageView mReturn;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.date_text)
    TextView mDateText;
    /**
     * Holds the rows of the latest inpatient response; it is replaced on every successful response
     * with a positive total.
     */
    private List<InHospitalPatientBean> inpatients;
    private NoScrollListview inpatientListView;
    /**
     * Holds the latest parsed nursing-level list; it is reassigned on every parsed response, even
     * when the list turns out empty.
     */
    private List<NursingLevelBean> nursingLevels;
    private NoScrollListview nursingLevelListView;
    private TextView totalCountText;
    private RelativeLayout inpatientEmptyView;
    private RelativeLayout nursingLevelEmptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zaixian_renci_new;
    }

    @Override
    protected void init() {
        inpatientListView = (NoScrollListview) findViewById(R.id.list);
        nursingLevelListView = (NoScrollListview) findViewById(R.id.secondelevellist);
        mDateText.setText(DateUtils.formatDate(System.currentTimeMillis()));
        mTitleText.setText("在院人次");

        // These views must be looked up before the two loads start, because both callbacks write
        // into them and would otherwise hit null fields.
        totalCountText = (TextView) findViewById(R.id.tv_total_count);
        inpatientEmptyView = (RelativeLayout) findViewById(R.id.rl_inpatient_empty_view);
        nursingLevelEmptyView = (RelativeLayout) findViewById(R.id.rl_nursing_level_empty_view);
        loadNursingLevels();
        loadInpatientCount();
    }

    /**
     * Requests the inpatient count and shows either the total plus the row list, or the empty view
     * when the total is zero.
     */
    private void loadInpatientCount() {
        InHospitalCountRequest inHospitalCountRequest = new InHospitalCountRequest(context);
        inHospitalCountRequest.execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The total is read twice: as a string for display here, and as an int for the
                    // emptiness test; org.json's optString gives an empty string when the key is
                    // absent.
                    String total = jsonObject.optString("total");
                    totalCountText.setText("在院总人次：" + total + "人次");
                    String rows = jsonObject.optString("rows");
                    // optInt yields 0 for a missing or non-numeric total, so for example "12"
                    // shows the list while "0" or no total shows the empty view.
                    if (jsonObject.optInt("total") > 0) {
                        inpatientEmptyView.setVisibility(View.GONE);
                        inpatients = JsonUtils.fromJson(rows, new TypeToken<List<InHospitalPatientBean>>() {
                        }.getType());
                        // The adapter also receives the raw total string alongside the parsed
                        // rows.
                        InpatientAdapter adapter = new InpatientAdapter(NewZaixianRenciActivity.this, inpatients, total);
                        inpatientListView.setAdapter(adapter);
                    } else {
                        inpatientEmptyView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the nursing-level breakdown; unlike the inpatient load, emptiness is decided by the
     * parsed list rather than by the total.
     */
    private void loadNursingLevels() {
        NursingLevelRequest nursingLevelRequest = new NursingLevelRequest(context);
        nursingLevelRequest.execute(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int total = jsonObject.optInt("total");
                    String level = jsonObject.optString("level");
                    nursingLevels = JsonUtils.fromJson(level, new TypeToken<List<NursingLevelBean>>() {
                    }.getType());
                    // Guards both a null parse result and an empty list before building the
                    // adapter, which receives the int total.
                    if (nursingLevels != null && nursingLevels.size() > 0) {
                        nursingLevelEmptyView.setVisibility(View.GONE);
                        NursingLevelAdapter adapter = new NursingLevelAdapter(NewZaixianRenciActivity.this, nursingLevels, total);
                        nursingLevelListView.setAdapter(adapter);
                    } else {
                        nursingLevelEmptyView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The return button closes the activity.
     */
    @OnClick({R.id.return_1})
    public void onClick(View v) {
        if (v.getId() == R.id.return_1) {
            finish();
        }
    }
}
