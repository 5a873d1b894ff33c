/*
 * Fills a grid of city cells. convert ignores the User item and writes 北京 into every cell.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.User;

import java.util.List;

import net.solroto.applibrary.base.BaseViewHoder;
import net.solroto.applibrary.base.MyGridAdapter;

public class HomeCityAdapter extends MyGridAdapter<User> {

    public HomeCityAdapter(Context context, List<User> data, int layoutid) {
        super(context, data, layoutid);
    }

    @Override
    protected void convert(int position, BaseViewHoder vh, User item) {
        TextView cityName = (TextView) vh.getView(R.id.text_city_name);
        cityName.setText("北京");
    }

    /**
     * The count is fixed at 10, whatever the list holds.
     */
    @Override
    public int getCount() {
        //固定显示10个
        return 10;
    }
}
