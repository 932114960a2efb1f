/*
 * Renders a first-level book row whose arrow and divider show whether the book is chosen, and
 * toggles that choice on tap. Selecting first tells the listener to expand and then marks the book
 * chosen. Deselecting tells it to collapse and clears both expand and choose. The state lives on
 * the book object, so the row's look follows whatever the book records.
 */
package com.hr.deanoffice.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.deanoffice.R;
import com.hr.deanoffice.bean.OAPublicBook;

public class FloorFirstViewHolder extends RecyclerView.ViewHolder  {


    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.view_div)
    View viewDiv;

    public View rootView;
    /**
     * -1 means no pending click; bind treats a passed value of 0 as a request to toggle right
     * away.
     */
    private int clickPosition = -1;

    public FloorFirstViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    private void selectBook(OnBookSelectListener Listener, int position, OAPublicBook book) {
        // The listener runs before choose is set, so during onFirstExpand the book still reads as
        // not chosen.
        Listener.onFirstExpand(position, book);
        book.setChoose(true);
        updateSelectionView(book);
    }


    private void deselectBook(OnBookSelectListener Listener, int position, OAPublicBook book) {
        Listener.onFirstCollapse(position, book);
        // Collapsing also clears expand, which selecting never sets, so a reselected book starts
        // from whatever expand the listener gives it.
        book.setExpand(false);
        book.setChoose(false);
        updateSelectionView(book);
    }

    private void updateSelectionView( OAPublicBook book) {
        if (book.isChoose()) {
            viewDiv.setVisibility(View.VISIBLE);
            ivImage.setImageDrawable(ivImage.getResources().getDrawable(R.mipmap.ic_up));
            tv.setSelected(true);
        } else {
            viewDiv.setVisibility(View.INVISIBLE);
            ivImage.setImageDrawable(ivImage.getResources().getDrawable(R.mipmap.ic_down));
            tv.setSelected(false);
        }
    }
	
	public void bind( final OAPublicBook book, int clickPosition, final int position, final OnBookSelectListener Listener) {
        this.clickPosition = clickPosition;
        tv.setText(book.getOaPublicBook().getName());
        updateSelectionView(book);

        // A clickPosition of 0 toggles the row during bind and then reports -1 back to the
        // listener, so the next bind does not toggle again.
        if (this.clickPosition == 0) {
            toggleSelection(book, Listener,  position);
            this.clickPosition = -1;
            Listener.setClickPosition(this.clickPosition);
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(book, Listener,  position);
            }
        });
    }


    public void toggleSelection(OAPublicBook book, OnBookSelectListener Listener, int position) {
        if (book != null) {

            if (book.isChoose()) {
                deselectBook(Listener, position, book);
            } else {
                selectBook(Listener, position, book);
            }
        }
    }
}
