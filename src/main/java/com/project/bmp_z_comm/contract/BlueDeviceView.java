/*
 * Marker view contract that joins the base view with the Bluetooth callback for client type T and
 * declares no methods of its own.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.blue.client.LbBlueClientBase;
import com.project.zz_baselibrary.blue.util.LbBlueCb;
import com.project.zz_baselibrary.common.extend.BL_View;

public interface BlueDeviceView<T extends LbBlueClientBase> extends BL_View, LbBlueCb<T> {
}
