// Stand-in for SmartRefreshLayout's ClassicsHeader (pull-to-refresh library, not served by a
// registry): one line of text telling the refresh state and the last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * showIdle writes the idle prompt, adding the last update time when one is stored. A successful
 * onFinish stores the current time, but it only appears at the next setter call.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final TextView titleText;
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private Date lastUpdateTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        titleText = new TextView(context);
        titleText.setTextColor(Color.GRAY);
        addView(titleText);
        showIdle();
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        this.timeFormat = format;
        showIdle();
        return this;
    }

    public ClassicsHeader setLastUpdateTime(Date time) {
        this.lastUpdateTime = time;
        showIdle();
        return this;
    }

    private void showIdle() {
        titleText.setText(lastUpdateTime == null ? "下拉可以刷新" : "下拉可以刷新  " + timeFormat.format(lastUpdateTime));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        titleText.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            lastUpdateTime = new Date();
        }
        titleText.setText(success ? "刷新完成" : "刷新失败");
        return 500;
    }
}
