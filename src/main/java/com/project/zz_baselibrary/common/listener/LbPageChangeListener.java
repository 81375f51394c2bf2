/*
 * Turns ViewPager page-change events into a single-value callback. Only a page selection is passed
 * on, as the new position; scroll progress and scroll-state changes are ignored.
 */
package com.project.zz_baselibrary.common.listener;

import android.support.v4.view.ViewPager;

import com.project.zz_baselibrary.common.callback.LbConsumer;

/**
 * {@link android.support.v4.view.ViewPager#setOnPageChangeListener(ViewPager.OnPageChangeListener)}默认弃用
 * <p>就会提示{@link Deprecated}的使用，所以自定义扩展一下。</p>
 * <p>{@link android.support.v4.view.ViewPager#addOnPageChangeListener(ViewPager.OnPageChangeListener)}</p>
 */
public class LbPageChangeListener implements ViewPager.OnPageChangeListener {
    private LbConsumer<Integer> mCb;

    public LbPageChangeListener(LbConsumer<Integer> cb) {
        this.mCb = cb;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A null callback is allowed and simply drops selections.
        if (null != mCb) {
            mCb.onAccept(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
