/*
 * Feeds a ListView from one of two lists, chosen by the type given to the constructor. The count,
 * the item lookup and the view all ask showsReminders(), so each of them reads the same list. No
 * method here reads the other list.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.AffairsXiangqiangBean;
import com.hr.deanoffice.bean.MyAffairsYibanbiBean;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;

/**
 * An affair's detail rows: its approval steps (type "yijie": step, who handled it, when) or the
 * reminders sent about it (type "cuiban": who urged, what, when).
 */
public class AffairsAdapter extends android.widget.BaseAdapter {

    private final Context context;
    private final List<AffairsXiangqiangBean> steps;
    private final List<MyAffairsYibanbiBean> reminders;
    private final String type;

    public AffairsAdapter(Context context, List<AffairsXiangqiangBean> steps, List<MyAffairsYibanbiBean> reminders,
                          String type) {
        this.context = context;
        this.steps = steps;
        this.reminders = reminders;
        this.type = type;
    }

    /**
     * Only the exact string "cuiban" selects reminders. Any other type, null included, selects the
     * approval steps.
     */
    private boolean showsReminders() {
        return "cuiban".equals(type);
    }

    @Override
    public int getCount() {
        // The chosen list must not be null, because size() on null throws.
        return showsReminders() ? reminders.size() : steps.size();
    }

    @Override
    public Object getItem(int position) {
        return showsReminders() ? reminders.get(position) : steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions.
        return position;
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        // Reuses the affair-list row layout, putting the title, subtitle and time views to new
        // uses.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_affair);
        if (showsReminders()) {
            MyAffairsYibanbiBean r = reminders.get(position);
            holder.setText(R.id.affair_title, r.getReminderName());
            holder.setText(R.id.affair_sub, r.getRemindContent());
            holder.setText(R.id.affair_time, r.getCreateTime());
        } else {
            AffairsXiangqiangBean s = steps.get(position);
            holder.setText(R.id.affair_title, s.getName());
            holder.setText(R.id.affair_sub, s.getAssignee());
            holder.setText(R.id.affair_time, s.getCompleteTime());
        }
        return holder.getConvertView();
    }
}
