/*
 * Stand-in for Fresco's image-load listener (Fresco cannot run here; see SimpleDraweeView).
 */
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public interface ControllerListener<INFO> {

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);
}
