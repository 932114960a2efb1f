/*
 * Renders a second-level book row whose text is highlighted when the book is marked either select
 * or choose. A tap reports the book to the listener with true and marks it chosen. A bind that
 * finds select set reports the book with false and clears select, so that flag is used up by one
 * bind.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OAPublicBook;

public class FloorSecondViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.tv_second)
    TextView tvSecond;

    public View rootView;


    public FloorSecondViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;

        ButterKnife.bind(this, itemView);
    }

    private void selectBook( OAPublicBook book,OnBookSelectListener Listener, int position) {
        if (book != null) {
            Listener.onSecondSelect(position, book, true);
            book.setChoose(true);
            updateSelectionView(book);
        }

    }

    /**
     * The highlight is select OR choose: for example, select false with choose true still marks
     * the text selected.
     */
    private void updateSelectionView( OAPublicBook book) {
        if (book.isSelect()){
            tvSecond.setSelected(true);
        }else {
            if (book.isChoose()) {
                tvSecond.setSelected(true);
            } else {
                tvSecond.setSelected(false);
            }
        }

    }


    public void bind( final OAPublicBook book,  final int position, final OnBookSelectListener Listener) {
        tvSecond.setText(book.getOaPublicBook().getName());
        updateSelectionView(book);
        // updateSelectionView has already run, so a row with select set is drawn highlighted on
        // this bind even though select is cleared right after.
        if (book.isSelect()){
            Listener.onSecondSelect(position, book, false);
            book.setSelect(false);
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
								selectBook(book, Listener,  position);
            }
        });
    }

}
