/*
 * Fills one grid cell from a HomePageDatas.HomeListBean. MyGridAdapter works with the layout id
 * passed to the constructor and calls convert for each position. convert looks up the image, title
 * and description views by id, then sets the picture URL, title and remark.
 */
package com.brasatia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasatia.R;
import com.brasatia.entity.HomePageDatas;

import java.util.List;

import net.solroto.applibrary.base.BaseViewHoder;
import net.solroto.applibrary.base.MyGridAdapter;

public class SuggestAdapter extends MyGridAdapter<HomePageDatas.HomeListBean> {
    public SuggestAdapter(Context context, List<HomePageDatas.HomeListBean> data, int layoutid) {
        super(context, data, layoutid);
    }

    @Override
    protected void convert(int position, BaseViewHoder vh, HomePageDatas.HomeListBean item) {
        SimpleDraweeView mImgView =vh. getView(R.id.imageview);
        TextView mTitle=vh. getView(R.id.title);
        TextView mDisp=vh. getView(R.id.disp);

        mImgView.setImageURI(item. getPic_url());
        mTitle. setText(item.getTitle());
        mDisp.setText(item.getRemark());
    }
}
