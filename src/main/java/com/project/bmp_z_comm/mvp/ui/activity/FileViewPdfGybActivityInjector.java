/*
 * A Dagger members injector for FileViewPdfGybActivity. injectMembers assigns nothing, and the
 * static injectPage writes the FilePdfGybPagePojo into the activity's pagePojo field.
 */
package com.project.bmp_z_comm.mvp.ui.activity;

import com.project.bmp_z_comm.pojo.pagePojo.FilePdfGybPagePojo;

import dagger.MembersInjector;

public final class FileViewPdfGybActivityInjector implements MembersInjector<FileViewPdfGybActivity> {
  @Override
  public void injectMembers(FileViewPdfGybActivity instance) {
    // Fields are assigned through the static inject method.
  }

  public static void injectPage(FileViewPdfGybActivity instance, FilePdfGybPagePojo page) {
    instance.pagePojo = page;
  }
}
