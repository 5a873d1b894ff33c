/*
 * Feeds a ViewPager one ImageView per image URL, loaded by Glide. Each page's view is also its
 * key: it is added on instantiateItem and removed on destroyItem.
 */
package net.solroto.applibrary.adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 说明：轮播图适配器，每页一张网络图片
 */
public class NoticePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> urls;

    public NoticePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide fetches in the background and sets the image when it arrives, tying the request to
        // this context.
        Glide.with(context).load(urls.get(position)).into(imageView);
        // Full-size layout params make the image fill the page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
