/*
 * A view contract with one hook that redraws the view.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface RefreshView2 extends BL_View {
    void refreshView();
}
