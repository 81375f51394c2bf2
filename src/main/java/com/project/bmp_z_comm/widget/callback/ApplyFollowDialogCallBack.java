package com.project.bmp_z_comm.widget.callback;

import com.project.zz_applibrary.network.bean.AL_ApplyFollowListPojo;

/**
 * Host-side hooks for the apply-follow dialog: its two buttons, department data loading and adding
 * images from album or camera.
 */
public interface ApplyFollowDialogCallBack {

    /**
     * 取消按钮事件；
     */
    void onCancelButtonClick();

    /**
     * 确定按钮事件；
     *
     * @param pojo      选中结果集；
     * @param bizReason 申请原因;
     * @param opinion   意见;
     */
    void onSureButtonClick(AL_ApplyFollowListPojo pojo, String bizReason, String opinion);

    /**
     * 得到部门关联接口数据；
     */
    void getDeptListRelations();

    /**
     * 通过相册添加图片；
     */
    void addAttachmentByAlbum();

    /**
     * 通过相机添加图片；
     */
    void addAttachmentByCamera();

}
