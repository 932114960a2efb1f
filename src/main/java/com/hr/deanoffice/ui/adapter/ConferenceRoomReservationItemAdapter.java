/*
 * Renders each PvListBean of one reservation group as a single line of employee id and name
 * separated by a space.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.RoomReservationBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

public class ConferenceRoomReservationItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity activity;
    private ArrayList<RoomReservationBean.PvListBean> items;

    public ConferenceRoomReservationItemAdapter(BaseActivity activity, ArrayList<RoomReservationBean.PvListBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHold hold = (ViewHold) holder;
        String empId = items.get(position).getEmpId();
        String name = items.get(position).getName();
        // Nulls become empty strings so the text never shows "null". Example: empId "1001" with a
        // null name gives "1001 " with a trailing space.
        empId = nullToEmpty(empId);
        name = nullToEmpty(name);
        hold.tv.setText(empId + " " + name);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so RecyclerView adds the row itself and the
        // row gets its layout parameters from the parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_conference_room_reservation_item, parent, false);
        return new ViewHold(view);
    }

    /**
     * Returns the argument unchanged unless it is null, in which case it returns an empty string.
     */
    public String nullToEmpty(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public ViewHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
