/*
 * Shows a list of pharmacy beans as rows with a name and a labelled code, and reports row taps to
 * a registered listener. onCreateViewHolder inflates a row and binds its views. onBindViewHolder
 * takes the bean at the position and hands it to bind, which fills the text and installs a fresh
 * click listener. setData swaps the whole list and redraws every row.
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
import com.hr.deanoffice.bean.XOQueryPharmacyListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

/**
 * 选择药房
 *
 */
public class XOPharmacyListAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<XOQueryPharmacyListBean> pharmacyList;


    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<XOQueryPharmacyListBean> pharmacyList);
    }

    /**
     * The list is held by reference, not copied, and must not be null, because getItemCount reads
     * its size directly.
     */
    public XOPharmacyListAdapter(BaseActivity context, List<XOQueryPharmacyListBean> pharmacyList) {
        this.context = context;
        this.pharmacyList = pharmacyList;
    }

    /**
     * May be set or replaced at any time. Rows read the field when clicked, so a null listener
     * only silences taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final XOQueryPharmacyListBean pharmacyListBean = pharmacyList.get(position);
        // A null entry returns without changing the holder's text or click listener.
        if (null == pharmacyListBean) return;
        bind(holder, pharmacyListBean, position);
    }

    @Override
    public int getItemCount() {
        return pharmacyList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent, so it gets the parent's layout params, but it is not
        // attached (false), because RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.listitem_xo_pharmacy, parent, false);
        return new ViewHolderList(rootView);
    }

    /**
     * The bound fields are package-private so the binding class in this package can assign them
     * directly.
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_three)
        TextView tvThree;
        private View rootView;

        ViewHolderList(View rootView) {
            super(rootView);
            this.rootView = rootView;
            // Runs the row binding class, which throws if either TextView id is missing from
            // listitem_xo_pharmacy.
            ButterKnife.bind(this, rootView);
        }
    }

    private void bind(RecyclerView.ViewHolder viewholder, XOQueryPharmacyListBean pharmacyListBean, final int position) {
        ViewHolderList holder = (ViewHolderList) viewholder;

        String pName = pharmacyListBean.getpName();
        // A null name shows as empty text rather than the string "null".
        holder.tvOne.setText(null == pName ? "" : pName);

        String pCode = pharmacyListBean.getpCode();
        // The label always shows. For example, a code of P01 gives 药房编码：P01, and a null code gives
        // just 药房编码：.
        holder.tvThree.setText(null == pCode ? "药房编码：" : "药房编码：" + pCode);


        // A new listener replaces the one from this holder's previous binding. It uses the
        // position captured at bind time, and passes the current list so the receiver can look up
        // the tapped bean.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, pharmacyList);
                }
            }
        });
    }


    /**
     * Replaces the list reference and refreshes every row. No item-level change events are sent,
     * so none are animated.
     */
    public void setData(List<XOQueryPharmacyListBean> pharmacyList) {
        this.pharmacyList = pharmacyList;
        notifyDataSetChanged();
    }
}
