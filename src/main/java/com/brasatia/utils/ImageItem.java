package com.brasatia.utils;

import android.graphics.Bitmap;

/**
 * One picture of the album or of a form: its media id, paths, an optional bitmap and whether it
 * is picked. Items compare by identity.
 */
public class ImageItem {

    private String imageId;
    private String thumbnailPath;
    private String imagePath;
    private Bitmap bitmap;
    private boolean isSelected;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSelect() {
        return isSelected;
    }

    public void setSelect(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
