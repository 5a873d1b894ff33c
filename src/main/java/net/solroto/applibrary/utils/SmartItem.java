/*
 * Holds a title, a Fragment subclass and its argument Bundle as one public, mutable record.
 */
package net.solroto.applibrary.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class SmartItem {
    public Class<? extends Fragment> fragmentClass;
    public Bundle bundleExtra;
    public String title;

    public SmartItem(String title, Class<? extends Fragment> fragment, Bundle bundle) {
        this.fragmentClass = fragment;
        this.bundleExtra = bundle;
        this.title = title;
    }

    /**
     * Leaves all three fields null for callers to assign.
     */
    public SmartItem() {
    }
}
