/*
 * A ViewPager whose swipe paging can be switched off through setScroll.
 */
package com.project.zz_baselibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager(setScroll(false) 后只能由代码切页)
 */
public class BL_ViewPager extends ViewPager {

    /**
     * When false, both touch hooks return false without calling the superclass, so swipes are
     * neither taken from child views nor turn pages.
     */
    private boolean scroll = true;

    public BL_ViewPager(Context context) {
        super(context);
    }

    public BL_ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
