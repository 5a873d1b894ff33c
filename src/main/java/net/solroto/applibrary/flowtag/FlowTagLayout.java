/*
 * Builds one child per adapter item and lays the children out left to right, starting a new line
 * when the next one would pass the right edge. Any adapter data change, a new adapter or a new
 * mode rebuilds every child and clears the selection. In a selectable mode, each tap toggles that
 * child's index in mChecked, mirrors it with setSelected, and reports every selected index to the
 * listener.
 */
package net.solroto.applibrary.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：自动换行的标签布局。标签由 ListAdapter 提供；选择模式 0 不可选、1 单选、2 多选，
 * 选中的标签 setSelected(true)
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Mode 2 has no constant here. Any mode other than 0 and 1 acts as multiple choice, since
     * toggle clears the other tags only for mode 1.
     */
    private static final int CHECK_NONE = 0;
    private static final int CHECK_SINGLE = 1;

    private ListAdapter mAdapter;
    private int mTagCheckMode = CHECK_NONE;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Keyed by child index, which matches the adapter position because reloadData adds children in
     * order.
     */
    private final SparseBooleanArray mChecked = new SparseBooleanArray();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Unregistering the old adapter stops its changes from rebuilding this layout.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    public void setTagCheckedMode(int mode) {
        mTagCheckMode = mode;
        reloadData();
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    private void reloadData() {
        removeAllViews();
        mChecked.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // Views are made fresh with no recycled view, and click listeners are set only when
            // tags can be selected.
            final View child = mAdapter.getView(i, null, this);
            addView(child);
            if (mTagCheckMode != CHECK_NONE) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(position);
                    }
                });
            }
        }
    }

    private void toggle(int position) {
        // In single mode every tag is cleared first, so tapping the selected tag leaves none
        // selected, and tapping another moves the selection: with 2 selected, tapping 3 gives [3].
        boolean checked = !mChecked.get(position);
        if (mTagCheckMode == CHECK_SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                mChecked.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        mChecked.put(position, checked);
        getChildAt(position).setSelected(checked);
        if (mOnTagSelectListener != null) {
            // The list is in ascending index order and may be empty.
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (mChecked.get(i)) {
                    selected.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every tag stays on one line.
        boolean unbounded = widthMode == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Breaks only when the line already holds a tag, so a tag wider than the line gets a
            // line to itself. Example: with a limit of 300, tags of 120, 120 and 100 give lines of
            // 240 and 100, a width of 240, and a height equal to the sum of each line's tallest
            // tag.
            if (!unbounded && lineWidth > 0 && lineWidth + cw > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // An exact width is kept even when the tags need less.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Uses the same break test as onMeasure, but against the laid-out width, and places
            // each child inside its margins.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Non-margin params fail this check, so addView converts them, and the margin casts in
     * measuring and layout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
