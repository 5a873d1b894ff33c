/*
 * Stand-in for the pizidea image picker's picked image (the picker is not served; see
 * AndroidImagePicker).
 */
package com.pizidea.imagepicker.bean;

public class ImageItem {

    public final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
