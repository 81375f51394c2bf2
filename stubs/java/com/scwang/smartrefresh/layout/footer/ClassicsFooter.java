// Stand-in for SmartRefreshLayout's ClassicsFooter (pull-to-refresh library, not served by a
// registry): one line of text telling the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final TextView titleText;
    private float drawableSizeDp = 20;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        titleText = new TextView(context);
        titleText.setTextColor(Color.GRAY);
        titleText.setText("上拉加载更多");
        addView(titleText);
    }

    /** Size of the progress drawable beside the text, in dp (this stand-in shows text only). */
    public ClassicsFooter setDrawableSize(float size) {
        this.drawableSizeDp = size;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        titleText.setText("正在加载...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        titleText.setText(success ? "加载完成" : "加载失败");
        return 500;
    }
}
