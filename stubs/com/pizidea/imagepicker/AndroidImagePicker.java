/*
 * Stand-in for the pizidea gallery picker (a device UI, not served): the shared choice of
 * ImagesGridActivity. Select mode 0 picks one image with a tap; 1 picks several and confirms.
 * The grid has no camera tile.
 */
package com.pizidea.imagepicker;

import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class AndroidImagePicker {

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private static AndroidImagePicker instance;

    private final List<ImageItem> selected = new ArrayList<>();
    private int selectMode = MODE_SINGLE;

    public static synchronized AndroidImagePicker getInstance() {
        if (instance == null) {
            instance = new AndroidImagePicker();
        }
        return instance;
    }

    public void setSelectMode(int mode) {
        selectMode = mode;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setShouldShowCamera(boolean show) {
    }

    public List<ImageItem> getSelectedImages() {
        return selected;
    }
}
