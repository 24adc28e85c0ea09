/*
 * Runs a draggable floating ball as a system overlay window and turns its touches into points for
 * the bound FloatFrameSelector service. A press held for 500 ms without moving 10dp turns on a
 * move mode that only repositions the ball. A drag beyond 10dp moves the ball, streams its point
 * to the selector, and, once the finger rests for 500 ms, fixes that point through message 273. On
 * a short release, if the selector is fixed, a screen-capture intent and the selector's rectangle
 * go out as message 276, and the ball snaps back to where it started. The rx and ry properties
 * read and write the window's layout params directly, so they work only after onCreate sets up the
 * window manager and params.
 */
package cn.obbevan.ocr

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.setPadding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.ViewUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

// Floating ball service
class FloatBall : Service() {
    /**
     * Inflated on first access, so onCreate, the rx and ry setters and onDestroy all share one
     * instance.
     */
    private val view: View by lazy {
        ViewUtils.layoutId2View(R.layout.float_ball)
    }
    /**
     * Every call through mService uses a safe call, so point updates and captures do nothing until
     * the binding delivers the service.
     */
    private val conn = OCRCon()

    private var stX = 0
    private var stY = 0

    /**
     * Raw screen position at touch-down; the total distance from it decides when a press becomes a
     * drag.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Raw position of the previous event; each move adds the delta from it to rx and ry so the
     * window follows the finger.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Window position at touch-down, written back on a short release.
     */
    private var oriX = 0f
    private var oriY = 0f

    /**
     * Long-press timer, cancelled by release or by a drag past 10dp before its 500 ms elapse.
     */
    private var timer: Timer? = null
    /**
     * Set by the long-press timer; while true, moves only reposition the ball, and release keeps
     * the new position.
     */
    var hasLongClick = false
    /**
     * Raw finger position at the last fix; a new fix needs the finger more than 10dp away from it
     * on both axes.
     */
    var lastFixX = 0f
    var lastFixY = 0f

    /**
     * True while a fix timer is pending, so slow moves never stack a second one.
     */
    var isSchedule = false
    private var fixTimer: Timer? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()
        val tView = view.findViewById<ImageView>(R.id.flashlight)
        val bView = view.findViewById<ImageView>(R.id.add)

        tView.setBackgroundResource(R.drawable.navigation_bg)
        bView.setImageResource(R.drawable.add_normal)
        tView.setPadding(SizeUtils.dp2px(8f))

        // Returns true for every event, so the overlay consumes the whole gesture.
        tView.setOnTouchListener { touchView: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    // remember the start position to restore it on release
                    oriX = rx.toFloat()
                    oriY = ry.toFloat()
                    lastX = event.rawX
                    lastY = event.rawY
                    hasLongClick = false
                    // If nothing cancels it within 500 ms, this flags a long click and sends 274,
                    // which switches the icons to the moving state.
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            hasLongClick = true
                            UiMessageUtils.getInstance().send(274)
                            timer?.cancel()
                            timer?.purge()
                            timer = null
                        }
                    }, 500)
                }

                MotionEvent.ACTION_MOVE -> {
                    // dx and dy are the total displacement, used for the drag threshold; x and y
                    // are the per-event delta, used to move the window.
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    val x = event.rawX - lastX
                    val y = event.rawY - lastY
                    if (hasLongClick) {
                        rx += x.toInt()
                        ry += y.toInt()
                        // The icon slides across the 100dp window in step with the ball's
                        // horizontal position: rx 540 on a 1080px screen with 100dp = 300px gives
                        // 0.5 × 300 = 150px.
                        bView.translationX =
                            (rx.toFloat() / ScreenUtils.getAppScreenWidth()) * SizeUtils.dp2px(
                                100f
                            )
                    } else if (abs(dx) > SizeUtils.dp2px(10f) || abs(dy) > SizeUtils.dp2px(10f)) {
                        // Crossing 10dp on either axis kills the long press, so move mode cannot
                        // start in the middle of a drag.
                        timer?.cancel()
                        timer?.purge()
                        timer = null
                        rx += x.toInt()
                        ry += y.toInt()

                        bView.translationX =
                            (rx.toFloat() / ScreenUtils.getAppScreenWidth()) * SizeUtils.dp2px(
                                100f
                            )

                        // The point is 10dp right and down from the window's corner, plus the icon
                        // offset: rx 540, ry 1000, 10dp = 30px and an offset of 150 give (720,
                        // 1030).
                        conn.mService?.setAnotherPoint(
                            rx + SizeUtils.dp2px(10f) + bView.translationX.toInt(),
                            ry + SizeUtils.dp2px(10f)
                        )
                        // when the finger rests, fix the point after a short delay
                        if (abs(x) < SizeUtils.dp2px(4f)
                            && abs(y) < SizeUtils.dp2px(4f)
                            && abs(lastFixX - event.rawX) > SizeUtils.dp2px(10f)
                            && abs(lastFixY - event.rawY) > SizeUtils.dp2px(10f)
                        ) {
                            // This branch runs only when the move was under 4dp on both axes,
                            // meaning the finger is nearly resting, and the finger is more than
                            // 10dp on both axes from the last fix.
                            Log.i("I_LOG", "B_DOWN")
                            // Slow moves after the first one do not restart the timer, so the fix
                            // fires 500 ms after the first slow move, even if the finger keeps
                            // creeping.
                            if (!isSchedule) {
                                // These capture where the finger rested; the point sent is
                                // computed when the timer fires, from the window's position at
                                // that moment.
                                val restX = event.rawX
                                val restY = event.rawY
                                fixTimer = Timer()
                                isSchedule = true
                                fixTimer?.schedule(object : TimerTask() {
                                    override fun run() {
                                        isSchedule = false
                                        Log.i("I_LOG", "C_DOWN")
                                        UiMessageUtils.getInstance().send(
                                            273,
                                            intArrayOf(
                                                rx + SizeUtils.dp2px(10f) + bView.translationX.toInt(),
                                                ry + SizeUtils.dp2px(10f)
                                            )
                                        )
                                        lastFixX = restX
                                        lastFixY = restY
                                    }
                                }, 500)
                            }
                        } else {
                            // Any faster move, or a rest near the last fix, drops the pending fix,
                            // so only a 500 ms rest away from the last fix fixes a point.
                            isSchedule = false
                            fixTimer?.cancel()
                            fixTimer?.purge()
                            fixTimer = null
                        }
                    }
                    // Updated in both branches, so the next delta is measured from this event.
                    lastX = event.rawX
                    lastY = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    timer?.cancel()
                    timer?.purge()
                    timer = null

                    // A short release is either a tap or a drag; a capture is requested only if
                    // the selector reports a fixed point, and the position is restored either way.
                    if (!hasLongClick) {
                        if (conn.mService?.isFixed() == true) {
                            // Screen capture needs API 21; older systems get a toast saying
                            // Android 5.0 or later is required.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val mediaProjectionManager =
                                    getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                                val permissionIntent =
                                    mediaProjectionManager.createScreenCaptureIntent()
                                // The capture rectangle comes from the selector's window; it falls
                                // back to all zeros when that is null.
                                val lp = conn.mService?.getLayoutParams()
                                if (lp != null) {
                                    UiMessageUtils.getInstance().send(
                                        276, CaptureData(
                                            permissionIntent,
                                            lp.x,
                                            lp.y,
                                            lp.width,
                                            lp.height
                                        )
                                    )
                                } else {
                                    UiMessageUtils.getInstance()
                                        .send(276, CaptureData(permissionIntent, 0, 0, 0, 0))
                                }
                            } else {
                                Toast.makeText(
                                    applicationContext,
                                    "该功能需Android系统版本为5.0及以上",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // restore the original position
                        rx = oriX.toInt()
                        ry = oriY.toInt()
                    }
                    // Every release, long press included, clears the selector, cancels any pending
                    // fix and resets the icons.
                    conn.mService?.clear()
                    isSchedule = false
                    fixTimer?.cancel()
                    fixTimer?.purge()
                    fixTimer = null
                    hasLongClick = false

                    // Zero means the first rest of the next drag can fix unless it is within 10dp
                    // of the screen origin.
                    lastFixX = 0f
                    lastFixY = 0f
                    tView.setBackgroundResource(R.drawable.navigation_bg)
                    bView.setImageResource(R.drawable.add_normal)
                    bView.translationX =
                        (rx.toFloat() / ScreenUtils.getAppScreenWidth()) * SizeUtils.dp2px(100f)
                }
            }
            true
        }
        // rx and ry depend on these two fields; the touch listener cannot fire before addView
        // attaches the view further down.
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        mLayoutParams = WindowManager.LayoutParams()
        // From API 26, overlays must use TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        mLayoutParams.format = PixelFormat.RGBA_8888
        mLayoutParams.gravity = Gravity.START or Gravity.TOP
        // Not focusable, so key input stays with the app below; not touch-modal, so touches
        // outside the 100dp window pass through.
        mLayoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        mLayoutParams.height = SizeUtils.dp2px(100f)
        mLayoutParams.width =  SizeUtils.dp2px(100f)
        // Starts at the right edge, 60% of the way down: on a 1080×2340 screen with a 300px
        // window, that is x 780 and y 1404.
        mLayoutParams.x = ScreenUtils.getScreenWidth() - mLayoutParams.width
        mLayoutParams.y = (ScreenUtils.getScreenHeight() *0.6f).toInt()
        addView(view, mLayoutParams)
        bView.translationX =
            (rx.toFloat() / ScreenUtils.getAppScreenWidth()) * SizeUtils.dp2px(100f)
        val intent_ocr = Intent(this, FloatFrameSelector::class.java)
        // The binding completes asynchronously, which is why mService is null at first.
        bindService(intent_ocr, conn, BIND_AUTO_CREATE)
        // pos holds [x, y]; after fixPoint, the icons show whether the selector now reports a
        // fixed point.
        UiMessageUtils.getInstance().addListener(273) {
            val pos = it.`object` as IntArray
            conn.mService?.fixPoint(pos[0], pos[1])
            if (conn.mService?.isFixed() == true) {
                tView.setBackgroundResource(R.drawable.navigation_bg_fixed)
                bView.setImageResource(R.drawable.add_active)
            } else {
                tView.setBackgroundResource(R.drawable.navigation_bg)
                bView.setImageResource(R.drawable.add_normal)
            }
        }
        UiMessageUtils.getInstance().addListener(274) {
            tView.setBackgroundResource(R.drawable.navigation_bg_moving)
            bView.setImageResource(R.drawable.add_move)
        }


    }


    /**
     * Both are assigned in onCreate before anything reads rx or ry.
     */
    private lateinit var mLayoutParams: WindowManager.LayoutParams
    private lateinit var windowManager: WindowManager

    /**
     * Proxies the window's x; each write pushes a layout update, and reading it before onCreate
     * throws because of lateinit.
     */
    private var rx: Int
        set(x) {
            mLayoutParams.x = x
            windowManager.updateViewLayout(view, mLayoutParams)
        }
        get() {
            return mLayoutParams.x
        }

    /**
     * Same as rx, for the window's y.
     */
    private var ry: Int
        set(y) {
            mLayoutParams.y = y
            windowManager.updateViewLayout(view, mLayoutParams)
        }
        get() {
            return mLayoutParams.y
        }

    /**
     * Drops the 273 and 274 listeners so they no longer change this service's views, and removes
     * the overlay only if it is attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindService(conn)
        UiMessageUtils.getInstance().removeListeners(273)
        UiMessageUtils.getInstance().removeListeners(274)
        if (view.parent != null) windowManager.removeView(view)
    }

    /**
     * Detaches the view first, because adding a view that already has a parent throws.
     */
    private fun addView(v: View?, lp: WindowManager.LayoutParams) {
        if (v?.parent != null) {
            windowManager.removeView(v)
        }
        windowManager.addView(v, lp)
    }
}
