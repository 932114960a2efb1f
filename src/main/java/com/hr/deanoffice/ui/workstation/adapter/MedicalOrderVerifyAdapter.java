package com.hr.deanoffice.ui.workstation.adapter;

import android.content.Context;
import android.view.View;

import com.hr.deanoffice.bean.VerifyMedicalOrderDetailBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.functions.Action1;

/**
 * The orders waiting for review, each with a check box. A tap toggles a row
 * ({@link #selectItem}); after each change the callback is told whether every row is now
 * checked (a Boolean), so the screen can switch its "全选" label.
 */
public class MedicalOrderVerifyAdapter extends MedicalOrderAdapter2 {

    private final Set<Integer> checked = new HashSet<>();
    private final Action1<Object> onAllSelectedChanged;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public MedicalOrderVerifyAdapter(Context context, List<VerifyMedicalOrderDetailBean> items, float scale,
                                     Action1 onAllSelectedChanged) {
        super(context, items, scale);
        this.onAllSelectedChanged = onAllSelectedChanged;
    }

    /** Checks or unchecks the row. */
    public void selectItem(int position) {
        if (!checked.remove(position)) {
            checked.add(position);
        }
        notifyDataSetChanged();
        if (onAllSelectedChanged != null) {
            onAllSelectedChanged.call(!items.isEmpty() && checked.size() == items.size());
        }
    }

    /** Checks every row, or none. */
    public void setAllSelected(boolean all) {
        checked.clear();
        if (all) {
            for (int i = 0; i < items.size(); i++) {
                checked.add(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bind(Holder holder, VerifyMedicalOrderDetailBean bean, int position) {
        super.bind(holder, bean, position);
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setChecked(checked.contains(position));
        holder.check.setClickable(false);
    }
}
