/*
 * Extends BL_View with a show and hide pair for detail loading.
 */
package com.project.bmp_liftNormal.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface CheckReceiveDetailView extends BL_View {

    void showDetailLoading();
    void hideDetailLoading();
}
