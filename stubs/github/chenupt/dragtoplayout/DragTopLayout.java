/*
 * Stand-in for DragTopLayout (not served): lays its first child (the top view) above its second
 * (the content, given the remaining height). The top view stays open: this stand-in does not
 * drag, so there is no over-drag to allow or forbid.
 */
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DragTopLayout extends LinearLayout {

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public DragTopLayout setOverDrag(boolean overDrag) {
        return this;
    }
}
