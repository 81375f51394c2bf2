/*
 * Marker view contract that adds no methods to the base view.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

public interface ContentView extends BL_View {
}
