package com.hr.deanoffice.common.utils.recycler.listener;

import com.hr.deanoffice.common.util.recycler.adapter.RecyclerViewHolder;

/**
 * Long press on one row of a
 * {@link com.hr.deanoffice.common.util.recycler.adapter.BaseRecyclerAdapter}: the row's holder,
 * its item and its position.
 */
public interface ItemLongClickListener<T> {

    void onItemLongClick(RecyclerViewHolder holder, T item, int position);
}
