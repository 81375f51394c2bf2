package com.project.zz_applibrary.util.listener;

/**
 * The interface La lua script callback.
 */
public interface LaLuaScriptCallBack {
    /**
     * On error.
     */
    void onError();

    /**
     * On complete.
     */
    void onComplete();

    /**
     * On next.
     */
    void onNext();
}
