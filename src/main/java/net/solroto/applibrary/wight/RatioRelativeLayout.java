/*
 * RelativeLayout that ties one side to the other through a width:height ratio. The reference side
 * and the ratio terms come from XML attributes in the constructor, or from setRatioWidthHeight.
 * onMeasure keeps the reference side's spec unchanged. It replaces the other side with an EXACTLY
 * spec derived from the measured reference size before RelativeLayout lays out its children.
 */
package net.solroto.applibrary.wight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import net.solroto.applibrary.R;

public class RatioRelativeLayout extends RelativeLayout {

    double ratioWidth = 1.0;
    double ratioHeight = 1.0;

    private boolean width = true;

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout, defStyle,
                0);
        // A reference value of 0 (the default) means width is the reference; any other value means
        // height.
        width = (typedArray.getInt(R.styleable.RatioRelativeLayout_reference, 0) == 0);
        ratioHeight = typedArray.getFloat(R.styleable.RatioRelativeLayout_ratioHeight, 1f);
        ratioWidth = typedArray.getFloat(R.styleable.RatioRelativeLayout_ratioWidth, 1f);
        typedArray.recycle();
    }

    public RatioRelativeLayout(Context context) {
        this(context, null);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int inWidthMeasureSpec = width ? widthMeasureSpec : (int)(heightMeasureSpec / ratioHeight * ratioWidth);
        int inheightMeasureSpec = width ? (int)(widthMeasureSpec / ratioWidth * ratioHeight) : heightMeasureSpec;
//外层父视图的高度和宽度
        setMeasuredDimension(getDefaultSize(0, inWidthMeasureSpec), getDefaultSize(0, inheightMeasureSpec));

        int childWidthMeasureSpec;
        int childHeightMeasureSpec;
        int childSize = width ? getMeasuredWidth() : getMeasuredHeight();

        // With the default 1:1 terms, the derived side equals the measured reference side, so a
        // 240 px wide layout gives its children an EXACTLY 240 px height.
        childHeightMeasureSpec = width ? MeasureSpec.makeMeasureSpec((int)(childSize / ratioWidth * ratioHeight), MeasureSpec.EXACTLY) :
        MeasureSpec.makeMeasureSpec((int)(childSize / ratioHeight * ratioWidth), MeasureSpec.EXACTLY);
        childWidthMeasureSpec = width ? widthMeasureSpec : childHeightMeasureSpec;
        childHeightMeasureSpec = width ? childHeightMeasureSpec : heightMeasureSpec;

        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec);
    }


    /**
     * The terms are read again only when the next measure pass runs.
     */
    public void setRatioWidthHeight(double ratioWidth, double ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }
}
