/*
 * Shows advisory records in a RecyclerView, one row per bean in the list passed to the
 * constructor. onCreateViewHolder inflates a row, and its holder binds six text views through
 * ButterKnife. onBindViewHolder fetches the bean at the position, and bindItem writes name, sex,
 * age, a possibly shortened create date and a duration into the row. Row taps go to the optional
 * ItemClickListener with the bound position. The list is held by reference, so the owner changes
 * it in place and then notifies the adapter.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XIAdvisoryListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.Calendar;
import java.util.List;

public class XIAdvisoryAdapter extends RecyclerView.Adapter {

    private Context                      context;
    /**
     * Held by reference rather than copied, and getItemCount reads its size on every call, so it
     * must not be null.
     */
    private List<XIAdvisoryListBean>    beans;

    private ItemClickListener            itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Null text fields are shown as empty strings; tvSix is not written here.
     */
    private void bindItem(RecyclerView.ViewHolder holder, final XIAdvisoryListBean bean, final int position) {
        ViewHolderList viewHolderList = (ViewHolderList)holder;
        viewHolderList.tvOne.setText(bean.getPatientName()==null?"":bean.getPatientName());
        viewHolderList.tvTwo.setText(bean.getPatientSex()==null?"":bean.getPatientSex());
        viewHolderList.tvThree.setText(bean.getAge()==null?"":bean.getAge());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String createDate = bean.getCreateDate()==null?"":bean.getCreateDate();
        // For a value shaped like YYYY-MM-DD hh:mm, the text before the first dash is taken as the
        // year. If that year equals the current one, substring(5) drops the first five characters
        // "YYYY-", leaving MM-DD hh:mm.
        if (createDate.contains("-")){
            String[] createDateArray = createDate.split("-");
            String num = createDateArray[0];
            // tvFour is written only when the value has a dash and a numeric year part; otherwise
            // this bind leaves its text untouched.
            if (!num.equals("")){
                try {
                    int temp = Integer.parseInt(num);
                    // Dates from the current year are shown without the year part
                    if (year == temp){
                        if (createDate.length()>5){
                            createDate = createDate.substring(5);
                            viewHolderList.tvFour.setText(createDate);
                        }
                    }else{
                        viewHolderList.tvFour.setText(createDate);
                    }
                }catch (Exception e){}
            }
        }
        // The duration label is always shown, with the inquiry time appended when one is present.
        viewHolderList.tvFive.setText(bean.getInquiryTime()!=null?"时长："+bean.getInquiryTime():"时长：");
        // A new listener is set on every bind, capturing the position from this bind.
        viewHolderList.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XIAdvisoryListBean xiAdvisoryListBean = beans.get(position);
        // Null entries are skipped without touching the holder.
        if (null ==  xiAdvisoryListBean){
            return;
        }
        bindItem(holder, xiAdvisoryListBean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives correct layout params while
        // leaving RecyclerView to add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_family_advisory, parent, false);
        return new ViewHolderList(view);
    }


    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOne)
        TextView tvOne;
        @BindView(R.id.tvTwo)
        TextView tvTwo;
        @BindView(R.id.tvThree)
        TextView tvThree;
        @BindView(R.id.tvFour)
        TextView tvFour;
        @BindView(R.id.tvFive)
        TextView tvFive;
        @BindView(R.id.tvSix)
        TextView tvSix;
        private View                  rootView;

        ViewHolderList(View view) {
            super(view);
            // The whole row is kept so bindItem can attach the click listener to it.
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The activity also serves as the Context used to inflate rows.
     */
    public XIAdvisoryAdapter(BaseActivity activity, List<XIAdvisoryListBean> datas) {
        this.context = activity;
        this.beans = datas;
    }
}
