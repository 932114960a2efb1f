/*
 * Lists the employees of one date inside an expanded row of XCPersonGoPostAdapter. Each
 * EmplInfoBean gets one row, which shows its doctor name, department name and area name in three
 * text views. The parent adapter creates a new instance from the first bean's employee list on
 * every bind.
 */
package com.hr.deanoffice.ui.xsmodule.xcdataanalyze;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XCPersonGoPostBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XCPersonGoPostTwoAdapter extends RecyclerView.Adapter<XCPersonGoPostTwoAdapter.PersonGoPostViewHolder> {

    private final Context context;
    private List<XCPersonGoPostBean.EmplInfoBean> emplInfos;

    public XCPersonGoPostTwoAdapter(BaseActivity context, List<XCPersonGoPostBean.EmplInfoBean> emplInfos) {
        this.context = context;
        this.emplInfos = emplInfos;
    }

    @Override
    public void onBindViewHolder(PersonGoPostViewHolder holder, int position) {
        // A null entry leaves the row's text views unchanged.
        XCPersonGoPostBean.EmplInfoBean emplInfo = emplInfos.get(position);

        if (emplInfo == null) {
            return;
        }

        // A null name is shown as empty text, so a missing value clears the view rather than
        // keeping text from an earlier row.
        String doctName = emplInfo.getDOCT_NAME() == null ? "" : emplInfo.getDOCT_NAME();
        String deptName = emplInfo.getDEPT_NAME() == null ? "" : emplInfo.getDEPT_NAME();
        String areaName = emplInfo.getAREA_NAME() == null ? "" : emplInfo.getAREA_NAME();

        holder.tvOne.setText(doctName);
        holder.tvTwo.setText(deptName);
        holder.tvThree.setText(areaName);
    }

    @Override
    public PersonGoPostViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_xc_person_go_post_two,
                parent, false);
        return new PersonGoPostViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The list is used as given, without a copy. It must be non-null, and a change to it shows
        // only after the adapter is notified.
        return emplInfos.size();
    }

    static class PersonGoPostViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.tv_three)
        TextView tvThree;

        PersonGoPostViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

}
