package com.hr.deanoffice.ui.inquiry_schedule.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.InquiryScheduleModel;
import com.hr.deanoffice.callback.schedule.InquiryScheduleListener;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.inquiry_schedule.adapter.InquiryScheduleNewAdapter;

import java.util.ArrayList;

/** The first page of the new online-consultation schedule: as the old one, with the new rows. */
public class InquiryScheduleOneNewFragment extends InquiryScheduleOneFragment {

    @Override
    protected RecyclerView.Adapter<?> createAdapter(BaseActivity activity, ArrayList<InquiryScheduleModel> items,
                                                   InquiryScheduleListener listener) {
        InquiryScheduleNewAdapter scheduleAdapter = new InquiryScheduleNewAdapter(activity, items, 0);
        if (listener != null) {
            scheduleAdapter.setListener(listener);
        }
        return scheduleAdapter;
    }
}
