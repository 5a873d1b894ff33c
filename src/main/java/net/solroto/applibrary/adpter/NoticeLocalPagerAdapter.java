/*
 * Feeds a ViewPager one ImageView per drawable resource id. instantiateItem builds and adds the
 * page, and destroyItem removes that same view.
 */
package net.solroto.applibrary.adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 说明：轮播图适配器，每页一张本地图片资源
 */
public class NoticeLocalPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<Integer> resIds;

    public NoticeLocalPagerAdapter(Context context, List<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return resIds == null ? 0 : resIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so matching is by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Each page is a new ImageView, cropped to fill the page at full width and height.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(resIds.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
