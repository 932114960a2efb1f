/*
 * Flattens the groups into rows each time they are needed. Each group gives one header and, while
 * it is open, one row per item. getItemCount() and locate() both walk the groups from the start,
 * so their cost grows with the number of groups. A group's open state is kept in its bean and
 * flipped by a tap on its header.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hr.deanoffice.bean.DrugTwoTenCaseBean;
import com.hr.deanoffice.bean.DrugTwoTenTitleBean;

import java.util.List;

/**
 * The "double ten" drug list: one header row per drug; tapping a header opens or closes it, and an
 * open drug shows one row per doctor and department that prescribed it, with quantity, cost and
 * shares.
 */
public class DrugTwoTenCaseAdapter extends RecyclerView.Adapter<DrugTwoTenCaseAdapter.ViewHolder> {

    /**
     * The view type keeps headers and item rows in separate recycle pools, although both use the
     * same layout.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CASE = 1;

    private final List<DrugTwoTenTitleBean> groups;

    public DrugTwoTenCaseAdapter(List<DrugTwoTenTitleBean> groups) {
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        // For example, group A open with 2 items and group B closed with 5 items gives 1 + 2 + 1 =
        // 4 rows.
        int count = 0;
        for (DrugTwoTenTitleBean group : groups) {
            count += 1 + (group.isOpen() ? group.getItems().size() : 0);
        }
        return count;
    }

    /** The group of a row and, for a case row, its index in the group (-1 for the header). */
    private int[] locate(int position) {
        // With A open (2 items) and B closed, position 0 gives {0, -1}. Position 2 passes A's
        // header (row 1) and is below 1 + 2, so it gives {0, 1}. Position 3 reaches B's header and
        // gives {1, -1}.
        int row = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (row == position) {
                return new int[]{g, -1};
            }
            row++;
            DrugTwoTenTitleBean group = groups.get(g);
            if (group.isOpen()) {
                int size = group.getItems().size();
                if (position < row + size) {
                    return new int[]{g, position - row};
                }
                row += size;
            }
        }
        // Reached only for a position at or beyond getItemCount().
        throw new IndexOutOfBoundsException("row " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_TITLE : TYPE_CASE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types use the framework's two-line row, with the arrow or the figures in the second
        // line.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] at = locate(position);
        final DrugTwoTenTitleBean group = groups.get(at[0]);
        if (at[1] < 0) {
            holder.text1.setText(group.getTitle());
            holder.text2.setText(group.isOpen() ? "▲" : "▼");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening or closing a group changes the row count and shifts every later row,
                    // hence the full refresh.
                    group.setOpen(!group.isOpen());
                    notifyDataSetChanged();
                }
            });
        } else {
            DrugTwoTenCaseBean item = group.getItems().get(at[1]);
            holder.text1.setText(item.getDocterName() + "  " + item.getDeptName());
            holder.text2.setText("数量 " + item.getTotalQty() + "  金额 " + item.getThisDrugTotalCost()
                    + "  占比 " + item.getThisDrugPercent() + "  前十占比 " + item.getAllDrugPercent());
            // Cleared because a recycled header view still carries its toggle listener.
            holder.itemView.setOnClickListener(null);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text1;
        final TextView text2;

        ViewHolder(View view) {
            super(view);
            text1 = view.findViewById(android.R.id.text1);
            text2 = view.findViewById(android.R.id.text2);
        }
    }
}
