package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface AuthorizeView extends BL_View {
    /**
     * The only callback this view adds: restarts code recognition after a failed or ignored scan.
     */
    void continueScan();
}
