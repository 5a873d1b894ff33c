package com.brasatia.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player: the standard player, whose cover (container) also takes the screen's
 * own long-press.
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {

    /** The cover shown over the video until it plays. */
    public View container;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        container = thumbImageView;
    }
}
