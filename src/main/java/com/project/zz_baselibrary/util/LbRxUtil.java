/*
 * Builds RxJava Flowable, Observable and Single sources that terminate at once with a plain
 * Throwable, from either a message or a string resource id.
 */
package com.project.zz_baselibrary.util;

import com.project.zz_baselibrary.common.util.LbStrUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

public class LbRxUtil {

    /**
     * A blank message is replaced by the fixed placeholder text. Only errOb uses this; errFlow and
     * errSing wrap their message as given, null included.
     */
    public final static Throwable err(String msg){
        return new Throwable(!LbStrUtil.isNotBlank(msg) ? "未知":msg);
    }

    /**
     * 生成发射错误的Flowable
     * @param errFlowingableStr 错误消息
     */
    public final static <T> Flowable<T> errFlow(String errFlowingableStr){
        return Flowable.error(new Throwable(errFlowingableStr));
    }

    /**
     * 生成发射错误的Flowable
     * @param errFlowingableId 错误消息
     */
    public final static <T> Flowable<T> errFlow(int errFlowingableId){
        // The int overloads resolve the id through LbStrUtil.getResStr, then delegate to the
        // String overload.
        return errFlow( LbStrUtil.getResStr(errFlowingableId));
    }

    /**
     * 生成发射错误的Observable
     * @param errFlowingableStr 错误消息
     */
    public final static <T> Observable<T> errOb(String errFlowingableStr){
        return Observable.error(err(errFlowingableStr));
    }

    /**
     * 生成发射错误的Observable
     * @param errFlowingableId 错误消息
     */
    public final static <T> Observable<T> errOb(int errFlowingableId){
        return errOb( LbStrUtil.getResStr(errFlowingableId));
    }

    /**
     * 生成发射错误的Single
     * @param error 错误消息
     */
    public final static <T> Single<T> errSing(String error){
        return Single.error(new Throwable(error));
    }


    /**
     * 生成发射错误的Single
     * @param errFlowingableId 错误消息
     */
    public final static <T> Single<T> errSing(int errFlowingableId){
        return errSing( LbStrUtil.getResStr(errFlowingableId));
    }

}
