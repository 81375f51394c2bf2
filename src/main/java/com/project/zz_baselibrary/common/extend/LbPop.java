/*
 * Wraps one PopupWindow whose content a subclass supplies: the constructor inflates the layout
 * from initViewResId(), builds a focusable window of the given size, then passes the view to
 * initView for setup. Every show method acts only when the window exists and is not already
 * showing, so repeated calls do not reopen it. mCb holds a typed callback that subclasses can
 * fire, and the setters return this for chaining.
 */
package com.project.zz_baselibrary.common.extend;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.project.zz_baselibrary.common.callback.LbCallBackPop;

/**
 * pop基础类
 */
public abstract class LbPop<T> {

    private PopupWindow mPop;
    protected AppCompatActivity mActivity;
    protected LbCallBackPop<T> mCb;

    /**
     * A null activity returns early and leaves mPop null, so every later method does nothing. Both
     * abstract hooks run inside this super constructor, before any subclass field initializers
     * have run.
     */
    public LbPop(AppCompatActivity mActivity, int width, int height) {
        if (mActivity == null) {
            return;
        }
        this.mActivity = mActivity;
        View view = LayoutInflater.from(mActivity).inflate(initViewResId(), null);
        mPop = new PopupWindow(view, width, height, true);
        initView(view);
    }

    protected abstract void initView(View view);

    /**
     * pop的布局
     */
    protected abstract int initViewResId();

    public void dismiss() {
        if (mPop == null) {
            return;
        }
        mPop.dismiss();
    }

    public boolean isShowing() {
        return mPop != null && mPop.isShowing();
    }

    public LbPop<T> setCallBack(LbCallBackPop<T> cb) {
        this.mCb = cb;
        return this;
    }

    public LbPop<T> setOutsideTouchable(boolean yesTouch) {
        if (mPop != null) {
            mPop.setOutsideTouchable(yesTouch);
        }
        return this;
    }

    /**
     * This overload needs API 19 because the gravity form of showAsDropDown only exists from
     * KitKat.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (mPop != null && !mPop.isShowing()) {
            mPop.showAsDropDown(anchor, xOff, yOff, gravity);
        }
    }

    public void showAsDropDownToRightOfParent(View anchor) {
        if (mPop != null && !mPop.isShowing()) {
            // The content is measured first because its width is needed before the window is ever
            // laid out.
            mPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // This lines up the popup's right edge with the anchor's right edge. For a 300 px
            // popup under a 100 px anchor, offX is -200, and the y offset of -45 pulls the popup
            // up over the anchor.
            int offX = -(mPop.getContentView().getMeasuredWidth() - anchor.getWidth());
            int offY = -45;
            mPop.showAsDropDown(anchor, offX, offY);
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPop != null && !mPop.isShowing()) {
            mPop.showAtLocation(parent, gravity, x, y);
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPop != null && !mPop.isShowing()) {
            mPop.showAsDropDown(anchor, xOff, yOff);
        }
    }

    public void showAsDropDown(View anchor) {
        if (mPop != null && !mPop.isShowing()) {
            mPop.showAsDropDown(anchor);
        }
    }
}
