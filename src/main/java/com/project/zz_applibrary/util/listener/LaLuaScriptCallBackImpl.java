package com.project.zz_applibrary.util.listener;

import android.support.v7.app.AppCompatActivity;

import com.project.zz_applibrary.util.AL_DialogUtil;
import com.project.zz_baselibrary.common.callback.LbConsumer;
import com.project.zz_baselibrary.common.extend.BL_Activity;

/**
 * The type La lua script call back impl.
 */
public class LaLuaScriptCallBackImpl implements LaLuaScriptCallBack {
    private AppCompatActivity mBindActivity;
    private LbConsumer mCb;

    /**
     * Instantiates a new La lua script call back impl.
     *
     * @param bindActivity the bind activity
     * @param cb           the cb
     */
    public LaLuaScriptCallBackImpl(AppCompatActivity bindActivity, LbConsumer cb) {
        this.mBindActivity = bindActivity;
        this.mCb = cb;
    }

    /**
     * On error.
     */
    @Override
    public void onError() {
        // Messages go through the activity's own showMessage when it is a BL_Activity, otherwise
        // through a toast bound to it, and through a toast with no activity when none was given.
        if (mBindActivity != null && mBindActivity instanceof BL_Activity) {
            ((BL_Activity) mBindActivity).showMessage("\u5fc5\u987b\u811a\u672c\u6267\u884c\u5931\u8d25!\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458!");
        } else if (mBindActivity != null) {
            AL_DialogUtil.showToast(mBindActivity, "\u5fc5\u987b\u811a\u672c\u6267\u884c\u5931\u8d25!\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458!");
        } else {
            AL_DialogUtil.showToast("\u5fc5\u987b\u811a\u672c\u6267\u884c\u5931\u8d25!\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458!");
        }
    }

    /**
     * On complete.
     */
    @Override
    public void onComplete() {

    }

    /**
     * On next.
     */
    @Override
    public void onNext() {
        // A null consumer makes onNext a no-op; otherwise it always passes null, so consumers must
        // not expect a value.
        if (mCb == null) {
            return;
        }
        mCb.onAccept(null);
    }
}
