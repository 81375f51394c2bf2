/*
 * View with a single method taking two flags: whether loading shows and whether it is active.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface LoadingView extends BL_View {
    void setLoadingState(boolean show, boolean loading);
}
