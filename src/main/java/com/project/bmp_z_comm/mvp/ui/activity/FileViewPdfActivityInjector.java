/*
 * A Dagger members injector for FileViewPdfActivity. injectMembers assigns nothing, and the static
 * injectFilePagePojo writes the given FilePdfPagePojo into the activity's filePagePojo field.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.FilePdfPagePojo;

import dagger.MembersInjector;

public final class FileViewPdfActivityInjector implements MembersInjector<FileViewPdfActivity> {
  @Override
  public void injectMembers(FileViewPdfActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectFilePagePojo(FileViewPdfActivity instance, FilePdfPagePojo filePagePojo) {
    instance.filePagePojo = filePagePojo;
  }
}
