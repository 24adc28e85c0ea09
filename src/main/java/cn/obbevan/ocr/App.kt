/*
 * Holds one process-wide, nullable MediaProjection as a JVM static field.
 */
package cn.obbevan.ocr

import android.app.Application
import android.media.projection.MediaProjection

class App: Application() {
    object MP {
        @JvmStatic
        var mediaProjection: MediaProjection? = null
    }
}
