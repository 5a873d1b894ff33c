/*
 * Inflates the about layout and, in setViews, fills its name and version views from this package's
 * own PackageInfo. The name view gets the application label, and the version view gets versionName
 * after a fixed prefix. initData does nothing.
 */
package com.brasatia.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.AppBaseFragment;

/**
 * 关于我们: the app's name and version, read from its package info.
 */
public class TextFragment extends AppBaseFragment {

    @Override
    public View initRootView() {
        // The layout is inflated without a parent and kept in rootView, which setViews reads to
        // find its views.
        rootView = mInflater.inflate(R.layout.fragment_text, null);
        return rootView;
    }

    @Override
    public void setViews() {
        setTitleTv("关于我们");
        PackageManager pm = mContext.getPackageManager();
        // The checked exception must be caught even for the app's own package; if the lookup
        // fails, both views keep their layout text.
        try {
            PackageInfo info = pm.getPackageInfo(mContext.getPackageName(), 0);
            ((TextView) rootView.findViewById(R.id.about_name_tv)).setText(info.applicationInfo.loadLabel(pm));
            ((TextView) rootView.findViewById(R.id.about_version_tv)).setText("版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
    }
}
