/*
 * View contract for a detail dialog that can be told to close.
 */
package com.project.bmp_liftSite.data;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface DetailDialogView extends BL_View {
    void dismissDialog();
}
