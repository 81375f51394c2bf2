/*
 * Provides MaintainDetailHolder objects to Dagger: get() calls
 * MaintainDetailHolderModule.provideMaintainDetailHolder() and rejects a null result, so each call
 * returns the module's new instance.
 */
package com.project.bmp_maintain.di.provider;

import com.project.bmp_maintain.pojo.state.MaintainDetailHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

//MaintainDetailHolder对象提供工厂
public final class MaintainDetailHolderFactory implements Factory<MaintainDetailHolder> {

    /**
     * Has no state, so one shared instance serves every caller.
     */
    private static final MaintainDetailHolderFactory INSTANCE = new MaintainDetailHolderFactory();

    public static MaintainDetailHolderFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MaintainDetailHolder get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(MaintainDetailHolderModule.provideMaintainDetailHolder(),"Cannot return null from a non-@Nullable @Provides method");
    }
}
