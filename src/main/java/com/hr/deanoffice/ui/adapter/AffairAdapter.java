/*
 * Binds each affair bean to the three text views of item_affair and starts a screen when its row
 * is tapped. The list kind given to the constructor is read twice: once to build the subtitle and
 * once to choose the screen and its extras. Both choices compare it against fixed strings.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MyAffairsYibanbiBean;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;
import com.hr.deanoffice.ui.activity.WebActivity;
import com.hr.deanoffice.ui.activity.XiangqingActivity;

import java.util.List;

/**
 * The rows of an affair list (to approve, approved, reminders, and the boxes of my applications).
 * A tap opens the affair: a finished one ("yibanbi") or an urge ("cuiban") opens its approval
 * steps (XiangqingActivity); any other opens its form page (WebActivity type "6"), a draft with
 * its draft id.
 */
public class AffairAdapter extends BaseListAdapter<MyAffairsYibanbiBean> {

    /**
     * List kind such as "yibanbi", "cuiban", "query_reminder" or "caogaoxiang". Any other value,
     * null included, gets the creator subtitle and opens the form page.
     */
    private final String type;

    public AffairAdapter(Context context, List<MyAffairsYibanbiBean> items, String type) {
        super(context, items, R.layout.item_affair);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, final MyAffairsYibanbiBean item, int position) {
        holder.setText(R.id.affair_title, item.getName());
        // Reminder lists show the reminder name and content joined by a full-width colon. Other
        // lists show the creator and add " · " plus the current link only when there is one. For
        // example, creator "A" with an empty link shows just "A".
        String sub = "cuiban".equals(type) || "query_reminder".equals(type)
                ? item.getReminderName() + "：" + item.getRemindContent()
                : item.getCreateUser() + (TextUtils.isEmpty(item.getCurrentLink()) ? "" : " · " + item.getCurrentLink());
        holder.setText(R.id.affair_sub, sub);
        holder.setText(R.id.affair_time, item.getCreateTime());
        // The listener is set again on every bind because rows are reused, so a tap always opens
        // the item bound last.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(item);
            }
        });
    }

    private void open(MyAffairsYibanbiBean item) {
        Intent intent;
        if ("yibanbi".equals(type) || "cuiban".equals(type)) {
            intent = new Intent(context, XiangqingActivity.class);
            // "yibanbi" is passed on as "yijie", which AffairsAdapter shows as approval steps.
            // "cuiban" is passed unchanged, and AffairsAdapter shows it as reminders.
            intent.putExtra("type", "yibanbi".equals(type) ? "yijie" : "cuiban");
            intent.putExtra("cid", item.getCid());
        } else {
            intent = new Intent(context, WebActivity.class);
            intent.putExtra("type", "6");
            intent.putExtra("action", item.getAction());
            intent.putExtra("topFlow", item.getTopFlow());
            // Only the draft box passes a draft id; every other form page starts without one.
            if ("caogaoxiang".equals(type)) {
                intent.putExtra("draftId", item.getDraftId());
            }
        }
        // Both branches get the id and the title.
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.getName());
        context.startActivity(intent);
    }
}
