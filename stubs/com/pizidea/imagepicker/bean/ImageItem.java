/*
 * Stand-in for the pizidea image picker's picked image (the picker is not served; see
 * AndroidImagePicker).
 */
package com.pizidea.imagepicker.bean;

public class ImageItem {

    public final String path;
    public final String name;
    public final long time;

    public ImageItem(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    public String getPath() {
        return path;
    }
}
