/*
 * Lists information items, each showing its menu name in brackets before its title, an optional
 * title image, a publish time formatted relative to now, and an unread marker. Tapping a row opens
 * WebActivity with the item id plus extras picked by the adapter's type. The items list is kept by
 * reference and read on every bind.
 */
package com.hr.deanoffice.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.InformationBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.activity.WebActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class GetInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity activity;
    private ArrayList<InformationBean> items;
    /**
     * Only 1 and 2 start an activity on tap; for any other type the click does nothing.
     */
    private int type;


    public GetInformationAdapter(BaseActivity activity, int type, ArrayList<InformationBean> items) {
        this.activity = activity;
        this.type = type;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {
        ViewHolder holder = (ViewHolder) holder_;
        final InformationBean info = items.get(position);
        holder.nameTv.setText("【"+info.getMenuName()+"】"+info.getInfo_title());
        // A null or empty image URL hides the image view; otherwise Glide loads the URL into it,
        // tied to the activity.
        if (!TextUtils.isEmpty(info.getInfo_titleimg())){
            holder.rl.setVisibility(View.VISIBLE);
            String string = info.getInfo_titleimg();
            Glide.with(activity).load(string).into(holder.rl);
        }else {
            holder.rl.setVisibility(View.GONE);
        }
        /*时间*/
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf3 = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat weekTime = new SimpleDateFormat("EEEE");
        SimpleDateFormat year = new SimpleDateFormat("yyyy");

        long mCurrentTime = System.currentTimeMillis();
        try {
            long mMessageTime = sdf.parse(info.getInfo_pubtime()).getTime();
            // Formatting a time as its year and parsing that back gives the start of that year, so
            // equal values mean the message and now fall in the same calendar year.
            long mMessageTime2 = year.parse(year.format(mMessageTime)).getTime();

            long mCurrentTime2 = year.parse(year.format(mCurrentTime)).getTime();

            if (mMessageTime2==mCurrentTime2) { //同一年内显示相对时间
                Long mTime = mCurrentTime - mMessageTime;
                // Within the same year, up to 24 hours old shows the clock time, over 24 and up to
                // 48 hours shows 昨天, over 48 hours and up to 6 days shows the weekday, and
                // anything older shows month and day. The limits count elapsed milliseconds, not
                // calendar days: a message sent at 23:00 and read at 05:00 two days later is 30
                // hours old and shows 昨天.
                if (mTime <= (1 * 24 * 60 * 60 * 1000)) {
                    holder.timeTv.setText(time.format(mMessageTime));
                } else if (mTime > (1 * 24 * 60 * 60 * 1000) && mTime <= (2 * 24 * 60 * 60 * 1000)) {
                    holder.timeTv.setText("昨天");
                } else if (mTime > (2 * 24 * 60 * 60 * 1000) && mTime <= (6 * 24 * 60 * 60 * 1000)) {
                    holder.timeTv.setText(weekTime.format(mMessageTime));
                } else {
                    holder.timeTv.setText(sdf3.format(mMessageTime));
                }


            } else {
                // A message from a different year, earlier or later, shows the full date with
                // hours and minutes.
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                holder.timeTv.setText(sdf2.format(mMessageTime));
            }
        } catch (ParseException e) {
            // If pubtime does not match yyyy-MM-dd HH:mm:ss, the time view keeps whatever text it
            // already had.
            e.printStackTrace();
        }
        // Only the exact string 0 shows the unread marker.
        if (info.getIsReadOrCheck().equals("0")){
            holder.updateState.setVisibility(View.VISIBLE);
        }else {
            holder.updateState.setVisibility(View.GONE);
        }


        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(activity, WebActivity.class);
                intent.putExtra("url_id",info.getId());
                // For type 1, an item whose flag is 0 opens with type 1 and value 1, and any other
                // item opens with type 3 and value 0.
                if (type == 1) {
                    if (info.getIsReadOrCheck().equals("0")) {
                        if (info.getIsReadOrCheck().equals("0")) {

                            intent.putExtra("type", "1");
                            intent.putExtra("value", 1);
                        } else {

                            intent.putExtra("type", "1");
                            intent.putExtra("value", 0);
                        }
                    } else {
                        if (info.getIsReadOrCheck().equals("0")) {
                            intent.putExtra("type", "3");
                            intent.putExtra("value", 1);
                        } else {
                            intent.putExtra("type", "3");
                            intent.putExtra("value", 0);
                        }
                    }
                    activity.startActivity(intent);
                }else if (type == 2){
                    intent.putExtra("type", "2");
                    intent.putExtra("value", 2);
                    activity.startActivity(intent);
                }



            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the item XML are not applied.
        View view = View.inflate(activity, R.layout.item_information, null);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.rl)
        ImageView rl;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.update_state)
        View updateState;
        private View rootView;

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
            this.rootView = view;
        }

        public View getRootView() {
            return rootView;
        }
    }
}
