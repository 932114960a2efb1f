/*
 * Shows a list of records in a `RecyclerView`. Each row is inflated from one layout and bound into
 * a `ViewHolderList`. Six fields from each record are written with fixed label prefixes. Taps on a
 * row go to an optional listener together with the row's position. The adapter keeps the list
 * reference it was given rather than a copy, so changes the caller makes to that list are what the
 * next bind reads.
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

public class XMWaitAuditAdapter extends RecyclerView.Adapter {
    /**
     * Same list object passed to the constructor. `getItemCount` reads its size directly, so it
     * must not be null.
     */
    private List<XMIndentAuditListBean> items;
    private Context context;
    /**
     * Optional. When it is unset, row taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    /**
     * The activity is stored only as a `Context`, for inflating rows.
     */
    public XMWaitAuditAdapter(BaseActivity context, List<XMIndentAuditListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        XMIndentAuditListBean bean = items.get(position);
        // A null entry returns early without touching the holder. A recycled row therefore keeps
        // whatever text it showed before.
        if (bean == null) {
            return;
        }
        bindHolder(holder, bean, position);
    }

    private void bindHolder(RecyclerView.ViewHolder holder, XMIndentAuditListBean bean, final int position) {
        // The cast holds because `onCreateViewHolder` creates only `ViewHolderList`.
        ViewHolderList holderList = (ViewHolderList) holder;

        // A null field still shows its label with nothing after it. For example, a null patient
        // name yields just the name label followed by the full-width colon.
        String jzkh = bean.getIdCardCode() != null ? "就诊卡号：" + bean.getIdCardCode() : "就诊卡号：";
        String hzxm = bean.getPatientName() != null ? "患者姓名：" + bean.getPatientName() : "患者姓名：";
        String pchs = bean.getEmbryoNum() != null ? "胚胎数量：" + bean.getEmbryoNum() : "胚胎数量：";
        String xfnx = bean.getYearsName() != null ? "续费年限：" + bean.getYearsName() : "续费年限：";
        String zfje = bean.getSumCost() != null ? "支付金额：" + bean.getSumCost() : "支付金额：";
        String zfsj = bean.getPanmentDate() != null ? "支付时间：" + bean.getPanmentDate() : "支付时间：";

        holderList.tvOne.setText(jzkh);
        holderList.tvTwo.setText(hzxm);
        holderList.tvThree.setText(pchs);
        holderList.tvFour.setText(xfnx);
        holderList.tvFive.setText(zfje);
        holderList.tvSix.setText(zfsj);

        // A fresh listener is set on every bind. It captures `position` as it was at bind time and
        // reports that value to `itemClickListener`.
        holderList.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // `attachToRoot` is false because `RecyclerView` attaches rows itself. The parent is
        // passed only so the row's layout parameters are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_xm_wait_audit, parent, false);
        return new ViewHolderList(view);
    }

    static class ViewHolderList extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that was passed to `super`. It hides the inherited `itemView` field
         * without changing its value.
         */
        private View itemView;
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
        @BindView(R.id.tv_six)
        TextView tvSix;

        ViewHolderList(View view) {
            super(view);
            this.itemView = view;
            // Runs the generated row binding, which fills the six text view fields from `view`.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for row taps. It receives the tapped row view and its adapter position.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
