package com.brasatia.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picking flow's open screens (closed together when it ends) and its picture limit.
 */
public class PublicWay {
    public static List<Activity> activityList = new ArrayList<>();
    public static int num = 4;
}
