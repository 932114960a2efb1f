/*
 * Shows the audited embryo-renewal orders as a vertical list with one row per bean.
 * onCreateViewHolder inflates the row layout, and ViewHolderList binds its six text views through
 * ButterKnife. onBindViewHolder fetches the bean for the position, and bindItemData writes the
 * labelled fields and attaches a click handler that reports the position to the registered
 * listener. The list object belongs to the caller, so items the caller adds or clears appear after
 * it calls notifyDataSetChanged.
 */
package com.hr.deanoffice.ui.xsmodule.xmembryo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XMIndentAuditListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

/**
 * 胚胎-已审核列表Adapter
 */
public class XMAlreadyAuditAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<XMIndentAuditListBean> beans;
    private OnItemClickListener listener;
    public XMAlreadyAuditAdapter(BaseActivity mcx, List<XMIndentAuditListBean> beans) {
        this.context = mcx;
        this.beans = beans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xm_embryo_audit, parent, false);
        return new ViewHolderList(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // A null entry leaves the recycled holder showing whatever text its previous row had.
        XMIndentAuditListBean bean = beans.get(pos);
        if (bean == null) {
            return;
        }
        bindItemData(holder, bean, pos);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    private void bindItemData(RecyclerView.ViewHolder holder, XMIndentAuditListBean bean, int position) {
        ViewHolderList vh = (ViewHolderList) holder;

        // A null field shows the label alone, so a row never prints "null".
        vh.tvOne.setText(bean.getIdCardCode() != null ? "就诊卡号："+bean.getIdCardCode() : "就诊卡号：" );
        vh.tvTwo.setText(bean.getPatientName() != null ? "患者姓名："+bean.getPatientName() : "患者姓名：" );
        vh.tvThree.setText(bean.getEmbryoNum() != null ? "胚胎数量："+bean.getEmbryoNum() : "胚胎数量：" );
        vh.tvFour.setText(bean.getYearsName() != null ? "续费年限："+bean.getYearsName() : "续费年限：" );
        vh.tvFive.setText(bean.getSumCost() != null ? "支付金额："+bean.getSumCost() : "支付金额：" );
        vh.tvSix.setText(bean.getPanmentDate() != null ? "支付时间："+bean.getPanmentDate() : "支付时间：" );


        // 条目点击事件
        vh.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position captured at bind time is passed on. The listener is read at
                    // click time, so it may be set after rows are bound.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
    static class ViewHolderList extends RecyclerView.ViewHolder{
        private View rootView;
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
        ViewHolderList(final View itemView) {
            super(itemView);
            // rootView is kept so that the click handler covers the whole row.
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    // 条目点击接口
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }
}
