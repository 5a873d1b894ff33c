package com.brasatia.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's RecyclerView adapter base: holds the rows (a null list counts as empty), makes holders
 * through getViewHolder, binds through onBindViewHolder_ and reports row taps with the row's data.
 */
public abstract class MyBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    protected Activity context;
    protected List<T> data;
    protected LayoutInflater mInflater;
    /** The RecyclerView the last holder was made for. */
    protected ViewGroup parent;
    private OnRecyclerViewItemClickListener onItemClickListener;

    public MyBaseAdapter(Activity context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
        this.mInflater = LayoutInflater.from(context);
    }

    protected abstract VH getViewHolder();

    protected abstract void onBindViewHolder_(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        return getViewHolder();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < data.size()) {
                        onItemClickListener.onItemClick(v, data.get(position), position);
                    }
                }
            });
        }
        onBindViewHolder_(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Adds the rows after the current ones. */
    public void append(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Replaces all rows with these. */
    public void appendAll(List<T> list) {
        data = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
