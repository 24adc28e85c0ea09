/*
 * Places its children on a half circle 80 dp from its own centre and shows or hides them all
 * together. expand records the side and sets the flag, and collapse clears it; both change every
 * child's visibility, request a new layout and then call each listener. onMeasure makes the view a
 * square wide enough for the circle plus the largest item, and onLayout places the items on the
 * chosen side from top to bottom.
 */
package com.belvevan.study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu whose item views (its children) open on a half circle on one side of its centre.
 * Collapsed, the items are hidden at the centre.
 */
public class CircularActionMenu extends FrameLayout {

    public interface OnStateChangeListener {
        void onExpanded(CircularActionMenu menu);

        void onCollapsed(CircularActionMenu menu);
    }

    /**
     * Both callbacks do nothing, so a listener can override only the one it needs.
     */
    public static class OnStateChangeListenerAdapter implements OnStateChangeListener {
        @Override
        public void onExpanded(CircularActionMenu menu) {
        }

        @Override
        public void onCollapsed(CircularActionMenu menu) {
        }
    }

    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private final int radius;
    private boolean expanded;
    /**
     * onLayout mirrors the items to the left only for Gravity.LEFT; any other value lays them out
     * on the right.
     */
    private int side = Gravity.RIGHT;

    public CircularActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80 dp in pixels, e.g. 160 px at density 2.0.
        radius = (int) (80 * getResources().getDisplayMetrics().density);
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Opens the items on the half circle to the left (Gravity.LEFT) or right (Gravity.RIGHT).
     */
    public void expand(int gravity) {
        side = gravity;
        expanded = true;
        setItemsVisibility(VISIBLE);
        // Looping over a copy lets a listener add another listener during the callback without
        // breaking the loop.
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onExpanded(this);
        }
    }

    public void collapse() {
        expanded = false;
        setItemsVisibility(GONE);
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onCollapsed(this);
        }
    }

    private void setItemsVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
        requestLayout();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Items inflated from XML start hidden, matching expanded being false.
        setItemsVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int item = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Passing UNSPECIFIED as the parent spec lets each child take the size it wants, with
            // no bound from this view's own parent.
            measureChild(child, MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            item = Math.max(item, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        // e.g. a 160 px radius and a 48 px largest item give a 368 px square; the specs from the
        // parent are not consulted, and hidden children count too.
        int size = 2 * radius + item;
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The centre is in this view's own coordinates, because child.layout positions are
        // relative to this view.
        int centerX = (right - left) / 2;
        int centerY = (bottom - top) / 2;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // from the top (-90°) round the chosen side to the bottom (90°)
            double angle = Math.toRadians(count > 1 ? -90 + 180.0 * i / (count - 1) : 0);
            // Four items get -90, -30, 30 and 90 degrees; a single item gets 0, level with the
            // centre on the chosen side.
            int dx = (int) Math.round(radius * Math.cos(angle));
            // Only x is mirrored for the left side; y grows downward on screen, so -90 degrees is
            // the top.
            int x = centerX + (side == Gravity.LEFT ? -dx : dx);
            int y = centerY + (int) Math.round(radius * Math.sin(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Each item is centred on its point, e.g. a 48 px item at (200, 40) spans 176 to 224
            // across and 16 to 64 down.
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        }
    }
}
