package com.project.bmp_z_comm.contract;

import com.jess.arms.mvp.IModel;
import com.project.bmp_z_comm.network.pojo.ApplyReformDetailBean;
import com.project.zz_applibrary.db.entity.LaAttachmentPojo;
import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;
import com.project.zz_applibrary.network.bean.AL_NormalPojoResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Model contract for reform detail, attachments, follow records and sending a reform back.
 */
public interface ApplyReformModel extends IModel {

    /**
     * Reform info is looked up by applyId with extra query parameters. The attachment list is
     * keyed by objectId instead.
     */
    Observable<AL_NormalPojoResult<ApplyReformDetailBean>> getApplyReformInfo(String applyId, Map<String, String> queryMap);
    //附件列表
    Observable<AL_NormalPojoResult<List<LaAttachmentPojo>>> getFileList(String objectId, String reformOrFollow);

    //获取跟踪(检定) 列表
    Observable<AL_NormalPojoResult<List<AL_ApplyFollowListPojo>>> getApplyFollowListData(String applyId, Map<String, String> headerMap);

    //跟踪(检定)保存
    Observable<AL_NormalPojoResult> saveApplyFollow(String applyId, Map<String, String> headerMap, RequestBody requestBody);

    //整改-送回
    Observable<AL_NormalPojoResult> deliverApplyReform(Map<String, String> headerMap, RequestBody requestBody);
}
