package com.hr.deanoffice.ui.xsmodule.xochat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hr.deanoffice.bean.XOQueryDrugDetailBean;

import rx.functions.Action0;

/**
 * Asks the doctor to confirm the chosen drug before it is added to a prescription or template:
 * its name, specification, type, price and stock. "确定" runs the confirm action.
 */
public class DrugConfirmDialog {

    private final Context context;
    private XOQueryDrugDetailBean detail;

    public DrugConfirmDialog(Context context) {
        this.context = context;
    }

    public DrugConfirmDialog setDrugDetail(XOQueryDrugDetailBean detail) {
        this.detail = detail;
        return this;
    }

    /** Keeps the confirm action and shows the dialog. */
    public DrugConfirmDialog setOnConfirmListener(final Action0 onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle("确认药品")
                .setMessage(describe())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onConfirm != null) {
                            onConfirm.call();
                        }
                    }
                })
                .show();
        return this;
    }

    private String describe() {
        if (detail == null) {
            return "";
        }
        return "药品：" + text(detail.getDrugName())
                + "\n规格：" + text(detail.getDrugSpecs())
                + "\n类型：" + text(detail.getDrugTypeName())
                + "\n单价：" + text(detail.getDrugMoney())
                + "\n库存：" + text(detail.getRepertory());
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
