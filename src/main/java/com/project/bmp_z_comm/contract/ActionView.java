/*
 * View contract with two callbacks, reloadData and refreshData, that a presenter can call on its
 * view.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ActionView extends BL_View {

    void reloadData();

    void refreshData();
}
