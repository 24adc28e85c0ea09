package cn.obbevan.ocr

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Connection to FloatFrameSelector; mService is its binder while bound, null before and after.
 */
class OCRCon : ServiceConnection {
    var mService: IService? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        mService = service as? IService
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        mService = null
    }
}
