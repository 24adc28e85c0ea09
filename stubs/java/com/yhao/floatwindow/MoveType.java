/*
 * Stand-in for com.yhao:floatwindow (see FloatWindow): how a window moves when dragged. slide: it
 * follows the finger and, on release, slides to the nearer side of the screen.
 */
package com.yhao.floatwindow;

public class MoveType {
    public static final int slide = 3;
}
