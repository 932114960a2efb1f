package com.hr.deanoffice.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hr.deanoffice.bean.MenuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of menu entries (day/month/year, menu types...) shown under an anchor view.
 * Entries are added with {@link #addItem}; the selected one is highlighted. Tapping an entry closes
 * the menu and hands that entry to the {@link OnMenuItemSelectedListener}.
 */
public class DropDownMenu extends PopupWindow {

    /** Called with the tapped entry after the menu has closed. */
    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(MenuInfo menuInfo);
    }

    private static final int SELECTED_COLOR = 0xff2f89fc;
    private static final int NORMAL_COLOR = 0xff333333;

    private final Context context;
    private final LinearLayout itemsView;
    private final List<MenuInfo> items = new ArrayList<>();
    private OnMenuItemSelectedListener listener;

    /** A menu as wide as its widest entry. */
    public DropDownMenu(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A menu of this width in pixels, or MATCH_PARENT (-1) / WRAP_CONTENT (-2). */
    public DropDownMenu(Context context, int width) {
        super(context);
        this.context = context;
        itemsView = new LinearLayout(context);
        itemsView.setOrientation(LinearLayout.VERTICAL);
        itemsView.setBackgroundColor(Color.WHITE);
        setContentView(itemsView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Removes all entries; returns this menu for chaining. */
    public DropDownMenu clearItems() {
        items.clear();
        build();
        return this;
    }

    /** Adds an entry; its code comes back in the selected MenuInfo. */
    public void addItem(int menuCode, String menuName, Drawable icon,
                        boolean selected) {
        items.add(new MenuInfo(menuCode, menuName, icon, selected));
        build();
    }

    /** Redraws the entry list from the entries added so far; returns this menu for chaining. */
    public DropDownMenu build() {
        itemsView.removeAllViews();
        for (final MenuInfo item : items) {
            TextView view = new TextView(context);
            view.setText(item.getMenuName());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTextColor(item.isSelect() ? SELECTED_COLOR : NORMAL_COLOR);
            view.setGravity(Gravity.CENTER);
            if (item.getMenuImgDrawable() != null) {
                view.setCompoundDrawablesWithIntrinsicBounds(item.getMenuImgDrawable(), null, null, null);
            }
            int padding = dp(12);
            view.setPadding(dp(24), padding, dp(24), padding);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
            itemsView.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(MenuInfo chosen) {
        for (MenuInfo item : items) {
            item.setSelect(item == chosen);
        }
        dismiss();
        if (listener != null) {
            listener.onMenuItemSelected(chosen);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
