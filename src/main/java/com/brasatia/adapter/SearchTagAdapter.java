package com.brasatia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.HotSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Search keyword tags for a FlowTagLayout. A tap reports the tag; a long press reports it with its
 * (hidden) delete icon.
 */
public class SearchTagAdapter<T> extends BaseAdapter {

    public interface OnSearchItemListener {
        void onItemClick(TextView content, int position);
    }

    public interface OnSearchLongListener {
        void onItemLongClick(TextView content, int position, ImageView delete);
    }

    private final Activity context;
    private final List<T> data = new ArrayList<>();
    private OnSearchItemListener onSearchItemListener;
    private OnSearchLongListener onSearchLongListener;

    public SearchTagAdapter(Activity context) {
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

    public void setOnSearchItemListener(OnSearchItemListener onSearchItemListener) {
        this.onSearchItemListener = onSearchItemListener;
    }

    public void setOnSearchLongListener(OnSearchLongListener onSearchLongListener) {
        this.onSearchLongListener = onSearchLongListener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_tag, parent, false);
        final TextView content = (TextView) view.findViewById(R.id.search_tag_content);
        final ImageView delete = (ImageView) view.findViewById(R.id.search_tag_delete);
        T item = data.get(position);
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
                    onSearchLongListener.onItemLongClick(content, position, delete);
                }
                return true;
            }
        });
        return view;
    }
}
