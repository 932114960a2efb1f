/*
 * The screen builds its layout in init: a back button, a header TextView and a RecyclerView whose
 * inline adapter reads the drugs field. init then calls load, which sends the intent's serial
 * number and id to PrescriptionDetailLoader. The loader's callback writes the header text, refills
 * drugs and tells the adapter to redraw. Because the list and the adapter are shared, the callback
 * must replace the list's contents in place and then notify the adapter.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryPrescribeDetailBean;
import com.hr.deanoffice.common.util.ToastUtils;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * One online-clinic prescription, opened from a prescription list with its serial number
 * ("xo_prescription_serialNo") and id ("xo_prescription_id"): the patient, the prescription's
 * number, time and state and the case's diagnosis, then its drugs with dose, frequency, usage and
 * amount.
 */
public class XOPrescriptionDetailActivity extends BaseActivity {

    /**
     * The adapter and the load callback share this one list instance, which is final. The callback
     * refills it in place, so the adapter never has to be given a new list.
     */
    private final List<XOQueryPrescribeDetailBean.DrugListBean> drugs = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView header;

    @Override
    protected int getLayoutId() {
        return R.layout.xo_activity_prescription_detail;
    }

    @Override
    protected void init() {
        header = findViewById(R.id.xo_detail_header);
        findViewById(R.id.xo_detail_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.xo_detail_drugs);
        // Each row is the platform's two-line item: text1 holds the name and specs, and text2
        // holds dose, frequency, usage and total.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // wrap the inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Null fields print as "" through text. For example, the name "X" with null specs
                // gives "X  ", keeping the two-space separator.
                XOQueryPrescribeDetailBean.DrugListBean drug = drugs.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1))
                        .setText(text(drug.getDrugName()) + "  " + text(drug.getDrugSpecs()));
                ((TextView) holder.itemView.findViewById(android.R.id.text2))
                        .setText(text(drug.getDoseShow()) + "  " + text(drug.getFreName()) + "  "
                                + text(drug.getUseName()) + "  " + text(drug.getTotalShow()));
            }

            @Override
            public int getItemCount() {
                return drugs.size();
            }
        };
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // load runs after the adapter and header are assigned, so a quick reply can never reach a
        // null adapter or header.
        load();
    }

    private void load() {
        HashMap<String, Object> map = new HashMap<>();
        // A missing extra is sent as "" rather than null, so both keys are always in the map.
        map.put("serialNo", text(getIntent().getStringExtra("xo_prescription_serialNo")));
        map.put("id", text(getIntent().getStringExtra("xo_prescription_id")));
        new PrescriptionDetailLoader(context, map).execute(new Action2<XOQueryPrescribeDetailBean, String>() {
            @Override
            public void call(XOQueryPrescribeDetailBean detail, String code) {
                // A reply can arrive after the user has left, and this check stops the callback
                // from touching a screen that is closing.
                if (isFinishing()) {
                    return;
                }
                // Any code other than "0", or a missing body, shows the toast and leaves the
                // header and the list as they were before.
                if (!TextUtils.equals(code, "0") || detail == null) {
                    ToastUtils.show("处方不存在");
                    return;
                }
                // The header is built line by line. When the advice part is null, the text starts
                // with "\n诊断：", so the diagnosis follows an empty first line.
                StringBuilder text = new StringBuilder();
                XOQueryPrescribeDetailBean.AdviceVoBean advice = detail.getAdviceVo();
                if (advice != null) {
                    text.append("患者：").append(text(advice.getpName())).append("  ").append(text(advice.getpSexName()))
                            .append("  ").append(text(advice.getpAge()))
                            .append("\n处方号：").append(text(advice.getAdviceNo()))
                            .append("\n开方时间：").append(text(advice.getAdviceTime()))
                            .append("\n状态：").append(text(advice.getAdviceState()));
                }
                XOQueryPrescribeDetailBean.MedicalVoBean medical = detail.getMedicalVo();
                if (medical != null) {
                    text.append("\n诊断：").append(text(medical.getDiagnosis()));
                }
                header.setText(text.toString());
                // The list is cleared before the add so that a repeated load does not double the
                // drugs. A null drug list leaves the list empty.
                drugs.clear();
                if (detail.getDrugList() != null) {
                    drugs.addAll(detail.getDrugList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Turns any value into display text: null becomes "", and anything else goes through
     * String.valueOf, so the Integer 30 becomes "30".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
