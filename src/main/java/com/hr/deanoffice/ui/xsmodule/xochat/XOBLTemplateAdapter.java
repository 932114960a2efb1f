/*
 * Lists templates in a RecyclerView, one row per bean, showing each template's name. A tap on a
 * row is reported to an optional listener with that row's adapter position. All rows use one
 * layout and one holder type.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryBLTemplateListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XOBLTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private OnItemClickListener itemClickListener;
  private List<XOQueryBLTemplateListBean> items;
  private Context context;

  /**
   * The item list is kept as given; `getItemCount` reads it on each call, so it must not be null.
   */
  public XOBLTemplateAdapter(BaseActivity context, List<XOQueryBLTemplateListBean> items) {
    this.context = context;
    this.items = items;
  }

  /**
   * A null template name is shown as empty text. The row listener is replaced on every bind, so a
   * recycled holder reports its current position.
   */
  private void bindItem(RecyclerView.ViewHolder holder, final XOQueryBLTemplateListBean bean, final int position) {
    final ViewHolderList viewHolderList = (ViewHolderList) holder;
    String name = (bean.getName() == null) ? "" : bean.getName();
    viewHolderList.tvName.setText(name);
    viewHolderList.rlItem.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The position is fixed at bind time. If the list changes without a rebind, the reported
        // index can refer to a different item.
        if (itemClickListener != null) { itemClickListener.onItemClick(view, position); }
      }
    });
  }

  public interface OnItemClickListener {
    void onItemClick(View viewRv, int position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final XOQueryBLTemplateListBean bean = items.get(position);
    // A null entry skips binding, so the holder keeps whatever text and listener it had from an
    // earlier row.
    if (bean == null) return;
    bindItem(holder, bean, position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.item_reply_use_bl_template, parent, false);
    // Every position uses `ViewHolderList`, so the cast in `bindItem` always holds.
    return new ViewHolderList(view);
  }

  static class ViewHolderList extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.rl_item) RelativeLayout rlItem;
    private View rootView;

    ViewHolderList(View itemView) {
      super(itemView);
      rootView = itemView;
      // Binding in the constructor fills `tvName` and `rlItem` before `onBindViewHolder` can use
      // them.
      ButterKnife.bind(this, rootView);
    }
  }
}
