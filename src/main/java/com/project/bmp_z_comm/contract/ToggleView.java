/*
 * View contract with one call setting panel expansion and visibility.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ToggleView extends BL_View {

    void setPanelState(boolean expand, boolean visible);
}
