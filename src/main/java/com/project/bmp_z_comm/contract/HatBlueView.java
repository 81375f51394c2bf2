/*
 * View contract for helmet Bluetooth screens that joins the base view with the Bluetooth callback
 * for client T. It adds callbacks for the hat list, for a connection, and for status reports.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_applibrary.network.bean.LaUserHatPojo;
import com.project.zz_baselibrary.blue.client.LbBlueClientBase;
import com.project.zz_baselibrary.blue.util.LbBlueCb;
import com.project.zz_baselibrary.common.extend.BL_View;

import java.util.List;

public interface HatBlueView<T extends LbBlueClientBase> extends BL_View, LbBlueCb<T> {
    /**
     * 显示列表
     */
    void showHatList(List<LaUserHatPojo> hatPojoList);

    void onHatConnected();

    /**
     * Reports a numeric status together with a filter key and text content.
     */
    void onHatBluetoothStatus(int status, String filterKey, String content);
}
