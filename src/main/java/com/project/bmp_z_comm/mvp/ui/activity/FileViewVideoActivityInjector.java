/*
 * A Dagger members injector for FileViewVideoActivity. injectMembers assigns nothing, and the
 * static injectFilePojo stores one LaFilePojo in the activity's filePojo field.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

public final class FileViewVideoActivityInjector implements MembersInjector<FileViewVideoActivity> {
  @Override
  public void injectMembers(FileViewVideoActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectFilePojo(FileViewVideoActivity instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
