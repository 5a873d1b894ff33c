package com.brasatia.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The banner's image loader: each page is a SimpleDraweeView showing the picture at an address.
 */
public class FrescoImageLoader {

    public View createImageView(Context context) {
        SimpleDraweeView view = new SimpleDraweeView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    public void displayImage(String url, View imageView) {
        ((SimpleDraweeView) imageView).setImageURI(url);
    }
}
