/*
 * Wraps one list row view and remembers each child found by id, so later lookups skip
 * findViewById.
 */
package net.solroto.applibrary.base;

import android.util.SparseArray;
import android.view.View;

/**
 * 说明：列表条目的控件缓存，按 id 查找一次后复用
 */
public class BaseViewHoder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public BaseViewHoder(View convertView) {
        this.convertView = convertView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails at the caller.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
