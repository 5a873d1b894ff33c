/*
 * Pages through the pictures of Bimp.tempSelectBitmap (the add tile left out), starting at the
 * "ID" extra. Opened from the album preview ("position" "1") or the sign-up form ("3") it can
 * remove the shown picture from the selection; opened with "isWorks" it only shows.
 */
package com.brasatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasatia.R;
import com.brasatia.base.MyBaseActivity;
import com.brasatia.utils.Bimp;
import com.brasatia.utils.ImageItem;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Works on its own copy, items, of the selection; removeCurrent keeps items, Bimp.tempSelectBitmap
 * and Bimp.selectPath in step, and the adapter and the title read items and the pager's current
 * page.
 */
public class GalleryActivity extends MyBaseActivity {

    private final List<ImageItem> items = new ArrayList<>();
    private ViewPager pager;
    private TextView titleTv;
    private boolean fromAlbum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        setDropDownActionBar(findViewById(R.id.gallery_layout));
        Intent intent = getIntent();
        // Only the album preview gets a broadcast after a removal.
        fromAlbum = "1".equals(intent.getStringExtra("position"));
        for (ImageItem item : Bimp.tempSelectBitmap) {
            // Leaves out the add tile, so pager positions count real pictures only.
            if (!"add".equals(item.getImagePath())) {
                items.add(item);
            }
        }
        titleTv = (TextView) findViewById(R.id.title_tv);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!intent.getBooleanExtra("isWorks", false)) {
            TextView delete = (TextView) findViewById(R.id.next_tv);
            delete.setVisibility(View.VISIBLE);
            delete.setText("删除");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeCurrent();
                }
            });
        }
        pager = (ViewPager) findViewById(R.id.gallery_pager);
        pager.setAdapter(new GalleryAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount();
            }
        });
        // Clamps the start page into range: with 3 pictures an ID of 5 gives min(5, 2) = 2; with
        // none, max(-1, 0) keeps it at 0.
        pager.setCurrentItem(Math.min(intent.getIntExtra("ID", 0), Math.max(items.size() - 1, 0)));
        // Called here as well because no page change is reported when the pager starts at page 0.
        showCount();
    }

    private void showCount() {
        // Shows a 1-based count, e.g. page 0 of 3 as "1/3"; with no pictures the title is empty.
        titleTv.setText(items.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + items.size());
    }

    private void removeCurrent() {
        if (items.isEmpty()) {
            return;
        }
        // Removes by the pager's index from the copy, then the same object from
        // Bimp.tempSelectBitmap and its path from Bimp.selectPath.
        ImageItem item = items.remove(pager.getCurrentItem());
        Bimp.tempSelectBitmap.remove(item);
        Bimp.selectPath.remove(item.getImagePath());
        if (fromAlbum) {
            sendBroadcast(new Intent("data.broadcast.action"));
        }
        // When the last picture goes, the screen closes instead of showing an empty pager.
        if (items.isEmpty()) {
            finish();
            return;
        }
        // Rebuilds every page (getItemPosition returns POSITION_NONE) and rewrites the count for
        // the page now shown.
        pager.getAdapter().notifyDataSetChanged();
        showCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for the analytics SDK; each start here is ended in onPause.
        MobclickAgent.onPageStart("图片预览");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("图片预览");
        MobclickAgent.onPause(this);
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes ViewPager drop and recreate all pages on notifyDataSetChanged, so a removed
            // picture does not stay on screen.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(GalleryActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads the picture from its path into the page asynchronously.
            Glide.with(GalleryActivity.this).load(items.get(position).getImagePath()).into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
