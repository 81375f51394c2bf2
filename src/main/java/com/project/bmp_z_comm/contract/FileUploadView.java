/*
 * View contract for file upload, with a request to upload a file under a filter flag and callbacks
 * for start, success, hiding the dialog and reset.
 */
package com.project.bmp_z_comm.contract;

import com.project.zz_baselibrary.common.extend.BL_View;

import java.io.File;

public interface FileUploadView extends BL_View {
  /**
   * 文件上传
   */
  void uploadFile(File imageFile, boolean isFilter);

  /**
   * 开始上传
   */
  void onUploadStart();

  /**
   *  隐藏提交旋转框
   */
  void hideUploadDialog();

  /**
   * 上传成功
   */
  void onUploadSuccess();

  /**
   * 重置
   */
  void resetUpload();
}
