/*
 * The calls a bound client uses to drive the selection frame overlay.
 */
package cn.obbevan.ocr

import android.view.WindowManager

interface IService {
    fun fixPoint(x: Int, y: Int)
    fun clear()
    fun setAnotherPoint(x: Int, y: Int)
    fun isFixed(): Boolean
    fun getLayoutParams(): WindowManager.LayoutParams
}
