/*
 * Opens the Matisse picker from either an Activity or a Fragment. Both gotoChoosePicture overloads
 * build a SelectionCreator from a LaMatisseConfig through initMatisseSelectionCreator and then
 * launch it with forResult. The selection comes back to the caller's result callback under the
 * given request code.
 */
package com.project.zz_applibrary.thirdapi.matisse;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.project.zz_applibrary.common.util.AL_FileUtil;
import com.project.zz_applibrary.thirdapi.matisse.base.LaMatisseConfig;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 打开matisse的相机和相册的工具类
 * */

public class LaMatisseApi {
    private static volatile LaMatisseApi instance;

    private LaMatisseApi() {
    }

    public static LaMatisseApi getInstance() {
        if (instance == null) {
            synchronized (LaMatisseApi.class) {
                if (instance == null) {
                    instance = new LaMatisseApi();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化Matisse的配置
     * */
    private SelectionCreator initMatisseSelectionCreator(Matisse matisse, LaMatisseConfig config) {
        // Every picker setting is copied from config, so config must be non-null; camera capture
        // is added only when isShowCameraEntrance is true.
        SelectionCreator selectionCreator = matisse.choose(config.getMimeTypes())
                .showSingleMediaType(config.isShowSingleMediaType())//使用单一媒体
                .theme(config.getThemeId())//主题
                .countable(config.isCountable())//显示选择的顺序
                .spanCount(config.getSpanCount())//每列的数量
                .maxSelectable(config.getMaxSelectable())   //选择最多的照片
                .imageEngine(config.getImageEngine());//加载图片的工具类
        if (config.isShowCameraEntrance()) {
            // Captured photos are written through the FileProvider authority from AL_FileUtil.
            selectionCreator.capture(true)//允许照相
                    .captureStrategy(new CaptureStrategy(true, AL_FileUtil.getFileProviderAuthority()));
        }
        return selectionCreator;
    }

    /**
     * 打开拍照相册的工具类
     */
    public void gotoChoosePicture(Activity activity, LaMatisseConfig config, int requestCode) {
        // A null activity returns without opening the picker, so no result ever arrives for
        // requestCode.
        if (activity == null) {
            return;
        }
        SelectionCreator selectionCreator = initMatisseSelectionCreator(Matisse.from(activity), config);
        selectionCreator.forResult(requestCode);
    }

    /**
     * 打开拍照相册的工具类
     */
    public void gotoChoosePicture(Fragment fragment, LaMatisseConfig config, int requestCode) {
        // Same guard as the Activity overload: a null fragment opens nothing.
        if (fragment == null) {
            return;
        }
        SelectionCreator selectionCreator = initMatisseSelectionCreator(Matisse.from(fragment), config);
        selectionCreator.forResult(requestCode);
    }

}
