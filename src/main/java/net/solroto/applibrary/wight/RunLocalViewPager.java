/*
 * ViewPager that pages through a list of Integer items, with optional indicator dots and timed
 * auto-advance. setData builds the dots and installs a NoticeLocalPagerAdapter. It also installs
 * an internal page listener that moves the selected dot, records the position in currentItem, and
 * forwards events to the listener set through setOnnRunPageChangeListener. startPlay runs
 * ScrollTask on a background scheduler, which advances currentItem and posts to handler so that
 * setCurrentItem runs on the handler's thread. Touch handling takes every gesture away from the
 * pages, lets the parent scroll vertically, and reports taps to an OnSingleTouchListener.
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
import net.solroto.applibrary.adpter.NoticeLocalPagerAdapter;
import net.solroto.applibrary.utils.PixelUtil;

public class RunLocalViewPager extends ViewPager {
    private List<View> dots;
    private List<Integer> urls;
    private Context context;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Down point and current touch point. downP changes only on ACTION_DOWN, so a tap is an
     * ACTION_UP at exactly the down coordinates.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();

    /**
     * Written by ScrollTask on the scheduler thread and by the page listener, and read on the
     * handler's thread, hence volatile.
     */
    private volatile int currentItem = 0;
    /**
     * Index of the dot selected last; setData resets it to 0.
     */
    private int oldPosition = 0;
    private LinearLayout dot_ly;
    private OnPageChangeListener onPageChangeListener;
    public RunLocalViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public RunLocalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public List<Integer> getData(){
        return urls;
    }

    /**
     * urls must be non-null. With dot_ly null, the dots list stays empty and the page listener
     * skips the dot updates.
     */
    public void setData(List<Integer> urls, LinearLayout dot_ly) {
        this.urls = urls;
        oldPosition = 0;
        dots = new ArrayList<>();
        if(dot_ly!=null){
            dot_ly.removeAllViews();
            for (int i = 0; i < urls.size(); i++) {
                View view = new View(context);
                // Each dot is 7 dp square with a 7 dp left margin, drawn with the dot_round
                // background.
                int dp = PixelUtil.dp2px(context, 7);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp, dp);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(R.drawable.dot_round);
                layoutParams.leftMargin = PixelUtil.dp2px(context, 7);
                dots.add(view);
                dot_ly.addView(view);
            }
            if (!dots.isEmpty()) {
                dots.get(0).setSelected(true);
            }
        }
        NoticeLocalPagerAdapter noticePagerAdapter = new NoticeLocalPagerAdapter(this.context, this.urls);
        setAdapter(noticePagerAdapter);

        // The offscreen limit equals the item count, so every page is kept alive instead of being
        // recreated.
        setOffscreenPageLimit(this.urls.size());
        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 未传入指示点容器时没有指示点
                if (!dots.isEmpty()) {
                    dots.get(oldPosition).setSelected(false);
                    dots.get(position).setSelected(true);
                }
                oldPosition = position;
                currentItem = position;
                if(onPageChangeListener!=null){
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if(onPageChangeListener!=null){
                    onPageChangeListener.onPageScrolled(i,v,i1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if(onPageChangeListener!=null){
                    onPageChangeListener.onPageScrollStateChanged(i);
                }
            }
        });
    }

    /**
     * time is the period in milliseconds. If a scheduler is already running, the call does
     * nothing; after stopPlay has shut it down, a new scheduler is created. The initial delay of 0
     * advances one page right away.
     */
    public void startPlay(int time){
        if(urls==null||urls.size()==0){
            return;
        }

        if (scheduledExecutorService!=null&&!scheduledExecutorService.isShutdown()){
            return;
        }else{
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 0, time, TimeUnit.MILLISECONDS);
        }
    }
    /**
     * Shutdown stops further ticks but keeps the field, which startPlay then treats as not
     * running.
     */
    public void stopPlay(){
        if(scheduledExecutorService!=null)
        scheduledExecutorService.shutdown();
    }

    public OnPageChangeListener getOnRunPageChangeListener() {
        return onPageChangeListener;
    }

    public void setOnnRunPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always true, so every gesture is handled by onTouchEvent here and never reaches the
        // pages' own views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) { // 重写视图的触摸事件
        curP.x = arg0.getX();
        curP.y = arg0.getY();
        if (arg0.getAction() == MotionEvent.ACTION_DOWN) { // 记录按下时候的坐标
            // 切记不可用 downP = curP ，这样在改变curP的时候，downP也会改变
            downP.x = arg0.getX();
            downP.y = arg0.getY();
            // 此句代码是为了通知他的父ScrollView上级不要拦截我的事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A mostly horizontal move keeps the parent from intercepting, while a mostly vertical one
        // lets it intercept. For example, a drag of dx 10 and dy 40 goes to a vertically scrolling
        // parent.
        if (arg0.getAction() == MotionEvent.ACTION_MOVE) {
            int lenth=(int)(curP.x-downP.x);
            int height=(int)(curP.y-downP.y);
            int count=getAdapter().getCount()-1;
            if(Math.abs(lenth)>Math.abs(height)){
                if(lenth>0&&getCurrentItem()==0){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else if(lenth<0&&getCurrentItem()==count){
                    getParent().requestDisallowInterceptTouchEvent(true);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }else if(Math.abs(lenth)<Math.abs(height)){
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        if (arg0.getAction() == MotionEvent.ACTION_UP) {// 此事件参考上面的ACTION_DOWN
            getParent().requestDisallowInterceptTouchEvent(true);
            // Returning false here skips ViewPager's own handling of the up event.
            if (downP.x == curP.x && downP.y == curP.y) {
                this.onSingleTouch();
                return false;
            }
        }
        if(arg0.getAction() == MotionEvent.ACTION_CANCEL){
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(arg0);
    }

    public void onSingleTouch() {
        if (onSingleTouchListener != null)
            onSingleTouchListener.onSingleTouch();

    }

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }

    OnSingleTouchListener onSingleTouchListener;

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    /**
     * Example with three items: currentItem 2 gives (2 + 1) % 3 = 0, so the pager wraps to the
     * first page. An empty list stops the tick before the modulo, so it never divides by zero.
     */
    private class ScrollTask implements Runnable {
        public void run() {
            synchronized (RunLocalViewPager.this) {
                if (urls.isEmpty()) {
                    return;
                }
                currentItem = (currentItem +1) % urls.size();
                handler.obtainMessage().sendToTarget();
            }
        }

    }

    /**
     * Built with the no-argument constructor, so its messages run on the Looper of the thread that
     * constructs the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Wrapping back to page 0 jumps without animation; every other move is animated.
            setCurrentItem(currentItem, (currentItem == 0) ? false : true);
        }

    };

    /**
     * Height becomes 4/5 of the screen width; for example, 1080 px wide gives 864. These height
     * setters need layout params to exist already, and they change only the height field.
     */
    public void setWidthHeight(){
        int width = getScreenWidth(context);
        int height=width*4/5;
        getLayoutParams().height=height;
    }

    /**
     * rate multiplies the screen width and the result is truncated; for example, 0.5 on 1080 gives
     * 540.
     */
    public void setHeightRate(float rate){
        int width = getScreenWidth(context);
        int height=(int)(width*rate);
        getLayoutParams().height=height;
    }
    /**
     * 9/16 of the screen width: 1080 gives 9720 / 16 = 607 after integer division.
     */
    public void setDefaultHeight(){
        int width = getScreenWidth(context);
        int height=width*9/16;
        getLayoutParams().height=height;
    }
    public void setHeight(int height){
        getLayoutParams().height=height;
    }
    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth(Context activity) {
        // Returns widthPixels from the display metrics of the given context's resources.
        DisplayMetrics dm = new DisplayMetrics();
        dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

}
