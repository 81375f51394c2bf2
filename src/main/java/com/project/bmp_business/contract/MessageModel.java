/*
 * A model contract for messages. One call is a paged query by parameter map that yields
 * AL_MsgListPojo items. The other marks a single message, by id, as read.
 */
package com.project.bmp_business.contract;

import com.jess.arms.mvp.IModel;
import com.project.zz_applibrary.network.bean.AL_NormalListResult;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import io.reactivex.Observable;

import java.util.Map;

public interface MessageModel extends IModel {
    // 获取消息列表
    Observable<AL_NormalPojoResult<AL_NormalListResult<AL_MsgListPojo>>> getMsgListData(Map<String, String> params);

    // 更新消息状态为已读
    Observable<AL_NormalPojoResult> updateMsgHasRead(String id);
}
