/*
 * Runs face detection to collect a face, picks the best cropped image and hands it to the
 * presenter for enrollment. The image is chosen as in authentication: the "bestImage0" entry
 * first, else the first non-blank key, and it is kept in the injected FacePagePojo. The bind-view
 * callback does nothing on this page.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.R;
import com.project.bmp_z_comm.contract.FaceBindView;
import com.project.bmp_z_comm.di.component.FaceComponentImpl;
import com.project.bmp_z_comm.mvp.presenter.FacePresenter;
import com.project.bmp_z_comm.pojo.FaceBindPojo;
import com.project.bmp_z_comm.pojo.pagePojo.FacePagePojo;
import com.project.zz_baselibrary.common.util.LbStrUtil;
import com.project.zz_baselibrary.pojo.LbPmTips;
import com.project.zz_baselibrary.util.LbPmUtil;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * @Description 人脸采集页面
 */
public class FaceCollectActivity extends FaceDetectActivity<FacePresenter>
        implements FaceBindView {

    /**
     * Injected through injectCollect in setupActivityComponent.
     */
    @Inject
    FacePagePojo pagePojo;//页面数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //申请权限
        askPm(LbPmUtil.PM_CAMERA, 7001,
                new LbPmTips("人脸采集", "存储,相机"), aBoolean -> Functions.emptyConsumer());
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageCropMap) {
        super.onDetectCompletion(status, message, base64ImageCropMap);
        // Enrollment is requested on any OK completion, even when no image entry was found and the
        // stored image is blank.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            // Cleared first so an image from an earlier scan is not enrolled again.
            pagePojo.setBestImage("");
            if (base64ImageCropMap != null && base64ImageCropMap.containsKey("bestImage0")) {
                pagePojo.setBestImage(base64ImageCropMap.get("bestImage0"));
            } else if (base64ImageCropMap != null) {
                for (String key : base64ImageCropMap.keySet()) {
                    if (LbStrUtil.isNotBlank(key)) {
                        pagePojo.setBestImage(base64ImageCropMap.get(key));
                        break;
                    }
                }
            }
            //开始进行人脸采集请求
            mPresenter.enrollFace(pagePojo.getBestImage());
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // Only the timeout statuses show a message, using the collect-face resource string
            // when the message is blank.
            showMessage(!LbStrUtil.isNotBlank(message) ? LbStrUtil.getResStr(R.string.bl_error_collect_face) : message);
        }
    }

    //设置Activity个人组件
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Uses injectCollect rather than inject, so this activity's fields are filled by that
        // method.
        FaceComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectCollect(this);
    }

    /**
     * Collection never offers face binding, so this is intentionally empty.
     */
    @Override
    public void showFaceBind(FaceBindPojo input) {
        //Do Nothing
    }
}
