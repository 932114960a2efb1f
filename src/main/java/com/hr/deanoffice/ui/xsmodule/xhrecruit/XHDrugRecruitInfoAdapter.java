/*
 * RecyclerView adapter that shows a list of beans in single-layout rows. onCreateViewHolder
 * inflates the row, and onBindViewHolder hands each non-null bean to bindItem. bindItem writes the
 * bean's text fields, shows null values as empty text, formats the view count and picks a status
 * icon. A row tap is reported to the optional ItemClickListener with the row's position.
 */
package com.hr.deanoffice.ui.xsmodule.xhrecruit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XHDrugRecruitInfoBean;
import com.hr.deanoffice.parent.base.BaseActivity;
import com.hr.deanoffice.ui.xsmodule.CountFormatUtil;

import java.util.List;

public class XHDrugRecruitInfoAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is kept as given, not copied, and getItemCount reads its size, so it must be
     * non-null.
     */
    private List<XHDrugRecruitInfoBean> items;
    private ItemClickListener itemClickListener;

    public XHDrugRecruitInfoAdapter(BaseActivity context, List<XHDrugRecruitInfoBean> items) {
        this.context = context;
        this.items = items;
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XHDrugRecruitInfoBean item = items.get(position);
        // A null entry returns early and leaves the holder's views as they were last bound.
        if (item == null) {
            return;
        }
        bindItem(holder, item, position);
    }

    private void bindItem(RecyclerView.ViewHolder holder, XHDrugRecruitInfoBean item, int position) {
        final ViewHolderList listholder = ((ViewHolderList) holder);
        listholder.tvOne.setText(item.getTitle() == null ? "" : item.getTitle());
        listholder.tvTwo.setText(item.getContent() == null ? "" : item.getContent());
        // The content text is set but the view is hidden.
        listholder.tvTwo.setVisibility(View.GONE);
        listholder.tvThree.setText(item.getPublishEmplName() == null ? "" : item.getPublishEmplName());
        listholder.tvFour.setText(item.getPubTime() == null ? "" : item.getPubTime());

        // A missing view count is shown as the formatted value of 0.
        Integer views = item.getViewTimes() == null ? 0 : item.getViewTimes();
        listholder.tvFive.setText(CountFormatUtil.getInstance().formatCount(views));

        // A status of 1 shows the ongoing icon and 2 shows the stopped icon. Any other value,
        // including null (taken as 0), hides the image. Visibility is set in every branch because
        // holders are reused across rows.
        Integer status = item.getStatus() == null ? 0 : item.getStatus();
        if (status == 1) {
            listholder.ivStatus.setVisibility(View.VISIBLE);
            listholder.ivStatus.setImageResource(R.mipmap.icon_keepon);
        } else if (status == 2) {
            listholder.ivStatus.setVisibility(View.VISIBLE);
            listholder.ivStatus.setImageResource(R.mipmap.icon_stoped);
        } else {
            listholder.ivStatus.setVisibility(View.GONE);
        }
        // The position is captured when the row is bound and is the one passed to the listener;
        // without a listener, taps do nothing.
        listholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false so the RecyclerView can add it itself while
        // the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_xh_drug_recruit_info, viewGroup, false);
        return new ViewHolderList(view);
    }


    static class ViewHolderList extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;
        @BindView(R.id.tv_four)
        TextView tvFour;
        @BindView(R.id.tv_five)
        TextView tvFive;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        /**
         * This field holds the same view that was passed to the superclass constructor.
         */
        private View itemView;

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }


    }


}
