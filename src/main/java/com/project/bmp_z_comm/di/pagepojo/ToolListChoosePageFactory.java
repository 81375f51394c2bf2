/*
 * Dagger factory for the tool-list choice page object. create() always returns the same stateless
 * instance, and every get() builds a fresh object through ToolListChoosePageModule, rejecting null
 * with NullPointerException.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.ToolListChoosePagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolListChoosePageFactory implements Factory<ToolListChoosePagePojo> {
  private static final ToolListChoosePageFactory INSTANCE = new ToolListChoosePageFactory();

  public static ToolListChoosePageFactory create() {
    return INSTANCE;
  }

  @Override
  public ToolListChoosePagePojo get() {
    return Preconditions.checkNotNull(
        ToolListChoosePageModule.provideToolListChoosePagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
