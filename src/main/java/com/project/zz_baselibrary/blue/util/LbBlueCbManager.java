/*
 * Holds the process-wide list of LbBlueCb listeners and fans each Bluetooth event out to them.
 * LbBlueManager and LbBlueBroadcastReceiver reach the single instance through getInstance and call
 * one callCb method per event. Each such method walks the list on the calling thread and posts one
 * Runnable per non-null listener to the Android main thread through RxAndroid. Listeners are
 * therefore invoked later, in registration order. Registration arrives through LbBlueManager's
 * registerCallBack and unRegisterCallBack wrappers.
 */
package com.project.zz_baselibrary.blue.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import com.project.zz_baselibrary.blue.client.LbBlueClientBase;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/*
* 将所有和回调相关的操作,都放到此类里处理
* 此类进行回调时,
* 1.动作在固定的线程;
* 2.动作尽量简单,不要进行太复杂的操作,以免占用调用的线程;
* */
@SuppressLint("MissingPermission")
class LbBlueCbManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LbBlueCbManager instance;

    /**
     * Duplicates are kept out by the contains() check in registerCallBack, which compares with
     * equals; null is never added.
     */
    private List<LbBlueCb<? extends LbBlueClientBase>> mCbList;

    /**
     * The constructor is public, but a separately constructed instance has its own empty list and
     * never sees listeners registered through getInstance.
     */
    public LbBlueCbManager() {
        mCbList = new ArrayList<>();
        if(mCbList == null) {
            mCbList = new ArrayList<>();
        }
        mCbList.clear();
    }

    /**
     * The main-thread scheduler posts the Runnable instead of running it inline, so even on the
     * main thread listeners run after the callCb method returns.
     */
    private void doOnMainThread (Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * racing threads from each building one.
     */
    public static LbBlueCbManager getInstance() {
        if(instance == null) {
            synchronized (LbBlueCbManager.class) {
                if(instance == null) {
                    instance = new LbBlueCbManager();
                }
            }
        }

        return instance;
    }

    // ## 调用回调start

    public void callCbBlueBoundEnd(BluetoothDevice device) {
        // The pattern is the same in every callCb method: an empty list does nothing, and the
        // device is captured by the lambda. The device is null when a bond request failed to start
        // or when the receiver could not read it.
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                // Each listener gets its own posted Runnable. When called on the main thread the
                // loop finishes before any listener runs, so a listener that unregisters inside
                // its callback does not disturb this loop.
                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothBoundEnd(device);
                    }
                });
            }
        }
    }

    public void callCbBlueBoundStart(BluetoothDevice device) {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothBoundStart(device);
                    }
                });
            }
        }
    }

    public void callCbBlueClose() {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothClose();
                    }
                });
            }
        }
    }

    /**
     * e is either a Throwable built by LbBlueManager.connect with a message or the exception
     * thrown by client.connect().
     */
    public void callCbBlueConnectFail(Throwable e) {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onConnectFail(e);
                    }
                });
            }
        }
    }

    public void callCbBlueConnectSuccess(LbBlueClientBase client) {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onConnectSuccess(client);
                    }
                });
            }
        }
    }

    /**
     * Called once per ACTION_FOUND broadcast that carried a readable BluetoothDevice.
     */
    public void callCbBlueDiscovery(BluetoothDevice device) {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothDiscovery(device);
                    }
                });
            }
        }
    }

    /**
     * Raised by LbBlueManager.startDiscovery when a scan is already running, when a scan fails to
     * start, and by its 15-second timer. Listeners may therefore get it without a matching start,
     * or twice for one scan.
     */
    public void callCbBlueDiscoveryEnd() {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothDiscoveryEnd();
                    }
                });
            }
        }
    }

    public void callCbBlueDiscoveryStart() {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread (() -> {
                    if(cb != null) {
                        cb.onBluetoothDiscoveryStart();
                    }
                });
            }
        }
    }

    /**
     * openBlue raises this, and every LbBlueManager operation calls openBlue first, so one
     * unsupported device can report it repeatedly.
     */
    public void callCbBlueNotSupport() {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothNotSupport();
                    }
                });
            }
        }
    }

    public void callCbBlueOpen() {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothOpen();
                    }
                });
            }
        }
    }

    public void callCbBlueServerSocketCreateFail() {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onCreateServerSocketFail();
                    }
                });
            }
        }
    }

    /**
     * Raised by the receiver, or with a null device when removeBoundRequest fails to start.
     */
    public void callCbBlueUnBoundEnd(BluetoothDevice device) {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothUnBoundEnd(device);
                    }
                });
            }
        }
    }

    public void callCbBlueUnBoundStart(BluetoothDevice device) {
        if(mCbList == null || mCbList.isEmpty()) {
        } else {
            for(LbBlueCb cb : mCbList) {
                if(cb == null) {
                    continue;
                }

                doOnMainThread(() -> {
                    if(cb != null) {
                        cb.onBluetoothUnBoundStart(device);
                    }
                });
            }
        }
    }

    // ## 调用回调end

    public void registerCallBack(LbBlueCb cb) {
        // Null and already-registered listeners are ignored, so registering twice still yields one
        // callback per event.
        if(cb == null) {
            return;
        }

        if(!mCbList.contains(cb)) {
            mCbList.add(cb);
        }
    }

    /**
     * Listeners already posted to the main thread still run after this clears the list.
     */
    public void unRegisterAllCallBack() {
        mCbList.clear();
    }

    /**
     * Removal matches by equals, the same test registerCallBack uses to reject duplicates.
     */
    public void unRegisterCallBack(LbBlueCb cb) {
        if(cb == null) {
            return;
        }

        if(mCbList.contains(cb)) {
            mCbList.remove(cb);
        }
    }
}
