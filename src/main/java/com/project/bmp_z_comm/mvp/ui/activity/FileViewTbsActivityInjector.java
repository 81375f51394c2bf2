/*
 * A Dagger members injector for FileViewTbsActivity. The static injectFilePojo stores a single
 * LaFilePojo, not a list, in the activity's filePojo field.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.zz_applibrary.pojo.LaFilePojo;

import dagger.MembersInjector;

public final class FileViewTbsActivityInjector implements MembersInjector<FileViewTbsActivity> {
  @Override
  public void injectMembers(FileViewTbsActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectFilePojo(FileViewTbsActivity instance, LaFilePojo filePojo) {
    instance.filePojo = filePojo;
  }
}
