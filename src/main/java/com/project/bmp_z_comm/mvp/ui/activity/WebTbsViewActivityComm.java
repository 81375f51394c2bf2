/*
 * Web page activity built on WebBaseActivity that answers both QR-code hooks with a "page jump not
 * supported" message instead of scanning or navigating, and takes its dependencies from
 * DaggerWebBaseViewComponent.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.project.bmp_z_comm.di.component.DaggerWebBaseViewComponent;

public class WebTbsViewActivityComm extends WebBaseActivity {

    @Override
    protected void startQrcodeScan(String stage) {
        showMessage("暂不支持页面跳转,请联系管理员");
    }

    @Override
    protected void handleQrcode(String stage, String ajbh, String stagegxid) {
        showMessage("暂不支持页面跳转,请联系管理员");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through the shared web-base component.
        DaggerWebBaseViewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
