package com.hr.deanoffice.core.base.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.utils.CommonViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over a list the caller owns: every row inflates
 * {@link #getItemLayoutId()} and is filled by {@link #convert}. The list is read on every bind, so
 * the caller changes it and then calls notifyDataSetChanged.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    protected final Context context;
    private final List<T> data;

    public CommonRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    /** The layout of one row. */
    protected abstract int getItemLayoutId();

    /** Fills one row with its item. */
    protected abstract void convert(CommonViewHolder holder, int position, T item);

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        convert(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
