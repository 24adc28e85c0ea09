/*
 * Draws a see-through frame overlay between an anchor point and a second screen point, so a bound
 * client can mark a screen area. Clients bind and call `MBinder`, which hands each call to the
 * service's own methods. `stX`/`stY` hold the anchor, and `layoutParams` holds the overlay
 * window's current position and size; both are shared by every method. A `fixPoint` call sets the
 * anchor, then `setAnotherPoint` calls stretch the frame. Another `fixPoint` close to the anchor
 * clears it.
 */
package cn.obbevan.ocr

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils

import kotlin.math.abs

class FloatFrameSelector : Service() {
    private lateinit var windowManager: WindowManager
    private lateinit var layoutParams: WindowManager.LayoutParams
    /**
     * One view instance is reused for every show and hide, so a non-null `parent` means the frame
     * is on screen right now.
     */
    private val view by lazy {
        LinearLayout(applicationContext).apply {
            setBackgroundResource(R.drawable.frame_selector)
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }
    /**
     * Both start at -1, which means no anchor; if either one is -1, `iIsFixed` reports no anchor.
     */
    private var stX = -1
    private var stY = -1

    override fun onBind(intent: Intent?): IBinder? {
        return MBinder()
    }

    /**
     * The client's handle to this service; `getLayoutParams` returns the live object, so changes
     * made through it apply at the next add or update.
     */
    inner class MBinder: Binder(), IService {
        override fun fixPoint(x: Int, y: Int) {
            judgeFixPoint(x, y)
        }

        override fun clear() {
            iClear()
        }

        override fun setAnotherPoint(x: Int, y: Int) {
            iSetAnotherPoint(x, y)
        }

        override fun isFixed(): Boolean {
            return iIsFixed()
        }

        override fun getLayoutParams(): WindowManager.LayoutParams {
            return this@FloatFrameSelector.layoutParams
        }

    }

    override fun onCreate() {
        super.onCreate()

        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams()
        // The overlay window type depends on API level; Android O and later only accept
        // `TYPE_APPLICATION_OVERLAY` for app overlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type  = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.TOP or Gravity.START
        // Not focusable and not touchable, so touches go through the frame to whatever lies
        // beneath it.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // The window starts at 1x1 until a second point gives it a real size.
        layoutParams.height = 1
        layoutParams.width = 1
    }

    /**
     * The frame is removed before it is added again, because adding a view that is already
     * attached makes `WindowManager` throw; the window keeps whatever width and height
     * `layoutParams` last held.
     */
    fun iFixPoint(x: Int, y: Int) {
        stX = x
        stY = y
        layoutParams.x = x
        layoutParams.y = y
        if (view.parent != null) {
            windowManager.removeView(view)
        }
        windowManager.addView(view, layoutParams)
    }


    /**
     * Hides the frame and resets the size, so the next anchor shows as a 1x1 window.
     */
    fun iUnfixPoint() {
        stX = -1
        stY = -1
        layoutParams.height = 1
        layoutParams.width = 1
        if (view.parent != null) {
            windowManager.removeView(view)
        }
    }

    /**
     * With no anchor this does nothing. Example: anchor (100,200), point (40,260) gives width 60,
     * height 60 and origin (40,200).
     */
    fun iSetAnotherPoint(x: Int, y: Int) {
        if (iIsFixed()) {
            val wd = abs(x - stX)
            val hg = abs(y - stY)
            layoutParams.width = wd
            layoutParams.height = hg
            layoutParams.x = if (x > stX) stX else x
            layoutParams.y = if (y > stY) stY else y
            if (view.parent == null) {
                windowManager.addView(view, layoutParams)
            } else {
                windowManager.updateViewLayout(view, layoutParams)
            }
        }
    }

    /**
     * The first call sets the anchor; after that, only a tap within 10dp of the anchor on both
     * axes clears it, and any other tap changes nothing.
     */
    fun judgeFixPoint(x: Int, y: Int) {
        if (!iIsFixed()) {
            iFixPoint(x, y)
            Log.i("I_LOG", "--Bind--")
        } else {
            if (abs(x - stX) < SizeUtils.dp2px(10F) && abs(y - stY) < SizeUtils.dp2px(10F)) {
                Log.i("I_LOG", "--unbind--")
                iUnfixPoint()
            }
        }
        Log.i("I_LOG", "--no Bind--")
    }

    private fun iIsFixed(): Boolean {
        return stX != -1 && stY != -1
    }

    private fun iClear() {
        iUnfixPoint()
    }
}
