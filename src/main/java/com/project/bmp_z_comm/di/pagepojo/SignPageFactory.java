/*
 * Stateless Dagger factory with one static instance. Each get() obtains a new sign page object
 * from SignPageModule and throws NullPointerException if it were null.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.project.bmp_z_comm.pojo.pagePojo.SignPagePojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignPageFactory implements Factory<SignPagePojo> {
  private static final SignPageFactory INSTANCE = new SignPageFactory();

  public static SignPageFactory create() {
    return INSTANCE;
  }

  @Override
  public SignPagePojo get() {
    return Preconditions.checkNotNull(
        SignPageModule.provideSignPagePojo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
