/*
 * Stand-in for Fresco's SimpleDraweeView (served Fresco cannot run here: 1.3+ needs SoLoader's
 * native library dir, 1.2 a class gone from SDK 35, 2.x AndroidX): an ImageView that loads
 * setImageURI's address with Glide; an empty address clears the image.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uriString) {
        setImageURI(TextUtils.isEmpty(uriString) ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            Glide.clear(this);
            setImageDrawable(null);
            return;
        }
        Glide.with(getContext().getApplicationContext()).load(uri).into(this);
    }
}
