/*
 * Binds an empty, mutable ArrayList of user third-account records to activity scope, so screens in
 * one scoped component share a single list.
 */
package com.project.bmp_z_comm.di.pagepojo;

import com.jess.arms.di.scope.ActivityScope;
import com.project.zz_applibrary.pojo.LaUserThirdAccountPojo;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class UserThirdAccountListModule {

    @Provides
    @ActivityScope
    static List<LaUserThirdAccountPojo> provideUserThirdAccountList() {
        return new ArrayList<>();
    }
}
