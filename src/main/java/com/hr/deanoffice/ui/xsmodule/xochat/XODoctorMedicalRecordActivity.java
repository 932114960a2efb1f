/*
 * Lists the logged-in doctor's online-clinic case records matching the search box, shown as
 * two-line rows. load sends the doctor's code, the trimmed search text and a fixed page to
 * DoctorMedicalRecordsRequest and hands the reply to show. The adapter's bind fills each row, and
 * open starts XOMedicalHistoryActivity with the record's order number.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.XOQueryBLRecordListBean;
import com.hr.deanoffice.ui.xsmodule.xfinternational.XFSearchListActivity;
import com.hr.deanoffice.utils.UserUtils;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action2;

/**
 * The case records the doctor wrote in the online clinic (work menu MTTMEDRECORDS), searched by patient name or card number; a record opens its case record (XOMedicalHistoryActivity).
 */
public class XODoctorMedicalRecordActivity extends XFSearchListActivity<XOQueryBLRecordListBean> {

    public XODoctorMedicalRecordActivity() {
        super("病历记录", "患者姓名、就诊卡号");
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new TwoLineRows() {
            @Override
            protected void bind(XOQueryBLRecordListBean record, TextView text1, TextView text2) {
                // Line one is the patient name and card number joined by two spaces. Line two is
                // the record number and its time.
                text1.setText(text(record.getpName()) + "  " + text(record.getCardNo()));
                text2.setText(text(record.getMedicalNo()) + "  " + text(record.getMedicalTime()));
            }

            @Override
            protected void open(XOQueryBLRecordListBean record) {
                // A record with no order number sends an empty string as the extra instead of the
                // word null.
                startActivity(new Intent(context, XOMedicalHistoryActivity.class).putExtra("xo_orderNo", text(record.getOrderNo())));
            }
        };
    }

    /** Loads the first page of the doctor's records matching the search text. */
    @Override
    protected void load() {
        HashMap<String, Object> params = new HashMap<>();
        // docCode limits the results to the logged-in doctor.
        params.put("docCode", UserUtils.getUserCode());
        // The text is trimmed, so a search box holding only spaces sends an empty string.
        params.put("search", etSearch.getText().toString().trim());
        // Only page 1 with up to 50 rows is requested; no later page is loaded from here.
        params.put("page", 1);
        params.put("rows", 50);
        new DoctorMedicalRecordsRequest(context, params).execute(new Action2<List<XOQueryBLRecordListBean>, String>() {
            @Override
            public void call(List<XOQueryBLRecordListBean> result, String code) {
                // The list and code are passed to show unchanged.
                show(result, code);
            }
        });
    }

    /**
     * String.valueOf on a null Object returns "null". This returns "" instead, so a record without
     * a card number shows just the name and the two spaces.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
