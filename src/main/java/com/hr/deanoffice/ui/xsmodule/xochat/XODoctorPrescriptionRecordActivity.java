package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.XOQueryCFRecordListBean;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFSearchListActivity;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * The prescriptions the doctor wrote in the online clinic (work menu MTTADVICERECORDS), searched by patient name or card number; a prescription opens its details (XOPrescriptionDetailActivity),
 * one still open to change (advice state 1 or 3, the states the modify screen carries over) its writing screen, as the order's records (XOPrescriptionRecordActivity) open it.
 */
public class XODoctorPrescriptionRecordActivity extends XFSearchListActivity<XOQueryCFRecordListBean> {

    public XODoctorPrescriptionRecordActivity() {
        super("处方记录", "患者姓名、就诊卡号");
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new TwoLineRows() {
            @Override
            protected void bind(XOQueryCFRecordListBean record, TextView text1, TextView text2) {
                text1.setText(text(record.getpName()) + "  " + text(record.getCardNo()));
                text2.setText(text(record.getAdviceNo()) + "  " + text(record.getAdviceTime()) + "  " + text(record.getAdviceStateName()));
            }

            @Override
            protected void open(XOQueryCFRecordListBean record) {
                Integer state = record.getAdviceState();
                if (state != null && (state == 1 || state == 3)) {
                    startActivity(new Intent(context, XOOpenPrescriptionModifyActivity.class).putExtra("xo_prescription_serialNo", text(record.getSerialNo())).putExtra("xo_prescription_id", text(record.getId())).putExtra("xo_adviceState", (int) state));
                    return;
                }
                startActivity(new Intent(context, XOPrescriptionDetailActivity.class).putExtra("xo_prescription_serialNo", text(record.getSerialNo())).putExtra("xo_prescription_id", text(record.getId())));
            }
        };
    }

    /** Loads the first page of the doctor's records matching the search text. */
    @Override
    protected void load() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("docCode", UserUtils.getUserCode());
        params.put("search", etSearch.getText().toString().trim());
        params.put("page", 1);
        params.put("rows", 50);
        new DoctorPrescriptionRecordsRequest(context, params).execute(new Action2<List<XOQueryCFRecordListBean>, String>() {
            @Override
            public void call(List<XOQueryCFRecordListBean> result, String code) {
                show(result, code);
            }
        });
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
