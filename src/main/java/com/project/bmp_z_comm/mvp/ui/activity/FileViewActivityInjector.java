/*
 * A Dagger members injector for FileViewActivity. injectMembers assigns nothing, and the static
 * injectFileList stores the given list reference, not a copy, in filePojos.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

import java.util.List;

public final class FileViewActivityInjector implements MembersInjector<FileViewActivity> {
  @Override
  public void injectMembers(FileViewActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectFileList(FileViewActivity instance, List<LaFilePojo> fileList) {
    instance.filePojos = fileList;
  }
}
