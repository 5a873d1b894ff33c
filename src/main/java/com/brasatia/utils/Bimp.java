package com.brasatia.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for the form being filled in, shared by the album, gallery and form screens.
 */
public class Bimp {
    /** How many picked pictures the form's grid has loaded so far. */
    public static volatile int max = 0;
    public static List<ImageItem> tempSelectBitmap = new ArrayList<>();
    public static List<String> selectPath = new ArrayList<>();
}
