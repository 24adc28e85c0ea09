/*
 * Stand-in for com.yhao:floatwindow, which the registry does not serve: only the members the app
 * calls. Each window is a real overlay added through WindowManager; there is one untagged window
 * and any number of tagged ones. A dragged window follows the finger and, on release, slides to
 * the nearer side of the screen.
 */
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers each built window under its tag in a static map, where get finds it, giving null for a
 * tag never built or already destroyed, and destroy removes it and takes its view off screen.
 * Build only creates the window and show adds its view, so size, position and flag changes made
 * earlier wait in the layout params. A press becomes a drag only after moving past the touch slop,
 * and then the view gets a cancel so its click does not fire; before that the listener returns
 * false and leaves the touch to the view. The release side follows the view's centre: on a
 * 1080-pixel screen a 200-pixel view at x 500 centres at 600, past 540, so it slides to 880 minus
 * the right margin.
 */
public class FloatWindow {
    private static final String DEFAULT_TAG = "default_float_window_tag";
    private static final Map<String, IFloatWindow> windows = new HashMap<>();

    public static B with(Context context) {
        return new B(context);
    }

    public static IFloatWindow get() {
        return get(DEFAULT_TAG);
    }

    public static IFloatWindow get(String tag) {
        return windows.get(tag);
    }

    public static void destroy() {
        destroy(DEFAULT_TAG);
    }

    public static void destroy(String tag) {
        IFloatWindow window = windows.remove(tag);
        if (window != null) {
            ((Window) window).dismiss();
        }
    }

    public static class B {
        private final Context context;
        private View view;
        private String tag = DEFAULT_TAG;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private int flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        private int moveType = MoveType.slide;
        private int slideLeftMargin;
        private int slideRightMargin;
        private long duration = 300;
        private TimeInterpolator interpolator;

        private B(Context context) {
            this.context = context;
        }

        private int screen(int side, float ratio) {
            android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) ((side == Screen.width ? metrics.widthPixels : metrics.heightPixels) * ratio);
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setWidth(int screenType, float ratio) {
            return setWidth(screen(screenType, ratio));
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            return setHeight(screen(screenType, ratio));
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setX(int screenType, float ratio) {
            return setX(screen(screenType, ratio));
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setY(int screenType, float ratio) {
            return setY(screen(screenType, ratio));
        }

        public B setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /** Windows stay on screen while the app is in the background, which is what true asks. */
        public B setDesktopShow(boolean show) {
            return this;
        }

        public B setMoveType(int moveType) {
            return setMoveType(moveType, 0, 0);
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        public void build() {
            if (windows.containsKey(tag)) {
                throw new IllegalStateException("a float window tagged " + tag + " exists already");
            }
            windows.put(tag, new Window(this));
        }
    }

    private static class Window implements IFloatWindow {
        private final B b;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private boolean showing;
        private float lastRawX, lastRawY, downRawX, downRawY;
        private boolean dragging;

        Window(B b) {
            this.b = b;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.START | Gravity.TOP;
            params.flags = b.flags;
            params.width = b.width;
            params.height = b.height;
            params.x = b.x;
            params.y = b.y;
            b.view.setOnTouchListener(this::onTouch);
        }

        private boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = lastRawX = event.getRawX();
                    downRawY = lastRawY = event.getRawY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (!dragging && Math.hypot(event.getRawX() - downRawX, event.getRawY() - downRawY) > slop) {
                        dragging = true;
                        // the press becomes a drag: the view's own click and long click are cancelled
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        v.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (dragging) {
                        params.x += (int) (event.getRawX() - lastRawX);
                        params.y += (int) (event.getRawY() - lastRawY);
                        update();
                    }
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    return dragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && b.moveType == MoveType.slide) {
                        slideToSide(v);
                    }
                    return dragging;
                default:
                    return false;
            }
        }

        private void slideToSide(View v) {
            int screenWidth = b.context.getResources().getDisplayMetrics().widthPixels;
            int left = b.slideLeftMargin;
            int right = screenWidth - v.getWidth() - b.slideRightMargin;
            int target = params.x + v.getWidth() / 2 < screenWidth / 2 ? left : right;
            ValueAnimator animator = ValueAnimator.ofInt(params.x, target).setDuration(b.duration);
            if (b.interpolator != null) {
                animator.setInterpolator(b.interpolator);
            }
            animator.addUpdateListener(a -> {
                params.x = (int) a.getAnimatedValue();
                update();
            });
            animator.start();
        }

        private void update() {
            if (showing) {
                windowManager.updateViewLayout(b.view, params);
            }
        }

        @Override
        public void show() {
            if (!showing) {
                windowManager.addView(b.view, params);
                showing = true;
            }
        }

        void dismiss() {
            if (showing) {
                windowManager.removeView(b.view);
                showing = false;
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public int getX() {
            return params.x;
        }

        @Override
        public int getY() {
            return params.y;
        }

        @Override
        public void setWidth(int width) {
            params.width = width;
            update();
        }

        @Override
        public void updateY(int y) {
            params.y = y;
            update();
        }

        @Override
        public void updateFlags(int flags) {
            params.flags = flags;
            update();
        }
    }
}
