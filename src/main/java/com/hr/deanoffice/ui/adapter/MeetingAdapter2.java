package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MettingBean;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;

/**
 * The meetings of the sign-in list: name, whether the user has signed in ("1" signed) and, when
 * signed, how and when.
 */
public class MeetingAdapter2 extends BaseListAdapter<MettingBean> {

    public MeetingAdapter2(Context context, List<MettingBean> items) {
        super(context, items, R.layout.item_affair);
    }

    @Override
    public void convert(ViewHolder holder, MettingBean item, int position) {
        boolean signed = "1".equals(item.getSignedStatus());
        holder.setText(R.id.affair_title, item.getMeetingName());
        holder.setText(R.id.affair_sub, signed ? "已签到" + (TextUtils.isEmpty(item.getSignedWay()) ? "" : " · " + item.getSignedWay()) : "未签到");
        holder.setText(R.id.affair_time, signed ? item.getSignedTime() : "");
    }
}
