/*
 * Fills each tag cell of a MyGridAdapter with a label and wires its tap and long press to two
 * optional listeners, passing the position and the cell's views so the owner can act on them
 * directly.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.HotSearchModel;

import net.solroto.applibrary.base.BaseViewHoder;
import net.solroto.applibrary.base.MyGridAdapter;

import java.util.ArrayList;

/**
 * Search keyword tags for a FlowTagLayout. A tap reports the tag; a long press reports it with its
 * (hidden) delete icon.
 */
public class SearchTagAdapter<T> extends MyGridAdapter<T> {

    public interface OnSearchItemListener {
        void onItemClick(TextView content, int position);
    }

    public interface OnSearchLongListener {
        void onItemLongClick(TextView content, int position, ImageView delete);
    }

    private OnSearchItemListener onSearchItemListener;
    private OnSearchLongListener onSearchLongListener;

    public SearchTagAdapter(Activity context) {
        // Starts with an empty list; items are added through the base adapter.
        super(context, new ArrayList<T>(), R.layout.item_search_tag);
    }

    public void setOnSearchItemListener(OnSearchItemListener onSearchItemListener) {
        this.onSearchItemListener = onSearchItemListener;
    }

    public void setOnSearchLongListener(OnSearchLongListener onSearchLongListener) {
        this.onSearchLongListener = onSearchLongListener;
    }

    @Override
    protected void convert(final int position, BaseViewHoder vh, T item) {
        final TextView content = vh.getView(R.id.search_tag_content);
        final ImageView delete = vh.getView(R.id.search_tag_delete);
        // HotSearchModel items show their name; anything else, such as a stored search string,
        // shows its String.valueOf text.
        content.setText(item instanceof HotSearchModel ? ((HotSearchModel) item).getName() : String.valueOf(item));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSearchItemListener != null) {
                    onSearchItemListener.onItemClick(content, position);
                }
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onSearchLongListener != null) {
                    // The delete icon is passed along so the owner can show it.
                    onSearchLongListener.onItemLongClick(content, position, delete);
                }
                // Returns true even with no listener, consuming the long press so no tap is
                // reported after it.
                return true;
            }
        });
    }
}
