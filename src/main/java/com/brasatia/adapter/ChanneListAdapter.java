/*
 * Writes each TwoLevel item's name into the text_city_name view of its grid cell through the
 * convert hook of MyGridAdapter.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.TwoLevel;

import java.util.List;

import net.solroto.applibrary.base.BaseViewHoder;
import net.solroto.applibrary.base.MyGridAdapter;

public class ChanneListAdapter extends MyGridAdapter<TwoLevel> {
    public ChanneListAdapter(Context context, List<TwoLevel> data, int layoutid) {
        super(context, data, layoutid);
    }

    @Override
    protected void convert(int position, BaseViewHoder vh, TwoLevel item) {
        TextView textView = (TextView) vh.getView(R.id.text_city_name);
        textView.setText(item.getName());
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
