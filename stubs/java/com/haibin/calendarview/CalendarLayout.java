// Stand-in for haibin CalendarView (calendar view library, not served by a registry): the vertical container holding a CalendarView
// above its content (this stand-in does not fold the calendar into a week row).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
