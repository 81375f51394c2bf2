package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface AuthorizeView extends BL_View {
    /**
     * The only callback this view adds: a success signal carrying no data.
     */
    void continueScan();
}
