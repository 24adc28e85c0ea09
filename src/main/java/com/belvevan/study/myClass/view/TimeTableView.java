package com.belvevan.study.myClass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The timetable of class_activity_main; that screen is not part of the app yet, so the view only
 * inflates.
 */
public class TimeTableView extends LinearLayout {
    public TimeTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
