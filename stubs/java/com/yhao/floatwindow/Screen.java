/*
 * Stand-in for com.yhao:floatwindow, which the registry does not serve (see FloatWindow): which
 * screen side a size or position ratio is taken of.
 */
package com.yhao.floatwindow;

public class Screen {
    public static final int width = 0;
    public static final int height = 1;
}
