/*
 * A view contract with one hook that reloads the whole page.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface PageRefreshView extends BL_View {
    void refreshPage();
}
