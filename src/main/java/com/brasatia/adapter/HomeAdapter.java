/*
 * Fills home-page grid cells. For each HomeListBean, convert fetches the image, title and
 * description views from the holder by id and sets the picture URL, title and remark, so the
 * layout passed to the constructor has to provide those three ids.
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

public class HomeAdapter extends MyGridAdapter<HomePageDatas.HomeListBean> {

    public HomeAdapter(Context context, List<HomePageDatas.HomeListBean> data, int layoutid) {
        super(context, data, layoutid);
    }

    @Override
    protected void convert(int position, BaseViewHoder vh, HomePageDatas.HomeListBean item) {
        SimpleDraweeView mImgView = (SimpleDraweeView) vh.getView(R.id.imageview);
        TextView mTitle = (TextView) vh.getView(R.id.title);
        TextView mDisp = (TextView) vh.getView(R.id.disp);

        mImgView.setImageURI(item.getPic_url());
        mTitle.setText(item.getTitle());
        mDisp.setText(item.getRemark());
    }
}
