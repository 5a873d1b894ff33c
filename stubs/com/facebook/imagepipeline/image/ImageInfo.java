/*
 * Stand-in for Fresco's decoded-image description (Fresco cannot run here; see
 * com.facebook.drawee.view.SimpleDraweeView); the app only names the type.
 */
package com.facebook.imagepipeline.image;

public interface ImageInfo {
}
