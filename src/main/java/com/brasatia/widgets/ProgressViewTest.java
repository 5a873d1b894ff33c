/*
 * Draws a grey rounded track across the whole view and an orange rounded bar over its left part,
 * in proportion to currentCount over maxCount. Each setter redraws.
 */
package com.brasatia.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat, round-ended progress bar: current count out of max count.
 */
public class ProgressViewTest extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxCount = 100;
    private float currentCount;

    public ProgressViewTest(Context context) {
        super(context);
    }

    public ProgressViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        // Clamps against the max at call time, so set the max first. With max 100, 150 becomes 100
        // and -5 becomes 0.
        this.currentCount = Math.max(0, Math.min(currentCount, maxCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(0xFFE5E5E5);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (maxCount > 0 && currentCount > 0) {
            // Example: width 200 and count 30 of 100 give a bar ending at 60. The guard above
            // avoids dividing by zero.
            rect.right = getWidth() * currentCount / maxCount;
            paint.setColor(0xFFC25E00);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
