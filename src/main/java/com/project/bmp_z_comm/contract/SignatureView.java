package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

/**
 * View contract with callbacks for a cleared signature and a saved signature.
 */
public interface SignatureView extends BL_View {
    /**
     * 签名清除
     */
    void onSignatureCleared();

    /**
     * 签名保存
     */
    void onSignatureSaved();
}
