package com.hr.deanoffice.common.util.recycler.listener;

import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;

/**
 * Click on one row of a {@link com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter}:
 * the row's holder, its item and its position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(RecyclerViewHolder holder, T item, int position);
}
