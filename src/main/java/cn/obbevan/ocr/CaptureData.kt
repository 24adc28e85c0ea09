/*
 * Carries an Intent together with an x, y, width and height rectangle.
 */
package cn.obbevan.ocr

import android.content.Intent

data class CaptureData(val intent: Intent, val x: Int, val y: Int, val width: Int, val height: Int)
