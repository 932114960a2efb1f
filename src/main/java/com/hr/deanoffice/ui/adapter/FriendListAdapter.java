/*
 * Gives a ListView rows inflated from one layout and reused through a CommonViewHolder found as
 * the row view's tag; subclasses only fill the holder in convert for each item.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hr.deanoffice.utils.CommonViewHolder;

import java.util.List;

/** A ListView adapter whose rows are layoutId, filled by {@link #convert}. */
public abstract class FriendListAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final List<T> items;
    private final int layoutId;

    public FriendListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public abstract void convert(CommonViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing, though getItem still needs a real list.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when its tag is a CommonViewHolder; otherwise a new row is
        // inflated unattached, since the ListView adds it itself.
        CommonViewHolder holder = convertView != null && convertView.getTag() instanceof CommonViewHolder
                ? (CommonViewHolder) convertView.getTag()
                : new CommonViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
