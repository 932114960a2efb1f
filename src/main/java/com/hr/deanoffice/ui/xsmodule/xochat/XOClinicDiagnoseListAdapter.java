/*
 * Shows clinic diagnoses as a RecyclerView list, one row per bean with its diagnosis code and
 * name, and reports row taps to an optional listener with the row position. The adapter stores the
 * caller's list reference, so later changes to that list appear after a notify call.
 * onCreateViewHolder inflates one row layout per holder. Each time a row is bound, bindItem fills
 * its texts and attaches a fresh click handler.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOClinicDiagnoseListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XOClinicDiagnoseListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<XOClinicDiagnoseListBean> beans;
    /**
     * Stays null until setOnItemClickListener is called; until then taps do nothing.
     */
    private OnItemClickListener listener;

    public XOClinicDiagnoseListAdapter(BaseActivity context, List<XOClinicDiagnoseListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beans.size() > 0 ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XOClinicDiagnoseListBean bean = beans.get(position);
        // A null entry returns early, so a recycled row keeps whatever it showed before.
        if (bean == null) {
            return;
        }
        bindItem(holder, bean, position);
    }

    private void bindItem(RecyclerView.ViewHolder holder, XOClinicDiagnoseListBean bean, int position) {
        ViewHolderList viewHolderList = (ViewHolderList) holder;
        String code = bean.getCode();
        // The null check keeps the label alone, e.g. code null gives just the label, while code
        // A01 gives the label followed by A01; plain concatenation would print the word null.
        viewHolderList.tvOne.setText((code != null ? "诊断编码：" + code : "诊断编码："));
        String name = bean.getName();
        viewHolderList.tvTwo.setText(name != null ? "诊断名称：" + name : "诊断名称：");

        // 设置条目的点击事件监听器
        viewHolderList.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_xo_chat_clinic_list, viewGroup, false);
        return new ViewHolderList(view);
    }

    /**
     * tvOne and tvTwo are filled by the matching _ViewBinding class through ButterKnife.bind.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;

        ViewHolderList(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
