/*
 * Lists reservation groups. Each row shows its time text above a nested vertical list of that
 * group's PvListBean entries, which ConferenceRoomReservationItemAdapter renders.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.RoomReservationBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.ArrayList;

public class ConferenceRoomReservationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference; changes the caller makes appear only after the adapter is notified.
     */
    private ArrayList<RoomReservationBean> reservations;
    private BaseActivity activity;

    public ConferenceRoomReservationAdapter(BaseActivity activity, ArrayList<RoomReservationBean> reservations) {
        this.activity = activity;
        this.reservations = reservations;
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHold hold = (ViewHold) holder;
        String time = reservations.get(position).getTime();
        hold.tv.setText(time);

        hold.ry.setFocusableInTouchMode(false);
        hold.ry.requestFocus();
        // A new layout manager and child adapter are set on every bind, so a recycled row's inner
        // list is fully replaced by the current group's entries.
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        hold.ry.setLayoutManager(manager);
        // An empty pvList gives an empty inner list. The child adapter's getItemCount calls size
        // on it, so it must not be null.
        ArrayList<RoomReservationBean.PvListBean> items = reservations.get(position).getPvList();
        ConferenceRoomReservationItemAdapter adapter = new ConferenceRoomReservationItemAdapter(activity, items);
        hold.ry.setAdapter(adapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout parameters come from
        // the RecyclerView and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_conference_room_reservation, parent, false);
        return new ViewHold(view);
    }

    public class ViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.ry)
        RecyclerView ry;

        public ViewHold(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
