/*
 * Lists employee search results with highlighted name and account text. Each row shows an avatar
 * that is either a saved PNG file or the last two characters of the name. Tapping a row does one
 * of two things: when mode is 110 it returns the chosen name and account to the calling activity
 * and finishes it, and for any other mode it opens the employee detail screen. The employees list
 * is read directly for the count, for binding and for clicks, so it is the list that is shown.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.EmpInfo;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.MeetingOtherActivity;
import com.hr.deanoffice.ui.view.ColorTextView;
import com.hr.deanoffice.utils.CircularImage;
import com.zhihu.matisse.GlideApp;

import java.io.File;
import java.util.ArrayList;

public class SearchContAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    private ArrayList<EmpInfo> employees;
    /**
     * The value 110 selects the return-a-result click path; any other value opens details.
     */
    private int mode;

    public SearchContAdapter(BaseActivity activity, ArrayList<EmpInfo> employees, int mode) {
        this.activity = activity;
        this.employees = employees;
        this.mode = mode;
    }


    @Override
    public int getItemCount() {
        return employees.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        ViewHolder holder = (ViewHolder) holder1;

        EmpInfo person = employees.get(position);
        // The bean supplies the highlight color data that ColorTextView applies to the name.
        holder.contactName.highlightText(person.getEmployee_name(), person.getColorName());
        // The account line is set only for a non-null, non-empty id; otherwise the view keeps
        // whatever text it had. The label prefix is followed by the id.
        if (null != person.getEmployee_id() && !person.getEmployee_id().equals(""))
            holder.contactAccount.highlightText("工号:" + person.getEmployee_id(), person.getColorAccountName());

        // Text initials are the default; the image view replaces them only when an avatar file
        // exists.
        holder.iconCircle.setVisibility(View.GONE);
        holder.contactIcon.setVisibility(View.VISIBLE);

        String name = person.getEmployee_name();
        if (null != name) {
            int length = name.length();
            // Example: for a four-character name "abcd", substring(2, 4) gives "cd". A name of one
            // or two characters is shown whole.
            if (length > 2) {
                holder.contactIcon.setText(name.substring(length - 2, length));
            } else {
                holder.contactIcon.setText(name);
            }

        }
        // The avatar path is avatarDir/<employee id>.png; a null id produces the file name
        // "null.png".
        File iconPath = new File(AppConstants.avatarDir, person.getEmployee_id() + ".png");
        if (iconPath.exists()) {

            holder.iconCircle.setVisibility(View.VISIBLE);
            holder.contactIcon.setVisibility(View.GONE);
            // Disk and memory caching are both off, so each bind decodes the file as it currently
            // is on disk.
            GlideApp.with(activity)
                    .load(iconPath.getAbsolutePath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(holder.iconCircle);


        } else {

            holder.iconCircle.setVisibility(View.GONE);
            holder.contactIcon.setVisibility(View.VISIBLE);


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false lets the item's layout params
        // resolve against the RecyclerView.
        View relatedBusinessView = LayoutInflater.from(activity).inflate(R.layout.add_business_item, parent, false);
        return new ViewHolder(relatedBusinessView);
    }

    /**
     * This is a non-static inner class so the click listener can read the adapter's employees,
     * mode and activity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_icon)
        TextView contactIcon;
        @BindView(R.id.contact_name)
        ColorTextView contactName;
        @BindView(R.id.icon_circle)
        CircularImage iconCircle;
        @BindView(R.id.contact_account)
        ColorTextView contactAccount;
        @BindView(R.id.contact_tel)
        ColorTextView contactTel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (employees != null && employees.size() > 0) {
                        // getBindingAdapterPosition is read at click time, so it reflects the
                        // row's current position in this adapter.
                        int position = getBindingAdapterPosition();
                        if (mode == 110) {
                            // In this path the intent is only handed back through setResult before
                            // finish(); no activity is started with it.
                            Intent e = new Intent(activity, MeetingOtherActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("name", employees.get(position).getEmployee_name())
                                    .putExtra("account", employees.get(position).getEmployee_id());
                            activity.setResult(activity.RESULT_OK, e);
                            activity.finish();
                        } else {
                            // In the default path, EmployeeActivity receives the employee id as
                            // "UserId" plus the "isEmp" marker.
                            Intent intent = new Intent(activity, EmployeeActivity.class);
                            intent.putExtra("UserId", employees.get(position).getEmployee_id());
                            intent.putExtra("isEmp", "is");
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

}
