/*
 * Shows a list of Child contacts in a RecyclerView. Each row shows a highlighted name and employee
 * number, plus either a cached avatar image or the last two characters of the name as a text
 * badge. onCreateViewHolder inflates the row, and the ViewHolder binds its views and installs one
 * click listener. onBindViewHolder fills the row by position from the children list, which the
 * adapter holds as the caller's own list. The mode given at construction decides what a click
 * does: 110 returns the picked name and account to the calling activity and closes it, and any
 * other value opens the employee page.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.Child;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.MeetingOtherActivity;
import com.hr.deanoffice.ui.view.ColorTextView;
import com.hr.deanoffice.utils.CircularImage;
import com.zhihu.matisse.GlideApp;

import java.io.File;
import java.util.ArrayList;

public class SearchFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    private ArrayList<Child> children;
    /**
     * Stays 0 with the two-argument constructor, so clicks then open the employee page.
     */
    private int mode;
    public SearchFriendAdapter(BaseActivity activity,ArrayList<Child> children) {
        this.activity = activity;
        this.children = children;
    }

    public SearchFriendAdapter(BaseActivity activity,ArrayList<Child> children,int mode) {
        this.activity = activity;
        this.children = children;
        this.mode=mode;

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; neither constructor checks it.
        return children.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Child child = children.get(i);
        viewHolder.contactName.highlightText(child.getName(),child.getColorName());
        // A null or empty username gives an empty account line rather than a bare "工号:" prefix.
        // Both branches call highlightText, so a recycled row never keeps the previous contact's
        // account.
        if (child.getUsername() != null && !child.getUsername().equals("")) {
            viewHolder.contactAccount.highlightText("工号:" + child.getUsername(),child.getColorAccountName());
        } else {
            viewHolder.contactAccount.highlightText("", child.getColorAccountName());
        }

        // The text badge is shown first so a recycled row drops the previous contact's avatar; the
        // file check below may switch back to the image.
        viewHolder.iconCircle.setVisibility(View.GONE);
        viewHolder.contactIcon.setVisibility(View.VISIBLE);
        String name = child.getName();
        if (name != null) {
            int size_tmp = name.length();
            // Keeps the last two characters: for a name of length 3, substring(1, 3) drops the
            // first one.
            if (size_tmp > 2) {
                viewHolder.contactIcon.setText(name.substring(size_tmp - 2, size_tmp));
            } else {
                viewHolder.contactIcon.setText(name);
            }
        }


        // Show the cached avatar image of the user when one exists
        File file = new File(AppConstants.avatarDir, child.getUsername() + ".png");
        // The avatar is looked up as "<username>.png" under the avatar directory; by Java string
        // concatenation, a null username looks for "null.png".
        if (file.exists()) {
            viewHolder.iconCircle.setVisibility(View.VISIBLE);
            viewHolder.contactIcon.setVisibility(View.GONE);
            // With both Glide caches turned off, the file is read on every bind, so an avatar
            // rewritten at the same path shows its new content.
            GlideApp.with(activity).load(file.getAbsolutePath()).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(viewHolder.iconCircle);
        } else {
            viewHolder.iconCircle.setVisibility(View.GONE);
            viewHolder.contactIcon.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_search_contact, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * Non-static so the click listener can reach the adapter's children, mode and activity.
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
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder, not on every bind. It reads the holder's
            // adapter position at click time, so it follows whatever row the holder shows after
            // recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (children != null && children.size() > 0) {
                        int position = getAdapterPosition();
                        // NO_POSITION is reported while the item is being removed or the data is
                        // changing; indexing children with it would fail.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }

                        // Hands name and account back through setResult and finishes the activity,
                        // so the caller only receives them if it started this activity for a
                        // result.
                        if (mode == 110) {
                            Intent intent = new Intent(activity, MeetingOtherActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("name", children.get(position).getName())
                                    .putExtra("account",children.get(position).getUsername());
                            activity.setResult(BaseActivity.RESULT_OK,intent);
                            activity.finish();
                        } else {
                            Intent i = new Intent(activity, EmployeeActivity.class);
                            i.putExtra("UserId", children.get(position).getUsername());
                            i.putExtra("isEmp", "is");
                            activity.startActivity(i);
                        }
                    }
                }
            });
        }

    }

}
