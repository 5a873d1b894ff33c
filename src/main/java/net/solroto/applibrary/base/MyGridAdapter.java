/*
 * Serves rows for a list of items: it inflates the layout once per new row, reuses row views with
 * the holder stored in their tag, and lets the subclass fill each row in convert. The adapter
 * keeps the caller's list itself, so clear and the adders change that list too.
 */
package net.solroto.applibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：GridView/ListView 通用适配器，子类在 convert 中填充 layoutId 布局
 */
public abstract class MyGridAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    private final int layoutId;

    public MyGridAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void convert(int position, BaseViewHoder vh, T item);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Positions past the end give null instead of throwing, and convert then receives null.
        return data == null || position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHoder holder;
        if (convertView == null) {
            // Inflated without attaching, so the parent's layout params apply while the list adds
            // the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new BaseViewHoder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHoder) convertView.getTag();
        }
        convert(position, holder, getItem(position));
        return convertView;
    }

    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /** Replaces the items with these. */
    public void onlyAddAll(List<T> list) {
        // Clears first, so passing the adapter's own list leaves it empty.
        if (data != null) {
            data.clear();
        }
        append(list);
    }

    public void append(List<T> list) {
        // A null list is created on first append.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }
}
