package com.hr.deanoffice.common.util.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.common.util.recycler.listener.OnItemClickListener;
import com.hr.deanoffice.common.utils.recycler.listener.ItemLongClickListener;

import java.util.List;

/**
 * A RecyclerView adapter over a list the caller owns: every row inflates
 * {@link #getItemLayoutId()} and is filled by {@link #convert}. The list is read on every bind, so
 * the caller changes it and then calls notifyDataSetChanged. Row clicks and long presses go to
 * the listeners set here, with the row's item and position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /** The context the adapter was made with, for the rows' own loading (images...). */
    protected final Context context;
    private final List<T> mData;
    private final LayoutInflater inflater;
    private OnItemClickListener<T> onItemClickListener;
    private ItemLongClickListener<T> onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.mData = data;
        this.inflater = LayoutInflater.from(context);
    }

    /** The layout of one row. */
    protected abstract int getItemLayoutId();

    /** Fills one row with its item. */
    protected abstract void convert(RecyclerViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(inflater.inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        final T item = mData.get(position);
        convert(holder, position, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onItemClick(holder, mData.get(current), current);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener == null) {
                    return false;
                }
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return false;
                }
                onItemLongClickListener.onItemLongClick(holder, mData.get(current), current);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** A null listener leaves row clicks unhandled. */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener<T> listener) {
        this.onItemLongClickListener = listener;
    }
}
