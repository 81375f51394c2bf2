/*
 * Inflates a layout holding one text field and fills it on demand with a full date-time stamp.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.LbStrUtil;

public class LbWaterMaskTimeView extends LinearLayout {
    private TextView timeText;

    public LbWaterMaskTimeView(Context context) {
        this(context, null);
    }


    public LbWaterMaskTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bl_water_mask_time, this, true);
        timeText = (TextView) findViewById(R.id.bl_wmt_time);
    }

    public LbWaterMaskTimeView setTime(long time) {
        // A zero or negative time means now, so a caller can pass 0 to stamp the current moment.
        if (time <= 0) time = System.currentTimeMillis();
        String timeStr = BL_DateUtil.formatDateTime(time, "yyyy-MM-dd HH:mm:ss");
        // The null check makes the call a no-op if the inflated layout lacks the time id.
        if (timeText != null) timeText.setText(LbStrUtil.toValidStr(timeStr));
        return this;
    }
}
