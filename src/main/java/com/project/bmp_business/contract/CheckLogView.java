package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * 检测日志View接口
 */
public interface CheckLogView extends BL_View {
    /**
     * Receives the QR code content to show.
     */
    void previewToolBoxQrcode(String qrCode);

    void showToolBoxNumPicker();

    void refreshToolList();
}
