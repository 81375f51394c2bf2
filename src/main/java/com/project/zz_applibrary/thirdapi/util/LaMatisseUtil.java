/*
 * Gives static shortcuts for opening the media picker from an Activity or a support Fragment.
 * Every overload ends in LaMatisseApi.getInstance().gotoChoosePicture. The requestCode is passed
 * through unchanged for matching the result later.
 */
package com.project.zz_applibrary.thirdapi.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.project.zz_applibrary.thirdapi.matisse.LaMatisseApi;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;

/**
 * description：图片选择器工具类
 */

public class LaMatisseUtil {


    /**
     * Uses a fresh LaMatisseConfig: images only, at most 9, with the camera entry on.
     */
    public static void  gotoChoosePicture(Activity activity,int requestCode){
        gotoChoosePicture(activity,new LaMatisseConfig(),requestCode);
    }


    public static void  gotoChoosePicture(Activity activity, LaMatisseConfig config,int requestCode){

        LaMatisseApi.getInstance().gotoChoosePicture(activity,config,requestCode);
    }

    /**
     * Same default config as the Activity overload.
     */
    public static void  gotoChoosePicture(Fragment fragment, int requestCode){
        gotoChoosePicture(fragment,new LaMatisseConfig(),requestCode);
    }


    public static void  gotoChoosePicture(Fragment fragment, LaMatisseConfig config, int requestCode){

        LaMatisseApi.getInstance().gotoChoosePicture(fragment,config,requestCode);
    }


}
