/*
 * Provides MaintainSession objects to Dagger: get() calls
 * MaintainSessionModule.provideMaintainSession() and rejects a null result, so each call returns
 * the module's new instance.
 */
package com.project.bmp_maintain.di.provider;

import com.project.bmp_maintain.pojo.state.MaintainSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

//MaintainSession对象提供工厂
public final class MaintainSessionFactory implements Factory<MaintainSession> {

    /**
     * Has no state, so one shared instance serves every caller.
     */
    private static final MaintainSessionFactory INSTANCE = new MaintainSessionFactory();

    public static MaintainSessionFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MaintainSession get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(MaintainSessionModule.provideMaintainSession(),"Cannot return null from a non-@Nullable @Provides method");
    }
}
