package com.project.bmp_z_comm.widget.callback;

/**
 * Host-side hooks for the report undo dialog's cancel and confirm buttons.
 */
public interface ReportUndoDialogCallBack {

    /**
     * 取消按钮事件；
     *
     */
    void onCancelButtonClick();

    /**
     * 确定按钮事件；
     *
     * @param bizReason 申请原因;
     * @param opinion   意见;
     */
    void onSureButtonClick(String bizReason, String opinion);


}
