package com.brasatia.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.SuggestList;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout (the feedback kinds). The layout marks a chosen tag selected; its text
 * then turns orange.
 */
public class TagAdapter<T> extends BaseAdapter {

    private static final ColorStateList TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xfffb5500, 0xff666666});

    private final Context context;
    private final List<T> data = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the tags with these. */
    public void onlyAddAll(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        T item = data.get(position);
        tag.setText(item instanceof SuggestList ? ((SuggestList) item).getName() : String.valueOf(item));
        tag.setTextColor(TEXT_COLORS);
        return tag;
    }
}
