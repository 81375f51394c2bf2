/*
 * Floating overlay view added directly to the WindowManager. The constructor inflates the subclass
 * layout, picks an overlay window type by API level, and places the view at the left edge a third
 * of the way down the screen. Touches drive the rest: a press records the finger's offset inside
 * the view and unfolds, a move shifts the window so that offset stays under the finger, and a
 * release counts as a click when the finger never moved. A release past a screen edge instead
 * snaps to that edge and reports folding. show and hide add and remove the view, using its
 * attached parent as the shown state.
 */
package com.project.zz_baselibrary.common.extend;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.project.zz_baselibrary.pojo.LbSize;

abstract public class LbFloatWindow implements View.OnTouchListener {
    protected WindowManager.LayoutParams mLayoutParams;
    protected WindowManager mManager;
    protected Context mContext;
    protected View mRootView;

    /**
     * Finger position inside the view at press, used as the offset subtracted from raw screen
     * coordinates while dragging.
     */
    protected float mInViewX = 0;
    protected float mInViewY = 0;

    /**
     * Raw screen position at press, compared with the latest position on release to tell a tap
     * from a drag.
     */
    protected float mDownInScreenX = 0;
    protected float mDownInScreenY = 0;
    /**
     * Latest raw screen position, updated on press and every move.
     */
    protected float mInScreenX = 0;
    protected float mInScreenY = 0;

    /** 正在按住 或 滑动中 */
    protected boolean mIsMoving = false;
    /** 已折叠 */
    protected boolean mIsFold = false;

    /**
     * Invoked only for a release at exactly the press position.
     */
    protected View.OnClickListener mClickListener;


    public LbFloatWindow(Context context) {
        this.mContext = context;

        // Runs from the constructor, so the subclass's initViewResId executes before the
        // subclass's own field initializers.
        initFloatWindow();
    }

    private void defaultPosition(WindowManager.LayoutParams lp) {
        if (lp == null) {return;}
        if (mManager == null) {return;}

        // 居左
        lp.x = 0;
        // With TOP|START gravity, x and y count from the top-left corner; a 1920-pixel-tall screen
        // gives y = 640.
        lp.y = getScreenYMax() / 3;
    }

    /**
     * Returns 0 without a window manager.
     */
    private int getScreenXMax() {
        if (mManager == null) {return 0;}

        DisplayMetrics outMetrics = new DisplayMetrics();
        mManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private int getScreenYMax() {
        if (mManager == null) {return 0;}

        DisplayMetrics outMetrics = new DisplayMetrics();
        mManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    private void initFloatWindow() {
        // Inflated with no parent, so the layout_ attributes on the root element are not applied.
        mRootView = LayoutInflater.from(mContext).inflate(initViewResId(), null);
        if (mRootView != null) {
            // The root's touch listener handles dragging, folding and clicks.
            mRootView.setOnTouchListener(this);
        }

        mManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.type = initType();

        // RGBA_8888 allows a translucent overlay.
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE passes key input to the window behind; KEEP_SCREEN_ON holds the screen on
        // while the overlay is shown.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 对齐方式
        mLayoutParams.gravity = Gravity.TOP | Gravity.START;

        // The window is sized to the inflated view.
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        // 默认展示位置
        defaultPosition(mLayoutParams);
    }

    /** 按系统版本选择悬浮窗类型 */
    private int initType() {
        int type;
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for overlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // API 25 uses TYPE_PHONE.
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        else {
            // Below API 25 the overlay uses TYPE_TOAST.
            type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        return type;
    }


    // -------------------------------------------- 内部方法 --------------------------------------------


    // -------------------------------------------- 对外方法 --------------------------------------------

    public void hide() {
        if (mManager == null) {return;}
        if (mRootView == null) {return;}

        // removeView throws for a view the window manager does not hold, so the shown check comes
        // first.
        if (!isShow()) {return;}

        mManager.removeView(mRootView);
    }


    /**
     * 是否正在展示
     * @return
     */
    public boolean isShow() {
        // Shown state is inferred from the parent that the window manager attaches on addView.
        return mRootView != null && mRootView.getParent() != null;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A null event is consumed and ignored.
        if (event == null) {return true;}

        // 按压
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getX and getY are relative to the view, unlike the raw screen coordinates below.
            mInViewX = event.getX();
            mInViewY = event.getY();

            mDownInScreenX = event.getRawX();
            mDownInScreenY = event.getRawY();
            mInScreenX = event.getRawX();
            mInScreenY = event.getRawY();

            mIsMoving = true;
            // Every press unfolds the window before any drag starts.
            mIsFold = false;

            this.onFoldChange(false);
            this.refreshShow();
        }

        // 移动
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mInScreenX = event.getRawX();
            mInScreenY = event.getRawY();


            if (mLayoutParams != null) {
                // Example: pressed at x 20 inside the view with the finger now at raw x 300, the
                // window moves to x = 280.
                mLayoutParams.x = (int) (mInScreenX - mInViewX);
            }

            if (mLayoutParams != null) {
                mLayoutParams.y = (int) (mInScreenY - mInViewY);
            }

            mIsMoving = true;

            this.refreshShow();
        }

        // 松开
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            mIsMoving = false;

            // Exact float equality: any move event reporting new coordinates turns the release
            // into a drag rather than a click.
            if (mDownInScreenX == mInScreenX && mDownInScreenY == mInScreenY) {
                // 点击
                if (mClickListener != null) {mClickListener.onClick(mRootView);}

                return true;
            }

            // 划出左侧 - 需要显示为 - 折叠状态
            if (mInScreenX - mInViewX < 0) {
                mIsFold = true;
                onFoldChange(true);

                if (mLayoutParams != null) {
                    mLayoutParams.x = 0;
                }

                this.refreshShow();
            }

            // 划出右侧 - 需要显示为 - 折叠状态
            else if (mInScreenX - mInViewX > getScreenXMax()
                    - mRootView.getWidth()
            ) {
                // The drop point leaves the screen on the right; a drop inside both edges keeps
                // its spot and stays unfolded.
                mIsFold = true;
                onFoldChange(true);

                if (mLayoutParams != null) {
                    // Example: a 1080-pixel-wide screen and a valid width of 100 give x = 980;
                    // without a valid size the measured view width is used.
                    mLayoutParams.x = getScreenXMax()
                            - (this.getValidSize() != null
                                ? this.getValidSize().getWidth()
                                : mRootView.getWidth()
                            );
                }

                this.refreshShow();
            }
        }

        // Always returns true, so the root view consumes every touch sequence.
        return true;
    }


    protected void refreshShow() {
        if (mManager == null) {return;}
        if (mRootView == null) {return;}
        if (mLayoutParams == null) {return;}

        // Pushes the changed position to the window manager.
        mManager.updateViewLayout(mRootView, mLayoutParams);
    }

    public void setOnClickListener(View.OnClickListener l) {
        mClickListener = l;
    }


    public void show() {
        if (mManager == null) {return;}
        if (mLayoutParams == null) {return;}
        if (mRootView == null) {return;}

        if (isShow()) {return;}

        // Adds the view as a new overlay window with the prepared parameters.
        mManager.addView(mRootView, mLayoutParams);
    }


    // -------------------------------------------- 抽象方法 --------------------------------------------

    /** 获取有效的View高宽 */
    protected abstract LbSize getValidSize();

    /**
     * Read during construction to inflate mRootView.
     */
    protected abstract int initViewResId();

    /**
     * Called with false on every press and with true when a release snaps to an edge.
     */
    protected abstract void onFoldChange(boolean isFold);

    // -------------------------------------------- 抽象方法 --------------------------------------------

}
