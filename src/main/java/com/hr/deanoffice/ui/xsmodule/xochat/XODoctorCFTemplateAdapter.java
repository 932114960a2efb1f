/*
 * Adapter that shows the template list shared with XODoctorCFTemplateActivity, one row layout per
 * item. Each row shows the template name and a state label whose colors depend on the state.
 * Tapping a row reports its position to the registered listener. Rows use ViewHolderList, whose
 * views are bound by ButterKnife.
 */
package com.hr.deanoffice.ui.xsmodule.xochat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.XOQueryCFTemplateListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.List;

public class XODoctorCFTemplateAdapter extends RecyclerView.Adapter {
  private Context       context;
  /**
   * This is the caller's list itself, so the caller must notify the adapter after changing it.
   */
  private List<XOQueryCFTemplateListBean> items;

  private OnItemClickListener itemClickListener;
  public void setOnItemClickListener(OnItemClickListener listener){
    this.itemClickListener = listener;
  }
  public interface OnItemClickListener{
    void onItemClick(View view, int position);
  }

  public XODoctorCFTemplateAdapter(BaseActivity context, List<XOQueryCFTemplateListBean> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final XOQueryCFTemplateListBean item = items.get(position);

    // A null element returns without binding, so the recycled holder keeps whatever the previous
    // row had shown.
    if (item==null) return;

    bindItem(holder, item, position);
  }

  private void bindItem(final RecyclerView.ViewHolder holder, XOQueryCFTemplateListBean item, final int position) {
    ViewHolderList vh = (ViewHolderList) holder;

    String name = item.getName()==null?"":item.getName();
    String stateName = item.getStateName()==null?"":item.getStateName();
    // A null state becomes -1 and so falls into the grey styling; only state 0 gets the accent
    // color and the first background.
    Integer state = item.getState() == null ? -1:item.getState();

    vh.tvName.setText(name);
    vh.tvOne.setText(stateName);
    if (state==0){
      vh.tvOne.setTextColor(Color.parseColor("#017572"));
      vh.tvOne.setBackgroundResource(R.drawable.shape_healthy_qtv);
    }else {
      vh.tvOne.setTextColor(Color.parseColor("#b6b6b6"));
      vh.tvOne.setBackgroundResource(R.drawable.shape_healthy_qtv2);
    }

    // The listener captures the position at bind time. The activity refreshes with
    // notifyDataSetChanged, which rebinds the rows and so refreshes the captured positions.
    vh.rlItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap does nothing when no listener has been set.
        if (itemClickListener!=null){
          itemClickListener.onItemClick(v,position);
        }
      }
    });
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    View view = LayoutInflater.from(context).inflate(R.layout.xs_item_template_list, parent, false);
    return new ViewHolderList(view);
  }

  static class ViewHolderList extends RecyclerView.ViewHolder {
    private View rootView;

    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.tv_name)
    TextView       tvName;
    @BindView(R.id.tv_one)
    TextView       tvOne;

    ViewHolderList(View itemView) {
      super(itemView);

      rootView = itemView;
      // This fills rlItem, tvName and tvOne through the generated ViewHolderList binding.
      ButterKnife.bind(this, itemView);
    }
  }
}
