/*
 * Dagger module that provides a new empty ArrayList of Object, marked with ActivityScope.
 */
package com.project.zz_baselibrary.base.di.module;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class ListModule {

    @ActivityScope
    @Provides
    static List<Object> provideList() {
        return new ArrayList<>();
    }
}
