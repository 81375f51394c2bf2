/*
 * Process-wide singleton that runs one repeating timer at a time. startPoll starts an RxJava
 * interval and calls the stored callback with true on the main thread at each tick. closePoll
 * disposes the timer and clears the callback. A second startPoll is ignored until closePoll has
 * run, and a timer error reports false and then closes the poll.
 */
package com.project.bmp_z_comm.util;

import com.project.zz_baselibrary.common.callback.BL_Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CommPollUtil {

    //双重锁
    private static volatile CommPollUtil instance;
    //是否轮询中
    private boolean isPollIng = false;
    //轮询间歇器
    private Disposable mDisposable = null;
    //轮询回调函数
    private BL_Consumer mCallBack = null;

    private CommPollUtil(){
    }

    /**
     * Double-checked locking; the volatile field makes the finished instance visible to other
     * threads.
     */
    public static CommPollUtil getInstance(){
        if(instance==null){
            synchronized (CommPollUtil.class){
                if(instance==null){
                    instance = new CommPollUtil();
                }
            }
        }
        return instance ;
    }

    public synchronized void closePoll(){
        isPollIng = false;
        if(mDisposable!=null){
            mDisposable.dispose();
        }
        mCallBack = null;
    }

    public boolean isPollIng() {
        return isPollIng;
    }

    /**
     * delay and period are in milliseconds; a null callback leaves the poller idle.
     */
    public synchronized void startPoll(long delay , long period , BL_Consumer<Boolean> callBack){
        if(isPollIng){
            return;
        }
        if(callBack == null){
            return;
        }
        isPollIng = true;
        mCallBack = callBack;
        // Ticks are produced on a new thread but delivered on the Android main thread, so the
        // callback runs on the UI thread.
        mDisposable = Observable.interval(delay , period , TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    isPollIng = true;
                    if(mCallBack!=null){
                        mCallBack.onAccept(true);
                    }
                } , throwable -> {
                    if(mCallBack!=null){
                        mCallBack.onAccept(false);
                    }
                    // closePoll runs after the false callback, so that result is delivered before
                    // mCallBack is cleared.
                    closePoll();
                });
    }



}
