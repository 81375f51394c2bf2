/*
 * Data-access contract for tool boxes: item lists by box name and task, number lists by box code,
 * a system QR code fetch with no arguments, and a number update by box code and order number.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.bmp_z_comm.pojo.ToolItemPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_ToolNumQrcodePojo;

import io.reactivex.Observable;

import java.util.List;

public interface ToolBoxModel extends IModel {
    Observable<AL_NormalPojoResult<List<ToolItemPojo>>> getToolItemList(String boxName, String checkTaskId);

    Observable<AL_NormalPojoResult<List<String>>> getToolBoxNumList(String boxCode);

    Observable<AL_NormalPojoResult<AL_ToolNumQrcodePojo>> getToolNumSystemQrcode();

    Observable<AL_NormalPojoResult<Boolean>> updateToolBoxNum(String boxCode, String orderNum);
}
