/*
 * Shows MessageSearchActivity's contact results followed by one trailing footer row, so the item
 * count is the number of contacts plus one. Footer visibility is controlled purely through its
 * height. Binding the footer collapses it to zero. When the activity fires its footer listener,
 * showFooter expands the footer to 65dp, and a Timer running HideFooterTask and then
 * HideFooterRunnable collapses it on the UI thread three seconds later. footView is shared state:
 * onCreateViewHolder stores the newest footer view, and the show and hide paths change its layout
 * params. Contact rows are bound and clicked as in SearchContAdapter, plus a phone line.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.EmpInfo;
import com.hr.deanoffice.config.AppConstants;
import com.hr.deanoffice.common.util.DensityUtils;
import com.hr.deanoffice.ui.activity.EmployeeActivity;
import com.hr.deanoffice.ui.activity.MeetingOtherActivity;
import com.hr.deanoffice.ui.activity.MessageSearchActivity;
import com.hr.deanoffice.ui.view.ColorTextView;
import com.hr.deanoffice.utils.CircularImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

public class SearchContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so HideFooterTask can reach runOnUiThread.
     */
    MessageSearchActivity activity;
    private ArrayList<EmpInfo> contacts;
    /**
     * Null until a footer holder is created; showFooter returns early while it is null.
     */
    View footView;
    private int mode;

    public SearchContactsAdapter(MessageSearchActivity activity, ArrayList<EmpInfo> people, int mode) {
        this.activity = activity;
        this.contacts = people;
        this.mode = mode;
        // The activity triggers showFooter through this listener.
        activity.setFooterListener(new MessageSearchActivity.FooterListener() {
            @Override
            public void onAction() {
                showFooter();
            }
        });
    }

    // the position after the last contact holds the footer (type 0)
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 contacts, positions 0 to 2 are type 1 and position 3 is the footer. With
        // no contacts, position 0 is type 1 because of the position > 0 test, so binding finds no
        // contact and the exception is caught below.
        if (position > 0 && position == contacts.size()) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        return contacts.size() + 1;
    }

    public void hideFooter() {
        // This expects footView to be set and its params to be RecyclerView.LayoutParams; the only
        // caller here runs inside the try in onBindViewHolder.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) footView.getLayoutParams();
        layoutParams.height = 0;
        footView.setLayoutParams(layoutParams);
    }

    // shows the footer and collapses it again after three seconds
    public void showFooter() {
        if (footView == null) return;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) footView.getLayoutParams();
        // The footer height is 65dp converted to pixels for the current screen density.
        layoutParams.height = DensityUtils.dp2px(65);
        footView.setLayoutParams(layoutParams);
        // Each call creates its own Timer. Calls made within three seconds of each other each
        // collapse the footer at their own deadline.
        Timer timer = new Timer();
        // The task holds this same layoutParams object, sets its height to 0 after 3000 ms, and
        // reapplies it.
        timer.schedule(new HideFooterTask(this, layoutParams), 3000l);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Any exception during binding is caught and dropped, leaving the row with whatever its
        // views already held.
        try {
            if (holder1 instanceof ViewHolder) {

                ViewHolder holder = (ViewHolder) holder1;

                EmpInfo person = contacts.get(position);
                holder.contactName.highlightText(person.getEmployee_name(), person.getColorName());
                if (null != person.getEmployee_id() && !person.getEmployee_id().equals(""))
                    holder.contactAccount.highlightText("工号:" + person.getEmployee_id(), person.getColorAccountName());
                else
                    holder.contactAccount.highlightText("", person.getColorAccountName());
                holder.contactTel.highlightText(person.getEmployee_mobile(), person.getColorTelName());

                holder.iconCircle.setVisibility(View.GONE);
                holder.contactIcon.setVisibility(View.VISIBLE);

                String name = person.getEmployee_name();
                if (null != name) {
                    int length = name.length();
                    if (length > 2) {
                        // Example: for a name "abcd", the last two characters "cd" become the text
                        // avatar.
                        holder.contactIcon.setText(name.substring(length - 2, length));
                    } else {
                        holder.contactIcon.setText(name);
                    }

                }
                // The avatar file is avatarDir/<employee id>.png; a null id yields "null.png".
                File iconPath = new File(AppConstants.avatarDir, person.getEmployee_id() + ".png");
                if (iconPath.exists()) {

                    holder.iconCircle.setVisibility(View.VISIBLE);
                    holder.contactIcon.setVisibility(View.GONE);

                    // Here Glide keeps its default caching, unlike SearchContAdapter.
                    Glide.with(activity).load(iconPath.getAbsolutePath()).into(holder.iconCircle);


                } else {

                    holder.iconCircle.setVisibility(View.GONE);
                    holder.contactIcon.setVisibility(View.VISIBLE);


                }
            } else {
                // A non-contact holder is the footer; binding it collapses it so it stays hidden
                // until showFooter runs.
                hideFooter();
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a contact row. Any other type inflates a footer and reassigns footView to
        // it.
        if (viewType == 1) {
            View relatedBusinessView = LayoutInflater.from(activity).inflate(R.layout.add_business_item, parent, false);
            return new ViewHolder(relatedBusinessView);
        } else {
            footView = LayoutInflater.from(activity).inflate(R.layout.item_search_foot, parent, false);
            return new FootHolder(footView);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_ll)
        RelativeLayout rootLl;

        FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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
                    if (contacts != null && contacts.size() > 0) {
                        int position = getBindingAdapterPosition();
                        // NO_POSITION means the row has no current adapter position, so indexing
                        // into contacts is skipped.
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // When mode is 110, the chosen name and account are returned through
                        // setResult and the activity finishes; otherwise EmployeeActivity is
                        // opened.
                        if (mode == 110) {
                            Intent e = new Intent(activity, MeetingOtherActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("name", contacts.get(position).getEmployee_name())
                                    .putExtra("account", contacts.get(position).getEmployee_id());
                            activity.setResult(activity.RESULT_OK, e);
                            activity.finish();
                        } else {
                            Intent intent = new Intent(activity, EmployeeActivity.class);
                            intent.putExtra("UserId", contacts.get(position).getEmployee_id());
                            intent.putExtra("isEmp", "is");
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

}
