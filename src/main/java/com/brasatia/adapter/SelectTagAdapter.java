package com.brasatia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.PriceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The price tags of the coupon filter. A PriceEntity whose select flag is true is shown as not
 * chosen (the owner flips the flag and the look on each tap).
 */
public class SelectTagAdapter extends BaseAdapter {

    public interface OnSelectListener {
        void onSelect(int position, TextView view);
    }

    private final Activity context;
    private final List<PriceEntity> data = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public SelectTagAdapter(Activity context) {
        this.context = context;
    }

    /** Replaces the tags with these. */
    public void onlyAddAll(List<PriceEntity> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_tag, parent, false);
        }
        final TextView tag = (TextView) convertView;
        PriceEntity price = data.get(position);
        tag.setText(price.getPrice() + "元");
        tag.setBackgroundResource(price.isSelect() ? R.drawable.select_item_bg : R.drawable.selected_item_bg);
        tag.setTextColor(context.getResources().getColor(price.isSelect() ? R.color.title_content : R.color.get_num));
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position, tag);
                }
            }
        });
        return convertView;
    }
}
