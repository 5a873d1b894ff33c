/*
 * Shows a row of pictures as swipeable pages, with a dot row over the bottom edge and automatic
 * paging to the next picture after each delay. Callers set the addresses, delay and image loader,
 * then call start(), which builds one page and one dot per address and installs a fresh adapter. A
 * single main-thread Handler carries the paging Runnable, which re-posts itself after each step.
 * Touches pause paging until the finger lifts, and detaching from the window cancels it. The
 * page-change listener keeps the dots in step with both swipes and automatic steps.
 */
package com.brasatia.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brasatia.banner.listener.OnBannerClickListener;
import com.brasatia.banner.loader.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: pages of pictures loaded by its image loader, a dot row marking the current
 * one, and automatic paging every delay while it is not touched. Taps report the picture's number
 * counting from 1; every touch is also passed to the scroll listener.
 */
public class Banner extends FrameLayout {

    public interface PagerScrollListener {
        void scroll(MotionEvent event);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> images = new ArrayList<>();
    private int delayTime = 2000;
    private FrescoImageLoader imageLoader;
    private OnBannerClickListener bannerClickListener;
    private PagerScrollListener listener;

    /**
     * Moves one page forward, wrapping at the end: with 3 pictures on page 2, (2 + 1) % 3 = 0 goes
     * back to the first. With 0 or 1 picture it neither moves nor re-posts, so the loop ends by
     * itself.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // The pager is added before the indicator, so the dots are drawn on top of the pictures.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        // Fires for swipes and for setCurrentItem in autoPlay alike, so the dots always follow the
        // visible page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
    }

    /**
     * Copies the addresses, so later changes to the caller's list do not reach the banner; a null
     * list leaves it empty. Nothing is shown until start() runs again.
     */
    public Banner setImages(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(FrescoImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void setListener(PagerScrollListener listener) {
        this.listener = listener;
    }

    public void setOnBannerClickListener(OnBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    /** Builds the pages and the dots from the images set, then starts paging. */
    public void start() {
        // Every call rebuilds all page views and dots from scratch, and the new adapter keeps this
        // list for its whole life.
        final List<View> pages = new ArrayList<>();
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // Captured per page, so a tap on the third picture reports 3, not the index 2.
            final int number = i + 1;
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(images.get(i), page);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerClickListener != null) {
                        bannerClickListener.OnBannerClick(number);
                    }
                }
            });
            pages.add(page);
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotLp.leftMargin = dp(3);
            dotLp.rightMargin = dp(3);
            indicator.addView(dot, dotLp);
        }
        // A single picture (or none) gets no dot row.
        indicator.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Marks the first dot directly, because the dots were just rebuilt with no background.
        markDot(0);
        startAutoPlay();
    }

    private void startAutoPlay() {
        // Cancels any pending step first, so repeated starts or finger lifts never stack two
        // timers.
        handler.removeCallbacks(autoPlay);
        handler.postDelayed(autoPlay, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The scroll listener sees every event before the children do, including ones the pager
        // then consumes.
        if (listener != null) {
            listener.scroll(ev);
        }
        int action = ev.getAction();
        // A finger down pauses paging; lifting or a cancel restarts it with a full delay, not the
        // time left over.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step so the main-thread Handler stops paging a view that is no longer
        // shown.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void markDot(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white; the others use alpha 0x80, about half transparent.
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounds pixels half up: 6 dp at density 2.75 gives 6 × 2.75 + 0.5 = 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
