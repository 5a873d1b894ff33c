/*
 * Auto-playing image carousel: setData fills a NoticePagerAdapter with the URL list and optionally
 * builds one dot indicator per item, startPlay runs ScrollTask on a background scheduler that
 * advances currentItem and posts to handler, which changes the page on the handler's looper. The
 * page listener keeps the dots and currentItem in step with manual swipes, and both threads touch
 * currentItem under a lock on this view. Touch handling intercepts every event, keeps the parent
 * from stealing horizontal drags, lets vertical drags go to the parent, and reports taps through
 * OnSingleTouchListener. setData must run before startPlay or any drag.
 */
package net.solroto.applibrary.wight;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.solroto.applibrary.R;
import net.solroto.applibrary.adpter.NoticePagerAdapter;
import net.solroto.applibrary.utils.PixelUtil;

/**
 * 说明：轮播
 */

public class RunViewPager extends ViewPager {
    private List<String> urls;
    private List<View> dots;
    private LinearLayout dot_ly;
    private ScheduledExecutorService scheduledExecutorService;
    PointF downP = new PointF();
    PointF curP = new PointF();
    private int currentItem = 0;
    private int oldPosition = 0;
    private Context context;
    /**
     * Built without an explicit Looper, so it posts to the thread that constructs the view.
     * Wrapping to item 0 jumps without animation: with 3 urls, 2 becomes 0 instantly instead of
     * scrolling back across every page.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            setCurrentItem(currentItem, currentItem == 0 ? false : true);
        };

    };
    private OnPageChangeListener onPageChangeListener;

    public RunViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RunViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public List<String> getData() {
        return urls;
    }

    /**
     * urls must be non-null because its size is read unconditionally. Dots are built only when a
     * container is given; each is a 7dp square with a 7dp left margin, and only the first starts
     * selected. The offscreen limit equals the item count, so every page stays alive.
     */
    public void setData(List<String> urls, LinearLayout dot_ly) {
        this.urls = urls;
        dots = new ArrayList<>();
        oldPosition = 0;
        if (dot_ly != null) {
            dot_ly.removeAllViews();
            for (int i = 0; i < urls.size(); i++) {
                View view = new View(context);
                int wh = PixelUtil.dp2px(context, 7);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(wh, wh);
                view.setLayoutParams(lp);
                view.setBackgroundResource(R.drawable.dot_round);
                view.setSelected(i == 0);
                lp.leftMargin = PixelUtil.dp2px(context, 7);
                dots.add(view);
                dot_ly.addView(view);
            }
        }
        setAdapter(new NoticePagerAdapter(context, urls));
        setOffscreenPageLimit(urls.size());
        setOnPageChangeListener(new OnPageChangeListener() {

            // Moves the selection from the previous dot to the new one, then stores the page in
            // currentItem so the timer continues from a page the user swiped to. The event is then
            // passed on to the external listener.
            @Override
            public void onPageSelected(int arg0) {
                // 没有指示点容器时不存在指示点
                if (!dots.isEmpty()) {
                    dots.get(oldPosition).setSelected(false);
                    dots.get(arg0).setSelected(true);
                }
                oldPosition = arg0;
                synchronized (RunViewPager.this) {
                    currentItem = arg0;
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(arg0);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(arg0, arg1, arg2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(arg0);
                }
            }
        });
    }

    /**
     * 开始轮播图切换
     */
    public void startPlay(int time) {
        // Returns early when there is no data or a scheduler is still running, so repeated calls
        // do not stack timers. After stopPlay the old scheduler reports shutdown and a new one is
        // created.
        if (urls == null || urls.size() == 0
                || scheduledExecutorService != null
                && !scheduledExecutorService.isShutdown()) {
            return;
        }
        // The initial delay is 0, so the first advance happens at once and then repeats every time
        // milliseconds.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // 每隔time毫秒切换一次图片显示
        scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 0, time,
                TimeUnit.MILLISECONDS);
    }

    /**
     * 停止轮播图切换
     */
    public void stopPlay() {
        // shutdown stops later runs, though a tick already running can still post one page change.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    public OnPageChangeListener getOnRunPageChangeListener() {
        return onPageChangeListener;
    }

    public void setOnnRunPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Advances currentItem modulo the list size on the scheduler thread, e.g. with 4 urls 3
     * becomes 0, then hands the page change to handler.
     */
    private class ScrollTask implements Runnable {

        public void run() {
            synchronized (RunViewPager.this) {
                if (urls.isEmpty()) {
                    return;
                }
                currentItem = (currentItem + 1) % urls.size();
                handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
            }
        }

    }

    /**
     * Claims every touch event, so all gestures, including taps on pages, go through onTouchEvent
     * below.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        curP.x = ev.getX();
        curP.y = ev.getY();
        // On press, the start point is stored and the parent is told not to intercept until the
        // direction is known.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = ev.getX();
            downP.y = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);// 禁止ScrollView拦截触摸事件
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int disX = (int) (curP.x - downP.x);
            int disY = (int) (curP.y - downP.y);
            // Requires an adapter, which setData supplies.
            int i = getAdapter().getCount() - 1;// 最后一页的下标
            // Every mostly-horizontal drag keeps the parent from intercepting; a mostly-vertical
            // one releases the gesture to the parent.
            if (Math.abs(disX) > Math.abs(disY)) {// 水平滑动，由viewpager处理，禁止ScrollView拦截
                if (disX > 0 && getCurrentItem() == 0) {// 第一页继续向右滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (disX < 0 && getCurrentItem() == i) {// 最后一页继续向左滑动
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else if (Math.abs(disX) < Math.abs(disY)) {// 竖直滑动
                getParent().requestDisallowInterceptTouchEvent(false);// 全权交给ScrollView来处理滑动事件
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // Only an exact match of press and release coordinates counts as a tap; the event then
            // returns false without reaching the ViewPager.
            if (downP.x == curP.x && downP.y == curP.y) {
                onSingleTouch();// 点击了vp
                return result;
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        result = super.onTouchEvent(ev);
        return result;
    }

    /**
     * 单击事件供调用
     */
    public void onSingleTouch() {
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch();
        }
    }

    OnSingleTouchListener onSingleTouchListener;

    /**
     * 单击事件监听器
     */
    public static interface OnSingleTouchListener {
        public void onSingleTouch();
    }

    /**
     * 设置单击事件监听器
     */
    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    /**
     * 设置高度
     */
    public void setWidthHeight() {
        // Height becomes four fifths of screen width, e.g. 1080 px gives 864. Layout params must
        // already exist.
        int screenWidth = getScreenWidth(context);
        int high = screenWidth * 4 / 5;
        getLayoutParams().height = high;
    }

    /**
     * 设置高度占比
     */
    public void setHeightRate(float rate) {
        int screenWidth = getScreenWidth(context);
        // Height is screen width times rate, truncated, e.g. 1080 at 0.5 gives 540.
        int high = (int) (screenWidth * rate);
        getLayoutParams().height = high;
    }

    /**
     * 设置默认高度
     */
    public void setDefaultHeight() {
        int screenWidth = getScreenWidth(context);
        // 16:9 height with integer division, e.g. 1080 * 9 / 16 gives 607.
        int high = screenWidth * 9 / 16;
        getLayoutParams().height = high;
    }

    /**
     * 设置高度
     */
    public void setHeight(int high) {
        getLayoutParams().height = high;
    }

    /**
     * 获取屏幕宽度
     */
    public int getScreenWidth(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        // Width in pixels comes from the context's current resource display metrics.
        dm = ctx.getResources().getDisplayMetrics();// 获取手机分辨率
        return dm.widthPixels;// 屏幕宽度（像素）
    }

}
