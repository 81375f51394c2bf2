/*
 * Watermark overlay inflated from a layout. updateTime splits one timestamp into hour-minute, date
 * and weekday fields, and setAddress shows or hides an address row. Both setters return the view
 * for chaining and null-check every looked-up child, so a layout missing an id only skips that
 * field.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.zz_baselibrary.R;
import com.project.zz_baselibrary.common.util.BL_DateUtil;
import com.project.zz_baselibrary.common.util.BL_StringUtil;

public class LbWaterMaskView extends LinearLayout {
    private TextView hourMinuteText;
    private TextView dayText;
    private TextView weekText;
    private LinearLayout addressLayout;
    private TextView addressText;

    public LbWaterMaskView(Context context) {
        this(context, null);
    }

    public LbWaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bl_water_mask, this, true);
        hourMinuteText = (TextView) findViewById(R.id.bl_wm_time);
        dayText = (TextView) findViewById(R.id.bl_wm_day);
        weekText = (TextView) findViewById(R.id.bl_wm_week);
        addressLayout = (LinearLayout) findViewById(R.id.bl_wm_address_layout);
        addressText = (TextView) findViewById(R.id.bl_wm_address);
    }

    public LbWaterMaskView setAddress(String address) {
        // An address that BL_StringUtil rejects hides the whole row and clears its text, so a
        // stale address is not left behind for a later show.
        if (!BL_StringUtil.isValidString(address)) {
            if (addressLayout != null) addressLayout.setVisibility(GONE);
            if (addressText != null) addressText.setText("");
            return this;
        }
        if (addressLayout != null) addressLayout.setVisibility(VISIBLE);
        if (addressText != null)
            addressText.setText(BL_StringUtil.toValidString(address));
        return this;
    }

    public LbWaterMaskView updateTime(long time) {
        // Zero or negative means the current time; passing 0 stamps the moment of the call into
        // all three fields.
        if (time <= 0) time = System.currentTimeMillis();
        String hourMinute = BL_DateUtil.formatDateTime(time, "HH:mm");
        String day = BL_DateUtil.formatDateTime(time, "yyyy-MM-dd");
        // All three patterns format the same instant, so the time, date and weekday always agree.
        String week = BL_DateUtil.formatDateTime(time, "E");
        if (hourMinuteText != null) hourMinuteText.setText(BL_StringUtil.toValidString(hourMinute));
        if (dayText != null) this.dayText.setText(BL_StringUtil.toValidString(day));
        if (weekText != null) this.weekText.setText(BL_StringUtil.toValidString(week));
        return this;
    }
}
