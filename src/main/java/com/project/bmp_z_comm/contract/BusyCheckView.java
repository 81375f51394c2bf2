/*
 * View contract that reports, hides and resets a busy state on top of the base view.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface BusyCheckView extends BL_View {
    boolean isBusy();
    void hideBusy();
   void resetBusy();
}
