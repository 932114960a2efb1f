/*
 * Lists department types as TextViews built in code, with no layout resource; each row's look
 * follows the bean's own selected flag, so the caller marks the chosen item and redraws the list
 * to move the highlight.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hr.deanoffice.bean.ContactsParentInfo;

import java.util.List;

/** The address book's department types (left column); the selected one is highlighted. */
public class ParentMenuAdapter extends BaseAdapter {

    private final Context context;
    private final List<ContactsParentInfo> items;

    public ParentMenuAdapter(Context context, List<ContactsParentInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContactsParentInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is already a TextView; otherwise a new one is
        // made.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float d = context.getResources().getDisplayMetrics().density;
        // Padding is given in dp and converted with the screen density: e.g. at density 2 the 8
        // and 14 dp become 16 and 28 pixels.
        tv.setPadding((int) (8 * d), (int) (14 * d), (int) (8 * d), (int) (14 * d));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        ContactsParentInfo item = items.get(position);
        tv.setText(item.getName());
        tv.setSelected(item.isSelected());
        tv.setTextColor(item.isSelected() ? Color.rgb(0x1E, 0x6F, 0xD9) : Color.DKGRAY);
        tv.setBackgroundColor(item.isSelected() ? Color.WHITE : Color.rgb(0xF2, 0xF2, 0xF2));
        return tv;
    }
}
