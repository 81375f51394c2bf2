/*
 * A view contract with one hook that loads the data again.
 */
package com.project.bmp_business.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ReloadView extends BL_View {

    void reloadData();
}
