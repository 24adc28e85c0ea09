/*
 * Captures one screen frame through `MediaProjection`, crops it to a requested rectangle and posts
 * the bitmap through `UiMessageUtils`. `onStartCommand` does all the work in one pass. It goes
 * into the foreground, turns the permission result extras into a projection, and mirrors the
 * screen into an `ImageReader` through a virtual display. It then waits for a frame, copies it
 * into a bitmap, clamps and crops, releases every capture object and sends the result. Each start
 * command takes one new screenshot.
 */
package cn.obbevan.ocr

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import android.os.SystemClock

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.UiMessageUtils

class ScreenRecorder : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The service becomes a foreground service before the projection is obtained; newer
        // Android versions require a running foreground service for media projection.
        createNotificationChannel()
        // `code` and `data` are the result of the screen capture permission request; without them
        // no projection can be created.
        val code = intent?.getIntExtra("code", -1) ?: -1
        val data = intent?.getParcelableExtra<Intent>("data")
        // When present, the list is read as x, y, width and height, so it must hold at least four
        // entries.
        val params = intent?.getIntegerArrayListExtra("params")
        val mediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // Without a granted projection (denied, or a restart without an intent) no frame can come.
        val mediaProjection = (if (data == null) null else mediaProjectionManager.getMediaProjection(code, data))
                ?: run { stopSelf(); return START_NOT_STICKY }
        // A reader the size of the screen holding at most one image, since only one frame is
        // needed.
        val imageReader = ImageReader.newInstance(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), PixelFormat.RGBA_8888, 1)
        val virtualDisplay = mediaProjection.createVirtualDisplay("ScreenShout",
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight(),
                ScreenUtils.getScreenDensity().toInt(),
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader.surface,
                null,
                null
        )
        // The first frame may not have arrived yet, so the code polls every 10ms until one does.
        var image = imageReader.acquireLatestImage()
        while (image == null) {
            SystemClock.sleep(10L)
            image = imageReader.acquireLatestImage()
        }

        val width = image.width
        val height = image.height
        val planes = image.planes
        val buffer = planes[0].buffer
        val pixelStride = planes[0].pixelStride
        val rowStride = planes[0].rowStride
        // Rows can be wider than the pixels they hold. Example: width 1080, pixelStride 4,
        // rowStride 4352 gives padding 32, so the bitmap is 1088 wide and the extra columns sit on
        // the right.
        val rowPadding = rowStride - pixelStride * width
        val bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buffer)
        params?.run {
            // Zero or negative values become 1, so the crop always has a positive size; this
            // changes the list in place.
            if (this[0] <= 0) this[0] = 1
            if (this[1] <= 0) this[1] = 1
            if (this[2] <= 0) this[2] = 1
            if (this[3] <= 0) this[3] = 1
        }
        var startX: Int = params?.get(0) ?: 0
        // The status bar height is added, so the requested y counts from below the status bar.
        var startY: Int = BarUtils.getStatusBarHeight() + (params?.get(1) ?: 0)
        var finalW: Int = params?.get(2) ?: width
        var finalH: Int = params?.get(3) ?: height
        // keep the crop area inside the bitmap
        if (startX + finalW > bitmap.width) {
            if (finalW < bitmap.width) {
                startX = bitmap.width - finalW
            } else {
                startX = 0
                finalW = bitmap.width
            }
        }
        // The same rule as for x, applied to the vertical axis.
        if (startY + finalH > bitmap.height) {
            if (finalH < bitmap.height) {
                startY = bitmap.height - finalH
            } else {
                startY = 0
                finalH = bitmap.height
            }
        }
        val croppedBitmap = Bitmap.createBitmap(bitmap, startX, startY, finalW, finalH)
        // Everything tied to this capture is released now, because every start command builds a
        // new projection, reader and display.
        image.close()
        virtualDisplay?.release()
        imageReader.close()
        mediaProjection.stop()
        // Subscribers registered for message 277 receive the cropped bitmap.
        UiMessageUtils.getInstance().send(277, croppedBitmap)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On N and later this removes the foreground notification along with leaving the
        // foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(true)
        } else {
            stopSelf()
        }
    }

    /**
     * On O and later the channel is created with no importance before `startForeground`, and the
     * notification is tied to that channel's id.
     */
    private fun createNotificationChannel() {
        val nfb: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(applicationContext, "QNST")
        } else {
            Notification.Builder(applicationContext)
        }
        nfb
                .setContentIntent(null)
                .setSmallIcon(R.drawable.navigation)
                .setContentText("全能搜题" + "运行中")
                .setWhen(System.currentTimeMillis())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nfb.setChannelId("QNST")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val nfc = NotificationChannel("QNST", "Foreground", NotificationManager.IMPORTANCE_NONE)
            notificationManager.createNotificationChannel(nfc)
        }
        val nfi = nfb.build()
        startForeground(666, nfi)
    }

    /**
     * Returning null means clients cannot bind; the service is only started with intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
