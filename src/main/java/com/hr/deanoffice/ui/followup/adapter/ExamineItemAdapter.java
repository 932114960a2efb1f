package com.hr.deanoffice.ui.followup.adapter;

import android.content.Context;

import com.hr.deanoffice.bean.FUExamineItemDetailBean;
import com.hr.deanoffice.ui.adapter.TextRowAdapter;
import com.hr.deanoffice.utils.StringUtils;

import java.util.List;

/** The result items of a laboratory test: name, result with its unit, reference range. */
public class ExamineItemAdapter extends TextRowAdapter<FUExamineItemDetailBean> {

    public ExamineItemAdapter(Context context, List<FUExamineItemDetailBean> items) {
        super(context, items);
    }

    @Override
    protected String[] texts(FUExamineItemDetailBean i) {
        return new String[]{i.getNAME(), labelled("结果", StringUtils.join(i.getRESULT(), i.getUNIT())), labelled("参考范围", i.getSCOPE())};
    }
}
