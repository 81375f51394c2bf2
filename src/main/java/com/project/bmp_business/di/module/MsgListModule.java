/*
 * Dagger module binding an activity-scoped message list that starts empty; each provider call
 * makes a new ArrayList.
 */
package com.project.bmp_business.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.AL_MsgListPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class MsgListModule {
  @ActivityScope
  @Provides
  static List<AL_MsgListPojo> provideMsgList() {
    return new ArrayList<AL_MsgListPojo>();
  }
}
