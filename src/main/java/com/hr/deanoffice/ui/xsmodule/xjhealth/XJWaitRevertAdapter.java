/*
 * Shows a list of XJQueryReportReadListBean records in a RecyclerView, one
 * xjmodule_xjwaitrevertadapter_item row each, and reports taps on a row's fifth text view to an
 * optional listener along with the row position. The adapter holds the caller's list directly, so
 * the caller edits it and then calls notifyDataSetChanged. onCreateViewHolder inflates a row and
 * ViewHolderList binds its views, then onBindViewHolder fills them from the item at that position.
 */
package com.hr.deanoffice.ui.xsmodule.xjhealth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XJQueryReportReadListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XJWaitRevertAdapter extends RecyclerView.Adapter {

  private Context context;

  /**
   * The same list object the constructor receives, not a copy, so getItemCount reflects the
   * caller's edits.
   */
  private List<XJQueryReportReadListBean> items;

  private XJWaitRevertAdapter.OnItemClickListener listener;

  public XJWaitRevertAdapter(BaseActivity activity, List<XJQueryReportReadListBean> items) {
    this.context = activity;
    this.items = items;
  }

  private void bindViewHolder(RecyclerView.ViewHolder viewHolder, XJQueryReportReadListBean item,
      final int position) {

    XJWaitRevertAdapter.ViewHolderList holder = (XJWaitRevertAdapter.ViewHolderList) viewHolder;

    // Null values show as empty text rather than the word null.
    holder.tvOne.setText(item.getPatientApplyTime() == null ? "" : item.getPatientApplyTime());

    holder.tvTwo.setText(item.getDocReplyStatusName() == null ? "" : item.getDocReplyStatusName());

    // The label prefix always shows; a null name leaves just the label.
    holder.tvThree.setText(
        item.getPatientName() == null ? "患者姓名：" : ("患者姓名：" + item.getPatientName()));

    holder.tvFour.setText(
        item.getPatientAskContent() == null ? "病情描述：" : ("病情描述：" + item.getPatientAskContent()));

    // A new listener replaces the previous one on each bind, carrying the position of this bind;
    // with no listener set, taps do nothing.
    holder.tvFive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onItemClick(v, position);
        }
      }
    });
  }

  public void setOnItemClickListener(XJWaitRevertAdapter.OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    XJQueryReportReadListBean item = items.get(position);
    // A null entry is skipped, so the recycled row keeps the texts and listener from its previous
    // bind.
    if (item == null) {
      return;
    }

    bindViewHolder(holder, item, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View mView = LayoutInflater.from(context).inflate(R.layout.xjmodule_xjwaitrevertadapter_item,
        parent, false);
    XJWaitRevertAdapter.ViewHolderList holder = new XJWaitRevertAdapter.ViewHolderList(mView);
    return holder;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  static class ViewHolderList extends RecyclerView.ViewHolder {

    private View rootView;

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

    ViewHolderList(View v) {
      super(v);
      this.rootView = v;

      // Fills the @BindView fields through XJWaitRevertAdapter$ViewHolderList_ViewBinding; the
      // fields are null until this line.
      ButterKnife.bind(this, rootView);
    }
  }
}
