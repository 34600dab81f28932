package com.lorsatec.comlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list: a RecyclerView with a horizontal LinearLayoutManager that reports taps on its
 * items to an AdapterView.OnItemClickListener (parent null) and can scroll an item to its centre.
 */
public class HorizontalListView extends RecyclerView {
    private AdapterView.OnItemClickListener itemClickListener;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View item) {
                        int position = getChildAdapterPosition(item);
                        if (itemClickListener != null && position != NO_POSITION) {
                            itemClickListener.onItemClick(null, item, position, getAdapter().getItemId(position));
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Scrolls smoothly so that the item's view sits in the middle of the list. */
    public void scrollToItem(int position, View itemView) {
        smoothScrollBy(itemView.getLeft() + itemView.getWidth() / 2 - getWidth() / 2, 0);
    }
}
