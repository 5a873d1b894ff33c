/*
 * Stand-in for Fresco's empty image-load listener (Fresco cannot run here; see SimpleDraweeView).
 */
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public class BaseControllerListener<INFO> implements ControllerListener<INFO> {

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }
}
