package com.brasatia.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the device's pictures.
 */
public class ImageBucket {
    public String bucketName;
    public List<ImageItem> imageList = new ArrayList<>();
}
