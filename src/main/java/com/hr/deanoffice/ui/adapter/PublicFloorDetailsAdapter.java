/*
 * Shows a list of FloorDetail entries in a RecyclerView, one item_public_floor_details row per
 * entry. Each row shows a title, doctor station and outpatient clinic text, plus up to three phone
 * numbers. onCreateViewHolder inflates the row and ViewHolder binds its TextViews through
 * ButterKnife. onBindViewHolder then fills them from the entry at that position. Phone numbers
 * that are null or empty are hidden, and only the doctor-station phone responds to taps, dialing
 * through ChatHelper.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.entity.FloorDetail;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.chat.util.ChatHelper;

import java.util.List;

public class PublicFloorDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference from the constructor, with no copy made here. Every count and bind reads
     * it directly, so changes to the list show only after the adapter is notified.
     */
    private List<FloorDetail> floorDetails;
    /**
     * Declared as Context but always given a BaseActivity by the constructor; the phone click
     * handler casts it back to BaseActivity.
     */
    private Context mContext;

    public PublicFloorDetailsAdapter(BaseActivity context, List<FloorDetail> floorDetails) {
        this.mContext = context;
        this.floorDetails = floorDetails;
    }

    @Override
    public int getItemCount() {
        return floorDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        final FloorDetail floorDetail = floorDetails.get(position);

        holder.tvTitle.setText(floorDetail.getTitle());
        holder.tvDoctorStation.setText(floorDetail.getDoctorStation());
        holder.tvOutpatientClinic.setText(floorDetail.getOutpatientClinic());

        String phone = floorDetail.getOutpatientPhone();
        // Rows are recycled, so visibility is set in both branches. Without the VISIBLE branch, a
        // row hidden once for an empty number would stay hidden when reused for an entry that has
        // one.
        if (phone == null || phone.equals("")) {
            holder.tvOutpatientPhone.setVisibility(View.GONE);
        } else {
            holder.tvOutpatientPhone.setVisibility(View.VISIBLE);
            holder.tvOutpatientPhone.setText(phone);
        }

        String smallPhone = floorDetail.getOutpatientSmallPhone();
        if (smallPhone == null || smallPhone.equals("")) {
            holder.tvOutpatientSmallPhone.setVisibility(View.GONE);
        } else {
            holder.tvOutpatientSmallPhone.setVisibility(View.VISIBLE);
            holder.tvOutpatientSmallPhone.setText(smallPhone);
        }

        final String doctorStationPhone = floorDetail.getDoctorStationPhone();
        // TextUtils.isEmpty makes the same null-or-empty test that the two checks above write out
        // by hand.
        if (!TextUtils.isEmpty(doctorStationPhone)) {
            holder.tvDoctorStationPhone.setVisibility(View.VISIBLE);
            holder.tvDoctorStationPhone.setText(doctorStationPhone);
            // A new listener on each bind captures this entry's number and replaces any listener
            // left on the recycled view. On the GONE branch the old listener stays, but the hidden
            // view cannot be tapped.
            holder.tvDoctorStationPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatHelper.getInstance().callPhone(((BaseActivity) mContext), doctorStationPhone);
                }
            });
        } else {
            holder.tvDoctorStationPhone.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the layout's params resolve against the
        // parent, while leaving it to RecyclerView to add the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_public_floor_details, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * The fields are package-private so the separate binding class can assign them.
     * ButterKnife.bind fills all six or throws if any id is missing from the row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_outpatient_clinic)
        TextView tvOutpatientClinic;
        @BindView(R.id.tv_doctor_station)
        TextView tvDoctorStation;
        @BindView(R.id.tv_doctor_station_phone)
        TextView tvDoctorStationPhone;
        @BindView(R.id.tv_outpatient_phone)
        TextView tvOutpatientPhone;
        @BindView(R.id.tv_outpatient_small_phone)
        TextView tvOutpatientSmallPhone;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
