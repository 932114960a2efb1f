/*
 * Shows each article title with a checked or unchecked icon, taking the state from a
 * position-keyed map. Row taps and taps on tv_two report the position through ItemClickListener;
 * the activity then updates its map and passes it to setCheckedMap, which rebinds every row. The
 * adapter holds the activity's own list, so the item count follows that list's in-place changes.
 */
package com.hr.deanoffice.ui.xsmodule.xifamily;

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
import com.hr.deanoffice.bean.XIArticleListBean;
import com.hr.deanoffice.parent.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XIChoiceArticleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<XIArticleListBean> articles;
    /**
     * Replaced by setCheckedMap. bindItem unboxes the value for each position it binds, so every
     * bound position needs an entry.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private ItemClickListener listener;

    public XIChoiceArticleAdapter(BaseActivity context, List<XIArticleListBean> articles) {
        this.context = context;
        this.articles = articles;
    }


    /**
     * 绑定数据-列表视图
     */
    private void bindItem(final RecyclerView.ViewHolder holder, final XIArticleListBean bean, final int position) {
        ViewHolderList viewholder = (ViewHolderList) holder;
        viewholder.tvOne.setText(bean.getInfoTitle() == null ? "" : bean.getInfoTitle());
        // The map belongs to the activity, which gives every row of its list an entry on each
        // refresh and load more.
        if (checkedMap.get(position)) {//拿出选中的位置
            viewholder.ivThree.setImageResource(R.drawable.xi_icon_family_select);
        } else {
            viewholder.ivThree.setImageResource(R.drawable.xi_icon_family_unselect);
        }

        // tv_two reports onViewArticle, while a tap anywhere else on the row reports
        // onItemSelected.
        viewholder.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onViewArticle(view, position);
                }
            }
        });
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is captured at bind time; it stays current because each list
                    // change ends with setCheckedMap, which rebinds every row.
                    listener.onItemSelected(view, position);
                }
            }
        });
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
        // Rebinds every row, since a single selection can change two rows' icons at once.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        /**
         * 列表项被点击了
         */
        void onItemSelected(View view, int position);

        /**
         * 查看按钮被点击了
         */
        void onViewArticle(View view, int position);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XIArticleListBean bean = articles.get(position);
        // A null entry is skipped, so that row is not rebound.
        if (bean == null) {
            return;
        }
        bindItem(holder, bean, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.xi_choice_article_item, parent, false);
        return new ViewHolderList(view);

    }

    /**
     * 列表视图
     */
    static class ViewHolderList extends RecyclerView.ViewHolder {
        /**
         * Set to the same view that the base class's itemView field holds.
         */
        private View itemView;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;


        ViewHolderList(View view) {
            super(view);
            itemView = view;
            // Fills tvOne, tvTwo and ivThree from the inflated row layout.
            ButterKnife.bind(this, view);
        }
    }

}
