/*
 * Renders PriceEntity tags in a grid and reports taps with the position and the tag view.
 */
package com.brasatia.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.entity.PriceEntity;

import net.solroto.applibrary.base.BaseViewHoder;
import net.solroto.applibrary.base.MyGridAdapter;

import java.util.ArrayList;

/**
 * The price tags of the coupon filter. A PriceEntity whose select flag is true is shown as not
 * chosen (the owner flips the flag and the look on each tap).
 */
public class SelectTagAdapter extends MyGridAdapter<PriceEntity> {

    public interface OnSelectListener {
        void onSelect(int position, TextView view);
    }

    private OnSelectListener onSelectListener;

    public SelectTagAdapter(Activity context) {
        // Starts empty; prices are added through the base adapter.
        super(context, new ArrayList<PriceEntity>(), R.layout.item_select_tag);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void convert(final int position, BaseViewHoder vh, PriceEntity price) {
        final TextView tag = vh.getView(R.id.tag_text);
        // A price of 50 shows as 50元.
        tag.setText(price.getPrice() + "元");
        // Inverted flag: isSelect true gets select_item_bg and the title_content colour; false
        // gets selected_item_bg and get_num.
        tag.setBackgroundResource(price.isSelect() ? R.drawable.select_item_bg : R.drawable.selected_item_bg);
        tag.setTextColor(context.getResources().getColor(price.isSelect() ? R.color.title_content : R.color.get_num));
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    // The view is passed so the owner can restyle it at once, without a rebind.
                    onSelectListener.onSelect(position, tag);
                }
            }
        });
    }
}
