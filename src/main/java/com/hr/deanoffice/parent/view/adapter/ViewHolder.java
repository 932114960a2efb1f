package com.hr.deanoffice.parent.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hr.deanoffice.utils.CommonViewHolder;

/** The views of one row of a {@link BaseListAdapter}, looked up once by id and kept on the row. */
public class ViewHolder extends CommonViewHolder {

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /** The holder kept on convertView, or a new row of the layout when there is none to reuse. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag();
        }
        return new ViewHolder(context, parent, layoutId);
    }

    @Override
    public ViewHolder setText(int viewId, CharSequence text) {
        super.setText(viewId, text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
