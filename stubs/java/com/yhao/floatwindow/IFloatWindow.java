/*
 * Stand-in for com.yhao:floatwindow (see FloatWindow): one overlay window.
 */
package com.yhao.floatwindow;

public interface IFloatWindow {
    void show();

    boolean isShowing();

    int getX();

    int getY();

    void setWidth(int width);

    void updateY(int y);

    void updateFlags(int flags);
}
