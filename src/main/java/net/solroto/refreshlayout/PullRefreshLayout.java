/*
 * Pull-to-refresh container that stacks a header above its other children and shifts every child
 * down by offset. onInterceptTouchEvent takes a gesture once it drags down past the touch slop
 * while the content is already at its top. onTouchEvent then turns finger motion into half as much
 * offset. Releasing at or beyond headerHeight sets refreshing, holds the header open and calls
 * onRefresh; otherwise the layout animates back to 0. refreshComplete clears the flag and animates
 * closed. While refreshing, no touches are intercepted or handled here.
 */
package net.solroto.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 说明：下拉刷新布局。包住一个内容视图；内容已在顶部时下拉露出提示头，
 * 拉过头部高度松手即进入刷新并回调 onRefresh，refreshComplete 后收回。
 * setEmptyBody 给的视图在没有内容视图时显示
 */
public class PullRefreshLayout extends ViewGroup {
    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "松开刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView header;
    /**
     * 56dp: the height of the header and the pull distance needed to trigger a refresh.
     */
    private final int headerHeight;
    private final int touchSlop;
    private View emptyBody;
    private OnRefreshListener refreshListener;
    /**
     * Current pull distance in pixels; both onLayout and setOffset shift all children down by it.
     */
    private int offset;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float lastY;
    private ValueAnimator animator;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(0xFF999999);
        header.setText(TEXT_PULL);
        // The header is added as the first child; content() skips it.
        addView(header);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setEmptyBody(View view) {
        if (emptyBody != null) {
            removeView(emptyBody);
        }
        emptyBody = view;
        if (view != null) {
            addView(view);
            // Visibility is decided once, from the children present at the time of this call.
            view.setVisibility(content() == null ? VISIBLE : GONE);
        }
    }

    public void refreshComplete() {
        refreshing = false;
        header.setText(TEXT_PULL);
        animateTo(0);
    }

    /**
     * Returns the first child that is neither the header nor the empty body.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != emptyBody) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int innerHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                // The header gets exactly headerHeight; every other child gets the full inner
                // size.
                child.measure(innerWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
            } else {
                child.measure(innerWidth, innerHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                // The header's bottom edge touches the content's top. At offset 0 it sits just
                // above the padding; pulling to headerHeight brings it fully into view.
                child.layout(left, top - headerHeight, left + child.getMeasuredWidth(), top);
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        // No interception while refreshing or when there is no content, so the children handle all
        // touches.
        if (!isEnabled() || refreshing || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Takes over only for a downward move past the slop while the content cannot
                // scroll further up. Upward moves and drags inside scrollable content are left to
                // the child.
                if (!dragging && ev.getY() - downY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent here.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            // While refreshing, touches are not consumed, so the header cannot be dragged.
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // A down event reaches here only when no child consumed it; returning true keeps
                // the following moves coming.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    // Offset grows by half the finger movement and never drops below 0. With a
                    // header of 168px (56dp at density 3), the finger must travel 336px past the
                    // slop.
                    setOffset(Math.max(0, offset + (int) ((ev.getY() - lastY) / 2)));
                    lastY = ev.getY();
                    header.setText(offset >= headerHeight ? TEXT_RELEASE : TEXT_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The release threshold: at least the full header height.
                    if (offset >= headerHeight) {
                        refreshing = true;
                        header.setText(TEXT_REFRESHING);
                        // Holds the header fully open for as long as the refresh lasts.
                        animateTo(headerHeight);
                        if (refreshListener != null) {
                            // onRefresh is called right after the animation starts, not when it
                            // ends.
                            refreshListener.onRefresh();
                        }
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(int value) {
        // Moves the children by the change alone, without a new layout pass; onLayout also adds
        // offset, so a later layout keeps the same positions.
        int delta = value - offset;
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateTo(int target) {
        if (animator != null) {
            // Cancels any earlier animation so that two animators never drive offset at the same
            // time.
            animator.cancel();
        }
        // Already at the target, so no animation is started.
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame applies the animated value through setOffset, which moves the
                // children by the change.
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
