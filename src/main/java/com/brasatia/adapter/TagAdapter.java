/*
 * Shows each item as a text tag whose colour follows the view's selected state.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.SuggestList;

import net.solroto.applibrary.base.BaseViewHoder;
import net.solroto.applibrary.base.MyGridAdapter;

import java.util.ArrayList;

/**
 * Tags for a FlowTagLayout (the feedback kinds). The layout marks a chosen tag selected; its text
 * then turns orange.
 */
public class TagAdapter<T> extends MyGridAdapter<T> {

    /**
     * States are tried in order: selected gives orange, and the empty set matches everything else
     * for grey, so it must stay last.
     */
    private static final ColorStateList TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xfffb5500, 0xff666666});

    public TagAdapter(Context context) {
        super(context, new ArrayList<T>(), R.layout.item_tag);
    }

    @Override
    protected void convert(int position, BaseViewHoder vh, T item) {
        TextView tag = vh.getView(R.id.tag_text);
        // SuggestList items show their name; others show String.valueOf.
        tag.setText(item instanceof SuggestList ? ((SuggestList) item).getName() : String.valueOf(item));
        tag.setTextColor(TEXT_COLORS);
    }
}
