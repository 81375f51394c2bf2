/*
 * Supplies Dagger with the message list from MsgListModule through one shared instance; each get
 * call returns a new empty list.
 */
package com.project.bmp_business.di.module;

import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MsgListFactory implements Factory<List<AL_MsgListPojo>> {
  private static final MsgListFactory INSTANCE = new MsgListFactory();

  public static MsgListFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public List<AL_MsgListPojo> get() {
    // A null result becomes NullPointerException with this message.
    return Preconditions.checkNotNull(
        MsgListModule.provideMsgList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
