/*
 * Wraps Glide to load a URL into an ImageView, using the view's own context for the request; the
 * head-image variant also center-crops to fill the view.
 */
package net.solroto.applibrary.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 说明：网络图片加载
 */
public class ImageUtil {

    public static void loadPicNet(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * 封面/头像图，按控件裁切填满
     */
    public static void loadHeadImgNet(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }
}
