package com.hr.deanoffice.ui.adapter;

import android.content.Context;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.MyAffairsYibanbiBean;
import com.hr.deanoffice.parent.view.adapter.BaseListAdapter;
import com.hr.deanoffice.parent.view.adapter.ViewHolder;

import java.util.List;

/**
 * The processes a new application can be started from. The screen opens the tapped one itself.
 * With mode 1 (my applications) each row also names its department and category.
 */
public class NewAdapter extends BaseListAdapter<MyAffairsYibanbiBean> {

    private final int mode;

    public NewAdapter(Context context, List<MyAffairsYibanbiBean> items, int mode) {
        super(context, items, R.layout.item_affair);
        this.mode = mode;
    }

    @Override
    public void convert(ViewHolder holder, MyAffairsYibanbiBean item, int position) {
        holder.setText(R.id.affair_title, item.getName());
        holder.setText(R.id.affair_sub, mode == 1 ? item.getDeptName() + " " + item.getCategory() : "");
        holder.setText(R.id.affair_time, "");
    }
}
